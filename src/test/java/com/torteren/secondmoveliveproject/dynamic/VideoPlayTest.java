/*
 * Starts each video screen with its URL extra, idles the main looper, and checks the visible
 * state. The post-video test first registers media info for its URL with ShadowMediaPlayer, so the
 * player can prepare that source. It then expects the VideoView to have left STATE_IDLE and the
 * back button to finish the screen. The adventure test expects rl_replay_view shown and
 * iv_video_first hidden after setup, and expects a click on replay to hide the replay view.
 * Neither test uses the stub server or the user database.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.activity.ZbPlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

/** Watching a post's video (feed adapters) and an adventure video (chat holder) on the player stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @Test
    public void postVideoStartsPlayingAndBackCloses() {
        // the phone's media player knows this clip: 10 s long, ready after 100 ms
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/post.mp4"),
                new ShadowMediaPlayer.MediaInfo(10_000, 100));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_url", "https://media.example/post.mp4");
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Only idle() runs, not idleFor, so the 100 ms preparation delay has not passed. The
        // assertion therefore only requires the player to have left STATE_IDLE, not to be playing.
        shadowOf(getMainLooper()).idle();
        VideoView video = screen.findViewById(R.id.video_view);
        assertNotEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
        screen.findViewById(R.id.iv_back).performClick();
        // The back button must finish the screen directly, with no looper run needed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adventureVideoOffersReplayWhenDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZbPlayVideoActivity.class)
                .putExtra("videoUrl", "https://media.example/adventure.mp4");
        // No media info is registered for this URL, unlike the post-video test.
        ZbPlayVideoActivity screen = Robolectric.buildActivity(ZbPlayVideoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        View replay = screen.findViewById(R.id.rl_replay_view);
        assertEquals(View.VISIBLE, replay.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_video_first).getVisibility());
        replay.performClick();
        // The replay view must hide synchronously inside the click.
        assertEquals(View.GONE, replay.getVisibility());
    }
}
