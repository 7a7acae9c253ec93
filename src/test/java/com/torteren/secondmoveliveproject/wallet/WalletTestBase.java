/*
 * Shared setup and helpers for the wallet tests. Before each test it resets Clicks, starts an
 * ApiStubServer and points BaseNetWorkAllApi.baseUrlIP at it, so every screen's requests reach
 * that server; after each test the server is stopped. The static helpers open fully set-up
 * activities, click and then drain the main looper, take the next started Intent, and read text
 * from views or list rows.
 */
package com.torteren.secondmoveliveproject.wallet;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** The API stand-in and the small steps the wallet and shop tests share. */
public abstract class WalletTestBase {
    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        Clicks.reset();
        server = ApiStubServer.start();
        // Set before any activity opens, since the screens' requests go to this base URL.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls the activity's queue of started activities; each successful call consumes one
        // Intent, so repeated calls return the starts in order.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling the main looper runs any work the click posted, so effects such as started
        // activities can be seen on return.
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out and gives the text of a view in one of its rows. */
    protected static String rowText(RecyclerView list, int row, int id) {
        // Forces a measure and layout, 1080 wide and up to 100000 tall, so the asked-for row has a
        // bound view holder; otherwise findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    protected boolean asked(String path) {
        // True once any request to path has reached the server.
        return server.lastRequest(path) != null;
    }
}
