/*
 * Sets up process-wide services once at startup: EasyHttp, Fresco, and the files and audio paths.
 * Lifecycle callbacks track the activities. Each created activity is added to AppManager and
 * removed when it is destroyed. A weak reference follows whichever activity was last created or
 * resumed. Static getters give the instance, a main-thread Handler and the main thread id to code
 * that has no Context. Activities can be parked under a key and finished later. The public statics
 * are shared state that screens read and write without locking.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.RxRetrofitHttp.EasyHttp;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: keeps the app context, the main handler, the foreground activity, the open
 * activities (for {@link AppManager}) and a few values shared between screens.
 */
public class BaseAppLication extends Application {

    /** The gift/SVGA overlay is idle: a screen clears it while it plays an effect, the overlay sets it back. */
    public static boolean canPlayGift = true;
    /** User "attribute" types from the server (MineViewModel), offered when the profile is completed or edited. */
    public static ArrayList<String> definitionList = new ArrayList<>();
    /** World class names. */
    public static ArrayList<String> stringList = new ArrayList<>();
    /** Live BlankFragment2 pages. */
    public static List<Fragment> objectList = new ArrayList<>();
    /** 1 when automatic matching is switched off. */
    public static int matchingoff;

    /**
     * Set in onCreate. Before that every static getter returns null, or 0 for the thread id.
     */
    private static BaseAppLication instance;
    private static Handler mainHandler;
    private static int mainThreadId;
    /**
     * Weak, so tracking the top screen does not keep a destroyed activity in memory.
     */
    private static WeakReference<Activity> topActivity;
    /**
     * Holds strong references: an activity stays here until destoryActivity removes its key.
     * Putting a second activity under the same key replaces the first without finishing it.
     */
    private static final Map<String, Activity> destroyActivities = new HashMap<>();

    /** The user is in a live room. */
    public boolean isOnline;
    public String rootDir;
    public String audioDir;
    /** The greeting sent by "say hi". */
    public String sayHiMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // The tid of the thread running Application.onCreate, which is the main thread. Compare it
        // with Process.myTid() to test whether code is on that thread.
        mainThreadId = Process.myTid();
        EasyHttp.init(this);
        Fresco.initialize(this);
        rootDir = getFilesDir().getAbsolutePath();
        // The audio folder is only named here, not created.
        audioDir = rootDir + File.separator + "audio";
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.addActivity(activity);
                // Creation also counts as top, so the reference is set before the first onResume.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.removeActivity(activity);
                // Cleared only if the destroyed activity is still the top one. If another screen
                // was resumed since, that screen's reference is kept.
                if (getTopActivity() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static BaseAppLication getInstance() {
        return instance;
    }

    /**
     * The same object as getInstance, typed as a Context. It is null until onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    /** The activity last created or resumed, while it lives. */
    public static Activity getTopActivity() {
        // Null both when nothing has been tracked yet and when the referenced activity has been
        // garbage-collected.
        return topActivity == null ? null : topActivity.get();
    }

    /** Keeps a live-room activity under key so that {@link #destoryActivity(String)} can close it. */
    public static void addDestoryActivity(Activity activity, String key) {
        destroyActivities.put(key, activity);
    }

    public static void destoryActivity(String key) {
        // Uses remove, so each key closes at most once. An unknown key, or an activity that is
        // already finishing, does nothing.
        Activity activity = destroyActivities.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
