// Stand-in for the TRTC demo's audio-effect panel (a source module, not served by the registry):
// an empty panel view; showing and hiding work, there are no effects to pick.
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class AudioEffectPanel extends FrameLayout {
    private TXAudioEffectManager audioEffectManager;
    private OnAudioEffectPanelHideListener hideListener;

    public interface OnAudioEffectPanelHideListener {
        void onClosePanel();
    }

    public AudioEffectPanel(Context context) {
        super(context);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioEffectManager(TXAudioEffectManager manager) {
        audioEffectManager = manager;
    }

    public void initPanelDefaultBackground() {
    }

    public void setOnAudioEffectPanelHideListener(OnAudioEffectPanelHideListener listener) {
        hideListener = listener;
    }

    public void showAudioPanel() {
        setVisibility(VISIBLE);
    }

    public void hideAudioPanel() {
        setVisibility(GONE);
        if (hideListener != null) {
            hideListener.onClosePanel();
        }
    }

    /** Background music and voice effects: none is played by the stand-in. */
    public void stopPlay() {
    }

    public void reset() {
    }

    public void unInit() {
        audioEffectManager = null;
        hideListener = null;
    }
}
