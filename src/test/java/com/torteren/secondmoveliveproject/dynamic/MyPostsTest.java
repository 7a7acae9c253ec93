/*
 * Tests the current user's own posts on two screens against a stub server. One is
 * MyDynamicListActivity opened with a userId extra; the other is PersonalDynamicFragment hosted in
 * a RankRuleDetailActivity with a userId argument. setUp stores user 7 both in the database and as
 * saved user info, and answers the post-list endpoint with MY_POSTS, so both screens show the same
 * two posts. The tests delete a post from a long-press popup, like a post, and pin one through the
 * more menu's picker dialog. They check the rows, the toasts and the parameters sent.
 */
package com.torteren.secondmoveliveproject.dynamic;

import com.torteren.secondmoveliveproject.home.Clicks;
import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.dynamic.DynamicTabTest.row;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.fragment.PersonalDynamicFragment;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My posts: the list the mine page opens (MyDynamicListActivity) and the posts page of my profile (PersonalDynamicFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    /**
     * Post 41 has givenum 2 and isTop 1; post 42 has givenum 0 and isTop 2. Both have dzstate 2,
     * and the profile rows take their month label from createtime.
     */
    private static final String MY_POSTS = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"id\":41,\"userid\":7,\"nick\":\"我\",\"message\":\"第一条\",\"fabuTime\":\"昨天\",\"createtime\":\"2024-03-05 10:00:00\","
            + "\"givenum\":2,\"commentnum\":1,\"dzstate\":2,\"isTop\":1,\"imageList\":[]},"
            + "{\"id\":42,\"userid\":7,\"nick\":\"我\",\"message\":\"第二条\",\"fabuTime\":\"今天\",\"createtime\":\"2024-03-06 10:00:00\","
            + "\"givenum\":0,\"commentnum\":0,\"dzstate\":2,\"isTop\":2,\"imageList\":[]}]}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        // The same id 7 is saved as user info as well as in the database row, so both stores name
        // the same user.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"sex\":1}}");
        server.answer(BaseNetWorkAllApi.APP_getTdongtai, MY_POSTS);
        Clicks.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPostListShowsMyPostsAndALongPressDeletesOne() throws Exception {
        // the intent the mine page builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicListActivity.class).putExtra("userId", "7");
        MyDynamicListActivity screen = Robolectric.buildActivity(MyDynamicListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyview_dynamicList);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The userId extra "7" is sent as the userid parameter.
        assertEquals("7", server.lastRequest(BaseNetWorkAllApi.APP_getTdongtai).params.get("userid"));
        assertEquals("第一条", ((TextView) row(list, 0).findViewById(R.id.message_item)).getText().toString());

        server.answer(BaseNetWorkAllApi.APP_delDongtai, "{\"code\":0,\"msg\":\"删除成功\"}");
        // The long press opens a popup window, and its ll_remove item sends the delete for post
        // 41.
        row(list, 0).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_remove).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("41", server.lastRequest(BaseNetWorkAllApi.APP_delDongtai).params.get("id"));
        // The toast repeats the msg of the delete answer.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView profilePosts() throws Exception {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        PersonalDynamicFragment posts = new PersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putString("userId", "7"); // as the profile page passes it
        posts.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, posts).commitNow();
        // Idling the looper runs any work the fragment posted while it was created, before the
        // rows are awaited.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = posts.requireView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void myProfilePostsLikeAndPin() throws Exception {
        RecyclerView list = profilePosts();
        assertEquals("7", server.lastRequest(BaseNetWorkAllApi.APP_getTdongtai).params.get("userid"));
        // The month label is taken from the first post's createtime.
        assertEquals("3月", ((TextView) row(list, 0).findViewById(R.id.tv_month)).getText().toString());

        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"点赞成功\"}");
        // Post 42 has dzstate 2 and givenum 0, so the like raises the count to 1 and sends
        // dongtaiId 42.
        row(list, 1).findViewById(R.id.ll_dianZan).performClick();
        waitUntil(() -> "1".equals(((TextView) row(list, 1).findViewById(R.id.tv_dianZan)).getText().toString()));
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.tv_dianZan)).getText().toString());
        assertEquals("42", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("dongtaiId"));

        server.answer(BaseNetWorkAllApi.APP_DYNAMIC_TOP, "{\"code\":0,\"msg\":\"设置成功\"}");
        View more = row(list, 0).findViewById(R.id.iv_more);
        // The more button is shown on the row of one's own post.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        shadowOf(getMainLooper()).idle();
        // The more button opens a dialog whose list offers the pin action as its first row.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView choices = picker.findViewById(R.id.recycler_view);
        View pin = row(choices, 0);
        assertEquals("置顶", ((TextView) pin.findViewById(R.id.tv_title)).getText().toString());
        pin.performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_DYNAMIC_TOP) != null);
        assertEquals("41", server.lastRequest(BaseNetWorkAllApi.APP_DYNAMIC_TOP).params.get("id"));
        // Post 41 has isTop 1, so pinning it sends isTop 2 along with id 41.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_DYNAMIC_TOP).params.get("isTop"));
    }
}
