/*
 * Groups static helpers under a class that cannot be instantiated. ContactRecorder adds a user id
 * to a string set kept in private preferences.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Holder of app-wide helpers. */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    /** Remembers the users this user has written to (counted chat messages, see SendMessageCallback). */
    public static final class ContactRecorder {
        private ContactRecorder() {
        }

        public static void record(Context context, String userId) {
            SharedPreferences prefs = context.getSharedPreferences("contact_record", Context.MODE_PRIVATE);
            // The stored set is copied before adding, because the set that getStringSet returns
            // must not be changed in place.
            Set<String> ids = new HashSet<>(prefs.getStringSet("ids", new HashSet<>()));
            // A duplicate id leaves the saved set unchanged.
            ids.add(userId);
            prefs.edit().putStringSet("ids", ids).apply();
        }
    }
}
