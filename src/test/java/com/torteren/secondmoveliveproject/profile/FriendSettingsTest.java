/*
 * Reaches FriendsSetingActivity the way a user does, from another user's profile, with a local
 * ApiStubServer answering the profile calls, then checks each settings row against the requests it
 * sends or the screen it opens. setUp reuses ProfileTest's profile answers with bgbeizhu set to a
 * remark and stores a logged-in non-VIP user. Each test adds the answer for the one action it
 * exercises. open() waits until the profile shows the remark, so the settings intent is built
 * after the relation data has arrived, and confirms the settings screen shows the same remark.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static com.torteren.secondmoveliveproject.profile.ProfileTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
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

/** Friend settings opened from her profile's "..." : hide her posts, blacklist her, report her, stealth behind the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, ProfileTest.HER);
        // The replace only changes anything if HER_RELATION contains an empty bgbeizhu in exactly
        // this form; otherwise the remark stays empty and open() would never see it.
        server.answer(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO, ProfileTest.HER_RELATION.replace("\"bgbeizhu\":\"\"", "\"bgbeizhu\":\"老同学\""));
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        // The user is non-VIP both in this table row and in the saved user info below; the stealth
        // test relies on that.
        me.isVip = "0";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"nick\":\"阿木\",\"sex\":1,\"vipMap\":{\"isVip\":\"0\"}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Her profile, then its settings button: the intent the profile builds. */
    private FriendsSetingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", "12").putExtra("isSelfOrOther", "other");
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        // Waiting for heard_text to show the remark makes sure the relation answer has been
        // applied before the settings button is tapped.
        waitUntil(() -> "老同学".equals(ProfileTest.text(profile, R.id.heard_text)));
        tap(profile, R.id.rl_other);
        Intent settings = shadowOf(profile).getNextStartedActivity();
        assertEquals(FriendsSetingActivity.class.getName(), settings.getComponent().getClassName());
        FriendsSetingActivity screen = Robolectric.buildActivity(FriendsSetingActivity.class, settings).setup().get();
        assertEquals("老同学", ProfileTest.text(screen, R.id.tv_remark));
        return screen;
    }

    @Test
    public void hidingHerPostsTurnsTheSwitchOn() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_noLookUdongtai, "{\"code\":0,\"msg\":\"ok\"}");
        FriendsSetingActivity screen = open();
        tap(screen, R.id.ll_fujingongneng);
        ImageView toggle = screen.findViewById(R.id.iv_NoLookDTswitch);
        // The switch state is judged by the drawable resource it was created from; the wait covers
        // the asynchronous reply, and the request sends her id 12 as gbuserid.
        waitUntil(() -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.mine_switch_open);
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_noLookUdongtai).params.get("gbuserid"));
        assertEquals(R.drawable.mine_switch_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void blacklistingAsksFirstThenTellsTheServer() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_applaheit_userlahei, "{\"code\":0,\"msg\":\"拉黑成功\"}");
        FriendsSetingActivity screen = open();
        tap(screen, R.id.ll_laheiPeople);
        // The tap only raises a confirmation dialog; assertNull shows that nothing is sent before
        // tv_queren is pressed.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_applaheit_userlahei));
        ask.findViewById(R.id.tv_queren).performClick();
        // Success is read from the toast carrying the server's msg; the request names her as
        // lhuserid 12.
        waitUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_applaheit_userlahei).params.get("lhuserid"));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOpensTheReportScreenForHer() throws Exception {
        FriendsSetingActivity screen = open();
        tap(screen, R.id.ll_report);
        Intent report = shadowOf(screen).getNextStartedActivity();
        // The report screen is checked by class name string, with leixing "user" and her id as
        // JubaoID.
        assertEquals("com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity", report.getComponent().getClassName());
        assertEquals("user", report.getStringExtra("leixing"));
        assertEquals("12", report.getStringExtra("JubaoID"));
    }

    @Test
    public void stealthSendsANonVipManToVip() throws Exception {
        FriendsSetingActivity screen = open();
        // For a non-VIP user the stealth switch opens the VIP screen and sends no APP_STEALTH
        // request.
        tap(screen, R.id.iv_stealth);
        assertEquals("com.torteren.secondmoveliveproject.activity.mine.VipNewActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_STEALTH));
    }
}
