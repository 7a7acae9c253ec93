/*
 * Lets the user record a verification video and upload it. initView fetches explanatory HTML from
 * the server and renders it into tv_renzShuoming. Tapping rl_line_image opens the camera screen,
 * and onActivityResult turns the returned video into a snapshot preview, stores its path in
 * videoPath and enables tv_queding. Tapping tv_queding posts that file, shows upload progress in
 * the shared progressDialog obtained through progressDialogHolder, and closes the screen when the
 * server answers with code 0. The upload reads videoPath, so a successful recording has to come
 * first.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.PermissionUtil;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.ProgressDialogCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/*视频认证的界面*/
public class VideoRenzhengNewActivity extends BaseActivity {

    @BindView(R.id.rl_line_image)
    RelativeLayout rl_line_image;
    @BindView(R.id.iv_imageVideo)
    ImageView iv_imageVideo;
    @BindView(R.id.tv_queding)
    TextView tv_queding;

    @BindView(R.id.tv_renzShuoming)
    TextView tv_renzShuoming;
    /**
     * Path of the last recorded video; it is set only in onActivityResult, when a non-empty path
     * came back, and read by tv_queding.
     */
    private String videoPath;
    @Override
    public void initData() {
        initTitle("视频认证","",true);
    }
    @OnClick(R.id.rl_line_image)
    public void rl_line_image() {
        // If PermissionUtil reports any of the four permissions as missing, the click ends here
        // and the camera is not opened.
        boolean hasPermissions = PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)&&
                PermissionUtil.checkPermission(this, Manifest.permission.CAMERA)&&
                PermissionUtil.checkPermission(this, Manifest.permission.RECORD_AUDIO);
        if (!hasPermissions) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The same value 258 is sent as the camera_type extra and used as the request code, which
        // onActivityResult matches to pick out this result.
        intent.putExtra("camera_type", 258);
        intent.putExtra("tag", "auth");
        startActivityForResult(intent, 258);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258) {
            // -1 is Activity.RESULT_OK; a cancelled recording leaves the preview and the button
            // unchanged.
            if (resultCode == -1) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Converts the returned URI to a file path so MediaMetadataRetriever can open
                    // it.
                    String path = FileUtil.getPathFromUri((uri));
                    VideoMessageBean recordVideoMessage = (VideoMessageBean) buildVideoMessage(path);
                    if (recordVideoMessage == null) {
                        return;
                    }
                    String imagePath = recordVideoMessage.getSnapshotPath();
                    videoPath = recordVideoMessage.getVideoPath();
                    // Only a non-empty video path shows the preview, enables the confirm button
                    // and switches its background.
                    if (videoPath != null && !videoPath.equals("")){
                        GlideLoader.loadWithError(this,imagePath,iv_imageVideo);
                        tv_queding.setEnabled(true);
                        tv_queding.setBackground(getResources().getDrawable(R.drawable.pay_cip_btbg));
                    }
                }
            }
            return;
        }
    }

    // Saves a frame of the video as snapshot and builds a video message; null on failure
    private static TUIMessageBean buildVideoMessage(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Takes the first sync frame at or after time 0 as the preview; if there is no frame
            // or the snapshot cannot be saved, the method returns null and the caller shows
            // nothing.
            Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                return null;
            }
            String snapshotFile = FileUtil.generateImageFilePath();
            boolean isSaved = FileUtil.saveBitmap(snapshotFile, bitmap);
            if (!isSaved) {
                return null;
            }
            // Duration metadata arrives as a millisecond string; a null or non-numeric value makes
            // parseLong throw, which the catch below turns into null.
            return ChatMessageBuilder.buildVideoMessage(snapshotFile, path, bitmap.getWidth(), bitmap.getHeight(), Long.parseLong(time));
        } catch (Exception e) {
            return null;
        } finally {
            // Release runs on every path, including the early returns; an IOException from release
            // is ignored.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        File file = new File(videoPath);

        // The file is sent under the form key "image" with a listener that reports bytes written
        // while the upload runs.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_saveshipin)
                .params("image",file,new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                        // Percent of bytes written; for example, 2,500,000 of 10,000,000 bytes
                        // gives 25, which fits the dialog's maximum of 100.
                        int progress = (int) ((bytesWrite * 100) / contentLength);
                        Log.e("====video=onSuccess==", progress + "==");
                        // Gets the same dialog instance that the ProgressDialogCallBack shows;
                        // progressDialogHolder creates it on first use.
                        ProgressDialog progressDialog = (ProgressDialog) progressDialogHolder.getDialog();
                        progressDialog.setProgress(progress);

                        if (done) {
                            progressDialog.setMessage("上传完成");
                        }

                    }
                });
        // onSuccess parses the JSON reply: code 0 closes the activity, and the server's msg is
        // shown as a toast whenever parsing succeeds.
        request.execute(new ProgressDialogCallBack<String>(progressDialogHolder,true,true) {
            @Override
            public void onSuccess(String bean) {
                Log.e("====video=onSuccess==", bean + "==");
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    int code = jsonObject.getInt("code");
                    if (code == 0){
                        finish();
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Keeps the base callback's error handling before showing the generic server-error
                // toast.
                super.onError(e);
                ToastUtils.showToast("服务器异常");
                Log.e("====video=onError==", e.getMessage() + "==");
            }
        });
    }
    /**
     * Created on the first getDialog call and reused by later uploads from this activity.
     */
    private ProgressDialog progressDialog;
    IProgressDialog progressDialogHolder = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(VideoRenzhengNewActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
                progressDialog.setMessage("正在上传...");
                progressDialog.setTitle("文件上传");
                progressDialog.setMax(100);// 设置进度条的最大值
            }
            return progressDialog;
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_renzheng_new;
    }

    @Override
    public void initView() {
        // Requests the verification explanation with the access token and timestamp attached;
        // success and error both call hideLoading.
        PostRequest apply = EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShipin)
                .accessToken(true)
                .timeStamp(true);
        apply.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On code 0 the data field holds a JSON string that is parsed again, and its
                    // shipinrenzheng HTML is rendered by RichText into the description view; msg
                    // is toasted whatever the code.
                    if (jsonObject.getInt("code") == 0){
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String shipinrenzheng = jsonObject1.getString("shipinrenzheng");
                        RichText
                                .fromHtml(shipinrenzheng)
                                .into(tv_renzShuoming);
                    }

                    ToastUtils.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
