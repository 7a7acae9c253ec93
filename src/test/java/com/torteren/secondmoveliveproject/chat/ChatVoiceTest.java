/*
 * Simulates a press-and-hold on the voice button with real motion events and looper time. It then
 * checks either the sent IM sound message or the too-short toast. Set-up goes through
 * ChatPictureTest.start, so object storage lives under tmp, then opens the chat; hold() switches
 * the input to voice mode before each press.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.by.im.ui.ChatFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.InputView;
import com.torteren.apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 1:1 chat: a held "按住说话" press is recorded and sent to the other user as a voice message; under 1 s nothing goes. */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;
    private ChatFragment chat;

    @Before
    public void setUp() throws Exception {
        server = ChatPictureTest.start(tmp);
        chat = ChatPictureTest.openChat();
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsAHeldVoiceToTheOtherUser() throws Exception {
        // A 2500 ms hold is shown as 2'' and sent with duration 2, so the half second is dropped.
        hold(Duration.ofMillis(2500));
        ChatPictureTest.waitUntil(() -> ChatTest.texts(chat.getChatView().messageList).contains("[语音] 2''"));

        V2TIMMessage sent = ChatPictureTest.withLily().get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, sent.getElemType());
        assertEquals(2, sent.getSoundElem().getDuration());
        // The recorded file is sent from a path ending in .m4a.
        assertTrue(sent.getSoundElem().getPath().endsWith(".m4a"));
    }

    @Test
    public void aShortPressSendsNothing() {
        // 500 ms is under the 1 s minimum, so a toast replaces the send and the list stays empty.
        hold(Duration.ofMillis(500));
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.getChatView().messageList.getAdapter().getItemCount());
    }

    private void hold(Duration time) {
        InputView input = chat.getChatView().getInputLayout();
        // The switch must be tapped first; the assertion confirms the hold button is visible
        // before touches go to it.
        input.mAudioInputSwitchButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, input.mSendAudioButton.getVisibility());
        // Both events carry event time 0 and the same coordinates, so only the looper clock
        // advanced between them measures the hold.
        input.mSendAudioButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(time);
        input.mSendAudioButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
    }
}
