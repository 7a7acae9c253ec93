/*
 * Drives the settings screens reached from MainActivity's mine tab under Robolectric. The app
 * talks to an ApiStubServer that returns canned JSON for each endpoint the screens call. Every
 * test starts from setUp's signed-in user and stored token. It reaches a screen through
 * openSettings, or by chaining next and open, then either clicks and waits for a redraw or reads
 * the parameters of the last request the stub received. Answers must be registered with
 * server.answer before the click that triggers the request, and some tests swap an answer mid-test
 * so the next fetch sees the new state.
 */
package com.torteren.secondmoveliveproject.mine;

import static com.torteren.secondmoveliveproject.mine.MineTestSupport.click;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.drawn;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.next;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.opened;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.signIn;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.startServer;
import static com.torteren.secondmoveliveproject.mine.MineTestSupport.tap;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.GetCodeBindingActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.login.GetCodeActivity;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.login.ResetPasswordActivity;
import com.torteren.secondmoveliveproject.activity.login.RetrievePasswordActivity;
import com.torteren.secondmoveliveproject.activity.mine.AccountSafetyActivity;
import com.torteren.secondmoveliveproject.activity.mine.AddCardActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.BlacklistActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** From MainActivity's mine tab: the settings hub, account safety, privacy settings, log-out and the forgotten password after it. */
@RunWith(RobolectricTestRunner.class)
public class MineTabSettingsTest {

    /**
     * Fresh for each test: started in setUp and stopped in tearDown, so answers and recorded
     * requests never carry over between tests.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also points the app's base URL at the stub, which has to happen before any
        // activity is built here.
        server = startServer();
        UserDataBean me = new UserDataBean();
        // These values are the ones later asserted: 900007 is the IM login user after the
        // signature fetch, 13800000007 is the phone handed to the account binding screen, and
        // nearfunction "1" makes the nearby switch start drawn open.
        me.tengxuncode = 900007;
        me.token = "tok-7";
        me.nick = "小满";
        me.usercode = "10007";
        me.loginname = "13800000007";
        me.nearfunction = "1";
        signIn(me);
        // The token is also kept in shared preferences so the log-out test can see it cleared to
        // an empty string.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "tok-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist and its
     * start-up requests have been sent before the caller looks at them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity's mine tab, then its settings entry. */
    private SettingActivity openSettings() throws Exception {
        // Each click idles the main looper, so the tab switch has run before the settings row is
        // clicked.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.ll_setting));
        Intent settings = next(main);
        // Checks the target before building it, so a click that starts a different screen fails
        // here rather than inside open.
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return open(SettingActivity.class, settings);
    }

    @Test
    public void eachSettingsEntryOpensWhatTheCodeNames() throws Exception {
        SettingActivity hub = openSettings();
        // opened clicks a row and pops the next started intent, so each assertion checks only the
        // screen its own row started; the target screens are never built.
        assertEquals(AccountSafetyActivity.class.getName(), opened(hub, R.id.ll_accountSafety));
        assertEquals(PrivateSettingActivity.class.getName(), opened(hub, R.id.llPrivateSetting));
        assertEquals(BlacklistActivity.class.getName(), opened(hub, R.id.ll_black));
        assertEquals(ChargeSettingsActivity.class.getName(), opened(hub, R.id.llChargeSettings));
        assertEquals(AddCardActivity.class.getName(), opened(hub, R.id.llWithdrawalSettings));
        assertEquals(AgreementSetActivity.class.getName(), opened(hub, R.id.llAboutUs));
        assertEquals(HelpFeedBackActivity.class.getName(), opened(hub, R.id.ll_help_feedback));
        // The account row is checked by hand because, besides the target, its intent carries the
        // stored login name as the "phone" extra.
        click(hub.findViewById(R.id.ll_account));
        Intent account = next(hub);
        assertEquals(GetCodeBindingActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("13800000007", account.getStringExtra("phone"));
    }

    @Test
    public void theVersionIsShownAndSentWhenCheckingForUpdates() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appversion, "{\"code\":0,\"msg\":\"已是最新版本\"}");
        SettingActivity hub = openSettings();
        // The label shows the version with a "V" prefix, while the update check sends it bare:
        // "V10.4.4" on screen, "10.4.4" as banben.
        assertEquals("V10.4.4", ((TextView) hub.findViewById(R.id.tv_version)).getText().toString());
        click(hub.findViewById(R.id.ll_appVersionUpdata));
        // The request goes out asynchronously, so the test polls for it before reading its
        // parameters.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_appversion) != null);
        assertEquals("10.4.4", server.lastRequest(BaseNetWorkAllApi.APP_appversion).params.get("banben"));
    }

    @Test
    public void theNearbySwitchIsSavedOnTheServerAndTheCacheCleared() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appshezhi_fujin, "{\"code\":0,\"msg\":\"设置成功\"}");
        // A 4096-byte file is written into the cache directory before the hub opens, so there is
        // cached data for the clean row to remove; afterwards the size label must read "0B".
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity hub = openSettings();
        ImageView nearby = hub.findViewById(R.id.iv_FJswitch);
        // Starts open because setUp stored nearfunction "1"; the click flips it, so the request
        // must carry "0" and the icon must turn to the closed drawable.
        assertEquals(R.drawable.mine_switch_open, drawn(nearby));
        click(hub.findViewById(R.id.ll_fujingongneng));
        waitUntil(() -> drawn(nearby) == R.drawable.mine_switch_close);
        assertEquals(R.drawable.mine_switch_close, drawn(nearby));
        assertEquals("0", server.lastRequest(BaseNetWorkAllApi.APP_appshezhi_fujin).params.get("nearfunction"));

        // The clean needs no wait: the toast and the size label are checked right after the
        // click's looper idle.
        click(hub.findViewById(R.id.ll_clean));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", ((TextView) hub.findViewById(R.id.tv_huancun)).getText().toString());
    }

    @Test
    public void loggingOutClearsTheSessionAndReturnsToLogIn() throws Exception {
        // The signature answer lets the hub sign in to V2TIMManager as tengxuncode 900007; the
        // test waits for that login first so the log-out can be seen to clear it.
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"data\":\"sig-7\"}");
        SettingActivity hub = openSettings();
        waitUntil(() -> V2TIMManager.getInstance().getLoginUser() != null);
        assertEquals("900007", V2TIMManager.getInstance().getLoginUser());
        click(hub.findViewById(R.id.tv_exitLogin));
        // Log-out is checked on every store it touches: QuickLoginActivity started, the hub
        // finishing, the user table empty, the token blank and V2TIMManager left with no login
        // user.
        Intent login = next(hub);
        assertEquals(QuickLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(hub.isFinishing());
        assertTrue(UserDataDbHelper.getInstance(hub, "USER_DATA_BEAN").userDataBeanDao.loadAll().isEmpty());
        assertEquals("", SharedPreferencesUtils.getString(hub, "token", ""));
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void accountSafetyChangesThePassword() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_user_xiugai, "{\"code\":0,\"msg\":\"修改成功\"}");
        SettingActivity hub = openSettings();
        click(hub.findViewById(R.id.ll_accountSafety));
        // Each screen is built from the intent the previous click started, so the chain follows
        // the real navigation rather than opening the password screen directly.
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, next(hub));
        click(safety.findViewById(R.id.ll_AmendPass));
        AmendPassWordActivity amend = open(AmendPassWordActivity.class, next(safety));
        ((EditText) amend.findViewById(R.id.et_oldPassWord)).setText("old123");
        ((EditText) amend.findViewById(R.id.et_newPassWord)).setText("new12345");
        ((EditText) amend.findViewById(R.id.et_confirmPassWord)).setText("new12345");
        // The new password and its confirmation match and are eight characters long; once the
        // screen finishes, the request must carry the MD5 of the new password, not the plain text.
        click(amend.findViewById(R.id.tv_queding));
        waitUntil(amend::isFinishing);
        assertTrue(amend.isFinishing());
        assertEquals(Md5Util.md5("new12345"), server.lastRequest(BaseNetWorkAllApi.APP_user_xiugai).params.get("password"));
    }

    @Test
    public void writingOffTheAccountAsksThenEndsTheSession() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_WRITEOFF, "{\"code\":0,\"msg\":\"已注销\"}");
        SettingActivity hub = openSettings();
        click(hub.findViewById(R.id.ll_accountSafety));
        AccountSafetyActivity safety = open(AccountSafetyActivity.class, next(hub));
        click(safety.findViewById(R.id.llLogout));
        // llLogout only shows a confirmation dialog; the write-off request is sent only after its
        // tvConfirm is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tvConfirm));

        // After confirming, the write-off request must have gone out, QuickLoginActivity must have
        // started, the safety screen must be finishing and the stored user must be gone.
        Intent login = next(safety);
        assertEquals(QuickLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_WRITEOFF) != null);
        assertTrue(safety.isFinishing());
        assertTrue(UserDataDbHelper.getInstance(safety, "USER_DATA_BEAN").userDataBeanDao.loadAll().isEmpty());
    }

    @Test
    public void privacySwitchesSendTheirRequests() throws Exception {
        // The two placeholders fill hiddenGuardMe and hiddenArea; the first answer ("0", "1")
        // makes the guard-me switch start closed and the area label show the first choice.
        String settings = "{\"code\":0,\"data\":{\"hiddenGuardMe\":\"%s\",\"hiddenMyGuard\":\"0\",\"hiddenArea\":\"%s\",\"hiddenRank\":\"0\"}}";
        server.answer(BaseNetWorkAllApi.APP_USERSETTING_GET, String.format(settings, "0", "1"));
        // anonymous 0 here is what the anonymous switch starts from; the click later must send
        // state "1".
        server.answer(BaseNetWorkAllApi.APP_getMessage, "{\"code\":0,\"data\":{\"id\":7,\"anonymous\":0,\"vipMap\":{\"isVip\":\"0\"}}}");
        server.answer(BaseNetWorkAllApi.APP_USERSETTING, "{\"code\":0,\"msg\":\"成功\"}");
        server.answer(BaseNetWorkAllApi.APP_AREA_UPDATE, "{\"code\":0,\"data\":{\"hiddenGuardMe\":\"1\",\"hiddenArea\":\"2\"}}");
        server.answer(BaseNetWorkAllApi.APP_UPDATE_STEALTH, "{\"code\":0,\"msg\":\"成功\"}");
        server.answer(BaseNetWorkAllApi.SET_ANONYMOUS, "{\"code\":0,\"msg\":\"成功\"}");
        SettingActivity hub = openSettings();
        click(hub.findViewById(R.id.llPrivateSetting));
        PrivateSettingActivity privacy = open(PrivateSettingActivity.class, next(hub));
        TextView area = privacy.findViewById(R.id.tvAreaSelect);
        ImageView guardMe = privacy.findViewById(R.id.ivSwitch1);
        // The settings load asynchronously, so the test waits for the area label before reading
        // the switch.
        waitUntil(() -> "精确".equals(area.getText().toString()));
        assertEquals(R.drawable.mine_switch_close, drawn(guardMe));

        // The answer is swapped before the click so that any later fetch reports hiddenGuardMe as
        // "1", matching the open drawable the switch must reach; the toggle request itself carries
        // type "1".
        server.answer(BaseNetWorkAllApi.APP_USERSETTING_GET, String.format(settings, "1", "1"));
        click(guardMe);
        waitUntil(() -> drawn(guardMe) == R.drawable.mine_switch_open);
        assertEquals(R.drawable.mine_switch_open, drawn(guardMe));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_USERSETTING).params.get("type"));

        // Clicking the area label opens a chooser dialog; its second option must send value "2" to
        // the area endpoint and relabel the area.
        click(area);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvType2));
        waitUntil(() -> "模糊".equals(area.getText().toString()));
        assertEquals("模糊", area.getText().toString());
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_AREA_UPDATE).params.get("value"));

        ImageView stealth = privacy.findViewById(R.id.iv_cloaking);
        // The click must send isStealth "1", draw the switch closed and leave isStealth 1 in the
        // user info read through UserInfoHelper.
        click(stealth);
        waitUntil(() -> drawn(stealth) == R.drawable.mine_switch_close);
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_STEALTH).params.get("isStealth"));
        assertEquals(1, UserInfoHelper.getUserInfo(privacy).getData().isStealth);

        ImageView anonymous = privacy.findViewById(R.id.iv_FJswitch);
        // Waits until the profile has been fetched and the anonymous switch has a drawable, so
        // drawn has one to read before the click.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getMessage) != null && anonymous.getDrawable() != null);
        // The click lands on the row ll_fujingongneng, not on the switch icon itself.
        click(privacy.findViewById(R.id.ll_fujingongneng));
        waitUntil(() -> drawn(anonymous) == R.drawable.mine_switch_open);
        assertEquals(R.drawable.mine_switch_open, drawn(anonymous));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.SET_ANONYMOUS).params.get("state"));

        // The blacklist is reachable from the privacy screen as well as from the hub.
        assertEquals(BlacklistActivity.class.getName(), opened(privacy, R.id.ll_blackList));
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLogInScreenWhereLogOutEnds() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GetCode, "{\"code\":0,\"msg\":\"已发送\"}");
        server.answer(BaseNetWorkAllApi.APP_zhaohui_pass, "{\"code\":0,\"msg\":\"修改成功\"}");
        // Starts at QuickLoginActivity, where both log-out and write-off end, and walks to the
        // reset through the password log-in and forgot-password links.
        QuickLoginActivity quick = open(QuickLoginActivity.class, new Intent());
        LoginActivity login = open(LoginActivity.class, tap(quick, R.id.tv_password_login));
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class, tap(login, R.id.tv_forgetPass));
        ((EditText) retrieve.findViewById(R.id.et_phone)).setText("13800000007");
        // The get-code tap must tag its intent with type "find", and the code screen must send the
        // phone typed above as loginname.
        Intent code = tap(retrieve, R.id.tv_get_code);
        assertEquals("find", code.getStringExtra("type"));
        GetCodeActivity sms = open(GetCodeActivity.class, code);
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_GetCode) != null);
        assertEquals("13800000007", server.lastRequest(BaseNetWorkAllApi.APP_GetCode).params.get("loginname"));
        ((EditText) sms.findViewById(R.id.getCodeTv)).setText("246810");
        // No button is clicked here: typing the six-digit code is enough for the code screen to
        // start ResetPasswordActivity.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(sms));

        ((EditText) reset.findViewById(R.id.et_password)).setText("abc");
        // "abc" has three characters, so the reset screen must refuse it with a toast and send
        // nothing, leaving lastRequest null.
        click(reset.findViewById(R.id.tv_sure));
        assertEquals("请输入不少于6位的密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_zhaohui_pass));

        ((EditText) reset.findViewById(R.id.et_password)).setText("secret99");
        // "secret99" has eight characters and passes; the request combines the phone from the
        // first screen, the code from the second and the MD5 of the password from this one.
        click(reset.findViewById(R.id.tv_sure));
        waitUntil(reset::isFinishing);
        assertTrue(reset.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_zhaohui_pass);
        assertEquals("13800000007", sent.params.get("loginname"));
        assertEquals("246810", sent.params.get("code"));
        assertEquals(Md5Util.md5("secret99"), sent.params.get("password"));
    }
}
