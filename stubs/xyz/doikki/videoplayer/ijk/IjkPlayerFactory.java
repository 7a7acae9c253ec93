// Stand-in for DKPlayer's ijk module (player-ijk, not served by the registry): makes IjkPlayer
// instances (platform MediaPlayer underneath).
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {
    @Override
    public IjkPlayer createPlayer(Context context) {
        return new IjkPlayer(context);
    }
}
