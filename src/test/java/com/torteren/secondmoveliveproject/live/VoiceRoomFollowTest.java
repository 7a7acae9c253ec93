/*
 * A Robolectric test of following the host from the user card on the host's voice seat. After
 * entering the room, the test writes seat 0's attributes into IM group 9001 so that user 9001
 * holds the seat, then taps that seat. The card's request must ask for txcode 9001, and its reply
 * fills the name and follow text. Tapping follow must send the card's user id with leixing 1 and
 * close the card. server and room come from VoiceRoomTestBase.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following the host from the user card of the host's seat in a voice room. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomFollowTest extends VoiceRoomTestBase {
    @Test
    public void followsTheHostFromTheHostsSeat() throws Exception {
        // guanzhuState 2 in this reply is paired with the follow button reading "关注"; id 12 is
        // what the follow request must send.
        server.answer(BaseNetWorkAllApi.APP_txCodelookTinfo, "{\"code\":0,\"data\":{\"id\":12,\"nick\":\"小鹿\",\"sex\":2,"
                + "\"fansnumall\":3,\"guanzhu\":4,\"guanzhuState\":2,\"isjinyan\":2}}");
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"关注成功\"}");
        room = LiveTestSupport.enterVoiceRoom(server, "");
        SeatAttribute host = new SeatAttribute(); // the host (IM user 9001) on seat 0, as its takeMasterSeat does
        host.status = 1;
        host.user = "9001";
        // The map for seat 0 is written into group 9001's attributes, and idle delivers the change
        // to the room.
        V2TIMManager.getGroupManager().setGroupAttributes("9001", AttributeMapper.toAttributeMap(0, host), null);
        shadowOf(getMainLooper()).idle();

        LiveTestSupport.tapSeat(room, 0);
        LiveTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The card is looked up by the seat user's id, 9001.
        assertEquals("9001", server.lastRequest(BaseNetWorkAllApi.APP_txCodelookTinfo).params.get("txcode"));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView follow = card.getContentView().findViewById(R.id.tv_ISguanzhu);
        assertEquals("小鹿", ((TextView) card.getContentView().findViewById(R.id.tv_UserName)).getText().toString());
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        // The card closes after a successful follow, and the request carries userid 12 and leixing
        // "1".
        LiveTestSupport.waitUntil(() -> !card.isShowing());
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
    }
}
