package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's banner and top buttons: the red-packet entry, the notices avatar and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
        server.answer(BaseNetWorkAllApi.APP_getBanner, "{\"code\":0,\"data\":[{\"img\":\"b1.png\"},{\"img\":\"b2.png\"}]}");
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, "{\"code\":0,\"data\":{\"todaySigned\":\"0\",\"onDay\":\"2\",\"alert\":\"1\","
                + "\"list\":[{\"day\":\"1\",\"giveDiamonds\":\"5\"},{\"day\":\"2\",\"giveDiamonds\":\"5\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_qiandao, "{\"code\":0,\"msg\":\"签到成功\",\"data\":{\"message\":\"获得10钻石\",\"messageNext\":\"明天可得10钻石\"}}");
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    private static void click(MainActivity main, int id) throws Exception {
        Clicks.reset();
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bannerShowsAndRedPacketNoticesAndSignInOpenWhatTheCodeNames() throws Exception {
        MainActivity main = MainTabsTest.startLoggedIn();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.xBanner)).getChildAt(0);
        MainTabsTest.waitUntil(() -> banner.getAdapter().getCount() == 2);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_getBanner).params.get("state"));
        click(main, R.id.ivRed);
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.ll_online_notify);
        assertTrue(main.findViewById(R.id.tab_message).isSelected());

        click(main, R.id.tab_home);
        click(main, R.id.rl_signin);
        MainTabsTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        Dialog week = ShadowDialog.getLatestDialog();
        assertEquals("已连续签到2天", ((TextView) week.findViewById(R.id.continuous_singin)).getText().toString());
        week.findViewById(R.id.iv_shouru).performClick();
        MainTabsTest.waitUntil(() -> ShadowDialog.getLatestDialog() != week);
        assertEquals("获得10钻石", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_sign)).getText().toString());
        assertNotNull(server.lastRequest(BaseNetWorkAllApi.APP_SIGN_RECORD));
        assertNotNull(server.lastRequest(BaseNetWorkAllApi.APP_qiandao));
    }
}
