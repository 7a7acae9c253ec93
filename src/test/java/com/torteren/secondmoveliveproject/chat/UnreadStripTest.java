package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.utils.ConversationCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The floating strip of unread conversations: it shows the sender and text; a tap opens that chat and the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class UnreadStripTest {
    private final List<JumpTabEvent> jumps = new ArrayList<>();

    @Subscribe
    public void onJump(JumpTabEvent event) {
        jumps.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        ConversationCache.INSTANCE.clear();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void showsTheUnreadAndOpensItsChat() {
        EventBus.getDefault().register(this);
        V2TIMManager.getInstance().login("1001", "sig", null);
        V2TIMManager.asUser("2002").sendC2CTextMessage("晚上一起吃饭吗", "1001", null);
        List<V2TIMConversation> unread = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                unread.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout strip = new FrameLayout(host);
        ImageFilterView hi = new ImageFilterView(host);
        LinearLayout row = new LinearLayout(host);
        TextView name = new TextView(host);
        TextView text = new TextView(host);
        ConversationCache.INSTANCE.showBubbleWithConversation(host, strip, hi, row, new ImageFilterView(host), name, text, unread.get(0));
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("晚上一起吃饭吗", text.getText().toString());

        strip.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2002", intent.getStringExtra("chatId"));
        assertEquals(1, jumps.size());
        assertTrue(ConversationCache.INSTANCE.getConversations().isEmpty());
    }
}
