/*
 * Builds a notification ringtone from a resource of the app package, picked by numeric id, and
 * fetches the system vibrator, then only holds both in public fields.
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
public final class NotifyAlarm {
    /***
     * 单例
     */
    public static NotifyAlarm instance;

    /**
     * 铃声对象
     */
    public Ringtone ringtone;
    /**
     * 震动器
     */
    public Vibrator vibrator;

    /**
     * Needs BaseAppLication's application context to be available whenever an instance is
     * constructed.
     */
    public NotifyAlarm() {
        Context context = BaseAppLication.getAppContext();
        // 铃声资源 id
        ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131689475"));
        vibrator = (Vibrator) BaseAppLication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
