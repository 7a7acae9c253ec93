/*
 * Builds VideoOnlineMatchingActivity directly with a type extra and watches the two requests it
 * makes without any tap: the balance check and then the auto-match request. The titles asserted
 * show that type 2 is video and type 1 is voice. The tests wait on the stub server's recorded
 * requests or on the toast, because the answers arrive after setup returns.
 */
package com.torteren.secondmoveliveproject.home;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Random video or voice match: the balance check, then the match request; a refused check shows why. */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        server.stop();
    }

    /**
     * setup runs create, start and resume, after which the screen makes its requests by itself.
     */
    private VideoOnlineMatchingActivity open(String type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(VideoOnlineMatchingActivity.class, intent).setup().get();
    }

    @Test
    public void videoMatchChecksTheBalanceThenAsksForAMatch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_DIAMONDENOUGH, "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        server.answer(BaseNetWorkAllApi.APP_AUTO_MATCH, "{\"code\":0,\"msg\":\"ok\"}");
        VideoOnlineMatchingActivity screen = open("2");
        assertEquals("视频匹配", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("视频匹配中...", ((TextView) screen.findViewById(R.id.tv_videoText)).getText().toString());

        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_AUTO_MATCH) != null);
        // Opened as type 2, the screen sends type 2 with the balance check, but the match request
        // carries type 1, so the two endpoints number video differently.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_DIAMONDENOUGH).params.get("type"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_AUTO_MATCH).params.get("type"));

        screen.findViewById(R.id.tv_quxiaopipei).performClick();
        // tv_quxiaopipei ends matching by finishing the activity, and isFinishing is true as soon
        // as finish has been called.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedBalanceCheckShowsTheMessageAndDoesNotMatch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_DIAMONDENOUGH, "{\"code\":1,\"msg\":\"余额不足\"}");
        VideoOnlineMatchingActivity screen = open("1");
        assertEquals("语音匹配", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // The toast shows the msg of the refused check.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastRequest(BaseNetWorkAllApi.APP_DIAMONDENOUGH));
        // Null shows that the refused check kept the match request from being sent.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_AUTO_MATCH));
    }
}
