/*
 * Covers help and feedback, password recovery and change, and the login prompt that leads to
 * real-person verification, each against a stub server. Small helpers build an activity through
 * setup, type into an EditText, and click then idle the main looper so consecutive clicks are not
 * swallowed. A test either waits for the screen to finish after a successful post, or checks a
 * toast and finds that no request reached the server when input is refused.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.login.ForGetPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.IdeaFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.dialog.LoginPromptDialog;
import com.torteren.secondmoveliveproject.utils.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Help and feedback, forgotten and changed passwords, the real-person prompt. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPasswordTest {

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

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, so views are bound before the
        // test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** ButterKnife drops a click until the main looper has run the one before. */
    private static void click(android.view.View view) {
        view.performClick();
        // Idling also runs whatever the click posted, so a toast can be asserted immediately
        // afterwards.
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithAScreenshotSendsTheTextAndItsAddress() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appshezhi_yijian, "{\"code\":0,\"msg\":\"感谢反馈\",\"data\":\"\"}");
        HelpFeedBackActivity help = open(HelpFeedBackActivity.class, new Intent());
        click(help.findViewById(R.id.tvFeedback));
        // Pops the intent the tap started; it is then used to open the feedback screen as a real
        // launch would.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(IdeaFeedBackActivity.class.getName(), next.getComponent().getClassName());

        IdeaFeedBackActivity feedback = open(IdeaFeedBackActivity.class, next);
        // The screenshot's contents do not matter, only that the file exists with a .png name.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getAbsolutePath());
        // Calls the result handler directly as if the image picker had returned; the test relies
        // on this request code and extra key reaching the screen's image list.
        feedback.onActivityResult(188, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        type(feedback, R.id.edit_commit, "声音太小");
        click(feedback.findViewById(R.id.tv_exitCommit));

        waitUntil(feedback::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_appshezhi_yijian);
        assertEquals("声音太小", sent.params.get("neirong"));
        // The image goes as a file: URI, not the raw path; only its prefix and extension are
        // stable enough to check.
        assertTrue(sent.params.get("image").startsWith("file:"));
        assertTrue(sent.params.get("image").endsWith(".png"));
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutAsking() throws Exception {
        IdeaFeedBackActivity feedback = open(IdeaFeedBackActivity.class, new Intent());
        click(feedback.findViewById(R.id.tv_exitCommit));
        // The refusal toast may be posted, so it is awaited before being read.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入你要反馈的意见", ShadowToast.getTextOfLatestToast());
        // No request proves empty feedback is refused locally.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_appshezhi_yijian));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GetCode, "{\"code\":0,\"msg\":\"已发送\"}");
        server.answer(BaseNetWorkAllApi.APP_zhaohui_pass, "{\"code\":0,\"msg\":\"修改成功\"}");
        ForGetPassWordActivity screen = open(ForGetPassWordActivity.class, new Intent());
        type(screen, R.id.et_phone, "13800000000");
        type(screen, R.id.et_image_code, "ab12");
        // The image code is typed first; the SMS request then sends the phone number as loginname.
        click(screen.findViewById(R.id.tv_get_code));
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_GetCode) != null);
        assertEquals("13800000000", server.lastRequest(BaseNetWorkAllApi.APP_GetCode).params.get("loginname"));

        type(screen, R.id.et_code, "6543");
        type(screen, R.id.et_newPassWord, "secret99");
        click(screen.findViewById(R.id.tv_queding));
        waitUntil(screen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_zhaohui_pass);
        assertEquals("6543", sent.params.get("code"));
        // The new password is sent as the MD5 hash from the app's own Md5Util, never as typed.
        assertEquals(Md5Util.md5("secret99"), sent.params.get("password"));
    }

    @Test
    public void changingThePasswordChecksTheRepeatThenSendsIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_user_xiugai, "{\"code\":0,\"msg\":\"修改成功\"}");
        AmendPassWordActivity screen = open(AmendPassWordActivity.class, new Intent());
        type(screen, R.id.et_oldPassWord, "old123");
        type(screen, R.id.et_newPassWord, "new12345");
        // The confirmation differs from the new password in its last character.
        type(screen, R.id.et_confirmPassWord, "new12346");
        click(screen.findViewById(R.id.tv_queding));
        // The mismatch is caught on click, and click idles the looper, so the toast is read
        // without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_user_xiugai));

        // Only the confirmation is retyped; the old and new passwords stay as entered.
        type(screen, R.id.et_confirmPassWord, "new12345");
        click(screen.findViewById(R.id.tv_queding));
        waitUntil(screen::isFinishing);
        assertEquals(Md5Util.md5("new12345"), server.lastRequest(BaseNetWorkAllApi.APP_user_xiugai).params.get("password"));
    }

    @Test
    public void thePromptOpensRealPersonVerificationWhichWantsAPhotoFirst() throws Exception {
        // The password screen only serves as a host for the prompt dialog.
        Activity host = open(AmendPassWordActivity.class, new Intent());
        Dialog dialog = LoginPromptDialog.show(host);
        click(dialog.findViewById(R.id.tvConfirm));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RealPersonAuthActivity.class.getName(), next.getComponent().getClassName());

        RealPersonAuthActivity auth = open(RealPersonAuthActivity.class, next);
        // Submitting without an uploaded photo is refused before any request.
        click(auth.findViewById(R.id.tvSubmit));
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_REALAUTH));
    }
}
