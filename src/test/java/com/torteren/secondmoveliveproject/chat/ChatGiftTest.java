/*
 * Drives the chat gift button against a stub server. A passing block check opens the "gift" dialog
 * fragment, which loads counts, the knapsack and the gift list. Choosing the one gift and sending
 * it posts the partner's id and the gift id, then adds one gift message to the chat list. A
 * refused check only shows its msg as a toast.
 */
package com.torteren.secondmoveliveproject.chat;

import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.live.PrivateGiftPanel;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A gift from 1:1 chat: the block check gives the user's app id, the gift is paid for them and shows in the chat; a refused check opens no panel. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
        // The stored profile is in place before openChat builds the chat.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"nick\":\"小雨\",\"sex\":2}}");
        chat = ChatPictureTest.openChat();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsAGiftToTheChatPartner() throws Exception {
        Clicks.reset();
        // otherId 88 from this answer is what the send request must carry as userid.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"otherId\":\"88\"}}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        // One gift, id 31, costing 20 against a balance of 100 diamonds, so sending it is
        // affordable.
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"100\",\"jinbi\":\"0\","
                + "\"giftList\":[{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":20,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_1v1songli, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"2\"}}");

        chat.getChatView().btn_gift.performClick();
        waitUntil(() -> chat.getChildFragmentManager().findFragmentByTag("gift") != null);
        DialogFragment gift = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("gift");
        // Sending is only tried once the dialog, the gift cell and the counts have all loaded;
        // clicking earlier would find nothing to select.
        waitUntil(() -> gift.getDialog() != null && PrivateGiftPanel.giftCell(gift.getDialog()) != null && PrivateGiftPanel.hasCounts(gift));
        // Selecting the cell comes before the send button, because the send acts on the current
        // selection.
        PrivateGiftPanel.giftCell(gift.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        gift.getDialog().findViewById(R.id.tv_sendFigt).performClick();

        RecyclerView messages = chat.getChatView().messageList;
        // Exactly one message must appear: the gift just sent.
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_1v1songli).params.get("userid"));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_1v1songli).params.get("giftid"));
        // The list is never attached to a real window, so it is measured and laid out by hand;
        // without this, getChildAt(0) has no view to return.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 1600);
        // The row shows the gift name, two spaces, then x and the count of 1.
        assertEquals("玫瑰  x1", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_giftsName)).getText().toString());
    }

    @Test
    public void aBlockedPartnerGetsNoGiftPanel() throws Exception {
        // A non-zero code carries the refusal text, which the assert below expects as the toast.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, "{\"code\":1,\"msg\":\"对方已将你拉黑\",\"data\":null}");
        chat.getChatView().btn_gift.performClick();
        waitUntil(() -> "对方已将你拉黑".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No fragment tagged "gift" exists, and the gift list was never requested, so the panel
        // never started loading.
        assertNull(chat.getChildFragmentManager().findFragmentByTag("gift"));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_gift));
    }

}
