package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** A video call from 1:1 chat: the server checks block list and balance, then TUICallKit calls or a recharge is offered. */
@RunWith(RobolectricTestRunner.class)
public class ChatCallTest {
    private static final String CHECK = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"diamonds\":%d,\"videoPrice\":\"10\","
            + "\"voicePrice\":\"5\",\"freetime\":0,\"otherId\":\"88\"}}";
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
        MainActivity.txCode = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(host, "2002", "Lily");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        chat = (ChatFragment) screen.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void callsWhenTheBalanceSuffices() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 50));
        chat.getChatView().btn_call.performClick();
        waitUntil(() -> "2002".equals(MainActivity.txCode));
        assertEquals("2002", server.lastRequest(BaseNetWorkAllApi.APP_ISBLACK).params.get("tengxuncode"));
        assertEquals("88", MainActivity.sendUserId);
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").get(0).msg.startsWith("call 2002 Video"));
    }

    @Test
    public void aLowBalanceOffersARecharge() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 5));
        chat.getChatView().btn_call.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getRechargeAmountList) != null);
        assertEquals(null, MainActivity.txCode);
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").isEmpty());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
