package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleNoticeActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleWChatSetActivity;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertTrue(circle, circle.contains("\"isLookWechat\":1"));
    }
}
