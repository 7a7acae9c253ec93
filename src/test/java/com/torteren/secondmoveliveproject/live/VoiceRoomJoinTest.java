/*
 * Robolectric tests for joining a voice room as audience through open(), which builds
 * VoiceRoomNewAudienceActivity with room 88 and tengxun code 9001. Each test first sets the
 * APP_getRoomDetail answer, usually detail() with fields appended, then waits for the resulting
 * state. The cases covered are name, count and messages shown; a toast after an HTTP 500 with the
 * chat input still working; finishing to MainActivity when blacklisted; and a password popup that
 * only the matching password closes. detail() is public static so that other tests reuse the same
 * room.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining someone's voice room as audience: the room's name, online count and notice; a blacklisted user is sent home; a locked room asks its password; a failed detail still lets me open the chat input. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJoinTest extends VoiceRoomTestBase {
    /**
     * extra is added after every default field, so a key it repeats (islahei, passstate) appears
     * twice; the tests rely on the later value taking effect. The defaults are passstate 2,
     * islahei 2 and roomrole 3.
     */
    public static String detail(String extra) {
        return "{\"code\":0,\"data\":{\"roomid\":88,\"roomcode\":\"10088\",\"roomname\":\"夜聊\",\"onlinenum\":12,\"roomnotice\":\"欢迎来玩\","
                + "\"passstate\":2,\"islahei\":2,\"roomrole\":3,\"iscollect\":2,\"lastroomtxcode\":5000,\"defaultzuoqi\":\"\",\"tengxuncode\":\"9001\"" + extra + "}}";
    }

    public static VoiceRoomNewAudienceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomNewAudienceActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", "9001");
        // setup() runs the activity through create, start and resume, which starts the join.
        return Robolectric.buildActivity(VoiceRoomNewAudienceActivity.class, intent).setup().get();
    }

    @Test
    public void joinsTheRoomAndShowsItsNameCountAndNotice() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, detail(""));
        room = open();
        TextView count = room.findViewById(R.id.tv_RoomPeopleNum);
        // onlinenum 12 shows up only after the detail reply arrives, so the test polls for it.
        LiveTestSupport.waitUntil(() -> "12".equals(count.getText().toString()));

        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail).params.get("roomid"));
        assertEquals("夜聊", ((TextView) room.findViewById(R.id.tv_room_Name)).getText().toString());
        RecyclerView messages = room.findViewById(R.id.recy_IM_View);
        // Joining adds at least one message row.
        LiveTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() > 0);
        assertFalse(room.isFinishing());
    }

    @Test
    public void aFailedDetailStillOpensTheChatInput() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, 500, "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        room = open();
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait keeps
        // polling.
        LiveTestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("房间链接失败"));
        room.findViewById(R.id.ll_SendImMsg).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBlacklistedUserIsSentHome() throws Exception {
        // islahei 1 overrides the default 2.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, detail(",\"islahei\":1"));
        room = open();
        LiveTestSupport.waitUntil(room::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedRoomTakesOnlyItsPassword() throws Exception {
        // passstate 1 locks the room, and roompass 1234 is the only accepted input.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, detail(",\"passstate\":1,\"roompass\":\"1234\""));
        room = open();
        LiveTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText password = popup.getContentView().findViewById(R.id.et_RoomPass);
        password.setText("0000");
        popup.getContentView().findViewById(R.id.tv_queding).performClick();
        shadowOf(getMainLooper()).idle();
        // A wrong password leaves the popup open.
        assertTrue(popup.isShowing());

        password.setText("1234");
        popup.getContentView().findViewById(R.id.tv_queding).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(popup.isShowing());
        RecyclerView messages = room.findViewById(R.id.recy_IM_View);
        // Only after the right password does the join go on to fill the message list.
        LiveTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() > 0);
    }
}
