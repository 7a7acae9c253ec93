package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.imservice.ChatLauncher;
import com.torteren.secondmoveliveproject.imservice.ChatServiceActivity;
import com.torteren.secondmoveliveproject.imservice.ChatServiceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Customer service: the "administrator" conversation opens the service chat, which shows its notices with no input. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void opensTheServiceNoticesReadOnly() {
        V2TIMManager.getInstance().login("1001", "sig", null);
        V2TIMManager.asUser("administrator").sendC2CTextMessage("您的认证已通过", "1001", null);
        MainActivity.onlineNotifyFlag = 2;
        List<ConversationInfo> conversations = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                result.getConversationList().forEach(c -> conversations.add(new ConversationInfo(c)));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals("administrator", conversations.get(0).getId());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatLauncher.startChat(host, conversations.get(0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChatServiceActivity screen = Robolectric.buildActivity(ChatServiceActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        ChatServiceFragment chat = (ChatServiceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.empty_view);
        assertTrue(texts(chat.getChatView().messageList).contains("您的认证已通过"));
        assertEquals(View.GONE, chat.getChatView().getInputLayout().getVisibility());
        assertEquals(0, MainActivity.onlineNotifyFlag);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
