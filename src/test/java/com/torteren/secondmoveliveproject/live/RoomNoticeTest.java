/*
 * Drives the notice screen against a stub HTTP server and collects the room messages it posts on
 * the default EventBus. setUp starts the server and registers the test as a subscriber before any
 * screen opens, so a message posted during a click lands in roomMessages. tearDown unregisters and
 * stops the server, so the next test starts with no leftover subscriber or stub answers. Each test
 * opens the screen for room "88" and checks both the request the server saw and the messages
 * collected.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSetingGGActivity;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Room settings, notice: the notice is saved for the room, told to the room as a notice message, and an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class RoomNoticeTest {
    private ApiStubServer server;
    /**
     * Filled only by onRoomMessage; it starts empty in each test because JUnit builds a new
     * instance per test method.
     */
    private final List<RoomMessageDataBean.MessageDataBean> roomMessages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * EventBus picks this method by its annotation and parameter type, so only MessageDataBean
     * posts are recorded.
     */
    @Subscribe
    public void onRoomMessage(RoomMessageDataBean.MessageDataBean message) {
        roomMessages.add(message);
    }

    private RoomSetingGGActivity open() {
        // The "88" extra is the value later expected as the roomid request parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomSetingGGActivity.class).putExtra("userRoomId", "88");
        return Robolectric.buildActivity(RoomSetingGGActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheNoticeAndTellsTheRoom() throws Exception {
        // The answer is queued before the screen opens, so the save request finds a success reply
        // waiting.
        server.answer(BaseNetWorkAllApi.APP_gonggao, "{\"code\":0,\"msg\":\"设置成功\"}");
        RoomSetingGGActivity screen = open();

        ((EditText) screen.findViewById(R.id.edit_commit)).setText("今晚八点开唱");
        screen.findViewById(R.id.tv_exitCommit).performClick();
        // The reply is handled off the main thread, so the loop alternates draining the main
        // looper and sleeping; 250 rounds of 20 ms cap the wait near five seconds, and it stops
        // early once the screen finishes.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(screen.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_gonggao);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("今晚八点开唱", sent.params.get("gonggao"));
        // Exactly one message is expected, so a second post per save fails here.
        assertEquals(1, roomMessages.size());
        assertEquals(5, roomMessages.get(0).getMessageType());
        assertEquals("房间公告：今晚八点开唱", roomMessages.get(0).getMessage());
    }

    @Test
    public void refusesAnEmptyNotice() {
        RoomSetingGGActivity screen = open();
        screen.findViewById(R.id.tv_exitCommit).performClick();
        // One idle suffices because the empty notice is refused before any request, leaving
        // nothing to poll for.
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_gonggao));
        assertFalse(screen.isFinishing());
    }
}
