package com.torteren.secondmoveliveproject.wallet;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyDressUpActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MountShopFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyMountShopFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyPictureFrameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dress-up: buying a mount with diamonds, wearing one; nobility tiers and their privileges. */
@RunWith(RobolectricTestRunner.class)
public class DressUpAndNobilityTest extends WalletTestBase {

    private static View page(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void buyingAMountWithTooFewDiamondsLeadsToRecharge() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getHeadwear, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_getMounts, "{\"code\":0,\"data\":[{\"id\":5,\"name\":\"跑车\",\"money\":\"200\",\"day\":\"7\"}]}");
        server.answer(BaseNetWorkAllApi.APP_buyMountsOrHeadwear, "{\"code\":1,\"msg\":\"余额不足\"}");
        DressUpMallActivity mall = open(DressUpMallActivity.class, new Intent());
        click(mall.findViewById(R.id.ll_zuoji));
        View mounts = page(mall, MountShopFragment.class);
        RecyclerView list = mounts.findViewById(R.id.recyview_react);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("跑车", rowText(list, 0, R.id.tv_imageName));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_itemAll));
        assertEquals("200", ((TextView) mounts.findViewById(R.id.tv_zhuanshi)).getText().toString());
        click(mounts.findViewById(R.id.tv_PayBuy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_GoChongzhi) != null);
        assertEquals("5", server.lastRequest(BaseNetWorkAllApi.APP_buyMountsOrHeadwear).params.get("goodid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_buyMountsOrHeadwear).params.get("type"));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_GoChongzhi));
        assertEquals(RechargeActivity.class.getName(), next(mall).getComponent().getClassName());
        click(mall.findViewById(R.id.rl_right));
        assertEquals(MyDressUpActivity.class.getName(), next(mall).getComponent().getClassName());
    }

    @Test
    public void wearingAMountSetsItAsDefault() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMyHeadwear, "{\"code\":0,\"data\":{\"list\":[{\"id\":9,\"goodname\":\"跑车\",\"shengyutime\":\"6天\",\"state\":2}]}}");
        server.answer(BaseNetWorkAllApi.APP_dressupDefault, "{\"code\":0,\"msg\":\"ok\"}");
        MyDressUpActivity mine = open(MyDressUpActivity.class, new Intent());
        click(mine.findViewById(R.id.tv_rightBtn));
        RecyclerView list = page(mine, MyMountShopFragment.class).findViewById(R.id.recyview_react);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("6天", rowText(list, 0, R.id.tv_imageTime));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_itemAll));
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_dressupDefault));
        assertEquals("9", server.lastRequest(BaseNetWorkAllApi.APP_dressupDefault).params.get("dressupid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_dressupDefault).params.get("type"));
    }

    @Test
    public void aLoadMoreOfTheFramesEndsSoTheListCanBePulledAgain() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMyHeadwear, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"goodname\":\"金框\",\"state\":2}]}}");
        MyDressUpActivity mine = open(MyDressUpActivity.class, new Intent());
        View frames = page(mine, MyPictureFrameFragment.class);
        RecyclerView list = frames.findViewById(R.id.recyview_react);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        long first = frameLoads();
        for (int pull = 1; pull <= 2; pull++) {
            View refresh = frames.findViewById(com.miduo.dmap.R.id.smartrefreshlayout);
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
            long loads = first + pull;
            waitUntil(() -> frameLoads() == loads);
        }
        assertEquals(first + 2, frameLoads());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private long frameLoads() {
        return server.requests().stream().filter(r -> r.path.endsWith("getMyHeadwear") && "2".equals(r.params.get("type"))).count();
    }

    @Test
    public void theNobilityTiersShowTheirPriceAndPrivileges() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_nobility_list, "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":1,\"name\":\"骑士\",\"money\":\"100\",\"overNext\":50},{\"id\":2,\"name\":\"子爵\",\"money\":\"500\",\"overNext\":300}]}}");
        MineNobilityActivity screen = open(MineNobilityActivity.class, new Intent());
        waitUntil(() -> "100".equals(text(screen, R.id.tv_money)));
        assertEquals("您未达到骑士等级", text(screen, R.id.tv_guizuType));

        RecyclerView tiers = screen.findViewById(R.id.recy_title);
        rowText(tiers, 1, R.id.hider_item);
        click(tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hider_item));
        assertEquals("500", text(screen, R.id.tv_money));

        RecyclerView privileges = screen.findViewById(R.id.recy_guizu_view);
        rowText(privileges, 0, R.id.tv_tequanName);
        click(privileges.findViewHolderForAdapterPosition(0).itemView);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("专属勋章", ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
    }
}
