/*
 * Screen for privacy settings. initView sets the title and requests the user's profile, while
 * initData loads the server-side hidden* settings and sets the stealth switch from the locally
 * stored user info. Each click sends one POST request. Switches 1, 2 and 5 send a setting type and
 * reload all settings on success, the area label opens a bottom dialog whose three choices are
 * handled by AreaUpdateCallBack, stealth goes through CloakingCallBack and the anonymous row
 * through AnonymousCallBack. The package-visible fields are shared state that those callback
 * classes read and write.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.AreaSelectDialog;
import com.torteren.secondmoveliveproject.dialog.AreaFirstClickListener;
import com.torteren.secondmoveliveproject.dialog.AreaSecondClickListener;
import com.torteren.secondmoveliveproject.dialog.AreaThirdClickListener;
import com.torteren.secondmoveliveproject.dialog.CancelClickListener;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateSettingActivity extends BaseActivity {

    /**
     * tv_title and the back button use ids from com.miduo.dmap.R, while the other views use the
     * app's own R.
     */
    @BindView(com.miduo.dmap.R.id.tv_title) TextView tv_title;
    @BindView(R.id.ivSwitch1)               ImageView ivSwitch1;
    @BindView(R.id.ivSwitch2)               ImageView ivSwitch2;
    @BindView(R.id.ivSwitch3)               ImageView ivSwitch3;
    @BindView(R.id.ivSwitch4)               ImageView ivSwitch4;
    @BindView(R.id.ivSwitch5)               ImageView ivSwitch5;
    @BindView(R.id.tvAreaSelect)            TextView tvAreaSelect;
    /**
     * The field name ends in l while the layout id is iv_FJswitch; only the anonymous callbacks
     * draw this switch.
     */
    @BindView(R.id.iv_FJswitch)             ImageView iv_FJswitchl;
    @BindView(R.id.iv_cloaking)             ImageView ivCloaking;


    /**
     * These four hold the last server values as strings, written by loadSettings and
     * AreaUpdateCallBack; for the three switches "1" draws open and "0" or empty draws closed.
     */
    String hiddenGuardMe;//              是否不让别人看守护她的
    String hiddenMyGuard;//              是否不让别人看她守护
    String hiddenArea;//               隐藏地区
    String hiddenRank;//               隐藏排行


    /**
     * Profile parsed from the APP_getMessage reply by PersonalBeanCallBack; it is null until that
     * reply succeeds, and AnonymousCallBack flips its anonymous flag after each successful toggle.
     */
    MinePersonalBean personalBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    public void initData() {
        // The settings request is asynchronous, so switches 1, 2 and 5 and the area label are set
        // later in its callback, while the stealth switch below is set at once from stored data.
        loadSettings();
        MinePersonalBean personalBean = UserInfoHelper.getUserInfo(this);
        // isStealth 1 draws closed and any other value draws open; CloakingCallBack keeps the same
        // mapping.
        if (personalBean.getData().isStealth == 1) {
            ivCloaking.setImageResource(R.drawable.mine_switch_close);
        } else {
            ivCloaking.setImageResource(R.drawable.mine_switch_open);
        }
    }

    /**
     * Fetches the user settings and redraws switches 1, 2 and 5 and the area label. updateSetting
     * also calls it after each success, so the screen shows the server's values instead of a
     * locally guessed toggle.
     */
    private void loadSettings() {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING_GET).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {

                        // The data object supplies all four values; a missing key gives an empty
                        // string, which the checks below treat as closed or as a blank label.
                        JSONObject data = jsonObject.optJSONObject("data");

                        hiddenGuardMe = data.optString("hiddenGuardMe");
                        hiddenMyGuard = data.optString("hiddenMyGuard");
                        hiddenArea = data.optString("hiddenArea");
                        hiddenRank = data.optString("hiddenRank");

                        //守护我的1是不可以见
                        if (TextUtils.isEmpty(hiddenGuardMe)) {
                            // Empty and "0" both draw closed and "1" draws open; any other value
                            // leaves the current image.
                            ivSwitch1.setImageResource(R.drawable.mine_switch_close);
                        } else if ("0".equals(hiddenGuardMe)) {
                            ivSwitch1.setImageResource(R.drawable.mine_switch_close);
                        } else if ("1".equals(hiddenGuardMe)) {
                            ivSwitch1.setImageResource(R.drawable.mine_switch_open);
                        }

                        //我守护的1是不可以见
                        if (TextUtils.isEmpty(hiddenMyGuard)) {
                            ivSwitch2.setImageResource(R.drawable.mine_switch_close);
                        } else if ("0".equals(hiddenMyGuard)) {
                            ivSwitch2.setImageResource(R.drawable.mine_switch_close);
                        } else if ("1".equals(hiddenMyGuard)) {
                            ivSwitch2.setImageResource(R.drawable.mine_switch_open);
                        }

                        //     隐藏地区
                        if (TextUtils.isEmpty(hiddenArea)) {
                            // Empty clears the label; "1" and "2" have their own labels, and every
                            // other value shows the third label.
                            tvAreaSelect.setText("");
                        } else if ("1".equals(hiddenArea)) {
                            tvAreaSelect.setText("精确");
                        } else if ("2".equals(hiddenArea)) {
                            tvAreaSelect.setText("模糊");
                        } else {
                            tvAreaSelect.setText("关闭");
                        }

                        //     隐藏排行
                        if (TextUtils.isEmpty(hiddenRank)) {
                            ivSwitch5.setImageResource(R.drawable.mine_switch_close);
                        } else if ("0".equals(hiddenRank)) {
                            ivSwitch5.setImageResource(R.drawable.mine_switch_close);
                        } else if ("1".equals(hiddenRank)) {
                            ivSwitch5.setImageResource(R.drawable.mine_switch_open);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored, leaving the switches at their layout defaults or last drawn
            // state.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void initView() {

        tv_title.setText("隐私设置");

        // Sends the token header with the access-token and timestamp options; the reply, through
        // PersonalBeanCallBack, fills personalBean and so enables the anonymous row.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
            .headers("token", userDataBean.token + "")
            .accessToken(true)
            .timeStamp(true)
            .execute(new PersonalBeanCallBack(this));
    }

    /**
     * Switches 1, 2 and 5 map to setting types "1", "2" and "5" for updateSetting, and the back
     * button closes the screen.
     */
    @OnClick({R.id.ivSwitch1, R.id.ivSwitch2, R.id.ivSwitch5, com.miduo.dmap.R.id.rl_back, R.id.tvAreaSelect, R.id.iv_cloaking, R.id.ivSwitch3})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
            case R.id.ivSwitch1:
                updateSetting("1");
                break;
            case R.id.ivSwitch2:
                updateSetting("2");
                break;
            case R.id.ivSwitch5:
                updateSetting("5");
                break;

            case R.id.iv_cloaking: {
                // Reads the stored user info rather than personalBean, so it agrees with what
                // CloakingCallBack saves.
                MinePersonalBean personalBean = UserInfoHelper.getUserInfo(this);
                // Example: a stored isStealth of 1 sends 2; any other value, 0 included, sends 1.
                int status = personalBean.getData().isStealth == 1 ? 2 : 1;
                EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_STEALTH)
                        .params("isStealth", String.valueOf(status))
                        .execute(new CloakingCallBack(this, status));
                break;
            }
            case R.id.tvAreaSelect: {

                // Each choice posts value "1", "2" or "3" and passes the same string to
                // AreaUpdateCallBack, which uses it to pick the label.
                AreaSelectDialog.AreaSelectListener listener = new AreaSelectDialog.AreaSelectListener() {
                    @Override
                    public void onFirstChoice() {
                        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE).params("value", "1").execute(new AreaUpdateCallBack(PrivateSettingActivity.this, "1"));
                    }

                    @Override
                    public void onSecondChoice() {
                        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE).params("value", "2").execute(new AreaUpdateCallBack(PrivateSettingActivity.this, "2"));
                    }

                    @Override
                    public void onThirdChoice() {
                        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE).params("value", "3").execute(new AreaUpdateCallBack(PrivateSettingActivity.this, "3"));
                    }
                };

                // The inflated view is also stored in the static AreaSelectDialog.inflate field,
                // and that field is replaced each time the dialog opens.
                View selectView = LayoutInflater.from(this).inflate(R.layout.select_area_type_dialog_layout, null, false);
                AreaSelectDialog.inflate = selectView;
                TextView type1 = selectView.findViewById(R.id.tvType1);
                TextView type2 = selectView.findViewById(R.id.tvType2);
                TextView type3 = selectView.findViewById(R.id.tvType3);
                TextView cancel = selectView.findViewById(R.id.tvCancel);
                // The three option views forward clicks to the listener above through their
                // wrapper classes; the cancel view gets a listener that takes no argument.
                type1.setOnClickListener(new AreaFirstClickListener(listener));
                type2.setOnClickListener(new AreaSecondClickListener(listener));
                type3.setOnClickListener(new AreaThirdClickListener(listener));
                cancel.setOnClickListener(new CancelClickListener());

                // The dialog is likewise stored in the static AreaSelectDialog.releaseDialog
                // before it is shown.
                Dialog dialog = new Dialog(this, R.style.ReleaseDialog);
                AreaSelectDialog.releaseDialog = dialog;
                dialog.setContentView(selectView);
                Window dialogWindow = dialog.getWindow();
                // Full width, content height and bottom gravity place the dialog along the bottom
                // edge of the screen; the changed params take effect through setAttributes.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialogWindow.setAttributes(lp);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts one setting type and leaves the new value to the server, so on code 0 it re-reads
     * everything through loadSettings instead of flipping a switch locally. A non-zero code shows
     * the server's msg, and a network error is silent.
     */
    private void updateSetting(String type) {

        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING)
            .params("type", type)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("code") == 0) {
                            loadSettings();
                            ToastUtil.toastShortMessage("成功");
                        } else {
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
    }

    @OnClick(R.id.ll_blackList)
    public void ll_blackList() {
        // Opens the blacklist screen with no extras.
        startActivity(new Intent(this, BlacklistActivity.class));
    }


    //ll_fujingongneng
    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        // A click before the profile reply has set personalBean does nothing and shows no loader.
        if (personalBean != null) {
            showLoading();
            String state = "";
            // Sends the opposite of the cached flag: anonymous 1 sends state "0", and any other
            // value sends "1".
            if (personalBean.getData().anonymous == 1) {
                state = "0";
            } else {
                state = "1";
            }
            // The loader shown above is hidden by AnonymousCallBack on both success and error.
            EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS).params("state", state).params("userId", userDataBean.userId + "").accessToken(true).timeStamp(true).execute(new AnonymousCallBack(this));
        }
    }
}
