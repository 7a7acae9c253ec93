package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gift effects in the video room: one SVGA effect plays at a time, for its whole span. */
@RunWith(RobolectricTestRunner.class)
public class GiftEffectsTest {
    private static final String ANCHOR = "6001";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.enableClicks();
        BaseAppLication.canPlayGift = true;
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "logincode", "5000");
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1);
        V2TIMManager.getInstance().login("5000", "sig", null);
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, "{\"code\":0,\"data\":{\"roomname\":\"夜听\",\"roomcode\":\"" + ANCHOR
                + "\",\"onlinenum\":3,\"iscollect\":2,\"gifteffects\":1,\"defaultzuoqi\":\"\"}}");
        new File(BaseConstants.Save_gift_path).mkdirs();
        for (String name : new String[]{"a.svga", "b.svga"}) {
            try (DeflaterOutputStream out = new DeflaterOutputStream(new FileOutputStream(new File(BaseConstants.Save_gift_path, name)))) {
                out.write("svga".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }

    private static void gift(String file) {
        String notice = "{\"code\":20,\"data\":[{\"giftName\":\"玫瑰\",\"giftNum\":\"1\",\"giftTexiao\":\"http://gift/" + file
                + "\",\"songliUserNiCheng\":\"小雨\",\"shouliUserNiCheng\":\"主播\",\"shouliUser\":\"6001\"}]}";
        V2TIMManager.asUser("admin").sendGroupCustomMessage(notice.getBytes(StandardCharsets.UTF_8), ANCHOR, 0, null);
        shadowOf(getMainLooper()).idle();
    }


    @Test
    public void giftsBackToBackPlayOneEffectAtATime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveRoomAudienceActivity.class)
                .putExtra("userRoomId", "88").putExtra("tengxunCode", ANCHOR);
        VideoLiveRoomAudienceActivity room = Robolectric.buildActivity(VideoLiveRoomAudienceActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && !"夜听".equals(((TextView) room.findViewById(R.id.tv_room_Name)).getText().toString()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        RecyclerView chat = room.findViewById(R.id.recy_IM_View);
        int before = chat.getAdapter().getItemCount();
        gift("a.svga");
        gift("b.svga");
        SVGAImageView svga = room.getGiftTopViewNew().findViewById(R.id.svgaImageView);
        assertEquals(room.findViewById(R.id.rl_svgaLayout), room.getGiftTopViewNew().getParent());
        assertEquals(before + 2, chat.getAdapter().getItemCount());
        // One effect at a time: when the first's span ends the flag is free and nothing of the second is left to play.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(BaseAppLication.canPlayGift);
        assertNull(svga.getDrawable());
    }
}
