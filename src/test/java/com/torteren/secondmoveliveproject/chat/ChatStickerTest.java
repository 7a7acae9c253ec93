/*
 * Opens the chat's more panel, taps the sticker tile and sends the one approved sticker returned
 * by the custom-image list. Set-up starts the server, points the API at it and logs user 1001 in
 * before the chat opens; tear-down stops both.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat's more panel: its sticker tile lists the user's custom stickers; a tapped approved one is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatStickerTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsACustomSticker() throws Exception {
        // One sticker with state 1 is answered; the sticker grid is then expected to hold two
        // cells.
        server.answer(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST, "{\"code\":0,\"msg\":\"ok\",\"data\":"
                + "[{\"id\":3,\"url\":\"http://oss/s3.png\",\"state\":1}]}");
        ChatFragment chat = ChatPictureTest.openChat();

        chat.getChatView().getInputLayout().mMoreInputButton.performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView tiles = chat.getChatView().findViewById(R.id.rv_items);
        // All eight tiles must be laid out, so the positions the other tests tap exist.
        assertEquals(8, tiles.getChildCount());
        tiles.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView stickers = chat.getChatView().findViewById(R.id.rv_image);
        waitUntil(() -> stickers.getChildCount() == 2);
        // The list request must carry the user id in its body.
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST).body.contains("userId"));

        stickers.getChildAt(1).performClick();
        // One row in the message list confirms the tapped sticker was sent.
        waitUntil(() -> chat.getChatView().messageList.getAdapter().getItemCount() == 1);
    }

}
