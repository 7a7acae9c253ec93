package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.by.im.message.ImGiftMessage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A 1:1 gift (from a profile or the guard list): the gift is paid for the user and the gift message reaches their chat; no gift picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class PrivateGiftTest {
    private ApiStubServer server;
    private GiftBottomDialog dialog;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.enableClicks();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"100\",\"jinbi\":\"0\","
                + "\"giftList\":[{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":20,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_1v1songli, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"2\"}}");

        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile.setTheme(R.style.AppTheme);
        UserInfoHelper.saveUserInfo(profile, "{\"code\":0,\"data\":{\"nick\":\"小雨\",\"sex\":2}}");
        V2TIMManager.getInstance().initSDK(profile, 1);
        V2TIMManager.getInstance().login("5000", "sig", null);
        dialog = new GiftBottomDialog();
        dialog.setUserid("9001", "9001", "Personal");
        dialog.show(profile.getSupportFragmentManager(), "Personal");
        waitUntil(() -> dialog.getDialog() != null && giftCell() != null);
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    @Test
    public void paysTheGiftAndSendsItToTheUser() throws Exception {
        assertEquals("100", ((TextView) dialog.getDialog().findViewById(R.id.tv_UserYE)).getText().toString());
        giftCell().findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_1v1songli) != null && !dialog.isAdded());

        ApiStubServer.Request paid = server.lastRequest(BaseNetWorkAllApi.APP_1v1songli);
        assertEquals("9001", paid.params.get("userid"));
        assertEquals("31", paid.params.get("giftid"));
        assertEquals("7", paid.params.get("giftnumid"));

        List<V2TIMMessage> chat = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("9001", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                chat.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitUntil(() -> !chat.isEmpty());
        ImGiftMessage gift = new Gson().fromJson(new String(chat.get(0).getCustomElem().getData()), ImGiftMessage.class);
        assertEquals("玫瑰", gift.getGiftsName());
        assertEquals("小雨", gift.getSendUserName());
        assertEquals("9001", gift.getReceiveId());
    }

    @Test
    public void refusesToSendWithoutAGift() {
        dialog.getDialog().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_1v1songli));
        assertTrue(dialog.isAdded());
    }

    private View giftCell() {
        Dialog shown = dialog.getDialog();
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
