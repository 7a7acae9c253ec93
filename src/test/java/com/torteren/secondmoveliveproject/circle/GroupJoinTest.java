/*
 * Tests the screen for joining a group by its short ID and the owner's settings and member
 * screens, all against the stub server. The join tests go through open(), which answers the
 * group-info request and waits. The info reply's isJoin and isMoney decide whether the screen
 * offers a free application, shows a paid price, or forwards straight to the group chat. setUp
 * gives every test an empty group preview, and tearDown shuts down the IM SDK that the chat test
 * logs in to. The owner tests pass a prepared group from ownedGroup() straight to the settings
 * screen.
 */
package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.GroupChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupMemberActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupSettingActivity;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Joining a chat group by its short ID from the circle list (free by application, paid, already in); its owner's settings and members. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest extends CircleTestBase {
    /**
     * The stored profile gains sex 1; with it, the paid test expects the price shown to be
     * nanMoney ("30") rather than nvMoney ("0").
     */
    @Override
    protected String user() {
        return "{\"id\":42,\"nick\":\"me\",\"sex\":1}";
    }

    @Before
    public void setUp() throws Exception {
        // JUnit 4 runs the base class's @Before first, so server is already started when this
        // reply is registered.
        server.answer(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL,
                "{\"code\":0,\"data\":{\"allGroupUser\":[],\"SignInList\":[]}}");
    }

    @After
    public void tearDown() {
        // The SDK is shut down after every test, so the IM login made by the chat test does not
        // carry into the next test.
        V2TIMManager.getInstance().unInitSDK();
    }

    /** The circle list opens a group row the user is not in with the group's short ID. */
    private GroupJoinActivity open(String group) throws Exception {
        // The info reply must be registered before the activity is built, because the screen asks
        // for the group while it is being set up using the short ID from the "circle_id" extra.
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_INFO, "{\"code\":0,\"data\":" + group + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class)
                .putExtra("circle_id", "5501");
        GroupJoinActivity screen = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        // Either outcome ends the wait: a member is forwarded and the screen finishes, and
        // otherwise the title is filled from the reply.
        waitUntil(() -> screen.isFinishing()
                || ((TextView) screen.findViewById(R.id.tv_title)).getText().length() > 0);
        return screen;
    }

    @Test
    public void aFreeGroupIsJoinedByApplication() throws Exception {
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN, "{\"code\":0,\"msg\":\"ok\"}");
        // With isMoney 1 and isJoin 1 the screen takes the free path, so the pay row stays hidden.
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"周末羽毛球\",\"isMoney\":1,\"isJoin\":1}");
        assertEquals("ID: 5501", ((TextView) screen.findViewById(R.id.tv_circle_id)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pay).getVisibility());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_INFO).body.contains("\"shortId\":\"5501\""));

        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        String body = server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN).body;
        // userId 42 comes from the profile stored through user(), not from anything on this
        // screen.
        assertTrue(body, body.contains("\"shortId\":\"5501\"") && body.contains("\"userId\":42"));
        // The free path must never touch the pay endpoint.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN));
    }

    @Test
    public void aPaidGroupShowsThePriceAndPayingEndsUnpaid() throws Exception {
        // The pay endpoint answers with an order string; after receiving it, the test expects a
        // failure toast and the screen left open.
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN, "{\"code\":0,\"data\":\"order-string\"}");
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"高端局\",\"isMoney\":2,"
                + "\"nanMoney\":\"30\",\"nvMoney\":\"0\",\"isJoin\":1}");
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pay).getVisibility());

        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        String order = server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN).body;
        // The pay request is sent with type 1 and the group's short ID.
        assertTrue(order, order.contains("\"type\":1") && order.contains("\"shortId\":\"5501\""));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN));
    }

    @Test
    public void aMemberIsTakenStraightToTheGroupChat() throws Exception {
        // isJoin 2 means the user is already a member, so the screen finishes during setup and the
        // wait in open() returns at once.
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"周末羽毛球\",\"isJoin\":2}");

        assertTrue(screen.isFinishing());
        // The chat intent is read from the application's shadow, which records activities started
        // from any context.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("周末羽毛球", chat.getStringExtra("chatName"));

        V2TIMManager.getInstance().login("42", "sig", null); // as the app logs in to IM
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(group.isFinishing());
        ChatView view = ((GroupChatFragment) group.getSupportFragmentManager().findFragmentById(R.id.empty_view)).getChatView();
        view.getInputLayout().mTextInput.setText("周六几点打球？");
        view.getInputLayout().sendButton.performClick();
        // The user's own message must appear as the only item before the other member replies.
        waitUntil(() -> view.messageList.getAdapter().getItemCount() == 1);
        // A message sent as user "8" into group "9" has to arrive as the second item of the same
        // list.
        V2TIMManager.asUser("8").sendGroupTextMessage("下午三点", "9", 0, null);
        waitUntil(() -> view.messageList.getAdapter().getItemCount() == 2);
        // The list is measured and laid out at 1080×1920 so that getChildAt returns the two bound
        // rows.
        view.messageList.measure(0, 0);
        view.messageList.layout(0, 0, 1080, 1920);
        assertEquals("周六几点打球？", text(view.messageList.getChildAt(0)));
        assertEquals("下午三点", text(view.messageList.getChildAt(1)));
    }

    /**
     * A message row's text is read from the first child of its msg_content_fl container.
     */
    private static String text(View row) {
        return ((TextView) ((ViewGroup) row.findViewById(R.id.msg_content_fl)).getChildAt(0)).getText().toString();
    }

    /**
     * Role 2 and isMoney 2 give an owned, paid group; the settings screen fills its fields from
     * this bean, which is why et_code starts at "30" from nanMoney.
     */
    private static GroupInfoBean ownedGroup() {
        GroupInfoBean group = new GroupInfoBean();
        group.id = "9";
        group.shortId = "5501";
        group.role = 2;
        group.isMoney = 2;
        group.minGroupName = "高端局";
        group.nanMoney = "30";
        group.nvMoney = "10";
        return group;
    }

    @Test
    public void theOwnerSeesStatisticsAndSavesTheGroupsSettings() throws Exception {
        // The statistics reply holds only allPayUser, yet the test expects six statistic rows.
        server.answer(BaseNetWorkAllApi.GROUP_STATISTICS, "{\"code\":0,\"data\":{\"allPayUser\":\"12\"}}");
        server.answer(BaseNetWorkAllApi.GROUP_APPLY_NUM, "{\"code\":0,\"data\":3}");
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_INFO_MODIFY, "{\"code\":0,\"data\":{\"id\":\"9\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("data", ownedGroup());
        GroupSettingActivity screen = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        RecyclerView statistics = screen.findViewById(R.id.rv_list);
        // Both loads finish separately, so the wait covers both the statistic rows appearing and
        // tv_label1 becoming visible.
        waitUntil(() -> statistics.getAdapter().getItemCount() > 0
                && screen.findViewById(R.id.tv_label1).getVisibility() == View.VISIBLE);
        assertEquals(6, statistics.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_label1).getVisibility());
        // tv_label2 shows the short ID rather than the group id.
        assertEquals("5501", ((TextView) screen.findViewById(R.id.tv_label2)).getText().toString());
        assertEquals("30", ((EditText) screen.findViewById(R.id.et_code)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("高端局二群");
        ((EditText) screen.findViewById(R.id.et_code)).setText("50");
        screen.findViewById(R.id.tv_label5).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_INFO_MODIFY).body;
        assertTrue(body, body.contains("\"minGroupName\":\"高端局二群\"") && body.contains("\"nanMoney\":\"50\""));
        // isMoney is expected in the body as the string "2", and the group is identified as
        // groupId "9" rather than id.
        assertTrue(body, body.contains("\"isMoney\":\"2\"") && body.contains("\"groupId\":\"9\""));
    }

    @Test
    public void theGroupsMembersOpenFromItsSettings() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GROUP_MEMBER,
                "{\"code\":0,\"data\":[{\"userId\":8,\"nick\":\"小林\",\"role\":3}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("data", ownedGroup());
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        // ll_row6 opens the member screen; the test builds that screen from the recorded intent so
        // it gets the same group.
        settings.findViewById(R.id.ll_row6).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), next.getComponent().getClassName());

        GroupMemberActivity screen = Robolectric.buildActivity(GroupMemberActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_member);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // EXACTLY specs give the list a fixed 1000×2000 size, so its rows are created and bound
        // before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        shadowOf(getMainLooper()).idle();

        assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("管理员", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString());
        // The member request identifies the group by its id under societyId.
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_GROUP_MEMBER).body.contains("\"societyId\":\"9\""));
    }
}
