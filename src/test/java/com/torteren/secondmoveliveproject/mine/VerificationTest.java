/*
 * Exercises the verification screens under Robolectric against an ApiStubServer: the verification
 * centre list, house and education verification, the voice signature text, and video verification.
 * pick fills a picture slot by tapping it and answering the picker's request with a small real
 * file, in the form of result Intent the screen reads. The screen then uploads the file, and held
 * reads the screen's private path field by reflection to show what the upload left there. The
 * tests check which upload names the house request carries, or that the request is refused when a
 * slot is empty.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.VideoRenzhengNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.EduAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.HouseAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The verification centre, the voice signature text, house and education verification: each picture is uploaded, then the request names them. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * Recreated for every test and stopped afterwards, so its answers and recorded requests never
     * leak into another test.
     */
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

    /** The picture path the screen holds for a slot (the upload's answer replaces the local file). */
    private static Object held(Activity screen, String field) {
        try {
            // getDeclaredField searches only the runtime class itself, so the field must be
            // declared there and not inherited; a missing field or a failed read becomes an
            // AssertionError carrying the cause.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent picked(String name) throws Exception {
        // Writes three bytes to a file in the app cache directory; the content is irrelevant, only
        // that a real file exists at the path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The path list goes under extra_result_selection_path, the key under which the screen
        // looks for picked paths.
        return new Intent().putStringArrayListExtra("extra_result_selection_path", paths);
    }

    /** Taps the picture, and the picker answers with a file, as the platform would. */
    private static void pick(Activity screen, int id, String name) throws Exception {
        screen.findViewById(id).performClick();
        // The tap starts the picker; its Intent is taken so the result can be delivered against
        // that same request.
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked(name));
    }

    @Test
    public void houseVerificationSendsBothUploadedPictures() throws Exception {
        // This upload answer names house/a.png, and that name should replace the local file path
        // in the front slot.
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0,\"data\":[{\"name\":\"house/a.png\"}]}");
        server.answer(BaseNetWorkAllApi.APP_houseAuth, "{\"code\":0,\"msg\":\"已提交\"}");
        HouseAuthActivity screen = Robolectric.buildActivity(HouseAuthActivity.class).setup().get();
        pick(screen, R.id.ivCertificate1, "front.png");
        waitUntil(() -> "house/a.png".equals(held(screen, "frontImagePath")));
        // Replaced before the second pick so the two slots receive different names and the check
        // can tell image apart from image2.
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0,\"data\":[{\"name\":\"house/b.png\"}]}");
        pick(screen, R.id.ivCertificate2, "hand.png");
        waitUntil(() -> "house/b.png".equals(held(screen, "handheldImagePath")));

        // ll_sqjr submits; with both slots filled, the request is sent and the screen finishes
        // with RESULT_OK.
        screen.findViewById(R.id.ll_sqjr).performClick();
        waitUntil(screen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_houseAuth);
        assertEquals("house/a.png", sent.params.get("image"));
        assertEquals("house/b.png", sent.params.get("image2"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** An upload that fails leaves the slot empty, so the request never names the phone's own file. */
    @Test
    public void aFailedHouseUploadIsAskedForAgainNotSent() throws Exception {
        // An HTTP 500 carrying code 500 makes the upload fail. The wait below needs both a
        // recorded upload attempt and a still-null slot, so it cannot pass before the upload has
        // been tried.
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, 500, "{\"code\":500,\"msg\":\"error\"}");
        server.answer(BaseNetWorkAllApi.APP_houseAuth, "{\"code\":0,\"msg\":\"已提交\"}");
        HouseAuthActivity screen = Robolectric.buildActivity(HouseAuthActivity.class).setup().get();
        pick(screen, R.id.ivCertificate1, "front.png");
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_UPLOAD) != null && held(screen, "frontImagePath") == null);
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0,\"data\":[{\"name\":\"house/b.png\"}]}");
        pick(screen, R.id.ivCertificate2, "hand.png");
        waitUntil(() -> "house/b.png".equals(held(screen, "handheldImagePath")));

        screen.findViewById(R.id.ll_sqjr).performClick();
        // A single idle is enough here, because the refusal shows a toast rather than waiting on
        // the server.
        shadowOf(getMainLooper()).idle();
        // The toast asks for the front picture, the slot whose upload failed.
        assertEquals("请上传房产证正面照片", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_houseAuth));
    }

    @Test
    public void educationVerificationWantsTheSchoolFirst() throws Exception {
        // No answers are registered, because nothing should be called.
        EduAuthActivity screen = Robolectric.buildActivity(EduAuthActivity.class).setup().get();
        screen.findViewById(R.id.ll_sqjr).performClick();
        shadowOf(getMainLooper()).idle();
        // With no school entered, submit sends neither the verification request nor any upload.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_eduAuth));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_UPLOAD));
    }

    @Test
    public void theCentreListsVerificationsAndOpensTheOneTapped() throws Exception {
        // The real-name entry has status 2 and the house entry status 0; the house entry's give
        // value of 30 appears as 赠送30钻石.
        server.answer(BaseNetWorkAllApi.APP_AUTH_LIST, "{\"code\":0,\"data\":{\"list\":["
                + "{\"authName\":\"实名认证\",\"authNameEn\":\"REAL_NAME_AUTH\",\"give\":\"10\",\"status\":2},"
                + "{\"authName\":\"房产认证\",\"authNameEn\":\"HOUSE_AUTH\",\"give\":\"30\",\"status\":0}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyAuthenticationActivity centre = Robolectric.buildActivity(MyAuthenticationActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.recy_auth);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View house = list.getChildAt(1);
        assertEquals("房产认证", ((TextView) house.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("赠送30钻石", ((TextView) house.findViewById(R.id.tv_money)).getText().toString());
        // already_img is visible on the status 2 entry.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.already_img).getVisibility());

        list.getChildAt(0).findViewById(R.id.ll).performClick();
        // Tapping the status 2 entry starts nothing, while tapping the status 0 house entry starts
        // HouseAuthActivity.
        assertNull(shadowOf(centre).getNextStartedActivity());
        house.findViewById(R.id.ll).performClick();
        assertEquals(HouseAuthActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVoiceSignatureShowsATextToReadAndAnotherOnSwitch() throws Exception {
        // The text to read comes from randomSignatureOne when the screen opens.
        server.answer(BaseNetWorkAllApi.APP_randomSignatureOne, "{\"code\":0,\"data\":{\"content\":\"春眠不觉晓\"}}");
        VoiceRecordActivity screen = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        TextView content = screen.findViewById(R.id.tvContent);
        waitUntil(() -> content.getText().length() > 0);
        assertEquals("春眠不觉晓", content.getText().toString());

        // A new answer is registered before the switch tap, so the second text can only have come
        // from a second request.
        server.answer(BaseNetWorkAllApi.APP_randomSignatureOne, "{\"code\":0,\"data\":{\"content\":\"处处闻啼鸟\"}}");
        screen.findViewById(R.id.tvSwitch).performClick();
        shadowOf(getMainLooper()).idle();
        waitUntil(() -> content.getText().toString().equals("处处闻啼鸟"));
        assertEquals("处处闻啼鸟", content.getText().toString());
    }

    @Test
    public void videoVerificationShowsTheServersExplanation() throws Exception {
        // The explanation arrives as HTML; the check below sees it rendered to plain text and
        // trimmed.
        server.answer(BaseNetWorkAllApi.APP_renzheng_getShipin, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"shipinrenzheng\":\"<p>正对镜头说出数字</p>\"}}");
        VideoRenzhengNewActivity screen = Robolectric.buildActivity(VideoRenzhengNewActivity.class).setup().get();
        TextView explanation = screen.findViewById(R.id.tv_renzShuoming);
        waitUntil(() -> explanation.getText().toString().contains("正对镜头说出数字"));
        assertEquals("正对镜头说出数字", explanation.getText().toString().trim());
        assertEquals("视频认证", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A permission prompt left by a closed screen is not reused: the prompt shown belongs to the screen that asked. */
    @Test
    public void thePermissionPromptBelongsToTheScreenThatAsked() {
        // The controller is kept so the first screen can be taken through pause, stop and destroy
        // after its prompt has been asked for.
        ActivityController<VideoRenzhengNewActivity> first = Robolectric.buildActivity(VideoRenzhengNewActivity.class).setup();
        first.get().findViewById(R.id.rl_line_image).performClick();
        first.pause().stop().destroy();
        VideoRenzhengNewActivity second = Robolectric.buildActivity(VideoRenzhengNewActivity.class).setup().get();
        second.findViewById(R.id.rl_line_image).performClick();
        shadowOf(getMainLooper()).idle();

        // The dialog's context wraps the activity that built it, so a base context equal to the
        // second screen shows the prompt was made for that screen.
        assertEquals(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }
}
