/*
 * Tests the search screen against a local HTTP stub and a stored user. setUp builds the activity
 * and clicks the user title, so the user page (pager item 1) is current before each test; room
 * results sit in pager child 0. A search types into the shared search box and clicks rl_right.
 * Results arrive asynchronously and are awaited by adapter count; then the list is measured and
 * laid out so its rows exist and can be clicked, and the next started intent is read. pullUp sends
 * a raw touch pair to ask for the next page, which is used to check that a refused page is asked
 * for again with the same page number.
 */
package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.SearchUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching people by nickname or ID on the search screen's user page; a match opens its profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    private ApiStubServer server;
    /**
     * Built fresh in setUp for every test, after the user row exists.
     */
    private SearchUserInfoActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // baseUrlIP is static, so it must point at this test's stub before the screen is built.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Clicks.reset();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        // No token is stored here; these tests check no request header.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        screen = Robolectric.buildActivity(SearchUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchUserInfoActivity.class)).setup().get();
        // Switches the pager to item 1, the user page, as the first test asserts.
        screen.findViewById(R.id.ll_UserTitle).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        server.stop();
    }

    @Test
    public void aNicknameSearchListsTheMatchesAndOneOpensItsProfile() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":0,\"data\":[{\"id\":12,\"nick\":\"小雨\",\"usercode\":\"100012\",\"sex\":2,\"onlinestatus\":1}]}");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.mViewPager)).getCurrentItem());
        ((EditText) screen.findViewById(R.id.edit_sousuo)).setText("小雨");
        screen.findViewById(R.id.rl_right).performClick();
        ViewPager pages = screen.findViewById(R.id.mViewPager);
        // User results live in pager child 1; the room test reads child 0 instead.
        RecyclerView results = pages.getChildAt(1).findViewById(R.id.recy_SearchView);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        // The search text goes out as the "sousuo" param and the first request asks for page "1".
        assertEquals("小雨", server.lastRequest(BaseNetWorkAllApi.APP_searchUser).params.get("sousuo"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_searchUser).params.get("pageno"));

        // Until the list is measured and laid out there is no view holder at position 0 to click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());
        assertEquals("100012", ((TextView) row.findViewById(R.id.tv_idShow)).getText().toString());
        // The click target inside the row opens the profile; the result's id 12 is passed as the
        // string extra "userid".
        row.findViewById(R.id.ll_onclick).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals("12", profile.getStringExtra("userid"));
        assertEquals("other", profile.getStringExtra("isSelfOrOther"));
    }

    @Test
    public void aRoomSearchOpensALiveVoiceRoomAsAudience() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_updatesearchRoom, "{\"code\":0,\"data\":[{\"id\":5,\"tengxuncode\":8005,\"kbzhuangtai\":1,\"xingzhi\":1,\"roomname\":\"夜聊\",\"roomcode\":\"100005\"}]}");
        // Switches to the room page before searching, so the room endpoint is called instead of
        // the user one.
        screen.findViewById(R.id.ll_RoomTitle).performClick();
        shadowOf(getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.edit_sousuo)).setText("夜聊");
        screen.findViewById(R.id.rl_right).performClick();
        RecyclerView results = ((ViewPager) screen.findViewById(R.id.mViewPager)).getChildAt(0).findViewById(R.id.recy_SearchView);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("夜聊", server.lastRequest(BaseNetWorkAllApi.APP_updatesearchRoom).params.get("sousuo"));

        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_onclick).performClick();
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity", room.getComponent().getClassName());
        // The room's id 5 and its tengxuncode 8005 are both passed on as strings.
        assertEquals("5", room.getStringExtra("userRoomId"));
        assertEquals("8005", room.getStringExtra("tengxunCode"));
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":0,\"data\":[{\"id\":12,\"nick\":\"小雨\",\"usercode\":\"100012\",\"sex\":2,\"onlinestatus\":1}]}");
        ((EditText) screen.findViewById(R.id.edit_sousuo)).setText("小雨");
        screen.findViewById(R.id.rl_right).performClick();
        View page = ((ViewPager) screen.findViewById(R.id.mViewPager)).getChildAt(1);
        RecyclerView results = page.findViewById(R.id.recy_SearchView);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        SmartRefreshLayout more = page.findViewById(R.id.smartrefreshlayout_atten);

        // A code of 1 with a msg makes the next page fail; the msg is shown as a toast.
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":1,\"msg\":\"稍后再试\"}");
        pullUp(more);
        // Waits for both the page-2 request and its toast, so the next answer is not swapped in
        // before the refused one has been handled.
        waitUntil(() -> "2".equals(server.lastRequest(BaseNetWorkAllApi.APP_searchUser).params.get("pageno")) && "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        // After the refusal the second pull must ask for page 2 again, not page 3, and its one row
        // is added after the first, which gives a count of 2.
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":0,\"data\":[{\"id\":13,\"nick\":\"小雨2\",\"usercode\":\"100013\",\"sex\":2,\"onlinestatus\":1}]}");
        pullUp(more);
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_searchUser).params.get("pageno"));
    }

    private static void pullUp(SmartRefreshLayout layout) {
        // Both events share the current uptime as down time: DOWN at y=1000 and UP at y=0, 100 ms
        // later, an upward drag of 1000 px. They go to onTouchEvent directly, so no child view or
        // interception gets in the way.
        long t = android.os.SystemClock.uptimeMillis();
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void anEmptySearchIsRefusedBeforeAnyRequest() {
        // With the box left empty the search is refused, and the stub logs no user search request.
        screen.findViewById(R.id.rl_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入搜索昵称或ID", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_searchUser));
    }
}
