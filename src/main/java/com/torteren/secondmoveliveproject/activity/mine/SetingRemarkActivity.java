/*
 * Edits a remark for another user. initData reads userid, remark and imId from the intent, fills
 * the edit box and shows a save button in the title bar. Tapping it posts the trimmed text to the
 * remark endpoint. On code 0 it posts a RemarkEvent, adds imId as a friend through the IM SDK and,
 * only after that succeeds, sets the same text as the friend remark. The screen closes only when
 * both IM calls succeed.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.event.RemarkEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SetingRemarkActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    /**
     * imId is 0 when the intent lacks it; it is sent to the IM SDK as a string, so 0 becomes "0".
     */
    int imId;
    private String userid,remark;
    @Override
    public int getLayoutId() {
        return R.layout.activity_seting_remark;
    }

    @Override
    public void initData() {
        initTitle("设置备注","",true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
        // The click handler reads userid, imId and content when it is tapped, so these fields need
        // only be set before the first tap.
        userid=getIntent().getStringExtra("userid");
        remark=getIntent().getStringExtra("remark");
        imId=getIntent().getIntExtra("imId",0);
        // A missing or empty remark leaves the box empty.
        edit_commit.setText(TextUtils.isEmpty(remark) ? "" :remark);
    }

    @Override
    public void initView() {
        tilt_right_tv.setOnClickListener(v-> {
            // content is read once per tap and reused for the request, the event and the IM
            // remark, so all three get the same trimmed text. An empty string is not rejected.
            String content = edit_commit.getText().toString().trim();
            showLoading();
            EasyHttp.post(BaseNetWorkAllApi.APP_REMARK)
                    .params("userid", userid)
                    .params("content",content)
                    .execute(new SimpleCallBack<Object>() {
                        @Override
                        public void onSuccess(Object t) {
                            String data = (String) t;
                            hideLoading();
                            try {
                                JSONObject js = new JSONObject(data);
                                if (js.getInt("code") == 0) {
                                    //发送事件
                                    EventBus.getDefault().post(new RemarkEvent(content));
                                    ToastUtils.showToastAsync("备注成功");
                                    // The IM user ID is imId joined with an empty string; add type
                                    // 1 is passed through unchanged.
                                    V2TIMFriendAddApplication application=new V2TIMFriendAddApplication(imId+"");
                                    application.setAddType(1);
                                    V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            V2TIMFriendInfo info = new V2TIMFriendInfo();
                                            info.setUserID(imId+"");
                                            info.setFriendRemark(content);
                                            // The remark is set only from inside addFriend's
                                            // success callback, so it always targets a user the
                                            // add call has just accepted.
                                            V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    finish();
                                                }
                                                @Override
                                                public void onError(int i, String s) {
                                                    // On failure the screen stays open with a toast,
                                                    // though the server remark and the event have
                                                    // already gone out.
                                                    ToastUtils.showToastAsync("聊天备注失败");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            //添加好友失败
                                            System.out.println(s);
                                        }
                                    });
                                } else {
                                    // Any non-zero code shows the server's msg and keeps the
                                    // screen open.
                                    ToastUtils.showToastAsync(String.valueOf(js.getString("msg")));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Request failures only hide the indicator; no message is shown.
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }
                    });
        });
    }
}
