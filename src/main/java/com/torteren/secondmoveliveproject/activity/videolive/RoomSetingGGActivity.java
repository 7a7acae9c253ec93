/*
 * Lets the user write an announcement for the room named by the "userRoomId" extra and submit it.
 * A TextWatcher shows a limit message when the trimmed text reaches 400 characters. Submitting
 * rejects empty text and posts "roomid" and "gonggao". On code 0 it posts a MessageDataBean with
 * the announcement and the current user's profile fields on EventBus, then closes the screen. The
 * server's "msg" is shown for every response that parses.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceLiveManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomSetingGGActivity extends BaseActivity {

    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    protected VoiceLiveManager voiceLiveManager;

    private String userRoomId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_seting_g_g;
    }

    @Override
    public void initData() {
        initTitle("设置房间公告", "", true);
        // Sent as "roomid" when the announcement is submitted.
        userRoomId = getIntent().getStringExtra("userRoomId");

        voiceLiveManager = VoiceLiveManager.getInstance(RoomSetingGGActivity.this);
    }

    @Override
    public void initView() {
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming, so leading and trailing spaces do not count.
                String trim = s.toString().trim();
                if (trim.length() > 0) {
                    int number = trim.length();
                    // Only an exact length of 400 shows the message; at 399 or 401 the toast does
                    // not appear.
                    if (number == 400) {
                        ToastUtils.showToast("最多输入400字");
                    }
                }
            }
        });

    }

    @OnClick(R.id.tv_exitCommit)
    public void tv_exitCommit() {
        // The emptiness check uses the untrimmed text, so input of only spaces passes and is sent.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入公告内容");
            return;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", userRoomId + "");
        httpParams.put("gonggao", edit_commit.getText().toString() + "");

        showLoading();

        EasyHttp.post(BaseNetWorkAllApi.APP_gonggao)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object s) {
                        hideLoading();
                        try {
                            // The untyped SimpleCallBack delivers an Object, which is cast to
                            // String before parsing.
                            JSONObject jsonObject = new JSONObject((String) s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Built only after the server accepts the announcement, so
                                // EventBus subscribers never see one that was rejected.
                                RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();

                                // Stored "logincode" preference, defaulting to an empty string,
                                // used as the message's TXuserId.
                                String userID = SharedPreferencesUtils.getString(RoomSetingGGActivity.this, "logincode", "");
                                // The text is read from the EditText again when the response
                                // arrives, and a fixed prefix is added in front of it.
                                messageDataBean.setMessage("房间公告：" + edit_commit.getText().toString());
                                messageDataBean.setPic(userDataBean.pic + "");
                                messageDataBean.setUserid(userDataBean.userId + "");
                                messageDataBean.setMessageType(5);
                                messageDataBean.setName(userDataBean.nick + "");
                                messageDataBean.setTXuserId(userID + "");
                                messageDataBean.setSex(userDataBean.sex + "");
                                EventBus.getDefault().post(messageDataBean);

                                // The screen closes only on code 0; a non-zero code keeps the text
                                // for another try.
                                finish();
                            }
                            // Outside the code check, so the server's "msg" is shown after both
                            // success and failure.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
