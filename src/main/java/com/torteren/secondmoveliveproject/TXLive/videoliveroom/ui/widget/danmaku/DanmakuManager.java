/*
 * Collects danmaku lines in the shown list and switches the visibility of the view given to
 * setDanmakuView. Until a view is set, adding lines only records them. pause hides the view and
 * resume shows it again. destroy drops both the list and the view.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget.danmaku;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.a.f;

/**
 * The room's danmaku (bullet comments): each line is the sender's avatar, nick and text, shown on
 * the danmaku view.
 */
public class DanmakuManager {

    public static final class Danmu {
        public final String avatar;
        public final String nick;
        public final String content;

        Danmu(String avatar, String nick, String content) {
            this.avatar = avatar;
            this.nick = nick;
            this.content = content;
        }
    }

    private final Context context;
    /**
     * Set by setDanmakuView; while it is null, addDanmu, resume and pause change no view.
     */
    private f danmakuView;
    /**
     * Every added line in order; only destroy empties it.
     */
    private final List<Danmu> shown = new ArrayList<>();

    public DanmakuManager(Context context) {
        this.context = context;
    }

    public void setDanmakuView(f view) {
        danmakuView = view;
    }

    public void addDanmu(String avatar, String nick, String content) {
        shown.add(new Danmu(avatar, nick, content));
        if (danmakuView != null) {
            // Each new line makes the view visible again, even after pause.
            danmakuView.setVisibility(View.VISIBLE);
        }
    }

    public void resume() {
        if (danmakuView != null) {
            danmakuView.setVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        if (danmakuView != null) {
            danmakuView.setVisibility(View.GONE);
        }
    }

    /**
     * After destroy, later addDanmu calls still collect lines but show nothing until a view is set
     * again.
     */
    public void destroy() {
        shown.clear();
        danmakuView = null;
    }
}
