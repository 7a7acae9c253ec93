/*
 * Tests the rankings screen, its list fragment and the rules page against a local HTTP stub. The
 * screen class is loaded by name through rankScreen(), and the tests that need it are skipped
 * through assumeTrue when it cannot be loaded. asked() finds ranking requests by path and by their
 * type and secondType params. page() goes through the outer list pager and the inner period pager
 * to a shown page. RankFragment is also hosted directly in a plain activity to check an answer
 * that arrives after its view is gone, and to check voice replay. The last test follows the route
 * from the main screen's mine tab.
 */
package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.fragment.RankFragment;
import com.torteren.secondmoveliveproject.live.LiveTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Rankings from the mine tab: each list by day, week and month, the top three above the rest; the
 * rules page. RankActivity joins the build with the profile screen (PersonalDetailsActivity), until
 * then its tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    /**
     * The name is kept as a string, so this class builds without a compile-time reference to the
     * screen; it is also compared with the class name of the started intent.
     */
    private static final String RANK = "com.torteren.secondmoveliveproject.activity.RankActivity";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // baseUrlIP is static, so it is pointed at each new stub before any screen is built.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> rankScreen() {
        try {
            // Class.forName returns Class<?>, hence the unchecked cast.
            return (Class<? extends Activity>) Class.forName(RANK);
        } catch (ClassNotFoundException e) {
            // A null return is what the tests pass to assumeTrue to skip themselves.
            return null;
        }
    }

    /**
     * Scans every logged request, not only the last one, because the screen sends several ranking
     * requests; for example asked("2", "1") is true only if some request path ends with
     * APP_RankList and carries type=2 and secondType=1.
     */
    private boolean asked(String type, String secondType) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(BaseNetWorkAllApi.APP_RankList)
                && type.equals(r.params.get("type")) && secondType.equals(r.params.get("secondType")));
    }

    /** The shown page of the shown list. */
    private static View page(Activity screen) {
        // Takes child 0 of the outer pager and then child 0 of the inner pager; the tests treat
        // that child as the page on screen.
        ViewPager lists = screen.findViewById(R.id.vp_rank);
        ViewPager periods = lists.getChildAt(0).findViewById(R.id.view_pager);
        return periods.getChildAt(0);
    }

    @Test
    public void theFirstListShowsItsTopThreeAndTheRest() throws Exception {
        assumeTrue(rankScreen() != null);
        server.answer(BaseNetWorkAllApi.APP_RankList, "{\"code\":0,\"data\":["
                + "{\"userId\":1,\"nick\":\"一号\",\"totalMoney\":\"900\"},{\"userId\":2,\"nick\":\"二号\",\"totalMoney\":\"800\"},"
                + "{\"userId\":3,\"nick\":\"三号\",\"totalMoney\":\"700\"},{\"userId\":4,\"nick\":\"四号\",\"totalMoney\":\"600\",\"sex\":2}]}");
        Activity screen = Robolectric.buildActivity(rankScreen()).setup().get();
        assertEquals("排行榜", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The rows are bound on the main thread after the response arrives, so the wait is on the
        // first name appearing rather than on the request.
        waitUntil(() -> "一号".contentEquals(((TextView) page(screen).findViewById(R.id.user_name1)).getText()));

        View day = page(screen);
        assertEquals("一号", ((TextView) day.findViewById(R.id.user_name1)).getText().toString());
        assertEquals("900", ((TextView) day.findViewById(R.id.tv_Quantity_first)).getText().toString());
        assertEquals("三号", ((TextView) day.findViewById(R.id.user_name3)).getText().toString());
        // Both type/secondType pairs must have been requested by the time the first list has shown
        // its data.
        assertTrue(asked("2", "1"));
        assertTrue(asked("2", "3"));
    }

    @Test
    public void aFailedListShowsTheEmptyState() throws Exception {
        assumeTrue(rankScreen() != null);
        // A 500 answer with a plain text body makes the load fail.
        server.answer(BaseNetWorkAllApi.APP_RankList, 500, "oops");
        Activity screen = Robolectric.buildActivity(rankScreen()).setup().get();
        waitUntil(() -> page(screen).findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(screen).findViewById(R.id.state_layout).getVisibility());
    }

    private static Fragment hosted(Fragment list) {
        // A plain activity is used as host; commitNow attaches the fragment at once, so its view
        // exists when this returns.
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    /**
     * Four users, of whom only user 4 has voice fields; the tests below expect one row in the
     * list, and that row holds the voice view.
     */
    private static final String FOUR = "{\"code\":0,\"data\":["
            + "{\"userId\":1,\"nick\":\"一号\"},{\"userId\":2,\"nick\":\"二号\"},{\"userId\":3,\"nick\":\"三号\"},"
            + "{\"userId\":4,\"nick\":\"四号\",\"voiceSignature\":\"http://127.0.0.1/voice/4.mp3\",\"voiceSignatureSeconds\":\"3\"}]}";

    @Test
    public void aListAnsweredAfterItsViewIsGoneIsKeptWithoutCrashing() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_RankList, FOUR);
        Fragment list = hosted(RankFragment.newInstance("1", "0"));
        RecyclerView rows = list.requireView().findViewById(R.id.recy_people);
        // an off-screen pager page: its view is destroyed while the fragment stays attached
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        // rows was taken before the detach, so the count reaching 1 shows the late answer still
        // reached the adapter without a crash.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aVoiceThatFailedPlaysOnTheNextTap() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_RankList, FOUR);
        // Registers the clip so the shadow player can prepare it: 3000 ms long, with a 100 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/voice/4.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 100));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player created, so the test can reach the one made for each tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RecyclerView rows = hosted(RankFragment.newInstance("1", "0")).requireView().findViewById(R.id.recy_people);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        View voice = LiveTestSupport.item(rows, 0).findViewById(R.id.rlVoiceSign);

        voice.performClick();
        // Fires the first player's error listener with what=1, extra=0 to make that playback fail.
        shadowOf(players.get(0)).invokeErrorListener(1, 0);
        voice.performClick();
        // 200 ms covers the 100 ms preparation delay, so the second player has started by the
        // assertion.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The failed player is not reused: the second tap makes a new one.
        assertEquals(2, players.size());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void theRulesPageShowsTheRulesAndCloses() {
        RankRuleDetailActivity rules = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        assertEquals("排行榜规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // The back button finishes the rules page.
        rules.findViewById(R.id.rl_back).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void theMineTabOpensTheRanks() throws Exception {
        // The start-up request made by startLoggedIn gets this answer.
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":1}");
        server.answer(BaseNetWorkAllApi.APP_RankList, "{\"code\":0,\"data\":[{\"userId\":1,\"nick\":\"一号\",\"totalMoney\":\"900\"}]}");
        MainActivity main = MainTabsTest.startLoggedIn();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric records an activity start but does not run it, so the started intent is read
        // and then built by hand below.
        main.findViewById(R.id.ll_guizu).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RANK, next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(rankScreen(), next).setup().get();
        waitUntil(() -> "一号".contentEquals(((TextView) page(screen).findViewById(R.id.user_name1)).getText()));
        assertEquals("一号", ((TextView) page(screen).findViewById(R.id.user_name1)).getText().toString());
    }
}
