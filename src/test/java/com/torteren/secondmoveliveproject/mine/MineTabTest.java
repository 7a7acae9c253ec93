/*
 * Drives MainActivity's mine tab under Robolectric against an ApiStubServer that returns canned
 * JSON answers. The class keeps its own copies of the click, next, opened and drawn helpers, and
 * these work on the main field that openMineTab fills, so openMineTab must run before opened. Each
 * test registers answers, opens the tab, then waits for the asynchronous redraws or pops started
 * intents to check where each entry leads. Some tests swap an answer before a click so the next
 * fetch returns the updated state.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.RankActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineGuardActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's mine tab: my page and its entries, the daily sign-in, the video switch and invite. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Profile answer for user 7, where each number lands in a different view: guanzhu 12 as
     * follows, fansnumall 40 as the fan total, fansnum 3 as the new-fans badge and firends 5 in
     * tv_dongtai. isVip "1" shows the VIP badge and the renew label.
     */
    private static final String ME = "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"小满\",\"usercode\":\"10007\",\"guanzhu\":12,"
            + "\"fansnum\":3,\"fansnumall\":40,\"firends\":5,\"states\":1,\"vipMap\":{\"isVip\":\"1\"}}}";

    private ApiStubServer server;
    /**
     * Set by openMineTab; opened and the tests read views from it, so they need openMineTab first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The base URL is repointed before any activity is built, so every request the tab sends
        // reaches the stub.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        // Unlike MineTestSupport.signIn, the user row is inserted directly with only user 7,
        // states 1 and the token.
        me.userId = 7;
        me.states = 1;
        me.token = "tok-7";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, so assertions see its
     * immediate effects; replies from the server still need waitUntil.
     */
    private static void click(View view) throws Exception {
        Clicks.reset();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The one-slot array lets the lambda keep the intent it polls for; getNextStartedActivity
     * removes the intent it returns, so each call hands back a different started screen.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private void openMineTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        click(main.findViewById(R.id.tab_mine));
    }

    /**
     * Reads only the target class of the started intent; the screen itself is never built.
     */
    private String opened(int entry) throws Exception {
        click(main.findViewById(entry));
        return next(main).getComponent().getClassName();
    }

    /**
     * Returns 0 while the view has no drawable, so a waitUntil on it keeps polling instead of
     * failing before the first redraw; otherwise it returns the resource id the drawable was
     * created from.
     */
    private static int drawn(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myPageShowsTheProfileCountersVipAndBalance() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMessage, ME);
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, "{\"code\":0,\"data\":{\"yue\":\"120\"}}");
        openMineTab();
        TextView nick = main.findViewById(R.id.tv_nicheng);
        // Waits on the nickname because the profile arrives asynchronously; once it shows, the
        // other profile fields are read without waiting.
        waitUntil(() -> "小满".equals(nick.getText().toString()));
        assertEquals("小满", nick.getText().toString());
        assertEquals("ID：10007", ((TextView) main.findViewById(R.id.tv_usercodeid)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.tv_guanzhuNum)).getText().toString());
        assertEquals("40", ((TextView) main.findViewById(R.id.tv_fensiNum)).getText().toString());
        TextView newFans = main.findViewById(R.id.tv_fensiadd);
        assertEquals(View.VISIBLE, newFans.getVisibility());
        assertEquals("3", newFans.getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_dongtai)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivVip).getVisibility());
        assertEquals("立即续费", ((TextView) main.findViewById(R.id.now_pay)).getText().toString());
        TextView gold = main.findViewById(R.id.tv_gold);
        // The balance comes from a separate request, so it gets its own wait; yue "120" is shown
        // with a suffix appended.
        waitUntil(() -> "120钻石".equals(gold.getText().toString()));
        assertEquals("120钻石", gold.getText().toString());
    }

    @Test
    public void eachEntryOfMyPageOpensWhatTheCodeNames() throws Exception {
        openMineTab();
        // Each opened call pops one intent, so the entries are checked in sequence and no intent
        // from an earlier click is read by a later assertion.
        assertEquals(MyWalletActivity.class.getName(), opened(R.id.ll_shouyi));
        assertEquals(VipNewActivity.class.getName(), opened(R.id.now_pay));
        assertEquals(RankActivity.class.getName(), opened(R.id.ll_guizu));
        assertEquals(MineGuardActivity.class.getName(), opened(R.id.ll_shouhu));
        assertEquals(MineNobilityActivity.class.getName(), opened(R.id.ll_zuoqi));
        assertEquals(VisitorActivity.class.getName(), opened(R.id.ll_lookme));
        assertEquals(DressUpMallActivity.class.getName(), opened(R.id.ll_zhuangbanShop));
        assertEquals(InviteActivity.class.getName(), opened(R.id.ll_yaoqing));
        assertEquals(SettingActivity.class.getName(), opened(R.id.ll_setting));
        assertEquals(HelpFeedBackActivity.class.getName(), opened(R.id.ll_help_feedback));
        assertEquals(EditDataActivity.class.getName(), opened(R.id.ivEditInfo));
        assertEquals(TaskCenterActivity.class.getName(), opened(R.id.ll_taskCenter));
        assertEquals(MyAuthenticationActivity.class.getName(), opened(R.id.ll_autony_shiming));
        // The fans row is checked by hand because its intent passes "Fans" as the isFollowerOrFans
        // extra.
        click(main.findViewById(R.id.rl_fensi));
        Intent fans = next(main);
        assertEquals(FollowersAndFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("Fans", fans.getStringExtra("isFollowerOrFans"));
    }

    @Test
    public void signingInFromMyPageShowsTheStreakAndLeadsToTheTaskCenter() throws Exception {
        // The two placeholders fill todaySigned and onDay; the first answer ("0", "2") means not
        // yet signed with a two-day streak, so the dialog shows 2 days and an active sign button.
        String record = "{\"code\":0,\"data\":{\"todaySigned\":\"%s\",\"onDay\":\"%s\",\"alert\":\"1\",\"list\":["
                + "{\"day\":\"1\",\"giveDiamonds\":\"5\"},{\"day\":\"2\",\"giveDiamonds\":\"5\"},{\"day\":\"3\",\"giveDiamonds\":\"10\"}]}}";
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, String.format(record, "0", "2"));
        server.answer(BaseNetWorkAllApi.APP_qiandao, "{\"code\":0,\"msg\":\"签到成功\",\"data\":{\"message\":\"获得10钻石\",\"messageNext\":\"明天可得10钻石\"}}");
        openMineTab();
        click(main.findViewById(R.id.ll_signIn));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog week = ShadowDialog.getLatestDialog();
        assertEquals("已连续签到2天", ((TextView) week.findViewById(R.id.continuous_singin)).getText().toString());
        TextView sign = week.findViewById(R.id.iv_shouru);
        assertEquals("签到", sign.getText().toString());

        // The record is swapped to signed with a three-day streak before the click, so the success
        // dialog shows 3 days and the week dialog's button changes to its signed label.
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, String.format(record, "1", "3"));
        click(sign);
        // Waits for a different dialog, since the week dialog stays the latest until the success
        // dialog appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != week);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已签到", sign.getText().toString());
        assertEquals("获得10钻石", ((TextView) done.findViewById(R.id.tv_title_sign)).getText().toString());
        assertEquals("连续签到3天成功", ((TextView) done.findViewById(R.id.tvSignSuccessDay)).getText().toString());
        // The success dialog reuses the id iv_shouru for its button, which leads to
        // TaskCenterActivity.
        click(done.findViewById(R.id.iv_shouru));
        assertEquals(TaskCenterActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theVideoSwitchIsSentAndRedrawnFromTheServer() throws Exception {
        // videoStatus 0 draws the video switch closed and voiceStatus 1 the voice switch open; the
        // test waits on the video switch because the price settings load asynchronously.
        server.answer(BaseNetWorkAllApi.APP_priceSetting, "{\"code\":0,\"data\":{\"user\":{\"videoStatus\":0,\"voiceStatus\":1}}}");
        server.answer(BaseNetWorkAllApi.App_updateMessageStatus, "{\"code\":0,\"msg\":\"ok\"}");
        openMineTab();
        ImageView video = main.findViewById(R.id.ivSwitchVideo);
        waitUntil(() -> drawn(video) == R.drawable.mine_switch_close);
        assertEquals(R.drawable.mine_switch_open, drawn(main.findViewById(R.id.ivSwitchVoice)));

        // Swapped before the click so any later fetch reports video on; the update request itself
        // must carry type "2".
        server.answer(BaseNetWorkAllApi.APP_priceSetting, "{\"code\":0,\"data\":{\"user\":{\"videoStatus\":1,\"voiceStatus\":1}}}");
        click(video);
        waitUntil(() -> drawn(video) == R.drawable.mine_switch_open);
        assertEquals(R.drawable.mine_switch_open, drawn(video));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.App_updateMessageStatus).params.get("type"));
    }

    @Test
    public void inviteShowsTheRewardsAndCopiesTheCode() throws Exception {
        // giftInvite 0.05 and rechargeInvite 0.1 must appear as 5% and 10%, and subordinatereward
        // "50" as the reward amount.
        server.answer(BaseNetWorkAllApi.APP_yaoqing, "{\"code\":0,\"data\":{\"yaoqingma\":\"AB12CD\",\"huodongguize\":\"规则\","
                + "\"subordinatereward\":\"50\",\"giftInvite\":0.05,\"rechargeInvite\":0.1}}");
        // One income record, so the list adapter must reach exactly one item.
        server.answer(BaseNetWorkAllApi.APP_INVITE1, "{\"code\":0,\"data\":[{\"userid\":21,\"nick\":\"阿木\",\"supermoney\":\"30\"}]}");
        openMineTab();
        click(main.findViewById(R.id.ll_yaoqing));
        // InviteActivity is built from the intent the invite row started, so it gets whatever
        // extras the tab passed.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, next(main)).setup().get();
        TextView code = invite.findViewById(R.id.tvInviteCode);
        waitUntil(() -> "AB12CD".equals(code.getText().toString()));
        assertEquals("AB12CD", code.getText().toString());
        assertEquals("可获50钻", ((TextView) invite.findViewById(R.id.tvAmount11)).getText().toString());
        assertEquals("5%提成", ((TextView) invite.findViewById(R.id.tvAmount22)).getText().toString());
        assertEquals("10%提成", ((TextView) invite.findViewById(R.id.tvAmount33)).getText().toString());
        androidx.recyclerview.widget.RecyclerView income = invite.findViewById(R.id.recycler);
        waitUntil(() -> income.getAdapter().getItemCount() == 1);
        assertEquals(1, income.getAdapter().getItemCount());

        // The copy button must put the displayed invite code on the system clipboard.
        click(invite.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getText().toString());
    }
}
