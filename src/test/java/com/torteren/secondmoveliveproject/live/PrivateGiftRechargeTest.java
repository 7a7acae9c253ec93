/*
 * Checks that a one-to-one gift priced above the balance opens a recharge dialog and does not pay.
 * The panel is served a balance of 10 against a gift priced 20, and the recharge amount list is
 * answered so that the new dialog has data. The test selects the gift, taps send, drains the main
 * looper, then inspects the newest dialog. tearDown stops the server that the test itself starts.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A 1:1 gift above the balance: nothing is paid, the recharge dialog opens over the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class PrivateGiftRechargeTest {
    private ApiStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offersRechargeWhenTheBalanceIsLow() throws Exception {
        server = PrivateGiftPanel.serve("10");
        // An empty amount list is enough for the recharge dialog to open.
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, "{\"code\":0,\"data\":{\"list\":[]}}");
        GiftBottomDialog dialog = PrivateGiftPanel.open(PrivateGiftPanel.profile());

        PrivateGiftPanel.giftCell(dialog.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        Dialog recharge = ShadowDialog.getLatestDialog();
        // Being a different dialog from the gift panel's own shows that a new one was opened over
        // it, and iv_banner marks it as the recharge layout.
        assertNotSame(dialog.getDialog(), recharge);
        assertTrue(recharge.isShowing());
        assertNotNull(recharge.findViewById(R.id.iv_banner));
        // No payment request reached the server, so nothing was charged.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_1v1songli));
    }
}
