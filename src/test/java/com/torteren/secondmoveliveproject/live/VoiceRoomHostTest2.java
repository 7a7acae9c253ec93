package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's voice room: its more menu opens the room settings (rename sent; back returns to the room), and minimises the room back to the main screen with the room kept; a seat its guest leaves shows empty. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomHostTest2 {
    private ApiStubServer server;
    private VoiceRoomMasterActivity room;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        server.answer(BaseNetWorkAllApi.APP_uproomname, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_getRoomAllCat, "{\"code\":0,\"data\":{\"list\":[{\"id\":4,\"name\":\"交友\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_uproomtype, "{\"code\":0,\"msg\":\"ok\"}");
        room = LiveTestSupport.openHostRoom("5000");
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(room)) EventBus.getDefault().unregister(room);
        server.stop();
    }

    @Test
    public void theMoreMenuOpensRoomSettingsWhichRenamesTheRoom() throws Exception {
        PopupWindow menu = openMore();
        menu.getContentView().findViewById(R.id.tv_RoomSetting).performClick();
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("userRoomId"));

        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, opened).setup().get();
        EditText title = settings.findViewById(R.id.et_room_tilte);
        LiveTestSupport.waitUntil(() -> "夜聊".equals(title.getText().toString()));
        title.setText("晨聊");
        settings.findViewById(R.id.rl_right).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_uproomname) != null);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_uproomname).params.get("roomid"));
        assertEquals("晨聊", server.lastRequest(BaseNetWorkAllApi.APP_uproomname).params.get("roomname"));

        RecyclerView types = settings.findViewById(R.id.recy_room_type);
        LiveTestSupport.waitUntil(() -> types.getAdapter().getItemCount() == 1);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 2000);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_typeItem).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_uproomtype) != null);
        assertEquals("4", server.lastRequest(BaseNetWorkAllApi.APP_uproomtype).params.get("typeid"));
    }

    /** Settings opened from the more menu know the host, so their back starts the host's room (its single instance). */
    @Test
    public void backFromRoomSettingsStartsTheRoom() {
        openMore().getContentView().findViewById(R.id.tv_RoomSetting).performClick();
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rl_back).performClick();
        assertEquals(VoiceRoomMasterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anEmptyRoomNameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity.class).putExtra("userRoomId", "88");
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        ((EditText) settings.findViewById(R.id.et_room_tilte)).setText("");
        settings.findViewById(R.id.rl_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_uproomname));
    }

    @Test
    public void minimisingKeepsTheRoomAndGoesToTheMainScreen() {
        Minimised heard = new Minimised();
        EventBus.getDefault().register(heard);
        openMore().getContentView().findViewById(R.id.tv_zuixiaohua).performClick();
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(heard);

        assertEquals(MainActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertFalse(room.isFinishing());
        assertTrue(heard.event.getAnchor() && heard.event.getCloseRoomFloat());
        assertEquals("88", heard.event.getUserRoomId());
        assertEquals("5000", heard.event.getTengxunCode());
        BaseAppLication.destoryActivity("VoiceMasterRoom"); // the kept room is closed from elsewhere by its key
        assertTrue(room.isFinishing());
    }

    /** A guest (IM user 9077 "小雨") leaves seat 2: the seat shows empty again, without the guest's name or speaking animation. */
    @Test
    public void aSeatLeftByItsGuestShowsEmpty() throws Exception {
        LiveTestSupport.waitUntil(room.findViewById(R.id.btn_mic)::isEnabled); // the host is on seat 0
        V2TIMUserFullInfo nick = new V2TIMUserFullInfo();
        nick.setNickname("小雨");
        V2TIMManager.asUser("9077").setSelfInfo(nick, null);
        SeatAttribute guest = new SeatAttribute();
        guest.status = 1;
        guest.user = "9077";
        V2TIMManager.getGroupManager().setGroupAttributes("5000", AttributeMapper.toAttributeMap(2, guest), null);
        RecyclerView seats = room.findViewById(R.id.recy_SeatView);
        LiveTestSupport.waitUntil(() -> "小雨".equals(((TextView) LiveTestSupport.item(seats, 2).findViewById(R.id.tv_UserName)).getText().toString()));
        V2TIMManager.getGroupManager().setGroupAttributes("5000", AttributeMapper.toAttributeMap(2, new SeatAttribute()), null);
        shadowOf(getMainLooper()).idle();
        View seat = LiveTestSupport.item(seats, 2);
        assertEquals("", ((TextView) seat.findViewById(R.id.tv_UserName)).getText().toString());
        assertNull(((ImageView) seat.findViewById(R.id.iv_AllBlowUp)).getDrawable());
    }

    public static class Minimised {
        RoomMinimalityEvent event;

        @Subscribe
        public void onEvent(RoomMinimalityEvent event) {
            this.event = event;
        }
    }

    private PopupWindow openMore() {
        room.findViewById(R.id.rl_rommRightMore).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
