/*
 * Drives the three ways into a room through the real screens under Robolectric, with each backend
 * call answered by the ApiStubServer that VoiceRoomTestBase starts. Each test first registers
 * canned JSON for the endpoints a screen will call, then builds the screen and waits for its lists
 * to fill. It checks the parameters the screen sent, then taps a row. assertRoom reads the Intent
 * each tap started and checks its target class and the two room extras. Because it takes that
 * intent off Robolectric's queue, each tap must be followed by its own check.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.item;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.SearchUserInfoActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineRoomCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The ways into a room: a category's page on the home tab (voice and video rooms), the room search, my collected rooms. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomListTest extends VoiceRoomTestBase {

    @Test
    public void aHomeCategoryPageOpensItsVoiceAndVideoRoomsAsAudience() throws Exception {
        // The category list carries one entry, id 3, so the home tab strip is expected to grow to
        // three tabs with this category as the third.
        server.answer(BaseNetWorkAllApi.APP_getRoomAllCat, "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"交友\"}]}}");
        // Two rooms in the category: room 88 with xingzhi 1 and room 66 with xingzhi 2. The test
        // expects the first to open the voice audience screen and the second the video audience
        // screen.
        server.answer(BaseNetWorkAllApi.APP_getRoomByCat, "{\"code\":0,\"data\":[{\"id\":88,\"tengxuncode\":\"9001\",\"xingzhi\":1,"
                + "\"onlinenum\":12,\"roomname\":\"夜聊\"},{\"id\":66,\"tengxuncode\":\"9066\",\"xingzhi\":2,\"roomname\":\"晚安\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_layout_friend);
        // Categories arrive asynchronously, so poll until the loaded category's tab has been added
        // after the two tabs already present.
        waitUntil(() -> tabs.getChildCount() == 3);
        assertEquals("交友", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        ViewPager pages = main.findViewById(R.id.vp_friend);
        // instantiateItem on the pager's adapter hands back the fragment for page 2, the page of
        // the clicked tab. requireView throws if that fragment has no view yet, so this relies on
        // the click having brought the page up.
        RecyclerView rooms = ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).requireView().findViewById(R.id.recy_videolive_view);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 2);

        // The category's id 3 is what the page sends as value when it asks for its rooms.
        assertEquals("3", server.lastRequest(BaseNetWorkAllApi.APP_getRoomByCat).params.get("value"));
        assertEquals("夜聊", ((TextView) item(rooms, 0).findViewById(R.id.tv_VideoRoomName)).getText().toString());
        // Each row tap starts a room screen, and assertRoom consumes that intent before the next
        // tap so the two checks see their own screens.
        item(rooms, 0).findViewById(R.id.rl_videoItem).performClick();
        assertRoom(main, VoiceRoomNewAudienceActivity.class, "88", "9001");
        item(rooms, 1).findViewById(R.id.rl_videoItem).performClick();
        assertRoom(main, VideoLiveRoomAudienceActivity.class, "66", "9066");
    }

    @Test
    public void searchFindsARoomAndOpensIt() throws Exception {
        // Here tengxuncode comes back as a number, yet the started screen is expected to carry it
        // as the string "5000".
        server.answer(BaseNetWorkAllApi.APP_updatesearchRoom, "{\"code\":0,\"data\":[{\"id\":88,\"tengxuncode\":5000,\"kbzhuangtai\":1,"
                + "\"xingzhi\":1,\"roomname\":\"我的房\",\"roomcode\":\"10088\"}]}");
        SearchUserInfoActivity search = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_sousuo)).setText("10088");
        search.findViewById(R.id.rl_right).performClick();
        View room = row(search.findViewById(R.id.recy_SearchView));

        // The typed keyword goes out as sousuo, and the row's ID label is built from roomcode, not
        // from id.
        assertEquals("10088", server.lastRequest(BaseNetWorkAllApi.APP_updatesearchRoom).params.get("sousuo"));
        assertEquals("房间ID：10088", ((TextView) room.findViewById(R.id.tv_idShow)).getText().toString());
        room.findViewById(R.id.ll_onclick).performClick();
        // Unlike the home page and the collection, this search result is expected to open the host
        // screen.
        assertRoom(search, VoiceRoomMasterActivity.class, "88", "5000");
    }

    @Test
    public void searchRefusesAnEmptyKeyword() {
        SearchUserInfoActivity search = Robolectric.buildActivity(SearchUserInfoActivity.class).setup().get();
        search.findViewById(R.id.rl_right).performClick();
        // Drain queued main-thread work so that any request the tap might start would already be
        // recorded before checking that none was.
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_updatesearchRoom));
    }

    @Test
    public void aCollectedRoomOpensAndCanBeRemoved() throws Exception {
        // The collection names the room by roomid rather than id, and 88 is still what the started
        // room screen receives.
        server.answer(BaseNetWorkAllApi.APP_getRoomCollection, "{\"code\":0,\"data\":[{\"roomid\":88,\"tengxuncode\":9001,\"xingzhi\":1,"
                + "\"kbzhuangtai\":1,\"roomname\":\"夜聊\",\"roomcode\":\"10088\"}]}");
        // The removal is answered with code 0, which the list is expected to take as success and
        // drop the row.
        server.answer(BaseNetWorkAllApi.APP_updateRoomCollect, "{\"code\":0,\"msg\":\"ok\"}");
        MineRoomCollectActivity mine = Robolectric.buildActivity(MineRoomCollectActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyview_collect);
        View room = row(list);

        assertEquals("ID：10088", ((TextView) room.findViewById(R.id.tv_roomcode)).getText().toString());
        room.findViewById(R.id.rl_joinRoom).performClick();
        assertRoom(mine, VoiceRoomNewAudienceActivity.class, "88", "9001");

        // Removing posts type 2 for room 88, whereas collecting from inside the room posts type 1.
        room.findViewById(R.id.iv_remove).performClick();
        // The row disappears only after the response is handled, so poll until the adapter is
        // empty.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_updateRoomCollect);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("2", sent.params.get("type"));
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so successive calls
     * check screens in the order they were started. If nothing was started it returns null and the
     * dereference fails the test.
     */
    private static void assertRoom(Activity from, Class<?> screen, String roomId, String group) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(roomId, started.getStringExtra("userRoomId"));
        assertEquals(group, started.getStringExtra("tengxunCode"));
    }
}
