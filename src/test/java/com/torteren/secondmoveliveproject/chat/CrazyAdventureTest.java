/*
 * Drives CreateGroupAdventureActivity under Robolectric against a local ApiStubServer, so the
 * screen's create request goes somewhere the test can answer and read back. Before each test,
 * setUp points the static base URL at the server and opens the screen for group "group_9". The
 * first test changes the type through a dialog, fills the three fields and submits. It then polls
 * until the screen finishes and checks both the request body and the result intent. The second
 * test shows that an empty count stops the submit before any request is sent.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.by.im.ui.CreateGroupAdventureActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A group "crazy adventure": pick the reply type, set count and diamonds; the packet is created and its id handed back. */
@RunWith(RobolectricTestRunner.class)
public class CrazyAdventureTest {
    private ApiStubServer server;
    private CreateGroupAdventureActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // baseUrlIP is a static field, so it has to be set before the activity is built, or the
        // screen's requests would use whatever host it already held.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Intent intent = new Intent().putExtra("im_target_Id", "group_9");
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found as soon as this returns.
        screen = Robolectric.buildActivity(CreateGroupAdventureActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createsAVideoAdventure() throws Exception {
        // The answer has to be registered before the submit tap, and its data "77" is the value
        // later expected back as the "redId" result extra.
        server.answer(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK, "{\"code\":0,\"msg\":\"ok\",\"data\":\"77\"}");
        assertEquals("图片", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        screen.findViewById(R.id.ll_row).performClick();
        // Drains tasks posted to the main looper, so the type dialog opened by the row tap exists
        // before ShadowDialog.getLatestDialog() reads it.
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        assertEquals("视频", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_first)).setText("唱一首歌");
        ((EditText) screen.findViewById(R.id.et_second)).setText("3");
        ((EditText) screen.findViewById(R.id.et_third)).setText("30");
        screen.findViewById(R.id.tv_right).performClick();
        // The create call completes off the main thread, so the loop alternates draining the main
        // looper and sleeping. It gives up after 250 × 20 ms, about 5 s, and stops early once
        // finish() has been called.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK).body;
        // The raw JSON body is matched by substrings, so key order does not matter. The video
        // choice is expected as playType 3 and packetsType 4, and the count and price are sent as
        // strings, not numbers.
        assertTrue(body, body.contains("\"playType\":3") && body.contains("\"packetsType\":4") && body.contains("\"num\":\"3\"")
                && body.contains("\"price\":\"30\"") && body.contains("唱一首歌")
                && body.contains("\"groupId\":\"group_9\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("77", shadowOf(screen).getResultIntent().getStringExtra("redId"));
    }

    @Test
    public void aPacketNeedsACount() {
        ((EditText) screen.findViewById(R.id.et_third)).setText("30");
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(getMainLooper()).idle();
        // Only et_third is filled, so the count is missing. The expected toast appears, and
        // lastRequest returning null proves no create call reached the server.
        assertEquals("请设置红包数", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK));
    }
}
