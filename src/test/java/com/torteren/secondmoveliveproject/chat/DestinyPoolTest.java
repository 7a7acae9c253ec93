/*
 * Runs the destiny-pool flows on the full MainActivity, using MessageTabTest's helpers to reach
 * the messages tab and a local ApiStubServer for every call. setUp resets state that would
 * otherwise leak between tests: the base URL, the object storage root, the static tap guards,
 * media player info and granted permissions. The catch tests tap refresh, read the caught note
 * from the dialog, reply, and follow the reply into ChatActivity. Each waits past the two tap
 * guards, using the looper clock for one and the wall clock for the other. The publish test takes
 * the pool tab as a woman's profile. pickPicture answers the image picker for both the reply and
 * the publish flows.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.MessageTabTest.openMessageTab;
import static com.torteren.secondmoveliveproject.chat.MessageTabTest.shown;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.storage.oss.ObjectStorage;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.home.Gallery;
import com.torteren.secondmoveliveproject.home.MainTabsTest;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Destiny pool from the messages tab: refreshing catches a stranger's note; a reply with a picture reaches the poster and opens the chat.
 * A woman publishes a note from the destiny pool's own tab. */
@RunWith(RobolectricTestRunner.class)
public class DestinyPoolTest {
    /**
     * Holds the object storage root and the JPEG files handed back by pickPicture. JUnit deletes
     * it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // first_url answers with the server's own base URL, so any host the app looks up still
        // resolves to this server.
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        // the catch's double-tap guard and the reply's and publish's tap guard (VipUtils, on the wall clock) keep their
        // last tap in static fields across tests: each test starts from a fresh app's
        Clicks.reset();
        // Every media source gets a duration of 1000 ms and no preparation delay, so MediaPlayer
        // preparation under Robolectric succeeds for any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Granted ahead of time, so the camera and gallery pickers start straight away instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the IM SDK singleton, so logins and conversations from one test do not carry into
        // the next.
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void catchesANoteAndRepliesIntoTheChat() throws Exception {
        // A male profile (sex 1) is saved before the main screen starts, so the tab reads it on
        // creation.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"阿木\",\"sex\":1}}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":33,"
                + "\"tengxuncode\":\"3003\",\"nick\":\"小鹿\",\"message\":\"今晚的月亮很圆\",\"image\":\"\",\"pic\":\"\"}}");
        // The reply send calls both of these endpoints, so both need answers even though only
        // their recorded params are checked.
        server.answer(BaseNetWorkAllApi.APP_RECORD_CHAT, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        MainActivity main = openMessageTab();

        // past the catch's double-tap guard, which counts from the clock's start
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(main).requireView().findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog caught = ShadowDialog.getLatestDialog();
        assertEquals("小鹿", ((TextView) caught.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今晚的月亮很圆", ((TextView) caught.findViewById(R.id.tv_subtitle)).getText().toString());
        // The refresh tap is expected to send the catch request with type "0".
        assertEquals("0", server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH).params.get("type"));

        // tv_desc on the caught-note dialog opens the reply dialog, which the next lines read as
        // the latest dialog.
        caught.findViewById(R.id.tv_desc).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_content)).setText("我也在看月亮");
        reply.findViewById(R.id.iv_image).performClick();
        pickPicture(main);
        // past the send button's tap guard, which reads the wall clock, since the 回复 tap
        Thread.sleep(600);
        reply.findViewById(R.id.tv_ok).performClick();

        // A one-element array lets the lambda keep the intent. getNextStartedActivity removes the
        // intent it returns, so the value has to be captured in the same poll that tests it.
        Intent[] chat = new Intent[1];
        waitUntil(() -> (chat[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("3003", chat[0].getStringExtra("chatId"));
        assertEquals("我也在看月亮", server.lastRequest(BaseNetWorkAllApi.APP_RECORD_CHAT).params.get("content"));
        // The deduction is addressed with the poster's tengxuncode "3003", not with userid 33.
        assertEquals("3003", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("touserid"));
    }

    @Test
    public void aRefusedCatchShowsWhyAndAnEmptyReplySendsNothing() throws Exception {
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"阿木\",\"sex\":1}}");
        // A non-zero code makes the screen show the server's msg as a toast, and no note dialog is
        // opened.
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "{\"code\":1,\"msg\":\"今天的次数已用完\",\"data\":null}");
        MainActivity main = openMessageTab();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(main).requireView().findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> "今天的次数已用完".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(ShadowDialog.getLatestDialog());

        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userid\":33,"
                + "\"tengxuncode\":\"3003\",\"nick\":\"小鹿\",\"message\":\"今晚的月亮很圆\"}}");
        // Advances the looper clock again, so the second refresh clears the double-tap guard
        // measured from the first one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(main).requireView().findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc).performClick();
        // past the send button's tap guard, which reads the wall clock
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        // et_content was never filled, so the send is expected to stop at the empty-content toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写回复内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_RECORD_CHAT));
        // Nothing was started, so the picker and chat queues are both still empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The main screen is recreated (e.g. rotated) on the messages tab: refreshing still catches a note. */
    @Test
    public void refreshingAfterTheScreenIsRecreatedStillCatches() throws Exception {
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"阿木\",\"sex\":1}}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "{\"code\":1,\"msg\":\"今天的次数已用完\",\"data\":null}");
        MainActivity first = MainTabsTest.startLoggedIn();
        // A fresh MainActivity is built from the first one's intent. recreate() destroys and
        // rebuilds it, and the test then uses the rebuilt instance.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        screen.get().findViewById(R.id.tab_message).performClick();
        shadowOf(getMainLooper()).idle();
        MainActivity main = screen.recreate().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After recreation, the fragment is looked up by its tag "tab" + TAB_MESSAGE on the new
        // activity, so the click reaches the restored fragment rather than one from before
        // recreation.
        main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MESSAGE).requireView().findViewById(R.id.iv_refresh).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH) != null);
        assertEquals("0", server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH).params.get("type"));
    }

    @Test
    public void aWomanPublishesANoteWithAPicture() throws Exception {
        // sex 2 selects the female profile that this publishing flow expects.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":7,\"nick\":\"小雨\",\"sex\":2}}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_RECORD_CHAT, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "{\"code\":0,\"msg\":\"发布成功\",\"data\":null}");
        MainActivity main = MainTabsTest.startLoggedIn();
        main.findViewById(R.id.tab_pool).performClick();
        shadowOf(getMainLooper()).idle();
        DestinyPoolFragment pool = (DestinyPoolFragment) shown(main);
        // Opening the pool tab shows a reminder dialog straight away. Its showing state is
        // asserted before the publish dialog replaces it as the latest dialog.
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());

        pool.requireView().findViewById(R.id.iv_destiny).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(R.id.et_input)).setText("今晚的月亮很圆");
        publish.findViewById(R.id.iv_cover).performClick();
        pickPicture(main);
        // tv_desc on the publish dialog submits the note. The upload and the release request then
        // run asynchronously, so the test waits below.
        publish.findViewById(R.id.tv_desc).performClick();

        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE) != null);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE);
        assertEquals("今晚的月亮很圆", sent.params.get("message"));
        assertTrue(sent.params.get("image").startsWith("file://"));
        waitUntil(() -> !publish.isShowing());
        // Publishing is expected not to call the catch endpoint.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH));
    }

    /**
     * Answers the picker that the screen just started for a result. The assertEquals also takes
     * the same intent off the plain started-activity queue. Without that, a later
     * getNextStartedActivity, such as the wait for ChatActivity, would get the picker intent
     * first.
     */
    private void pickPicture(Activity screen) throws Exception {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(screen).getNextStartedActivity());
        // Gallery.jpeg writes an image into a new temporary file, and its file Uri comes back as
        // the result data with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Gallery.jpeg(tmp.newFile()))));
        shadowOf(getMainLooper()).idle();
    }
}
