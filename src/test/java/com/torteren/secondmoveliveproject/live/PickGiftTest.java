/*
 * Drives GiftBottomDialog in red-packet picking mode against a stub server and checks that it
 * filters gifts by a minimum and returns the chosen one. setUp answers the panel's three endpoints
 * with two gifts priced 10 and 60 and a balance of 100. The test sets a minimum of 50 and a result
 * callback, shows the dialog, waits for the gift grid to fill, then selects the only cell and
 * confirms through tv_want_gift. tearDown stops the server so that each test starts its own.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.view.GiftBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Picking a gift for a red packet: only gifts worth the minimum are offered, and the picked one is handed back. */
@RunWith(RobolectricTestRunner.class)
public class PickGiftTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.startServer();
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        // The two gifts, priced 10 and 60, fall on either side of the minimum of 50 set in the
        // test, so only id 31 should pass the filter.
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"100\",\"jinbi\":\"0\",\"giftList\":["
                + "{\"id\":30,\"giftname\":\"棒棒糖\",\"goldmoney\":10,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"},"
                + "{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":60,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handsBackThePickedGift() throws Exception {
        FragmentActivity redPack = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        redPack.setTheme(R.style.AppTheme);
        List<IMGifsListDataBean.DataBean.PublicGiftBean> picked = new ArrayList<>();
        GiftBottomDialog dialog = new GiftBottomDialog();
        // Both fields are set before show, so the minimum and the callback are already in place
        // when the grid fills.
        dialog.minDiamond = 50;
        dialog.iGiftResult = picked::add;
        dialog.show(redPack.getSupportFragmentManager(), "adventure");
        // A one-element array lets the wait lambda keep the grid it found, because a local
        // captured by a lambda must be effectively final.
        RecyclerView[] grid = new RecyclerView[1];
        // Polls until the dialog exists, its pager yields a gift page and that page has laid out
        // at least one cell, since the server reply arrives off the test thread.
        waitUntil(() -> dialog.getDialog() != null && (grid[0] = LiveTestSupport.giftPage(dialog.getDialog().findViewById(R.id.viewpager_Gift))) != null && grid[0].getChildCount() > 0);

        // One cell instead of two shows that the 10-priced gift was dropped by the minimum.
        assertEquals(1, grid[0].getChildCount());
        View cell = grid[0].getChildAt(0);
        assertEquals("玫瑰", ((TextView) cell.findViewById(R.id.verticalText)).getText().toString());
        // Selects the gift first, because the count list and the confirm act on the current
        // selection.
        cell.findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.ll_SendGiftNum).performClick(); // the count list opens over the sheet
        shadowOf(getMainLooper()).idle();
        // Robolectric records the last PopupWindow the app showed, and it must be open at this
        // point.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        dialog.getDialog().findViewById(R.id.tv_want_gift).performClick();
        shadowOf(getMainLooper()).idle();

        // Exactly one callback carrying id 31 shows that the confirm handed back the selected gift
        // once.
        assertEquals(1, picked.size());
        assertEquals(31, picked.get(0).getId());
    }
}
