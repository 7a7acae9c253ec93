/*
 * Reaches ZbSMZoneActivity the way a user does: openZone logs into the IM SDK, opens a chat with
 * partner 77, has the partner send a zone invitation, taps agree and builds the zone from the
 * intent the chat starts. The stub server answers the zone's post list and the partner profile,
 * whose clockInDay and clockIns drive the progress text and the reward claim. Other tests cover
 * the check-in dialog's local checks and the settings screen that leads to
 * ReleaseDynamicSMActivity, which posts for the partner. tearDown undoes the SDK state after each
 * test.
 */
package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.nextActivity;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.ChatFragment;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.zone.ReleaseDynamicSMActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneSettingActivity;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The companion zone that a chat opens with its partner: check-ins, the check-in reward, publishing a check-in, zone settings and the post they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest extends CircleTestBase {
    /**
     * Profile hook of the base class; id 42 is the userId the reward claim must carry.
     */
    @Override
    protected String user() {
        return "{\"id\":42,\"nick\":\"me\",\"sex\":1,\"vipMap\":{\"isVip\":\"1\"}}";
    }

    /**
     * Uninitialises the IM SDK that openZone logged into, so no session carries into the next
     * test.
     */
    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
    }

    /** The zone as the chat opens it when the user agrees to the partner's invitation, with the partner's profile. */
    private ZbSMZoneActivity openZone() throws Exception {
        // The post list holds one post; the profile gives three check-in days so far and a reward
        // at day 7.
        server.answer(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_LIST, "{\"code\":0,\"data\":["
                + "{\"id\":1,\"userid\":77,\"nick\":\"小满\",\"message\":\"今天跑了五公里\",\"createtime\":\"2026-12-13 08:00:00\"}]}");
        server.answer(BaseNetWorkAllApi.APP_lookTinfo, "{\"code\":0,\"data\":{\"id\":77,\"sex\":1,\"integral\":30,\"clockInDay\":3,"
                + "\"clockIns\":[{\"day\":7,\"content\":\"七日礼物\"}]}}");
        // Logs in as 1001 so the partner's message below has a recipient.
        V2TIMManager.getInstance().login("1001", "sig", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(host, "77", "Lily");
        // ChatActivity.startChat only starts an intent from the host; the chat screen is built
        // from that intent.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView messages = ((ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view))
                .getChatView().messageList;
        // asUser("77") sends as the partner; the custom_invite_zone message must appear as an
        // invitation row with an agree button.
        V2TIMManager.asUser("77").sendC2CCustomMessage(
                "{\"businessID\":\"custom_invite_zone\",\"name\":\"Lily\"}".getBytes(), "1001", null);
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out before getChildAt(0) is read.
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        assertEquals("Lily邀请你与她组搭子", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_release_info)).getText().toString());
        messages.getChildAt(0).findViewById(R.id.tv_agree).performClick();

        // Agreeing must start the zone and request the partner's profile with userid 77.
        Intent zone = nextActivity(chat);
        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_lookTinfo).params.get("userid"));
        ZbSMZoneActivity screen = Robolectric.buildActivity(ZbSMZoneActivity.class, zone).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_dynamic);
        // The zone counts as ready once its post list has at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void theZoneShowsCheckInsAndProgressAndClaimsTheReward() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_AWARD, "{\"code\":0,\"msg\":\"领取成功\"}");
        ZbSMZoneActivity screen = openZone();

        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_dynamic)).getAdapter().getItemCount());
        ApiStubServer.Request list = server.lastRequest(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_LIST);
        // The post list request names the partner as otherId and pages from 1.
        assertEquals("77", list.params.get("otherId"));
        assertEquals("1", list.params.get("pageno"));
        assertEquals("连续打卡天数：3天", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        // Progress is clockInDay against the next reward day: 3 of 7 days, and 7 - 3 = 4 days
        // still to go.
        assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().toString().contains("3/7天,还差4天"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        screen.findViewById(R.id.tv_like_count).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The claim names reward day 7 from clockIns and the user's own id 42 from user().
        ApiStubServer.Request award = server.lastRequest(BaseNetWorkAllApi.APP_GET_AWARD);
        assertEquals("7", award.params.get("day"));
        assertEquals("42", award.params.get("userId"));
    }

    @Test
    public void aCheckInNeedsTextAndAPhotoBeforeAnythingIsSent() throws Exception {
        ZbSMZoneActivity screen = openZone();
        // Counting all requests before the taps proves that neither refused check-in sends
        // anything.
        int before = server.requests().size();
        screen.findViewById(R.id.ll_loading).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog publish = ShadowDialog.getLatestDialog();
        assertTrue(publish.isShowing());

        publish.findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_content)).setText("晨跑打卡");
        // The counter shows the typed length against a 200 limit: four characters give 4/200.
        assertEquals("4/200", ((TextView) publish.findViewById(R.id.tv_total)).getText().toString());
        // Real time past the tap guard, so the second tv_ok tap is not dropped.
        Thread.sleep(600);
        publish.findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();
        // With text present the next missing piece is the photo, and the request count must be
        // unchanged.
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void theZoneSettingsLeadToPublishingForThePartner() throws Exception {
        // Reset before the taps below, as the other tests do before taps that must get through.
        Clicks.reset();
        // The settings screen only needs the partner's IM id as im_target_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZbSMZoneSettingActivity.class)
                .putExtra("im_target_id", "77");
        ZbSMZoneSettingActivity settings = Robolectric.buildActivity(ZbSMZoneSettingActivity.class, intent).setup().get();
        // Picks the video mode and releases; settings must finish and hand im_target_id on to
        // ReleaseDynamicSMActivity.
        settings.findViewById(R.id.ll_model_video).performClick();
        settings.findViewById(R.id.tv_release).performClick();

        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReleaseDynamicSMActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("im_target_id"));
        ReleaseDynamicSMActivity release = Robolectric.buildActivity(ReleaseDynamicSMActivity.class, next).setup().get();
        server.answer(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE, "{\"code\":0,\"msg\":\"发布成功\"}");
        storage();
        // Tapping the image slot and handing Gallery.pick a temporary jpg selects the photo the
        // post uploads.
        release.findViewById(R.id.iv_image).performClick();
        Gallery.pick(release, File.createTempFile("zone", ".jpg"));
        ((EditText) release.findViewById(R.id.edit_commit)).setText("晨跑打卡");
        release.findViewById(R.id.rl_right).performClick();

        // The release screen finishes once the post is accepted; the request carries otherId 77
        // and the typed message.
        waitUntil(release::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE);
        assertEquals("77", sent.params.get("otherId"));
        assertEquals("晨跑打卡", sent.params.get("message"));
        assertTrue(sent.params.get("image"), sent.params.get("image").startsWith("file://")); // the uploaded picture's address
    }
}
