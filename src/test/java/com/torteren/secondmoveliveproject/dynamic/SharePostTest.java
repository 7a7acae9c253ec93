/*
 * Opens a post's share popup, first from its detail screen and then from a feed row, and taps the
 * share targets in turn. The ll_wixinfriend target must close the popup without starting an
 * activity. ll_qq must produce an error toast, and ll_weibo a toast asking for the client to be
 * installed. Both tests need the stub server and a logged-in user row. The detail test also
 * scripts the detail and comment-list endpoints, and the feed test scripts the dynamic list and
 * the banner. sharePopup() opens a fresh popup before each target, because a tap on a target
 * closes it.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a post from its detail: the share popup, and what WeChat (no client), QQ and Weibo (stand-ins) answer. */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The stub starts before its address goes into the static base URL that the screens'
        // requests use.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // The user row (userId 7, token "tok") is stored before any screen is created.
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Guards are reset first so that repeated taps on ll_zhuanfa are not dropped. The popup is
     * read back as the application's most recent PopupWindow, so each call returns the one it just
     * opened.
     */
    private View sharePopup(DynamicDetailsActivity screen) throws Exception {
        Clicks.reset();
        screen.findViewById(R.id.ll_zhuanfa).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void theShareTargetsAnswerAsTheirStandIns() throws Exception {
        // An empty comment list, so the detail screen's comment request also gets a successful
        // answer.
        server.answer(BaseNetWorkAllApi.APP_getDpinglunList, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        // The detail's id 31 matches the dongtaiId extra, which is passed as the String "31".
        server.answer(BaseNetWorkAllApi.APP_getDongtaiDetail, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":31,\"userid\":12,"
                + "\"nick\":\"小雨\",\"sex\":2,\"message\":\"今天的晚霞\",\"createtime\":\"2024-05-01 18:00\",\"givenum\":5,"
                + "\"commentnum\":0,\"dzstate\":2,\"guanzhuState\":2,\"imageList\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "31").putExtra("guizu", "").putExtra("toushi", "").putExtra("isBreaking", 0);
        DynamicDetailsActivity screen = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // The test waits until the detail request has reached the stub before opening the share
        // popup.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getDongtaiDetail) != null);

        sharePopup(screen).findViewById(R.id.ll_wixinfriend).performClick();
        shadowOf(getMainLooper()).idle();
        // The popup must be dismissed and no activity may have been started.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        sharePopup(screen).findViewById(R.id.ll_qq).performClick();
        // The toast arrives asynchronously, so the test polls for it instead of idling once.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("onError: QQ is not installed", ShadowToast.getTextOfLatestToast());

        sharePopup(screen).findViewById(R.id.ll_weibo).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请先安装微博客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostOfTheFeedOpensTheSameShareTargets() throws Exception {
        // DynamicTabTest.POSTS yields two feed rows, which is the count the test waits for below.
        server.answer(BaseNetWorkAllApi.APP_dynamic_list, DynamicTabTest.POSTS);
        server.answer(BaseNetWorkAllApi.APP_getBanner, "{\"code\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Clicks.reset();
        // There is no idle here. The feed loads off the main thread, and the waitUntil below
        // covers it.
        main.findViewById(R.id.tab_dynamic).performClick();
        RecyclerView list = main.findViewById(R.id.recy_hotView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        DynamicTabTest.row(list, 0).findViewById(R.id.ll_shareFX).performClick();
        shadowOf(getMainLooper()).idle();
        // The same popup content is used for both the ll_qq and ll_weibo taps, so it is not
        // reopened between them.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.ll_qq).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("onError: QQ is not installed", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.ll_weibo).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请先安装微博客户端", ShadowToast.getTextOfLatestToast());
    }
}
