/*
 * Drives the app's start flow under Robolectric against a local ApiStubServer. Each test registers
 * canned JSON answers per API path and clicks through the splash consent dialog and the login
 * screens. It then checks the next started Intent, the parameters the server recorded, and what
 * was kept in the user database and shared preferences. The static helpers build on one another:
 * startAndAgree accepts consent, openLogin uses it to reach the password screen, and fillLogin
 * submits that form; StartRun reuses open and USER. setUp must run before any screen is built so
 * the app's requests reach the server, and tearDown undoes the server and IM state so nothing
 * carries into the next test.
 */
package com.torteren.secondmoveliveproject.start;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.nextActivity;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.login.GetCodeActivity;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.activity.login.PhoneCodeLoginActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.login.RegisterActivity;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.home.Gallery;
import com.torteren.secondmoveliveproject.home.MainTabsTest;
import com.torteren.secondmoveliveproject.live.LiveTestSupport;
import com.torteren.secondmoveliveproject.live.VoiceRoomJoinTest;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start path: consent, the API address, log-in by password or SMS code, register, and the kept session. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Canned successful login reply, also used by StartRun. User id 7 is what keptUsers() is
     * checked against, and tengxuncode 700007 is expected back as the IM login user and the
     * "logincode" preference. With these values the login leads to MainActivity; completeProfile
     * rewrites sex to 0 and iswanshan to 2, and that variant leads to the profile screen instead.
     */
    static final String USER = "{\"code\":0,\"msg\":\"登录成功\",\"data\":{\"token\":\"tok-7\",\"user\":{\"id\":7,"
            + "\"sex\":1,\"states\":1,\"tengxuncode\":700007,\"iswanshan\":1,\"nick\":\"阿明\",\"pic\":\"\","
            + "\"loginname\":\"13800000007\",\"invitationcode\":\"INV7\"}}}";

    /**
     * A new server per test, started in setUp and stopped in tearDown, so answers and recorded
     * requests never carry over between tests.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // This static address must be set before any activity is built, so that the app's requests
        // go to this test's server.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // The first_url answer returns the server's own address as its data. The address the
        // launcher fetches therefore keeps pointing later requests at the same server.
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        // Every test that reaches MainActivity needs a user signature. expiredTokenBringsBackLogIn
        // overrides this answer with an error code once login is done.
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        // The IM manager is a shared instance. Uninitialising it keeps one test's login user from
        // satisfying the getLoginUser() waits of the next.
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * setup() runs create, start and resume in turn. Tests pass the Intent captured from the
     * previous screen, so each screen gets the extras the app put there.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher and agrees to the policy; answers the screen it opens. */
    static Intent startAndAgree() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the posted work, so the policy fragment can be found by its tag.
        shadowOf(getMainLooper()).idle();
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("policy");
        assertNotNull(policy);
        assertTrue(policy.getDialog().isShowing());
        policy.getDialog().findViewById(R.id.user_agree).performClick();
        // The returned Intent is the screen the splash started after agreeing;
        // firstRunShowsConsentThenLogIn checks that it targets QuickLoginActivity.
        return nextActivity(splash);
    }

    /**
     * Reaches the password screen through consent and the quick-login screen's password link. Each
     * screen is built from the Intent the previous one started.
     */
    static LoginActivity openLogin() throws InterruptedException {
        QuickLoginActivity quick = open(QuickLoginActivity.class, startAndAgree());
        quick.findViewById(R.id.tv_password_login).performClick();
        return open(LoginActivity.class, shadowOf(quick).getNextStartedActivity());
    }

    /**
     * Fills phone and password and ticks chckBox before clicking tv_login, so all three values are
     * in place when the click is handled.
     */
    static void fillLogin(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
    }

    static List<UserDataBean> keptUsers() {
        // Loads every row kept under the "USER_DATA_BEAN" database name. A successful login is
        // expected to leave the user at index 0, and a failed or expired one an empty list.
        return UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.loadAll();
    }

    @Test
    public void firstRunShowsConsentThenLogIn() throws Exception {
        Intent next = startAndAgree();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        // The consent path must also have fetched the API address from first_url.
        assertNotNull(server.lastRequest(BaseNetWorkAllApi.first_url));
    }

    @Test
    public void refusingConsentCloses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("policy");
        // The test clicks disagree twice, idling after each click, before it expects the splash to
        // be finishing.
        policy.getDialog().findViewById(R.id.user_disagree).performClick();
        shadowOf(getMainLooper()).idle();
        policy.getDialog().findViewById(R.id.user_disagree).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // A refusal must not start any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void passwordLogInReachesMainAndKeepsTheUser() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        Intent next = nextActivity(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_login);
        assertEquals("13800000007", sent.params.get("loginname"));
        // The server receives Md5Util.md5 of the typed password, not the text itself.
        assertEquals(Md5Util.md5("secret7"), sent.params.get("password"));
        assertEquals(7, keptUsers().get(0).userId);
        assertEquals("tok-7", SharedPreferencesUtils.getString(login, "token", ""));
        MainActivity main = open(MainActivity.class, next);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // The IM login completes asynchronously after MainActivity opens. The test therefore polls
        // until it has happened, then compares it with tengxuncode 700007 from USER.
        waitUntil(() -> V2TIMManager.getInstance().getLoginUser() != null);
        assertEquals("700007", V2TIMManager.getInstance().getLoginUser());
        assertEquals("700007", SharedPreferencesUtils.getString(main, "logincode", ""));
        // The user-signature request must carry the login reply's token in its header. This shows
        // the token was stored before MainActivity made its requests.
        assertEquals("tok-7", server.lastRequest(BaseNetWorkAllApi.APP_getUserSig).headers.get("token"));
    }

    /** MainActivity's start keeps a fresh profile, so a VIP's catch in the destiny pool opens the reply at once. */
    @Test
    public void aVipAfterLogInRepliesToACatchInThePool() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        server.answer(BaseNetWorkAllApi.APP_getMessage, "{\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"vipMap\":{\"isVip\":\"1\"}}}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "{\"code\":0,\"data\":{\"userid\":33,\"nick\":\"小鹿\",\"message\":\"今晚的月亮很圆\"}}");
        // Gives every media source a length of 1000 ms, so that playback started by the pool
        // screen can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        MainActivity main = open(MainActivity.class, nextActivity(login));
        // The VIP flag comes only from APP_getMessage, which is answered after MainActivity
        // starts. The test waits for the kept profile to gain vipMap before it uses the pool.
        waitUntil(() -> UserInfoHelper.getUserInfo(main).getData().getVipMap() != null);
        assertEquals("tok-7", server.lastRequest(BaseNetWorkAllApi.APP_getMessage).headers.get("token")); // the user's own profile
        main.findViewById(R.id.tab_pool).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.iv_destiny).performClick();
        // Each poll moves the main looper clock on by one second so the delayed steps can run. The
        // loop ends once the latest dialog has a tv_desc view.
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the catch's animation before its dialog
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null;
        });
        // Clicking the catch's description opens the reply. For this VIP it shows at once, with an
        // et_content input.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc).performClick();
        shadowOf(getMainLooper()).idle();

        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply.isShowing());
        assertNotNull(reply.findViewById(R.id.et_content));
    }

    /** After a log-in, without the mine tab being opened, a room's chat line carries my nick and a VIP may hide from a friend. */
    @Test
    public void afterLogInTheKeptUserHasTheNickAndVipWithoutTheMineTab() throws Exception {
        Clicks.reset();
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        server.answer(BaseNetWorkAllApi.APP_getMessage, "{\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"states\":1,\"tengxuncode\":700007,"
                + "\"nick\":\"阿明\",\"vipMap\":{\"isVip\":\"1\"}}}");
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        server.answer(BaseNetWorkAllApi.APP_STEALTH, "{\"code\":0,\"msg\":\"ok\"}");
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        MainActivity main = open(MainActivity.class, nextActivity(login));
        // Waits for two things: the VIP flag that APP_getMessage writes into the kept user, and
        // the IM login. The mine tab is never opened.
        waitUntil(() -> "1".equals(keptUsers().get(0).isVip) && V2TIMManager.getInstance().getLoginUser() != null);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        VoiceRoomNewAudienceActivity room = VoiceRoomJoinTest.open(); // as the home tab's category page opens it
        RecyclerView lines = room.findViewById(R.id.recy_IM_View);
        // The room already shows at least one line after joining. The later check for more than
        // one line is therefore met only when the sent message appears.
        waitUntil(() -> lines.getAdapter().getItemCount() > 0);
        room.findViewById(R.id.ll_SendImMsg).performClick();
        shadowOf(getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText("大家好");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        waitUntil(() -> lines.getAdapter().getItemCount() > 1);
        TextView line = LiveTestSupport.item(lines, lines.getAdapter().getItemCount() - 1).findViewById(R.id.tv_NameMsgContent);
        // The expected line is the kept nick, a full-width colon, then the message. Non-breaking
        // spaces are stripped before comparing.
        assertEquals("阿明：大家好", line.getText().toString().replace("\u00A0", "")); // after the badges' &nbsp; gap
        // Unregistering stops the room from receiving EventBus posts made by the screens that
        // follow.
        EventBus.getDefault().unregister(room);

        FriendsSetingActivity settings = open(FriendsSetingActivity.class, new Intent(main, FriendsSetingActivity.class)
                .putExtra("userid", "12").putExtra("sex", 2).putExtra("nick", "小雨").putExtra("isStealth", 0)); // as her profile's "..." opens it
        settings.findViewById(R.id.iv_stealth).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_STEALTH) != null);
        // The stealth request names the friend's userid "12" taken from the Intent extras.
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_STEALTH).params.get("userid"));
        // For this VIP the click sends the request directly, and no other screen is started.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** A user with an unfinished profile logs in and picks an avatar and a sex on the profile screen. */
    private PerfecttheinformationActivity completeProfile() throws Exception {
        // This login variant (sex 0, iswanshan 2) leads to the profile screen instead of
        // MainActivity. The profile submission is answered with success.
        server.answer(BaseNetWorkAllApi.APP_login, USER.replace("\"sex\":1", "\"sex\":0").replace("\"iswanshan\":1", "\"iswanshan\":2"));
        server.answer(BaseNetWorkAllApi.APP_completeMaterial, "{\"code\":0,\"msg\":\"ok\"}");
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        PerfecttheinformationActivity info = open(PerfecttheinformationActivity.class, nextActivity(login));
        // Gallery.jpeg supplies an image file in the activity's cache directory, and the picker
        // result below carries its path.
        String avatar = Gallery.jpeg(new File(info.getCacheDir(), "me.jpg")).getPath();
        // Calls the screen's onActivityResult directly with the chosen path under
        // "extra_result_selection_path", in place of a real picker.
        info.onActivityResult(0x11, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(avatar))));
        // Choosing the male button decides the sex that is later sent as "1".
        info.findViewById(R.id.ll_man_btn).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        return info;
    }

    @Test
    public void completingTheProfileAfterLogInGivesMainTheChosenSex() throws Exception {
        PerfecttheinformationActivity info = completeProfile();
        ((TextView) info.findViewById(R.id.tv_birthday)).setText("1994-01-01"); // as its pickers set them
        ((TextView) info.findViewById(R.id.tv_sm)).setText("S");
        shadowOf(getMainLooper()).idle();
        // tv_queding submits the profile. Once it succeeds, the next started screen is
        // MainActivity.
        info.findViewById(R.id.tv_queding).performClick();

        MainActivity main = open(MainActivity.class, nextActivity(info));
        // The male choice is sent as sex "1". MainActivity's kept user holds that same value, not
        // the 0 from the login reply.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_completeMaterial).params.get("sex"));
        assertEquals("1", main.userDataBean.sex);
    }

    @Test
    public void anEmptyBirthdayIsRefusedBeforeAnyRequest() throws Exception {
        PerfecttheinformationActivity info = completeProfile();
        // No birthday has been set, so this submit must be refused on the device with a toast.
        info.findViewById(R.id.tv_queding).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // No completion request may reach the server, and the screen stays open.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_completeMaterial));
        assertFalse(info.isFinishing());
    }

    @Test
    public void expiredTokenBringsBackLogIn() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        // The Intent to MainActivity is captured before the answer is swapped. Login therefore
        // succeeds, and only the signature request made by MainActivity receives code 1001.
        Intent toMain = nextActivity(login);
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":1001,\"msg\":\"登录已过期，请重新登录\"}");
        MainActivity main = open(MainActivity.class, toMain);
        Intent next = nextActivity(main);

        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // Expiry also clears the kept user rows, besides showing the server's message and
        // returning to QuickLoginActivity.
        assertTrue(keptUsers().isEmpty());
    }

    @Test
    public void refusedLogInShowsTheServersMessageAndStays() throws Exception {
        // A reply with code 1 carries a message that the screen shows as a toast.
        server.answer(BaseNetWorkAllApi.APP_login, "{\"code\":1,\"msg\":\"账号或密码错误\"}");
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "wrong");
        // The reply arrives asynchronously, so the test waits for the toast before checking that
        // nothing was started or kept.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(keptUsers().isEmpty());
    }

    @Test
    public void logInBySmsCode() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SEND_LOGIN_CODE, "{\"code\":0,\"msg\":\"验证码已发送\"}");
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        QuickLoginActivity quick = open(QuickLoginActivity.class, startAndAgree());
        quick.findViewById(R.id.tv_code_login).performClick();
        PhoneCodeLoginActivity phone = open(PhoneCodeLoginActivity.class, shadowOf(quick).getNextStartedActivity());
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000007");
        // The send-code request is awaited only after GetCodeActivity has opened from this click.
        phone.findViewById(R.id.tv_get_code).performClick();
        GetCodeActivity code = open(GetCodeActivity.class, shadowOf(phone).getNextStartedActivity());
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_SEND_LOGIN_CODE) != null);
        ((EditText) code.findViewById(R.id.getCodeTv)).setText("123456");
        // No submit click follows the typed code, yet the next screen is started; entering
        // "123456" alone triggers the login.
        Intent next = nextActivity(code);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_login);
        // An SMS login is sent with loginType "2" and the typed code in place of a password.
        assertEquals("2", sent.params.get("loginType"));
        assertEquals("123456", sent.params.get("code"));
        assertEquals(7, keptUsers().get(0).userId);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_Register, "{\"code\":0,\"msg\":\"注册成功\"}");
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_goZhuche).performClick();
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) register.findViewById(R.id.et_phone)).setText("13800000007");
        ((EditText) register.findViewById(R.id.et_Code)).setText("4321");
        ((EditText) register.findViewById(R.id.ed_password)).setText("secret7");
        ((CheckBox) register.findViewById(R.id.chckBox)).setChecked(true);
        register.findViewById(R.id.tv_register).performClick();
        // The register answer carries no user, yet the kept user has id 7 from the APP_login
        // answer. This shows that a successful register is followed by a login.
        Intent next = nextActivity(register);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_Register);
        assertEquals("13800000007", sent.params.get("phone"));
        assertEquals("4321", sent.params.get("code"));
        assertEquals(7, keptUsers().get(0).userId);
    }

    @Test
    public void secondStartWithAKeptUserGoesStraightToMain() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_login, USER);
        LoginActivity login = openLogin();
        fillLogin(login, "13800000007", "secret7");
        nextActivity(login);
        // MainTabsTest.restart() launches again with the user kept by the login above. The home
        // tab being selected shows that the app went straight to main.
        assertTrue(MainTabsTest.restart().findViewById(R.id.tab_home).isSelected());
    }
}
