/*
 * Runs the password login screen. initView wires the widgets, and three listeners share the
 * phoneFilled and passwordFilled flags to decide the login button's background. tv_login checks
 * the input and posts the phone number with an MD5 digest of the password. On a zero response code
 * it saves the user through UserInfoHelper, as a database row and as a "token" preference, then
 * opens the next screen based on the user's iswanshan value. The other click handlers open
 * registration, password recovery, code login or the agreement pages in WebViewActivity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.Md5Util;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.SwitchPrefs;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.install.config.ConfigManager;
import com.c.config.callback.DataCallback;
import com.c.config.model.AppData;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_goZhuche)
    TextView tv_goZhuche;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ivHidePwd)
    ImageView ivHidePwd;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    /**
     * Set only by the two text watchers: true when the matching field holds at least one
     * character, whitespace included. The checkbox listener also reads them, so all three
     * listeners paint the button from the same state.
     */
    private boolean phoneFilled;
    private boolean passwordFilled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        SwitchPrefs.loadStoreFlag();
        SwitchPrefs.loadStoreUrl();
        initNetwork();
    }

    @Override
    public void initData() {
        // Html.fromHtml renders two colored segments in one TextView, a grey prompt followed by a
        // highlighted register link.
        tv_goZhuche.setText(Html.fromHtml("<font size='15' color='#999999'>还没有账号，</font><font size='15' color='#8886FC'>去注册></font>"));

    }

    /**
     * Starts false to match the masked input type; each tap on ivHidePwd flips it and swaps both
     * the icon and the input type.
     */
    private boolean passwordVisible = false;
    @Override
    public void initView() {
        // preInit comes before init(this), and getInstall is only requested after init.
        ConfigManager.preInit();
        ConfigManager.init(this);
        ConfigManager.getInstall(new DataCallback() {
            @Override
            public void handleData(AppData installData) {
                installData.getChannel();
                String data = installData.getData();
                // The install payload is parsed as JSON only when non-empty; malformed JSON is
                // printed and otherwise ignored.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(data);
                        String inviteCode = object.optString("inviteCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getInstall : = ").append(installData.toString());
            }
        });
        // setFlags replaces the whole paint flag set, so the underline call clears anti-aliasing
        // and the next line turns it back on.
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yonghu.getPaint().setAntiAlias(true);
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yinsi.getPaint().setAntiAlias(true);

        // Not handled by the binding class, so its click listener is attached here by hand.
        findViewById(R.id.tvCodeLogin).setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, PhoneCodeLoginActivity.class));
        });

        ivHidePwd.setOnClickListener(v -> {
            if (passwordVisible) {
                passwordVisible = false;
                ivHidePwd.setImageResource(R.drawable.pwd_close);
                // Masking needs the text class combined with the password variation; the visible
                // branch sets the visible-password variation alone.
                et_password.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                ivHidePwd.setImageResource(R.drawable.pwd_open);
                et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check reads the field directly rather than s. Only an empty string counts as
                // unfilled, so a single space sets the flag.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    phoneFilled = false;
                } else {
                    phoneFilled = true;
                }
                // Button rule, repeated in all three listeners: selected style only when both
                // fields are filled and the checkbox is ticked, otherwise the unselected style.
                if (phoneFilled && passwordFilled) {
                    if (chckBox.isChecked()) {
                        tv_login.setBackgroundResource(R.drawable.login_bt_select_shape);
                    } else {
                        tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                    }
                } else {
                    tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    passwordFilled = false;
                } else {
                    passwordFilled = true;
                }
                if (phoneFilled && passwordFilled) {
                    if (chckBox.isChecked()) {
                        tv_login.setBackgroundResource(R.drawable.login_bt_select_shape);
                    } else {
                        tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                    }
                } else {
                    tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            }
        });
        // Ticking the box changes no text, so the button style must be recomputed here too. For
        // example, both fields filled and the box unticked gives the unselected style.
        chckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (phoneFilled && passwordFilled) {
                if (chckBox.isChecked()) {
                    tv_login.setBackgroundResource(R.drawable.login_bt_select_shape);
                } else {
                    tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            } else {
                tv_login.setBackgroundResource(R.drawable.login_bt_unselect_shape);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on ACTION_DOWN and finishes the screen; returning true keeps the
        // superclass from handling it again, and other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // WebViewActivity reads the page from the "url" extra and its heading from the "title"
        // extra.
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }
    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }


    @OnClick(R.id.tv_goZhuche)
    public void tv_goZhuche() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_forgetPass)
    public void tv_forgetPass() {
        Intent intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_login)
    public void tv_login() {
        // The phone check trims and then requires at least 11 characters, with no upper limit.
        // "138 0000" trims to 8 and is rejected, while 12 characters pass. The untrimmed text is
        // what gets sent.
        if (TextUtils.isEmpty(et_phone.getText().toString()) || et_phone.getText().toString().trim().length() < 11) {
            ToastUtils.showToastAsync("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.showToastAsync("请输入密码");
            return;
        }
        // The button background is only visual, so the agreement tick is enforced here. With the
        // box unticked no request is made, and the else branch shows a prompt.
        if (chckBox.isChecked()) {
            // Only the MD5 digest of the typed password goes into the request body, never the
            // plain text.
            String setpassword = Md5Util.md5(et_password.getText().toString());
            showLoading("登录中");
            // loginType "1" selects password login. The accessToken and timeStamp options are
            // passed to EasyHttp along with the form parameters.
            EasyHttp.post(BaseNetWorkAllApi.APP_login)
                    .params("loginname", et_phone.getText().toString())
                    .params("password", setpassword)
                    .params("loginType", "1")
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // The error path only removes the loading dialog; no message is shown.
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            try {
                                JSONObject object = new JSONObject(s);
                                int code = object.getInt("code");
                                // msg is read before code is checked, so a response without "msg"
                                // throws JSONException even on success. The exception is printed
                                // and nothing else happens.
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    // On code 0 Gson maps the whole response body into
                                    // LoginUserBean, which is then handed to UserInfoHelper before
                                    // the database row is built.
                                    LoginUserBean userBean = new Gson().fromJson(s, LoginUserBean.class);
                                    UserInfoHelper.saveLoginUser(userBean);

                                    // Most fields are stored as text by appending "", so a null
                                    // value becomes the string "null" and a number such as 5
                                    // becomes "5".
                                    UserDataBeanDao UserDataBeans = UserDataDbHelper.getInstance(getBaseContext(), "USER_DATA_BEAN").userDataBeanDao;
                                    UserDataBean setDao = new UserDataBean();
                                    // This first value 1 is later overwritten by the user's own
                                    // states value from the response.
                                    setDao.states = 1;
                                    setDao.token = userBean.getData().getToken() + "";
                                    setDao.charmvalue = userBean.getData().getUser().getCharmvalue() + "";
                                    setDao.code = userBean.getData().getUser().getCode() + "";
                                    setDao.createtime = userBean.getData().getUser().getCreatetime() + "";
                                    setDao.diamonds = userBean.getData().getUser().getDiamonds() + "";
                                    setDao.dongtai = userBean.getData().getUser().getDongtai() + "";
                                    setDao.dongtaiall = userBean.getData().getUser().getDongtaiall() + "";
                                    setDao.endonlinetime = userBean.getData().getUser().getEndonlinetime() + "";
                                    setDao.fansnumall = userBean.getData().getUser().getFansnumall() + "";
                                    setDao.friendmessage = userBean.getData().getUser().getFriendmessage() + "";
                                    setDao.giftfunction = userBean.getData().getUser().getGiftfunction() + "";
                                    setDao.guanzhu = userBean.getData().getUser().getGuanzhu() + "";
                                    setDao.invitationcode = userBean.getData().getUser().getInvitationcode() + "";
                                    setDao.jinbi = userBean.getData().getUser().getJinbi() + "";
                                    setDao.loginname = userBean.getData().getUser().getLoginname() + "";
                                    setDao.messagealert = userBean.getData().getUser().getMessagealert() + "";
                                    setDao.mi = userBean.getData().getUser().getMi() + "";
                                    setDao.nearfunction = userBean.getData().getUser().getNearfunction() + "";
                                    setDao.onlinestatus = userBean.getData().getUser().getOnlinestatus() + "";
                                    setDao.pic = userBean.getData().getUser().getPic() + "";
                                    setDao.sex = userBean.getData().getUser().getSex() + "";
                                    setDao.shipinstate = userBean.getData().getUser().getShipinstate() + "";
                                    setDao.shipinzb = userBean.getData().getUser().getShipinzb() + "";
                                    setDao.states = userBean.getData().getUser().getStates();
                                    setDao.teenagers = userBean.getData().getUser().getTeenagers() + "";
                                    setDao.usercode = userBean.getData().getUser().getUsercode() + "";
                                    setDao.yinpinzb = userBean.getData().getUser().getYinpinzb() + "";
                                    // userId, tengxuncode, fansnum and iswanshan are copied in
                                    // their own types, without the string conversion.
                                    setDao.userId = userBean.getData().getUser().getId();
                                    setDao.tengxuncode = userBean.getData().getUser().getTengxuncode();
                                    setDao.fansnum = userBean.getData().getUser().getFansnum();
                                    setDao.lat = userBean.getData().getUser().getLat() + "";
                                    setDao.lon = userBean.getData().getUser().getLon() +"";
                                    setDao.iswanshan = userBean.getData().getUser().getIswanshan();
                                    // insertOrReplace overwrites an existing row with the same key
                                    // instead of adding a second one, so logging in again
                                    // refreshes the stored user.
                                    UserDataBeans.insertOrReplace(setDao);

                                    // The token is also kept in SharedPreferences under "token",
                                    // separate from the database row and UserInfoHelper.
                                    SharedPreferencesUtils.saveString(LoginActivity.this, "token", userBean.getData().getToken());
                                    // An iswanshan value of 2 opens the profile completion screen
                                    // and leaves this screen on the back stack. Any other value
                                    // opens MainActivity and finishes this screen.
                                    if (userBean.getData().getUser().getIswanshan() == 2){
                                        startActivity(new Intent(LoginActivity.this, PerfecttheinformationActivity.class));
                                    }else{
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        LoginActivity.this.finish();
                                    }
                                } else {
                                    // A non-zero code shows the server's msg text as a toast.
                                    ToastUtils.showToastAsync(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            ToastUtils.showToastAsync("请先勾选用户和隐私协议");
        }


    }
}
