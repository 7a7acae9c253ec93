package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** Publishing to the destiny pool (or a circle) from the dialogs that MessageFullActivity's put button opens. */
@RunWith(RobolectricTestRunner.class)
public class PublishDialogsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"me\"}}");
        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "{\"code\":0,\"msg\":\"发布成功\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private Dialog openPublish(int registerEnter) throws Exception {
        SharedPreferencesUtils.saveInt(RuntimeEnvironment.getApplication(), "register_enter", registerEnter);
        MessageFullActivity screen = Robolectric.buildActivity(MessageFullActivity.class).setup().get();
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
}
