/*
 * Puts the app into known states for the room tests: it starts the stub server and points the base
 * URL at it, signs in by writing the user row and running MainActivity until the IM login matches,
 * and opens voice and video rooms with fixed ids. Lists, seats and gift pages are measured and
 * laid out by hand so that view holders exist to click. The IM helpers send group or one-to-one
 * custom messages as another user through V2TIMManager.asUser and read the newest message back
 * from history. waitUntil is the polling loop most helpers rely on; videoRoom initialises the SDK
 * before logIn, and stopVideoRoom undoes both.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support for the rooms: click guards, me (app user 7 "我", IM user 5000) signed in on the API stand-in, the anchor 6001's video room. */
public final class LiveTestSupport {
    private LiveTestSupport() {
    }

    /** Starts the API stand-in and points the app at it. */
    static ApiStubServer startServer() throws Exception {
        // Clicks is reset before anything is clicked, so each test starts with no click guard left
        // over.
        Clicks.reset();
        ApiStubServer server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        return server;
    }

    /** Starts the API stand-in and signs me in as the IM user 5000. */
    static ApiStubServer signIn() throws Exception {
        ApiStubServer server = startServer();
        logIn(server, 5000);
        return server;
    }

    /** Keeps my user row (app user 7 "我", token "tok") as the IM user imCode; MainActivity's IM log-in saves that login code. */
    static void logIn(ApiStubServer server, int imCode) throws InterruptedException {
        UserDataBean me = new UserDataBean();
        me.id = 1L; // one row, replaced at each log-in
        me.userId = 7;
        me.states = 1; // the signed-in row
        me.nick = "我";
        me.token = "tok";
        me.tengxuncode = imCode;
        // insertOrReplace with the fixed id 1 keeps exactly one row, holding the newest IM code.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insertOrReplace(me);
        // MainActivity's IM log-in asks for the user signature, which this answer supplies.
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"data\":\"sig\"}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both values must equal the IM code, e.g. "5000": the saved login code and the SDK's
        // login user, since one can be set before the other.
        waitUntil(() -> String.valueOf(imCode).equals(SharedPreferencesUtils.getString(main.get(), "logincode", ""))
                && String.valueOf(imCode).equals(V2TIMManager.getInstance().getLoginUser()));
        // MainActivity is taken down once signed in so it does not keep running alongside the
        // test's own screens.
        main.pause().stop().destroy();
    }

    /** Opens the host 9001's room 88 as audience with the room detail plus extra, and waits until I am in it. */
    static VoiceRoomNewAudienceActivity enterVoiceRoom(ApiStubServer server, String extra) throws Exception {
        // The detail must be answered before the room opens, since the room asks for it while
        // starting.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(extra));
        VoiceRoomNewAudienceActivity room = VoiceRoomJoinTest.open();
        RecyclerView messages = room.findViewById(R.id.recy_IM_View);
        waitUntil(() -> messages.getAdapter().getItemCount() > 0);
        return room;
    }

    /** The voice room 88 opened by its host, the IM user tengxunCode. */
    static VoiceRoomMasterActivity openHostRoom(String tengxunCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomMasterActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", tengxunCode);
        return Robolectric.buildActivity(VoiceRoomMasterActivity.class, intent).setup().get();
    }

    /** Taps a seat of the audience's room, past the seats' double-tap guard. */
    static void tapSeat(VoiceRoomNewAudienceActivity audience, int position) {
        // Advancing the clock one second lets the seat's double-tap guard accept this tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        seat(audience, position).findViewById(R.id.rl_seatItem).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View seat(VoiceRoomNewAudienceActivity audience, int position) {
        return item(audience.findViewById(R.id.recy_SeatView), position);
    }

    /** The laid-out row of a list. */
    public static View item(RecyclerView list, int position) {
        // The tall 4000-pixel layout lets more rows bind; a row that is not laid out has no view
        // holder, and this line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first page of a gift panel's pager, laid out. */
    static RecyclerView giftPage(ViewPager pager) {
        // Returns the first RecyclerView child of the pager, or null while none has been added.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                RecyclerView grid = (RecyclerView) pager.getChildAt(i);
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 800);
                return grid;
            }
        }
        return null;
    }

    /** The first gift cell of that page, or null while it has none. */
    static View giftCell(ViewPager pager) {
        RecyclerView grid = giftPage(pager);
        // Returning null instead of throwing lets callers poll for the cell with waitUntil.
        return grid != null && grid.getChildCount() > 0 ? grid.getChildAt(0) : null;
    }

    /** The first row of a list, once it has one. */
    static View row(RecyclerView list) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return item(list, 0);
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s; each round runs the main looper so posted results
        // get delivered, and the sleep gives background threads time to finish.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The last check fails the test when the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the API stand-in and the IM SDK with the IM user me logged in; serves the anchor 6001's video room "夜听" with the detail's extra fields. */
    static ApiStubServer videoRoom(String me, String extra) throws Exception {
        ApiStubServer server = startServer();
        // The SDK has to be initialised before logIn, whose wait reads the SDK's login user.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1);
        logIn(server, Integer.parseInt(me));
        // extra is spliced in after the last field, so it must begin with a comma, e.g.
        // ",\"onlinenum\":3".
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"6001\",\"defaultzuoqi\":\"\"" + extra + "}}");
        return server;
    }

    static void stopVideoRoom(ApiStubServer server) {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    /** Opens the room 88 of the anchor 6001 with the intent the room list (audience) or CreationRoomActivity (host) builds; waits for its name. */
    static <T extends Activity> T openVideoRoom(Class<T> screen) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("userRoomId", "88").putExtra("tengxunCode", "6001");
        T room = Robolectric.buildActivity(screen, intent).setup().get();
        TextView name = room.findViewById(R.id.tv_room_Name);
        // The name shows only after the detail answer is bound.
        waitUntil(() -> "夜听".equals(name.getText().toString()));
        return room;
    }

    /** A custom message from the IM user into the group, as the rooms send them. */
    static void say(String from, String group, String json) {
        // idle delivers the message to the room's listeners before returning.
        V2TIMManager.asUser(from).sendGroupCustomMessage(json.getBytes(StandardCharsets.UTF_8), group, 0, null);
        shadowOf(getMainLooper()).idle();
    }

    /** A video room's one-to-one link-mic signal, as its engines send it. */
    static void signal(String from, String to, String signal, String content) {
        // signal and content enter the JSON as they are, so they must not contain quotes or
        // backslashes.
        V2TIMManager.asUser(from).sendC2CCustomMessage(("{\"videoRoomSignal\":\"" + signal + "\",\"content\":\"" + content + "\"}")
                .getBytes(StandardCharsets.UTF_8), to, null);
        shadowOf(getMainLooper()).idle();
    }

    /** The last signal sent with the peer, as JSON. */
    static JsonObject lastSignal(String peer) throws InterruptedException {
        return JsonParser.parseString(lastCustom(false, peer)).getAsJsonObject();
    }

    /** The data of the last custom message in the group, or with the peer. */
    static String lastCustom(boolean group, String id) throws InterruptedException {
        List<V2TIMMessage> found = new ArrayList<>();
        V2TIMValueCallback<List<V2TIMMessage>> into = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (group) {
            // A count of 1 with no last message asks for the newest message only.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(id, 1, null, into);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, 1, null, into);
        }
        waitUntil(() -> !found.isEmpty());
        // Decodes the payload as UTF-8, matching how say and signal encode it.
        return new String(found.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
    }
}
