/*
 * Holds the shared helpers the other chat tests call, plus two tests that send a picked picture
 * and a picked video. The helpers cover set-up (start), opening the 1:1 screen (openChat), tapping
 * a more-panel tile, picking a file, reading IM history and polling. Calls need an order: start,
 * or an equivalent login and base URL, comes before openChat, and openChat comes before any helper
 * that takes the ChatFragment. The helpers are static and keep no state, so each test class owns
 * its server and must stop it and uninit IM itself.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A picture (picture button) or video (more panel) picked in 1:1 chat is uploaded and sent through IM (a picture is charged first as msg_image). */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureTest {
    /**
     * Gives each test fresh directories for object storage and picked files, which are removed
     * after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    /** The API stand-in, object storage under tmp and user 1001 logged in to IM: the chat tests' set-up. */
    public static ApiStubServer start(TemporaryFolder tmp) throws Exception {
        ApiStubServer server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Object storage writes under tmp, so uploads land in a per-test folder.
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        V2TIMManager.getInstance().login("1001", "sig", null);
        return server;
    }

    /** The 1:1 chat with user 2002, started as ChatActivity.startChat starts it. */
    public static ChatFragment openChat() {
        // A bare host Activity is needed because startChat takes an Activity and only starts an
        // intent, which Robolectric records instead of launching.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(host, "2002", "Lily");
        // The recorded intent is replayed into a real ChatActivity, so the extras startChat put in
        // reach the screen as they would in the app.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling runs the work posted during setup, so the fragment is attached before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        // The chat fragment sits in the R.id.empty_view container; if it were absent,
        // findFragmentById would return null and the cast would pass that through.
        return (ChatFragment) screen.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    /** Opens the chat's more panel and taps its tile at position. */
    public static void moreTile(ChatFragment chat, int position) {
        // Positions follow the panel's tile order as the tests use it: 0 circle, 1 stickers, 2 red
        // packet, 4 adventure, 5 video. getChildAt sees only laid-out children, so position must
        // be among those shown.
        chat.getChatView().getInputLayout().mMoreInputButton.performClick();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) chat.getChatView().findViewById(R.id.rv_items)).getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a small JPEG in the system gallery that the chat opened. */
    public static void pickPicture(ChatFragment chat, TemporaryFolder tmp) throws Exception {
        // The file is created fresh in tmp on each call, so a second call in one test fails
        // because TemporaryFolder refuses an existing name.
        Gallery.pick(chat.requireActivity(), tmp.newFile("pick.jpg"));
    }

    /** The IM messages between 1001 and 2002, newest first, once there are some. */
    public static List<V2TIMMessage> withLily() throws InterruptedException {
        // History arrives through a callback, so it is collected into this list that the polled
        // condition can see.
        List<V2TIMMessage> found = new ArrayList<>();
        waitUntil(() -> {
            // Asks for up to 9 messages on each poll. The callback keeps only the first non-empty
            // answer, so later polls cannot append duplicates.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("2002", 9, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> messages) {
                    if (found.isEmpty()) found.addAll(messages);
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            // Becomes true once any poll has delivered messages; if none arrive within waitUntil's
            // limit, its assertion fails the test.
            return !found.isEmpty();
        });
        return found;
    }

    @Before
    public void setUp() throws Exception {
        server = start(tmp);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsAPickedPicture() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"5\"}}");
        ChatFragment chat = openChat();
        // The picture button opens the gallery picker; idling lets that start before the pick
        // answers it.
        chat.getChatView().btn_picture.performClick();
        shadowOf(getMainLooper()).idle();
        pickPicture(chat, tmp);

        // One row in the list means the charge passed and the send finished.
        waitUntil(() -> chat.getChatView().messageList.getAdapter().getItemCount() == 1);
        ApiStubServer.Request charged = server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION);
        assertEquals("msg_image", charged.params.get("type"));
        assertEquals("2002", charged.params.get("touserid"));
        // The charge carries the local file URI of the picked picture.
        assertTrue(charged.params.get("content").startsWith("file://"));
    }

    @Test
    public void sendsAPickedVideoWithItsLength() throws Exception {
        ChatFragment chat = openChat();
        moreTile(chat, 5);
        File video = tmp.newFile("walk.mp4");
        // Robolectric's retriever reports 12500 ms for this path. The sent video carries 12, not
        // 13, so the half second is dropped when milliseconds become seconds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
        Gallery.pick(chat.requireActivity(), video);

        V2TIMMessage sent = withLily().get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, sent.getElemType());
        assertEquals(12, sent.getVideoElem().getDuration());
        assertTrue(sent.getVideoElem().getVideoPath().matches("file:.*\\.mp4"));
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s plus idle time), running the main looper each
     * round so posted callbacks can fire. The final assert fails the test if done never became
     * true.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
