/*
 * Drives the dynamics tab of MainActivity against a stub server. setUp stores a user, registers
 * answers for the feed and banner endpoints, builds the activity and clicks the tab, so every test
 * starts with the two POSTS rows requested. The other feed tests share POSTS and row. Tests click
 * rows or like buttons, or swap in new answers and drive pull-up gestures, then check both the
 * rows and the parameters the server last received. Row views are looked up again after every
 * change, since a rebound holder may have replaced the earlier view.
 */
package com.torteren.secondmoveliveproject.dynamic;

import com.torteren.secondmoveliveproject.home.Clicks;
import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dynamics tab of the main screen: the feed with its banner, liking a post, opening one. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabTest {
    /**
     * Post 31 has givenum 5 and dzstate 2, and post 32 has givenum 3 and dzstate 1. The like test
     * depends on these exact counts and states.
     */
    public static final String POSTS = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"id\":31,\"userid\":12,\"nick\":\"小雨\",\"sex\":2,\"message\":\"今天的晚霞\",\"fabuTime\":\"1小时前\","
            + "\"givenum\":5,\"commentnum\":2,\"dzstate\":2,\"type\":1,\"imageList\":[]},"
            + "{\"id\":32,\"userid\":13,\"nick\":\"阿木\",\"sex\":1,\"message\":\"跑步打卡\",\"fabuTime\":\"2小时前\","
            + "\"givenum\":3,\"commentnum\":0,\"dzstate\":1,\"type\":1,\"imageList\":[]}]}";
    private ApiStubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.token = "tok";
        // The user row (id 7, token "tok") is stored before any screen is built, so it is in place
        // when the tab first loads.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        // Both answers are registered before the tab is opened, because opening it sends the feed
        // and banner requests.
        server.answer(BaseNetWorkAllApi.APP_dynamic_list, POSTS);
        server.answer(BaseNetWorkAllApi.APP_getBanner, "{\"code\":0,\"data\":[{\"img\":\"b1.png\"},{\"img\":\"b2.png\"}]}");
        Clicks.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_dynamic).performClick();
        // Idling the main looper runs the work the tab click posted. The network answers still
        // come later and are awaited in each test.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measuring at exactly 1080 by 4000 pixels and laying out makes the RecyclerView bind its view
     * holders without a window. A position whose row falls below 4000 pixels has no holder, and
     * the null return makes this throw NullPointerException.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView feed() throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.recy_hotView);
        // Waits for the two POSTS rows. A test that replaces the feed answer must wait for its own
        // count instead.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void theTabShowsTheFeedWithItsBanner() throws Exception {
        RecyclerView list = feed();
        // The first load asks for type 2 and page 1, and the banner request carries state 2.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_dynamic_list).params.get("type"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_dynamic_list).params.get("pageno"));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_getBanner).params.get("state"));
        View first = row(list, 0);
        assertEquals("小雨", ((TextView) first.findViewById(R.id.nickname)).getText().toString());
        assertEquals("今天的晚霞", ((TextView) first.findViewById(R.id.message_item)).getText().toString());
        // The XBanner's first child is its ViewPager. Its adapter count becomes 2 once the two
        // banner images arrive.
        ViewPager banner = (ViewPager) ((XBanner) main.findViewById(R.id.xBanner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter().getCount() == 2);
        assertEquals(2, banner.getAdapter().getCount());
    }

    @Test
    public void likingAndUnlikingChangesTheCount() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"ok\"}");
        RecyclerView list = feed();
        // Post 31 has dzstate 2 and givenum 5, so a click sends type 1 and the count goes from 5
        // to 6.
        row(list, 0).findViewById(R.id.ll_dianZan).performClick();
        waitUntil(() -> "6".equals(((TextView) row(list, 0).findViewById(R.id.tv_dianZan)).getText().toString()));
        assertEquals("6", ((TextView) row(list, 0).findViewById(R.id.tv_dianZan)).getText().toString());
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("dongtaiId"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("type"));

        // Post 32 has dzstate 1 and givenum 3, so a click sends type 2 and the count goes from 3
        // to 2.
        row(list, 1).findViewById(R.id.ll_dianZan).performClick();
        waitUntil(() -> "2".equals(((TextView) row(list, 1).findViewById(R.id.tv_dianZan)).getText().toString()));
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.tv_dianZan)).getText().toString());
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("type"));
    }

    @Test
    public void aPostOpensItsDetails() throws Exception {
        RecyclerView list = feed();
        row(list, 0).performClick();
        // The intent is taken from the application shadow; post id 31 arrives as the string extra
        // "31".
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity", next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("dongtaiId"));
    }

    @Test
    public void pullingUpAFullPageLoadsTheNextPage() throws Exception {
        // Ten posts, ids 100 to 109, make a full page, which is what lets a pull-up ask for
        // another page.
        StringBuilder page = new StringBuilder("{\"code\":0,\"msg\":\"ok\",\"data\":[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"nick\":\"n").append(i)
                    .append("\",\"type\":1,\"imageList\":[]}");
        }
        server.answer(BaseNetWorkAllApi.APP_dynamic_list, page.append("]}").toString());
        // Leaving and reopening the tab makes the feed load again, this time with the ten-post
        // answer.
        main.findViewById(R.id.tab_home).performClick();
        Thread.sleep(850);
        main.findViewById(R.id.tab_dynamic).performClick();
        RecyclerView list = main.findViewById(R.id.recy_hotView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // The next page answers with the two POSTS rows, so the list should grow from 10 to 12.
        server.answer(BaseNetWorkAllApi.APP_dynamic_list, POSTS);
        Thread.sleep(850);
        SmartRefreshLayout refresh = main.findViewById(R.id.smartrefreshlayout);
        androidx.core.widget.NestedScrollView scroll = main.findViewById(R.id.ns_view);
        scroll.scrollTo(0, 1_000_000); // to the end of the feed, then pull up
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A press at y 1000 released at y 0 is a 1000-pixel upward drag on the refresh layout,
        // made after the feed has scrolled to its end.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // The two extra rows came from a second request that carried pageno 2.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_dynamic_list).params.get("pageno"));
    }

    @Test
    public void aLikeGivenInThePostShowsInTheFeedOnReturn() throws Exception {
        RecyclerView list = feed();
        // The feed's click intent is reused to build the details screen, so that screen gets
        // dongtaiId 31.
        row(list, 0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The details answer matches post 31 (givenum 5, dzstate 2), so liking it there moves the
        // count from 5 to 6, as in the feed.
        server.answer(BaseNetWorkAllApi.APP_getDongtaiDetail, "{\"code\":0,\"data\":{\"id\":31,\"userid\":12,\"givenum\":5,"
                + "\"commentnum\":2,\"dzstate\":2,\"imageList\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_getDpinglunList, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"点赞成功\"}");
        org.robolectric.android.controller.ActivityController<com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity> detail =
                Robolectric.buildActivity(com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity.class, next).setup();
        TextView count = detail.get().findViewById(R.id.tv_dianzhanNum);
        // Waiting for the comment request as well as the count ensures loading has finished before
        // the like is clicked.
        waitUntil(() -> "5".equals(count.getText().toString()) && server.lastRequest(BaseNetWorkAllApi.APP_getDpinglunList) != null);
        detail.get().findViewById(R.id.ll_dianZan).performClick();
        waitUntil(() -> "6".equals(count.getText().toString()));
        // The details screen is closed and the looper idled before the row is read. The feed
        // answer never changed, so a 6 can only come from the like given in the details screen.
        detail.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals("6", ((TextView) row(list, 0).findViewById(R.id.tv_dianZan)).getText().toString());
    }
}
