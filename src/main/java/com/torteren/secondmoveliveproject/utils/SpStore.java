/*
 * Wraps a private SharedPreferences file named "quality_level_value" in which every value is
 * stored as a string and written at once with commit.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp 用于存储清晰度设置
 */
public final class SpStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SpStore(Context context){
        prefs = context.getSharedPreferences("quality_level_value", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void put(String key, Object value){
        if (value instanceof String){
            editor.putString(key, (String) value);
        }else {
            // Non-strings are saved through toString, so put(k, 2) reads back as "2". A null value
            // throws NullPointerException here.
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public Object getValue(String key, Object defValue){
        // defValue must be a String or null, otherwise the cast throws ClassCastException.
        return prefs.getString(key, (String)defValue);
    }
}
