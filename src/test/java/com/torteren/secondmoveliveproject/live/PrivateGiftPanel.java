/*
 * Shared helpers for the one-to-one gift tests. serve or answer register the gift panel's three
 * endpoints with one gift priced 20 and a chosen diamond balance. profile builds a themed host
 * activity, and open shows GiftBottomDialog for user 9001 and blocks until the panel is usable.
 * The answers must be registered before open, because open waits on data that comes from them.
 */
package com.torteren.secondmoveliveproject.live;

import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


/** Test support for the gift panels: one gift (玫瑰, 20) on the API stand-in; the panel a profile opens for user 9001 (the 1:1 gift tests). */
public final class PrivateGiftPanel {
    private PrivateGiftPanel() {
    }

    /** The API stand-in with the panel's answers and the given balance. */
    static ApiStubServer serve(String diamonds) throws Exception {
        return answer(LiveTestSupport.startServer(), diamonds);
    }

    /**
     * Registers the answers on an existing server and returns it so calls can chain. diamonds is
     * spliced into the JSON as it is, so it must be a plain number string such as "10" or "100".
     */
    static ApiStubServer answer(ApiStubServer server, String diamonds) {
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        // With one gift priced 20, a balance of "10" is too low and "100" is enough, which the
        // recharge and send tests rely on.
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"" + diamonds + "\",\"jinbi\":\"0\","
                + "\"giftList\":[{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":20,\"goumaifangshi\":1,\"picture\":\"\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        return server;
    }

    static FragmentActivity profile() {
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set on the host so that the panel shown over it uses the app's styles.
        profile.setTheme(R.style.AppTheme);
        return profile;
    }

    /** Opens the panel as the profile page does and waits for its gift grid and its counts (a send reads both). */
    static GiftBottomDialog open(FragmentActivity profile) throws InterruptedException {
        GiftBottomDialog dialog = new GiftBottomDialog();
        dialog.setUserid("9001", "9001", "Personal");
        dialog.show(profile.getSupportFragmentManager(), "Personal");
        // Waits for both the first gift cell and a non-empty count list, because a send reads both
        // and would otherwise act on a half-loaded panel.
        waitUntil(() -> dialog.getDialog() != null && giftCell(dialog.getDialog()) != null && hasCounts(dialog));
        return dialog;
    }

    /** Whether a gift panel has its gift counts (APP_giftnum_giftnum), which a send reads. */
    public static boolean hasCounts(Object panel) {
        // Reads the private gifsListNumListBean field by reflection, so a rename breaks this
        // helper. If the field is null, this throws instead of returning false.
        return !((List<?>) ReflectionHelpers.getField(panel, "gifsListNumListBean")).isEmpty();
    }

    /**
     * Looks up the first gift cell in the dialog's gift pager, and open treats a null result as
     * not yet ready.
     */
    public static View giftCell(Dialog shown) {
        return LiveTestSupport.giftCell(shown.findViewById(R.id.viewpager_Gift));
    }
}
