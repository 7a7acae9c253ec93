package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting my default greeting: the text goes to the server and the screen closes once it is saved. */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest {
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
    public void savesTheGreetingText() throws Exception {
        server.answer(BaseNetWorkAllApi.setSayHiDefaultSingle, "{\"code\":0,\"msg\":\"ok\"}");
        SetSayHiActivity screen = Robolectric.buildActivity(SetSayHiActivity.class).setup().get();

        screen.findViewById(R.id.tvCommit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("文字不能都为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.setSayHiDefaultSingle));

        ((EditText) screen.findViewById(R.id.etMsg)).setText("你好，交个朋友吧");
        screen.findViewById(R.id.tvCommit).performClick();
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        assertEquals("你好，交个朋友吧", server.lastRequest(BaseNetWorkAllApi.setSayHiDefaultSingle).params.get("content"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
