package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test support for the rooms: click guards, and me (app user 7 "我", IM user 5000) signed in on the API stand-in. */
final class LiveTestSupport {
    private LiveTestSupport() {
    }

    /** ButterKnife's click debounce is one static flag, re-enabled by a main-looper post that an earlier test may have left unrun. */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the API stand-in and signs me in: login code and IM user 5000, my user row with token "tok". */
    static ApiStubServer signIn() throws Exception {
        enableClicks();
        ApiStubServer server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", "5000");
        V2TIMManager.getInstance().login("5000", "sig", null);
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1; // the signed-in row
        me.nick = "我";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        return server;
    }

    /** Opens the host 9001's room 88 as audience with the room detail plus extra, and waits until I am in it. */
    static VoiceRoomNewAudienceActivity enterVoiceRoom(ApiStubServer server, String extra) throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(extra));
        VoiceRoomNewAudienceActivity room = VoiceRoomJoinTest.open();
        RecyclerView messages = room.findViewById(R.id.recy_IM_View);
        VoiceRoomListTest.waitUntil(() -> messages.getAdapter().getItemCount() > 0);
        return room;
    }

    /** Taps a seat of the audience's room, past the seats' double-tap guard. */
    static void tapSeat(VoiceRoomNewAudienceActivity audience, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        seat(audience, position).findViewById(R.id.rl_seatItem).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View seat(VoiceRoomNewAudienceActivity audience, int position) {
        return item(audience.findViewById(R.id.recy_SeatView), position);
    }

    /** The laid-out row of a list. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
