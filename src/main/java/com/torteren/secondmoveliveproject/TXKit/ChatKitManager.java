/*
 * Each setter writes one key of the private "chat_kit" preferences with apply(), so the write is
 * asynchronous, the call does not wait for the disk, and a later call overwrites the value.
 */
package com.torteren.secondmoveliveproject.TXKit;

import android.content.Context;
import android.content.SharedPreferences;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/** The chat kit's session of the logged-in user: their avatar, the chat log-in token and auto log-in, kept on the device. */
public class ChatKitManager {

    private static final ChatKitManager instance = new ChatKitManager();

    public static ChatKitManager getInstance() {
        return instance;
    }

    /**
     * Looked up on every call, so the application context must exist before the first setter runs.
     */
    private SharedPreferences prefs() {
        return BaseAppLication.getAppContext().getSharedPreferences("chat_kit", Context.MODE_PRIVATE);
    }

    public void setAvatar(String avatar) {
        prefs().edit().putString("avatar", avatar).apply();
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs().edit().putBoolean("auto_login", autoLogin).apply();
    }
}
