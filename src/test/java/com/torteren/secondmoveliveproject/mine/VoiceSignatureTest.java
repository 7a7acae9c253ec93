package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The voice signature from the verification centre: recorded on the recorder stand-in, uploaded, then saved; a too-short one is dropped. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSignatureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        server.answer(BaseNetWorkAllApi.APP_randomSignatureOne, "{\"code\":0,\"data\":{\"content\":\"春眠不觉晓\"}}");
        server.answer(BaseNetWorkAllApi.APP_voiceSignature, "{\"code\":0,\"msg\":\"保存成功\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The centre's voice entry, then the recorder it opens. */
    private VoiceRecordActivity openRecorder() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_AUTH_LIST, "{\"code\":0,\"data\":{\"list\":["
                + "{\"authName\":\"语音签名\",\"authNameEn\":\"VOICE\",\"give\":\"5\",\"status\":0}]}}");
        MyAuthenticationActivity centre = Robolectric.buildActivity(MyAuthenticationActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.recy_auth);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent voice = shadowOf(centre).getNextStartedActivity();
        return Robolectric.buildActivity(VoiceRecordActivity.class, voice).setup().get();
    }

    /** Idles the main looper for the given real time: the recorder's timer thread counts real seconds. */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Starts recording, then pauses after the given time. */
    private static void record(VoiceRecordActivity screen, long millis) throws Exception {
        screen.findViewById(R.id.ivStart).performClick();
        idleFor(millis);
        screen.findViewById(R.id.ivStart).performClick();
    }

    @Test
    public void aRecordedSignatureIsUploadedAndSaved() throws Exception {
        VoiceRecordActivity screen = openRecorder();
        record(screen, 2300);
        waitUntil(() -> screen.findViewById(R.id.llEnd).getVisibility() == View.VISIBLE && !listOf(screen).isEmpty());
        screen.findViewById(R.id.tvSubmit).performClick();
        waitUntil(screen::isFinishing);

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_voiceSignature);
        assertTrue(sent.params.get("voiceUrl").startsWith("file://" + tmp.getRoot().getAbsolutePath() + "/oss/image/"));
        assertTrue(sent.params.get("voiceUrl").endsWith(".amr"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Listen tapped right after the pause, before the recorder has handed over the take: the take is still sent. */
    @Test
    public void listeningRightAfterThePauseKeepsTheSignature() throws Exception {
        VoiceRecordActivity screen = openRecorder();
        record(screen, 2300);
        shadowOf(getMainLooper()).idle(); // the next frame: the timer hands the take over only at its next second
        screen.findViewById(R.id.tvListen).performClick();
        waitUntil(() -> !listOf(screen).isEmpty());
        screen.findViewById(R.id.tvSubmit).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_voiceSignature).params.get("voiceUrl").endsWith(".amr"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aTooShortRecordingIsDroppedAndNothingSent() throws Exception {
        VoiceRecordActivity screen = openRecorder();
        record(screen, 100); // well under the recorder's 500 ms, so a slow machine's pause tap still comes in time
        idleFor(2000);
        assertTrue(listOf(screen).isEmpty());
        screen.findViewById(R.id.tvSubmit).performClick();
        idleFor(300);
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_voiceSignature));
        assertTrue(!screen.isFinishing());
    }

    /** Restart after part of the minute is used: the next take has the whole minute again, not just what was left. */
    @Test
    public void restartingGivesTheNextRecordingTheWholeMinuteAgain() throws Exception {
        VoiceRecordActivity screen = openRecorder();
        record(screen, 2300);
        waitUntil(() -> screen.findViewById(R.id.llEnd).getVisibility() == View.VISIBLE && !listOf(screen).isEmpty());
        screen.findViewById(R.id.tvRestart).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife takes clicks again only after this frame, also in the next tests
        java.lang.reflect.Field secondsLeft = VoiceRecordActivity.class.getDeclaredField("countdownSeconds");
        secondsLeft.setAccessible(true);
        assertEquals(60, secondsLeft.getInt(screen));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<String> listOf(VoiceRecordActivity screen) {
        try {
            java.lang.reflect.Field f = VoiceRecordActivity.class.getDeclaredField("recordedFiles");
            f.setAccessible(true);
            return (java.util.List<String>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
