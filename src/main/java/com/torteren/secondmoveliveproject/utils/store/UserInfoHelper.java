/*
 * One JSON string under one key is the whole store, and every read parses it fresh with Gson, so
 * changes to a returned bean are lost unless saved back. Log-in builds a new profile from nine
 * user fields and overwrites whatever was kept, and each later profile answer replaces it whole.
 * The share address is built from an API constant and the stored invitation code.
 */
package com.torteren.secondmoveliveproject.utils.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * The logged-in user's profile, kept as the server's JSON in the preferences: set from the log-in
 * answer, replaced by each fresh profile answer, read by the screens as a {@link MinePersonalBean}.
 */
public class UserInfoHelper {

    private static final String PREFS = "user_info";
    private static final String KEY = "mine";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored profile; its data is empty when none is kept. */
    public static MinePersonalBean getUserInfo(Context context) {
        String json = prefs(context).getString(KEY, null);
        MinePersonalBean bean = json == null ? null : new Gson().fromJson(json, MinePersonalBean.class);
        // A missing key and a JSON literal null both end here, giving an empty bean instead of
        // null.
        if (bean == null) {
            bean = new MinePersonalBean();
        }
        // Guarantees that getData() is non-null, which isVip and getShareUrl rely on when they
        // chain calls.
        if (bean.getData() == null) {
            bean.setData(new MinePersonalBean.DataBean());
        }
        return bean;
    }

    /** Keeps a profile answer of the server as it came. */
    public static void saveUserInfo(Context context, String json) {
        // apply writes in the background, but a read right after already sees the new value in
        // memory.
        prefs(context).edit().putString(KEY, json).apply();
    }

    public static void saveUserInfo(Context context, MinePersonalBean bean) {
        saveUserInfo(context, new Gson().toJson(bean));
    }

    /** Starts the profile of a user who has just logged in from the log-in answer. */
    public static void saveLoginUser(LoginUserBean loginUser) {
        // A log-in answer without data or user throws here, before anything is saved.
        LoginUserBean.UserBean user = loginUser.getData().getUser();
        MinePersonalBean bean = new MinePersonalBean();
        MinePersonalBean.DataBean data = new MinePersonalBean.DataBean();
        data.setId(user.getId());
        data.setSex(user.getSex());
        data.setNick(user.getNick());
        data.setPic(user.getPic());
        data.setCode(user.getCode());
        data.setUsercode(user.getUsercode());
        data.setInvitationcode(user.getInvitationcode());
        data.setTengxuncode(user.getTengxuncode());
        data.setIswanshan(user.getIswanshan());
        bean.setData(data);
        // Fields outside these nine, such as vipMap, stay empty until a full profile answer is
        // saved.
        saveUserInfo(BaseAppLication.getAppContext(), bean);
    }

    /** The download page with the user's invitation code, for sharing. */
    public static String getShareUrl() {
        // A missing invitation code is joined as the text "null".
        return BaseNetWorkAllApi.APP_YaoQingRegister + getUserInfo(BaseAppLication.getAppContext()).getData().getInvitationcode();
    }

    /** The H5 page of a circle; callers add groupId and inviteCode. */
    public static String getMinGroupUrl() {
        return BaseNetWorkAllApi.BASE_H5_URL;
    }
}
