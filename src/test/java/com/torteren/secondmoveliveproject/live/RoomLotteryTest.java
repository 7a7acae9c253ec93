/*
 * Opens the lottery from the voice room and closes it again, using the server and room fields of
 * VoiceRoomTestBase. The room detail is answered, the room is opened, and the test waits for its
 * people count as a sign that it has loaded. Tapping iv_choujiang must start DrawaLotteryActivity.
 * The test builds that activity from the intent, checks that its web page URL carries a token, and
 * checks that closing it finishes it and starts the voice room activity again.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.videolive.DrawaLotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lottery from the voice room: its page opens, closing it goes back to the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomLotteryTest extends VoiceRoomTestBase {

    @Test
    public void theLotteryOpensFromTheRoomAndGoesBack() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        room = VoiceRoomJoinTest.open();
        TextView count = room.findViewById(R.id.tv_RoomPeopleNum);
        // Waiting for a count of 12 confirms that the room has loaded before the lottery button is
        // tapped.
        LiveTestSupport.waitUntil(() -> "12".equals(count.getText().toString()));
        room.findViewById(R.id.iv_choujiang).performClick();
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertEquals(DrawaLotteryActivity.class.getName(), opened.getComponent().getClassName());

        // Drains the room's posted work before another activity is built on the same looper.
        shadowOf(getMainLooper()).idle();
        DrawaLotteryActivity lottery = Robolectric.buildActivity(DrawaLotteryActivity.class, opened).setup().get();
        android.webkit.WebView page = findWebView(lottery.findViewById(R.id.ll_webView));
        // Only the presence of a token parameter is checked, not its value.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("token="));
        lottery.findViewById(R.id.rl_close).performClick();
        assertTrue(lottery.isFinishing());
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth-first from the given view and returns the first WebView found, or null when
     * there is none, because the WebView may sit anywhere below ll_webView.
     */
    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
