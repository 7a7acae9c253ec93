package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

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
        LiveTestSupport.enableClicks();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"10\",\"jinbi\":\"0\","
                + "\"giftList\":[{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":20,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_getRechargeAmountList, "{\"code\":0,\"data\":{\"list\":[]}}");
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile.setTheme(R.style.AppTheme);
        GiftBottomDialog dialog = new GiftBottomDialog();
        dialog.setUserid("9001", "9001", "Personal");
        dialog.show(profile.getSupportFragmentManager(), "Personal");
        waitUntil(() -> dialog.getDialog() != null && giftCell(dialog.getDialog()) != null);

        giftCell(dialog.getDialog()).findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        Dialog recharge = ShadowDialog.getLatestDialog();
        assertNotSame(dialog.getDialog(), recharge);
        assertTrue(recharge.isShowing());
        assertNotNull(recharge.findViewById(R.id.iv_banner));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_1v1songli));
    }

    private static View giftCell(Dialog shown) {
        ViewPager pager = shown.findViewById(R.id.viewpager_Gift);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                RecyclerView grid = (RecyclerView) pager.getChildAt(i);
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 800);
                if (grid.getChildCount() > 0) return grid.getChildAt(0);
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
