package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.SearchUserInfoActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.torteren.secondmoveliveproject.fragment.VideoRoomLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The ways into a voice room: a category's room list, the room search, my collected rooms. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomListTest extends VoiceRoomTestBase {

    @Test
    public void aCategorysRoomOpensTheAudienceRoom() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, "{\"code\":0,\"data\":[{\"id\":88,\"tengxuncode\":\"9001\",\"xingzhi\":1,"
                + "\"onlinenum\":12,\"nick\":\"小鹿\",\"roomname\":\"夜聊\",\"roomtypename\":\"交友\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        VideoRoomLiveFragment list = VideoRoomLiveFragment.createWithRoomType("3");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setUserVisibleHint(true); // the category's tab shows
        View room = row(list.requireView().findViewById(R.id.recy_videolive_view));

        waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(BaseNetWorkAllApi.APP_getRoomByCat)
                && "3".equals(r.params.get("value"))));
        assertEquals("夜聊", ((TextView) room.findViewById(R.id.tv_VideoRoomName)).getText().toString());
        assertEquals("12", ((TextView) room.findViewById(R.id.tv_PeoNum)).getText().toString());
        room.findViewById(R.id.rl_videoItem).performClick();
        assertRoom(host, VoiceRoomNewAudienceActivity.class, "88", "9001");
    }

    @Test
    public void searchFindsARoomAndOpensIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_updatesearchRoom, "{\"code\":0,\"data\":[{\"id\":88,\"tengxuncode\":5000,\"kbzhuangtai\":1,"
                + "\"xingzhi\":1,\"roomname\":\"我的房\",\"roomcode\":\"10088\"}]}");
        SearchUserInfoActivity search = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_sousuo)).setText("10088");
        search.findViewById(R.id.rl_right).performClick();
        View room = row(search.findViewById(R.id.recy_SearchView));

        assertEquals("10088", server.lastRequest(BaseNetWorkAllApi.APP_updatesearchRoom).params.get("sousuo"));
        assertEquals("房间ID：10088", ((TextView) room.findViewById(R.id.tv_idShow)).getText().toString());
        room.findViewById(R.id.ll_onclick).performClick();
        assertRoom(search, VoiceRoomMasterActivity.class, "88", "5000");
    }

    @Test
    public void searchRefusesAnEmptyKeyword() {
        SearchUserInfoActivity search = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        search.findViewById(R.id.rl_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_updatesearchRoom));
    }

    @Test
    public void aCollectedRoomOpensAndCanBeRemoved() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomCollection, "{\"code\":0,\"data\":[{\"roomid\":88,\"tengxuncode\":9001,\"xingzhi\":1,"
                + "\"kbzhuangtai\":1,\"roomname\":\"夜聊\",\"roomcode\":\"10088\"}]}");
        server.answer(BaseNetWorkAllApi.APP_updateRoomCollect, "{\"code\":0,\"msg\":\"ok\"}");
        MineRoomCollectActivity mine = Robolectric.buildActivity(MineRoomCollectActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyview_collect);
        View room = row(list);

        assertEquals("ID：10088", ((TextView) room.findViewById(R.id.tv_roomcode)).getText().toString());
        room.findViewById(R.id.rl_joinRoom).performClick();
        assertRoom(mine, VoiceRoomNewAudienceActivity.class, "88", "9001");

        room.findViewById(R.id.iv_remove).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_updateRoomCollect);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("2", sent.params.get("type"));
    }

    private static void assertRoom(Activity from, Class<?> screen, String roomId, String group) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(roomId, started.getStringExtra("userRoomId"));
        assertEquals(group, started.getStringExtra("tengxunCode"));
    }
}
