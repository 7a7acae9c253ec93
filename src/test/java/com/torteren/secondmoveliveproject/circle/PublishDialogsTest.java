package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Publishing to the destiny pool (or a circle) from the dialogs that MessageFullActivity's put button opens. */
@RunWith(RobolectricTestRunner.class)
public class PublishDialogsTest extends CircleTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MessageFullActivity screen;

    @Override
    protected String user() {
        return "{\"id\":42,\"nick\":\"me\",\"vipMap\":{\"isVip\":\"1\"}}";
    }

    @Before
    public void setUp() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "{\"code\":0,\"msg\":\"发布成功\"}");
    }

    private Dialog openPublish(int registerEnter) throws Exception {
        SharedPreferencesUtils.saveInt(RuntimeEnvironment.getApplication(), "register_enter", registerEnter);
        screen = Robolectric.buildActivity(MessageFullActivity.class).setup().get();
        screen.findViewById(R.id.ll_put).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_ALL_CIRCLE) != null);
        Thread.sleep(600); // the publish button drops a tap within 500 ms of the last one
        return dialog;
    }

    private void publishesText(int registerEnter) throws Exception {
        Dialog dialog = openPublish(registerEnter);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("今晚一起吃火锅");
        dialog.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> !dialog.isShowing());
        Map<String, String> sent = server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params;
        assertEquals("今晚一起吃火锅", sent.get("message"));
        assertEquals("0", sent.get("type"));
        assertEquals("", sent.get("image"));
        assertEquals("1", sent.get("state"));
        assertNull(sent.get("lon"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    private void refusesEmpty(int registerEnter) throws Exception {
        Dialog dialog = openPublish(registerEnter);
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE));
    }

    private void asksForStorageAndCamera(int registerEnter) throws Exception {
        openPublish(registerEnter).findViewById(R.id.iv_image).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("[android.permission.WRITE_EXTERNAL_STORAGE, android.permission.CAMERA]",
                java.util.Arrays.toString(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void publishPostDialogAsksForStorageAndCameraBeforeAPicture() throws Exception {
        asksForStorageAndCamera(2);
    }

    @Test
    public void circleReleaseDialogAsksForStorageAndCameraBeforeAPicture() throws Exception {
        asksForStorageAndCamera(0);
    }

    @Test
    public void publishPostDialogSendsTheTextAndClosesForRegisterEnterTwo() throws Exception {
        publishesText(2);
        assertEquals(3, SharedPreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "register_enter", 0));
    }

    @Test
    public void publishPostDialogRefusesAnEmptyPost() throws Exception {
        refusesEmpty(2);
    }

    @Test
    public void circleReleaseDialogSendsTheTextAndClosesOtherwise() throws Exception {
        publishesText(0);
    }

    @Test
    public void circleReleaseDialogRefusesAnEmptyPost() throws Exception {
        refusesEmpty(0);
    }

    @Test
    public void circleReleaseDialogIgnoresANonVipsTap() throws Exception {
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":42,\"vipMap\":{\"isVip\":\"0\"}}}");
        Dialog dialog = openPublish(0);
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void publishPostDialogSendsARecordedVoiceAsTypeTwo() throws Exception {
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Dialog dialog = openPublish(2);
        dialog.findViewById(R.id.iv_record).performClick();
        shadowOf(getMainLooper()).idle();
        RecordAudioDialog recorder = (RecordAudioDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialog.class.getSimpleName());
        View record = recorder.getDialog().findViewById(R.id.record_audio_fab_record);
        record.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Thread.sleep(200);
        record.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_voice).getVisibility());

        ((EditText) dialog.findViewById(R.id.et_content)).setText("听听我的声音");
        Thread.sleep(600);
        dialog.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE) != null);
        Map<String, String> sent = server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params;
        assertEquals("2", sent.get("type"));
        assertEquals("听听我的声音", sent.get("message"));
        assertTrue(sent.get("image"), sent.get("image").endsWith(".mp3"));
    }

    @Test
    public void closingTheRecorderMidTakeStopsRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Dialog dialog = openPublish(2);
        dialog.findViewById(R.id.iv_record).performClick();
        shadowOf(getMainLooper()).idle();
        RecordAudioDialog recorder = (RecordAudioDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialog.class.getSimpleName());
        recorder.getDialog().findViewById(R.id.record_audio_fab_record).performClick();
        assertTrue(CircleTest.recording());
        recorder.getDialog().findViewById(R.id.record_audio_iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(CircleTest.recording());
    }
}
