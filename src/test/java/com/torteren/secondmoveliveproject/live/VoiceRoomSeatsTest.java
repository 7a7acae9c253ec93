/*
 * Checks two room actions from the audience screen that VoiceRoomTestBase tracks. Each test
 * answers the action's endpoint, enters room 88 with any extra detail fields, taps the control and
 * waits for the screen's reaction. Only then does it check the recorded request parameters and,
 * for the fan club, the screen it started.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From inside a voice room as audience: collect the room; join the host's fan club and open it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomSeatsTest extends VoiceRoomTestBase {
    @Test
    public void collectsTheRoom() throws Exception {
        // The answer's msg is the success text, and after it the screen is expected to flip the
        // label to 取消收藏.
        server.answer(BaseNetWorkAllApi.APP_updateRoomCollect, "{\"code\":0,\"msg\":\"收藏成功\"}");
        room = LiveTestSupport.enterVoiceRoom(server, "");
        TextView collect = room.findViewById(R.id.tv_RoomSC);
        collect.performClick();
        LiveTestSupport.waitUntil(() -> "取消收藏".equals(collect.getText().toString()));
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_updateRoomCollect).params.get("roomid"));
        // type 1 collects, whereas removing from the collection list sends type 2.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updateRoomCollect).params.get("type"));
    }

    @Test
    public void joinsTheHostsFanClubAndOpensIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_joinTheFanClub, "{\"code\":0,\"msg\":\"ok\"}");
        // The extra detail fields feed the fan-club popup; fensituanmoney 10 ends up as the price
        // in the join button's text.
        room = LiveTestSupport.enterVoiceRoom(server, ",\"isfensi\":2,\"nick\":\"小鹿\",\"fensiCount\":3,\"fensituanmoney\":10");
        room.findViewById(R.id.btn_fansClub).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView join = popup.getContentView().findViewById(R.id.tv_AddFansClub);
        assertEquals("加入粉丝团需10钻石", join.getText().toString());
        join.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        LiveTestSupport.waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_joinTheFanClub).params.get("roomid"));
        android.content.Intent fans = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomFansTuanActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("88", fans.getStringExtra("userRoomId"));
    }
}
