package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Mic seats in a room that asks for them: my application reaches the host (IM user 9001), who seats me, and I leave; the host sees an audience's application. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomMicSeatTest {
    private ApiStubServer server;
    private android.app.Activity room;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(room)) EventBus.getDefault().unregister(room);
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    @Test
    public void iApplyForASeatTheHostSeatsMeAndILeaveIt() throws Exception {
        VoiceRoomNewAudienceActivity audience = LiveTestSupport.enterVoiceRoom(server, ",\"roompaimai\":2");
        room = audience;
        TextView option = tapSeat(audience, 1);
        assertEquals("申请排麦", option.getText().toString());
        option.performClick();
        shadowOf(getMainLooper()).idle();
        List<V2TIMMessage> heard = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("9001", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                heard.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertTrue(heard.stream().map(m -> new String(m.getCustomElem().getData(), StandardCharsets.UTF_8))
                .anyMatch(m -> m.contains("\"message\":\"上麦\"") && m.contains("\"maiId\":\"1\"") && m.contains("\"TXuserId\":\"5000\"")));

        SeatAttribute mine = new SeatAttribute(); // the host puts me on seat 1, as its pickSeat does
        mine.status = 1;
        mine.user = "5000";
        V2TIMManager.getGroupManager().setGroupAttributes("9001", AttributeMapper.toAttributeMap(1, mine), null);
        View mic = audience.findViewById(R.id.btn_mic);
        VoiceRoomListTest.waitUntil(mic::isEnabled);
        assertEquals("我", seatName(audience, 1));

        option = tapSeat(audience, 1);
        assertEquals("下麦", option.getText().toString());
        option.performClick();
        VoiceRoomListTest.waitUntil(() -> !mic.isEnabled());
        VoiceRoomListTest.waitUntil(() -> "1号麦".equals(seatName(audience, 1)));
    }

    @Test
    public void theHostSeesAnAudiencesApplication() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(",\"roompaimai\":2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomMasterActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", "5000");
        VoiceRoomMasterActivity host = Robolectric.buildActivity(VoiceRoomMasterActivity.class, intent).setup().get();
        room = host;
        VoiceRoomListTest.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail) != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        String application = "{\"messageType\":2,\"message\":\"上麦\",\"name\":\"小鹿\",\"TXuserId\":\"9001\",\"maiId\":\"2\"}";
        V2TIMManager.asUser("9001").sendGroupCustomMessage(application.getBytes(StandardCharsets.UTF_8), "5000", 0, null);
        TextView count = host.findViewById(R.id.tv_textPMNum);
        VoiceRoomListTest.waitUntil(() -> "1".equals(count.getText().toString()));
        host.findViewById(R.id.rl_wheatView).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("当前排麦人数：1", ((TextView) list.getContentView().findViewById(R.id.tv_PaiMaiTitle)).getText().toString());
        assertEquals("小鹿", ((TextView) LiveTestSupport.item(list.getContentView().findViewById(R.id.recy_wheatapplyforView), 0)
                .findViewById(R.id.tv_UserNiCk)).getText().toString());
    }

    private static TextView tapSeat(VoiceRoomNewAudienceActivity audience, int position) {
        LiveTestSupport.tapSeat(audience, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.tv_option);
    }

    private static String seatName(VoiceRoomNewAudienceActivity audience, int position) {
        return ((TextView) LiveTestSupport.seat(audience, position).findViewById(R.id.tv_seatName)).getText().toString();
    }
}
