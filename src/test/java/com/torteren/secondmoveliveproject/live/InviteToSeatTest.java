/*
 * Covers an admin inviting a member onto an empty seat of voice room 88. The member list answers
 * one member whose IM code is 9032, the room is entered with roomrole 2, and a tap on seat 2 opens
 * a popup whose go-to-seat option starts the member list screen. Picking the member closes that
 * screen; the test then reads the attribute seat2 of group 9001 from the IM SDK to confirm it
 * holds 9032. server and room come from VoiceRoomTestBase.
 */
package com.torteren.secondmoveliveproject.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A room admin invites a member from the room's member list onto an empty seat (the caller once named FriendListActivity). */
@RunWith(RobolectricTestRunner.class)
public class InviteToSeatTest extends VoiceRoomTestBase {
    @Test
    public void anAdminSeatsAPickedMember() throws Exception {
        // Answered before the room opens so the member screen finds its one member at once.
        server.answer(BaseNetWorkAllApi.APP_getAListOfRoomMembers, "{\"code\":0,\"data\":[{\"id\":32,\"roomrole\":3,\"nick\":\"小雨\",\"tengxuncode\":\"9032\"}]}");
        room = LiveTestSupport.enterVoiceRoom(server, ",\"roomrole\":2");
        // Seat position 2 is the one the group attribute "seat2" describes.
        LiveTestSupport.tapSeat(room, 2);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_GoWheat).performClick();
        Intent pick = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomAdminAllListActivity.class.getName(), pick.getComponent().getClassName());

        RoomAdminAllListActivity members = Robolectric.buildActivity(RoomAdminAllListActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.recyview_message);
        LiveTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        LiveTestSupport.item(list, 0).findViewById(R.id.tv_baoshangmia).performClick();
        // The member screen finishes once the pick is handled, which marks the seat update as
        // sent.
        LiveTestSupport.waitUntil(members::isFinishing);

        // The member list request must carry the id 88 of the room that started the screen.
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getAListOfRoomMembers).params.get("roomid"));
        Map<String, String> seats = new HashMap<>();
        // Attributes come back through the callback; an error leaves the map empty, so the wait
        // below fails instead of passing.
        V2TIMManager.getGroupManager().getGroupAttributes("9001", Collections.singletonList("seat2"), new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> attributes) {
                seats.putAll(attributes);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        LiveTestSupport.waitUntil(() -> seats.containsKey("seat2"));
        // The attribute value doubles as the failure message, so a wrong seat shows what it held.
        assertTrue(seats.get("seat2"), seats.get("seat2").contains("9032"));
    }
}
