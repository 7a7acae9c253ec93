/*
 * Starts the app as an already logged-in user through SplashActivity, then drives MainActivity's
 * tabs, the world tab's share popup and the home search round trip against the stub server. It
 * also holds the static helpers the other home tests import: waitUntil for polling, nextActivity
 * for reading a started intent, startLoggedIn and restart for bringing up MainActivity, and shown
 * for finding the visible fragment. startLoggedIn must run after setUp has pointed
 * BaseNetWorkAllApi at the stub and answered first_url and APP_getUserSig, because those answers
 * are what the launch reads.
 */
package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.torteren.secondmoveliveproject.dynamic.DynamicTabTest;
import com.torteren.secondmoveliveproject.fragment.HomePageOneFragment;
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragment;
import com.torteren.secondmoveliveproject.fragment.NewMineFragment;
import com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.torteren.secondmoveliveproject.fragment.ThreeFragmentCSSJ;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A kept user starts the app and lands on MainActivity; each of its five tabs shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * This is the same two-person list HomeTabTest uses, without the address. It is
     * package-visible so other tests can reuse it.
     */
    static final String PEOPLE = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"userid\":12,\"texcode\":8012,\"usernick\":\"小雨\",\"age\":22,\"usersex\":2,\"isBeckoning\":0,\"vipMap\":{\"isVip\":\"0\"}},"
            + "{\"userid\":13,\"texcode\":8013,\"usernick\":\"阿木\",\"age\":25,\"usersex\":1,\"isBeckoning\":1,\"vipMap\":{\"isVip\":\"1\"}}]}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
        server.answer(BaseNetWorkAllApi.APP_RECOMMENTLIST, PEOPLE);
        Clicks.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        // The IM SDK singleton is uninitialised after each test so the next launch starts it
        // afresh.
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * Polls up to 250 times, draining the main looper and sleeping 20 ms between checks, so it
     * gives up after about five seconds without failing. The caller's own assertion then reports
     * the failure. The final idle runs whatever the last answer posted, even when the condition
     * already held on the first check.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static Intent nextActivity(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept in the array
        // on the call that finds it.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A user kept from an earlier log-in starts the app: the launcher opens MainActivity. */
    public static MainActivity startLoggedIn() throws InterruptedException {
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        me.tengxuncode = 700007;
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        // The agreed flag in the start preferences is what lets the splash skip the consent
        // dialog. restart checks this by finding no policy fragment.
        RuntimeEnvironment.getApplication().getSharedPreferences("start", 0).edit().putBoolean("agreed", true).commit();
        return restart();
    }

    /** The launcher, started again with a kept user, opens MainActivity without the consent dialog. */
    public static MainActivity restart() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        // The splash must send a kept user to MainActivity, and any other target fails here.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("policy"));
        // MainActivity is built from the splash's own intent, so it receives the same extras.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    public static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsPageAndHomeLoadsItsPeople() throws Exception {
        MainActivity main = startLoggedIn();
        // The home tab is the page shown at launch.
        Fragment home = shown(main);
        assertTrue(home instanceof HomePageOneFragment);
        ViewPager pager = home.requireView().findViewById(R.id.vp_friend);
        // Page 0 of vp_friend holds the recommended list.
        RecyclerView people = pager.getChildAt(0).findViewById(R.id.recy_list);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        assertEquals(2, people.getAdapter().getItemCount());
        // The stored token is sent as a token header.
        assertEquals("tok", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).headers.get("token"));

        // The tabs are visited in this order, and pages[i] is the fragment that tab i must show.
        // Ending on tab_home lets the last check compare with the fragment from launch.
        int[] tabs = {R.id.tab_world, R.id.tab_dynamic, R.id.tab_message, R.id.tab_mine, R.id.tab_home};
        Class<?>[] pages = {SpecialCrowdHomeFragment.class, HotDynamicNewFragment.class, ThreeFragmentCSSJ.class,
                NewMineFragment.class, HomePageOneFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertEquals(pages[i], shown(main).getClass());
            assertEquals(View.VISIBLE, shown(main).requireView().getVisibility());
        }
        // The check uses identity, not class: going back to home shows the same fragment instance
        // as at launch.
        assertTrue(shown(main) == home);
    }

    /** A world post shares through a popup on MainActivity's rl_alllayout, the dynamics tab never opened. */
    @Test
    public void aWorldPostOpensItsSharePopup() throws Exception {
        // These answers supply the world tab's categories and posts. The posts are reused from the
        // dynamics tests.
        server.answer(BaseNetWorkAllApi.APP_DEFINITION_LIST, "{\"code\":0,\"data\":[\"Dom\"]}");
        server.answer(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST, DynamicTabTest.POSTS);
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.tab_world).performClick();
        shadowOf(getMainLooper()).idle();
        // iv_enter opens the posts view. recy_hotView is looked up on the whole activity inside
        // the poll because it may not exist right after the tap.
        main.findViewById(R.id.iv_enter).performClick();
        RecyclerView[] posts = new RecyclerView[1];
        waitUntil(() -> (posts[0] = main.findViewById(R.id.recy_hotView)) != null && posts[0].getAdapter().getItemCount() == 2);
        DynamicTabTest.row(posts[0], 0).findViewById(R.id.ll_shareFX).performClick();
        // The share tap shows the popup synchronously, so the latest popup is read without
        // waiting.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.ll_wixinfriend));
    }

    /** The home tab's search: 完成 with 男 chosen asks the recommended list again with the filters. */
    @Test
    public void theHomeSearchFiltersReloadTheRecommendedList() throws Exception {
        MainActivity main = startLoggedIn();
        // At launch, a sex-"1" user's list asks for gender 2.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST) != null);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("gender"));
        main.findViewById(R.id.ll_searchUser).performClick();
        // The search screen is started for a result, and that request is kept so the answer can be
        // delivered back.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric does not start the screen by itself, so it is built by hand from the
        // captured intent.
        Activity screen = Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get();
        // tvSex opens the gender picker and btnSubmit confirms the choice. The idle lets the
        // picker close before tvComplete is tapped.
        screen.findViewById(R.id.tvSex).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.tvComplete).performClick();
        // receiveResult passes the screen's result code and intent to MainActivity, as the
        // framework would when the screen finishes.
        shadowOf(main).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> "1".equals(server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("gender")));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("gender"));
        // The reloaded request carries realAuthStatus as well as gender.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMENTLIST).params.get("realAuthStatus"));
    }
}
