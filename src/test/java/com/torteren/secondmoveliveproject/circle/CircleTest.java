package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleFragment;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The circle tab and the circle member's jobs: discover, my circles, search, join, browse, posts, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private static final String POSTS = "{\"code\":0,\"data\":[{\"id\":31,\"userid\":5,\"nick\":\"阿花\",\"message\":\"周末爬山\","
            + "\"definition\":\"\",\"fabuTime\":\"1小时前\",\"givenum\":3,\"dzstate\":0,\"imageType\":0,\"lon\":\"7\",\"lat\":\"户外圈\",\"isJoin\":2}]}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(),
                "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"me\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCircleTabShowsDiscoverThenTheJoinedPage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_RECOMMEND_USER, "{\"code\":0,\"data\":[{\"id\":5,\"nick\":\"阿花\"}]}");
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC, POSTS);
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_UPDATE_LIST, "{\"code\":0,\"data\":[{\"id\":7,\"minGroupName\":\"户外圈\"}]}");
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"ok\"}");
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        MsgCircleFragment tab = new MsgCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.requireView();
        RecyclerView users = root.findViewById(R.id.rv_user);
        RecyclerView posts = root.findViewById(R.id.rv_recommend);
        waitUntil(() -> users.getAdapter().getItemCount() == 1 && posts.getAdapter().getItemCount() == 1);

        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC).params.get("pageno"));
        View post = row(posts, 0);
        assertEquals("周末爬山", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());
        post.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "4".equals(((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("dongtaiId"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("type"));
        assertEquals("4", ((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString());

        row(posts, 0).findViewById(R.id.ll_circle).performClick();
        Intent circle = shadowOf(host).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity", circle.getComponent().getClassName());
        assertEquals("7", circle.getStringExtra("circle_id"));

        root.findViewById(R.id.ll_new).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_circle)).getCurrentItem());
        RecyclerView joined = root.findViewById(R.id.rv_join);
        waitUntil(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals("户外圈", ((TextView) row(joined, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
