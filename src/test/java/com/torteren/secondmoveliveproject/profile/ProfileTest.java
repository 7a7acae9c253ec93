package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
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

import java.util.function.BooleanSupplier;

/** A profile opened from a people card (userid + isSelfOrOther), and mine from the mine tab: data, posts tab, follow, chat, call. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String HER = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":12,\"tengxuncode\":8012,\"usercode\":5012,\"nick\":\"小雨\",\"age\":\"22\",\"sex\":2,"
            + "\"mysign\":\"爱旅行\",\"pic\":\"\",\"biaoqianname\":\"旅行,美食\",\"vipMap\":{\"isVip\":\"0\"}}}";
    static final String HER_RELATION = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":12,\"sex\":2,\"guanzhuState\":2,\"bgbeizhu\":\"\",\"minGroupId\":\"\"}}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, HER);
        server.answer(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO, HER_RELATION);
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"nick\":\"阿木\",\"sex\":1,\"vipMap\":{\"isVip\":\"0\"}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The intent a people card builds. */
    private PersonalDetailsActivity openHers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", "12").putExtra("isSelfOrOther", "other");
        PersonalDetailsActivity screen = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        waitUntil(() -> "已关注".equals(text(screen, R.id.tv_guanzhuBtn)) || "关注TA".equals(text(screen, R.id.tv_guanzhuBtn)) && "小雨".equals(text(screen, R.id.heard_text)));
        return screen;
    }

    /** ButterKnife lets one click through per frame (a static flag that outlives a test's looper); each tap here is a new frame. */
    static void tap(android.app.Activity screen, int id) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        screen.findViewById(id).performClick();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void herProfileShowsHerDataAndPosts() throws Exception {
        PersonalDetailsActivity screen = openHers();
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params.get("userid"));
        assertEquals("小雨", text(screen, R.id.heard_text));
        assertEquals("22岁", text(screen, R.id.tv_age));
        assertEquals("爱旅行", text(screen, R.id.tvSignature));
        assertEquals("关注TA", text(screen, R.id.tv_guanzhuBtn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.botton_linyout).getVisibility());
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void myProfileShowsTheEditEntryAndNoFollowBar() throws Exception {
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, HER.replace("小雨", "阿木").replace("\"id\":12", "\"id\":7"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self");
        PersonalDetailsActivity screen = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        waitUntil(() -> "阿木".equals(text(screen, R.id.heard_text)));
        assertEquals("7", server.lastRequest(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params.get("userid"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_myself).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.botton_linyout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_guanzhuBtn).getVisibility());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"关注成功\"}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.tv_guanzhuBtn);
        waitUntil(() -> "已关注".equals(text(screen, R.id.tv_guanzhuBtn)));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.tv_guanzhuBtn);
        waitUntil(() -> "关注TA".equals(text(screen, R.id.tv_guanzhuBtn)));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
    }

    @Test
    public void chatOpensTheConversationWithHer() throws Exception {
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.tv_chat);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity", chat.getComponent().getClassName());
        assertEquals("8012", chat.getStringExtra("chatId"));
        assertEquals("小雨", chat.getStringExtra("chatName"));
    }

    @Test
    public void aVideoCallChecksHerStatusAndMyBalanceThenCalls() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"1\"}}");
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"1\",\"isEnoughVoice\":\"1\"}}");
        server.answer(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo, "{\"code\":0,\"data\":\"{\\\"jieguo\\\":\\\"1\\\"}\"}");
        com.torteren.secondmoveliveproject.activity.MainActivity.txCode = null;
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> "8012".equals(com.torteren.secondmoveliveproject.activity.MainActivity.txCode));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_USERCHATSTATUS).params.get("toUserId"));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.isHAVEBALANCE).params.get("type"));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params.get("txCode"));
        assertEquals("8012", com.torteren.secondmoveliveproject.activity.MainActivity.txCode);
    }

    @Test
    public void aShortBalanceOpensRechargeAndDoesNotCall() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"1\"}}");
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"0\",\"isEnoughVoice\":\"0\"}}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo));
    }

    @Test
    public void herVideoCallsSwitchedOffIsSaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"0\"}}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> "对方未开通视频通话".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方未开通视频通话", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.isHAVEBALANCE));
    }
}
