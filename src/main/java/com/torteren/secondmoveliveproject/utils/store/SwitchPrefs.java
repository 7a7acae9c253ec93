/*
 * Copies two stored values into public static fields, each through its own load call. Until
 * loaded, the fields stay false and null.
 */
package com.torteren.secondmoveliveproject.utils.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/** The app-store switches kept on the device: whether the store version is on, and its address. */
public class SwitchPrefs {

    public static boolean storeFlag;
    public static String storeUrl;

    private static SharedPreferences prefs() {
        return BaseAppLication.getAppContext().getSharedPreferences("switch_prefs", Context.MODE_PRIVATE);
    }

    public static void loadStoreFlag() {
        storeFlag = prefs().getBoolean("store_flag", false);
    }

    public static void loadStoreUrl() {
        // Once loaded, an unset address becomes the empty string, not null.
        storeUrl = prefs().getString("store_url", "");
    }
}
