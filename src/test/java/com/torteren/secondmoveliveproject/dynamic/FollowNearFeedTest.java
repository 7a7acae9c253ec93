/*
 * Hosts the follow and nearby feed fragments, which no tab shows, inside a RankRuleDetailActivity
 * and runs them against a stub server. show adds a fragment to the activity's content view and
 * waits for a given row count. Each test registers its answer first, then swaps in a new one
 * before a refresh or pull-up. The tests check four things: a refresh restarts from page 1 and
 * replaces the rows; a full page of ten lets the next page append; an empty next page changes
 * nothing; and a refused first load shows the state layout without asking for page 2.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static com.torteren.secondmoveliveproject.dynamic.DynamicTabTest.POSTS;
import static com.torteren.secondmoveliveproject.dynamic.DynamicTabTest.row;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.fragment.homeTwo.FollowDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.NearDynamicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feeds no tab hosts yet: posts of people I follow and nearby posts, with refresh and load-more. */
@RunWith(RobolectricTestRunner.class)
public class FollowNearFeedTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.token = "tok";
        // A stored user (id 7, token "tok") is in place before any fragment is created.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView show(Fragment page, int rows) throws InterruptedException {
        // RankRuleDetailActivity serves only as a host; the fragment goes into its
        // android.R.id.content view.
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so requireView on the next line has a
        // view to return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recy_hotView);
        // The adapter may be set only once the answer arrives, hence the null check. Passing 0
        // rows waits for an adapter that is present but empty.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void followedPostsShowAndRefreshFromTheFirstPage() throws Exception {
        // The followed feed reuses POSTS, so it shows two rows, and its first request carries page
        // 1.
        server.answer(BaseNetWorkAllApi.APP_DYNAMIC_FOCUS_LIST, POSTS);
        FollowDynamicFragment page = new FollowDynamicFragment();
        RecyclerView list = show(page, 2);
        assertEquals("小雨", ((TextView) row(list, 0).findViewById(R.id.nickname)).getText().toString());
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_DYNAMIC_FOCUS_LIST).params.get("pageno"));

        // The new answer differs only in the first message, so seeing that message proves the
        // refresh went back to the server.
        server.answer(BaseNetWorkAllApi.APP_DYNAMIC_FOCUS_LIST, POSTS.replace("今天的晚霞", "新的一天"));
        ((SmartRefreshLayout) page.requireView().findViewById(R.id.smartrefreshlayout)).autoRefresh();
        waitUntil(() -> "新的一天".equals(((TextView) row(list, 0).findViewById(R.id.message_item)).getText().toString()));
        assertEquals("新的一天", ((TextView) row(list, 0).findViewById(R.id.message_item)).getText().toString());
        // Still two rows, not four, so a refresh replaces the list rather than appending to it.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void nearbyPostsLoadTheNextPageAfterAFullOne() throws Exception {
        StringBuilder full = new StringBuilder("{\"code\":0,\"msg\":\"ok\",\"data\":[");
        // Ten posts, ids 100 to 109, fill the page size of 10 that the request asks for.
        for (int i = 0; i < 10; i++) {
            full.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"nick\":\"n").append(i)
                    .append("\",\"type\":1,\"imageList\":[]}");
        }
        server.answer(BaseNetWorkAllApi.APP_NEARBYDYNAMICS, full.append("]}").toString());
        NearDynamicFragment page = new NearDynamicFragment();
        RecyclerView list = show(page, 10);
        assertEquals("10", server.lastRequest(BaseNetWorkAllApi.APP_NEARBYDYNAMICS).params.get("pagesize"));

        server.answer(BaseNetWorkAllApi.APP_NEARBYDYNAMICS, POSTS);
        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.smartrefreshlayout);
        // Laying the list out first gives the scroll below rows to move past.
        row(list, 0);
        list.scrollBy(0, 1_000_000); // to the end of the list, then pull up
        long t = android.os.SystemClock.uptimeMillis();
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // 10 loaded rows plus the 2 POSTS rows make 12, fetched with pageno 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_NEARBYDYNAMICS).params.get("pageno"));
    }

    @Test
    public void anEmptyNextPageOfNearbyPostsKeepsTheLoadedOnes() throws Exception {
        StringBuilder full = new StringBuilder("{\"code\":0,\"msg\":\"ok\",\"data\":[");
        for (int i = 0; i < 10; i++) {
            full.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"type\":1,\"imageList\":[]}");
        }
        server.answer(BaseNetWorkAllApi.APP_NEARBYDYNAMICS, full.append("]}").toString());
        NearDynamicFragment page = new NearDynamicFragment();
        RecyclerView list = show(page, 10);
        // The second page is empty, so the row count cannot show that the answer was handled; the
        // observer's onChanged signals it instead.
        server.answer(BaseNetWorkAllApi.APP_NEARBYDYNAMICS, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        // A one-element array lets the anonymous observer set a flag the lambda below reads, since
        // captured locals must be effectively final.
        boolean[] answered = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.smartrefreshlayout);
        row(list, 0);
        list.scrollBy(0, 1_000_000);
        pullUp(refresh);
        waitUntil(() -> answered[0]);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_NEARBYDYNAMICS).params.get("pageno"));
        // Nothing is dropped: the ten rows remain and the refresh layout stays visible.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, refresh.getVisibility());
    }

    @Test
    public void nearbyPostsRefusedByTheServerShowTheEmptyViewAndLoadMoreWaits() throws Exception {
        // A non-zero code with no data, so show waits for an adapter with 0 rows.
        server.answer(BaseNetWorkAllApi.APP_NEARBYDYNAMICS, "{\"code\":1,\"msg\":\"稍后再试\"}");
        NearDynamicFragment page = new NearDynamicFragment();
        show(page, 0);
        android.view.View state = page.requireView().findViewById(R.id.state_layout);
        waitUntil(() -> state.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, state.getVisibility());
        // Pulling up after a refused first load sends no further request, so the last request
        // still carries pageno 1.
        pullUp(page.requireView().findViewById(R.id.smartrefreshlayout));
        shadowOf(getMainLooper()).idle();
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_NEARBYDYNAMICS).params.get("pageno"));
    }

    /**
     * Sends a press at y 1000 and a release at y 0, 100 ms later, straight to the view's
     * onTouchEvent. This is a 1000-pixel upward drag that the refresh layout treats as a pull-up.
     */
    private static void pullUp(android.view.View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
