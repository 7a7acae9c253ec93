package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.mine.HomeRecommendFragment;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: recommended and nearby people, a card opens the profile, saying hi, and the search
 * button. The home classes join the build with the profile screen (PersonalDetailsActivity); until
 * then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static final String HOME = "com.torteren.secondmoveliveproject.fragment.HomePageOneFragment";
    private static final String PEOPLE = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"userid\":12,\"texcode\":8012,\"usernick\":\"小雨\",\"age\":22,\"usersex\":2,\"address\":\"杭州\",\"isBeckoning\":0,\"vipMap\":{\"isVip\":\"0\"}},"
            + "{\"userid\":13,\"texcode\":8013,\"usernick\":\"阿木\",\"age\":25,\"usersex\":1,\"isBeckoning\":1,\"vipMap\":{\"isVip\":\"1\"}}]}";
    private ApiStubServer server;
    private RankRuleDetailActivity host;

    @Before
    public void setUp() throws Exception {
        assumeTrue(exists(HOME));
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        BaseAppLication.getInstance().sayHiMessage = null;
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        if (server != null) {
            server.stop();
        }
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void logIn(String sex) {
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = sex;
        me.token = "tok";
        me.lon = "120.1";
        me.lat = "30.2";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    private View openHome() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_RECOMMENTLIST, PEOPLE);
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, PEOPLE);
        host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        Fragment home = (Fragment) Class.forName(HOME).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(getMainLooper()).idle();
        return home.requireView();
    }

    private static RecyclerView list(View home, int page) {
        ViewPager pager = home.findViewById(R.id.vp_friend);
        pager.setCurrentItem(page);
        shadowOf(getMainLooper()).idle();
        View pageView = pager.getChildAt(page);
        return pageView.findViewById(R.id.recy_list);
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recommendedPeopleShowAndACardOpensTheProfile() throws Exception {
        logIn("1");
        View home = openHome();
        RecyclerView recommended = list(home, 0);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 2);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("gender"));
        View first = row(recommended, 0);
        assertEquals("小雨", ((TextView) first.findViewById(R.id.tv_name_fj)).getText().toString());
        assertEquals("22岁", ((TextView) first.findViewById(R.id.tvAge)).getText().toString());

        first.findViewById(R.id.ll_fujinItem).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals("12", profile.getStringExtra("userid"));
        assertEquals("other", profile.getStringExtra("isSelfOrOther"));
    }

    @Test
    public void nearbyPeopleAreAskedWithMyPlace() throws Exception {
        logIn("1");
        View home = openHome();
        RecyclerView nearby = list(home, 1);
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list) != null && nearby.getAdapter().getItemCount() == 2);
        assertEquals("120.1", server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list).params.get("lon"));
        assertEquals("30.2", server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list).params.get("lat"));
        assertEquals(2, nearby.getAdapter().getItemCount());
    }

    @Test
    public void sayingHiWithoutAGreetingAsksForOneFirst() throws Exception {
        logIn("2");
        View home = openHome();
        RecyclerView recommended = list(home, 0);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 2);
        row(recommended, 0).findViewById(R.id.ll_hi).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.SetSayHiActivity", next.getComponent().getClassName());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_beckoningGift));
    }

    @Test
    public void sayingHiWithASavedGreetingSendsItAndOffersChat() throws Exception {
        logIn("2");
        BaseAppLication.getInstance().sayHiMessage = "你好呀";
        server.answer(BaseNetWorkAllApi.APP_beckoningGift, "{\"code\":0,\"data\":{\"svgaaddress\":\"\"}}");
        View home = openHome();
        RecyclerView recommended = list(home, 0);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 2);
        // the nearby list holds someone else, whom a greeting in the recommended list must not bring in
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"userid\":14,\"texcode\":8014,\"usernick\":\"附近的人\",\"usersex\":2,\"isBeckoning\":0,\"vipMap\":{\"isVip\":\"0\"}}]}");
        row(recommended, 0).findViewById(R.id.ll_hi).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_beckoningGift) != null && row(recommended, 0).findViewById(R.id.tvChat).getVisibility() == View.VISIBLE);
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_beckoningGift).params.get("userid"));
        assertEquals(View.VISIBLE, row(recommended, 0).findViewById(R.id.tvChat).getVisibility());
        waitUntil(() -> recommended.getAdapter().getItemCount() != 2); // time for a reload, if one came
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("小雨", ((TextView) row(recommended, 0).findViewById(R.id.tv_name_fj)).getText().toString());
    }

    @Test
    public void aHeartWithAShortBalanceOpensRecharge() throws Exception {
        logIn("1");
        server.answer(BaseNetWorkAllApi.APP_beckoningGift, "{\"code\":1002,\"msg\":\"余额不足\"}");
        View home = openHome();
        RecyclerView recommended = list(home, 0);
        waitUntil(() -> recommended.getAdapter().getItemCount() == 2);
        row(recommended, 0).findViewById(R.id.rlHeart).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSearchButtonOpensTheSearchScreen() throws Exception {
        logIn("1");
        View home = openHome();
        home.findViewById(R.id.ll_searchUser).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity", next.getComponent().getClassName());
    }

    @Test
    public void aSecondRecommendedPageIsAnnouncedAsRowsInsertedAfterTheFirst() throws Exception {
        logIn("1");
        server.answer(BaseNetWorkAllApi.APP_RECOMMENTLIST, PEOPLE);
        host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        HomeRecommendFragment page = new HomeRecommendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recy_viewFans);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<List<Integer>> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(List.of(start, count));
            }
        });
        View refresh = page.requireView().findViewById(R.id.smartrefreshlayout_atten);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("pageno"));
        assertEquals(List.of(List.of(2, 2)), inserted);
    }
}
