/*
 * Shows IMVideoSendGiftFragment on a bare FragmentActivity, with the gift endpoints answered by
 * PrivateGiftPanel.serve, and checks when the send button issues a request. openPanel sets the
 * room and receiver ids before show. It then waits until the view exists, the coin count reads
 * "0", a gift cell is present and PrivateGiftPanel.hasCounts holds, so each test starts from a
 * loaded panel. A send is judged both by the request reaching the stub and by whether the panel
 * stays added.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.fragment.IMVideoSendGiftFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video room's gift panel: the gift list and balance load, a picked gift is sent to the host, a low balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomGiftPanelTest {
    private ApiStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The diamonds argument sets the balance the stub reports, so each test can put the balance
     * above or below the gift's price.
     */
    private IMVideoSendGiftFragment openPanel(String diamonds) throws Exception {
        server = PrivateGiftPanel.serve(diamonds);
        // Only the send endpoint is answered here; every other answer comes from serve.
        server.answer(BaseNetWorkAllApi.APP_giftnum_roomsl, "{\"code\":0,\"msg\":\"ok\"}");
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        room.setTheme(R.style.AppTheme);
        IMVideoSendGiftFragment panel = new IMVideoSendGiftFragment();
        // Set before show, so the ids are in place when the panel builds its request.
        panel.userRoomId = "88";
        panel.sendUserid = "5001";
        panel.show(room.getSupportFragmentManager());
        waitUntil(() -> panel.getView() != null && "0".equals(text(panel, R.id.tv_jinbiNum)) && pageItem(panel) != null && PrivateGiftPanel.hasCounts(panel));
        return panel;
    }

    @Test
    public void sendsAPickedGiftToTheHost() throws Exception {
        IMVideoSendGiftFragment panel = openPanel("100");
        // The balance text is the diamonds value passed to openPanel.
        assertEquals("100", text(panel, R.id.tv_UserYE));
        assertEquals("玫瑰", ((TextView) pageItem(panel).findViewById(R.id.verticalText)).getText().toString());

        pageItem(panel).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        // Waits for both the request and the panel's removal, since the dismissal comes with a
        // successful send.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl) != null && !panel.isAdded());

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("5001", sent.params.get("userid"));
        // giftid and giftnumid are the ids the panel took from the gift and count replies for the
        // cell tapped above.
        assertEquals("31", sent.params.get("giftid"));
        assertEquals("7", sent.params.get("giftnumid"));
    }

    @Test
    public void refusesAGiftAboveTheBalance() throws Exception {
        // With a balance of 10 the tapped gift costs more than the balance, so no request is made
        // and the panel stays added.
        IMVideoSendGiftFragment panel = openPanel("10");
        pageItem(panel).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        // One idle is enough because a refused send makes no request that would need polling.
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl));
        assertTrue(panel.isAdded());
    }

    @Test
    public void refusesToSendWithoutAGift() throws Exception {
        // No cell is tapped, so the send has no gift.
        IMVideoSendGiftFragment panel = openPanel("100");
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl));
        assertTrue(panel.isAdded());
    }

    @Test
    public void withoutGiftCountsAPickedGiftSendsNothing() throws Exception {
        // Builds the panel by hand instead of with openPanel, because openPanel waits for counts
        // that this test answers with an empty list; the room and receiver ids stay unset.
        server = PrivateGiftPanel.serve("100");
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[]}}");
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        room.setTheme(R.style.AppTheme);
        IMVideoSendGiftFragment panel = new IMVideoSendGiftFragment();
        panel.show(room.getSupportFragmentManager());
        // Waits for the count request itself rather than for counts, since none will arrive.
        waitUntil(() -> panel.getView() != null && "100".equals(text(panel, R.id.tv_UserYE)) && pageItem(panel) != null
                && server.lastRequest(BaseNetWorkAllApi.APP_giftnum_giftnum) != null);
        // The extra idle drains the main-thread handling of the empty count reply before the tap.
        shadowOf(getMainLooper()).idle();

        pageItem(panel).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl));
        assertTrue(panel.isAdded());
    }

    private static String text(IMVideoSendGiftFragment panel, int id) {
        return ((TextView) panel.getView().findViewById(id)).getText().toString();
    }

    /**
     * Null until giftCell finds a laid-out cell in the view pager; the waits above rely on that.
     */
    private static View pageItem(IMVideoSendGiftFragment panel) {
        return LiveTestSupport.giftCell(panel.getView().findViewById(R.id.viewpager_Gift));
    }
}
