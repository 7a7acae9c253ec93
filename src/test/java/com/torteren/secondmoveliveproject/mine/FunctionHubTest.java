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
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cosmos.YZBeautyActivity;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.FunctionSetActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.mjui.MJFunctionSetActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The two function hubs, each started with the intent its caller builds (MJFunctionSetActivity from
 * MineFourFragmentCSSJ1, FunctionSetActivity from MineFourFragmentNew; MainActivity hosts neither).
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionHubTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn(new UserDataBean());
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"sex\":2,\"isReal\":2,"
                + "\"isdisturb\":1,\"loginname\":\"13800000007\",\"customerUrl\":\"https://kefu.example/chat?id=1\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMjHubOpensItsEntriesAndKeepsThePushSwitch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, "{\"code\":0,\"data\":{\"youngMode\":\"0\"}}");
        MJFunctionSetActivity hub = Robolectric.buildActivity(MJFunctionSetActivity.class, new Intent()).setup().get();
        assertEquals(BaseNetWorkAllApi.HTML_USER_AGREEMENT, tap(hub, R.id.ll_user_agreement).getStringExtra("url"));
        Intent privacy = tap(hub, R.id.ll_privacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT, privacy.getStringExtra("url"));
        String service = tap(hub, R.id.ll_service).getStringExtra("url");
        assertTrue(service.startsWith("https://kefu.example/chat?id=1&avatar="));
        assertTrue(service.endsWith("&visitorid=13800000007"));
        assertEquals(SettingActivity.class.getName(), opened(hub, R.id.ll_setting));
        assertEquals(ReleaseDynamicActivity.class.getName(), opened(hub, R.id.ll_release));
        assertEquals(YouthModeOpenActivity.class.getName(), opened(hub, R.id.ll_youth_mode));

        ImageView push = hub.findViewById(R.id.iv_push);
        assertEquals(R.drawable.mine_switch_close, drawn(push));
        push.performClick();
        assertEquals(R.drawable.mine_switch_open, drawn(push));
        assertTrue(SharedPreferencesUtils.getBoolean(hub, "custom_push", false));
    }

    @Test
    public void writingOffFromTheMjHubEndsTheSession() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_WRITEOFF, "{\"code\":0,\"msg\":\"已注销\"}");
        MJFunctionSetActivity hub = Robolectric.buildActivity(MJFunctionSetActivity.class, new Intent()).setup().get();
        click(hub.findViewById(R.id.ll_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(QuickLoginActivity.class.getName(), next(hub).getComponent().getClassName());
        assertTrue(hub.isFinishing());
        assertTrue(UserDataDbHelper.getInstance(hub, "USER_DATA_BEAN").userDataBeanDao.loadAll().isEmpty());
    }

    @Test
    public void theFunctionHubOpensItsEntriesAndSendsTheDisturbSwitch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPDATE_DISTURB, "{\"code\":0,\"msg\":\"ok\"}");
        FunctionSetActivity hub = Robolectric.buildActivity(FunctionSetActivity.class, new Intent()).setup().get();
        assertEquals("已认证", ((TextView) hub.findViewById(R.id.tv_auth_status)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_charge_settings).getVisibility());
        assertEquals(ChargeSettingsActivity.class.getName(), opened(hub, R.id.ll_charge_settings));
        assertEquals(MobileShowConfigActivity.class.getName(), opened(hub, R.id.ll_show_mobile));
        assertEquals(PrivateSettingActivity.class.getName(), opened(hub, R.id.ll_private_setting));
        assertEquals(CircleActivity.class.getName(), opened(hub, R.id.ll_circle));
        assertEquals(SettingActivity.class.getName(), opened(hub, R.id.ll_setting));
        assertEquals(MyAuthenticationActivity.class.getName(), opened(hub, R.id.ll_autony_shiming));
        assertEquals(AgreementSetActivity.class.getName(), opened(hub, R.id.ll_xieyi));
        assertEquals(InviteActivity.class.getName(), opened(hub, R.id.ll_yaoqing));
        assertEquals(InviteFriendsNewActivity.class.getName(), opened(hub, R.id.ll_yaoqing_new));

        ImageView disturb = hub.findViewById(R.id.iv_disturb);
        assertEquals(R.drawable.mine_switch_close, drawn(disturb));
        disturb.performClick();
        waitUntil(() -> drawn(disturb) == R.drawable.mine_switch_open);
        assertEquals(R.drawable.mine_switch_open, drawn(disturb));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_DISTURB).params.get("isStealth"));
    }

    @Test
    public void theBeautyEntryDownloadsBothArchivesOnceThenOpensTheBeautyScreen() throws Exception {
        AppConfig.COSMOS_ZIP_URL = server.baseUrl() + "resource/cosmos.zip";
        AppConfig.MODEL_ZIP_URL = server.baseUrl() + "resource/model-all.zip";
        server.answer("resource/cosmos.zip", new byte[5000]);
        server.answer("resource/model-all.zip", new byte[7000]);
        FunctionSetActivity hub = Robolectric.buildActivity(FunctionSetActivity.class, new Intent()).setup().get();
        hub.findViewById(R.id.ll_meiyan).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(YZBeautyActivity.class.getName(), next(hub).getComponent().getClassName());
        assertEquals(5000, new File(hub.getExternalCacheDir(), "cosmos.zip").length());
        assertEquals(7000, new File(hub.getExternalCacheDir(), "model-all.zip").length());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        int asked = server.requests().size();
        hub.findViewById(R.id.ll_meiyan).performClick();
        assertEquals(YZBeautyActivity.class.getName(), next(hub).getComponent().getClassName());
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void aDownloadThatCannotBeWrittenClosesItsProgress() throws Exception {
        AppConfig.COSMOS_ZIP_URL = server.baseUrl() + "resource/cosmos.zip";
        server.answer("resource/cosmos.zip", new byte[5000]);
        FunctionSetActivity hub = Robolectric.buildActivity(FunctionSetActivity.class, new Intent()).setup().get();
        assertTrue(new File(hub.getExternalCacheDir(), "cosmos.zip.temp").mkdirs());
        hub.findViewById(R.id.ll_meiyan).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!new File(hub.getExternalCacheDir(), "cosmos.zip").exists());
    }
}
