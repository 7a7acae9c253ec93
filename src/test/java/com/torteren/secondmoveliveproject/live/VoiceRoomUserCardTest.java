/*
 * Exercises the host's moderation controls in its own room, group 5000. Messages from listener
 * 9077 are injected with V2TIMManager.asUser, and the user card appears as a PopupWindow. The
 * card's actions are checked either through the server's recorded requests or through the group's
 * message history. Each test signs in and answers its endpoints itself, and tearDown unregisters
 * the host screen from EventBus before stopping the server. openCard and card find the card as the
 * application's most recent popup.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The host of a voice room taps a listener's chat line, and mutes then blacklists them from the user card; the host kicks a user off a seat out of the room. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomUserCardTest {
    private ApiStubServer server;
    /**
     * The host screen the test opened, kept so tearDown can unregister it.
     */
    private VoiceRoomMasterActivity room;

    @After
    public void tearDown() {
        if (room != null && EventBus.getDefault().isRegistered(room)) EventBus.getDefault().unregister(room);
        server.stop();
    }

    @Test
    public void mutesAndBlacklistsFromTheUserCard() throws Exception {
        server = LiveTestSupport.signIn();
        // The room detail supplies the room id 88 that the mute and blacklist requests are
        // expected to carry.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        // The card's lookup for 9077 returns user id 77, and mute and blacklist are sent with this
        // id, not with the IM code.
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"nick\":\"小雨\",\"sex\":2,\"tengxuncode\":9077,"
                + "\"fansnumall\":10,\"guanzhu\":3,\"guanzhuState\":2,\"isjinyan\":2}}");
        server.answer(BaseNetWorkAllApi.APP_roomjinyan, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_roomlahei, "{\"code\":0,\"msg\":\"ok\"}");
        room = LiveTestSupport.openHostRoom("5000");
        shadowOf(getMainLooper()).idle();
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        // Remember the chat size so the injected line's index is known even if the room already
        // shows lines of its own.
        int before = chat.getAdapter().getItemCount();
        // A messageType 1 message from 9077 into group 5000 is expected to show as one new chat
        // line.
        V2TIMManager.asUser("9077").sendGroupCustomMessage(("{\"messageType\":1,\"message\":\"主播好\",\"name\":\"小雨\",\"TXuserId\":\"9077\"}")
                .getBytes(StandardCharsets.UTF_8), "5000", 0, null);
        LiveTestSupport.waitUntil(() -> chat.getAdapter().getItemCount() == before + 1);
        // The new line sits at index before, and its card mutes through tv_JinYanMessage.
        openCard(chat, before).findViewById(R.id.tv_JinYanMessage).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan) != null);
        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan).params.get("jyuserid"));
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan).params.get("roomid"));
        // Opening the card looked the user up by IM code 9077, sent as txcode.
        assertEquals("9077", server.lastRequest(BaseNetWorkAllApi.APP_txCodelookTinfo).params.get("txcode"));
        // The card is opened afresh for blacklisting, since openCard waits for a newly shown
        // popup.
        openCard(chat, before).findViewById(R.id.tv_lahei).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_roomlahei) != null);
        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_roomlahei).params.get("lhuserid"));
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_roomlahei).params.get("roomid"));
    }

    @Test
    public void kicksTheUserOnSeatTwoFromTheCard() throws Exception {
        server = LiveTestSupport.signIn();
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        // This card answer adds kickOut 1, which the card is expected to act on when showing the
        // kick control.
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"nick\":\"小雨\",\"tengxuncode\":9077,\"kickOut\":1}}");
        room = LiveTestSupport.openHostRoom("5000");
        LiveTestSupport.waitUntil(room.findViewById(R.id.btn_mic)::isEnabled); // the host is on seat 0
        SeatAttribute guest = new SeatAttribute(); // listener 9077 on seat 2
        guest.status = 1;
        guest.user = "9077";
        // Seat 2 is written through the same attribute mapping the room uses, so the host's seat
        // list is expected to show 9077 there.
        V2TIMManager.getGroupManager().setGroupAttributes("5000", AttributeMapper.toAttributeMap(2, guest), null);
        shadowOf(getMainLooper()).idle();
        RecyclerView seats = room.findViewById(R.id.recy_SeatView);
        LiveTestSupport.item(seats, 2).findViewById(R.id.rl_itemSeat).performClick();
        // Tapping an occupied seat is expected to open the same user card as a chat line does.
        LiveTestSupport.waitUntil(() -> card() != null && card().isShowing());
        PopupWindow card = card();
        card.getContentView().findViewById(R.id.tv_tichuRoom).performClick();
        LiveTestSupport.waitUntil(() -> !card.isShowing()); // closed once the kick notice went out
        List<String> sent = new ArrayList<>();
        // The kick is checked in group 5000's history rather than as a server request: a
        // messageType 7 message whose message field is the kicked user's IM code 9077.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("5000", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messages.forEach(m -> sent.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8)));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertTrue(sent.stream().anyMatch(m -> m.contains("\"messageType\":7") && m.contains("\"message\":\"9077\"")));
    }

    /** Taps the chat line and waits for the user card. */
    private static View openCard(RecyclerView chat, int line) throws InterruptedException {
        // Keeps the previous popup, possibly the earlier card, so the wait below accepts only a
        // newly shown one.
        PopupWindow old = card();
        LiveTestSupport.item(chat, line).findViewById(R.id.ll_AgreeClick).performClick();
        LiveTestSupport.waitUntil(() -> card() != old && card().isShowing());
        return card().getContentView();
    }

    private static PopupWindow card() {
        // Robolectric tracks the last PopupWindow shown anywhere in the application, whichever
        // screen showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
