package com.torteren.secondmoveliveproject.shop;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.shop.AddAddressActivity;
import com.torteren.secondmoveliveproject.activity.shop.AddressListActivity;
import com.torteren.secondmoveliveproject.activity.shop.CommodityOrderActivity;
import com.torteren.secondmoveliveproject.activity.shop.CommodityinfoActivity;
import com.torteren.secondmoveliveproject.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop: a product's detail, adding it to the cart, confirming the order and paying (unpaid on the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends WalletTestBase {

    @Test
    public void aProductIsShownAddedToTheCartAndOrdered() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_MALL_INFO, "{\"code\":0,\"data\":{\"id\":\"31\",\"goodsName\":\"香水\",\"goodsPrice\":99.0,\"images\":\"a.jpg,b.jpg\"}}");
        server.answer(BaseNetWorkAllApi.APP_ADDCART, "{\"code\":0,\"msg\":\"ok\"}");
        CommodityinfoActivity detail = open(CommodityinfoActivity.class, new Intent().putExtra("id", "31"));
        waitUntil(() -> "香水".equals(text(detail, R.id.goods_name)));
        assertEquals("/2", text(detail, R.id.all_size));

        click(detail.findViewById(R.id.add_cart));
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_ADDCART).params.get("goodsId"));

        click(detail.findViewById(R.id.go_pay));
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommodityOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("my", order.getStringExtra("buytype"));
    }

    @Test
    public void anOrderNeedsAnAddressThenSignsAndEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_DEFAULT_ADDRESS, "{\"code\":1}");
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, "{\"resultCode\":1,\"data\":\"{\\\"orderNo\\\":\\\"N77\\\"}\"}");
        server.answer(BaseNetWorkAllApi.APP_GETSIGN, "{\"code\":0,\"data\":{\"sign\":\"signed-order\"}}");
        Intent intent = new Intent().putExtra("buytype", "my").putExtra("type", "0").putExtra("money", 99.0)
                .putExtra("list", new java.util.ArrayList<>());
        CommodityOrderActivity screen = open(CommodityOrderActivity.class, intent);
        click(screen.findViewById(R.id.text_Buynow));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_SIGN_RECORD));

        click(screen.findViewById(R.id.choose_address));
        Intent pick = next(screen);
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        server.answer(BaseNetWorkAllApi.APP_ADDRESS_LIST, "{\"code\":0,\"data\":[{\"id\":\"5\",\"receiver\":\"Ann\",\"mobile\":\"138\",\"address\":\"1号\","
                + "\"province\":{\"name\":\"北京市\"},\"city\":{\"name\":\"北京市\"},\"town\":{\"name\":\"东城区\"}}]}");
        AddressListActivity list = open(AddressListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.recy_address);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Ann    138", rowText(rows, 0, R.id.user_ifo));
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("北京市北京市东城区", text(screen, R.id.tv_di));

        click(screen.findViewById(R.id.ali_image));
        click(screen.findViewById(R.id.text_Buynow));
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_GETSIGN));
        assertEquals("N77", server.lastRequest(BaseNetWorkAllApi.APP_GETSIGN).params.get("orderNo"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_GETSIGN).params.get("payType"));
        waitUntil(() -> false);
        assertFalse(screen.isFinishing());
    }

    /** A new address in 广东省 广州市 天河区, turned to on the region wheels, is saved with those regions' codes. */
    @Test
    public void aNewAddressIsSavedWithThePickedDistrictsCodes() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ADD_ADDRESS, "{\"code\":0,\"msg\":\"ok\"}");
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        click(list.findViewById(R.id.ll_bootom));
        AddAddressActivity add = open(AddAddressActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((Thread) ReflectionHelpers.getField(add, "cityLoadThread")).join();
        ((EditText) add.findViewById(R.id.edit_Receiver)).setText("Ann");
        ((EditText) add.findViewById(R.id.edit_telphone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.edit_indoaddress)).setText("天河路1号");
        click(add.findViewById(R.id.choose_city));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(picker, NumberPicker.class, new ArrayList<>());
        turn(wheels.get(0), "广东省");
        turn(wheels.get(1), "广州市");
        turn(wheels.get(2), "天河区");
        click(all(picker, Button.class, new ArrayList<>()).get(1));
        assertEquals("广东省广州市天河区", text(add, R.id.edit_address));
        click(add.findViewById(R.id.ll_bootom));
        waitUntil(() -> asked(BaseNetWorkAllApi.APP_ADD_ADDRESS));

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_ADD_ADDRESS);
        assertEquals("440000", sent.params.get("provinceId"));
        assertEquals("440100", sent.params.get("cityId"));
        assertEquals("440106", sent.params.get("townId"));
    }

    @Test
    public void aRefusedOrFailedSaveHidesTheLoading() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ADD_ADDRESS, "{\"code\":1,\"msg\":\"地址有误\"}");
        AddAddressActivity add = open(AddAddressActivity.class, new Intent().putExtra("type", "add"));
        ((EditText) add.findViewById(R.id.edit_Receiver)).setText("Ann");
        ((EditText) add.findViewById(R.id.edit_telphone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.edit_indoaddress)).setText("天河路1号");
        click(add.findViewById(R.id.ll_bootom));
        waitUntil(() -> "地址有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.answer(BaseNetWorkAllApi.APP_ADD_ADDRESS, 500, "down");
        click(add.findViewById(R.id.ll_bootom));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    /** Turns a wheel to the named entry, telling its listener as a turn by hand does. */
    private static void turn(NumberPicker wheel, String name) {
        int old = wheel.getValue();
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(wheel, old, wheel.getValue());
    }

    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }
}
