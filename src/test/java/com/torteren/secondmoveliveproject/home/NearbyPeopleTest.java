package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.home.NearbyPeopleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The nearby people screen: pages of people around me, and their voice intros, one clip at a time. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleTest {
    private static final String CLIP_A = "http://127.0.0.1/a.mp3";
    private static final String CLIP_B = "http://127.0.0.1/b.mp3";
    private static final String PAGE = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"userid\":12,\"usernick\":\"小雨\",\"age\":22,\"usersex\":2,\"voiceSignature\":\"" + CLIP_A + "\",\"voiceSignatureSeconds\":\"5\",\"vipMap\":{\"isVip\":\"0\"}},"
            + "{\"userid\":13,\"usernick\":\"阿木\",\"age\":25,\"usersex\":1,\"voiceSignature\":\"" + CLIP_B + "\",\"voiceSignatureSeconds\":\"8\",\"vipMap\":{\"isVip\":\"0\"}}]}";
    private ApiStubServer server;
    private NearbyPeopleActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.APP_appfujinren_list, PAGE);
        Clicks.reset();
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.lon = "120.1";
        me.lat = "30.2";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        screen = Robolectric.buildActivity(NearbyPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyPeopleActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyview_nearby);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The user drags the list up past its end. */
    private static void pullUp(SmartRefreshLayout layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
    }

    @Test
    public void nearbyPeopleShowAndLoadMoreAsksTheNextPage() throws Exception {
        RecyclerView list = list();
        assertEquals("小雨", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_fj)).getText().toString());
        ApiStubServer.Request first = server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list);
        assertEquals("1", first.params.get("pageno"));
        assertEquals("120.1", first.params.get("lon"));
        assertEquals("30.2", first.params.get("lat"));

        pullUp(screen.findViewById(R.id.smartrefreshlayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_appfujinren_list).params.get("pageno"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageIsAnnouncedAsInsertedAfterTheFirst() throws Exception {
        RecyclerView list = list();
        List<String> told = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + "+" + count); }

            @Override
            public void onItemRangeChanged(int start, int count) { told.add("changed " + start + "+" + count); }
        });

        pullUp(screen.findViewById(R.id.smartrefreshlayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("[inserted 2+2]", told.toString());
    }

    @Test
    public void startingASecondVoiceIntroStopsTheFirst() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_A), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_B), new ShadowMediaPlayer.MediaInfo(8000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RecyclerView list = list();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlVoiceSign).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlVoiceSign).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void aSecondTapOnThePlayingIntroStopsIt() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_A), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RecyclerView list = list();
        View intro = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlVoiceSign);

        intro.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());

        intro.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
