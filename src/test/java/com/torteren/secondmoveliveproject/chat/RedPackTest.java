package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.by.im.ui.ChatFragment;
import com.by.im.ui.RedPackDetailActivity;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.dialog.RedPackOpenDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** Opening a red packet received in chat: the grab is sent, the diamonds are shown, then the detail page lists who took what. */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
    private static final String PACK = "{\"content\":\"恭喜发财\",\"id\":\"88\",\"isGet\":%d,\"nick\":\"Lily\",\"num\":3,"
            + "\"packetsType\":1,\"price\":30,\"receiveNum\":%d,\"receivePrice\":%d,\"redPacketsDetails\":[],\"userId\":\"2002\",\"userheads\":\"\"}";
    private ApiStubServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void opensAReceivedPackFromTheChat() throws Exception {
        server.answer(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"price\":\"5\"}}");
        server.answer(BaseNetWorkAllApi.APP_RED_PACK_INFO, "{\"code\":0,\"msg\":\"ok\",\"data\":" + String.format(PACK, 1, 0, 0) + "}");
        V2TIMManager.getInstance().login("1001", "sig", null);
        ChatFragment chat = ChatPictureTest.openChat();
        byte[] pack = "{\"rid\":\"88\",\"playType\":4,\"content\":\"恭喜发财\"}".getBytes(StandardCharsets.UTF_8);
        V2TIMManager.asUser("2002").sendMessage(V2TIMManager.getMessageManager().createCustomMessage(pack, "red_pack", pack), "1001", null, null);
        waitUntil(() -> chat.getChatView().messageList.getChildCount() == 1);
        chat.getChatView().messageList.getChildAt(0).findViewById(R.id.ll_redpaper_bg).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Lily发出的红包", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        server.answer(BaseNetWorkAllApi.APP_RED_PACK_INFO, "{\"code\":0,\"msg\":\"ok\",\"data\":" + String.format(PACK, 2, 1, 5) + "}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        waitUntil(() -> shadowOf(chat.requireActivity()).peekNextStartedActivity() != null);
        assertTrue(server.lastRequest(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK).body.contains("\"packetsId\":\"88\""));
        assertEquals("获取5钻石", ShadowToast.getTextOfLatestToast());

        Intent detail = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        RedPackDetailActivity page = Robolectric.buildActivity(RedPackDetailActivity.class, detail).setup().get();
        waitUntil(() -> server.requests().stream().filter(r -> BaseNetWorkAllApi.APP_RED_PACK_INFO.endsWith(r.path)).count() == 3);
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_RED_PACK_INFO).body.contains("\"packetsId\":\"88\""));
        assertEquals("已领取1/3,共5/30钻", ((TextView) page.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void aTakenPackIsNotAskedAgain() {
        RedPackOpenDialog dialog = new RedPackOpenDialog(host, new Gson().fromJson(String.format(PACK, 2, 1, 5), RedPackInfoBean.class));
        dialog.dialog.show();
        dialog.dialog.findViewById(R.id.tv_open).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK));
    }

}
