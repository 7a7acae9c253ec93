/*
 * Collects the helpers that MineTabSettingsTest imports statically: starting the stub server,
 * storing the signed-in user, clicking, popping started intents and reading switch drawables. tap
 * chains click and next, and opened reads the class name from tap's intent, so each call consumes
 * exactly one started intent from the activity.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.robolectric.RuntimeEnvironment;

/** What the mine-tab tests share: the API stand-in, the signed-in user, waiting, and the screen a tap opens. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /**
     * Sets the app's base URL to the stub, so it must run before any activity is built.
     */
    static ApiStubServer startServer() throws Exception {
        ApiStubServer server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        return server;
    }

    /** Stores me as the signed-in user 7. */
    static void signIn(UserDataBean me) {
        // Overwrites the caller's userId and states before the insert, so every test signs in as
        // user 7 with states 1.
        me.userId = 7;
        me.states = 1;
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A click that counts: ButterKnife takes one click per frame, so its guard is reset first. */
    static void click(View view) throws Exception {
        Clicks.reset();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Intent tap(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return next(from);
    }

    static String opened(Activity from, int id) throws Exception {
        return tap(from, id).getComponent().getClassName();
    }

    /**
     * Returns the resource id the view's drawable was created from, for comparison with R.drawable
     * values.
     */
    static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
