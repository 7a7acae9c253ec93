/*
 * Drives the settings and help screens of the mine section under Robolectric against an
 * ApiStubServer that is started fresh for each test. Its base URL is written into
 * BaseNetWorkAllApi.baseUrlIP before any screen is built. Each test registers the JSON answers it
 * needs and builds the first screen with open. It then follows the app's own navigation by reading
 * the next started Intent with next and building that screen from it, so a multi-screen flow is
 * checked one hop at a time. Assertions look at both sides: what the screens show, and the
 * parameters the server last received for an endpoint.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.GetCodeBindingActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpListActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpListXiangQActivity;
import com.torteren.secondmoveliveproject.activity.mine.RulesActivity;
import com.torteren.secondmoveliveproject.activity.mine.SetPayPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeConfirmPasswordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeSetPasswordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeVerifyPasswordActivity;
import com.torteren.secondmoveliveproject.utils.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Youth mode, the pay password, rules, help and agreements, each from the screen a user opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndHelpTest {

    /**
     * Recreated in every setUp and stopped in tearDown, so registered answers and recorded
     * requests never carry over from one test to the next.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // Set before any activity is built so that the screens' requests reach this test's server;
        // the field is static, so every test overwrites it.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so each test's server is stopped before the next
        // one starts.
        server.stop();
    }

    /**
     * Polls through waitUntil until the given screen has started another activity, and returns
     * that Intent. getNextStartedActivity removes the Intent it returns, and a lambda cannot
     * assign a local variable, so the one-element array keeps the first non-null result.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Builds the activity through its full start-up with the given Intent as its launch Intent, so
     * extras set by the previous screen arrive as real launch extras.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text and then drains the main looper, so anything the screen does in reaction to
     * the typed text has run before the caller asserts.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void turningYouthModeOnSendsThePasswordAndShowsTheOnScreen() throws Exception {
        // Registered before the flow starts, so the request sent after a matching confirmation
        // gets a code 0 reply.
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN, "{\"code\":0,\"msg\":\"已开启\"}");
        YouthModeOpenActivity start = open(YouthModeOpenActivity.class, new Intent());
        start.findViewById(R.id.tvOpenOrClose).performClick();
        // The set screen is built from the Intent the open screen started, so whatever the open
        // screen passes along is really delivered.
        YouthModeSetPasswordActivity set = open(YouthModeSetPasswordActivity.class, next(start));
        type(set, R.id.getCodeTv, "1234");
        // Typing four digits on each screen is enough to move on; no submit button is tapped
        // anywhere in this flow.
        YouthModeConfirmPasswordActivity confirm = open(YouthModeConfirmPasswordActivity.class, next(set));
        type(confirm, R.id.getCodeTv, "1234");

        Intent shown = next(confirm);
        assertEquals(YouthModeActivity.class.getName(), shown.getComponent().getClassName());
        // The password reaches the server only as Md5Util.md5 of the typed digits, under the pass
        // parameter; hashing with the same helper keeps the test independent of the hash format.
        assertEquals(Md5Util.md5("1234"), server.lastRequest(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN).params.get("pass"));
        YouthModeActivity on = open(YouthModeActivity.class, shown);
        // Once youth mode is on, the toggle on YouthModeActivity offers closing, shown by the
        // p02_youth_close string.
        assertEquals(on.getString(R.string.p02_youth_close), ((TextView) on.findViewById(R.id.tvOpenOrClose)).getText().toString());
    }

    @Test
    public void aDifferentConfirmationIsRefusedWithoutAsking() throws Exception {
        // The first password arrives as the password extra, in the same way the set screen hands
        // it over, so the confirm screen can be tested on its own.
        YouthModeConfirmPasswordActivity confirm = open(YouthModeConfirmPasswordActivity.class,
                new Intent().putExtra("password", "1234"));
        type(confirm, R.id.getCodeTv, "4321");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tvError).getVisibility());
        // lastRequest returns null for an endpoint that was never hit, so the mismatch must be
        // caught on the screen before any call is made.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN));
    }

    @Test
    public void turningYouthModeOffChecksThePassword() throws Exception {
        // A code 0 answer from the close endpoint is followed by the verify screen finishing
        // itself.
        server.answer(BaseNetWorkAllApi.APP_YOUTH_MODE_CLOSE, "{\"code\":0,\"msg\":\"已关闭\"}");
        YouthModeActivity on = open(YouthModeActivity.class, new Intent());
        on.findViewById(R.id.tvOpenOrClose).performClick();
        YouthModeVerifyPasswordActivity verify = open(YouthModeVerifyPasswordActivity.class, next(on));
        type(verify, R.id.getCodeTv, "1234");

        waitUntil(verify::isFinishing);
        assertTrue(verify.isFinishing());
        // Closing sends the same MD5 form of the password as opening does, under the same pass
        // key.
        assertEquals(Md5Util.md5("1234"), server.lastRequest(BaseNetWorkAllApi.APP_YOUTH_MODE_CLOSE).params.get("pass"));
    }

    @Test
    public void settingThePayPasswordPostsIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_savezhifu, "{\"code\":0,\"msg\":\"设置成功\",\"data\":\"\"}");
        SetPayPassWordActivity pay = open(SetPayPassWordActivity.class, new Intent());
        // The six digits go into the pay password field; unlike the youth mode screens, this one
        // waits for the commit tap.
        type(pay, R.id.et_PwdEditText, "135790");
        pay.findViewById(R.id.tv_Commit).performClick();

        waitUntil(pay::isFinishing);
        assertTrue(pay.isFinishing());
        // Unlike the youth mode password, the pay password is posted exactly as typed, with no
        // hashing, under password.
        assertEquals("135790", server.lastRequest(BaseNetWorkAllApi.APP_savezhifu).params.get("password"));
    }

    @Test
    public void rulesShowTheServerText() throws Exception {
        // The rule text arrives as HTML in data.text.
        server.answer(BaseNetWorkAllApi.APP_WMAGREEMENT, "{\"code\":0,\"data\":{\"text\":\"<p>文明上网</p>\"}}");
        RulesActivity rules = open(RulesActivity.class, new Intent());
        TextView text = rules.findViewById(R.id.tvRule);
        waitUntil(() -> text.getText().toString().contains("文明上网"));
        // The paragraph tags are rendered away, leaving the bare text; trim removes the whitespace
        // that the HTML conversion leaves around the paragraph.
        assertEquals("文明上网", text.getText().toString().trim());
    }

    @Test
    public void helpListOpensAnAnswer() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_helplist, "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"title\":\"如何充值\",\"content\":\"在钱包里充值\"},{\"title\":\"如何提现\",\"content\":\"绑定银行卡\"}]}");
        // The type extra is passed through unchanged as the type parameter of the help list
        // request.
        HelpListActivity list = open(HelpListActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView recycler = list.findViewById(R.id.recy_helpView);
        // Two adapter items means the two-entry answer has been parsed and handed to the list.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_helplist).params.get("type"));
        // A RecyclerView has no child rows until it is measured and laid out, so the test sizes it
        // by hand to 480 by 800 before getChildAt can return anything.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // Index 1 is the second row, 如何提现; tapping it rather than the first row shows that the
        // tapped row's own title and content are passed on.
        recycler.getChildAt(1).findViewById(R.id.rl_helpItem).performClick();

        Intent answer = next(list);
        assertEquals(HelpListXiangQActivity.class.getName(), answer.getComponent().getClassName());
        // Title and content travel to the detail screen as the title and content extras.
        assertEquals("如何提现", answer.getStringExtra("title"));
        assertEquals("绑定银行卡", answer.getStringExtra("content"));
        HelpListXiangQActivity page = open(HelpListXiangQActivity.class, answer);
        assertEquals("如何提现", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("绑定银行卡", ((TextView) page.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void agreementsOpenInTheWebView() throws Exception {
        // The privacy entry needs no server answer; the page it opens is the
        // BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT constant.
        AgreementSetActivity agreements = open(AgreementSetActivity.class, new Intent());
        agreements.findViewById(R.id.ll_yinsixieyi).performClick();
        Intent web = next(agreements);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = open(WebViewActivity.class, web);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // getLastLoadedUrl on the WebView's shadow records the URL passed to it, so this checks
        // which page was requested without loading it.
        assertEquals(BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bindingAPhoneSendsACodeThenTheEnteredOne() throws Exception {
        // Both endpoints are answered up front: the code request goes out when the screen opens,
        // and the bind request goes out once the code is typed.
        server.answer(BaseNetWorkAllApi.APP_GetCode, "{\"code\":0,\"msg\":\"已发送\"}");
        server.answer(BaseNetWorkAllApi.APP_BIND_MOBILE, "{\"code\":0,\"msg\":\"绑定成功\"}");
        GetCodeBindingActivity bind = open(GetCodeBindingActivity.class, new Intent().putExtra("phone", "13900000009"));
        TextView phone = bind.findViewById(R.id.tvPhone);
        // The phone label becoming visible is the sign the test waits for before it checks the
        // code request.
        waitUntil(() -> phone.getVisibility() == View.VISIBLE);
        // The same phone extra is sent as loginname when asking for the code, but as mobileNum
        // when binding.
        assertEquals("13900000009", server.lastRequest(BaseNetWorkAllApi.APP_GetCode).params.get("loginname"));
        // Typing the six digits alone sends the bind request, after which the screen finishes.
        type(bind, R.id.getCodeTv, "246810");

        waitUntil(bind::isFinishing);
        assertTrue(bind.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_BIND_MOBILE);
        assertEquals("13900000009", sent.params.get("mobileNum"));
        assertEquals("246810", sent.params.get("code"));
    }
}
