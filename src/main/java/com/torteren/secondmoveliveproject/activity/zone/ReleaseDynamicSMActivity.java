/*
 * Screen for publishing a text-and-photo post aimed at another user. The user types a message,
 * whose trimmed length is shown against a limit of 200, and taps the image to pick one picture
 * from the system gallery; its path is kept in imagePath. Tapping rl_right (VIP users only)
 * validates the text and image, then runs a chain of callbacks. The chain is: UploadHelper
 * initialisation, Luban compression, upload of the compressed file (or the original if compression
 * fails), and finally a POST with the message, uploaded image URL, target id from the launching
 * intent and current user id. A loading dialog spans the chain.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseDynamicSMActivity extends BaseActivity {
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Read from the "im_target_id" intent extra and sent as otherId; it is null if the launching
     * intent lacks that extra.
     */
    String targetId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic_sm;
    }

    @Override
    public void initData() {
        targetId=getIntent().getStringExtra("im_target_id");

        tv_title.setText("发布签到");
        edit_commit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts the trimmed text, so surrounding spaces don't count: typing "  hi " shows
                // "2/200". The toast fires only when the count is exactly 200. When the trimmed
                // text is empty the counter keeps its previous value.
                String str = editable.toString().trim();
                if (str.length() > 0) {
                    if (str.length() == 200) {
                        ToastUtils.showToastAsync("最多输入200字");
                    }

                    tv_textNum.setText(str.length() + "/200");
                }
            }

        });
    }

    @Override
    public void initView() {
        // Opens the system gallery limited to images. The result callback keeps the first item's
        // real path, which rl_right later checks and uploads, and previews it scaled in this same
        // ImageView.
        iv_image.setOnClickListener((view)->{
            PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage()).forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> list) {
                    imagePath = list.get(0).getRealPath();

                    GlideImageUtils.INSTANCE.loadScaled(imagePath, iv_image);
                }
            });

        });


    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    /**
     * Null until an image is picked; rl_right treats null or empty as no photo taken.
     */
    String imagePath;

    @OnClick(R.id.rl_right)
    public void rl_right() {
        // When isVip() is false the click does nothing and shows no message.
        if (VipUtils.isVip()) {
            // Checks the untrimmed text, so a message made only of spaces passes this check.
            if (TextUtils.isEmpty(edit_commit.getText().toString())) {
                ToastUtils.showToastAsync("请填写发布内容");
                return;
            }
            if (!TextUtils.isEmpty(imagePath)){
                // Shown before initialisation so the dialog covers init, compression, upload and
                // the POST; each callback that ends the chain hides it.
                showLoading("正在发布...");
                UploadHelper.getInstance().init(new InitCallback() {
                    @Override
                    public void initSucess() {
                        super.initSucess();

                        // Captures the selected path when init succeeds; the compression-failure
                        // branch uploads this same original file.
                        String path = imagePath;

                        // Compress images larger than 200 KB before uploading; fall back to the original on failure
                        Luban.with(ReleaseDynamicSMActivity.this).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {
                                Log.e("zq", "开始压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Size is logged in whole KB by integer division: a 150000-byte
                                // file logs 146KB.
                                Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                                // The compressed file is uploaded here; the URL handed to
                                // success() is what the POST sends as image.
                                UploadHelper.getInstance().upload("image/", file.getAbsolutePath(), new UploadHelper.UploadCallback() {

                                    @Override
                                    public void progress(int progress) {
                                        System.out.println("-----> " + progress);
                                    }

                                    @Override
                                    public void success(String url) {
                                        System.out.println("-----> " + url);


                                        // The message is sent untrimmed, and userId comes from the
                                        // stored user info, converted to text by string
                                        // concatenation.
                                        HttpParams params = new HttpParams();
                                        params.put("message", edit_commit.getText().toString());
                                        params.put("image", url);
                                        params.put("otherId", targetId);
                                        params.put("userId", UserInfoHelper.getUserInfo(ReleaseDynamicSMActivity.this).getData().getId() + "");

                                        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                            @Override
                                            public void onSuccess(String response) {
                                                // Hidden before parsing, so the dialog closes even
                                                // when the body is not valid JSON.
                                                hideLoading();
                                                try {
                                                    JSONObject jobject = new JSONObject(response);

                                                    int code = jobject.getInt("code");
                                                    // Code 0 shows the success toast and finishes the
                                                    // screen. The server's msg is then toasted for every
                                                    // code, including 0, so a rejected post is reported
                                                    // only through that msg.
                                                    if (code == 0) {
                                                        ToastUtils.showToastAsync("发布成功");
                                                        finish();
                                                    }

                                                    ToastUtils.showToastAsync(jobject.getString("msg"));
                                                } catch (JSONException e) {
                                                    // Reached when the body is not JSON or lacks code or
                                                    // msg; the dialog is already hidden and only a stack
                                                    // trace is printed.
                                                    e.printStackTrace();

                                                }
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                // Network or API error: only the loading dialog is
                                                // closed and no toast is shown.
                                                hideLoading();
                                                new StringBuilder("==").append(e.getMessage());
                                            }
                                        });
                                    }

                                    @Override
                                    public void failure() {
                                        // Upload failure closes the dialog and tells the user; no
                                        // POST is made.
                                        System.out.println("-----> failure");
                                        hideLoading();
                                        ToastUtils.showToastAsync("上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failed, so the original captured path is uploaded;
                                // from here the upload, POST and reply handling match the
                                // compressed branch.
                                Log.e("zq", "压缩失败,原图上传");
                                UploadHelper.getInstance().upload("image/", path, new UploadHelper.UploadCallback() {

                                    @Override
                                    public void progress(int progress) {
                                        System.out.println("-----> " + progress);
                                    }

                                    @Override
                                    public void success(String url) {
                                        System.out.println("-----> " + url);

                                        // Same parameters as the compressed branch, but image is
                                        // the URL of the uncompressed original.
                                        HttpParams params = new HttpParams();
                                        params.put("message", edit_commit.getText().toString());
                                        params.put("image", url);
                                        params.put("otherId", targetId);
                                        params.put("userId", UserInfoHelper.getUserInfo(ReleaseDynamicSMActivity.this).getData().getId() + "");

                                        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                            @Override
                                            public void onSuccess(String response) {
                                                hideLoading();
                                                try {
                                                    JSONObject jobject = new JSONObject(response);

                                                    int code = jobject.getInt("code");
                                                    if (code == 0) {
                                                        ToastUtils.showToastAsync("发布成功");
                                                        finish();
                                                    }
                                                    ToastUtils.showToastAsync(jobject.getString("msg"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();

                                                }
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                hideLoading();
                                                new StringBuilder("==").append(e.getMessage());
                                            }
                                        });
                                    }

                                    @Override
                                    public void failure() {
                                        System.out.println("-----> failure");
                                        hideLoading();
                                        ToastUtils.showToastAsync("上传失败");
                                    }
                                });
                            }


                        }).launch();
                    }

                    @Override
                    public void initFail() {
                        super.initFail();
                        // UploadHelper failed to initialise: the dialog closes with no message and
                        // nothing is compressed or uploaded.
                        hideLoading();
                    }
                });
            }else{
                // Reached with text present but no picked image; no loading dialog was shown on
                // this path.
                ToastUtils.showToastAsync("请拍摄照片");
            }
        }
    }
}
