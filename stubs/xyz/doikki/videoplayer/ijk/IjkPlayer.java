// Stand-in for DKPlayer's ijk module (player-ijk, not served by the registry; the ijkplayer
// native decoder cannot be had): plays through the platform MediaPlayer, as the served
// dkplayer-java AndroidMediaPlayer does.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class IjkPlayer extends AndroidMediaPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}
