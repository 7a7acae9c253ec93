/*
 * Shows the account and security menu and sends each tapped row to its next step. The password and
 * payment-password rows open their screens directly, and the withdrawal row opens AddCardActivity.
 * The youth-mode row first asks the server for the current status and chooses one of two screens
 * from the reply. The logout row asks for confirmation through ConfirmDialog and then posts the
 * write-off request. On code 0 it runs MineFourFragmentCSSJ1.logout and closes this screen. Views
 * and clicks are wired by ButterKnife when onCreate calls bind, and the generated binding sends
 * clicks to the @OnClick methods.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSafetyActivity extends BaseActivity {

    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.ll_AmendPass)
    LinearLayout llAmendPass;
    @BindView(R.id.ll_SetPayPass)
    LinearLayout llSetPayPass;
    @BindView(R.id.llYouthMode)
    LinearLayout llYouthMode;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Sets the title bar heading through the base class helper, with an empty second argument
        // and true as the third.
        initTitle("账户与安全", "", true);
    }

    @OnClick(R.id.ll_AmendPass)
    public void ll_AmendPass() {
        startActivity(new Intent(this, AmendPassWordActivity.class));
    }

    @OnClick(R.id.ll_SetPayPass)
    public void ll_SetPayPass() {
        startActivity(new Intent(this, SetPayPassWordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the views in the activity's current content, so it must run
        // after super.onCreate has the layout in place; required views that are absent make it
        // throw.
        ButterKnife.bind(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    /**
     * One handler serves three rows and switches on the tapped view's id, so each id listed in the
     * annotation needs a matching case below or its tap does nothing.
     */
    @OnClick({R.id.llLogout, R.id.llWithdrawalSettings, R.id.llYouthMode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llWithdrawalSettings://提现设置
                startActivity(new Intent(this, AddCardActivity.class));
                break;
            case R.id.llYouthMode://未成年模式
                // The screen to open is not known until the status reply arrives, so navigation
                // happens inside the callback; a failed request reaches the empty onError and the
                // tap has no visible effect.
                EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(String response) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                    if (jsonObject.optInt("code") == 0 && jsonObject.optJSONObject("data") != null) {
                                        // A "0" status opens the screen that turns the mode on,
                                        // and any other value opens the other youth-mode screen.
                                        // If "data" is missing, the tap does nothing.
                                        if ("0".equals(jsonObject.optJSONObject("data").optString("youngMode"))) {
                                            // Both screens receive the same extra: the key
                                            // "status" with the literal string "youngMode", not
                                            // the value read from the reply.
                                            startActivity(new Intent(AccountSafetyActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                                        } else {
                                            startActivity(new Intent(AccountSafetyActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                break;
            case R.id.llLogout://注销账号
                // Nothing is sent when the row is tapped; the write-off request runs only from the
                // dialog's logOut callback.
                ConfirmDialog.show(this, getResources().getString(R.string.write_off), new ConfirmDialog.LogoutListener() {
                    @Override
                    public void logOut() {
                        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(response);
                                            // Only code 0 counts as success: the shared logout
                                            // routine runs first with this activity as context,
                                            // then finish() closes the screen; any other code
                                            // shows the server's msg text as a toast.
                                            if (jsonObject.optInt("code") == 0) {
                                                MineFourFragmentCSSJ1.logout(AccountSafetyActivity.this);
                                                finish();
                                            } else {
                                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
                break;
        }
    }
}
