package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Entry effects in the video room: each user who enters with one gets the JoinRoomView line, one after another. */
@RunWith(RobolectricTestRunner.class)
public class RoomEntryEffectTest {
    private static final String ANCHOR = "6001";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.enableClicks();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", "5000");
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1);
        V2TIMManager.getInstance().login("5000", "sig", null);
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"" + ANCHOR
                + "\",\"onlinenum\":3,\"iscollect\":2,\"defaultzuoqi\":\"\"}}");
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    /** The notice the entering user's room sends when its entry effect (intoroomstate 1) is on. */
    private static void enters(String user, String nick) {
        String notice = "{\"messageType\":3,\"message\":\"加入直播间\",\"name\":\"" + nick + "\",\"TXuserId\":\"" + user + "\"}";
        V2TIMManager.asUser(user).sendGroupCustomMessage(notice.getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
    }

    @Test
    public void entriesShowOneAfterAnother() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", ANCHOR);
        VideoLiveRoomAudienceActivity room = Robolectric.buildActivity(VideoLiveRoomAudienceActivity.class, intent).setup().get();
        waitUntil(() -> "夜听".equals(((TextView) room.findViewById(R.id.tv_room_Name)).getText().toString()), 5);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        ViewGroup joinLayer = room.findViewById(R.id.rl_joinRoom);
        TextView line = room.getJoinRoomiaoPingViewNew().findViewById(R.id.tv_userJoin);

        enters("7001", "小雨");
        enters("7002", "阿杰");
        waitUntil(() -> joinLayer.getChildCount() == 1, 5);
        assertEquals("小雨加入直播间", line.getText().toString());

        // The task queue holds each entry for its 6 s span (on the loop thread's clock), then shows the next.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil(() -> "阿杰加入直播间".equals(line.getText().toString()), 9);
        assertEquals(1, joinLayer.getChildCount());
    }

    private static void waitUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
