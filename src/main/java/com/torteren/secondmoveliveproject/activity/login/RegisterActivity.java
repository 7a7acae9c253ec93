/*
 * Registers a new account from a phone number, a verification code, a password and an optional
 * invitation code, then logs in at once and sends the user on. When the screen opens it loads an
 * image code. The get-code button asks the server for a verification code and starts a countdown
 * on that button when the reply's code is 0. The register button checks the form and posts it with
 * an MD5 hash of the password; on success a login request with the same hash follows, and its
 * reply is stored as a UserDataBean row plus a saved token before the screen moves on and
 * finishes. Every reply is read as JSON carrying code and msg.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.CodeCountDownTimer;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_Code)
    EditText et_Code;
    @BindView(R.id.iv_imageCode)
    ImageView iv_imageCode;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tv_goLogin)
    TextView tv_goLogin;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Stays null until the first code request succeeds; each success builds a new timer bound to
     * tv_get_code and this field then points to the newest one.
     */
    CodeCountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        // Every id that RegisterActivity_ViewBinding looks up must exist in this layout, because
        // each of those lookups is required.
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        tv_goLogin.setText(Html.fromHtml("<font size='15' color='#999999'>已有账号，</font>" +
                "<font size='15' color='#8886FC'>去登录></font>"));

        // setFlags replaces all paint flags, including anti-aliasing, which is why anti-aliasing
        // is switched back on right after each underline is set.
        tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvYonghu.getPaint().setAntiAlias(true);//抗锯齿
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvYinsi.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initView() {
        // Fetches the image code as soon as the screen is set up, so iv_imageCode is not left
        // blank.
        loadImageCode();
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        // Both the back button and the go-to-login link only finish this activity, which returns
        // to the screen below it in the back stack.
        finish();
    }

    @OnClick(R.id.tv_goLogin)
    public void tv_goLogin() {
        finish();
    }

    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // WebViewActivity reads the url and title extras; this opens the user agreement page, and
        // tv_yinsi does the same for the privacy page.
        Intent t = new Intent(RegisterActivity.this, WebViewActivity.class);
        t.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        t.putExtra("title", "用户协议");
        startActivity(t);
    }

    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        Intent t = new Intent(RegisterActivity.this, WebViewActivity.class);
        t.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        t.putExtra("title", "隐私协议");
        startActivity(t);
    }

    @OnClick(R.id.tv_get_code)
    public void tv_get_code() {
        // Only emptiness is checked here; unlike tv_register there is no 11-character minimum, so
        // any non-empty phone text is sent.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showToast("手机号不可为空");
            return;
        }
        // The loading dialog is closed in both onSuccess and onError, so it cannot stay on screen
        // after the request ends.
        showLoading();

        EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("loginname", et_phone.getText().toString())
                .params("ticket", "ticket")
                .params("andstr", "randstr")
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(result);
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            // getString coerces a numeric 0 to "0", so either a number or a string
                            // zero starts the countdown. Any other code leaves the button free for
                            // another try, and msg is shown in both cases, so server refusals
                            // reach the user through the toast below.
                            if (code.equals("0")) {
                                codeTimer = new CodeCountDownTimer(RegisterActivity.this, tv_get_code);
                                codeTimer.start();
                            }
                            ToastUtils.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network or server failures only close the dialog; no message is shown.
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.tv_register)
    public void tv_register() {
        // Checks run in order and stop at the first failure, so only one toast appears: phone,
        // then password present, then password length, then the agreement box. The phone is
        // trimmed before counting, e.g. "1380013800 " (ten digits plus a space) trims to length 10
        // and is rejected, while any text of 11 or more characters passes.
        if (TextUtils.isEmpty(et_phone.getText().toString()) ||
                et_phone.getText().toString().trim().length() < 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(ed_password.getText().toString())) {
            ToastUtils.showToast("请输入密码");
            return;
        }

        // Length is counted without trimming, so the spaces in a password count toward the six.
        if (ed_password.getText().toString().length() < 6) {
            ToastUtils.showToast("请输入不少于6位的密码");
            return;
        }
        if (!chckBox.isChecked()) {
            ToastUtils.showToast("请先勾选用户和隐私协议");
            return;
        }

        showLoading("注册中");

        // The password goes out only as Md5Util.md5 of the typed text. The verification code and
        // invitation code are sent as typed and may be empty, since neither is checked above.
        EasyHttp.post(BaseNetWorkAllApi.APP_Register)
                .params("phone", et_phone.getText().toString())
                .params("code", et_Code.getText().toString())
                .params("password", Md5Util.md5(ed_password.getText().toString()))
                .params("invitationcode", etInviteCode.getText().toString())
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(result);
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            if (code.equals("0")) {
                                // Recomputes the same hash from the password field, so the login
                                // uses exactly the value the account was just registered with.
                                String pwd = Md5Util.md5(ed_password.getText().toString());

                                /**
                                 * 注册成功后，自动登录
                                 * */
                                showLoading("登录中");

                                // This login runs inside the register success branch, so it is
                                // sent only when registration returned code 0; it uses loginType
                                // 1.
                                EasyHttp.post(BaseNetWorkAllApi.APP_login)
                                        .params("loginname", et_phone.getText().toString())
                                        .params("password", pwd)
                                        .params("loginType", "1")
                                        .accessToken(true)
                                        .timeStamp(true)
                                        .execute(new SimpleCallBack<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                hideLoading();
                                                try {
                                                    JSONObject json = new JSONObject(result);
                                                    // This reply's code is read as an int; getInt also
                                                    // coerces a string "0", and a non-numeric code
                                                    // throws JSONException, which is caught below.
                                                    int code = json.getInt("code");
                                                    String msg = json.getString("msg");
                                                    if (code == 0) {
                                                        //登录数据
                                                        LoginUserBean userLoginInfoBean = new Gson().fromJson(result, LoginUserBean.class);

                                                        // Gets the DAO for the USER_DATA_BEAN database; the
                                                        // row built next is the local copy of the logged-in
                                                        // user.
                                                        UserDataBeanDao userDataBeanDao = UserDataDbHelper
                                                                .getInstance(getBaseContext(), "USER_DATA_BEAN").userDataBeanDao;

                                                        // Most values are stored as text by concatenating
                                                        // them with "", so a number becomes its decimal text
                                                        // and a null reference becomes "null". userId,
                                                        // tengxuncode, fansnum, iswanshan and states are
                                                        // passed through without conversion.
                                                        UserDataBean data = new UserDataBean();
                                                        data.setStates(1);
                                                        data.setToken(userLoginInfoBean.getData().getToken() + "");
                                                        data.setCharmvalue("" + userLoginInfoBean.getData().getUser().getCharmvalue());
                                                        data.setCode(userLoginInfoBean.getData().getUser().getCode() + "");
                                                        data.setCreatetime("" + userLoginInfoBean.getData().getUser().getCreatetime());//注册的时间
                                                        data.setDiamonds("" + userLoginInfoBean.getData().getUser().getDiamonds());
                                                        data.setDongtai("" + userLoginInfoBean.getData().getUser().getDongtai());
                                                        data.setDongtaiall("" + userLoginInfoBean.getData().getUser().getDongtaiall());
                                                        data.setEndonlinetime("" + userLoginInfoBean.getData().getUser().getEndonlinetime());
                                                        data.setFansnumall("" + userLoginInfoBean.getData().getUser().getFansnumall());
                                                        data.setFriendmessage("" + userLoginInfoBean.getData().getUser().getFriendmessage());
                                                        data.setGiftfunction("" + userLoginInfoBean.getData().getUser().getGiftfunction());
                                                        data.setGuanzhu("" + userLoginInfoBean.getData().getUser().getGuanzhu());
                                                        data.setInvitationcode("" + userLoginInfoBean.getData().getUser().getInvitationcode());//邀请码
                                                        data.setJinbi("" + userLoginInfoBean.getData().getUser().getJinbi());
                                                        data.setLoginname("" + userLoginInfoBean.getData().getUser().getLoginname());//手机号
                                                        data.setMessagealert("" + userLoginInfoBean.getData().getUser().getMessagealert());
                                                        data.setMi("" + userLoginInfoBean.getData().getUser().getMi());
                                                        data.setNearfunction("" + userLoginInfoBean.getData().getUser().getNearfunction());
                                                        data.setOnlinestatus("" + userLoginInfoBean.getData().getUser().getOnlinestatus());
                                                        data.setPic("" + userLoginInfoBean.getData().getUser().getPic());//头像
                                                        data.setSex("" + userLoginInfoBean.getData().getUser().getSex()); //性别
                                                        data.setShipinstate("" + userLoginInfoBean.getData().getUser().getShipinstate());
                                                        data.setShipinzb("" + userLoginInfoBean.getData().getUser().getShipinzb());
                                                        // Replaces the 1 set at the start with the state
                                                        // sent by the server.
                                                        data.setStates(userLoginInfoBean.getData().getUser().getStates());
                                                        data.setTeenagers("" + userLoginInfoBean.getData().getUser().getTeenagers());
                                                        data.setUsercode("" + userLoginInfoBean.getData().getUser().getUsercode());
                                                        data.setYinpinzb("" + userLoginInfoBean.getData().getUser().getYinpinzb());
                                                        data.setUserId(userLoginInfoBean.getData().getUser().getId());
                                                        data.setTengxuncode(userLoginInfoBean.getData().getUser().getTengxuncode());
                                                        data.setFansnum(userLoginInfoBean.getData().getUser().getFansnum());
                                                        data.setLat("" + userLoginInfoBean.getData().getUser().getLat());
                                                        data.setLon("" + userLoginInfoBean.getData().getUser().getLon());
                                                        data.setIswanshan(userLoginInfoBean.getData().getUser().getIswanshan()); //2未完善资料

                                                        userDataBeanDao.insert(data);

                                                        // The token is kept in two places: the database row
                                                        // and shared preferences under the key "token".
                                                        SharedPreferencesUtils.saveString(RegisterActivity.this, "token", userLoginInfoBean.getData().getToken());
                                                        // An iswanshan of 2 opens
                                                        // PerfecttheinformationActivity and any other value
                                                        // opens MainActivity. Both branches finish this
                                                        // screen, so Back does not return to registration.
                                                        if (userLoginInfoBean.getData().getUser().getIswanshan() == 2) {
                                                            startActivity(new Intent(RegisterActivity.this, PerfecttheinformationActivity.class));
                                                            finish();
                                                        } else {
                                                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                                            finish();
                                                        }
                                                    } else {
                                                        // A failed login only shows its msg; the account
                                                        // stays registered and this screen stays open.
                                                        ToastUtils.showToast(msg);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                hideLoading();
                                            }
                                        });
                            }
                            // Runs for every register reply that parses, success included, so the
                            // register msg is shown while the login request is still in flight.
                            ToastUtils.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Closes the dialog and reports nothing else.
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.iv_imageCode)
    public void iv_imageCode() {
        // Tapping the image loads a new one from the same URL.
        loadImageCode();
    }

    private void loadImageCode() {
        // Both Glide caches are bypassed because the URL never changes; with caching, a tap would
        // show the old image again instead of fetching a new code.
        Glide.with(this)
                .load(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_imageCode);
    }
}
