/*
 * Runs a two-photo real-person check. The user first picks one gallery image, which is compressed,
 * uploaded, and its server-side name kept in imageName; submit stays blocked until that name
 * exists. Submit then opens the camera, and the captured photo goes through the same
 * compress-and-upload step, with its returned name kept in picUrl. Only after that second upload
 * succeeds are both names posted to the verification endpoint, and a success code sets RESULT_OK
 * and closes the screen. All results arrive in onActivityResult, which tells the gallery and
 * camera flows apart by request code.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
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
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealPersonAuthActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personPic)
    RoundedImageView personPic;

    /**
     * Request code for the gallery picker. It must differ from 257, the code onActivityResult uses
     * for the camera result, or a picker result would be handled as a capture.
     */
    private int pickRequestCode = 1;

    private String selectedPath;
    /**
     * Paths returned by the picker. onActivityResult copies the last one into selectedPath, and
     * that path is then previewed and compressed.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Server-side name of the uploaded gallery photo, taken from data[0].name of the upload
     * response. It is unset until that upload succeeds, and the submit handler refuses to continue
     * while it is empty.
     */
    String imageName;
    /**
     * Server-side name of the uploaded camera photo, sent as realPic next to imageName in the
     * verification request.
     */
    String picUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person_auth;
    }

    @Override
    public void initView() {
        tvTitle.setText("真人认证");

    }


    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns tvTitle and personPic and routes the back, photo and submit clicks to onClick
        // through RealPersonAuthActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.personPic, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.personPic:
                // Both permission helpers are inherited and must return true. Because &&
                // short-circuits, storage is not requested when the camera check returns false.
                if (requestCameraPermission() && requestStoragePermission()) {
                    // Images only, one selectable item, with captures written through the app's
                    // FileProvider authority; the selection comes back to onActivityResult under
                    // pickRequestCode.
                    Matisse.from(this).choose(MimeType.ofImage())

                            .asb()
                            .cy(false).asa()
                            .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                            .maxSelectable(1).asf().asg()
                            .imageEngine(new MatisseImageEngine()).arZ().asc()
                            .ase().asd().forResult(pickRequestCode);
                }
                break;
            case R.id.tvSubmit:
                // imageName is only set after the gallery upload succeeds, so this enforces the
                // order: gallery photo first, camera photo second.
                if (TextUtils.isEmpty(imageName)) {
                    ToastUtils.showToast("请先上传图片");
                    return;
                }
                if (requestCameraPermission()) {
                    // Request code 257 is what the first branch of onActivityResult checks to
                    // treat the result as the captured verification photo.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("camera_type", 257);
                    intent.putExtra("tag", "auth");  // auth表示为真人认证时调起
                    startActivityForResult(intent, 257);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent neither the picked path list nor the captured Uri can be read, so both
        // branches are skipped.
        if (data == null) {
            return;
        }
        if (requestCode == 257 && resultCode == RESULT_OK) {
            // Turns the returned content Uri into a file path; the preview, the compressor and the
            // fallback upload all read this same path.
            String path = FileUtil.getPathFromUri(data.getData());
            GlideLoader.loadWithError(this, path,personPic);
            Luban.Builder builder = Luban.with(this)
                    .load(new File(path));
            // Luban skips compressing files under 100 KB and hands them to onSuccess unchanged, so
            // small captures are uploaded as they are.
            builder.ignoreBy(100);
            builder.setCompressListener(new OnCompressListener() {

                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }

                @Override
                public void onSuccess(File file) {
                    // Integer division truncates the size: a 153,600-byte result logs as 150KB,
                    // and anything under 1,024 bytes logs as 0KB.
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                    showLoading();
                    UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
                        @Override
                        public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                            // Percent is 100 * written / total. For example, 256,000 of 1,024,000
                            // bytes logs 25. Multiplying before dividing keeps integer division
                            // from turning every partial value into 0.
                            Log.e("====IMage=jsonObject==", (int) ((100 * bytesWrite) / contentLength) + "==");
                        }
                    };
                    HttpParams params = new HttpParams();
                    // Sent as a multipart part named files. The server answers with a data array
                    // whose first element's name identifies the stored file.
                    params.put("files", file, file.getName(), callBack);
                    EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
                            .params(params)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String jsonObject) {
                                    // The dialog is hidden before parsing, so a malformed body or
                                    // a non-zero code still leaves the screen usable.
                                    hideLoading();
                                    try {
                                        JSONObject object = new JSONObject(jsonObject);
                                        // Code 0 means the upload was stored; any other code shows
                                        // the server's msg. An empty data array stops the chain
                                        // silently and leaves the screen open.
                                        if (object.optInt("code") == 0) {
                                            JSONArray array = object.optJSONArray("data");
                                            if (array.length() > 0) {
                                                // The camera photo's name becomes picUrl, and only
                                                // now is the verification request sent, paired with
                                                // imageName from the earlier gallery upload.
                                                picUrl = array.optJSONObject(0).optString("name");
                                                showLoading("认证中");
                                                EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH)
                                                        .params("realPic", picUrl)
                                                        .params("image", imageName)
                                                        .execute(new SimpleCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String jsonString) {
                                                                hideLoading();
                                                                try {
                                                                    JSONObject object1 = new JSONObject(jsonString);
                                                                    // A zero code means the request was accepted for
                                                                    // review. The toast says so, RESULT_OK informs the
                                                                    // caller, and the screen closes.
                                                                    if (object1.optInt("code") == 0) {
                                                                        ToastUtils.showToast("审核中");
                                                                        setResult(RESULT_OK);
                                                                        finish();
                                                                    } else {
                                                                        ToastUtils.showToast(object1.optString("msg"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    // Parse failures are only printed; the dialog was
                                                                    // already hidden above, so nothing stays stuck.
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(ApiException e) {
                                                                // A network or API failure only dismisses the
                                                                // dialog. imageName is still set, so tapping submit
                                                                // again retakes and resends the camera photo.
                                                                hideLoading();
                                                            }
                                                        });


                                            }
                                        } else {
                                            ToastUtils.showToast(object.optString("msg"));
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

                @Override
                public void onError(Throwable e) {
                    // When compression fails, the original captured file is uploaded instead,
                    // through the same upload-then-verify chain as onSuccess above.
                    Log.e("zq", "压缩失败,原图上传");
                    File file = new File(path);
                    showLoading();
                    UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
                        @Override
                        public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                            // Same percentage calculation as the compressed upload: bytes written
                            // times 100, divided by the total length.
                            Log.e("====IMage=jsonObject==", (int) ((100 * bytesWrite) / contentLength) + "==");
                        }
                    };
                    HttpParams params = new HttpParams();
                    params.put("files", file, file.getName(), callBack);
                    EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
                            .params(params)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String jsonObject) {
                                    hideLoading();
                                    try {
                                        JSONObject object = new JSONObject(jsonObject);
                                        if (object.optInt("code") == 0) {
                                            JSONArray array = object.optJSONArray("data");
                                            if (array.length() > 0) {
                                                // As in the compressed path, this name becomes
                                                // picUrl and triggers the verification request with
                                                // imageName.
                                                picUrl = array.optJSONObject(0).optString("name");
                                                showLoading("认证中");
                                                EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH)
                                                        .params("realPic", picUrl)
                                                        .params("image", imageName)
                                                        .execute(new SimpleCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String jsonString) {
                                                                hideLoading();
                                                                try {
                                                                    JSONObject object1 = new JSONObject(jsonString);
                                                                    if (object1.optInt("code") == 0) {
                                                                        ToastUtils.showToast("审核中");
                                                                        setResult(RESULT_OK);
                                                                        finish();

                                                                    } else {
                                                                        ToastUtils.showToast(object1.optString("msg"));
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
                                        } else {
                                            ToastUtils.showToast(object.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ApiException e) {
                                    // Upload failure only hides the dialog; picUrl keeps any
                                    // earlier value and no verification request is made.
                                    hideLoading();
                                }
                            });
                }
            });
            // Compression runs in the background and reports through the listener above, so
            // nothing is uploaded until one of its callbacks fires.
            builder.launch();
        } else if (requestCode == pickRequestCode) {
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            // With one selectable item, the loop leaves that single path in selectedPath; an empty
            // list leaves the previous value untouched.
            for (String s : selectedPaths) {
                selectedPath = s;
            }
            GlideLoader.loadWithPlaceholder(this, selectedPath,personPic);
            // The dialog is shown before compression starts, so it covers both the compression
            // step and the upload that follows.
            showLoading();
            Luban.Builder builder = Luban.with(this)
                    .load(new File(selectedPath));
            builder.ignoreBy(100);
            builder.setCompressListener(new OnCompressListener() {

                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }

                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                    showLoading();
                    UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
                        @Override
                        public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                            Log.e("====IMage=jsonObject==", (int) ((100 * bytesWrite) / contentLength) + "==");
                        }
                    };
                    HttpParams params = new HttpParams();
                    params.put("files", file, file.getName(), callBack);
                    EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
                            .params(params)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String jsonObject) {
                                    hideLoading();
                                    try {
                                        JSONObject object = new JSONObject(jsonObject);
                                        if (object.optInt("code") == 0) {
                                            JSONArray array = object.optJSONArray("data");
                                            if (array.length() > 0) {
                                                // Only the name is stored here. Nothing goes to the
                                                // verification endpoint until the user taps submit
                                                // and completes the camera step.
                                                imageName = array.optJSONObject(0).optString("name");
                                            }
                                        } else {
                                            ToastUtils.showToast(object.optString("msg"));

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ApiException e) {
                                    // On failure imageName keeps its previous value, so if no
                                    // gallery upload has succeeded yet, submit remains blocked.
                                    hideLoading();
                                }
                            });
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike the camera branch, a compression failure here uploads nothing.
                    // imageName stays unchanged, and the user must pick again.
                    hideLoading();
                    Log.e("zq", "压缩失败,原图上传");
                }
            });
            // Starts the asynchronous compression; the upload begins only from the listener's
            // onSuccess.
            builder.launch();
        }
    }
}
