/*
 * Drives the common-phrase list of a 1:1 chat through ChatPictureTest.openChat and its waitUntil.
 * ApiStubServer answers the phrase list and the text charge. Each test logs user 1001 in to IM
 * before the chat opens, and tears IM and the server down afterwards, so no login or answer
 * carries into the next test. The charge request the chat made is read back from the server to
 * check what was sent.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.AddCommonWordsActivity;
import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Common phrases in 1:1 chat: the list loads under the input, a tapped phrase is charged and sent, the last entry adds one. */
@RunWith(RobolectricTestRunner.class)
public class ChatPhraseTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // Set before openChat, so requests the chat makes go to this server's address.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsAPhrase() throws Exception {
        // Two phrases are answered, so the list should show three rows: both phrases plus the
        // trailing add entry checked below.
        server.answer(BaseNetWorkAllApi.APP_EXPRESSIONSLIST, "{\"code\":0,\"msg\":\"ok\",\"data\":"
                + "[{\"id\":1,\"content\":\"你好呀\",\"type\":0},{\"id\":2,\"content\":\"在忙吗\",\"type\":0}]}");
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"1\"}}");
        ChatFragment chat = ChatPictureTest.openChat();
        ChatActivity screen = (ChatActivity) chat.requireActivity();
        RecyclerView phrases = null;
        // Walks the chat view's children from the last one backwards and keeps the first
        // RecyclerView it meets as the phrase list. The loop has no lower bound, so it relies on
        // the chat view holding one.
        for (int i = chat.getChatView().getChildCount() - 1; phrases == null; i--) {
            if (chat.getChatView().getChildAt(i) instanceof RecyclerView) phrases = (RecyclerView) chat.getChatView().getChildAt(i);
        }

        chat.getChatView().ivCommonWords.performClick();
        RecyclerView list = phrases;
        // Waits for 2 phrases + 1 add entry = 3 rows. list copies phrases because the lambda needs
        // an effectively final variable.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("自定义常用语", ((TextView) phrases.getChildAt(2)).getText().toString());

        // Runs two seconds of main-looper time before the tap, so delayed tasks posted when the
        // list appeared have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Row 1 is the second phrase, so the charge must carry its text with type msg_text_short,
        // and one message row appears.
        phrases.getChildAt(1).performClick();
        waitUntil(() -> chat.getChatView().messageList.getAdapter().getItemCount() == 1);
        assertEquals("msg_text_short", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("type"));
        assertEquals("在忙吗", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("content"));

        // The last row is the add entry: it starts AddCommonWordsActivity for a result instead of
        // sending anything.
        phrases.getChildAt(2).performClick();
        assertEquals(AddCommonWordsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

}
