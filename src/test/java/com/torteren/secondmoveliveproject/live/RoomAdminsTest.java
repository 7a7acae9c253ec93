/*
 * Walks the room admin screens for room 88 against a stub server. The admin list loads one admin,
 * 31, and that row's button sends a removal. The header's right button then starts the all-members
 * screen with identity setAdmin; the test builds that screen from the intent and uses it to make
 * member 32 an admin. Each step waits until its request reaches the server before checking the
 * roomid and userid parameters.
 */
package com.torteren.secondmoveliveproject.live;

import static com.torteren.secondmoveliveproject.live.LiveTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdminAllListActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomAdministratorListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Room admins, from the room settings: an admin is removed; from the room's members another is made admin. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void removesAnAdminAndAddsAMember() throws Exception {
        // All four endpoints are answered up front, because both screens run within one test.
        server.answer(BaseNetWorkAllApi.APP_getTheListOfRoomManagers, "{\"code\":0,\"data\":[{\"adminuserid\":31,\"adminnick\":\"阿木\",\"adminsex\":1}]}");
        server.answer(BaseNetWorkAllApi.APP_removeRoomManager, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_getAListOfRoomMembers, "{\"code\":0,\"data\":[{\"id\":32,\"roomrole\":3,\"nick\":\"小雨\",\"tengxuncode\":\"9032\"}]}");
        server.answer(BaseNetWorkAllApi.APP_addRoomAdministrator, "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomAdministratorListActivity.class).putExtra("userRoomId", "88");
        RoomAdministratorListActivity admins = Robolectric.buildActivity(RoomAdministratorListActivity.class, intent).setup().get();
        RecyclerView adminList = admins.findViewById(R.id.recyview_message);
        // On the admin list, tv_setAdmin sends a removal, while the same id on the members screen
        // sends an add.
        row(adminList).findViewById(R.id.tv_setAdmin).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_removeRoomManager) != null);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_removeRoomManager).params.get("roomid"));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_removeRoomManager).params.get("userid"));

        admins.findViewById(R.id.rl_right).performClick();
        // Robolectric records the started intent without launching it, so the test builds the next
        // activity from that intent and its extras carry over.
        Intent all = shadowOf(admins).getNextStartedActivity();
        assertEquals("setAdmin", all.getStringExtra("identity"));
        RoomAdminAllListActivity members = Robolectric.buildActivity(RoomAdminAllListActivity.class, all).setup().get();
        RecyclerView memberList = members.findViewById(R.id.recyview_message);
        row(memberList).findViewById(R.id.tv_setAdmin).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_addRoomAdministrator) != null);
        // roomid 88 on the members request shows that the room id was passed on through the intent
        // from the admin screen.
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getAListOfRoomMembers).params.get("roomid"));
        assertEquals("32", server.lastRequest(BaseNetWorkAllApi.APP_addRoomAdministrator).params.get("userid"));
    }
}
