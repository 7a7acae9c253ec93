/*
 * Drives the home tab of a logged-in MainActivity against a local stub server. setUp scripts
 * answers for the address lookup, the user signature, the same-city setting, the same-city match
 * and the balance check, and then one test taps the three match entries in turn. Every tap goes
 * through click, which calls Clicks.reset before performClick and then drains the main looper, so
 * posted work and dialogs exist before the assertions. The balance answer is swapped partway
 * through, so the steps must stay in this order: the voice entry runs while the check answers code
 * 0, and the real-video entry runs after it answers code 1.
 */
package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's match entries: same-city quick match, and voice or video match after the balance check. */
@RunWith(RobolectricTestRunner.class)
public class HomeMatchTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // baseUrlIP is a static field, so it must be set before any activity starts; requests
        // built from it then reach this stub instead of a real host.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // first_url answers with the stub's own address as its data, so an address the app reads
        // from it still points back to this server.
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
        // sameCityForDiamonds of 10 is the price the dialog title shows as 10钻石/人. The two
        // settings with ids 3 and 4 fill the tag list, so adapter position 1 is id 4.
        server.answer(BaseNetWorkAllApi.APP_GETSAMECITYSETTING, "{\"code\":0,\"data\":{\"sameCityForDiamonds\":\"10\","
                + "\"settingList\":[{\"id\":3,\"num\":\"5人\"},{\"id\":4,\"num\":\"10人\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_SAMECITYMATCH, "{\"code\":0,\"msg\":\"已为你速配\"}");
        server.answer(BaseNetWorkAllApi.APP_DIAMONDENOUGH, "{\"code\":0,\"msg\":\"ok\"}");
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        server.stop();
        // The IM SDK is reached through a process-wide singleton, so it is uninitialised after
        // each test and the next test's launch sets it up afresh.
        V2TIMManager.getInstance().unInitSDK();
    }

    private static void click(View view) throws Exception {
        Clicks.reset();
        view.performClick();
        // idle runs everything queued on the main looper, so callbacks that the click posted have
        // already run when the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void quickMatchAndRandomMatchStartFromTheHomeTab() throws Exception {
        MainActivity main = MainTabsTest.startLoggedIn();
        click(main.findViewById(R.id.rl_locdataing));
        // The dialog appears only after the same-city setting request comes back, so this polls
        // instead of asserting at once.
        MainTabsTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog match = ShadowDialog.getLatestDialog();
        assertEquals("速配人数 (10钻石/人)", ((TextView) match.findViewById(R.id.tvNum)).getText().toString());
        RecyclerView tags = match.findViewById(R.id.recyclerview);
        // A RecyclerView creates no view holders until it is measured and laid out. An exact 1080
        // by 1000 box leaves room for both settings, so position 1 has a holder to click.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1000);
        // Picks the second setting, id 4, which the match request must then carry as its id.
        click(tags.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) match.findViewById(R.id.etContent)).setText("周末一起爬山");
        click(match.findViewById(R.id.tvMatch));
        // The toast text is the msg of the stubbed APP_SAMECITYMATCH answer, so seeing it shows
        // the request was sent and its answer handled.
        MainTabsTest.waitUntil(() -> "已为你速配".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", server.lastRequest(BaseNetWorkAllApi.APP_SAMECITYMATCH).params.get("id"));
        assertEquals("周末一起爬山", server.lastRequest(BaseNetWorkAllApi.APP_SAMECITYMATCH).params.get("content"));

        click(main.findViewById(R.id.rl_dataing));
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda saves it in a
        // one-element array on the call that finds it. A lambda can capture only effectively final
        // locals, which is why an array is used.
        MainTabsTest.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(VideoOnlineMatchingActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("type"));

        // From here on the balance check refuses with code 1, so the real-video entry is expected
        // to end in a dialog that holds iv_banner.
        server.answer(BaseNetWorkAllApi.APP_DIAMONDENOUGH, "{\"code\":1,\"msg\":\"余额不足\"}");
        click(main.findViewById(R.id.rl_RealVideo));
        MainTabsTest.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_banner) != null);
        // The real-video entry sends type 2 with its balance check.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_DIAMONDENOUGH).params.get("type"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_banner) != null);
    }
}
