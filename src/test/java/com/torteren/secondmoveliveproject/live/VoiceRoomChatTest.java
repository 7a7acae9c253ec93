/*
 * Robolectric tests for chat in VoiceRoomNewAudienceActivity. setUp signs in and enters the room,
 * and say() drives the real input path: tap ll_SendImMsg, fill the dialog's EditText, then tap
 * tv_send. lastMessage() forces a layout so that the newest row can be read from its view holder.
 * The first test also sends a group message as a second IM user and expects it in the same list;
 * the second checks that whitespace-only text adds nothing. tearDown unregisters the room from the
 * default EventBus before stopping the server.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Chat in a voice room: my message joins the room's list, the host's message (a second IM user) reaches me, an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomChatTest {
    private ApiStubServer server;
    private VoiceRoomNewAudienceActivity room;
    private RecyclerView messages;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
        room = LiveTestSupport.enterVoiceRoom(server, "");
        messages = room.findViewById(R.id.recy_IM_View);
    }

    @After
    public void tearDown() {
        // The default bus is one static instance, so a registration left here would outlive this
        // test's activity.
        EventBus.getDefault().unregister(room);
        server.stop();
    }

    private void say(String text) {
        room.findViewById(R.id.ll_SendImMsg).performClick();
        shadowOf(getMainLooper()).idle();
        // The input dialog is the latest dialog that the tap on ll_SendImMsg opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String lastMessage() {
        // Measuring at an exact 1080x4000 and laying out makes RecyclerView bind the rows; without
        // it, findViewHolderForAdapterPosition finds no holder.
        messages.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1);
        // A missing row gives "" so that the caller's contains check fails as an assertion rather
        // than a NullPointerException.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_NameMsgContent)).getText().toString();
    }

    @Test
    public void myMessageAndTheHostsReachTheRoomsList() throws Exception {
        int before = messages.getAdapter().getItemCount();
        say("大家好");
        LiveTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == before + 1);
        assertTrue(lastMessage().contains("大家好"));

        String hosts = "{\"messageType\":1,\"message\":\"欢迎你\",\"name\":\"小鹿\",\"TXuserId\":\"9001\",\"maiId\":\"\",\"roomrole\":\"1\",\"isfensi\":\"2\"}";
        // Sent as IM user 9001 into group 9001, as UTF-8 bytes with priority 0 and no callback.
        V2TIMManager.asUser("9001").sendGroupCustomMessage(hosts.getBytes(StandardCharsets.UTF_8), "9001", 0, null);
        LiveTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == before + 2);
        assertTrue(lastMessage().contains("欢迎你"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        int before = messages.getAdapter().getItemCount();
        // Spaces only, which the room has to treat as empty.
        say("   ");
        // The short sleep and idle give any background send time to land, so a message sent by
        // mistake would already show in the count.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(before, messages.getAdapter().getItemCount());
    }
}
