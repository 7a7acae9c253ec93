/*
 * Covers plain-text chat and the circle tile. Before each test, set-up starts the server, logs in
 * 1001 and opens the chat with 2002. texts() flattens a view tree into its TextView strings, so
 * assertions can find shown text anywhere. The charge endpoint decides whether a text goes out:
 * code 0 lets it send, while a non-zero code shows its msg as a toast and adds no row. Incoming
 * messages are injected by sending as user 2002 through IM.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 1:1 chat from ChatActivity.startChat: a text is charged by the server, then sent; the other user's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ApiStubServer server;
    /**
     * Screen and chat are made fresh in set-up, so each test starts with an empty message list.
     */
    private ChatActivity screen;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
        chat = ChatPictureTest.openChat();
        screen = (ChatActivity) chat.requireActivity();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void theCircleTileOpensTheZoneWithThisUser() throws Exception {
        // The zone page is started only after the tile's user-info request is answered, hence
        // polling for a started activity. That request must carry userid 2002.
        server.answer(BaseNetWorkAllApi.APP_lookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"sex\":1}}");
        ChatPictureTest.moreTile(chat, 0);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        ChatPictureTest.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent zone = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZbSMZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("2002", zone.getStringExtra("im_target_id"));
        assertEquals("2002", server.lastRequest(BaseNetWorkAllApi.APP_lookTinfo).params.get("userid"));
    }

    @Test
    public void sendsAChargedTextAndShowsTheAnswer() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"2\"}}");
        // The decor view includes the title bar, so the other user's name shown there is found by
        // texts().
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Lily"));

        chat.getChatView().getInputLayout().mTextInput.setText("你好，在吗");
        // Two seconds of looper time pass before the tap, so the send button's double-tap guard
        // does not swallow it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        chat.getChatView().getInputLayout().sendButton.performClick();
        ChatPictureTest.waitUntil(() -> texts(chat.getChatView().messageList).contains("你好，在吗"));
        assertEquals("2002", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("touserid"));
        assertEquals("你好，在吗", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("content"));

        // Sending as 2002 delivers a message to 1001's open chat, whose list should then show it.
        V2TIMManager.asUser("2002").sendC2CTextMessage("在的，你好", "1001", null);
        ChatPictureTest.waitUntil(() -> texts(chat.getChatView().messageList).contains("在的，你好"));
    }

    @Test
    public void emptyTextAndRefusedChargeSendNothing() throws Exception {
        // With empty input the send stops before any charge request, so lastRequest stays null.
        chat.getChatView().getInputLayout().sendButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION));

        // Code 1002 refuses the charge: its msg becomes the toast and no message row is added.
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":1002,\"msg\":\"余额不足\",\"data\":null}");
        chat.getChatView().getInputLayout().mTextInput.setText("你好");
        // past the send button's double-tap guard, whose last tap may come from an earlier test
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        chat.getChatView().getInputLayout().sendButton.performClick();
        ChatPictureTest.waitUntil(() -> "余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, chat.getChatView().messageList.getAdapter().getItemCount());
    }

    /**
     * Collects depth-first, a parent's text before its children's. A view that is neither a
     * TextView nor a ViewGroup yields an empty list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
