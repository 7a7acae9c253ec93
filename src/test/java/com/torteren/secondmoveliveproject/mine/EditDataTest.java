package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Editing profile data: a height picked from the server's list is saved by its id. */
@RunWith(RobolectricTestRunner.class)
public class EditDataTest {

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

    @Test
    public void aPickedHeightIsShownAndSavedByItsId() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getShengao, "{\"code\":0,\"data\":[{\"id\":\"3\",\"value\":\"170cm\"},{\"id\":\"4\",\"value\":\"175cm\"}]}");
        server.answer(BaseNetWorkAllApi.APP_upshengao, "{\"code\":0,\"msg\":\"修改成功\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        waitUntil(() -> screen.getHeightList().size() == 2);

        screen.findViewById(R.id.ll_height).performClick();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_upshengao) != null);

        assertEquals("170cm", ((TextView) screen.findViewById(R.id.tv_height)).getText().toString());
        assertEquals("3", server.lastRequest(BaseNetWorkAllApi.APP_upshengao).params.get("shengao"));
    }
}
