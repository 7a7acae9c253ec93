/*
 * Keeps a static list of live activities, which BaseAppLication fills and empties, and can finish
 * all of them in one call.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities, oldest first; BaseAppLication adds and removes them. */
public class AppManager {

    private static final List<Activity> activities = new ArrayList<>();

    static void addActivity(Activity activity) {
        activities.add(activity);
    }

    static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity (log-out). */
    public static void finishAllActivity() {
        // Iterates over a copy so that the list can change, for example through removeActivity,
        // without breaking the loop. Activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
