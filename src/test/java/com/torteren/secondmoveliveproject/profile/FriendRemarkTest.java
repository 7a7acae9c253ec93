/*
 * Builds SetingRemarkActivity with the extras the friend settings screen passes, edits the remark,
 * and checks both the request that reaches a local ApiStubServer and what the screen does with the
 * reply. setUp logs V2TIMManager in with fixed ids and idles the main looper so the IM side has
 * had its turn before the screen is built. tearDown stops the stub and uninitialises the SDK so
 * the next test starts without a session.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.SetingRemarkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friend settings -> remark: the remark goes to the server, then becomes the IM friend remark. */
@RunWith(RobolectricTestRunner.class)
public class FriendRemarkTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Both callbacks are empty, so whether the login succeeds is never checked.
        V2TIMManager.getInstance().login("100", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    /** The intent FriendsSetingActivity builds for the remark row. */
    private SetingRemarkActivity open() {
        // imId is an int while userid is a String; the remark extra pre-fills edit_commit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetingRemarkActivity.class)
                .putExtra("userid", "200").putExtra("remark", "老同学").putExtra("imId", 200);
        return Robolectric.buildActivity(SetingRemarkActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), until the stub has recorded a request on
     * path and some toast exists, idling the main looper on each pass so callbacks run. A final
     * idle flushes work posted after the last check. On timeout it returns without failing, and
     * the assertions that follow report the problem.
     */
    private void waitFor(SetingRemarkActivity screen, String path) throws InterruptedException {
        for (int i = 0; i < 250 && (server.lastRequest(path) == null || ShadowToast.getTextOfLatestToast() == null); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void savesTheRemark() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_REMARK, "{\"code\":0,\"msg\":\"ok\"}");
        SetingRemarkActivity screen = open();
        EditText field = screen.findViewById(R.id.edit_commit);
        assertEquals("老同学", field.getText().toString());

        // The surrounding spaces are deliberate: the request's content must be the trimmed text
        // "阿明".
        field.setText(" 阿明 ");
        screen.findViewById(R.id.tilt_right_tv).performClick();
        waitFor(screen, BaseNetWorkAllApi.APP_REMARK);

        assertEquals("200", server.lastRequest(BaseNetWorkAllApi.APP_REMARK).params.get("userid"));
        assertEquals("阿明", server.lastRequest(BaseNetWorkAllApi.APP_REMARK).params.get("content"));
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        // A code 0 reply shows its toast and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedRemarkKeepsTheScreenOpen() throws Exception {
        // A non-zero code: its msg must become the toast and the screen must stay open.
        server.answer(BaseNetWorkAllApi.APP_REMARK, "{\"code\":1,\"msg\":\"备注含有敏感词\"}");
        SetingRemarkActivity screen = open();
        // Saved without editing, so the pre-filled text is what gets submitted.
        screen.findViewById(R.id.tilt_right_tv).performClick();
        waitFor(screen, BaseNetWorkAllApi.APP_REMARK);

        assertEquals("备注含有敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
