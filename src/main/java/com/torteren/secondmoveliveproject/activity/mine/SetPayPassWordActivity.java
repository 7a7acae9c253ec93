/*
 * Lets the user enter a payment password and submit it. initView styles the PwdEditText. tv_Commit
 * rejects empty input, shows a loading indicator and posts the password with an access token and
 * timestamp. The callback hides the indicator, reads the JSON reply and shows its msg. Back closes
 * the screen without sending anything.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.PwdEditText;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

public class SetPayPassWordActivity extends BaseActivity {
    @BindView(R.id.et_PwdEditText)
    PwdEditText et_PwdEditText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    @Override
    public void initView() {
        // Radius 30 and spacing 10 go straight to PwdEditText; that view decides their units.
        et_PwdEditText.setRound(30);
        et_PwdEditText.setSpace(10);
        //选中的颜色
        et_PwdEditText.setcheckedColorColor(getResources().getColor(R.color.line_main_10_black));
        //默认颜色
        et_PwdEditText.setdefaultColorColor(getResources().getColor(R.color.line_main_10_black));
    }

    @Override
    public void initData() {

    }

    @OnClick({com.miduo.dmap.R.id.rl_back})
    public void rl_back(){
        finish();
    }
    //提交
    @OnClick({R.id.tv_Commit})
    public void tv_Commit(){
        String pay=et_PwdEditText.getText().toString();
        // Empty input ends here with a toast, before any request or loading indicator.
        if (TextUtils.isEmpty(pay)){
            ToastUtils.showToastAsync("请输入支付密码");
            return;
        }
        // Every showLoading here is matched by hideLoading in both onSuccess and onError, so the
        // indicator is dismissed whatever the outcome.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu)
                .params("password",et_PwdEditText.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                        String data=(String) t;
                        hideLoading();
                        try {
                            JSONObject js=new JSONObject(data);
                            // getInt and getString throw JSONException on a missing key, which the
                            // catch below swallows. On code 0 a missing data key therefore skips
                            // both finish and the toast.
                            if (js.getInt("code")==0){
                                js.getString("data");
                                finish();
                            }
                            // This runs after a finish too, so the server msg is shown on success
                            // as well as on failure.
                            ToastUtils.showToastAsync(String.valueOf(js.getString("msg")));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }
}
