/*
 * Shows settings for one other user, seeded from the launching Intent in initView, and turns taps
 * into server calls whose results the state fields then mirror. The hide-their-posts and stealth
 * switches each send a POST through EasyHttp and change their flag and icon only when the JSON
 * reply has code 0, while the chat and message switches flip only local flags and icons. Blocking
 * goes through a confirm dialog, then a POST, then BlackListHelper. The remark is shown, handed to
 * SetingRemarkActivity for editing, and refreshed from a RemarkEvent.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.chat.BlackListHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.SetingRemarkActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.event.RemarkEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/******
 * 好友设置
 */
public class FriendsSetingActivity extends BaseActivity {
	@BindView(R.id.iv_switch_chat)
	ImageView iv_switch_chat;
	@BindView(R.id.iv_Messageswitch)
	ImageView iv_Messageswitch;
	@BindView(R.id.iv_NoLookDTswitch)
	ImageView iv_NoLookDTswitch;


	@BindView(R.id.iv_stealth)
	ImageView iv_stealth;

	@BindView(R.id.tv_nickname)
	TextView tv_nickname;

	@BindView(R.id.tv_remark)
	TextView tv_remark;

	@BindView(R.id.head_image_mine)
	SimpleDraweeView head_image_mine;

	/**
	 * Local-only flags for the first two switches; they start false, so the first tap on each
	 * shows the open icon.
	 */
	private boolean chatSwitchOn = false;
	private boolean messageSwitchOn = false;
	private boolean noLookDtOn = false;

	/**
	 * userid is sent with each of the three server calls here and to the remark and report
	 * screens, while imId (default 0) is what goes to the block list and the remark screen.
	 */
	String userid;
	private int sex;
	int imId;
	private String avatar;
	private String nick;
	private String remark;
	/**
	 * 1 means hiding their posts is on and 2 means off; any other value, such as the default 0,
	 * leaves the icon as laid out and makes the next tap request 1.
	 */
	private int notDongtaiState;

	@Override
	public int getLayoutId() {
		return R.layout.activity_friends_seting;
	}

	/**
	 * 0 is off and 1 is on; it is set from the Intent and afterwards only by a setStealth reply
	 * with code 0.
	 */
	private int isStealth;

	@Override
	public void initData() {
		initTitle("好友设置", "", true);
	}

	@Override
	public void initView() {

		BlackListHelper.getBlackList2();

		userid = getIntent().getStringExtra("userid");
		avatar = getIntent().getStringExtra("avatar");
		nick = getIntent().getStringExtra("nick");
		remark = getIntent().getStringExtra("remark");
		sex = getIntent().getIntExtra("sex", -1);
		imId = getIntent().getIntExtra("imId", 0);
		notDongtaiState = getIntent().getIntExtra("notDongtaiState", 0);//1开 2 关

		isStealth = getIntent().getIntExtra("isStealth", 0);//0关 1开

		new StringBuilder("------不看他动态----------").append(notDongtaiState);

		// Only 1 and 2 change the icon; for 0 the layout's own drawable stays.
		if (notDongtaiState == 1) {
			iv_NoLookDTswitch.setImageResource(R.drawable.mine_switch_open);
		} else if (notDongtaiState == 2) {
			iv_NoLookDTswitch.setImageResource(R.drawable.mine_switch_close);
		}

		// Unlike notDongtaiState, every non-zero value counts as on here.
		if (isStealth == 0) {
			iv_stealth.setImageResource(R.drawable.mine_switch_close);
		} else {
			iv_stealth.setImageResource(R.drawable.mine_switch_open);
		}

		tv_nickname.setText(nick);
		// A null or empty remark is shown as empty text.
		if (TextUtils.isEmpty(remark)) {
			tv_remark.setText("");
		} else {
			tv_remark.setText(remark);
		}

		head_image_mine.setImageURI(avatar);

	}

	/**
	 * Flips only the field and the icon; nothing is sent or saved, so this switch is off again
	 * each time the screen is created.
	 */
	@OnClick(R.id.ll_switch_chat)
	public void ll_switch_chat() {
		if (chatSwitchOn) {
			chatSwitchOn = false;
			iv_switch_chat.setImageResource(R.drawable.mine_switch_close);
		} else {
			chatSwitchOn = true;
			iv_switch_chat.setImageResource(R.drawable.mine_switch_open);
		}

	}

	@OnClick(R.id.ll_message_switch)
	public void ll_message_switch() {
		if (messageSwitchOn) {
			messageSwitchOn = false;
			iv_Messageswitch.setImageResource(R.drawable.mine_switch_close);
		} else {
			messageSwitchOn = true;
			iv_Messageswitch.setImageResource(R.drawable.mine_switch_open);
		}

	}

	/**
	 * Requests the opposite of the current state: 1 requests 2, and anything else requests 1. The
	 * flag itself changes only in the reply handler.
	 */
	@OnClick(R.id.ll_fujingongneng)
	public void ll_fujingongneng() {
		if (notDongtaiState == 1) {
			setNoLookDongtai(2);
		} else {
			setNoLookDongtai(1);
		}
	}


	@OnClick(R.id.iv_stealth)
	public void iv_stealth() {
		// The toggle is reached when userDataBean.isVip is "1" or its sex is "2"; otherwise the
		// VIP screen opens and nothing is sent.
		if (!"1".equals(userDataBean.isVip)) {

			if (!TextUtils.equals(userDataBean.sex, "2")) {
				startActivity(new Intent(this, VipNewActivity.class));
				return;
			}
		}
		if (isStealth == 0) {
			setStealth(1);
		} else {
			setStealth(0);
		}
	}


	/**
	 * type 1 posts to the hide endpoint and any other value posts to the cancel endpoint, both
	 * with gbuserid. Only a reply with code 0 updates notDongtaiState and the icon. An error, a
	 * non-zero code or unparseable JSON only hides the loading view and shows no message.
	 */
	private void setNoLookDongtai(final int type) {
		showLoading();

		PostRequest postRequest;
		if (type == 1) { //不看他动态
			postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_noLookUdongtai).params("gbuserid", "" + userid).accessToken(true).timeStamp(true);
		} else {
			postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_quxiaoNoLookUdongtai).params("gbuserid", "" + userid).accessToken(true).timeStamp(true);
		}
		postRequest.execute(new SimpleCallBack<String>() {

			@Override
			public void onError(ApiException e) {
				new StringBuilder().append(e.getMessage()).append("==");
				hideLoading();
			}

			@Override
			public void onSuccess(String s) {
				hideLoading();

				new StringBuilder().append(s).append("==");
				try {
					JSONObject object = new JSONObject(s);
					// getInt throws if code is missing, which lands in the catch below.
					if (object.getInt("code") == 0) {
						if (type == 2) {
							notDongtaiState = 2;
							iv_NoLookDTswitch.setImageResource(R.drawable.mine_switch_close);
						} else {
							notDongtaiState = 1;
							iv_NoLookDTswitch.setImageResource(R.drawable.mine_switch_open);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		});
	}

	/**
	 * leixing carries the requested state, 0 or 1. On code 0 the flag and icon follow type; on any
	 * other code the server's msg is toasted and the flag stays as it was.
	 */
	private void setStealth(final int type) {
		//设置隐身
		showLoading();

		PostRequest postRequest;
		postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_STEALTH)
				.params("userid", "" + userid).params("leixing", String.valueOf(type))
				.accessToken(true).timeStamp(true);
		postRequest.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				new StringBuilder().append(e.getMessage()).append("==");
				hideLoading();
			}

			@Override
			public void onSuccess(String s) {
				hideLoading();

				new StringBuilder().append(s).append("==");
				try {
					JSONObject object = new JSONObject(s);
					if (object.getInt("code") == 0) {

						if (type == 0) {
							isStealth = 0;
							iv_stealth.setImageResource(R.drawable.mine_switch_close);
						} else {
							isStealth = 1;
							iv_stealth.setImageResource(R.drawable.mine_switch_open);
						}

					} else {
						ToastUtils.showToast(object.getString("msg") + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Passes the current remark, so after a RemarkEvent the editor opens with the updated text.
	 */
	@OnClick(R.id.ll_setRemark)
	public void ll_setRemark() {
		//设置备注
		startActivity(new Intent(this, SetingRemarkActivity.class)
				.putExtra("userid", userid).putExtra("remark", remark).putExtra("imId", imId));
	}


	/**
	 * Reports the user with leixing "user" and the userid as a string.
	 */
	@OnClick(R.id.ll_report)
	public void ll_report() {
		//举报
		startActivity(new Intent(FriendsSetingActivity.this, ReportActivity.class)
				.putExtra("leixing", "user").putExtra("JubaoID", "" + userid));
	}


	/**
	 * Runs on the main thread, so the TextView can be set directly. The stored remark is replaced
	 * too, which is what the next ll_setRemark passes on.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(RemarkEvent event) {
		//更新 备注
		remark = event.remark;
		if (TextUtils.isEmpty(remark)) {
			tv_remark.setText("");
		} else {
			tv_remark.setText(remark);
		}

	}

	/**
	 * Builds a fresh dialog on every tap and keeps it in the dialog field so the listeners below
	 * can dismiss it. It cannot be cancelled by back or by outside taps; only the close icon or
	 * confirm closes it.
	 */
	@OnClick(R.id.ll_laheiPeople)
	public void ll_laheiPeople() {
		//拉黑好友
		dialog = new ClearMessageDialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_clearmessage_dialog);
		dialog.setCancelable(false);
		dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		TextView tvTitle = dialog.findViewById(R.id.tvTitle);
		TextView tv_content = dialog.findViewById(R.id.tv_content);
		tvTitle.setText("确定要拉黑TA吗？");
		tv_content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");
		dialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm dismisses the dialog first, then posts the block request with lhuserid.
				dialog.dismiss();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						showLoading();
						EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
								.params("lhuserid", "" + userid).accessToken(true).timeStamp(true)
								.execute(new SimpleCallBack<String>() {
									@Override
									public void onError(ApiException e) {
										new StringBuilder().append(e.getMessage()).append("==");
										hideLoading();
									}

									@Override
									public void onSuccess(String s) {
										hideLoading();

										new StringBuilder().append(s).append("==");
										try {
											JSONObject object = new JSONObject(s);
											// imId is added to the local block list only on code
											// 0, while the server's msg is toasted on success and
											// failure alike, as long as the reply parses.
											if (object.getInt("code") == 0) {
												BlackListHelper.addToBlackList2(imId + "");
											}
											ToastUtils.showToast(object.getString("msg") + "");
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
					}
				});
			}
		});
		dialog.show();
	}

	ClearMessageDialog dialog;
}
