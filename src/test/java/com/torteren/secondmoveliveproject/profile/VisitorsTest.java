/*
 * Opens VisitorActivity from the mine tab's visitor entry, with the stored user's isVip set per
 * test, and reads the first pager page. The same two-visitor reply is registered for every test. A
 * VIP gets both rows in the list and no VIP panel; a non-VIP gets an empty list and the panel with
 * a count label and a button that starts VipNewActivity.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.fragment.NewMineFragment;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Who visited me, from the mine tab: a VIP sees the visitors; anyone else sees only a count and is sent to VIP. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    /**
     * Two visits to user 7, by ids 12 and 14. The VIP list size of 2 and the non-VIP "+2" label
     * both come from these two entries.
     */
    private static final String VISITORS = "{\"code\":0,\"data\":{\"list\":["
            + "{\"userid\":7,\"gustid\":12,\"user\":{\"id\":12,\"nick\":\"小雨\",\"sex\":2,\"status\":1,\"onlinestatus\":1,\"vipMap\":{\"isVip\":\"0\"}}},"
            + "{\"userid\":7,\"gustid\":14,\"user\":{\"id\":14,\"nick\":\"小芳\",\"sex\":2,\"status\":1,\"onlinestatus\":1,\"vipMap\":{\"isVip\":\"0\"}}}]}}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Registered before any screen is built, so the page's request finds it whichever user
        // opens it.
        server.answer(BaseNetWorkAllApi.APP_visitorLogPage, VISITORS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The user row is written here, not in setUp, because isVip differs between tests and must be
     * stored before the screens are built.
     */
    private VisitorActivity open(String isVip) throws Exception {
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.isVip = isVip;
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NewMineFragment mine = new NewMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(getMainLooper()).idle();
        // Resets the shared click guard so the visitor-entry click is not dropped as a repeat of
        // an earlier test's click.
        Clicks.reset();
        mine.requireView().findViewById(R.id.ll_lookme).performClick();
        // The click only records the intent; it is checked and then launched by hand to get the
        // activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VisitorActivity.class, intent).setup().get();
    }

    /**
     * Only page 0 is used. requireView throws unless the pager created that page's view during
     * setup.
     */
    private static View page(VisitorActivity screen) {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        return f.requireView();
    }

    @Test
    public void aVipSeesWhoVisited() throws Exception {
        VisitorActivity screen = open("1");
        RecyclerView list = page(screen).findViewById(R.id.recy_fujinView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, page(screen).findViewById(R.id.llNoble).getVisibility());
        // A RecyclerView binds no rows until it is measured and laid out. A fixed 1080 by 4000
        // frame makes both rows bind, so a view holder exists for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", ((TextView) first.findViewById(R.id.tv_name_fj)).getText().toString());
        first.findViewById(R.id.ll_fujinItem).performClick();
        // Tapping the row starts a profile with the visitor's id, 12, read from the application's
        // started activities.
        assertEquals("12", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void aNonVipSeesOnlyTheCountAndIsSentToVip() throws Exception {
        VisitorActivity screen = open("0");
        View page = page(screen);
        waitUntil(() -> page.findViewById(R.id.llNoble).getVisibility() == View.VISIBLE);
        RecyclerView list = page.findViewById(R.id.recy_fujinView);
        // The reply still has two entries, yet the list stays empty for a non-VIP.
        assertEquals(0, list.getAdapter().getItemCount());
        // With two visitors the label reads "+2". Only this count is checked, so how other counts
        // are shown is not fixed here.
        assertEquals("+2", ((TextView) page.findViewById(R.id.avatar4)).getText().toString());
        // The panel's open button starts VipNewActivity from the visitor screen itself.
        page.findViewById(R.id.tvOpen).performClick();
        assertEquals("com.torteren.secondmoveliveproject.activity.mine.VipNewActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
