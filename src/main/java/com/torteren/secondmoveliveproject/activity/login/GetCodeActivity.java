/*
 * Screen that sends an SMS code to a phone number and then acts on the code once it is fully
 * entered. initView reads the phone, the captcha ticket and randstr, and a type from the launching
 * intent, then calls requestCode to send the code and start the resend countdown. When the code
 * field reports completion, the type picks one of three paths. "find" passes the code on to
 * ResetPasswordActivity, "bind" registers a third-party login, and any other value does a code
 * login. The two server paths store the returned user and token locally and then open either the
 * profile-completion screen or MainActivity. Tapping tvTime runs a new captcha, whose result
 * replaces ticket and randstr before requestCode is called again.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.CodeCountDownTimer;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodeActivity extends BaseActivity {
	@BindView(com.miduo.dmap.R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(com.miduo.dmap.R.id.tv_title)
	TextView tvTitle;
	@BindView(com.miduo.dmap.R.id.tilt_left_img)
	ImageView tiltLeftImg;
	@BindView(R.id.tvTime)
	TextView tvTime;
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
	@BindView(R.id.tvPhone)
	TextView tvPhone;
	@BindView(R.id.getCodeTv)
	MNPasswordEditText getCodeTv;
	/**
	 * Created fresh on each successful send and bound to tvTime, which shows the countdown.
	 */
	private CodeCountDownTimer countDownTimer;
	private String phone;
	private String loginType;
	/**
	 * Only filled when type is "bind", and only the bind request sends these two values.
	 */
	private String thirdToken;

	@Override
	public int getLayoutId() {
		return R.layout.activity_get_code;
	}

	@Override
	public void initData() {

	}

	/**
	 * ticket and randstr start as intent extras and are overwritten by each successful captcha in
	 * onClick. Every later request, including the final login, uses the latest pair.
	 */
	String ticket;
	String randstr;
	private String type;
	private String url;

	@Override
	public void initView() {
		ticket = getIntent().getStringExtra("ticket");
		randstr = getIntent().getStringExtra("randstr");
		// Used as loginname in every request and shown in the "sent to" text after a successful
		// send.
		phone = getIntent().getStringExtra("phone");//接收手机号
		type = getIntent().getStringExtra("type");
		// Only the bind path reads the third-party login type and token, so other types leave them
		// null.
		if ("bind".equals(type)) {
			loginType = getIntent().getStringExtra("loginType");
			thirdToken = getIntent().getStringExtra("thirdToken");
		}
		// Sends the code as soon as the screen is set up, so the user does not tap anything before
		// the first SMS.
		requestCode();
		getCodeTv.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
			@Override
			public void onTextChange(String str, boolean b) {
				// Nothing happens until the listener reports true. A partly typed code causes no
				// request.
				if (b) {
					// The isEmpty check makes a null type fall through to the final else branch,
					// which is a plain code login.
					if (!TextUtils.isEmpty(type) && "find".equals(type)) {
						startActivity(new Intent(GetCodeActivity.this, ResetPasswordActivity.class)
								.putExtra("phone", phone)
								.putExtra("code", str)
								.putExtra("ticket", ticket)
								.putExtra("randstr", randstr)
						);
						// This screen is finished because the reset screen now holds the phone,
						// code and captcha values.
						finish();
					} else if (!TextUtils.isEmpty(type) && "bind".equals(type)) {

						showLoading();
						// Registers the third-party account against this phone, sending the typed
						// code as mobileCode along with the current captcha pair.
						EasyHttp.post(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER)
								.params("thirdType", loginType)
								.params("thirdToken", thirdToken)
								.params("loginname", phone)
								.params("mobileCode", str)
								.params("ticket", ticket)
								.params("andstr", randstr)
								.execute(new SimpleCallBack<String>() {
									@Override
									public void onSuccess(String s) {
										hideLoading();
										// The reply's code field decides the outcome: 0 means
										// logged in, and any other value only shows msg as a
										// toast.
										JSONObject jsonObject = null;
										try {
											jsonObject = new JSONObject(s);
											int code = jsonObject.getInt("code");
											String msg = jsonObject.getString("msg");

											if (code == 0) {
												Gson gson = new Gson();
												// The same reply string is parsed a second time, as
												// a typed LoginUserBean, to read the token and user
												// fields.
												LoginUserBean fsrData = gson.fromJson(s, LoginUserBean.class);
												UserInfoHelper.saveLoginUser(fsrData);
												// Gets the local database helper for
												// "USER_DATA_BEAN" and writes the user as one row.
												// insertOrReplace lets a repeat login overwrite the
												// stored copy.
												UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getBaseContext(),
														"USER_DATA_BEAN").userDataBeanDao;
												UserDataBean bean = new UserDataBean();
												// This 1 is replaced further down by the server's
												// getStates() value, so the stored states always
												// comes from the reply.
												bean.states = 1;
												// Appending "" turns each value into a string. A
												// null value becomes the text "null", and a number
												// such as 120 becomes "120".
												bean.token = fsrData.getData().getToken() + "";
												bean.charmvalue = fsrData.getData().getUser().getCharmvalue() + "";
												bean.code = fsrData.getData().getUser().getCode() + "";
												bean.createtime = fsrData.getData().getUser().getCreatetime() + "";
												bean.diamonds = fsrData.getData().getUser().getDiamonds() + "";
												bean.dongtai = fsrData.getData().getUser().getDongtai() + "";
												bean.dongtaiall = fsrData.getData().getUser().getDongtaiall() + "";
												bean.endonlinetime = fsrData.getData().getUser().getEndonlinetime() + "";
												bean.fansnumall = fsrData.getData().getUser().getFansnumall() + "";
												bean.friendmessage = fsrData.getData().getUser().getFriendmessage() + "";
												bean.giftfunction = fsrData.getData().getUser().getGiftfunction() + "";
												bean.guanzhu = fsrData.getData().getUser().getGuanzhu() + "";
												bean.invitationcode = fsrData.getData().getUser().getInvitationcode() + "";
												bean.jinbi = fsrData.getData().getUser().getJinbi() + "";
												bean.loginname = fsrData.getData().getUser().getLoginname() + "";
												bean.messagealert = fsrData.getData().getUser().getMessagealert() + "";
												bean.mi = fsrData.getData().getUser().getMi() + "";
												bean.nearfunction = fsrData.getData().getUser().getNearfunction() + "";
												bean.onlinestatus = fsrData.getData().getUser().getOnlinestatus() + "";
												bean.pic = fsrData.getData().getUser().getPic() + "";
												bean.sex = fsrData.getData().getUser().getSex() + "";
												bean.shipinstate = fsrData.getData().getUser().getShipinstate() + "";
												bean.shipinzb = fsrData.getData().getUser().getShipinzb() + "";
												bean.states = fsrData.getData().getUser().getStates();
												bean.teenagers = fsrData.getData().getUser().getTeenagers() + "";
												bean.usercode = fsrData.getData().getUser().getUsercode() + "";
												bean.yinpinzb = fsrData.getData().getUser().getYinpinzb() + "";
												// These fields are copied without string conversion,
												// so they keep the types their getters return.
												bean.userId = fsrData.getData().getUser().getId();
												bean.tengxuncode = fsrData.getData().getUser().getTengxuncode();
												bean.fansnum = fsrData.getData().getUser().getFansnum();
												bean.lat = fsrData.getData().getUser().getLat() + "";
												bean.lon = fsrData.getData().getUser().getLon() + "";
												bean.iswanshan = fsrData.getData().getUser().getIswanshan();
												userDataBeanDao.insertOrReplace(bean);//存储用户信息
												// The token is also saved under "token" in shared
												// preferences, apart from the database row and
												// UserInfoHelper.
												SharedPreferencesUtils.saveString(GetCodeActivity.this, "token", fsrData.getData().getToken());
												// iswanshan equal to 2 opens the profile-completion
												// screen and leaves this one in the back stack.
												// Every other value opens MainActivity and finishes
												// this screen.
												if (fsrData.getData().getUser().getIswanshan() == 2) {
													startActivity(new Intent(GetCodeActivity.this, PerfecttheinformationActivity.class)
															.putExtra("type", "codeLogin"));
												} else {
													startActivity(new Intent(GetCodeActivity.this, MainActivity.class));
													finish();
												}

											} else {
												ToastUtils.showToast(msg);
											}

										} catch (JSONException e) {
											// A reply without an int code or a msg lands here. The
											// loading view is already hidden, but the user sees no
											// message.
											e.printStackTrace();
										}
									}

									@Override
									public void onError(ApiException e) {
										// Network or API errors only hide the loading view, and
										// the code field keeps what was typed.
										hideLoading();
									}
								});
					} else {
						//请求验证码登录
						showLoading("登录中");
						// Code login sends loginType "2" with the typed code, and unlike the bind
						// path it also sets the accessToken and timeStamp options.
						EasyHttp.post(BaseNetWorkAllApi.APP_login)
								.params("loginname", phone)
								.params("loginType", "2")
								.params("code", str)
								.params("ticket", ticket)
								.params("andstr", randstr)
								.accessToken(true)
								.timeStamp(true)
								.execute(new SimpleCallBack<String>() {
									@Override
									public void onSuccess(String s) {
										hideLoading();
										JSONObject jsonObject = null;
										try {
											jsonObject = new JSONObject(s);
											int code = jsonObject.getInt("code");
											String msg = jsonObject.getString("msg");

											// From here on the success handling matches the bind
											// path: save the user, write the database row, store
											// the token, then navigate on iswanshan.
											if (code == 0) {
												Gson gson = new Gson();
												LoginUserBean fsrData = gson.fromJson(s, LoginUserBean.class);
												UserInfoHelper.saveLoginUser(fsrData);
												UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getBaseContext(),
														"USER_DATA_BEAN").userDataBeanDao;
												UserDataBean bean = new UserDataBean();
												bean.states = 1;
												bean.token = fsrData.getData().getToken() + "";
												bean.charmvalue = fsrData.getData().getUser().getCharmvalue() + "";
												bean.code = fsrData.getData().getUser().getCode() + "";
												bean.createtime = fsrData.getData().getUser().getCreatetime() + "";
												bean.diamonds = fsrData.getData().getUser().getDiamonds() + "";
												bean.dongtai = fsrData.getData().getUser().getDongtai() + "";
												bean.dongtaiall = fsrData.getData().getUser().getDongtaiall() + "";
												bean.endonlinetime = fsrData.getData().getUser().getEndonlinetime() + "";
												bean.fansnumall = fsrData.getData().getUser().getFansnumall() + "";
												bean.friendmessage = fsrData.getData().getUser().getFriendmessage() + "";
												bean.giftfunction = fsrData.getData().getUser().getGiftfunction() + "";
												bean.guanzhu = fsrData.getData().getUser().getGuanzhu() + "";
												bean.invitationcode = fsrData.getData().getUser().getInvitationcode() + "";
												bean.jinbi = fsrData.getData().getUser().getJinbi() + "";
												bean.loginname = fsrData.getData().getUser().getLoginname() + "";
												bean.messagealert = fsrData.getData().getUser().getMessagealert() + "";
												bean.mi = fsrData.getData().getUser().getMi() + "";
												bean.nearfunction = fsrData.getData().getUser().getNearfunction() + "";
												bean.onlinestatus = fsrData.getData().getUser().getOnlinestatus() + "";
												bean.pic = fsrData.getData().getUser().getPic() + "";
												bean.sex = fsrData.getData().getUser().getSex() + "";
												bean.shipinstate = fsrData.getData().getUser().getShipinstate() + "";
												bean.shipinzb = fsrData.getData().getUser().getShipinzb() + "";
												bean.states = fsrData.getData().getUser().getStates();
												bean.teenagers = fsrData.getData().getUser().getTeenagers() + "";
												bean.usercode = fsrData.getData().getUser().getUsercode() + "";
												bean.yinpinzb = fsrData.getData().getUser().getYinpinzb() + "";
												bean.userId = fsrData.getData().getUser().getId();
												bean.tengxuncode = fsrData.getData().getUser().getTengxuncode();
												bean.fansnum = fsrData.getData().getUser().getFansnum();
												bean.lat = fsrData.getData().getUser().getLat() + "";
												bean.lon = fsrData.getData().getUser().getLon() + "";
												bean.iswanshan = fsrData.getData().getUser().getIswanshan();
												userDataBeanDao.insertOrReplace(bean);//存储用户信息
												SharedPreferencesUtils.saveString(GetCodeActivity.this, "token", fsrData.getData().getToken());
												// With iswanshan equal to 2 this screen is not
												// finished, so going back from the profile screen
												// returns here.
												if (fsrData.getData().getUser().getIswanshan() == 2) {
													startActivity(new Intent(GetCodeActivity.this, PerfecttheinformationActivity.class).putExtra("type", "codeLogin"));
												} else {
													startActivity(new Intent(GetCodeActivity.this, MainActivity.class));
													finish();
												}

											} else {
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

				}
			}
		});
	}

	/**
	 * Kept as a field so the verify callback can dismiss the same dialog that onClick showed.
	 */
	TCaptchaDialog captchaDialog;

	/**
	 * Sends the SMS code using the current phone, ticket and randstr. It is called once from
	 * initView and again after each successful captcha in onClick.
	 */
	final void requestCode() {
		// type must not be null here, since equals is called on it. "codeLogin" uses the
		// login-code endpoint, and every other type uses the general one.
		if (type.equals("codeLogin")) {
			url = BaseNetWorkAllApi.APP_SEND_LOGIN_CODE;
		} else {
			url = BaseNetWorkAllApi.APP_GetCode;
		}
		showLoading();
		EasyHttp.post(url)
				.params("loginname", phone)
				.params("ticket", ticket)
				.params("andstr", randstr)
				.timeStamp(true)
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onSuccess(String s) {
						hideLoading();
						try {
							JSONObject jsonObject = new JSONObject(s);
							// The code is read as a string and compared with "0", unlike the login
							// replies, which read it as an int.
							String code = jsonObject.getString("code");
							String msg = jsonObject.getString("msg");
							if (code.equals("0")) {
								// A new timer is made for each successful send and drives the
								// countdown shown in tvTime.
								countDownTimer = new CodeCountDownTimer(GetCodeActivity.this, tvTime);
								countDownTimer.start();
								tvPhone.setVisibility(View.VISIBLE);
								tvPhone.setText("验证码已发送至 +" + phone);
							}
							// msg is shown whether or not the send succeeded, so the server's text
							// reports both outcomes.
							ToastUtils.showToast(msg);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(ApiException e) {
						// On a network or API error only the loading view is hidden, and no
						// countdown starts.
						hideLoading();
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick handler below to this activity's views.
		ButterKnife.bind(this);
	}

	/**
	 * rl_back closes the screen; tvTime asks for a new captcha and resends the code.
	 */
	@OnClick({com.miduo.dmap.R.id.rl_back, R.id.tvTime})
	public void onClick(View view) {
		switch (view.getId()) {
			case com.miduo.dmap.R.id.rl_back:
				finish();
				break;
			case R.id.tvTime:
				// Each tap on tvTime builds a new captcha dialog and replaces the captchaDialog
				// field.
				captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
					@Override
					public void onVerifyCallback(JSONObject jsonObject) {
						try {
							int ret = jsonObject.getInt("ret");
							// ret 0 means the captcha passed. Its new ticket and randstr replace
							// the old pair before requestCode sends the code again.
							if (ret == 0) {
								//验证成功
								ticket = jsonObject.optString("ticket");
								randstr = jsonObject.optString("randstr");
								if (captchaDialog != null) {
									captchaDialog.dismiss();
								}
								requestCode();
							} else {
								//关闭验证码窗口
								if (captchaDialog != null) {
									captchaDialog.dismiss();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, null);
				captchaDialog.show();
				break;
		}
	}
}
