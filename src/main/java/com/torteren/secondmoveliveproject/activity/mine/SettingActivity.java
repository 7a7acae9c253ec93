/*
 * Runs the settings screen. initView fills in the version label, the cache size and three switch
 * images, and the click methods either open other screens or flip a switch. Two switch values live
 * on userDataBean, where "0" means off and any other value means on; the push switch lives in
 * shared preferences under custom_push. The nearby switch changes only after the server accepts
 * it, while the message alert and push switches change at once on the device. The cache size comes
 * from walking the cache directory, and clearing it deletes everything below that directory.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.GetCodeBindingActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The settings hub (its views and clicks are those of SettingActivity_ViewBinding): account,
 * account safety, privacy, blacklist, charge and withdrawal settings, the nearby switch (saved on the
 * server), the message alert and push switches (kept on the device), the cache size and clearing it,
 * help and feedback, about, version check and log-out.
 */
public class SettingActivity extends BaseActivity {

    /**
     * These views are not annotated here; they must be set before initView reads them.
     */
    ImageView iv_switch_view;
    ImageView iv_FJswitchl;
    TextView tv_huancun;
    LinearLayout ll_black;
    LinearLayout llChargeSettings;
    TextView tv_version;
    LinearLayout llService;
    LinearLayout llPush;
    ImageView ivPush;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        initTitle("设置", "", true);
    }

    @Override
    public void initView() {
        tv_version.setText("V" + versionName());
        tv_huancun.setText(formatSize(sizeOf(getCacheDir())));
        // Any value other than "0", including null, shows the switch as open.
        showSwitch(iv_FJswitchl, !"0".equals(userDataBean.nearfunction));
        showSwitch(iv_switch_view, !"0".equals(userDataBean.messagealert));
        showSwitch(ivPush, SharedPreferencesUtils.getBoolean(this, "custom_push", false));
    }

    private static void showSwitch(ImageView view, boolean open) {
        view.setImageResource(open ? R.drawable.mine_switch_open : R.drawable.mine_switch_close);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Handles the rows that share this method by view id; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_black:
                startActivity(new Intent(this, BlacklistActivity.class));//黑名单
                break;
            case R.id.llChargeSettings:
                startActivity(new Intent(this, ChargeSettingsActivity.class));//收费设置
                break;
            case R.id.llPrivateSetting:
                startActivity(new Intent(this, PrivateSettingActivity.class));//隐私设置
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(this, AgreementSetActivity.class));//关于我们
                break;
            case R.id.llWithdrawalSettings:
                startActivity(new Intent(this, AddCardActivity.class));//提现设置
                break;
            case R.id.ll_appVersionUpdata:
                checkVersion();//检测更新
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current version as banben and shows only the reply's msg. Unlike the other
     * requests here it adds no access token or time stamp, and a failed request shows nothing.
     */
    private void checkVersion() {
        EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("banben", versionName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            ToastUtils.showToast(new JSONObject(s).optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** The push switch is kept on the device, as MJFunctionSetActivity keeps it. */
    public void llPush() {
        // Reads the stored value (false when never saved), writes its opposite and then redraws,
        // so the image always follows what was saved.
        boolean open = !SharedPreferencesUtils.getBoolean(this, "custom_push", false);
        SharedPreferencesUtils.saveBoolean(this, "custom_push", open);
        showSwitch(ivPush, open);
    }

    public void ll_clean() {
        // The cache directory itself stays. Its size is read again afterwards, so anything that
        // could not be deleted is still counted.
        deleteUnder(getCacheDir());
        tv_huancun.setText(formatSize(sizeOf(getCacheDir())));
        ToastUtils.showToast("清除成功");
    }

    /** The message alert switch, kept in the user's row on the device. */
    public void ll_switch() {
        // Flips "0" to "1" and any other value to "0", then writes the whole user row back with
        // insertOrReplace before redrawing.
        userDataBean.messagealert = "0".equals(userDataBean.messagealert) ? "1" : "0";
        UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao.insertOrReplace(userDataBean);
        showSwitch(iv_switch_view, !"0".equals(userDataBean.messagealert));
    }

    /** Shows or hides the user among people nearby (APP_appshezhi_fujin). */
    public void ll_fujingongneng() {
        // The new value is derived from the old one but stored only when the reply's code is 0, so
        // a failure leaves both the switch and the local row as they were. For example,
        // nearfunction "0" sends "1", and on success the row is saved and the image turns open.
        // The msg is shown either way.
        final String nearfunction = "0".equals(userDataBean.nearfunction) ? "1" : "0";
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_fujin)
                .params("nearfunction", nearfunction)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optInt("code") == 0) {
                                userDataBean.nearfunction = nearfunction;
                                UserDataDbHelper.getInstance(SettingActivity.this, "USER_DATA_BEAN").userDataBeanDao.insertOrReplace(userDataBean);
                                showSwitch(iv_FJswitchl, !"0".equals(nearfunction));
                            }
                            ToastUtils.showToast(json.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void ll_accountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    /** The account's number, bound again with an SMS code. */
    public void ll_account() {
        // The current loginname is passed along as the phone extra.
        startActivity(new Intent(this, GetCodeBindingActivity.class).putExtra("phone", userDataBean.loginname));
    }

    public void ll_help_feedback() {
        startActivity(new Intent(this, HelpFeedBackActivity.class));
    }

    public void tv_exitLogin() {
        // Logs out through MineFourFragmentCSSJ1.logout, then closes this screen.
        MineFourFragmentCSSJ1.logout(this);
        finish();
    }

    /**
     * Returns the size in bytes of a file, or of everything under a directory, by recursion. A
     * missing file counts as 0, and a directory whose listFiles is null adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Each child directory is emptied before its own delete, because a directory is removed only
     * when empty; failed deletes are ignored.
     */
    private static void deleteUnder(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteUnder(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Below 1024 bytes the size is shown in whole bytes, then in KB below 1024 KB, then in MB,
     * each with one decimal: 1023 gives "1023B", 1536 gives "1.5KB" and 3145728 gives "3.0MB".
     * String.format uses the default locale, so the decimal mark can differ.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format("%.1fKB", bytes / 1024.0);
        }
        return String.format("%.1fMB", bytes / (1024.0 * 1024));
    }
}
