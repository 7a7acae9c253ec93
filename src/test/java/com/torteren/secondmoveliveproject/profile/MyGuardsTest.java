package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.MineGuardActivity;
import com.torteren.secondmoveliveproject.fragment.NewMineFragment;
import com.torteren.secondmoveliveproject.home.Clicks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My guards, from the mine tab: whom I guard (the closest on top, the rest listed) and who guards me. */
@RunWith(RobolectricTestRunner.class)
public class MyGuardsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh stub per test. The static base URL is repointed before the mine tab is created,
        // so its requests and the guard screen's requests reach the stub.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        // The signed-in account is stored before the mine tab is built.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MineGuardActivity open() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NewMineFragment mine = new NewMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Runs queued main-thread work so the fragment has finished setting up before its entry is
        // clicked.
        shadowOf(getMainLooper()).idle();
        // Clears the shared click guard; without this, a click made in an earlier test could
        // swallow this one.
        Clicks.reset();
        mine.requireView().findViewById(R.id.ll_shouhu).performClick();
        // The click only records the intent. Launching it by hand below is what gives the test the
        // activity instance.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MineGuardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MineGuardActivity.class, intent).setup().get();
    }

    /**
     * Returns the view of the fragment the adapter gives for index i. requireView throws if that
     * fragment has no view yet, so the activity must have finished setup.
     */
    private static View page(MineGuardActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).requireView();
    }

    @Test
    public void whomIGuardAndWhoGuardsMe() throws Exception {
        // Two guarded users: the first fills the top card and the second becomes the only list
        // row, which is why the wait below is for a count of 1.
        server.answer(BaseNetWorkAllApi.APP_MYGUARDINFO, "{\"code\":0,\"data\":["
                + "{\"beiUserId\":\"12\",\"nick\":\"小雨\",\"sex\":\"2\",\"yearOld\":\"22\",\"intimacy\":\"99\",\"days\":\"5\"},"
                + "{\"beiUserId\":\"14\",\"nick\":\"小芳\",\"sex\":\"2\",\"yearOld\":\"24\",\"intimacy\":\"30\",\"days\":\"2\"}]}");
        // Here intimacy is a JSON number, not a string, and it is expected back unrounded as 12.5
        // in the intimacy text.
        server.answer(BaseNetWorkAllApi.APP_GUARDFORME, "{\"code\":0,\"data\":{\"userId\":\"15\",\"nick\":\"小青\",\"intimacy\":12.5,\"days\":\"3\"}}");
        MineGuardActivity screen = open();
        View mine = page(screen, 0);
        RecyclerView rest = mine.findViewById(R.id.recycler);
        waitUntil(() -> rest.getAdapter().getItemCount() == 1);
        assertEquals("小雨", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        assertEquals("亲密度:99℃", ((TextView) mine.findViewById(R.id.tvIntimacy)).getText().toString());
        // Tapping the top avatar starts a profile with the first user's beiUserId, 12, as the
        // userid extra. The intent is read from the application's started activities.
        mine.findViewById(R.id.avatar).performClick();
        assertEquals("12", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("userid"));

        View me = page(screen, 1);
        waitUntil(() -> "小青".equals(((TextView) me.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("已守护:3天", ((TextView) me.findViewById(R.id.tvDay)).getText().toString());
        assertEquals("亲密度:12.5℃", ((TextView) me.findViewById(R.id.tvIntimacy)).getText().toString());
    }

    @Test
    public void noGuardShowsTheEmptyPanel() throws Exception {
        // An empty list and a reply with no data at all are the two empty cases. Each page must
        // then show its no-data panel and hide its content, as the checks below require.
        server.answer(BaseNetWorkAllApi.APP_MYGUARDINFO, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_GUARDFORME, "{\"code\":0}");
        MineGuardActivity screen = open();
        View mine = page(screen, 0);
        View me = page(screen, 1);
        waitUntil(() -> mine.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE && me.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.llContent).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.llContent).getVisibility());
    }
}
