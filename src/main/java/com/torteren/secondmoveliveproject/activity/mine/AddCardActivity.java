/*
 * Lets the user view, enter and change two withdrawal accounts: an "ali" name with its phone
 * number, and a bank card holder name with its card number. On start it fetches the saved details
 * and fills the inputs. For each account, a flag records whether it is already on file, and the
 * same step sets the button's text and background and the visibility of two helper views. Tapping
 * a button while its account is bound only clears that section for re-entry. Otherwise the tap
 * checks the inputs, posts only that account's fields, and reloads the details on success.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.PayTypeBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends BaseActivity {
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
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCardRealName)
    EditText etCardRealName;
    @BindView(R.id.etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvSaveAli)
    TextView tvSaveAli;
    @BindView(R.id.tvSaveCard)
    TextView tvSaveCard;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    @Override
    public void initView() {
        tvTitle.setText("提现设置");
        // Loading starts as soon as the views are set up; the inputs stay empty until the reply
        // arrives, and a failed request leaves them empty because onError does nothing.
        loadCollectionInfo();
    }

    /**
     * True once a load finds a saved ali name; it decides whether a tap on tvSaveAli clears the
     * section or saves it, and it is set again on every load and by the clear step.
     */
    private boolean aliBound;
    /**
     * Same role as aliBound for the bank card section, driven by the saved holder name and by
     * tvSaveCard.
     */
    private boolean bankCardBound;

    /**
     * Each section's flag and button state come only from its holder name, while the account and
     * card number are copied only when non-empty. A reply with a name but an empty number
     * therefore keeps whatever text the number input already held.
     */
    private void loadCollectionInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("code") == 0) {
                                Gson gson = new Gson();
                                // The reply is parsed again with Gson only after the code check.
                                // A reply without a data object leaves the fields as they are.
                                PayTypeBean bean = gson.fromJson(t, PayTypeBean.class);
                                PayTypeBean.DataDTO data = bean.getData();
                                if (data == null) {
                                    return;
                                }
                                // Example: aliname "x" sets the flag true, shows the button as
                                // "修改" with the a3a3a3_shape background, and hides view1 and
                                // view2. An empty aliname sets the flag false, shows "保存" with
                                // save_pay_type_shape, and shows both views.
                                if (!TextUtils.isEmpty(data.getAliname())) {
                                    aliBound = true;
                                    etName.setText(data.getAliname());
                                    tvSaveAli.setText("修改");
                                    tvSaveAli.setBackgroundResource(R.drawable.a3a3a3_shape);
                                    view1.setVisibility(View.GONE);
                                    view2.setVisibility(View.GONE);
                                } else {
                                    aliBound = false;
                                    view1.setVisibility(View.VISIBLE);
                                    view2.setVisibility(View.VISIBLE);
                                    tvSaveAli.setText("保存");
                                    tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                                }
                                if (!TextUtils.isEmpty(data.getAliphonenum())) {
                                    etAccount.setText(data.getAliphonenum());
                                }
                                if (!TextUtils.isEmpty(data.getBankcardname())) {
                                    bankCardBound = true;
                                    etCardRealName.setText(data.getBankcardname());
                                    tvSaveCard.setText("修改");
                                    tvSaveCard.setBackgroundResource(R.drawable.a3a3a3_shape);
                                    view3.setVisibility(View.GONE);
                                    view4.setVisibility(View.GONE);
                                } else {
                                    bankCardBound = false;
                                    view3.setVisibility(View.VISIBLE);
                                    view4.setVisibility(View.VISIBLE);
                                    tvSaveCard.setText("保存");
                                    tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                                }
                                if (!TextUtils.isEmpty(data.getBankcard())) {
                                    etCardNumber.setText(data.getBankcard());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tvSaveAli, R.id.tvSaveCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvSaveAli:
                // When the account is bound, this tap only clears the inputs and returns the
                // button to save mode. No request is sent, so the saved data stays as it was until
                // a later save succeeds.
                if (aliBound){
                    etAccount.setText("");
                    etName.setText("");
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    aliBound = false;
                    tvSaveAli.setText("保存");
                    tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                    return;
                }
                // The name is checked before the account, so with both empty only the name prompt
                // appears.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入支付宝认证的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入支付宝账号");
                    return;
                }
                // The bank arguments are passed empty, so saveCollectionInfo includes only the ali
                // pair in the request.
                saveCollectionInfo(etName.getText().toString(), etAccount.getText().toString(), "", "");
                break;
            case R.id.tvSaveCard:
                if (bankCardBound){
                    etCardNumber.setText("");
                    etCardRealName.setText("");
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    bankCardBound = false;
                    tvSaveCard.setText("保存");
                    tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                    return;
                }
                if (TextUtils.isEmpty(etCardRealName.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入银行卡号");
                    return;
                }
                // The ali arguments are passed empty, so only the bank pair and userid are sent.
                saveCollectionInfo("", "", etCardRealName.getText().toString(), etCardNumber.getText().toString());
                break;
        }
    }

    /**
     * Builds the update request. userid, taken from the inherited userDataBean, is always
     * included. The bank pair is added only when cardNumber is non-empty, and the ali pair only
     * when name is non-empty. Example: ("A", "123", "", "") sends userid, aliname=A and
     * aliphonenum=123.
     */
    private void saveCollectionInfo(String name, String account, String realName, String cardNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userDataBean.userId + "");
        if (!TextUtils.isEmpty(cardNumber)) {
            map.put("bankcard", cardNumber);
            map.put("bankcardname", realName);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("aliname", name);
            map.put("aliphonenum", account);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_UPDATE)
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // On code 0 it sets RESULT_OK for the calling screen and reloads,
                            // which puts the saved section back into its bound state. Other codes
                            // show the server's msg, and request failures show the exception
                            // message through onError.
                            if (jsonObject.optInt("code") == 0) {
                                setResult(RESULT_OK);
                                loadCollectionInfo();
                                ToastUtils.showToast("保存成功");
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
