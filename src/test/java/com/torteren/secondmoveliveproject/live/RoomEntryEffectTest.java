/*
 * Checks that entry notices in the video room are shown one at a time. setUp opens a stubbed video
 * room for user 5000, and enters sends a group custom message from another IM user to the anchor's
 * group. The test sends two entries back to back and expects only the first line to show. It then
 * advances the main looper clock by six seconds and expects the second line in the same single
 * view.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.RobolectricTestRunner;

/** Entry effects in the video room: each user who enters with one gets the JoinRoomView line, one after another. */
@RunWith(RobolectricTestRunner.class)
public class RoomEntryEffectTest {
    /**
     * The anchor's id also serves as the group id that entry notices are sent to.
     */
    private static final String ANCHOR = "6001";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.videoRoom("5000", ",\"onlinenum\":3,\"iscollect\":2");
    }

    @After
    public void tearDown() {
        LiveTestSupport.stopVideoRoom(server);
    }

    /** The notice the entering user's room sends when its entry effect (intoroomstate 1) is on. */
    private static void enters(String user, String nick) {
        // nick and user are concatenated without escaping, so they must not contain quotes. The
        // room shows name followed by message, for example 小雨 then 加入直播间.
        String notice = "{\"messageType\":3,\"message\":\"加入直播间\",\"name\":\"" + nick + "\",\"TXuserId\":\"" + user + "\"}";
        V2TIMManager.asUser(user).sendGroupCustomMessage(notice.getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
    }

    @Test
    public void entriesShowOneAfterAnother() throws Exception {
        VideoLiveRoomAudienceActivity room = VideoRoomTest.watch();
        ViewGroup joinLayer = room.findViewById(R.id.rl_joinRoom);
        TextView line = room.getJoinRoomiaoPingViewNew().findViewById(R.id.tv_userJoin);

        enters("7001", "小雨");
        enters("7002", "阿杰");
        // A single child in rl_joinRoom means the second entry is queued rather than stacked.
        waitUntil(() -> joinLayer.getChildCount() == 1, 5);
        assertEquals("小雨加入直播间", line.getText().toString());

        // The task queue holds each entry for its 6 s span (on the loop thread's clock), then shows the next.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil(() -> "阿杰加入直播间".equals(line.getText().toString()), 9);
        // Still one child, so the second line replaced the first instead of adding a view.
        assertEquals(1, joinLayer.getChildCount());
    }

    /**
     * A wait with its own timeout in seconds: each second gives 50 rounds of idling plus a 20 ms
     * sleep, so 5 allows about 250 rounds. The final assertion makes a timeout fail the test.
     */
    private static void waitUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
