/*
 * Opens AddCommonWordsActivity on its own with the API pointed at ApiStubServer, types a phrase
 * and taps the title bar's right button. It then waits for the page to finish and checks the
 * posted content. No IM login is needed, since only the API is involved.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.by.im.ui.AddCommonWordsActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a common phrase: the counter follows the text, the phrase is posted, and the page closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsTest {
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
    public void addsAPhrase() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_EXPRESSIONSADD, "{\"code\":0,\"msg\":\"ok\"}");
        // The activity is built directly, with no calling chat, so the result is read from its
        // shadow rather than delivered anywhere.
        AddCommonWordsActivity screen = Robolectric.buildActivity(AddCommonWordsActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.edit_commit)).setText("在忙，晚点回你");
        // The counter reads length/30: the phrase has 7 characters, the comma included, giving
        // 7/30.
        assertEquals("7/30", ((TextView) screen.findViewById(R.id.tv_textNum)).getText().toString());
        screen.findViewById(R.id.rlRight).performClick();
        // Same polling as ChatPictureTest.waitUntil, about 5 s at most, but the condition is that
        // the page is finishing.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        // The page must have set RESULT_OK before finishing, and the add request must carry the
        // typed phrase unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("在忙，晚点回你", server.lastRequest(BaseNetWorkAllApi.APP_EXPRESSIONSADD).params.get("content"));
    }
}
