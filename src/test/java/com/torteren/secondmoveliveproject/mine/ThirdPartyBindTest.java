/*
 * Runs GetCodeActivity in its bind mode under Robolectric against an ApiStubServer and checks that
 * a typed SMS code completes a third-party registration. The screen receives everything it needs
 * through extras and asks for a code. Once the code is typed, it posts the registration, and the
 * answer, which carries a token and a user, leads on to MainActivity.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.login.GetCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering through a third-party log-in: the phone is bound with its SMS code (GetCodeActivity type bind). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindTest {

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
    public void bindingThePhoneRegistersTheThirdPartyAccount() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GetCode, "{\"code\":0,\"msg\":\"验证码已发送\"}");
        // With this code 0 answer registered, the screen goes on to start MainActivity.
        server.answer(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER, "{\"code\":0,\"msg\":\"注册成功\",\"data\":{\"token\":\"tok-9\","
                + "\"user\":{\"id\":9,\"sex\":2,\"states\":1,\"tengxuncode\":900009,\"iswanshan\":1,\"nick\":\"小雨\","
                + "\"loginname\":\"13800000009\"}}}");
        // Extras map onto the registration request: loginType becomes thirdType, thirdToken passes
        // through unchanged, and phone becomes loginname.
        Intent intent = new Intent().putExtra("type", "bind").putExtra("phone", "13800000009")
                .putExtra("loginType", "1").putExtra("thirdToken", "wx-code-1")
                .putExtra("ticket", "t").putExtra("randstr", "r");
        GetCodeActivity code = Robolectric.buildActivity(GetCodeActivity.class, intent).setup().get();
        ((EditText) code.findViewById(R.id.getCodeTv)).setText("246810");

        Intent next = null;
        // Polls at most 250 rounds of 20 ms each, about five seconds, idling the main looper every
        // round so that callbacks posted to it run. If nothing has started by then, next is still
        // null and the test fails.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(getMainLooper()).idle();
            next = shadowOf(code).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER);
        assertEquals("1", sent.params.get("thirdType"));
        assertEquals("wx-code-1", sent.params.get("thirdToken"));
        assertEquals("13800000009", sent.params.get("loginname"));
        // The typed code goes out as mobileCode.
        assertEquals("246810", sent.params.get("mobileCode"));
    }
}
