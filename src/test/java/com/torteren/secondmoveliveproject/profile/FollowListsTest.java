/*
 * Covers the lists screen reached from the mine tab and from the messages tab. Each path starts
 * from a real tap; the resulting intent is checked for its isFollowerOrFans extra and then used to
 * build FollowersAndFansActivity. setUp registers answers for the following, fans and intimacy
 * lists and for the follow/unfollow call, so whichever page the pager opens can load. list()
 * asserts which pager page the intent selected before reading that page's RecyclerView, and row()
 * forces a layout so that view holders exist. Answers can be swapped mid-test, as the load-more
 * case does to return a 500 and then retry.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.fragment.NewMineFragment;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following, fans and intimacy lists (FollowersAndFansActivity) opened from the mine tab and the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Two following entries (ids 12 and 14), so the following page settles at 2 rows and an
        // unfollow takes it to 1.
        server.answer(BaseNetWorkAllApi.APP_guanzhulist, "{\"code\":0,\"data\":[{\"userid\":12,\"usernick\":\"小雨\",\"usersex\":2,\"qianming\":\"爱旅行\",\"isVip\":0},"
                + "{\"userid\":14,\"usernick\":\"小芳\",\"usersex\":2,\"isVip\":1}]}");
        // A single fan whose guanzhu is false; the fan test expects its button to start on the
        // follow label.
        server.answer(BaseNetWorkAllApi.APP_fensilsit, "{\"code\":0,\"data\":[{\"userid\":15,\"usernick\":\"小青\",\"usersex\":2,\"isVip\":0,\"guanzhu\":false}]}");
        // This entry's intimacy "520" is what the row's tvQmd must show.
        server.answer(BaseNetWorkAllApi.APP_IntimacyGuardList, "{\"code\":0,\"data\":[{\"userId\":16,\"nick\":\"小红\",\"sex\":\"2\",\"intimacy\":\"520\",\"isVip\":\"0\",\"onlinestatus\":2}]}");
        // One answer serves both follow and unfollow; the tests tell the two apart by the leixing
        // param.
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"ok\"}");
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Adds NewMineFragment to a bare host and idles the main looper so work posted during creation
     * has run. It then resets Clicks, taps the given row and returns the intent the host recorded,
     * which is null if the tap started nothing.
     */
    private Intent fromMineTab(int row) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NewMineFragment mine = new NewMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(getMainLooper()).idle();
        Clicks.reset();
        mine.requireView().findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Asserts that the pager opened on the expected page (0 intimacy, 1 following, 2 fans in these
     * tests), then takes that page's fragment from the FragmentPagerAdapter and finds the list by
     * id. It relies on getItem returning the fragment the pager actually shows; an instance
     * without a view would make requireView throw.
     */
    private static RecyclerView list(FollowersAndFansActivity screen, int page, int listId) {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        assertEquals(page, pager.getCurrentItem());
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.requireView().findViewById(listId);
    }

    /**
     * Same forced 1080x4000 layout as in the other list tests, so holders exist and reflect the
     * current data on every call.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followingListUnfollowsARowAndOpensAProfile() throws Exception {
        // The following row sends "Follower", and list() then expects page 1.
        Intent intent = fromMineTab(R.id.rl_guanzhu);
        assertEquals("Follower", intent.getStringExtra("isFollowerOrFans"));
        FollowersAndFansActivity screen = Robolectric.buildActivity(FollowersAndFansActivity.class, intent).setup().get();
        RecyclerView following = list(screen, 1, R.id.recy_fujinView);
        waitUntil(() -> following.getAdapter().getItemCount() == 2);
        assertEquals("小雨", ((TextView) row(following, 0).findViewById(R.id.tv_name_fj)).getText().toString());

        // A click on the whole row opens the profile with userid 12 and isSelfOrOther "other".
        row(following, 0).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals("12", profile.getStringExtra("userid"));
        assertEquals("other", profile.getStringExtra("isSelfOrOther"));

        // tv_isGuanZhu on a following row unfollows: it sends leixing "2" with the row's userid
        // 12, and the row is dropped, so 2 becomes 1.
        row(following, 0).findViewById(R.id.tv_isGuanZhu).performClick();
        waitUntil(() -> following.getAdapter().getItemCount() == 1);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
    }

    @Test
    public void aFailedLoadMoreOfTheFollowingListCanBePulledAgain() throws Exception {
        Intent intent = fromMineTab(R.id.rl_guanzhu);
        FollowersAndFansActivity screen = Robolectric.buildActivity(FollowersAndFansActivity.class, intent).setup().get();
        RecyclerView following = list(screen, 1, R.id.recy_fujinView);
        waitUntil(() -> following.getAdapter().getItemCount() == 2);
        // Two getParent calls climb from the list to the page view that holds both the refresh
        // layout and state_layout; this depends on that nesting in the page's layout.
        View page = (View) following.getParent().getParent();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.smartrefreshlayout_atten);
        // From here the following list answers 500 with an empty body, so the next page request
        // fails.
        server.answer(BaseNetWorkAllApi.APP_guanzhulist, 500, "");
        pullUp(refresh);
        // state_layout becoming visible marks the failure; the failed request asked for pageno
        // "2", the page after the first load.
        waitUntil(() -> page.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        ApiStubServer.Request failed = server.lastRequest(BaseNetWorkAllApi.APP_guanzhulist);
        assertEquals("2", failed.params.get("pageno"));
        // A second pull must send a new request for the same pageno "2", so a failure does not
        // advance the page counter; assertNotSame shows that a new request was recorded rather
        // than the failed one still being the last.
        pullUp(refresh);
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_guanzhulist) != failed);
        org.junit.Assert.assertNotSame(failed, server.lastRequest(BaseNetWorkAllApi.APP_guanzhulist));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_guanzhulist).params.get("pageno"));
    }

    /**
     * Sends a down at y 1000 and an up at y 0, 100 ms later, straight to the refresh layout's
     * onTouchEvent with no move events in between; the test uses this to start a load-more.
     */
    private static void pullUp(View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aFanIsFollowedBack() throws Exception {
        // The fans row puts the list on page 2.
        Intent intent = fromMineTab(R.id.rl_fensi);
        FollowersAndFansActivity screen = Robolectric.buildActivity(FollowersAndFansActivity.class, intent).setup().get();
        RecyclerView fans = list(screen, 2, R.id.recy_fansView);
        waitUntil(() -> fans.getAdapter().getItemCount() == 1);
        TextView button = row(fans, 0).findViewById(R.id.tv_isGuanZhu);
        // The fan starts on the follow label because guanzhu is false.
        assertEquals("+关注", button.getText().toString());
        button.performClick();
        // The row stays in the list and only its label changes, so each poll reads a freshly
        // laid-out holder; the follow request carries leixing "1" and userid 15.
        waitUntil(() -> "已关注".equals(((TextView) row(fans, 0).findViewById(R.id.tv_isGuanZhu)).getText().toString()));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        assertEquals("15", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
    }

    @Test
    public void intimacyListShowsMyCloseFriends() throws Exception {
        // rl_dongtaiMine also opens FollowersAndFansActivity, here on page 0, the intimacy list.
        Intent intent = fromMineTab(R.id.rl_dongtaiMine);
        assertEquals(FollowersAndFansActivity.class.getName(), intent.getComponent().getClassName());
        FollowersAndFansActivity screen = Robolectric.buildActivity(FollowersAndFansActivity.class, intent).setup().get();
        RecyclerView close = list(screen, 0, R.id.recy_fujinView);
        waitUntil(() -> close.getAdapter().getItemCount() == 1);
        // The intimacy request asks about the stored user, beiUserId 7, and the row click opens
        // userid 16.
        assertEquals("7", server.lastRequest(BaseNetWorkAllApi.APP_IntimacyGuardList).params.get("beiUserId"));
        View first = row(close, 0);
        assertEquals("小红", ((TextView) first.findViewById(R.id.tv_name_fj)).getText().toString());
        assertEquals("520", ((TextView) first.findViewById(R.id.tvQmd)).getText().toString());
        first.performClick();
        assertEquals("16", shadowOf(screen).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void theMessagesTabOpensMyFansAndFollowing() throws Exception {
        // On the messages fragment, ll_mj_fans opens the screen with "Fans" and ll_mj_zan with
        // "Follower"; both intents are read from the same host, one after the other.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        com.torteren.secondmoveliveproject.fragment.MessageThreeFragmentCSSJ messages = new com.torteren.secondmoveliveproject.fragment.MessageThreeFragmentCSSJ();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        shadowOf(getMainLooper()).idle();
        ProfileTest.tap(host, R.id.ll_mj_fans);
        assertEquals("Fans", shadowOf(host).getNextStartedActivity().getStringExtra("isFollowerOrFans"));
        ProfileTest.tap(host, R.id.ll_mj_zan);
        assertEquals("Follower", shadowOf(host).getNextStartedActivity().getStringExtra("isFollowerOrFans"));
    }
}
