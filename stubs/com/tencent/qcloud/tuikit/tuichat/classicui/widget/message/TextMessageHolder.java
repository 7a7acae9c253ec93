// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the chat row of the
// built-in messages (text, image, video, voice, unknown custom), showing their display text; a voice row shows its
// length and plays on tap.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;

import java.io.IOException;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        text = new TextView(itemView.getContext());
        int pad = Math.round(10 * itemView.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(15);
        text.setTextColor(0xFF222222);
        msgContentFrame.addView(text);
    }

    @Override
    public int getVariableLayout() {
        // Returns 0, so this stub has no layout resource and builds its text view in code;
        // TUIKit's own text holder returns a layout resource for its content.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        text.setText(msg.onGetDisplayString());
        text.setOnClickListener(null);
        if (msg instanceof SoundMessageBean) {
            SoundMessageBean sound = (SoundMessageBean) msg;
            text.append(" " + sound.getDuration() + "''");
            text.setOnClickListener(v -> play(sound.getDataPath()));
        }
    }

    private static void play(String path) {
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(MediaPlayer::release);
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
        }
    }
}
