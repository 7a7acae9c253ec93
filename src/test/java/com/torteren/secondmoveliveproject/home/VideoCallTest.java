package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.mine.HomeVideoFragment;
import com.torteren.secondmoveliveproject.fragment.VideoWallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Video calls from the video list and the video wall: the callee's call status, the balance (wall),
 * whether the pair may be matched, then the call (TUICallKit's stand-in logs it).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private static final String PEOPLE = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"id\":12,\"userid\":12,\"texcode\":8012,\"tengxuncode\":8012,\"usernick\":\"小雨\",\"nick\":\"小雨\",\"vipMap\":{\"isVip\":\"0\"}}]}";
    private static final String OPEN = "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"1\"}}";
    private static final String MATCH = "{\"code\":0,\"data\":\"{\\\"jieguo\\\":\\\"1\\\"}\"}";
    private ApiStubServer server;
    private RankRuleDetailActivity host;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.APP_VIDEO_LIST, PEOPLE);
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, PEOPLE);
        server.answer(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo, MATCH);
        Clicks.reset();
        // The wall's cards pulse for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        me.tengxuncode = 700007;
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static boolean called(String what) {
        return ShadowLog.getLogsForTag("TUICallKit").stream().anyMatch(l -> l.msg.startsWith(what));
    }

    private View host(Fragment page) {
        host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(getMainLooper()).idle();
        return page.requireView();
    }

    /** The first card of the video wall, once the wall has loaded. */
    private View wallCard() throws Exception {
        ViewPager wall = host(new VideoWallFragment()).findViewById(R.id.vp_view);
        waitUntil(() -> wall.getAdapter() != null && wall.getChildCount() > 0);
        return wall.getChildAt(0);
    }

    private View videoRow() throws Exception {
        RecyclerView list = host(new HomeVideoFragment()).findViewById(R.id.recy_viewFans);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aVideoWallCardCallsAfterTheStatusAndBalanceChecks() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, OPEN);
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"1\",\"isEnoughVoice\":\"1\"}}");
        wallCard().findViewById(R.id.ll_video).performClick();
        waitUntil(() -> called("call 8012 Video"));
        assertTrue(called("call 8012 Video"));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_USERCHATSTATUS).params.get("toUserId"));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.isHAVEBALANCE).params.get("type"));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params.get("txCode"));
    }

    @Test
    public void aShortBalanceOffersRechargeInsteadOfCalling() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, OPEN);
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"0\",\"isEnoughVoice\":\"1\"}}");
        wallCard().findViewById(R.id.ll_video).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        assertFalse(called("call 8012"));
        assertEquals(null, server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo));
    }

    @Test
    public void aVideoListRowCallsWhenTheCalleeTakesVideo() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, OPEN);
        videoRow().findViewById(R.id.ll_video).performClick();
        waitUntil(() -> called("call 8012 Video"));
        assertTrue(called("call 8012 Video"));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_USERCHATSTATUS).params.get("toUserId"));
        assertEquals("700007", server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params.get("txCode"));
    }

    @Test
    public void aCalleeWithoutVideoIsNotCalled() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"0\"}}");
        videoRow().findViewById(R.id.ll_video).performClick();
        waitUntil(() -> "对方未开通视频通话".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方未开通视频通话", ShadowToast.getTextOfLatestToast());
        assertFalse(called("call 8012"));
        assertEquals(null, server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo));
    }

    @Test
    public void aWallVoiceThatHasFinishedPlaysAgainOnTheNextTap() throws Exception {
        String clip = "http://127.0.0.1/voice/12.mp3";
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":12,\"userid\":12,\"tengxuncode\":8012,\"nick\":\"小雨\",\"voiceSignature\":\"" + clip + "\",\"voiceSignatureSeconds\":\"2\"}]}");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<MediaPlayer> voices = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voices.add(player));
        View voice = wallCard().findViewById(R.id.rlVoiceSign);
        // the wall's video view makes players of its own: only those given the clip count
        Runnable forget = () -> voices.removeIf(p -> !DataSource.toDataSource(clip).equals(shadowOf(p).getDataSource()));

        voice.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        forget.run();
        assertTrue(voices.get(0).isPlaying());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(voices.get(0).isPlaying());

        voice.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        forget.run();
        assertEquals(2, voices.size());
        assertTrue(voices.get(1).isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voices.get(0)).getState());
    }

    @Test
    public void aSecondVideoPageIsAnnouncedAsRowsInsertedAfterTheFirst() throws Exception {
        View page = host(new HomeVideoFragment());
        RecyclerView list = page.findViewById(R.id.recy_viewFans);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        List<List<Integer>> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(List.of(start, count));
            }
        });
        View refresh = page.findViewById(R.id.smartrefreshlayout_atten);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_VIDEO_LIST).params.get("pageno"));
        assertEquals(List.of(List.of(1, 1)), inserted);
    }
}
