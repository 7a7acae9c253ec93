package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The video room: an audience member watches the anchor's stream with the intent the room list builds. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {
    private static final String ANCHOR = "6001";
    private static final String ME = "5000";
    /** The room's gift notice as the service posts it into the room's group. */
    static final String GIFT_NOTICE = "{\"code\":20,\"data\":[{\"giftName\":\"玫瑰\",\"giftNum\":\"1\",\"giftTexiao\":\"\","
            + "\"songliUserNiCheng\":\"小雨\",\"shouliUserNiCheng\":\"主播\",\"shouliUser\":\"6001\"}]}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.enableClicks();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", ME);
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1);
        V2TIMManager.getInstance().login(ME, "sig", null);
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"" + ANCHOR
                + "\",\"roomnotice\":\"欢迎\",\"onlinenum\":3,\"iscollect\":2,\"lastroomtxcode\":" + ME + ",\"defaultzuoqi\":\"\"}}");
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    private VideoLiveRoomAudienceActivity watch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", ANCHOR);
        VideoLiveRoomAudienceActivity room = Robolectric.buildActivity(VideoLiveRoomAudienceActivity.class, intent).setup().get();
        waitUntil(() -> "夜听".equals(text(room, R.id.tv_room_Name)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        return room;
    }

    @Test
    public void watchesTheAnchorsStream() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail).params.get("roomid"));
        assertEquals("3", text(room, R.id.tv_RoomPeopleNum));
        assertEquals(View.VISIBLE, room.findViewById(R.id.video_view_anchor).getVisibility());
    }

    @Test
    public void showsTheAnchorsChatLine() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        V2TIMManager.asUser(ANCHOR).sendGroupCustomMessage(
                "{\"messageType\":1,\"message\":\"晚上好\",\"name\":\"主播\",\"TXuserId\":\"6001\"}".getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void leavesWhenTheAnchorKicks() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        V2TIMManager.asUser(ANCHOR).sendGroupCustomMessage(
                "{\"messageType\":7,\"message\":\"5000\",\"TXuserId\":\"6001\"}".getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
        shadowOf(getMainLooper()).idle();

        assertTrue(room.isFinishing());
    }

    @Test
    public void showsTheRoomsGiftNotice() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        V2TIMManager.asUser("admin").sendGroupCustomMessage(GIFT_NOTICE.getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void goesToRechargeFromTheGiftPanel() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"0\",\"jinbi\":\"0\",\"giftList\":[],\"guizuList\":[],\"fensiList\":[]}}");
        VideoLiveRoomAudienceActivity room = watch();
        room.findViewById(R.id.btn_gift).performClick();
        shadowOf(getMainLooper()).idle();
        View panel = room.getSupportFragmentManager().getFragments().get(room.getSupportFragmentManager().getFragments().size() - 1).getView();
        panel.findViewById(R.id.ll_chongzhi).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VideoAudience", next.getStringExtra("identity"));
    }

    @Test
    public void linksMicWhenTheAnchorAccepts() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);
        assertEquals("requestLinkMic", lastSignal(ANCHOR, ME).get("videoRoomSignal").getAsString());

        V2TIMManager.asUser(ANCHOR).sendC2CCustomMessage("{\"videoRoomSignal\":\"acceptLinkMic\",\"content\":\"\"}".getBytes(StandardCharsets.UTF_8), ME, null);
        shadowOf(getMainLooper()).idle();

        assertTrue(linkMic.isEnabled());
        TCVideoView myView = room.findViewById(R.id.video_view_link_mic_1);
        assertEquals(ME, myView.userId);
        assertEquals(View.VISIBLE, myView.getVisibility());
    }

    @Test
    public void tellsTheAnchorWhenLeavingLinkMic() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);
        V2TIMManager.asUser(ANCHOR).sendC2CCustomMessage("{\"videoRoomSignal\":\"acceptLinkMic\",\"content\":\"\"}".getBytes(StandardCharsets.UTF_8), ME, null);
        shadowOf(getMainLooper()).idle();
        linkMic.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("stopLinkMic", lastSignal(ANCHOR, ME).get("videoRoomSignal").getAsString());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    @Test
    public void staysOffMicWhenTheAnchorRefuses() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);

        V2TIMManager.asUser(ANCHOR).sendC2CCustomMessage("{\"videoRoomSignal\":\"refuseLinkMic\",\"content\":\"主播拒绝了您的连麦请求\"}".getBytes(StandardCharsets.UTF_8), ME, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(linkMic.isEnabled());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    private static Button askToLinkMic(VideoLiveRoomAudienceActivity room) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Button linkMic = room.findViewById(R.id.audience_btn_linkmic);
        linkMic.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(linkMic.isEnabled());
        return linkMic;
    }

    /** The last one-to-one custom message between the two users, as JSON. */
    static JsonObject lastSignal(String peer, String me) throws InterruptedException {
        List<V2TIMMessage> found = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitUntil(() -> !found.isEmpty());
        return JsonParser.parseString(new String(found.get(0).getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
