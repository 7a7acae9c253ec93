package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateModelActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateProfileActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleNoticeActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleWChatSetActivity;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circle owner's screens: the circle notice and creating a circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleAdminTest extends CircleTestBase {
    private static Intent circleIntent(Class<?> screen) {
        CircleBean circle = new CircleBean();
        circle.id = 7;
        circle.noticeTitle = "旧标题";
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", circle);
    }

    @Test
    public void savingTheNoticeSendsTitleAndContent() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_NOTICE, "{\"code\":0,\"msg\":\"ok\"}");
        CircleNoticeActivity screen = Robolectric.buildActivity(CircleNoticeActivity.class,
                circleIntent(CircleNoticeActivity.class)).setup().get();
        assertEquals("旧标题", ((EditText) screen.findViewById(R.id.et_signature)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_signature)).setText(" 周末活动 ");
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("周六晚八点语音房见");
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_NOTICE);
        assertTrue(sent.body, sent.body.contains("\"noticeTitle\":\"周末活动\""));
        assertTrue(sent.body.contains("\"noticeContent\":\"周六晚八点语音房见\""));
        assertTrue(sent.body.contains("\"groupId\":\"7\""));
        assertTrue(sent.body.contains("\"userId\":\"42\""));
    }

    @Test
    public void aRefusedNoticeKeepsTheScreenAndShowsWhy() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_NOTICE, "{\"code\":1,\"msg\":\"公告含有敏感词\"}");
        CircleNoticeActivity screen = Robolectric.buildActivity(CircleNoticeActivity.class,
                circleIntent(CircleNoticeActivity.class)).setup().get();
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "公告含有敏感词".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("公告含有敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void creatingACircleNeedsAnAvatarThenAName() {
        CircleCreateActivity screen = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        screen.findViewById(R.id.tv_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请设置头像", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
        assertFalse(screen.isFinishing());
    }
    @Test
    public void settingTheWeChatPriceSavesItThenTheCircle() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UNLOCK_WCHAT, "{\"code\":0,\"msg\":\"ok\"}");
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        CircleWChatSetActivity screen = Robolectric.buildActivity(CircleWChatSetActivity.class,
                circleIntent(CircleWChatSetActivity.class)).setup().get();
        screen.findViewById(R.id.iv_clear).performClick();
        ((EditText) screen.findViewById(R.id.et_input)).setText("66");
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("66", server.lastRequest(BaseNetWorkAllApi.APP_UNLOCK_WCHAT).params.get("money"));
        assertEquals("42", server.lastRequest(BaseNetWorkAllApi.APP_UNLOCK_WCHAT).params.get("userId"));
        String circle = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(circle, circle.contains("\"isLookWechat\":1") && circle.contains("\"wechatNumMoney\":66"));
    }

    @Test
    public void aPaidCircleIsCreatedThenItsProfileSaved() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CREATE_SMALL_CIRCLE, "{\"code\":0,\"data\":{\"id\":9,\"minGroupName\":\"夜跑团\",\"isMoney\":2}}");
        server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
        // the intent CircleCreateActivity builds once the avatar is uploaded
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleCreateModelActivity.class)
                .putExtra("cover_url", "image/c.jpg").putExtra("circle_title", "夜跑团");
        CircleCreateModelActivity model = Robolectric.buildActivity(CircleCreateModelActivity.class, intent).setup().get();
        model.findViewById(R.id.tv_unit).performClick();
        model.findViewById(R.id.ll_third).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_item3).performClick();
        ((EditText) model.findViewById(R.id.et_search)).setText("30");
        model.findViewById(R.id.tv_value).performClick();
        waitUntil(model::isFinishing);
        String created = server.lastRequest(BaseNetWorkAllApi.APP_CREATE_SMALL_CIRCLE).body;
        assertTrue(created, created.contains("\"isMoney\":2") && created.contains("\"moneyNum\":\"30\"")
                && created.contains("\"cycleNum\":2") && created.contains("\"groupHeads\":\"image/c.jpg\""));

        Intent next = shadowOf(model).getNextStartedActivity();
        assertEquals(CircleCreateProfileActivity.class.getName(), next.getComponent().getClassName());
        CircleCreateProfileActivity profile = Robolectric.buildActivity(CircleCreateProfileActivity.class, next).setup().get();
        assertEquals("夜跑团", ((TextView) profile.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) profile.findViewById(R.id.et_content)).setText("每晚八点");
        profile.findViewById(R.id.tv_next).performClick();
        waitUntil(profile::isFinishing);
        assertTrue(profile.isFinishing());
        String saved = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
        assertTrue(saved, saved.contains("\"content\":\"每晚八点\"") && saved.contains("\"groupId\":9"));
    }

    @Test
    public void aCoverThatFailedToUploadIsNotSentWithTheProfile() throws Exception {
        java.io.File root = java.nio.file.Files.createTempDirectory("oss").toFile();
        // a plain file where the image folder goes, so the upload fails
        new java.io.File(root, "image").createNewFile();
        com.storage.oss.ObjectStorage.setRoot(root);
        try {
            server.answer(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE, "{\"code\":0,\"msg\":\"ok\"}");
            CircleCreateProfileActivity profile = Robolectric.buildActivity(CircleCreateProfileActivity.class,
                    circleIntent(CircleCreateProfileActivity.class)).setup().get();
            profile.findViewById(R.id.iv_bg_big).performClick();
            Gallery.pick(profile, java.io.File.createTempFile("cover", ".jpg"));
            waitUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            profile.findViewById(R.id.tv_next).performClick();
            waitUntil(profile::isFinishing);
            String saved = server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_SMALL_CIRCLE).body;
            assertTrue(saved, saved.contains("\"groupCoverImage\":\"\""));
        } finally {
            storage();
        }
    }

    @Test
    public void theAvatarIsUploadedThenTheModelPageOpensWithTheName() throws Exception {
        storage();
        CircleCreateActivity screen = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        screen.findViewById(R.id.iv_cover).performClick();
        Gallery.pick(screen, java.io.File.createTempFile("cover", ".jpg"));
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.tv_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请设置圈子名称", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_title)).setText("夜跑团");
        screen.findViewById(R.id.tv_next).performClick();
        waitUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleCreateModelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("夜跑团", next.getStringExtra("circle_title"));
        assertTrue(next.getStringExtra("cover_url"), next.getStringExtra("cover_url").contains("image/"));
    }
}
