/*
 * Drives the chat call buttons against a stub server. The block-and-balance answer decides between
 * starting a call and showing a recharge dialog. Outcomes are read from static MainActivity
 * fields, the stub's recorded requests and the TUICallKit log tag.
 */
package com.torteren.secondmoveliveproject.chat;

import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** A video (call button) or voice (more panel) call from 1:1 chat: the server checks block list and balance, then TUICallKit calls or a recharge is offered. */
@RunWith(RobolectricTestRunner.class)
public class ChatCallTest {
    /**
     * The template takes the diamond balance (%d); the video price is 10, the voice price 5 and
     * the partner id 88.
     */
    private static final String CHECK = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"diamonds\":%d,\"videoPrice\":\"10\","
            + "\"voicePrice\":\"5\",\"freetime\":0,\"otherId\":\"88\"}}";
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
        // txCode is static, so clearing it keeps a previous test's value from satisfying the waits
        // below.
        MainActivity.txCode = null;
        chat = ChatPictureTest.openChat();
    }

    @After
    public void tearDown() {
        server.stop();
        // Undoes the login from setUp so the next test starts from the same SDK state.
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void callsWhenTheBalanceSuffices() throws Exception {
        // 50 diamonds cover the video price of 10, so the call goes ahead.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 50));
        chat.getChatView().btn_call.performClick();
        waitUntil(() -> "2002".equals(MainActivity.txCode));
        // The partner's code "2002" is sent as tengxuncode; the id 88 from the answer becomes
        // sendUserId, and the call log names 2002 and Video.
        assertEquals("2002", server.lastRequest(BaseNetWorkAllApi.APP_ISBLACK).params.get("tengxuncode"));
        assertEquals("88", MainActivity.sendUserId);
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").get(0).msg.startsWith("call 2002 Video"));
    }

    @Test
    public void aLowBalanceOffersARecharge() throws Exception {
        // 5 diamonds are under the video price of 10, so a dialog opens and the recharge amounts
        // are fetched, while txCode stays null and nothing is logged for TUICallKit.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 5));
        chat.getChatView().btn_call.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getRechargeAmountList) != null);
        assertEquals(null, MainActivity.txCode);
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").isEmpty());
    }

    @Test
    public void aVoiceCallComparesTheBalanceWithTheVoicePrice() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 3));
        // Tile 7 of the more panel is the voice call; 3 diamonds are under the voice price of 5,
        // so only the dialog appears.
        ChatPictureTest.moreTile(chat, 7);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").isEmpty());

        // 7 diamonds are short of the video price but pay for a voice call
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, String.format(CHECK, 7));
        ((RecyclerView) chat.getChatView().findViewById(R.id.rv_items)).getChildAt(7).performClick();
        // The stub answer was swapped before the second click, so the same path now returns 7
        // diamonds, and the call logged is Audio.
        waitUntil(() -> "2002".equals(MainActivity.txCode));
        assertTrue(ShadowLog.getLogsForTag("TUICallKit").get(0).msg.startsWith("call 2002 Audio"));
    }
}
