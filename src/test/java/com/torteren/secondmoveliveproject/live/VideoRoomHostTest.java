package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The video room's host, opened as CreationRoomActivity opens it: the room goes live, an audience member's link-mic request is accepted or refused. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomHostTest {
    private static final String HOST = "6001";
    private static final String VIEWER = "5000";
    private ApiStubServer server;
    private VideoLiveRoomMasterActivity room;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.enableClicks();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", HOST);
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1);
        V2TIMManager.getInstance().login(HOST, "sig", null);
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"" + HOST
                + "\",\"roomnotice\":\"欢迎\",\"onlinenum\":1,\"lastroomtxcode\":" + HOST + ",\"defaultzuoqi\":\"\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomMasterActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", HOST);
        room = Robolectric.buildActivity(VideoLiveRoomMasterActivity.class, intent).setup().get();
        waitUntil(() -> "夜听".equals(((TextView) room.findViewById(R.id.tv_room_Name)).getText().toString()));
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    @Test
    public void goesLiveAndHearsTheRoom() {
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail).params.get("roomid"));
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        V2TIMManager.asUser(VIEWER).sendGroupCustomMessage(
                "{\"messageType\":1,\"message\":\"主播好\",\"name\":\"小雨\",\"TXuserId\":\"5000\"}".getBytes(StandardCharsets.UTF_8), HOST, 0, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void acceptsALinkMicRequest() throws Exception {
        AlertDialog ask = linkMicRequest();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("acceptLinkMic", VideoRoomTest.lastSignal(VIEWER, HOST).get("videoRoomSignal").getAsString());
        assertEquals(VIEWER, ((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    @Test
    public void refusesALinkMicRequest() throws Exception {
        AlertDialog ask = linkMicRequest();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("refuseLinkMic", VideoRoomTest.lastSignal(VIEWER, HOST).get("videoRoomSignal").getAsString());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    /** The request as the audience's engine sends it (see VideoRoomTest). */
    private AlertDialog linkMicRequest() {
        V2TIMManager.asUser(VIEWER).sendC2CCustomMessage("{\"videoRoomSignal\":\"requestLinkMic\",\"content\":\"5000请求连麦\"}"
                .getBytes(StandardCharsets.UTF_8), HOST, null);
        shadowOf(getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask != null && ask.isShowing());
        return ask;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
