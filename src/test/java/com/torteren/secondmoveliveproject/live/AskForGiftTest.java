/*
 * Exercises the ask-for-gift bottom dialog in a bare FragmentActivity against a signed-in stub
 * server that offers one gift count, an empty knapsack and a single gift, id 31. setUp shows the
 * dialog and waits for the first gift cell to be laid out, so every test starts with a populated
 * panel. The main test selects that gift, opens the wish dialog, types the text, answers the
 * picture picker through the activity result path and checks the message handed to iWantGiftSend;
 * the others check that nothing opens with no gift selected and that the count button opens a
 * popup.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.by.im.message.ImCrazyAdventureMessage;
import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Asking for a gift in 1:1 chat (WantGiftBottomDialog; nothing in the sources opens it): pick a gift, write a wish with a picture, the wish is handed to the chat. */
@RunWith(RobolectricTestRunner.class)
public class AskForGiftTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;
    private FragmentActivity chat;
    private WantGiftBottomDialog dialog;
    /**
     * Collects each message the dialog hands over instead of sending it into a chat; the tests
     * read only the first.
     */
    private final List<ImCrazyAdventureMessage> wished = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
        // Object storage is rooted in the per-test temporary folder, which is why the sent
        // resource URL is expected to start with "file:".
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        server.answer(BaseNetWorkAllApi.APP_giftnum_giftnum, "{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"一心一意\",\"num\":1}]}}");
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        // The gift's id 31 and its name are what the sent message must carry.
        server.answer(BaseNetWorkAllApi.APP_giftnum_gift, "{\"code\":0,\"data\":{\"diamonds\":\"100\",\"jinbi\":\"0\",\"giftList\":["
                + "{\"id\":31,\"giftname\":\"玫瑰\",\"goldmoney\":60,\"goumaifangshi\":1,\"picture\":\"rose.png\",\"svgaaddress\":\"\"}],"
                + "\"guizuList\":[],\"fensiList\":[]}}");
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set on the host before the dialog inflates its views from it.
        chat.setTheme(R.style.AppTheme);
        dialog = new WantGiftBottomDialog();
        dialog.setUserid("12", "9012", "chat");
        dialog.iWantGiftSend = wished::add;
        dialog.show(chat.getSupportFragmentManager());
        // Both the dialog creation and the gift list load finish later, so a non-null first cell
        // means the gift response has been bound.
        LiveTestSupport.waitUntil(() -> dialog.getDialog() != null && firstGift() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheWishWithItsGiftAndPicture() throws Exception {
        // Selecting a gift first is what lets tv_want_gift open the wish dialog; the refusal test
        // skips this step.
        firstGift().findViewById(R.id.ll_giftXZLine).performClick();
        dialog.getDialog().findViewById(R.id.tv_want_gift).performClick();
        shadowOf(getMainLooper()).idle();
        // The wish input is the newest dialog, shown on top of the bottom dialog.
        Dialog wish = ShadowDialog.getLatestDialog();
        ((EditText) wish.findViewById(R.id.etContent)).setText("想要一朵玫瑰");
        // The attachment click starts a picker for a result; the test takes that intent back and
        // answers it with a file URI.
        wish.findViewById(R.id.ivAttachment).performClick();
        File picture = tmp.newFile("wish.png");
        // Any content serves; the file only has to exist for the picked URI.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(getMainLooper()).idle();
        wish.findViewById(R.id.tvSubmit).performClick();
        // Submission completes after the click returns, so poll until a message has been handed
        // over.
        LiveTestSupport.waitUntil(() -> !wished.isEmpty());

        ImCrazyAdventureMessage sent = wished.get(0);
        assertEquals("31", sent.getGiftsId());
        assertEquals("玫瑰", sent.getGiftsName());
        assertEquals("想要一朵玫瑰", sent.getText());
        assertTrue(sent.getResourceUrl().startsWith("file:"));
    }

    @Test
    public void noGiftPickedIsRefused() {
        // With no gift selected the click must open nothing: the newest dialog stays the bottom
        // dialog itself and no message is handed over.
        dialog.getDialog().findViewById(R.id.tv_want_gift).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(dialog.getDialog(), ShadowDialog.getLatestDialog()); // no wish input
        assertTrue(wished.isEmpty());
    }

    @Test
    public void countButtonOpensTheCountList() {
        dialog.getDialog().findViewById(R.id.ll_SendGiftNum).performClick();
        shadowOf(getMainLooper()).idle();
        // Popup windows are tracked by the application's shadow, not by the activity's.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The first gift cell of the panel's first page, laid out. */
    private View firstGift() {
        // Null until the grid has a child, which the wait in setUp relies on.
        return LiveTestSupport.giftCell(dialog.getDialog().findViewById(R.id.viewpager_Gift));
    }
}
