package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.by.im.ui.ChatFragment;
import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Exchanging photos in 1:1 chat: the other user's request shows blurred; answering uploads a photo and marks it exchanged. */
@RunWith(RobolectricTestRunner.class)
public class ExchangePicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        V2TIMManager.getInstance().login("1001", "sig", null);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void answersAnExchangeWithAPickedPhoto() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"money\":\"3\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(host, "2002", "Lily");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ChatFragment chat = (ChatFragment) screen.getSupportFragmentManager().findFragmentById(R.id.empty_view);

        String request = "{\"businessID\":\"app:custom_exchangepicture\",\"content\":\"换张照片吗\",\"sendUserID\":\"2002\","
                + "\"sendExchangeUrl\":\"http://oss/a.jpg\",\"state\":0}";
        V2TIMManager.asUser("2002").sendC2CCustomMessage(request.getBytes(StandardCharsets.UTF_8), "1001", null);
        waitUntil(() -> chat.getChatView().messageList.getChildCount() == 1);
        chat.getChatView().messageList.getChildAt(0).findViewById(R.id.tv_pic).performClick();
        shadowOf(getMainLooper()).idle();

        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = tmp.newFile("me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        waitUntil(() -> chat.v2TIMMessage.getCloudCustomData().contains("\"state\":1"));
        assertEquals("msg_custom_exchange_pic", server.lastRequest(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params.get("type"));
        assertTrue(chat.v2TIMMessage.getCloudCustomData().contains("\"receivedExchangeUrl\":\"file:"));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
