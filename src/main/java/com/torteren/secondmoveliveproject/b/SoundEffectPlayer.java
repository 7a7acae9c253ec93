/*
 * Lazily creates one shared player that holds a packaged ringtone and the system vibrator; start()
 * plays the tone and vibrates once.
 */
package com.torteren.secondmoveliveproject.b;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 提示音
 */
public final class SoundEffectPlayer {
    /***
     * 单例
     */
    private static SoundEffectPlayer instance;
    /**
     * 铃声对象
     */
    private Ringtone ringtone;
    /**
     * 震动器
     */
    private Vibrator vibrator;

    /**
     * 获取单例
     *
     * @return SoundEffectPlayer
     */
    public static SoundEffectPlayer getInstance() {
        // The constructor is public too, so instances besides this shared one can exist.
        if (instance == null) {
            instance = new SoundEffectPlayer();
        }
        return instance;
    }

    public SoundEffectPlayer() {
        Context context = BaseAppLication.getAppContext();
        // 铃声资源 id
        ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131689480"));
        vibrator = (Vibrator) BaseAppLication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 开始铃声和震动
     */
    public void start() {
        ringtone.play();
        // The pattern waits 100 ms and then vibrates for 400 ms; a repeat index of -1 plays it
        // once without looping.
        long[] pattern = {100, 400};
        vibrator.vibrate(pattern, -1);
    }
}
