/*
 * Checks how the audience video room handles gift notices arriving as group custom messages with
 * code 20, sent as "admin" into the anchor's group. setUp frees the static play flag, opens the
 * room detail with gift effects on, and writes two small deflate-compressed files under the gift
 * save path whose names match the effect URLs the notices carry. The first test sends two notices
 * back to back and expects two chat rows, one effect view and, three seconds later, a free flag
 * and an empty SVGA view; the second waits for the two banner texts in order.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.VideoRoomTest.watch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.DeflaterOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** Gift effects in the video room: one SVGA effect plays at a time, for its whole span; banners queue. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the banner test first: the task loop is one per JVM and would still hold the other test's banners
public class GiftEffectsTest {
    /**
     * Used both as the group the notices go to and as the receiving user inside each notice.
     */
    private static final String ANCHOR = "6001";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The flag is static and lives across tests in the JVM, so it is set free before each one.
        BaseAppLication.canPlayGift = true;
        // The extra fields are appended to the room detail; gifteffects 1 turns the effects on.
        server = LiveTestSupport.videoRoom("5000", ",\"onlinenum\":3,\"iscollect\":2,\"gifteffects\":1");
        new File(BaseConstants.Save_gift_path).mkdirs();
        for (String name : new String[]{"a.svga", "b.svga"}) {
            try (DeflaterOutputStream out = new DeflaterOutputStream(new FileOutputStream(new File(BaseConstants.Save_gift_path, name)))) {
                out.write("svga".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @After
    public void tearDown() {
        LiveTestSupport.stopVideoRoom(server);
    }

    private static void gift(String file) {
        gift(file, "1");
    }

    /**
     * num becomes giftNum, which shows as the banner's suffix, e.g. num "2" gives a text ending in
     * "x2".
     */
    private static void gift(String file, String num) {
        String notice = "{\"code\":20,\"data\":[{\"giftName\":\"玫瑰\",\"giftNum\":\"" + num + "\",\"giftTexiao\":\"http://gift/" + file
                + "\",\"songliUserNiCheng\":\"小雨\",\"shouliUserNiCheng\":\"主播\",\"shouliUser\":\"6001\"}]}";
        LiveTestSupport.say("admin", ANCHOR, notice);
    }


    @Test
    public void giftsBackToBackPlayOneEffectAtATime() throws Exception {
        // watch() from VideoRoomTest opens the room as audience.
        VideoLiveRoomAudienceActivity room = watch();

        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        gift("a.svga");
        gift("b.svga");
        SVGAImageView svga = room.getGiftTopViewNew().findViewById(R.id.svgaImageView);
        // The effect view must sit in the room's SVGA layout for its effect to show.
        assertEquals(room.findViewById(R.id.rl_svgaLayout), room.getGiftTopViewNew().getParent());
        // Each notice adds exactly one chat row, whether or not its effect plays.
        assertEquals(before + 2, chat.getAdapter().getItemCount());
        // One effect at a time: when the first's span ends the flag is free and nothing of the second is left to play.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(BaseAppLication.canPlayGift);
        assertNull(svga.getDrawable());
    }

    /** The banners go through the task queue: each holds its 6 s span (on the loop thread's clock), then the next shows. */
    @Test
    public void giftBannersShowOneAfterAnother() throws Exception {
        VideoLiveRoomAudienceActivity room = watch();
        TextView banner = room.getGiftPiaoPingViewNew().findViewById(R.id.tv_textContent);
        gift("a.svga", "1");
        gift("b.svga", "2");
        // Up to 250 rounds of 20 ms, about 5 s, that advance both the looper's clock and real
        // time, since the banners are timed on the loop thread's clock.
        for (int i = 0; i < 250 && !banner.getText().toString().endsWith("x1"); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("小雨赠送给主播玫瑰 x1", banner.getText().toString());
        // Up to 450 rounds, about 9 s, which covers the first banner's 6 s span before the second
        // shows.
        for (int i = 0; i < 450 && !banner.getText().toString().endsWith("x2"); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("小雨赠送给主播玫瑰 x2", banner.getText().toString());
    }
}
