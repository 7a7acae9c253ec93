/*
 * Checks the red-packet path of the chat's more panel. The tile starts CreateRedPackActivity for a
 * result with the target id, and the test feeds back a result as that page would. The chat then
 * sends a custom message and binds it to IMRedPackMessageHolder. No API server is started, so only
 * the IM login and the local result drive the send.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.holder.IMRedPackMessageHolder;
import com.by.im.ui.ChatFragment;
import com.by.im.ui.CreateRedPackActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The red packet tile of the chat's more panel opens the create page; the packet it creates is sent to the other user
 * and shows in its holder. */
@RunWith(RobolectricTestRunner.class)
public class ChatRedPackTest {
    /**
     * Only IM is torn down, since this class starts no server.
     */
    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void sendsACreatedRedPacket() throws Exception {
        // Login happens inside the test because this class has no @Before.
        V2TIMManager.getInstance().login("1001", "sig", null);
        ChatFragment chat = ChatPictureTest.openChat();
        ChatActivity screen = (ChatActivity) chat.requireActivity();

        chat.getChatView().getInputLayout().mMoreInputButton.performClick();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) chat.getChatView().findViewById(R.id.rv_items)).getChildAt(2).performClick();
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CreateRedPackActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("2002", create.getStringExtra("im_target_Id"));

        // receiveResult delivers this to the screen's onActivityResult. redId 77 must then appear
        // as rid in the sent custom data.
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK,
                new Intent().putExtra("redId", "77").putExtra("selectType", 4).putExtra("content", "恭喜发财"));
        waitUntil(() -> chat.getChatView().messageList.getAdapter().getItemCount() == 1);
        // ChatActivity.presenter is static, so its message list is read directly to reach the IM
        // message behind the first row.
        V2TIMMessage sent = ChatActivity.presenter.getMessages().get(0).getV2TIMMessage();
        assertTrue(new String(sent.getCustomElem().getData()).contains("\"rid\":\"77\""));
        RecyclerView messages = chat.getChatView().messageList;
        // The list is measured and laid out at 1080x1600 by hand so it creates its view holders
        // and the holder type can be checked.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 1600);
        assertTrue(messages.findViewHolderForAdapterPosition(0) instanceof IMRedPackMessageHolder);
    }

}
