/*
 * Robolectric tests for VideoLiveRoomAudienceActivity joined as the audience member ME in the room
 * of ANCHOR. setUp builds the stubbed video room with extra room-detail fields, and watch() opens
 * the activity and advances the main looper past entry. Tests then push IM group messages with
 * say, or exchange link-mic signals with the anchor through signal and lastSignal, and check the
 * chat list, views, started intents and popups. The user-card tests send a fresh chat line from
 * viewer 9077 for each action and tap it, so every action is performed on a newly opened card.
 * tearDown passes the server to stopVideoRoom.
 */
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

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.video.TCVideoView;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The video room: an audience member watches the anchor's stream with the intent the room list builds. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {
    /**
     * ANCHOR is the group and sender for the anchor's messages and matches shouliUser in
     * GIFT_NOTICE. ME is the viewer: the kick message names "5000", and acceptLinkMic puts ME on
     * the link-mic view.
     */
    private static final String ANCHOR = "6001";
    private static final String ME = "5000";
    /** The room's gift notice as the service posts it into the room's group. */
    static final String GIFT_NOTICE = "{\"code\":20,\"data\":[{\"giftName\":\"玫瑰\",\"giftNum\":\"1\",\"giftTexiao\":\"\","
            + "\"songliUserNiCheng\":\"小雨\",\"shouliUserNiCheng\":\"主播\",\"shouliUser\":\"6001\"}]}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The extra is a JSON fragment starting with a comma, added to the room detail; onlinenum
        // 3 is what tv_RoomPeopleNum must show.
        server = LiveTestSupport.videoRoom(ME, ",\"roomnotice\":\"欢迎\",\"onlinenum\":3,\"iscollect\":2,\"lastroomtxcode\":" + ME);
    }

    @After
    public void tearDown() {
        LiveTestSupport.stopVideoRoom(server);
    }

    /** Enters as the room list does and waits out the entry. */
    static VideoLiveRoomAudienceActivity watch() throws Exception {
        VideoLiveRoomAudienceActivity room = LiveTestSupport.openVideoRoom(VideoLiveRoomAudienceActivity.class);
        // idleFor advances the paused main-looper clock by 4 s and runs tasks posted with delays
        // during entry; a plain idle() would run only tasks that are already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        return room;
    }

    @Test
    public void watchesTheAnchorsStream() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        // 88 is the room id sent with the detail request, and roomid is the key it goes out under.
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_getRoomDetail).params.get("roomid"));
        assertEquals("3", text(room, R.id.tv_RoomPeopleNum));
        assertEquals(View.VISIBLE, room.findViewById(R.id.video_view_anchor).getVisibility());
    }

    @Test
    public void showsTheAnchorsChatLine() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        // The count is taken before sending, because entry may already have added lines, so the
        // tests assert a growth of exactly one.
        int before = chat.getAdapter().getItemCount();
        // messageType 1 is an ordinary chat line from the anchor, sent into the anchor's own
        // group.
        say(ANCHOR, ANCHOR, "{\"messageType\":1,\"message\":\"晚上好\",\"name\":\"主播\",\"TXuserId\":\"6001\"}");

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void leavesWhenTheAnchorKicks() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        // messageType 7 carries the target's id as its message; here that id is ME, so this
        // viewer's room finishes.
        say(ANCHOR, ANCHOR, "{\"messageType\":7,\"message\":\"5000\",\"TXuserId\":\"6001\"}");

        assertTrue(room.isFinishing());
    }

    @Test
    public void showsTheRoomsGiftNotice() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        // The gift notice comes from sender "admin" rather than the anchor, yet it still adds
        // exactly one chat line.
        say("admin", ANCHOR, GIFT_NOTICE);

        assertEquals(before + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void goesToRechargeFromTheGiftPanel() throws Exception {
        // The gift panel's three requests are answered before entry, with one count option, an
        // empty knapsack and zero balances.
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"0\",\"jinbi\":\"0\",\"giftList\":[],\"guizuList\":[],\"fensiList\":[]}}");
        VideoLiveRoomAudienceActivity room = watch();
        room.findViewById(R.id.btn_gift).performClick();
        shadowOf(getMainLooper()).idle();
        // The gift panel is taken to be the most recently added fragment.
        View panel = room.getSupportFragmentManager().getFragments().get(room.getSupportFragmentManager().getFragments().size() - 1).getView();
        panel.findViewById(R.id.ll_chongzhi).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // The recharge screen is told which screen opened it through the "identity" extra.
        assertEquals("VideoAudience", next.getStringExtra("identity"));
    }

    @Test
    public void linksMicWhenTheAnchorAccepts() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);
        // The anchor received requestLinkMic in the videoRoomSignal field of the last signal sent
        // to it.
        assertEquals("requestLinkMic", lastSignal(ANCHOR).get("videoRoomSignal").getAsString());

        // The anchor's acceptance goes from ANCHOR to ME with an empty payload.
        signal(ANCHOR, ME, "acceptLinkMic", "");

        // Acceptance re-enables the button, which askToLinkMic left disabled, and binds ME to the
        // first link-mic view.
        assertTrue(linkMic.isEnabled());
        TCVideoView myView = room.findViewById(R.id.video_view_link_mic_1);
        assertEquals(ME, myView.userId);
        assertEquals(View.VISIBLE, myView.getVisibility());
    }

    @Test
    public void tellsTheAnchorWhenLeavingLinkMic() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);
        signal(ANCHOR, ME, "acceptLinkMic", "");
        // A second tap while linked leaves the mic; idle runs the posted work, which sends
        // stopLinkMic and clears the view's userId.
        linkMic.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("stopLinkMic", lastSignal(ANCHOR).get("videoRoomSignal").getAsString());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    @Test
    public void staysOffMicWhenTheAnchorRefuses() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        Button linkMic = askToLinkMic(room);

        // The refusal carries a text payload; the 4 s idle lets any delayed UI work finish before
        // the checks.
        signal(ANCHOR, ME, "refuseLinkMic", "主播拒绝了您的连麦请求");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(linkMic.isEnabled());
        assertNull(((TCVideoView) room.findViewById(R.id.video_view_link_mic_1)).userId);
    }

    /** A moderator (roomrole 2) taps a viewer's chat line: 主页, 私信, 举报 open their screens, 送礼 the gift panel aimed at the viewer, 踢出 tells the room. */
    @Test
    public void theUserCardsActionsReachTheirScreens() throws Exception {
        // roomrole 2 makes this viewer a moderator, which the kick action needs.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"6001\",\"defaultzuoqi\":\"\",\"roomrole\":2,\"lastroomtxcode\":5000}}");
        // id 77 is expected in the userid and JubaoID extras, tengxuncode 9077 in chatId and in
        // the kick message, and kickOut 1 comes with this card.
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"nick\":\"小雨\",\"tengxuncode\":9077,\"kickOut\":1}}");
        VideoLiveRoomAudienceActivity room = watch();

        // Each fromCard call sends a new chat line and opens a fresh card, so one action's result
        // cannot leak into the next.
        assertEquals("77", fromCard(room, R.id.tv_userZhuYe, PersonalDetailsActivity.class).getStringExtra("userid"));
        assertEquals("9077", fromCard(room, R.id.tv_UserShiXin, ChatActivity.class).getStringExtra("chatId"));
        assertEquals("77", fromCard(room, R.id.rl_jubaoUser, ReportActivity.class).getStringExtra("JubaoID"));
        // The gift action starts no activity, so the returned intent is null; its effect is
        // checked through the added IM1V1GiftFragment instead.
        assertNull(fromCard(room, R.id.tv_userSongLI, null));
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IM1V1GiftFragment));
        fromCard(room, R.id.tv_tichuRoom, null);
        // The kick is read back as the last custom message in ANCHOR's group and must use the same
        // messageType 7 and target-id format as the anchor's kick in leavesWhenTheAnchorKicks.
        String kick = LiveTestSupport.lastCustom(true, ANCHOR);
        assertTrue(kick.contains("\"messageType\":7") && kick.contains("\"message\":\"9077\""));
    }

    /** A plain viewer (roomrole 0) opens another viewer's card: its 踢出房间 is not shown. */
    @Test
    public void aPlainViewersCardHasNoKick() throws Exception {
        // This card reply has no kickOut field, and setUp's detail gives no roomrole 2.
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"nick\":\"小雨\",\"tengxuncode\":9077}}");
        View card = card(watch());

        // isShown is true only when the view and all its ancestors are visible and attached, so
        // the second assertion fails if the kick row merely exists.
        assertTrue(card.findViewById(R.id.tv_userZhuYe).isShown());
        assertFalse(card.findViewById(R.id.tv_tichuRoom).isShown());
    }

    /** The viewer 9077 says something; the card of that line, the action tapped; the screen it started (checked as the screen given). */
    private static Intent fromCard(VideoLiveRoomAudienceActivity room, int action, Class<?> screen) throws Exception {
        // A null screen skips the class check, and the intent is returned as found, possibly null.
        card(room).findViewById(action).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(room).getNextStartedActivity();
        if (screen != null) {
            assertEquals(screen.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    /** The viewer 9077 says something; the card that tapping that line opens. */
    private static View card(VideoLiveRoomAudienceActivity room) throws Exception {
        // The current popup is remembered so that the wait below detects a new card rather than
        // one left over from an earlier call.
        PopupWindow old = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        say("9077", ANCHOR, "{\"messageType\":1,\"message\":\"你好\",\"name\":\"小雨\",\"TXuserId\":\"9077\"}");
        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        // The newest line sits at the last adapter position, and ll_AgreeClick is its tap target.
        LiveTestSupport.item(chat, chat.getAdapter().getItemCount() - 1).findViewById(R.id.ll_AgreeClick).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != old);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Button askToLinkMic(VideoLiveRoomAudienceActivity room) {
        // Both permissions are granted first, so the tap runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Button linkMic = room.findViewById(R.id.audience_btn_linkmic);
        linkMic.performClick();
        shadowOf(getMainLooper()).idle();
        // The button stays disabled while the request is pending; callers rely on this to see it
        // re-enabled by the answer.
        assertFalse(linkMic.isEnabled());
        return linkMic;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
