/*
 * Drives three gift flows in the 1:1 chat against answers from ApiStubServer. The first asks for a
 * gift through the more panel's adventure tile, the wish dialog and a picked photo. The second
 * unlocks an adventure message received from 2002 by sending its gift. The third sends a gift that
 * 2002 asked for in a chat-want-gift custom message. Received messages are injected by sending as
 * 2002 through IM, and the test then taps the row's tv_send button. Set-up resets Clicks;
 * tear-down clears EventBus's default instance along with IM and the server.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.home.Gallery;
import com.torteren.secondmoveliveproject.live.PrivateGiftPanel;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

/** Asking for a gift from the chat's more panel (its adventure tile): gift, wish and photo are recorded, then sent;
 * the other user's wish is unlocked with its gift, and a gift the other user asked for is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatWantGiftTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ChatPictureTest.start(tmp);
        Clicks.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // this test's chats end with it, as the app's process would
    }

    @Test
    public void asksForAGift() throws Exception {
        // The panel's gift numbers, backpack and gift list are all answered; the list offers one
        // gift, id 31, which the later record request must carry.
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"10\",\"jinbi\":\"0\","
                + "\"giftList\":[{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":60,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_WANT_GIFT_RECORD, "{\"code\":0,\"msg\":\"ok\"}");
        ChatFragment chat = ChatPictureTest.openChat();
        ChatActivity screen = (ChatActivity) chat.requireActivity();

        chat.getChatView().getInputLayout().mMoreInputButton.performClick();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) chat.getChatView().findViewById(R.id.rv_items)).getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog fragment is found by its tag in the chat's child fragment manager. Its dialog
        // and gift cell appear only once the fragment is shown and loaded, hence the wait.
        DialogFragment wantGift = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("wantGift");
        waitUntil(() -> wantGift.getDialog() != null && PrivateGiftPanel.giftCell(wantGift.getDialog()) != null);
        // The gift is selected before tv_want_gift is tapped, and the recorded giftId 31 follows
        // from that selection.
        PrivateGiftPanel.giftCell(wantGift.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        wantGift.getDialog().findViewById(R.id.tv_want_gift).performClick();
        shadowOf(getMainLooper()).idle();

        // The wish form is read as the latest shown dialog, not through the fragment's views.
        Dialog wish = ShadowDialog.getLatestDialog();
        ((EditText) wish.findViewById(R.id.etContent)).setText("想要一朵玫瑰");
        wish.findViewById(R.id.ivAttachment).performClick();
        shadowOf(getMainLooper()).idle();
        // The attachment tap started the picker, and the pick is answered on the activity hosting
        // the chat.
        Gallery.pick(screen, tmp.newFile("wish.jpg"));
        shadowOf(getMainLooper()).idle();
        wish.findViewById(R.id.tvSubmit).performClick();

        // One row in the list means the record request returned code 0 and the message was sent;
        // its params must carry target 2002, gift 31 and the wish text.
        waitUntil(() -> chat.getChatView().messageList.getAdapter().getItemCount() == 1);
        ApiStubServer.Request recorded = server.lastRequest(BaseNetWorkAllApi.APP_WANT_GIFT_RECORD);
        assertEquals("2002", recorded.params.get("touserid"));
        assertEquals("31", recorded.params.get("giftId"));
        assertEquals("想要一朵玫瑰", recorded.params.get("text"));
    }

    @Test
    public void unlocksAReceivedAdventureWithItsGift() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SONGLINUM, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"3\"}}");
        ChatFragment chat = ChatPictureTest.openChat();
        // An im_crazy_adventure payload with state 0 arrives from 2002. Tapping its send button
        // gives gift 31, after which the message's cloud custom data shows state 1.
        String wish = "{\"businessID\":\"im_crazy_adventure\",\"text\":\"想要一朵玫瑰\",\"giftsId\":\"31\",\"giftsNum\":\"1\",\"state\":0}";
        V2TIMManager.asUser("2002").sendC2CCustomMessage(wish.getBytes(StandardCharsets.UTF_8), "1001", null);
        // Waits on laid-out children, because the row's button is tapped on the view itself.
        waitUntil(() -> chat.getChatView().messageList.getChildCount() == 1);
        chat.getChatView().messageList.getChildAt(0).findViewById(R.id.tv_send).performClick();

        // The new state is read from the message's cloud custom data, not from its custom element.
        waitUntil(() -> ChatActivity.presenter.getMessages().get(0).getV2TIMMessage().getCloudCustomData().contains("\"state\":1"));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_SONGLINUM).params.get("giftid"));
    }

    @Test
    public void sendsAGiftTheOtherUserAskedFor() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_1v1songli, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"3\"}}");
        // The block-check answer supplies otherId 88, which the gift request then sends as userid
        // in place of the IM id 2002.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"otherId\":\"88\"}}");
        ChatFragment chat = ChatPictureTest.openChat();
        String wish = "{\"img\":\"\",\"giftsName\":\"玫瑰\",\"text\":\"想要一朵玫瑰\",\"giftsNum\":\"1\",\"uuid\":\"\",\"giftsId\":\"31\",\"giftsPrice\":\"60\"}";
        // Created with description chat-want-gift; the reply the chat sends back is expected to
        // carry description chat-gift and the asked gift's name.
        V2TIMManager.asUser("2002").sendMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(wish.getBytes(StandardCharsets.UTF_8), "chat-want-gift", null), "1001", null, null);
        waitUntil(() -> chat.getChatView().messageList.getChildCount() == 1);
        chat.getChatView().messageList.getChildAt(0).findViewById(R.id.tv_send).performClick();

        // Done once any message in the presenter is the user's own; withLily then reads that gift
        // back from IM history, newest first.
        waitUntil(() -> ChatActivity.presenter.getMessages().stream().anyMatch(sent -> sent.getV2TIMMessage().isSelf()));
        V2TIMMessage gift = ChatPictureTest.withLily().get(0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_1v1songli);
        assertEquals("88", sent.params.get("userid")); // her app id from the block check, as the gift panel sends
        assertEquals("31", sent.params.get("giftid"));
        assertEquals("chat-gift", gift.getCustomElem().getDescription());
        assertTrue(new String(gift.getCustomElem().getData()).contains("\"giftsName\":\"玫瑰\""));
    }

}
