// Stand-in for the Aliyun player SDK's player (not served by the registry): a renderer and decoder
// are not rebuilt. It keeps the player state and answers the listeners in the real order (prepared,
// then completed once started; an error when there is no source), on the main thread; it decodes
// and draws nothing.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private boolean loop;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    AliPlayer() {
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        prepared = false;
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
        main.post(() -> {
            if (released) {
                return;
            }
            if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
                if (errorListener != null) {
                    errorListener.onError(new ErrorInfo("no data source"));
                }
                return;
            }
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    /** Before prepare has finished, start only marks the player to play once it has. */
    public void start() {
        if (!prepared) {
            autoPlay = true;
            return;
        }
        if (playing) {
            return;
        }
        playing = true;
        main.post(() -> {
            // Nothing is decoded, so playback reaches its end at once; looping plays on.
            if (!playing || released || loop) {
                return;
            }
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
    }

    public void pause() {
        playing = false;
    }

    /**
     * The position is ignored in this stub, unlike the SDK's player, which moves playback to it.
     */
    public void seekTo(long position) {
    }

    public void release() {
        released = true;
        playing = false;
        preparedListener = null;
        completionListener = null;
        errorListener = null;
    }

    /**
     * The holder is ignored in this stub, whereas the SDK's player draws its video frames onto the
     * holder's surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The surface is ignored here too, whereas the SDK's player renders into it.
     */
    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    public void surfaceChanged() {
    }
}
