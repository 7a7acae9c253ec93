package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.lastSignal;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.say;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.signal;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomInfo;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.anchor.AnchorPKSelectView;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The video room's host, opened as CreationRoomActivity opens it: the room goes live, an audience member's link-mic request is accepted or refused. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomHostTest {
    private static final String HOST = "6001";
    private static final String VIEWER = "5000";
    private static final String HELLO = "{\"messageType\":1,\"message\":\"主播好\",\"name\":\"小雨\",\"TXuserId\":\"5000\"}";
    private ApiStubServer server;
    private VideoLiveRoomMasterActivity room;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.videoRoom(HOST, ",\"roomnotice\":\"欢迎\",\"onlinenum\":1,\"lastroomtxcode\":" + HOST);
        room = LiveTestSupport.openVideoRoom(VideoLiveRoomMasterActivity.class);
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        LiveTestSupport.stopVideoRoom(server);
    }

    @Test
    public void goesLiveAndHearsTheRoom() {
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail).params.get("roomid"));
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        say(VIEWER, HOST, HELLO);

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void showsTheRoomsGiftNotice() {
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        say("admin", HOST, VideoRoomTest.GIFT_NOTICE);

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void tellsTheRoomANewNotice() throws Exception {
        RoomMessageDataBean.MessageDataBean notice = new RoomMessageDataBean.MessageDataBean();
        notice.setMessageType(5);
        notice.setMessage("房间公告：今晚八点开播");
        EventBus.getDefault().post(notice);
        shadowOf(getMainLooper()).idle();

        RoomMessageDataBean.MessageDataBean told = lastRoomMessage();
        assertEquals(5, told.getMessageType());
        assertEquals("房间公告：今晚八点开播", told.getMessage());
        room.findViewById(R.id.ll_roomGongG).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow shown = (PopupWindow) field("announcementPopup");
        assertTrue(shown.isShowing());
        assertEquals("房间公告：今晚八点开播", ((TextView) shown.getContentView().findViewById(R.id.tv_RoomGonggao)).getText().toString());
    }

    @Test
    public void acceptsALinkMicRequest() throws Exception {
        AlertDialog ask = linkMicRequest();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("acceptLinkMic", lastSignal(VIEWER).get("videoRoomSignal").getAsString());
        assertEquals(VIEWER, ((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    @Test
    public void freesTheSlotWhenTheViewerLeavesLinkMic() throws Exception {
        linkMicRequest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        signal(VIEWER, HOST, "stopLinkMic", "");

        TCVideoView slot = room.findViewById(R.id.video_view_link_mic_1);
        assertNull(slot.userId);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void refusesALinkMicRequest() throws Exception {
        AlertDialog ask = linkMicRequest();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("refuseLinkMic", lastSignal(VIEWER).get("videoRoomSignal").getAsString());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    @Test
    public void toastsWhenTheOtherHostRefusesPk() throws Exception {
        RoomInfo other = new RoomInfo();
        other.roomId = "99";
        other.ownerId = "6002";
        other.ownerName = "小林";
        Field pick = AnchorPKSelectView.class.getDeclaredField("listener");
        pick.setAccessible(true);
        ((AnchorPKSelectView.PkSelectListener) pick.get(field("mViewPKAnchorList"))).onPkSelected(other);
        shadowOf(getMainLooper()).idle();
        assertEquals("requestPk", lastSignal("6002").get("videoRoomSignal").getAsString());
        signal("6002", HOST, "refusePk", "主播拒绝了PK");

        assertTrue(ShadowToast.showedCustomToast("小林 拒绝了您的请求", android.R.id.message));
    }

    @Test
    public void mutesFromTheUserCard() throws Exception {
        View card = openUserCard(1);
        card.findViewById(R.id.tv_JinYanMessage).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan) != null);

        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan).params.get("jyuserid"));
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_roomjinyan).params.get("roomid"));
        RoomMessageDataBean.MessageDataBean told = lastRoomMessage();
        assertEquals(15, told.getMessageType());
        assertEquals("77", told.getMessage());
        assertEquals("1", told.getMaiId());
    }

    @Test
    public void kicksFromTheUserCard() throws Exception {
        View card = openUserCard(1);
        card.findViewById(R.id.tv_tichuRoom).performClick();
        shadowOf(getMainLooper()).idle();

        RoomMessageDataBean.MessageDataBean told = lastRoomMessage();
        assertEquals(7, told.getMessageType());
        assertEquals(VIEWER, told.getMessage());
    }

    @Test
    public void followsFromTheUserCard() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"ok\"}");
        View card = openUserCard(1);
        TextView follow = card.findViewById(R.id.tv_ISguanzhu);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> "取消关注".equals(follow.getText().toString()));

        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        assertEquals("粉丝：11 · 关注：3", ((TextView) card.findViewById(R.id.tv_guanzhuAndFans)).getText().toString());
    }

    /** Back from settings starts the room's screen, a single instance: Android hands the running room the intent, no second room without extras. */
    @Test
    public void comesBackFromSettingsIntoTheSameRoom() throws Exception {
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, fromMoreMenu(R.id.tv_RoomSetting)).setup().get();
        settings.findViewById(R.id.rl_back).performClick();
        Intent back = shadowOf(settings).getNextStartedActivity();

        assertEquals(VideoLiveRoomMasterActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_INSTANCE, room.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertFalse(room.isFinishing());
    }

    /** Minimised, the room shows its cover on MainActivity, which reopens it; leaving the room hides it. */
    @Test
    public void reopensTheMinimisedRoomFromMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), fromMoreMenu(R.id.tv_zuixiaohua).getComponent().getClassName());
        View small = main.findViewById(R.id.iv_room_float);
        assertEquals(View.VISIBLE, small.getVisibility());
        small.performClick();
        Intent back = shadowOf(main).getNextStartedActivity();

        assertEquals(VideoLiveRoomMasterActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("88", back.getStringExtra("userRoomId"));
        assertEquals(HOST, back.getStringExtra("tengxunCode"));
        fromMoreMenu(R.id.tv_exitRoom);
        assertEquals(View.GONE, small.getVisibility());
        EventBus.getDefault().unregister(main);
    }

    /** Taps an item of the room's more menu; the screen it started. */
    private Intent fromMoreMenu(int item) {
        room.findViewById(R.id.rl_rommRightMore).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(room).getNextStartedActivity();
    }

    /** The viewer says something; the host taps the line and gets the viewer's card. */
    private View openUserCard(int kickOut) throws Exception {
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"nick\":\"小雨\",\"sex\":2,\"tengxuncode\":" + VIEWER
                + ",\"fansnumall\":10,\"guanzhu\":3,\"guanzhuState\":2,\"isjinyan\":2,\"kickOut\":" + kickOut + "}}");
        say(VIEWER, HOST, HELLO);
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        LiveTestSupport.item(chat, chat.getAdapter().getItemCount() - 1).findViewById(R.id.ll_AgreeClick).performClick();
        waitUntil(() -> userCard() != null && userCard().isShowing());
        assertEquals(VIEWER, server.lastRequest(BaseNetWorkAllApi.APP_txCodelookTinfo).params.get("txcode"));
        View card = userCard().getContentView();
        assertEquals("小雨", ((TextView) card.findViewById(R.id.tv_UserName)).getText().toString());
        return card;
    }

    private PopupWindow userCard() {
        return (PopupWindow) field("userSettingPopup");
    }

    private Object field(String name) {
        try {
            Field popup = VideoLiveRoomMasterActivity.class.getDeclaredField(name);
            popup.setAccessible(true);
            return popup.get(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RoomMessageDataBean.MessageDataBean lastRoomMessage() throws Exception {
        return new Gson().fromJson(LiveTestSupport.lastCustom(true, HOST), RoomMessageDataBean.MessageDataBean.class);
    }

    /** The request as the audience's engine sends it (see VideoRoomTest). */
    private AlertDialog linkMicRequest() {
        signal(VIEWER, HOST, "requestLinkMic", "5000请求连麦");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask != null && ask.isShowing());
        return ask;
    }
}
