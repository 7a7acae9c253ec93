package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.auth.EduAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.HouseAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** House and education verification: each picture is uploaded, then the request names them. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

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

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static Intent picked(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return new Intent().putStringArrayListExtra("extra_result_selection_path", paths);
    }

    /** Taps the picture, and the picker answers with a file, as the platform would. */
    private static void pick(Activity screen, int id, String name) throws Exception {
        screen.findViewById(id).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked(name));
    }

    @Test
    public void houseVerificationSendsBothUploadedPictures() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0,\"data\":[{\"name\":\"house/a.png\"}]}");
        server.answer(BaseNetWorkAllApi.APP_houseAuth, "{\"code\":0,\"msg\":\"已提交\"}");
        HouseAuthActivity screen = Robolectric.buildActivity(HouseAuthActivity.class).setup().get();
        pick(screen, R.id.ivCertificate1, "front.png");
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_UPLOAD) != null);
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0,\"data\":[{\"name\":\"house/b.png\"}]}");
        int uploads = server.requests().size();
        pick(screen, R.id.ivCertificate2, "hand.png");
        waitUntil(() -> server.requests().size() > uploads);

        screen.findViewById(R.id.ll_sqjr).performClick();
        waitUntil(screen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_houseAuth);
        assertEquals("house/a.png", sent.params.get("image"));
        assertEquals("house/b.png", sent.params.get("image2"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void educationVerificationWantsTheSchoolFirst() throws Exception {
        EduAuthActivity screen = Robolectric.buildActivity(EduAuthActivity.class).setup().get();
        screen.findViewById(R.id.ll_sqjr).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_eduAuth));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_UPLOAD));
    }
}
