package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.by.im.message.ImGiftMessage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** A 1:1 gift (from a profile or the guard list): the gift is paid for the user and the gift message reaches their chat; no gift picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class PrivateGiftTest {
    private ApiStubServer server;
    private GiftBottomDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = PrivateGiftPanel.serve("100");
        server.answer(BaseNetWorkAllApi.APP_1v1songli, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"2\"}}");
        FragmentActivity profile = PrivateGiftPanel.profile();
        UserInfoHelper.saveUserInfo(profile, "{\"code\":0,\"data\":{\"nick\":\"小雨\",\"sex\":2}}");
        V2TIMManager.getInstance().initSDK(profile, 1);
        V2TIMManager.getInstance().login("5000", "sig", null);
        dialog = PrivateGiftPanel.open(profile);
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    @Test
    public void paysTheGiftAndSendsItToTheUser() throws Exception {
        assertEquals("100", ((TextView) dialog.getDialog().findViewById(R.id.tv_UserYE)).getText().toString());
        PrivateGiftPanel.giftCell(dialog.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_1v1songli) != null && !dialog.isAdded());

        ApiStubServer.Request paid = server.lastRequest(BaseNetWorkAllApi.APP_1v1songli);
        assertEquals("9001", paid.params.get("userid"));
        assertEquals("31", paid.params.get("giftid"));
        assertEquals("7", paid.params.get("giftnumid"));

        ImGiftMessage gift = new Gson().fromJson(LiveTestSupport.lastCustom(false, "9001"), ImGiftMessage.class);
        assertEquals("玫瑰", gift.getGiftsName());
        assertEquals("小雨", gift.getSendUserName());
        assertEquals("9001", gift.getReceiveId());
    }

    @Test
    public void anUnreadableReplyClosesThePanelWithAMessage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_1v1songli, "");
        PrivateGiftPanel.giftCell(dialog.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_1v1songli) != null && !dialog.isAdded());
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesToSendWithoutAGift() {
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_1v1songli));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aTabChangeDropsTheGiftPicked() {
        PrivateGiftPanel.giftCell(dialog.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_GiftTypeTwo).performClick();
        shadowOf(getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_1v1songli));
        assertTrue(dialog.isAdded());
    }
}
