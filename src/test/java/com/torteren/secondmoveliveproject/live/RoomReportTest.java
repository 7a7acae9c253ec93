/*
 * Walks from the voice room's more menu to the report screen and through one submission, using the
 * server and room fields from VideoRoomTestBase. The menu is a popup window, found through the
 * application shadow's latest popup rather than the room's view tree. The report screen is then
 * built from the exact intent the room started, so it gets the extras the room supplied.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting the voice room from its more menu: the report screen sends the room and goes back to the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomReportTest extends VoiceRoomTestBase {
    @Test
    public void reportsTheRoomFromItsMoreMenu() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_addFeedback, "{\"code\":0,\"msg\":\"举报成功\"}");
        // The feedback answer is set before entering the room, so it is in place whenever the
        // report is sent.
        room = LiveTestSupport.enterVoiceRoom(server, "");
        room.findViewById(R.id.rl_rommRightMore).performClick();
        shadowOf(getMainLooper()).idle();
        // The idle above lets the popup show before its item is looked up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_RoomJvBao).performClick();
        Intent report = shadowOf(room).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("刷屏");
        screen.findViewById(R.id.tv_queding).performClick();
        // Waiting for the screen to finish gives the background request time to reach the stub
        // before lastRequest is read.
        LiveTestSupport.waitUntil(screen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_addFeedback);
        assertEquals("88", sent.params.get("bjbid"));
        assertEquals("2", sent.params.get("leixing"));
        assertEquals("刷屏", sent.params.get("message"));
        // Besides finishing, the report screen starts the voice room audience activity after a
        // send.
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
