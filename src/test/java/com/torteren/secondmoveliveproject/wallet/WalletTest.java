package com.torteren.secondmoveliveproject.wallet;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.AccountDetailactivity;
import com.torteren.secondmoveliveproject.activity.mine.AddCardActivity;
import com.torteren.secondmoveliveproject.activity.mine.CharmDetailListActivity;
import com.torteren.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.torteren.secondmoveliveproject.activity.mine.ExchangeMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.ExchangeRecordActivity;
import com.torteren.secondmoveliveproject.activity.mine.FreeTimeCallActivity;
import com.torteren.secondmoveliveproject.activity.mine.GoldDetailListActivity;
import com.torteren.secondmoveliveproject.activity.mine.MoneyConversionActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.WithdrawDepositActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The wallet: balances, bills and records, withdrawing, converting diamonds and the exchange mall. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletTestBase {
    private static final String BILLS = "{\"code\":0,\"data\":[{\"neirong\":\"充值\",\"time\":\"2026-12-01\",\"leixing\":1,\"qianshu\":\"60.00\"}]}";

    @Test
    public void theWalletShowsBalancesAndOpensEachBill() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_wallet_list, "{\"code\":0,\"data\":{\"zuanshi\":\"120.00\",\"jinbi\":\"35\","
                + "\"meili\":\"8\",\"xianjin\":\"3.5\",\"duihuan\":\"20\",\"freetime\":\"15\"}}");
        server.answer(BaseNetWorkAllApi.APP_zuanshilistt, BILLS);
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        waitUntil(() -> "120".equals(text(wallet, R.id.tv_zhuanshi)));
        assertEquals("35", text(wallet, R.id.tv_jinbi));
        assertEquals("≈3.5元", text(wallet, R.id.tv_ketixianMoney));
        assertEquals("15", text(wallet, R.id.tv_mianfeiTime));

        click(wallet.findViewById(R.id.ll_zuanshimingX));
        DiamondListActivity diamonds = open(DiamondListActivity.class, next(wallet));
        RecyclerView list = diamonds.findViewById(R.id.recyview_blackList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+60", rowText(list, 0, R.id.tv_account_right));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_zuanshilistt).params.get("pageno"));

        click(wallet.findViewById(R.id.ll_jinbiXQ));
        assertEquals(GoldDetailListActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.ll_TimeMX));
        assertEquals(FreeTimeCallActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.tv_chongzhi));
        assertEquals(RechargeActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.tv_duihuan));
        assertEquals("20", next(wallet).getStringExtra("DuiHuan"));
    }

    @Test
    public void theCharmBillsListTheServersRows() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_meililist, BILLS);
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.ll_itemMeLZ));
        CharmDetailListActivity charm = open(CharmDetailListActivity.class, next(wallet));
        RecyclerView list = charm.findViewById(R.id.recyview_blackList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("充值", rowText(list, 0, R.id.tv_text_neirong));
    }

    @Test
    public void theBillTabsLoadEachRecordList() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_chongzhi_caifulist, "{\"code\":0,\"data\":[{\"neirong\":\"充值钻石\",\"time\":\"12-01\",\"qianshu\":\"6\",\"status\":1}]}");
        server.answer(BaseNetWorkAllApi.APP_chongzhi_liwulist, "{\"code\":0,\"data\":[]}");
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.tilt_right_tv));
        AccountDetailactivity bills = open(AccountDetailactivity.class, next(wallet));
        RecyclerView recharges = bills.findViewById(R.id.recyview_react);
        waitUntil(() -> recharges.getAdapter() != null && recharges.getAdapter().getItemCount() == 1);
        assertEquals("+6", rowText(recharges, 0, R.id.tv_rightText));

        Set<String> kinds = new HashSet<>();
        for (ApiStubServer.Request r : server.requests()) {
            kinds.add(r.path.substring(r.path.lastIndexOf('/') + 1) + r.params.get("leixing"));
        }
        assertTrue(kinds.containsAll(Set.of("caifulist1", "caifulist2", "caifulist3", "liwulist1", "liwulist2")));
    }

    @Test
    public void withdrawingNeedsAnAmountAndVerificationThenSendsTheChoice() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_cashMoney, "{\"code\":0,\"data\":{\"withdrawMoney\":\"100\",\"list\":[{\"id\":3,\"money\":\"30\",\"gold\":\"300\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_COLLECTION_GET, "{\"code\":0,\"data\":{\"aliname\":\"Ann\",\"aliphonenum\":\"13800000000\"}}");
        server.answer(BaseNetWorkAllApi.APP_addCash, "{\"code\":0,\"msg\":\"ok\"}");
        WithdrawDepositActivity screen = open(WithdrawDepositActivity.class, new Intent());
        RecyclerView amounts = screen.findViewById(R.id.recy_money_view);
        waitUntil(() -> amounts.getAdapter().getItemCount() == 1);
        click(screen.findViewById(R.id.tv_queding));
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        rowText(amounts, 0, R.id.tv_money);
        click(amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_money_item));
        click(screen.findViewById(R.id.llAliapy));
        click(screen.findViewById(R.id.tv_queding));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_addCash));

        UserInfoHelper.saveUserInfo(screen, "{\"code\":0,\"data\":{\"isReal\":2}}");
        click(screen.findViewById(R.id.tv_queding));
        waitUntil(screen::isFinishing);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_addCash).params.get("mode"));
        assertEquals("3", server.lastRequest(BaseNetWorkAllApi.APP_addCash).params.get("id"));
    }

    @Test
    public void aPastedAmountIsCutToTwoDecimalsWithTheCursorAtItsEnd() {
        EditText amount = open(WithdrawDepositActivity.class, new Intent()).findViewById(R.id.et_money_shuru);
        amount.setText("1.2345");
        assertEquals("1.23", amount.getText().toString());
        assertEquals(4, amount.getSelectionStart());
    }

    @Test
    public void aWithdrawalOfATileClosesEvenWithTheAmountFieldCleared() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_cashMoney, "{\"code\":0,\"data\":{\"withdrawMoney\":\"100\",\"list\":[{\"id\":3,\"money\":\"30\",\"gold\":\"300\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_addCash, "{\"code\":0,\"msg\":\"ok\"}");
        WithdrawDepositActivity screen = open(WithdrawDepositActivity.class, new Intent());
        UserInfoHelper.saveUserInfo(screen, "{\"code\":0,\"data\":{\"isReal\":2}}");
        RecyclerView amounts = screen.findViewById(R.id.recy_money_view);
        waitUntil(() -> amounts.getAdapter().getItemCount() == 1);
        rowText(amounts, 0, R.id.tv_money);
        click(amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_money_item));
        click(screen.findViewById(R.id.llAliapy));
        ((EditText) screen.findViewById(R.id.et_money_shuru)).setText("");
        click(screen.findViewById(R.id.tv_queding));
        waitUntil(screen::isFinishing);
        assertEquals("¥70", text(screen, R.id.tv_moneyAll));
    }

    @Test
    public void anAlipayAccountIsCheckedThenSaved() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_COLLECTION_GET, "{\"code\":0,\"data\":{}}");
        server.answer(BaseNetWorkAllApi.APP_COLLECTION_UPDATE, "{\"code\":0,\"msg\":\"ok\"}");
        AddCardActivity screen = open(AddCardActivity.class, new Intent());
        click(screen.findViewById(R.id.tvSaveAli));
        assertEquals("请输入支付宝认证的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etName)).setText("Ann");
        ((EditText) screen.findViewById(R.id.etAccount)).setText("ann@example.com");
        click(screen.findViewById(R.id.tvSaveAli));
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_COLLECTION_UPDATE));
        assertEquals("ann@example.com", server.lastRequest(BaseNetWorkAllApi.APP_COLLECTION_UPDATE).params.get("aliphonenum"));
    }

    @Test
    public void convertingDiamondsSendsTheAmountAndLowersTheBalance() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_duihuanDiamond, "{\"code\":0,\"msg\":\"ok\"}");
        MoneyConversionActivity screen = open(MoneyConversionActivity.class, new Intent().putExtra("DuiHuan", "20"));
        ((EditText) screen.findViewById(R.id.et_money_shuru)).setText("5");
        click(screen.findViewById(R.id.tv_queding));
        waitUntil(() -> "15".equals(text(screen, R.id.tv_moneyAll)));
        assertEquals("15", text(screen, R.id.tv_moneyAll));
        assertEquals("5", server.lastRequest(BaseNetWorkAllApi.APP_duihuanDiamond).params.get("money"));
    }

    @Test
    public void theExchangeMallExchangesAGoodAndListsTheRecords() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_EXCHANGELIST, "{\"code\":0,\"data\":{\"diamonds\":\"50.00\",\"list\":[{\"id\":4,"
                + "\"diamondsStr\":\"10钻石\",\"goldCoinStr\":\"100金币\",\"describe\":\"小礼包\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_EXCHANGE, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_EXCHANGELOG, "{\"code\":0,\"data\":[{\"diamonds\":\"10\",\"goldCoin\":\"100\"}]}");
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.tvExchange));
        ExchangeMallActivity mall = open(ExchangeMallActivity.class, next(wallet));
        RecyclerView goods = mall.findViewById(R.id.recycler);
        waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("50", text(mall, R.id.tvAmount));
        assertEquals("小礼包", rowText(goods, 0, R.id.tvTitle));

        click(goods.findViewHolderForAdapterPosition(0).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        waitUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", server.lastRequest(BaseNetWorkAllApi.APP_EXCHANGE).params.get("id"));

        click(mall.findViewById(R.id.tvRecord));
        ExchangeRecordActivity records = open(ExchangeRecordActivity.class, next(mall));
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("10钻石", rowText(rows, 0, R.id.tvAmount1));
        assertFalse(records.isFinishing());
    }
}
