/*
 * Runs once at launch. onCreate checks a saved consent flag and either goes straight to
 * loadApiAddress or shows the policy dialog first. loadApiAddress posts one request, and both its
 * success and error paths call start, which picks the next activity from the local user database
 * and finishes this one. The flag is kept in the private "start" preferences, so the dialog
 * appears only until the user accepts once. Declining finishes the activity without sending any
 * request.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.dialog.UserPolicyAndPrivacyDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: asks for consent to the user agreement and privacy policy on the first run, asks
 * the server for the API address, then opens the main screen for a kept user or the log-in screen.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String PREFS = "start";
    private static final String KEY_AGREED = "agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The default of false means a fresh install, or cleared app data, shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            loadApiAddress();
            return;
        }
        UserPolicyAndPrivacyDialog dialog = new UserPolicyAndPrivacyDialog();
        dialog.agreementListener = agree -> {
            if (agree) {
                // apply writes in the background, and loadApiAddress runs at once without waiting
                // for the write.
                prefs.edit().putBoolean(KEY_AGREED, true).apply();
                loadApiAddress();
            } else {
                finish();
            }
        };
        dialog.show(getSupportFragmentManager(), "policy");
    }

    /** The answer's data is the address of the API; without an answer the built-in one stays. */
    private void loadApiAddress() {
        EasyHttp.post(BaseNetWorkAllApi.first_url)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            String url = json.optString("data");
                            // The address is replaced only when code is 0 and data is non-empty.
                            // For example, {"code":1,"data":"x"} or {"code":0} leaves baseUrlIP
                            // unchanged. A missing code throws a JSONException, which is caught
                            // below.
                            if (json.getInt("code") == 0 && !TextUtils.isEmpty(url)) {
                                BaseNetWorkAllApi.baseUrlIP = url;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // start runs whether or not parsing succeeded, so any reply, even a
                        // malformed one, moves the app on.
                        start();
                    }

                    @Override
                    public void onError(ApiException e) {
                        start();
                    }
                });
    }

    private void start() {
        // A user counts as logged in when at least one row has States equal to 1. With no such
        // row, or an empty table, the log-in screen opens.
        boolean loggedIn = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1)).count() > 0;
        startActivity(new Intent(this, loggedIn ? MainActivity.class : QuickLoginActivity.class));
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        finish();
    }
}
