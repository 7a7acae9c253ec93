/*
 * Runs the room gift panel end to end. openPanel answers the gift, count and send endpoints,
 * enters a voice room, seats two users through group attributes and waits for the panel fragment
 * to lay out. Each test then taps seat entries, a gift and optionally a count, presses send and
 * checks the one send request. The item and child helpers force a measure and layout on each
 * RecyclerView so its rows exist without a real window, and they return null until then, so
 * waitUntil can poll on them.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.fragment.IMRoomGiftFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A voice room's gift button opens its panel: the gift goes to the seats picked (others than me), and sending with no seat picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomSeatGiftTest extends VoiceRoomTestBase {
    /**
     * Assigned inside openPanel's wait condition as a side effect, so it is non-null only once the
     * fragment has been added.
     */
    private IMRoomGiftFragment panel;

    /** In the room 88 as audience, the host 9001 on seat 0 and 9002 on seat 2; its gift button opens the panel. */
    @Before
    public void openPanel() throws Exception {
        PrivateGiftPanel.answer(server, "100");
        // Two count options, ids 7 and 8, and the send request carries the chosen option's id as
        // giftnumid.
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1},{\"id\":8,\"name\":\"成双成对\",\"num\":2}]}}");
        server.answer(BaseNetWorkAllApi.APP_giftnum_roomsl, "{\"code\":0,\"msg\":\"ok\",\"data\":\"{}\"}");
        room = LiveTestSupport.enterVoiceRoom(server, "");
        // Seat 0 gets the host 9001 and seat 2 gets 9002, written into group 9001's attributes
        // through AttributeMapper in the room's own format.
        for (int seat : new int[]{0, 2}) {
            SeatAttribute taken = new SeatAttribute();
            taken.status = 1;
            taken.user = seat == 0 ? "9001" : "9002";
            V2TIMManager.getGroupManager().setGroupAttributes("9001", AttributeMapper.toAttributeMap(seat, taken), null);
        }
        // Let the room handle the attribute changes before the gift button is tapped, so the panel
        // is built after both seats are taken.
        shadowOf(getMainLooper()).idle();
        room.findViewById(R.id.btn_gift).performClick();
        // Polls until the fragment is found, its view exists, the first gift page has a laid-out
        // row and the count options have loaded.
        waitUntil(() -> (panel = (IMRoomGiftFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IMRoomGiftFragment).findFirst().orElse(null)) != null
                && panel.getView() != null && item(R.id.viewpager_Gift, 0) != null && PrivateGiftPanel.hasCounts(panel));
    }

    @Test
    public void sendsTheGiftToThePickedSeats() throws Exception {
        // The panel's seat list holds the two seated users, 9001 then 9002, and the request joins
        // the picks as "9001,9002".
        item(R.id.recy_wheatView, 0).findViewById(R.id.rl_WheatItem).performClick();
        item(R.id.recy_wheatView, 1).findViewById(R.id.rl_WheatItem).performClick();
        item(R.id.viewpager_Gift, 0).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        // Waits for both the recorded request and the panel removing itself after the send.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl) != null && !panel.isAdded());

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("9001,9002", sent.params.get("userid"));
        // giftid comes from the first gift that PrivateGiftPanel answered, and giftnumid 7 is what
        // is sent when no count was picked.
        assertEquals("31", sent.params.get("giftid"));
        assertEquals("7", sent.params.get("giftnumid"));
    }

    /** The count row 成双成对 (listed first, the list being reversed) picked from the count button is what is sent. */
    @Test
    public void sendsTheChosenCount() throws Exception {
        item(R.id.recy_wheatView, 0).findViewById(R.id.rl_WheatItem).performClick();
        item(R.id.viewpager_Gift, 0).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.ll_SendGiftNum).performClick();
        shadowOf(getMainLooper()).idle();
        // The count options open in a PopupWindow, found as the application's latest popup.
        RecyclerView counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recy_giftNumView);
        waitUntil(() -> counts.getAdapter().getItemCount() == 2);
        child(counts, 0).findViewById(R.id.ll_AllGiftItem).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl) != null);

        assertEquals("8", server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl).params.get("giftnumid"));
    }

    @Test
    public void refusesWithNoSeatPicked() {
        item(R.id.viewpager_Gift, 0).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        // Drain the main looper so that, had the send gone through, its request would already be
        // recorded.
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl));
        assertTrue(panel.isAdded());
    }

    /** The position-th item of a list, or of the gift pager's first page. */
    private View item(int listId, int position) {
        // The panel's view must exist here, which openPanel's wait guarantees.
        View list = panel.getView().findViewById(listId);
        RecyclerView grid = null;
        if (list instanceof ViewPager) {
            ViewPager pager = (ViewPager) list;
            // The pager's attached pages are its children. The loop keeps the last RecyclerView it
            // finds, which is the only one when a single page is attached.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i) instanceof RecyclerView) grid = (RecyclerView) pager.getChildAt(i);
            }
        } else {
            grid = (RecyclerView) list;
        }
        // Null while no grid is attached yet, which openPanel's wait relies on.
        return grid == null ? null : child(grid, position);
    }

    private static View child(RecyclerView grid, int position) {
        // Exact 1080 by 800 specs give the grid a fixed size so it lays out its rows; only rows
        // that fit in those 800 pixels get views.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        // Null when fewer rows are laid out than asked for, as happens before the adapter has
        // data.
        return grid.getChildCount() > position ? grid.getChildAt(position) : null;
    }
}
