/*
 * Builds the help and feedback menu. initView prints the installed version, and each click method
 * either opens another screen or asks the server for a one-line answer through showAnswer. Contact
 * us posts without parameters, while the version check sends the current versionName as banben.
 * Both requests share the same loading dialog and the same reply handling.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Help and feedback menu (the views and clicks of FeedBackHelpActivity_ViewBinding): feedback,
 * contact us (APP_lianxiwomen), the help list, the agreements, about, and the version check
 * (APP_appversion).
 */
public class FeedBackHelpActivity extends BaseActivity {

    /**
     * Set through the view binding before initView reads it.
     */
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_help;
    }

    @Override
    public void initData() {
        initTitle("帮助与反馈", "", true);
    }

    @Override
    public void initView() {
        tv_version.setText("V" + versionName());
    }

    /**
     * Reads versionName of this package from the package manager. A NameNotFoundException gives an
     * empty string, so the label then shows just "V" and the version check sends an empty banben.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void ll_feedBack() {
        startActivity(new Intent(this, IdeaFeedBackActivity.class));
    }

    public void ll_lianxiwomen() {
        showAnswer(BaseNetWorkAllApi.APP_lianxiwomen, null);
    }

    public void ll_helpList() {
        startActivity(new Intent(this, HelpListActivity.class).putExtra("type", "1"));
    }

    public void ll_xieyi() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    public void ll_appVersionUpdata() {
        showAnswer(BaseNetWorkAllApi.APP_appversion, versionName());
    }

    public void onClick() {
        startActivity(new Intent(this, AgreementSetActivity.class));
    }

    /** Posts the path (with the app's version when given) and shows the answer's data, else its msg. */
    private void showAnswer(String path, String version) {
        // hideLoading runs in both callbacks, so the dialog closes however the request ends.
        showLoading();
        PostRequest request = EasyHttp.post(path);
        if (version != null) {
            request.params("banben", version);
        }
        request.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            String data = json.optString("data");
                            // data is shown only when code is 0 and data is neither empty nor the
                            // text "null", which optString returns for a JSON null; otherwise msg
                            // is shown. A reply with code 0, a null data and msg "ok" therefore
                            // shows "ok".
                            ToastUtils.showToast(json.optInt("code") == 0 && !data.isEmpty() && !"null".equals(data)
                                    ? data : json.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error closes the dialog without showing a message.
                        hideLoading();
                    }
                });
    }
}
