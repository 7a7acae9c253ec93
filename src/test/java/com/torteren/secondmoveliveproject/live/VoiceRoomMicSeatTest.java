/*
 * Plays both phones of a seat application in one process. The audience screen sends a custom group
 * message through the IM SDK, and the test reads it back from the group history. It replays that
 * message as user 5000 into the host's room and then drives the host's applicant popup. The
 * current IM login decides which screen's listener gets seat events, so the test logs in as the
 * host before opening its room, and afterwards logs back in as 5000 and reattaches the audience
 * screen. Clicks.reset precedes taps that would otherwise fall inside the double-tap guard.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceLiveManager;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import com.torteren.secondmoveliveproject.home.Clicks;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Mic seats in a room that asks for them: I apply for "1号麦", the host (IM user 9001) sees my application and agrees, I sit on "1号麦" and leave it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomMicSeatTest {
    private ApiStubServer server;
    /**
     * Every room screen a test opens, so tearDown can unregister each from the default EventBus;
     * the first test opens two.
     */
    private final List<android.app.Activity> rooms = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        for (android.app.Activity room : rooms) {
            // EventBus.getDefault is one bus for the whole process, so a screen left registered
            // would keep receiving events posted in later tests.
            if (EventBus.getDefault().isRegistered(room)) EventBus.getDefault().unregister(room);
        }
        // Shuts the IM SDK down so each test starts from its own initialisation and login.
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    @Test
    public void iApplyForSeatOneTheHostAgreesAndILeaveIt() throws Exception {
        // roompaimai 2 makes this a room where seats are applied for, which is why tapping a seat
        // offers 申请排麦.
        VoiceRoomNewAudienceActivity audience = LiveTestSupport.enterVoiceRoom(server, ",\"roompaimai\":2");
        rooms.add(audience);
        TextView option = tapSeat(audience, 1);
        assertEquals("申请排麦", option.getText().toString());
        option.performClick();
        shadowOf(getMainLooper()).idle();
        List<byte[]> sent = new ArrayList<>();
        // Reads back up to 20 messages of group 9001 to get the exact bytes the audience screen
        // sent, instead of rebuilding them in the test.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("9001", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messages.forEach(m -> sent.add(m.getCustomElem().getData()));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        // The get fails the test if no 上麦 message was sent, and the application found must name
        // seat 1 as maiId.
        byte[] application = sent.stream().filter(m -> new String(m, StandardCharsets.UTF_8).contains("\"message\":\"上麦\"")).findFirst().get();
        assertTrue(new String(application, StandardCharsets.UTF_8).contains("\"maiId\":\"1\""));

        // On the host's phone (this process plays one phone at a time): its room is open when my application arrives; it agrees.
        VoiceRoomMasterActivity host = openAsHost();
        // Replays the same bytes as user 5000 into group 9001, so the host screen, now open,
        // receives them as my application.
        V2TIMManager.asUser("5000").sendGroupCustomMessage(application, "9001", 0, null);
        TextView count = host.findViewById(R.id.tv_textPMNum);
        // tv_textPMNum counts pending applications, so one arrival turns it to 1.
        LiveTestSupport.waitUntil(() -> "1".equals(count.getText().toString()));
        Clicks.reset(); // the list's double-tap guard (VipUtils) counts wall-clock time since my seat tap
        host.findViewById(R.id.rl_wheatView).performClick();
        shadowOf(getMainLooper()).idle();
        // The applicant list is shown as a PopupWindow, so it is found through the application's
        // latest popup rather than the host activity's views.
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = LiveTestSupport.item(list.getContentView().findViewById(R.id.recy_wheatapplyforView), 0);
        assertEquals("我", ((TextView) row.findViewById(R.id.tv_UserNiCk)).getText().toString());
        row.findViewById(R.id.tv_Agree).performClick();

        // Back on my phone, still in the room (it read my login code when it opened): the seat change reaches my room screen.
        V2TIMManager.getInstance().login("5000", "sig", null);
        VoiceLiveManager.getInstance(audience).setListener(audience);
        View mic = audience.findViewById(R.id.btn_mic);
        // The mic button becoming enabled is taken as the sign that the agreement has seated me on
        // this screen.
        LiveTestSupport.waitUntil(mic::isEnabled);
        assertEquals("我", seatName(audience, 1));

        Clicks.reset(); // the seats' double-tap guard (VipUtils) counts wall-clock time since the host's list tap
        option = tapSeat(audience, 1);
        // Tapping my own seat now offers 下麦. After leaving, the mic is disabled and the seat falls
        // back to its label 1号麦.
        assertEquals("下麦", option.getText().toString());
        option.performClick();
        LiveTestSupport.waitUntil(() -> !mic.isEnabled());
        LiveTestSupport.waitUntil(() -> "1号麦".equals(seatName(audience, 1)));
    }

    @Test
    public void theHostsQueueHoldsEachApplicantOnceAndACancelRemovesOnlyItsSender() throws Exception {
        // roompaimai 2 makes the host's room keep an applicant queue, as in the first test.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(",\"roompaimai\":2"));
        VoiceRoomMasterActivity host = openAsHost();
        TextView count = host.findViewById(R.id.tv_textPMNum);
        // Three messages in order: 5000 applies, 5001 applies, then 5001 cancels with 下麦, so the
        // counter is expected to go 1, 2, 1.
        for (String[] message : new String[][]{{"5000", "上麦"}, {"5001", "上麦"}, {"5001", "下麦"}}) {
            // For 5001 applying this builds
            // {"messageType":2,"message":"上麦","name":"u5001","TXuserId":"5001","maiId":"1"}, and
            // the name field becomes the row's nickname.
            String json = "{\"messageType\":2,\"message\":\"" + message[1] + "\",\"name\":\"u" + message[0]
                    + "\",\"TXuserId\":\"" + message[0] + "\",\"maiId\":\"1\"}";
            V2TIMManager.asUser(message[0]).sendGroupCustomMessage(json.getBytes(StandardCharsets.UTF_8), "9001", 0, null);
            // Idle after each send so the host has handled one message before the next arrives and
            // before the count is read.
            shadowOf(getMainLooper()).idle();
            if (message[0].equals("5001") && message[1].equals("上麦")) assertEquals("2", count.getText().toString());
        }
        assertEquals("1", count.getText().toString());
        Clicks.reset();
        host.findViewById(R.id.rl_wheatView).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // After the cancel only 5000 is left, so the first row shows u5000.
        View row = LiveTestSupport.item(list.getContentView().findViewById(R.id.recy_wheatapplyforView), 0);
        assertEquals("u5000", ((TextView) row.findViewById(R.id.tv_UserNiCk)).getText().toString());
    }

    /** On the host's phone (IM user 9001): its room is open and it is on its seat. */
    private VoiceRoomMasterActivity openAsHost() throws InterruptedException {
        // Logs in as IM user 9001 before opening, so the host screen acts as that user in group
        // 9001.
        LiveTestSupport.logIn(server, 9001);
        VoiceRoomMasterActivity host = LiveTestSupport.openHostRoom("9001");
        rooms.add(host);
        // Waiting for the enabled mic ensures the host has taken its seat before any application
        // message is sent.
        LiveTestSupport.waitUntil(host.findViewById(R.id.btn_mic)::isEnabled);
        return host;
    }

    /**
     * Taps the seat at position and then reads the option line from the newest dialog, which the
     * tap is expected to have opened.
     */
    private static TextView tapSeat(VoiceRoomNewAudienceActivity audience, int position) {
        LiveTestSupport.tapSeat(audience, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.tv_option);
    }

    /**
     * Returns the label the seat item currently shows, which is either the seated user's name or
     * the seat's own name.
     */
    private static String seatName(VoiceRoomNewAudienceActivity audience, int position) {
        return ((TextView) LiveTestSupport.seat(audience, position).findViewById(R.id.tv_seatName)).getText().toString();
    }
}
