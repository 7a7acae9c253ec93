/*
 * Exercises the people-search screen, which it loads by name through reflection so the file
 * compiles without a direct reference to it. When the lookup fails, assumeTrue in setUp skips
 * every test. Otherwise setUp points the app at a stub server, stores a logged-in user of sex "1"
 * in the user database and builds the activity, all before any test taps. Two tests type into
 * etSearch, tap tvSearch and wait for either the started profile intent or a toast. The third taps
 * tvComplete and reads the activity result and the saved preferences.
 */
package com.torteren.secondmoveliveproject.home;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Searching people from the home tab: by nickname or ID (the first match's profile opens), and the
 * filters kept for the lists. HomeSearchActivity joins the build with the profile screen
 * (PersonalDetailsActivity); until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    private ApiStubServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // A null class means the screen is not on the classpath. assumeTrue then marks each test
        // as skipped rather than failed, and the rest of setUp does not run.
        Class<? extends Activity> search = searchScreen();
        assumeTrue(search != null);
        Clicks.reset();
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        // The user row is inserted before the activity is built, so it is already there at the
        // screen's first lifecycle call.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        screen = Robolectric.buildActivity(search).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        // server stays null when setUp was skipped before starting it, so it is checked before
        // stop.
        if (server != null) {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> searchScreen() {
        try {
            // The name is given as a string, so this file does not link against the screen's class
            // at compile time.
            return (Class<? extends Activity>) Class.forName("com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Test
    public void aNicknameSearchOpensTheFirstMatch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":0,\"data\":[{\"id\":12}]}");
        // For a user stored with sex "1", the gender filter starts at 女.
        assertEquals("女", ((TextView) screen.findViewById(R.id.tvSex)).getText().toString());
        ((EditText) screen.findViewById(R.id.etSearch)).setText("小雨");
        screen.findViewById(R.id.tvSearch).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The typed text is sent as the sousuo parameter.
        assertEquals("小雨", server.lastRequest(BaseNetWorkAllApi.APP_searchUser).params.get("sousuo"));
        assertEquals("com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity", next[0].getComponent().getClassName());
        // The id 12 of the first stubbed result becomes the userid extra, passed as a string.
        assertEquals("12", next[0].getStringExtra("userid"));
    }

    @Test
    public void noMatchSaysSo() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_searchUser, "{\"code\":0,\"data\":[]}");
        ((EditText) screen.findViewById(R.id.etSearch)).setText("nobody");
        screen.findViewById(R.id.tvSearch).performClick();
        // An empty data array leads to the not-found toast. The wait polls because the answer
        // arrives off the main thread.
        waitUntil(() -> "搜索的用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("搜索的用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completingTheFiltersReturnsAndKeepsThem() {
        screen.findViewById(R.id.tvComplete).performClick();
        // tvComplete finishes with RESULT_OK and the chosen gender, which is 2 here because no
        // filter was touched for this sex-1 user.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("gender"));
        // The filters are also saved as JSON under home_search in the share_data preferences. Mode
        // 0 is MODE_PRIVATE.
        String kept = screen.getSharedPreferences("share_data", 0).getString("home_search", "");
        assertEquals(true, kept.contains("\"gender\":\"2\""));
    }
}
