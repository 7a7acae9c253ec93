/*
 * Drives GreetingActivity against a local ApiStubServer. The template list always shows three
 * slots, filled from the server's saved greetings. The first test adds a text greeting to an empty
 * slot through a type-choice dialog and then a text dialog. It saves, and expects every filled
 * slot's content in one request, followed by the screen finishing. The second test shows that
 * saving with no filled slot is refused before any request is sent.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Greeting templates: the saved ones show, an empty slot takes a text through the two dialogs, save sends them all. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsATextGreetingAndSaves() throws Exception {
        // One saved text greeting (sayType 1), so slot 0 is filled and slots 1 and 2 stay empty.
        server.answer(BaseNetWorkAllApi.getSayHiList, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"sayType\":1,\"content\":\"你好呀\"}]}");
        server.answer(BaseNetWorkAllApi.setSayHiDefault, "{\"code\":0,\"msg\":\"ok\"}");
        GreetingActivity screen = Robolectric.buildActivity(GreetingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_greeting);
        // Three rows are expected whatever the server returns. Both one saved greeting and none
        // give a count of 3.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("你好呀", slotText(list, 0));
        assertEquals("点击添加", slotText(list, 1));

        // Tapping an empty slot opens the type-choice dialog. Its tv_text option opens a second
        // dialog with the et_text input.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_text)).setText("晚上好");
        // This tv_save belongs to the text dialog. The one tapped below shares the id but is the
        // screen's own save button.
        text.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("晚上好", slotText(list, 1));

        screen.findViewById(R.id.tv_save).performClick();
        // Finishing is the sign that the save request succeeded.
        waitUntil(screen::isFinishing);
        String sent = server.lastRequest(BaseNetWorkAllApi.setSayHiDefault).params.get("content");
        // The saved and the added text both appear in the single content param. The check uses
        // contains, so their order and encoding are not fixed.
        assertTrue(sent, sent.contains("你好呀") && sent.contains("晚上好"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingToSaveIsRefused() throws Exception {
        server.answer(BaseNetWorkAllApi.getSayHiList, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        GreetingActivity screen = Robolectric.buildActivity(GreetingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_greeting);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idle();
        // All three slots are empty, so the expected toast appears and setSayHiDefault is never
        // called.
        assertEquals("请添加招呼内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.setSayHiDefault));
    }

    /**
     * Reads tv_add from the row at that position. Empty slots show their add prompt in the same
     * view, so filled and empty slots are read the same way. The row has to be laid out, or the
     * view holder is null.
     */
    private static String slotText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_add)).getText().toString();
    }

}
