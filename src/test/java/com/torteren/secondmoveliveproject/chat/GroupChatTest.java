/*
 * Opens GroupChatActivity for group "9" with the IM SDK logged in as user 42, and checks two
 * behaviours. The group info answer shows a bar leading to the circle. Custom gift messages from
 * another member either play in the SVGA layout or, when their JSON is broken, are ignored without
 * closing the screen. There is no @Before: each test starts the server itself, and tearDown stops
 * it and uninitializes the SDK.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

/** A circle's group chat: the bar to the circle from the group's info, and another member's gift plays its animation. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private ApiStubServer server;

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    @Test
    public void showsTheCircleBarAndPlaysAMembersGift() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // canPlayGift is a static flag on the application class, set here before the activity is
        // built.
        BaseAppLication.canPlayGift = true;
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"me\",\"sex\":1}}");
        // groupId 301 is the circle id the bar's tap is expected to pass on, and isJoinGroupId 1
        // goes with the bar becoming visible.
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_INFO, "{\"code\":0,\"data\":{\"id\":\"9\",\"groupId\":301,\"isJoinGroupId\":1}}");
        new File(BaseConstants.Save_gift_path).mkdirs();
        // Writes rose.svga under Save_gift_path, with the bytes "svga" deflate-compressed. The
        // file name matches the last part of the svgaUrl in the gift message below.
        try (DeflaterOutputStream out = new DeflaterOutputStream(new FileOutputStream(new File(BaseConstants.Save_gift_path, "rose.svga")))) {
            out.write("svga".getBytes(StandardCharsets.UTF_8));
        }
        // Logs in as "42", the same id as the saved profile, so the messages from "8" arrive from
        // another member.
        V2TIMManager.getInstance().login("42", "sig", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatType", 2).putExtra("chatId", "9").putExtra("chatName", "周末羽毛球");
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        View bar = group.findViewById(R.id.cl_sign);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        // The group info request body is expected to carry the chat id "9" as a quoted string.
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_INFO).body.contains("\"9\""));

        group.findViewById(R.id.tv_sign).performClick();
        Intent circle = shadowOf(group).getNextStartedActivity();
        assertEquals(CircleJoinActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("301", circle.getStringExtra("circle_id"));
        group.findViewById(R.id.iv_close).performClick();
        // The close tap hides the bar synchronously, so the check needs no looper idle.
        assertEquals(View.GONE, bar.getVisibility());

        String gift = "{\"businessID\":\"send_gift_qy\",\"giftsName\":\"玫瑰\",\"svgaUrl\":\"http://gift/rose.svga\"}";
        // A group custom message from user "8" to group "9" with priority 0. Its businessID marks
        // it as a gift.
        V2TIMManager.asUser("8").sendGroupCustomMessage(gift.getBytes(StandardCharsets.UTF_8), "9", 0, null);
        waitUntil(() -> group.getGiftTopViewNew().getParent() != null);
        // The gift view is attached to rl_svgaLayout in particular, not just to some parent.
        assertEquals(group.findViewById(R.id.rl_svgaLayout), group.getGiftTopViewNew().getParent());
    }

    @Test
    public void aBrokenGiftFromAMemberIsLeftAlone() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"me\",\"sex\":1}}");
        V2TIMManager.getInstance().login("42", "sig", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatType", 2).putExtra("chatId", "9").putExtra("chatName", "周末羽毛球");
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();

        // JSON cut off after a key, so parsing the message fails.
        String broken = "{\"businessID\":\"send_gift_qy\",\"giftsName\":";
        V2TIMManager.asUser("8").sendGroupCustomMessage(broken.getBytes(StandardCharsets.UTF_8), "9", 0, null);
        shadowOf(getMainLooper()).idle();
        assertNull(group.getGiftTopViewNew().getParent());
        // After the looper drains, the gift view is still detached and the activity is not
        // finishing. A parse failure neither shows a gift nor ends the screen.
        assertFalse(group.isFinishing());
    }

}
