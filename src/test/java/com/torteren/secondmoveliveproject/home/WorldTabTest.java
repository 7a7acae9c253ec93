package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.view.galaxy.PlanetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The world tab: the galaxy, then the world classes of app/setup/getDefinition, each class a page
 * of its posts. It joins the build with the class posts page (SpecialCrowdWorldFragment, in the
 * cluster); until then this test is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldTabTest {
    private static final String WORLD = "com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment";
    private static final String CLASS_POSTS = "com.torteren.secondmoveliveproject.fragment.dynamic.SpecialCrowdWorldFragment";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        assumeTrue(exists(WORLD) && exists(CLASS_POSTS));
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean asked(String definition) {
        for (ApiStubServer.Request request : server.requests()) {
            if (request.path.endsWith(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST) && definition.equals(request.params.get("definition"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theWorldShowsItsClassesAndAClassOpensItsPosts() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_DEFINITION_LIST, "{\"code\":0,\"data\":[\"Sado\",\"Dom\"]}");
        server.answer(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        Fragment world = (Fragment) Class.forName(WORLD).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, world).commitNow();
        shadowOf(getMainLooper()).idle();
        View page = world.requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.galaxyView).getVisibility());

        page.findViewById(R.id.iv_enter).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cd_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.galaxyView).getVisibility());

        RecyclerView classes = page.findViewById(R.id.rv_class);
        waitUntil(() -> classes.getAdapter().getItemCount() == 2);
        classes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        classes.layout(0, 0, 1080, 120);
        TextView dom = classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("Dom", dom.getText().toString());

        dom.performClick();
        shadowOf(getMainLooper()).idle();
        ViewPager posts = page.findViewById(R.id.vp_dynamic);
        assertEquals(1, posts.getCurrentItem());
        Fragment shown = (Fragment) posts.getAdapter().instantiateItem(posts, 1);
        assertEquals(CLASS_POSTS, shown.getClass().getName());
        assertEquals("Dom", shown.requireArguments().getString("title"));
        waitUntil(() -> asked("Dom"));
        assertTrue(asked("Dom"));
    }

    @Test
    public void closingTheWorldKeepsTheWindowsOtherPosts() throws Exception {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        Fragment world = (Fragment) Class.forName(WORLD).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, world).commitNow();
        shadowOf(getMainLooper()).idle();
        assertTrue(((ViewGroup) world.requireView().findViewById(R.id.cl_galaxy_root)).getChildAt(3) instanceof PlanetView);
        boolean[] ran = {false};
        host.getWindow().getDecorView().postDelayed(() -> ran[0] = true, 1000);

        host.getSupportFragmentManager().beginTransaction().remove(world).commitNow();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ran[0]);
    }
}
