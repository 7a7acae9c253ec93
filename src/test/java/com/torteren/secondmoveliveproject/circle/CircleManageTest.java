package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailSettingActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleGuardModifyActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinModelActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleManageActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleReleasePermissionsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleOrderActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleUpdateActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInSettingActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleGuardListActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleGuardVipBuyActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateImageActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMemberActivity;
import com.torteren.secondmoveliveproject.activity.circle.LookAtMeActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleModifyProfileActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.storage.oss.ObjectStorage;

/** Running a circle from its detail page: settings (invite, quit, disband), members, profile, guards. */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest extends CircleTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Override
    protected String user() {
        return "{\"id\":42,\"nick\":\"owner\",\"sex\":2,\"code\":\"INV42\"}";
    }

    /** Opens the circle's detail page as the circle list does, waits for the circle, and taps a view. */
    private Intent fromDetail(String circleJson, int viewId) throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, "{\"code\":0,\"data\":" + circleJson + "}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class)
                .putExtra("circle_id", "7");
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        detail.findViewById(viewId).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static final String OWNED = "{\"id\":7,\"userId\":42,\"role\":2,\"minGroupName\":\"夜猫子\",\"shortId\":\"8801\","
            + "\"createTime\":\"2026-01-02 10:00:00\",\"userNum\":12,\"isShare\":1,\"userNick\":\"owner\"}";
    private static final String JOINED = "{\"id\":7,\"userId\":5,\"role\":1,\"minGroupName\":\"夜猫子\",\"shortId\":\"8801\","
            + "\"createTime\":\"2026-01-02 10:00:00\",\"joinTime\":\"2026-02-03 11:00:00\",\"isMoney\":2,\"cycleNum\":1,"
            + "\"userNum\":12,\"isShare\":1,\"userNick\":\"圈主\"}";

    @Test
    public void theOwnerDisbandsTheCircleWithACode() throws Exception {
        server.answer(BaseNetWorkAllApi.CIRCLE_STATISTICS, "{\"code\":0,\"data\":{\"allMoney\":\"88\"}}");
        server.answer(BaseNetWorkAllApi.APP_QUIT_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = fromDetail(OWNED, R.id.iv_set);
        assertEquals(CircleDetailSettingActivity.class.getName(), intent.getComponent().getClassName());
        CircleDetailSettingActivity screen = Robolectric.buildActivity(CircleDetailSettingActivity.class, intent).setup().get();
        assertEquals("夜猫子", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-01-02创建此圈子", ((TextView) screen.findViewById(R.id.tv_add_time)).getText().toString());
        RecyclerView statistics = screen.findViewById(R.id.rv_statistics);
        waitUntil(() -> statistics.getAdapter().getItemCount() == 10);
        layOut(statistics);
        assertEquals("88", ((TextView) statistics.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());

        screen.findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        TextView action = options.findViewById(R.id.tv_action);
        assertEquals("解散该圈子", action.getText().toString());
        action.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_QUIT_CIRCLE));

        ((EditText) code.findViewById(R.id.et_code)).setText("1234");
        code.findViewById(R.id.tv_confirm).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.APP_QUIT_CIRCLE).body;
        assertTrue(body, body.contains("\"code\":\"1234\""));
        assertTrue(body, body.contains("\"groupId\":\"7\""));
    }

    @Test
    public void aMemberCopiesTheInviteLinkThenQuitsWithoutACode() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_QUIT_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = fromDetail(JOINED, R.id.iv_set);
        CircleDetailSettingActivity screen = Robolectric.buildActivity(CircleDetailSettingActivity.class, intent).setup().get();
        assertEquals("付费加入圈子", ((TextView) screen.findViewById(R.id.tv_add_time)).getText().toString());
        assertEquals("2026-02-03-一个月", ((TextView) screen.findViewById(R.id.tv_expiration)).getText().toString());

        screen.findViewById(R.id.tv_share).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_item1).performClick();
        shadowOf(getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString(), clipboard.getText().toString().endsWith("?groupId=7&inviteCode=INV42"));
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_action);
        assertEquals("退出该圈子", action.getText().toString());
        action.performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.APP_QUIT_CIRCLE).body;
        assertTrue(body, body.contains("\"userId\":\"42\""));
        assertFalse(body, body.contains("\"code\""));
    }

    @Test
    public void aRefusedQuitStaysAndShowsWhy() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_QUIT_CIRCLE, "{\"code\":1,\"msg\":\"付费期内不可退出\"}");
        CircleDetailSettingActivity screen = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(JOINED, R.id.iv_set)).setup().get();
        screen.findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        waitUntil(() -> ShadowToast.showedToast("付费期内不可退出")); // the detail page's unanswered requests toast too, in any order

        assertTrue(ShadowToast.showedToast("付费期内不可退出"));
        assertFalse(screen.isFinishing());
    }

    /** Lays out a list so its rows exist, as a drawn screen would. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row of the latest list-picker dialog that reads label. */
    private static void pick(String label) {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                rows.getChildAt(i).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private CircleMemberActivity membersOfOwnedCircle() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_MEMBER, "{\"code\":0,\"data\":["
                + "{\"userId\":42,\"nick\":\"owner\",\"role\":2,\"state\":1},"
                + "{\"userId\":8,\"nick\":\"小林\",\"role\":1,\"state\":1}]}");
        CircleDetailSettingActivity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(OWNED, R.id.iv_set)).setup().get();
        settings.findViewById(R.id.ll_member).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(CircleMemberActivity.class.getName(), intent.getComponent().getClassName());
        CircleMemberActivity screen = Robolectric.buildActivity(CircleMemberActivity.class, intent).setup().get();
        RecyclerView common = screen.findViewById(R.id.rv_common);
        waitUntil(() -> common.getAdapter().getItemCount() > 0);
        layOut(common);
        layOut(screen.findViewById(R.id.rv_special));
        return screen;
    }

    @Test
    public void theOwnerMakesAMemberAnAdminThenBlacklistsAndRemovesThem() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_ROLE, "{\"code\":0,\"msg\":\"已设置\"}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_STATE, "{\"code\":0,\"msg\":\"已拉黑\"}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_DEL, "{\"code\":0,\"msg\":\"已移除\"}");
        CircleMemberActivity screen = membersOfOwnedCircle();
        RecyclerView common = screen.findViewById(R.id.rv_common);
        RecyclerView special = screen.findViewById(R.id.rv_special);
        assertEquals("小林", ((TextView) common.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("圈主", ((TextView) special.getChildAt(0).findViewById(R.id.tv_role)).getText().toString());
        assertEquals(View.GONE, special.getChildAt(0).findViewById(R.id.iv_more).getVisibility());

        common.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("设为管理员");
        waitUntil(() -> "已设置".equals(ShadowToast.getTextOfLatestToast()));
        ApiStubServer.Request role = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_ROLE);
        assertTrue(role.body, role.body.contains("\"type\":3"));
        assertTrue(role.body, role.body.contains("\"otherId\":\"8\""));

        common.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("拉黑");
        waitUntil(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_STATE).body.contains("\"state\":1"));

        common.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("移除");
        waitUntil(() -> "已移除".equals(ShadowToast.getTextOfLatestToast()));
        String removed = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_MEMBER_DEL).body;
        assertTrue(removed, removed.contains("\"otherId\":\"8\"") && removed.contains("\"groupId\":\"7\""));
    }

    @Test
    public void tappingAMembersAvatarOpensTheirProfile() throws Exception {
        CircleMemberActivity screen = membersOfOwnedCircle();
        RecyclerView common = screen.findViewById(R.id.rv_common);
        common.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("8", profile.getStringExtra("userid"));
        assertEquals("other", profile.getStringExtra("isSelfOrOther"));
    }

    @Test
    public void theOwnerRenamesTheCircleAndRewritesItsIntroduction() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_TAB, "{\"code\":0,\"data\":[\"交友\",\"游戏\"]}");
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        CircleDetailSettingActivity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(OWNED, R.id.iv_set)).setup().get();
        settings.findViewById(R.id.iv_modify_info).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(CircleModifyProfileActivity.class.getName(), intent.getComponent().getClassName());
        CircleModifyProfileActivity screen = Robolectric.buildActivity(CircleModifyProfileActivity.class, intent).setup().get();
        assertEquals("夜猫子", ((TextView) screen.findViewById(R.id.tv_circle_name)).getText().toString());

        screen.findViewById(R.id.ll_circle_nick).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_content)).setText(" 早起鸟 ");
        input.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("早起鸟", ((TextView) screen.findViewById(R.id.tv_circle_name)).getText().toString());

        screen.findViewById(R.id.ll_tab).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != input);
        pick("游戏");
        assertEquals("游戏", ((TextView) screen.findViewById(R.id.tv_circle_tab)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_content)).setText("每天六点打卡");
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(body, body.contains("\"minGroupName\":\"早起鸟\""));
        assertTrue(body, body.contains("\"content\":\"每天六点打卡\""));
        assertTrue(body, body.contains("\"groupId\":7"));
    }

    @Test
    public void aMemberSeesTheGuardRankingAndBuyingAGuardEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_GUARD_RANKING, "{\"code\":0,\"data\":["
                + "{\"nick\":\"甲\",\"intimacy\":300},{\"nick\":\"乙\",\"intimacy\":200},"
                + "{\"nick\":\"丙\",\"intimacy\":100},{\"nick\":\"丁\",\"intimacy\":50}]}");
        server.answer(BaseNetWorkAllApi.APP_CREATE_UNLOCK_GUARD, "{\"code\":0,\"data\":\"order-string\"}");
        Intent intent = fromDetail(JOINED.replace("\"role\":1", "\"role\":1,\"vipMonth\":\"18\",\"vipYear\":\"128\""), R.id.ll_guard);
        assertEquals(CircleGuardListActivity.class.getName(), intent.getComponent().getClassName());
        CircleGuardListActivity ranking = Robolectric.buildActivity(CircleGuardListActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) ranking.findViewById(R.id.tv_nick_third)).getText().length() > 0);
        assertEquals("甲", ((TextView) ranking.findViewById(R.id.tv_nick_first)).getText().toString());
        assertEquals("300", ((TextView) ranking.findViewById(R.id.tv_i_first)).getText().toString());
        assertEquals(1, ((RecyclerView) ranking.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("未上榜", ((TextView) ranking.findViewById(R.id.tv_ranking)).getText().toString());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_GUARD_RANKING).body.contains("\"groupId\":\"7\""));

        ranking.findViewById(R.id.rl_buy_vip).performClick();
        Intent buy = shadowOf(ranking).getNextStartedActivity();
        CircleGuardVipBuyActivity screen = Robolectric.buildActivity(CircleGuardVipBuyActivity.class, buy).setup().get();
        assertEquals("￥128", ((TextView) screen.findViewById(R.id.tv_vip2)).getText().toString());
        screen.findViewById(R.id.rl_vip2).performClick();
        assertEquals("开通后有效期延至十二个月后", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idle();
        pick("支付宝");
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        String order = server.lastRequest(BaseNetWorkAllApi.APP_CREATE_UNLOCK_GUARD).body;
        assertTrue(order, order.contains("\"vipType\":2") && order.contains("\"type\":1"));
    }

    @Test
    public void theOwnerSeesWhoLookedAtTheCircleAndOpensAVisitor() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_VISITOR,
                "{\"code\":0,\"data\":[{\"gustid\":9,\"gustname\":\"访客九\"}]}");
        Intent intent = fromDetail(OWNED, R.id.iv_footprint);
        assertEquals(LookAtMeActivity.class.getName(), intent.getComponent().getClassName());
        LookAtMeActivity screen = Robolectric.buildActivity(LookAtMeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);

        assertEquals("访客九", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        String body = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_VISITOR).body;
        assertTrue(body, body.contains("\"groupId\":\"7\"") && body.contains("\"page\":1"));
        list.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        assertEquals("9", shadowOf(screen).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void applyingToBeAnOwnerNeedsTheFormThenUploadsTheScreenshot() throws Exception {
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_AUTHENTICATION, "{\"code\":0,\"msg\":\"ok\"}");
        CircleMasterAuthenticationActivity screen = Robolectric.buildActivity(CircleMasterAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleMasterAuthenticationActivity.class)).setup().get();
        screen.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("阿七");
        ((EditText) screen.findViewById(R.id.et_platform)).setText("抖音");
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("13800000000");
        screen.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请提交截图", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        RecyclerView images = screen.findViewById(R.id.rv_image);
        layOut(images);
        images.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        Gallery.pick(screen, tmp.newFile("fans.jpg"));
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.tv_confirm).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_AUTHENTICATION);
        assertEquals("阿七", sent.params.get("nick"));
        assertEquals("抖音", sent.params.get("platform"));
        assertEquals("13800000000", sent.params.get("phone"));
        assertTrue(sent.params.get("image"), sent.params.get("image").contains("image/"));
    }

    @Test
    public void theInviteImageShowsTheCirclesIdAndName() throws Exception {
        CircleDetailSettingActivity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(OWNED, R.id.iv_set)).setup().get();
        settings.findViewById(R.id.tv_share).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_item2).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(CircleCreateImageActivity.class.getName(), intent.getComponent().getClassName());

        CircleCreateImageActivity image = Robolectric.buildActivity(CircleCreateImageActivity.class, intent).setup().get();
        assertEquals("8801", ((TextView) image.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("夜猫子", ((TextView) image.findViewById(R.id.tv_fans)).getText().toString());
        assertNotNull(((ImageView) image.findViewById(R.id.iv_code)).getDrawable());
    }

    @Test
    public void savingTheInviteImageWithoutStorageAsksForIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleCreateImageActivity.class).putExtra("data",
                new com.google.gson.Gson().fromJson(OWNED, com.torteren.secondmoveliveproject.bean.circle.CircleBean.class));
        CircleCreateImageActivity image = Robolectric.buildActivity(CircleCreateImageActivity.class, intent).setup().get();
        image.findViewById(R.id.tv_follow).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("[android.permission.WRITE_EXTERNAL_STORAGE]",
                java.util.Arrays.toString(shadowOf(image).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void theOwnerTurnsOffSharingAndSetsTheGuardPricesFromManage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_GUARD_MODIFY, "{\"code\":0,\"msg\":\"ok\"}");
        CircleManageActivity manage = manage();
        manage.findViewById(R.id.iv_share_dynamic).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String update = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(update, update.contains("\"isShare\":2") && update.contains("\"id\":7"));

        manage.findViewById(R.id.ll_guard).performClick();
        CircleGuardModifyActivity guard = Robolectric.buildActivity(CircleGuardModifyActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) guard.findViewById(R.id.et_price_month)).setText(" 30 ");
        guard.findViewById(R.id.tv_save).performClick();
        waitUntil(guard::isFinishing);
        assertTrue(guard.isFinishing());
        String prices = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_GUARD_MODIFY).body;
        assertTrue(prices, prices.contains("\"vipMonth\":\"30\"") && prices.contains("\"groupId\":\"7\""));
    }

    @Test
    public void theOwnerReadsThePurchaseRecordsAndSetsTheSignInJackpot() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_ORDER, "{\"code\":0,\"data\":[{\"type\":1,\"createtime\":\"2026-03-01\",\"money\":6}]}");
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, "{\"code\":0,\"data\":{\"surplusDia\":50,\"manDia\":2,\"woManDia\":3}}");
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL, "{\"code\":0,\"msg\":\"ok\"}");
        CircleDetailSettingActivity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(OWNED, R.id.iv_set)).setup().get();
        settings.findViewById(R.id.ll_order).performClick();
        CircleOrderActivity orders = Robolectric.buildActivity(CircleOrderActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView rows = orders.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        assertEquals("付费加入小圈", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_ORDER).body.contains("\"groupId\":\"7\""));

        settings.findViewById(R.id.ll_sign_in).performClick();
        CircleSignInSettingActivity jackpot = Robolectric.buildActivity(CircleSignInSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        waitUntil(() -> "50".equals(((TextView) jackpot.findViewById(R.id.tv_prize_pool)).getText().toString()));
        assertEquals("3", ((EditText) jackpot.findViewById(R.id.et_single_woman)).getText().toString());
        jackpot.findViewById(R.id.ll_video).performClick();
        ((EditText) jackpot.findViewById(R.id.et_all)).setText("100");
        jackpot.findViewById(R.id.tv_save).performClick();
        waitUntil(jackpot::isFinishing);
        assertTrue(jackpot.isFinishing());
        String sent = server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL).body;
        assertTrue(sent, sent.contains("\"taskType\":2") && sent.contains("\"surplusDia\":\"100\"") && sent.contains("\"manDia\":\"2\""));
    }

    @Test
    public void aNewCirclesOwnerSeesWhatTheUpgradeNeedsAndTheTimeLeft() throws Exception {
        String young = OWNED.replace("\"isShare\":1", "\"isShare\":1,\"groupState\":0,\"trendsNum\":3,\"complianceTrends\":10,"
                + "\"complianceUser\":20,\"countNum\":50,\"destroyTime\":90060");
        Intent intent = fromDetail(young, R.id.tv_upgrade_circle);
        CircleUpdateActivity screen = Robolectric.buildActivity(CircleUpdateActivity.class, intent).setup().get();
        assertEquals("3/", ((TextView) screen.findViewById(R.id.tv_t1)).getText().toString());
        assertEquals("12/", ((TextView) screen.findViewById(R.id.tv_t3)).getText().toString());
        assertEquals("1.数量提示 突破50人限制", ((TextView) screen.findViewById(R.id.tv_tip1)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_min)).getText().toString());
    }

    private CircleManageActivity manage() throws Exception {
        CircleDetailSettingActivity settings = Robolectric.buildActivity(CircleDetailSettingActivity.class,
                fromDetail(OWNED, R.id.iv_set)).setup().get();
        settings.findViewById(R.id.ll_manager).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(CircleManageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CircleManageActivity.class, intent).setup().get();
    }

    @Test
    public void theOwnerMakesTheCirclePaidToJoinFromManage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        CircleManageActivity manage = manage();
        assertEquals("免费加入", ((TextView) manage.findViewById(R.id.tv_join_model)).getText().toString());
        manage.findViewById(R.id.ll_join_model).performClick();
        CircleJoinModelActivity model = Robolectric.buildActivity(CircleJoinModelActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        model.findViewById(R.id.tv_counter).performClick();
        ((EditText) model.findViewById(R.id.et_title)).setText("20");
        model.findViewById(R.id.tv_save).performClick();
        waitUntil(model::isFinishing);
        assertTrue(model.isFinishing());
        String sent = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(sent, sent.contains("\"isMoney\":2") && sent.contains("\"moneyNum\":\"20\""));
        assertEquals("付费加入", ((TextView) manage.findViewById(R.id.tv_join_model)).getText().toString());
    }

    @Test
    public void theOwnerLetsOnlyHimselfPostForFree() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"trendsFreeLimits\":2}}");
        CircleManageActivity manage = manage();
        manage.findViewById(R.id.ll_permission).performClick();
        CircleReleasePermissionsActivity permissions = Robolectric.buildActivity(CircleReleasePermissionsActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        permissions.findViewById(R.id.ll_free_per).performClick();
        shadowOf(getMainLooper()).idle();
        pick("仅圈主");
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(sent, sent.contains("\"trendsFreeLimits\":2") && sent.contains("\"id\":7"));
        assertEquals("仅圈主", ((TextView) permissions.findViewById(R.id.tv_free_per)).getText().toString());
    }
}
