/*
 * Tests the room 88 muted-user and blacklist screens against a stub server. Each test answers a
 * list endpoint and an action endpoint, opens the screen, and checks that the list request carries
 * roomid 88. It then taps a row's button and waits for the adapter to empty before reading the
 * action request's parameters. open records the activity so that tearDown can unregister it from
 * the default EventBus, a process-wide bus whose subscribers stay registered until removed.
 */
package com.torteren.secondmoveliveproject.live;

import static com.torteren.secondmoveliveproject.live.LiveTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.videolive.BannedManagementActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomBlackListLHActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Room moderation from the room settings: the room's muted users are unmuted, its blacklisted users taken off the list. */
@RunWith(RobolectricTestRunner.class)
public class RoomModerationTest {
    /**
     * One user, 31, shared by the muted test and the blacklist test.
     */
    private static final String USERS = "{\"code\":0,\"data\":[{\"userid\":31,\"nick\":\"阿木\",\"sex\":1,\"qianming\":\"hi\"}]}";
    private ApiStubServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (screen != null && EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        server.stop();
    }

    /**
     * Builds the activity with room id 88 in the userRoomId extra and stores it as screen for
     * tearDown, so the last screen opened is the one cleaned up.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("userRoomId", "88");
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        screen = opened;
        return opened;
    }

    @Test
    public void unmutesAMutedUser() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_croomlist, USERS);
        server.answer(BaseNetWorkAllApi.APP_canceljinyan, "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        BannedManagementActivity banned = open(BannedManagementActivity.class);
        RecyclerView list = banned.findViewById(R.id.recyview_blackList);
        View row = row(list);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_croomlist).params.get("roomid"));
        assertEquals("阿木", ((TextView) row.findViewById(R.id.tv_text_account)).getText().toString());

        row.findViewById(R.id.tv_jiejin).performClick();
        // An empty adapter means the row was dropped after the unmute reply, so the request is
        // read only after that.
        LiveTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_canceljinyan);
        assertEquals("88", sent.params.get("roomid"));
        // The muted user's id is sent as jyuserid.
        assertEquals("31", sent.params.get("jyuserid"));
    }

    @Test
    public void unmutesTwoUsersTappedOneAfterTheOther() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_croomlist, "{\"code\":0,\"data\":[{\"userid\":31,\"nick\":\"阿木\",\"sex\":1},{\"userid\":32,\"nick\":\"小雨\",\"sex\":2}]}");
        server.answer(BaseNetWorkAllApi.APP_canceljinyan, "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        BannedManagementActivity banned = open(BannedManagementActivity.class);
        RecyclerView list = banned.findViewById(R.id.recyview_blackList);
        LiveTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The second row's view is taken before the first row is removed, so the later tap goes to
        // the view that showed user 32.
        View second = LiveTestSupport.item(list, 1);

        LiveTestSupport.item(list, 0).findViewById(R.id.tv_jiejin).performClick();
        while (server.lastRequest(BaseNetWorkAllApi.APP_canceljinyan) == null) Thread.sleep(10);
        Thread.sleep(300); // the first reply waits on the main looper while the second row is tapped
        // Tapping the second row while the first removal is still pending checks that the tap uses
        // that row's own user, 32, and not a shifted position.
        second.findViewById(R.id.tv_jiejin).performClick();
        // Both rows gone means both replies were applied.
        LiveTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("32", server.lastRequest(BaseNetWorkAllApi.APP_canceljinyan).params.get("jyuserid"));
    }

    @Test
    public void takesAUserOffTheBlacklist() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_roomlist, USERS);
        server.answer(BaseNetWorkAllApi.APP_qxroomlahei, "{\"code\":0,\"msg\":\"ok\"}");
        RoomBlackListLHActivity black = open(RoomBlackListLHActivity.class);
        RecyclerView list = black.findViewById(R.id.recyview_blackList);
        View row = row(list);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_roomlist).params.get("roomid"));

        row.findViewById(R.id.tv_yichu).performClick();
        LiveTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_qxroomlahei);
        assertEquals("88", sent.params.get("roomid"));
        // The blacklisted user's id is sent as lhuserid, whereas unmuting uses jyuserid.
        assertEquals("31", sent.params.get("lhuserid"));
    }
}
