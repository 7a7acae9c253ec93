package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.InputView;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.home.MainTabsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 1:1 chat: a held "按住说话" press is recorded and sent to the other user as a voice message; under 1 s nothing goes. */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        V2TIMManager.getInstance().login("1001", "sig", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(host, "2002", "Lily");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        chat = (ChatFragment) screen.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsAHeldVoiceToTheOtherUser() throws Exception {
        hold(Duration.ofMillis(2500));
        MainTabsTest.waitUntil(() -> ChatTest.texts(chat.getChatView().messageList).contains("[语音] 2''"));
        assertTrue(ChatTest.texts(chat.getChatView().messageList).contains("[语音] 2''"));

        V2TIMManager.getInstance().login("2002", "sig", null);
        List<V2TIMMessage> received = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("1001", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, received.get(0).getElemType());
        assertEquals(2, received.get(0).getSoundElem().getDuration());
        assertTrue(received.get(0).getSoundElem().getPath().endsWith(".m4a"));
    }

    @Test
    public void aShortPressSendsNothing() {
        hold(Duration.ofMillis(500));
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.getChatView().messageList.getAdapter().getItemCount());
    }

    private void hold(Duration time) {
        InputView input = chat.getChatView().getInputLayout();
        input.mAudioInputSwitchButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, input.mSendAudioButton.getVisibility());
        input.mSendAudioButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(time);
        input.mSendAudioButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
    }
}
