/*
 * Collects a person's name, an ID number and photos of the two sides of an ID card, checks them,
 * and posts them as one multipart upload. On open it also fetches explanatory HTML and renders it.
 * Both picker handlers set pickingFront and then open the same image picker with request code
 * 1900. onActivityResult uses that flag to route the picked path to the front or back field and
 * preview. tv_queding only uploads once both paths are set, so the two picks must come before
 * submitting.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AutonymApproveActivity extends BaseActivity {

    @BindView(R.id.iv_shengz_z)
    ImageView iv_shengz_z;
    @BindView(R.id.iv_shengfenz_f)
    ImageView iv_shengfenz_f;
    @BindView(R.id.et_fenzheng)
    EditText et_fenzheng;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_shimingrenzShuoming)
    TextView tv_shimingrenzShuoming;
    /**
     * Replaced by the picker's result list on each result with code 1900, so it only holds the
     * latest pick.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private String frontImagePath;
    private String backImagePath;
    // true while the front side of the ID card is being picked, false for the back side
    private boolean pickingFront;

    @Override
    public void initData() {
        initTitle("实名认证", "", true);
    }

    /**
     * The flag must be set before the picker opens, because both sides share request code 1900 and
     * onActivityResult has nothing else to tell them apart.
     */
    @OnClick(R.id.ll_shenfenz_zheng)
    public void ll_shenfenz_zheng() {
        pickingFront = true;
        // With &&, the storage check is skipped when the camera check returns false; the picker
        // opens only when both return true.
        if (requestCameraPermission() && requestStoragePermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .asb()
                    .cy(true)
                    .asa()
                    .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                    .maxSelectable(1)
                    .asf()
                    .asg()
                    .imageEngine(new MatisseImageEngine())
                    .arZ()
                    .asc()
                    .ase()
                    .asd()
                    .forResult(1900);
        }
    }

    @OnClick(R.id.ll_shenfenz_fan)
    public void ll_shenfenz_fan() {
        pickingFront = false;
        // Same as the front handler but the checks run in the other order, so here the camera
        // check is skipped when storage returns false.
        if (requestStoragePermission() && requestCameraPermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .asb()
                    .cy(true)
                    .asa()
                    .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                    .maxSelectable(1)
                    .asf()
                    .asg()
                    .imageEngine(new MatisseImageEngine())
                    .arZ()
                    .asc()
                    .ase()
                    .asd()
                    .forResult(1900);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives a null Intent, so this leaves any earlier front
        // or back path as it was.
        if (null == data) {
            return;
        }
        selectedPaths.clear();
        if (requestCode == 1900) {
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            // maxSelectable(1) keeps the list to one path at most; if there were more, each pass
            // overwrites the same field and the last one wins.
            for (String mSelect : selectedPaths) {
                if (pickingFront) {
                    frontImagePath = mSelect;
                    GlideLoader.loadWithError(this, mSelect, iv_shengz_z);
                } else {
                    backImagePath = mSelect;
                    GlideLoader.loadWithError(this, mSelect, iv_shengfenz_f);
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. The emptiness checks do
     * not trim but the length check does, so an ID of three spaces passes the second check and
     * then fails the third (0 < 18). Seventeen characters are rejected, while 18 or more are
     * accepted.
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils.showToastAsync("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(et_fenzheng.getText().toString())) {
            ToastUtils.showToastAsync("请输入身份证号");
            return;
        }
        if (et_fenzheng.getText().toString().trim().length() < 18) {
            ToastUtils.showToastAsync("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToastAsync("请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToastAsync("请上传身份证反面");
            return;
        }

        HttpParams params = new HttpParams();
        // The progress callback does nothing; it is passed only because the file overload of put
        // takes one.
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
            }
        };
        // Name and ID are sent as typed, without the trim that the length check used.
        params.put("xingming", et_name.getText().toString());
        params.put("idcard", et_fenzheng.getText().toString());
        // Each file is sent under its own file name, taken from the path that onActivityResult
        // stored.
        params.put("zhengimg", new File(frontImagePath), new File(frontImagePath).getName(),
                uiProgressResponseCallBack);
        params.put("fanimg", new File(backImagePath), new File(backImagePath)
                .getName(), uiProgressResponseCallBack);
        // Both onError and onSuccess hide this loader, so it is dismissed whether the request
        // fails or succeeds.
        showLoading("正在上传...");
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_save).params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object t) {
                        hideLoading();
                        try {
                            // The response is cast to String and parsed as JSON with integer
                            // "code" and string "msg" fields.
                            JSONObject kjds = new JSONObject((String) t);
                            int code = kjds.getInt("code");
                            // Code 0 closes the screen, but "msg" is toasted for every code,
                            // including 0.
                            if (code == 0) {
                                finish();
                            }
                            ToastUtils.showToastAsync(kjds.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the explanatory text when the view is built. There is no showLoading here, so the
     * hideLoading calls only dismiss a loader shown elsewhere.
     */
    @Override
    public void initView() {
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShiming).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Object t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject((String) t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // "data" is read with getString and parsed a second time as its
                                // own JSON object, which must contain "shimingrenzheng".
                                JSONObject data = new JSONObject(jsonObject.getString("data"));
                                // The value is treated as HTML and drawn into the text view by
                                // RichText.
                                RichText.fromHtml(data.getString("shimingrenzheng"))
                                        .into(tv_shimingrenzShuoming);

                            }
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonym_approve;
    }
}
