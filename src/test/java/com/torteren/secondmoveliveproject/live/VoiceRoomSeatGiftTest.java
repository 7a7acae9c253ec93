package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.fragment.IMRoomGiftFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A voice room's gift panel: the gift goes to the seats picked (others than me), and sending with no seat picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomSeatGiftTest {
    private ApiStubServer server;
    private IMRoomGiftFragment panel;
    private FragmentActivity room;

    @Before
    public void setUp() throws Exception {
        server = PrivateGiftPanel.serve("100");
        server.answer(BaseNetWorkAllApi.APP_giftnum_roomsl, "{\"code\":0,\"msg\":\"ok\",\"data\":\"{}\"}");

        room = Robolectric.buildActivity(RoomHost.class).setup().get();
        room.setTheme(R.style.AppTheme);
        SharedPreferencesUtils.saveString(room, "logincode", "5000");
        panel = new IMRoomGiftFragment();
        panel.show(room.getSupportFragmentManager());
        waitUntil(() -> panel.getView() != null && item(R.id.viewpager_Gift, 0) != null);
        List<SeatItem> seats = new ArrayList<>();
        for (String user : new String[]{"9001", "5000", "9002", ""}) {
            SeatItem seat = new SeatItem();
            seat.userId = user;
            seat.isUsed = !user.isEmpty();
            seats.add(seat);
        }
        panel.setSeatData(seats, "88", "audience");
        panel.refreshWheatAdapter();
        shadowOf(getMainLooper()).idle();
    }

    /** The room screen hosting the panel; the panel registers it for the room's events. */
    public static class RoomHost extends FragmentActivity {
        @Subscribe
        public void onRoomMessage(RoomMessageDataBean.MessageDataBean message) {
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(room);
        server.stop();
    }

    @Test
    public void sendsTheGiftToThePickedSeats() throws Exception {
        item(R.id.recy_wheatView, 0).findViewById(R.id.rl_WheatItem).performClick();
        item(R.id.recy_wheatView, 1).findViewById(R.id.rl_WheatItem).performClick();
        item(R.id.viewpager_Gift, 0).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl) != null && !panel.isAdded());

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("9001,9002", sent.params.get("userid"));
        assertEquals("31", sent.params.get("giftid"));
        assertEquals("7", sent.params.get("giftnumid"));
    }

    @Test
    public void refusesWithNoSeatPicked() {
        item(R.id.viewpager_Gift, 0).findViewById(R.id.ll_giftXZLine).performClick();
        panel.getView().findViewById(R.id.tv_sendFigt).performClick();
        shadowOf(getMainLooper()).idle();

        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_giftnum_roomsl));
        assertTrue(panel.isAdded());
    }

    /** The position-th item of a list, or of the gift pager's first page. */
    private View item(int listId, int position) {
        View list = panel.getView().findViewById(listId);
        RecyclerView grid = null;
        if (list instanceof ViewPager) {
            ViewPager pager = (ViewPager) list;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i) instanceof RecyclerView) grid = (RecyclerView) pager.getChildAt(i);
            }
        } else {
            grid = (RecyclerView) list;
        }
        if (grid == null) return null;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        return grid.getChildCount() > position ? grid.getChildAt(position) : null;
    }
}
