/*
 * Checks the photo-exchange custom message in a one-to-one chat, using ChatPictureTest's shared
 * setup, picker and message helpers. setUp starts the server with the temporary folder and opens a
 * chat. The tests then drive either the incoming request's photo button or the more-panel dialog.
 * The fee deduction answer decides the outcome: success sends or updates the message, while code
 * 1002 opens another dialog and asks for recharge amounts.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.by.im.message.ImExchangePicMessage;
import com.by.im.ui.ChatFragment;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.dialog.ExchangePicDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Exchanging photos in 1:1 chat: a request goes out with its text and photo; the other user's request is answered with a photo. */
@RunWith(RobolectricTestRunner.class)
public class ExchangePicTest {
    /**
     * Holds the picked photo files. JUnit creates and deletes it for each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ChatPictureTest.start(tmp);
        chat = ChatPictureTest.openChat();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void answersAnExchangeWithAPickedPhoto() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"3\"}}");
        // An incoming request in state 0, carrying the sender's photo URL, which the receiving
        // side is expected to answer.
        String request = "{\"businessID\":\"app:custom_exchangepicture\",\"content\":\"换张照片吗\",\"sendUserID\":\"2002\","
                + "\"sendExchangeUrl\":\"http://oss/a.jpg\",\"state\":0}";
        // asUser sends as user "2002" to "1001", so the open chat receives this request as its
        // only row.
        V2TIMManager.asUser("2002").sendC2CCustomMessage(request.getBytes(StandardCharsets.UTF_8), "1001", null);
        waitUntil(() -> chat.getChatView().messageList.getChildCount() == 1);
        chat.getChatView().messageList.getChildAt(0).findViewById(R.id.tv_pic).performClick();
        shadowOf(getMainLooper()).idle();
        ChatPictureTest.pickPicture(chat, tmp);

        // Answering rewrites the message's cloud custom data: state goes from 0 to 1, and
        // receivedExchangeUrl is set to the picked file's "file:" Uri.
        waitUntil(() -> chat.v2TIMMessage.getCloudCustomData().contains("\"state\":1"));
        assertEquals("msg_custom_exchange_pic", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("type"));
        assertTrue(chat.v2TIMMessage.getCloudCustomData().contains("\"receivedExchangeUrl\":\"file:"));
    }

    @Test
    public void sendsAnExchangeRequest() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"3\"}}");
        ExchangePicDialog dialog = request();

        // The first message in the conversation is decoded from its custom element bytes back into
        // ImExchangePicMessage with Gson.
        ImExchangePicMessage sent = new Gson().fromJson(new String(ChatPictureTest.withLily().get(0).getCustomElem().getData()), ImExchangePicMessage.class);
        assertEquals("换张照片吗", sent.getContent());
        assertTrue(sent.getSendExchangeUrl().startsWith("file:"));
        assertEquals("msg_custom_exchange_pic", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("type"));
        // After a successful send, the request dialog is dismissed.
        assertFalse(dialog.getDialog().isShowing());
    }

    @Test
    public void aLowBalanceOffersARechargeInstead() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":1002,\"msg\":\"余额不足\",\"data\":null}");
        ExchangePicDialog dialog = request();

        // Waits for a dialog other than the exchange dialog to be showing, which means the failure
        // opened a new dialog instead of sending.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog.getDialog() && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_getRechargeAmountList) != null);
        // No message was added to the chat, so the refused payment sent nothing.
        assertEquals(0, chat.getChatView().messageList.getAdapter().getItemCount());
    }

    /** Opens the request dialog from the more panel, picks its photo, types its text and confirms (upload, 10001). */
    private ExchangePicDialog request() throws Exception {
        // Opens the tile at index 6 of the more panel. The dialog is then read from
        // chat.exchangeDialog.
        ChatPictureTest.moreTile(chat, 6);
        ExchangePicDialog dialog = chat.exchangeDialog;
        dialog.getBinding().ivCover.performClick();
        shadowOf(getMainLooper()).idle();
        ChatPictureTest.pickPicture(chat, tmp);
        dialog.getBinding().etInput.setText("换张照片吗");
        dialog.getBinding().tvConfirm.performClick();
        // Returns only after the deduction request is recorded, so callers can read lastRequest
        // without waiting again.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION) != null);
        return dialog;
    }
}
