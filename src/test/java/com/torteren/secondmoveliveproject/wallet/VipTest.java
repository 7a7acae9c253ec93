/*
 * Covers buying VIP on VipNewActivity and on the older VipActivity. LIST is a template whose %s is
 * the user's isVip flag, and it holds two plans, id 2 at 68 and id 1 at 30, with the dearer plan
 * listed first. The shared flow is to open the screen, wait for a price on the open button, tap
 * it, pick Alipay in the pay-choice dialog through chooseAlipay, and then read the outcome. The
 * outcome shows in the toast, the status text or the parameters sent to APP_openVip. A preset
 * PayTask result makes the order paid. Youth mode and an unticked agreement are checked to stop
 * ordering.
 */
package com.torteren.secondmoveliveproject.wallet;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.VipActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Buying VIP: the price list, the pay choice, Alipay unpaid on the stand-in, a paid answer set by the test. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends WalletTestBase {
    /**
     * Putting the dearer plan first lets the tests tell whether a screen picks by price or by
     * position; vipEndDate feeds the expiry text of the paid status.
     */
    private static final String LIST = "{\"code\":0,\"data\":{\"user\":{\"nick\":\"Ann\",\"isVip\":\"%s\",\"vipEndDate\":\"2027-01-01\"},"
            + "\"list\":[{\"id\":2,\"price\":\"68\",\"strKey\":\"季卡\",\"num\":3},{\"id\":1,\"price\":\"30\",\"strKey\":\"月卡\",\"num\":1}]}}";
    /**
     * youngMode 0 lets ordering go ahead; the youth-mode test answers 1 instead.
     */
    private static final String YOUTH_OFF = "{\"code\":0,\"data\":{\"youngMode\":\"0\"}}";

    /**
     * Waits until ShadowDialog reports a latest dialog that is showing, then taps its Alipay
     * entry.
     */
    private void chooseAlipay() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog payChoice = ShadowDialog.getLatestDialog();
        click(payChoice.findViewById(R.id.llAlipay));
    }

    @Test
    public void buyingVipOrdersTheCheapestPriceAndEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "0"));
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, YOUTH_OFF);
        server.answer(BaseNetWorkAllApi.APP_openVip, "{\"code\":0,\"data\":{\"orderString\":\"order\"}}");
        VipNewActivity screen = open(VipNewActivity.class, new Intent());
        // tvOpen starting with 30 shows that the cheaper plan is preselected, even though it is
        // second in the list.
        waitUntil(() -> text(screen, R.id.tvOpen).startsWith("30"));
        // An isVip of 0 gives the not-yet-opened status text.
        assertEquals("您尚未开通VIP会员", text(screen, R.id.tvVipStatus));

        click(screen.findViewById(R.id.tvOpen));
        chooseAlipay();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // payType 2 goes with the Alipay choice, and id 1 is the plan priced 30.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_openVip).params.get("payType"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_openVip).params.get("id"));
    }

    @Test
    public void aPaidAnswerReloadsAndKeepsTheVipFlag() throws Exception {
        // Puts one user row in the local table, which the test reads back at the end to check
        // isVip.
        UserDataBean me = new UserDataBean();
        me.states = 1;
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "0"));
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, YOUTH_OFF);
        server.answer(BaseNetWorkAllApi.APP_openVip, "{\"code\":0,\"data\":{\"orderString\":\"order\"}}");
        VipNewActivity screen = open(VipNewActivity.class, new Intent());
        waitUntil(() -> text(screen, R.id.tvOpen).startsWith("30"));

        // Swapped before paying, so the reload after success returns isVip 1 and the status text
        // proves the screen reloaded.
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "1"));
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(screen.findViewById(R.id.tvOpen));
        chooseAlipay();
        waitUntil(() -> text(screen, R.id.tvVipStatus).startsWith("您已开通VIP"));
        assertEquals("您已开通VIP,将于2027-01-01过期", text(screen, R.id.tvVipStatus));
        // The paid flow also writes isVip 1 into the first stored user row.
        assertEquals("1", UserDataDbHelper.getInstance(screen, "USER_DATA_BEAN").userDataBeanDao.loadAll().get(0).isVip);
    }

    @Test
    public void inYouthModeNothingIsOrdered() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "0"));
        // youngMode 1 makes the open button refuse with a toast, so no order reaches APP_openVip.
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, "{\"code\":0,\"data\":{\"youngMode\":\"1\"}}");
        VipNewActivity screen = open(VipNewActivity.class, new Intent());
        waitUntil(() -> text(screen, R.id.tvOpen).startsWith("30"));
        click(screen.findViewById(R.id.tvOpen));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("青少年模式下无法充值", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_openVip));
    }

    @Test
    public void theOlderVipScreenNeedsTheAgreementAndShowsTheLevelPrivileges() throws Exception {
        // The older screen gets the same list, but with the two strKey values renamed.
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "0").replace("月卡", "普通会员").replace("季卡", "高级会员"));
        server.answer(BaseNetWorkAllApi.APP_openVip, "{\"code\":0,\"data\":{\"orderString\":\"order\"}}");
        VipActivity screen = open(VipActivity.class, new Intent());
        // Waits until the list has been asked for and the price view is no longer empty.
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_VIP_LIST) && !text(screen, R.id.tv_price).isEmpty());

        // Without chckBox ticked, submitting only toasts; ticking it and submitting again brings
        // up the pay choice.
        click(screen.findViewById(R.id.tv_submit_price));
        assertEquals("请先勾选用户和隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.chckBox)).setChecked(true);
        click(screen.findViewById(R.id.tv_submit_price));
        chooseAlipay();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_openVip).params.get("payType"));

        // Tapping a level privilege opens a dialog whose title names that privilege.
        click(screen.findViewById(R.id.tvVip1));
        Dialog level = ShadowDialog.getLatestDialog();
        assertTrue(level.isShowing());
        assertEquals("会员专属标识", ((TextView) level.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theOlderVipScreenOrdersThePlanOfThePickedPriceCell() throws Exception {
        // Prices are rewritten with a decimal, so the button text can be compared exactly as 68.0.
        server.answer(BaseNetWorkAllApi.APP_VIP_LIST, String.format(LIST, "0").replace("月卡", "普通会员").replace("季卡", "高级会员")
                .replace("\"30\"", "\"30.0\"").replace("\"68\"", "\"68.0\""));
        server.answer(BaseNetWorkAllApi.APP_openVip, "{\"code\":0,\"data\":{\"orderString\":\"order\"}}");
        VipActivity screen = open(VipActivity.class, new Intent());
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_VIP_LIST) && !text(screen, R.id.tv_price).isEmpty());
        RecyclerView prices = screen.findViewById(R.id.recyclerPrice);
        rowText(prices, 0, R.id.tvAmount);

        // Row 0 is the first plan in the answer, id 2 at 68.0, so both the button text and the
        // ordered id follow the picked cell rather than the cheapest plan.
        click(prices.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("￥68.0立即开通", text(screen, R.id.tvOpen));
        click(screen.findViewById(R.id.tvOpen));
        chooseAlipay();
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_openVip));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_openVip).params.get("id"));
    }
}
