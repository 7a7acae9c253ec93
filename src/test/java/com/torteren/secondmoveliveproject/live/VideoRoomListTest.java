/*
 * Robolectric tests that put RoomLiveTypeFragment into a bare FragmentActivity and feed it canned
 * replies from the stub server that LiveTestSupport.signIn returns. Each test sets the answer for
 * APP_getRoomByCat first, then adds the fragment with a "RoomType" argument and polls until the
 * list adapter holds the stubbed room. The first test follows one room's fields from the reply
 * into the row's text and on into the extras of the audience-room intent that a tap starts. The
 * second test makes the load-more request fail twice, once with a service error code and once with
 * an HTTP error, and then checks that the next successful pull still asks for page 2. Each test
 * assigns the shared server field, and tearDown stops it.
 */
package com.torteren.secondmoveliveproject.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.fragment.RoomLiveTypeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A category's video room list (RoomLiveTypeFragment; no tab in the sources hosts it) opens another user's room as audience. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomListTest {
    private ApiStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategorysVideoRoomOpensTheAudienceRoom() throws Exception {
        // The server returned here is the one that tearDown stops, so it has to be assigned before
        // anything else in the test can fail.
        server = LiveTestSupport.signIn();
        // A single room: id 66 becomes the "userRoomId" extra, tengxuncode "9066" becomes
        // "tengxunCode", onlinenum 8 is shown as "8人", and roomname fills tv_VideoRoomName.
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, "{\"code\":0,\"data\":[{\"id\":66,\"tengxuncode\":\"9066\",\"onlinenum\":8,"
                + "\"nick\":\"小鹿\",\"roomname\":\"晚安\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views inflate under
        // AppTheme.
        host.setTheme(R.style.AppTheme);
        RoomLiveTypeFragment list = new RoomLiveTypeFragment();
        Bundle args = new Bundle();
        // The category the list asks for: this "5" must come back as the request's catid
        // parameter.
        args.putString("RoomType", "5");
        list.setArguments(args);
        // commitNow runs the transaction synchronously, so requireView on the next line already
        // has the inflated view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rooms = list.requireView().findViewById(R.id.recy_videolive);
        // The load finishes asynchronously, so the test polls rather than asserting right away.
        LiveTestSupport.waitUntil(() -> rooms.getAdapter().getItemCount() == 1);

        assertEquals("5", server.lastRequest(BaseNetWorkAllApi.APP_getRoomByCat).params.get("catid"));
        View room = LiveTestSupport.item(rooms, 0);
        assertEquals("晚安", ((TextView) room.findViewById(R.id.tv_VideoRoomName)).getText().toString());
        assertEquals("8人", ((TextView) room.findViewById(R.id.tv_peopleNum)).getText().toString());
        // The tap goes to ll_videoItem, the row's clickable container, not to the row root.
        room.findViewById(R.id.ll_videoItem).performClick();
        // The shadow records started intents instead of launching them; this call takes the most
        // recent one.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoLiveRoomAudienceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("66", started.getStringExtra("userRoomId"));
        assertEquals("9066", started.getStringExtra("tengxunCode"));
    }

    /** The user drags the list up past its end. */
    private static void pullUp(SmartRefreshLayout layout) {
        // One gesture at x=500: down at y=2000, a move to y=1000 after 10 ms, and a release at
        // y=800 after 20 ms, an upward drag of 1200 px sent as a complete DOWN/MOVE/UP sequence.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        server = LiveTestSupport.signIn();
        // The same one-room reply serves both the first page and the final successful retry, which
        // is why the count reaches exactly 2.
        String room = "{\"code\":0,\"data\":[{\"id\":66,\"tengxuncode\":\"9066\",\"onlinenum\":8,\"nick\":\"小鹿\",\"roomname\":\"晚安\"}]}";
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, room);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        RoomLiveTypeFragment list = new RoomLiveTypeFragment();
        Bundle args = new Bundle();
        args.putString("RoomType", "5");
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rooms = list.requireView().findViewById(R.id.recy_videolive);
        LiveTestSupport.waitUntil(() -> rooms.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = list.requireView().findViewById(R.id.refresh);

        // code 1 is a failure reported inside a normal reply; the test waits for its msg to appear
        // as a toast.
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, "{\"code\":1,\"msg\":\"稍后再试\"}");
        pullUp(refresh);
        LiveTestSupport.waitUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // An HTTP 500 instead, a transport failure, which is expected to show the state_error text
        // rather than a toast.
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, 500, "down");
        pullUp(refresh);
        // The state text is read as the first child of state_layout.
        TextView state = (TextView) ((ViewGroup) list.requireView().findViewById(R.id.state_layout)).getChildAt(0);
        LiveTestSupport.waitUntil(() -> host.getString(R.string.state_error).contentEquals(state.getText()));
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, room);
        pullUp(refresh);
        // Trace: page 1 loads at start, two pulls fail, and the third pull succeeds, giving 1 + 1
        // = 2 rows. A pageno of "2" shows that neither failure moved the page counter on.
        LiveTestSupport.waitUntil(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_getRoomByCat).params.get("pageno"));
    }
}
