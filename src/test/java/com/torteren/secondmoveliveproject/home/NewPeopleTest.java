package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.mine.HomeNewPeopleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The new people page (HomeNewPeopleFragment): loads when shown, pages on, and shows its state on failure. */
@RunWith(RobolectricTestRunner.class)
public class NewPeopleTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        Clicks.reset();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Hosts the page and shows it, as a tab pager does. */
    private static View show() {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        HomeNewPeopleFragment page = new HomeNewPeopleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        shadowOf(getMainLooper()).idle();
        return page.requireView();
    }

    @Test
    public void newPeopleShowAndPullingUpLoadsTheNextPage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, MainTabsTest.PEOPLE);
        View page = show();
        RecyclerView list = page.findViewById(R.id.recy_viewFans);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ApiStubServer.Request first = server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list);
        assertEquals("1", first.params.get("pageno"));
        assertEquals("tok", first.headers.get("token"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals("阿木", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name_fj)).getText().toString());

        View refresh = page.findViewById(R.id.smartrefreshlayout_atten);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list).params.get("pageno"));
    }

    @Test
    public void theNextPageIsAnnouncedAsInsertedAfterTheFirst() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, MainTabsTest.PEOPLE);
        View page = show();
        RecyclerView list = page.findViewById(R.id.recy_viewFans);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> told = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + "+" + count); }

            @Override
            public void onItemRangeChanged(int start, int count) { told.add("changed " + start + "+" + count); }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        View refresh = page.findViewById(R.id.smartrefreshlayout_atten);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("[inserted 2+2]", told.toString());
    }

    @Test
    public void aFailedListShowsTheErrorState() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, 500, "oops");
        View page = show();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list) != null
                && page.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.state_layout).getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recy_viewFans)).getAdapter().getItemCount());
    }
}
