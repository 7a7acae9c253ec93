/*
 * Exercises diamond recharging on RechargeActivity and on the RechargeDialog shown over it.
 * PACKAGES is a template whose %s is the balance, so each test can wait on the balance view as
 * proof that the package answer has loaded. Paying means picking a package, ticking the agreement
 * and confirming. The screen then posts an order to APP_alipay_diamondRecharge, and the outcome
 * follows the PayTask result: with no preset result the screen toasts its failure text, and a
 * preset paid status gives no toast. Reloads are checked by swapping the registered answer and
 * driving an ActivityController through pause and resume.
 */
package com.torteren.secondmoveliveproject.wallet;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Recharging diamonds: the package list, the Alipay order (unpaid on the stand-in) and the dialog shown from chat. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends WalletTestBase {
    /**
     * Two packages: id 7 for money 6 and id 8 for money 30. The balance slot is filled per test
     * through String.format.
     */
    private static final String PACKAGES = "{\"code\":0,\"data\":{\"rechargeRatio\":10,\"yue\":\"%s\",\"list\":["
            + "{\"id\":7,\"name\":\"6元\",\"money\":6,\"diamonds\":\"60\",\"give\":\"5\"},"
            + "{\"id\":8,\"name\":\"30元\",\"money\":30,\"diamonds\":\"300\",\"give\":\"30\"}]}}";

    @Test
    public void payingForAPackageSendsItsOrderAndEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "120"));
        server.answer(BaseNetWorkAllApi.APP_alipay_diamondRecharge, "{\"code\":0,\"msg\":\"order-string\"}");
        RechargeActivity screen = open(RechargeActivity.class, new Intent());
        // The balance and the package list come from the same response, so waiting for the balance
        // text also waits for the list.
        waitUntil(() -> "120".equals(text(screen, R.id.tv_zhuanshi)));
        RecyclerView list = screen.findViewById(R.id.recy_money_view);
        assertEquals("30元", rowText(list, 1, R.id.tv_money));

        // Picks row 1, the package with id 8 and money 30; the click goes to ll_money_item inside
        // the row, not to the row itself.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_money_item));
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        click(screen.findViewById(R.id.tv_queding));
        // With no PayTask result preset, the order ends unpaid and this failure toast appears; the
        // toast marks the end of the round trip.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The order carries the picked package's id and money as strings: 8 and 30.
        assertEquals("8", server.lastRequest(BaseNetWorkAllApi.APP_alipay_diamondRecharge).params.get("id"));
        assertEquals("30", server.lastRequest(BaseNetWorkAllApi.APP_alipay_diamondRecharge).params.get("money"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheAgreementNothingIsOrdered() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "0"));
        RechargeActivity screen = open(RechargeActivity.class, new Intent());
        waitUntil(() -> "0".equals(text(screen, R.id.tv_zhuanshi)));
        // The agreement box is left unticked, so confirming stops at a toast and no order is
        // posted, which keeps lastRequest null.
        click(screen.findViewById(R.id.tv_queding));
        assertEquals("请勾选充值购买协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_alipay_diamondRecharge));
    }

    @Test
    public void aPaidAnswerIsNotAFailureAndTheBalanceComesBackOnReturn() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "0"));
        server.answer(BaseNetWorkAllApi.APP_alipay_diamondRecharge, "{\"code\":0,\"msg\":\"order-string\"}");
        // Kept as an ActivityController instead of going through open(), so the same activity can
        // later be paused and resumed.
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, new Intent()).setup();
        RechargeActivity screen = controller.get();
        waitUntil(() -> "0".equals(text(screen, R.id.tv_zhuanshi)));
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        // Preset before the click so the pay step picks it up; the tests treat this resultStatus
        // as paid.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(screen.findViewById(R.id.tv_queding));
        // Polls a condition that never holds, so this only gives the pay flow the whole wait to
        // finish before the toast check.
        waitUntil(() -> false);
        // A paid status leaves no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The answer is replaced before the resume, so the balance 65 can only appear if resume
        // fetches the list again.
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "65"));
        controller.pause().resume();
        waitUntil(() -> "65".equals(text(screen, R.id.tv_zhuanshi)));
        assertEquals("65", text(screen, R.id.tv_zhuanshi));
    }

    @Test
    public void theDialogFromChatClosesAndCallsBackOnlyWhenPaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "9"));
        // Youth mode is answered as off, as in the VIP tests, where youngMode 1 blocks ordering.
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, "{\"code\":0,\"data\":{\"youngMode\":\"0\"}}");
        server.answer(BaseNetWorkAllApi.APP_alipay_diamondRecharge, "{\"code\":0,\"msg\":\"order-string\"}");
        // The dialog needs a host activity, and its two rows come from the same package answer
        // that fills the host.
        RechargeActivity host = open(RechargeActivity.class, new Intent());
        RechargeDialog dialog = new RechargeDialog(host);
        // A one-element array lets the lambda set a flag the test reads later, since a lambda can
        // only capture effectively final locals.
        boolean[] paid = new boolean[1];
        dialog.payCallback = () -> paid[0] = true;
        dialog.dialog.show();
        RecyclerView jewels = dialog.dialog.findViewById(R.id.rv_type_list);
        waitUntil(() -> jewels.getAdapter().getItemCount() == 2);
        ((CheckBox) dialog.dialog.findViewById(R.id.cb_agreement)).setChecked(true);

        // Called only to measure and lay out the list, so that findViewHolderForAdapterPosition
        // returns a holder for the row.
        rowText(jewels, 0, R.id.tv_price);
        // In the dialog, tapping a row orders straight away. Unpaid, the callback is not run and
        // the dialog stays open; money 6 is the first package's price.
        click(jewels.findViewHolderForAdapterPosition(0).itemView);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paid[0]);
        assertTrue(dialog.dialog.isShowing());
        assertEquals("6", server.lastRequest(BaseNetWorkAllApi.APP_alipay_diamondRecharge).params.get("money"));

        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        // With the paid status preset, tapping the second package runs payCallback and dismisses
        // the dialog.
        click(jewels.findViewHolderForAdapterPosition(1).itemView);
        waitUntil(() -> paid[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void aTypedAmountBelowThePackagesIsKeptOnReturn() throws Exception {
        // The typed amount of 3 is below the smallest package (6), and the field must still hold
        // it after the reload on resume.
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "0"));
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, new Intent()).setup();
        RechargeActivity screen = controller.get();
        waitUntil(() -> "0".equals(text(screen, R.id.tv_zhuanshi)));
        ((EditText) screen.findViewById(R.id.et_money_shuru)).setText("3");

        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, String.format(PACKAGES, "65"));
        // The new balance of 65 shows that the reload ran while the typed field kept its text.
        controller.pause().resume();
        waitUntil(() -> "65".equals(text(screen, R.id.tv_zhuanshi)));
        assertEquals("65", text(screen, R.id.tv_zhuanshi));
        assertEquals("3", text(screen, R.id.et_money_shuru));
    }
}
