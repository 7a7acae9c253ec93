/*
 * Lets the user write a text post with up to three photos and publish it. The photo grid is driven
 * by selectList, whose last entry is always an empty placeholder drawn as the add tile. Picking
 * photos opens the Matisse picker with request code 188, and onActivityResult puts the chosen
 * paths in front of the existing entries. Publishing checks the VIP gate and the text, then, if
 * there are photos, initializes the upload helper, compresses each photo with Luban, uploads every
 * result and calls postDynamic only after all uploads have answered without failure. pendingCount,
 * uploadedCount, uploadFailed, compressedPaths and uploadedUrls carry that progress between the
 * asynchronous callbacks.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.dialog.DynamicTipClickListener;
import com.torteren.secondmoveliveproject.dialog.DynamicTipDialog;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser.IndicatorStyle;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.DateUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.torteren.secondmoveliveproject.utils.SpStore;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/* 发布动态 */
public class ReleaseDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;

    /**
     * Backs the grid adapter; the final element is the placeholder add tile with no path, so the
     * number of photos is size() - 1.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Paths returned by the picker; rebuilt from selectList when publishing, so photos removed
     * from the grid are not uploaded.
     */
    List<String> selectedPaths = new ArrayList<>();
    /**
     * Gets one entry per photo as each compression callback finishes, the compressed file or the
     * original path on error; reaching pendingCount starts the uploads.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Remote URLs from successful uploads, joined into the image parameter by postDynamic; cleared
     * at the start of each publish attempt.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * pendingCount is the number of photos in the current publish; uploadedCount counts uploads
     * that have finished, successful or failed, so the end check runs once every upload has
     * answered.
     */
    int pendingCount, uploadedCount;
    /**
     * Set by any failed upload so the last callback shows an error instead of posting.
     */
    boolean uploadFailed;

    @Override
    public void initData() {
        tv_title.setText("发布动态");
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Measures the trimmed text, so surrounding spaces are not counted; the counter is
            // updated only while that text is non-empty, and the limit toast appears when the
            // length is exactly 200.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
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
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    public void initView() {
        // Clearing and seeding one empty LocalMedia makes the grid start with only the add tile.
        selectList.clear();
        //添加一个
        selectList.add(new LocalMedia());
        // Three columns, so the three photos plus the add tile wrap onto a second row.
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRecyclerAdapter(this, selectList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                holder.getView(R.id.rl_all);
                // The last position is always the placeholder, so it shows the add icon and no
                // remove button; every other position loads its photo path through Glide.
                if (position == selectList.size() - 1) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.haoyou_dongtai_addimage);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    GlideLoader.loadRoundedWithError(ReleaseDynamicActivity.this, selectList.get(position).path, iv_image);
                }
                // With three photos the placeholder sits at index 3 and its image is hidden, so no
                // add tile is offered once three photos are chosen.
                if (position == 3) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing shifts later items down; notifyDataSetChanged rebinds every
                        // cell, so each listener is recreated with its new position.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                /** 选择或预览图片 */
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker or preview opens only when requestStoragePermission returns
                        // true.
                        if (requestStoragePermission()) {//调用相册之前先判断存储卡读写权限
                            if (selectList.size() > 0) {
                                // Tapping the add tile opens the picker; maxSelectable(4 - size)
                                // fills the free slots, e.g. with one photo selectList has size 2,
                                // so two more can be picked. The result comes back to
                                // onActivityResult under code 188.
                                if (position == selectList.size() - 1) {
                                    Matisse.from(ReleaseDynamicActivity.this)
                                            .choose(MimeType.ofImage())
                                            .asb()
                                            .cy(false)
                                            .asa()
                                            .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider))
                                            .maxSelectable(4 - selectList.size())
                                            .asf().asg()
                                            .imageEngine(new MatisseImageEngine())
                                            .arZ()
                                            .asc()
                                            .ase()
                                            .asd()
                                            .forResult(188);
                                } else {
                                    // Tapping a photo opens the browser over every photo except
                                    // the placeholder, starting at the tapped index, which matches
                                    // because photos occupy indices 0 to size() - 2.
                                    List<ImageViewInfo> mImageViewInfo = new ArrayList<>();
                                    mImageViewInfo.clear();
                                    for (int i = 0; i < selectList.size() - 1; i++) {
                                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                                        imageViewInfo.url = selectList.get(i).path + "";
                                        mImageViewInfo.add(imageViewInfo);
                                    }
                                    ImageBrowser.with(ReleaseDynamicActivity.this)
                                            .setImageList(mImageViewInfo)
                                            .enableFling()
                                            .setCurrentIndex(position)
                                            .setIndicatorStyle(IndicatorStyle.Number)
                                            .start();
                                }
                            }
                        }
                    }
                });
            }
        };
        recy_imageView.setAdapter(baseRVAdapter);
        // Shown only while the isShowDynamicTip preference is empty; the inflated view and dialog
        // are stored in DynamicTipDialog's static fields, and the confirm button is handled by a
        // DynamicTipClickListener given the checkbox and this activity.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "isShowDynamicTip", ""))) {
            //出示发布动态的提示Dialog
            DynamicTipDialog.inflate = LayoutInflater.from(this).inflate(R.layout.dynamic_release_tip_layout, null, false);
            View inflate = DynamicTipDialog.inflate;
            inflate.findViewById(R.id.tvContent);
            TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
            CheckBox chckBox = inflate.findViewById(R.id.chckBox);
            tvConfirm.setOnClickListener(new DynamicTipClickListener(chckBox, this));
            DynamicTipDialog.releaseDialog = new Dialog(this, R.style.ReleaseDialog);
            DynamicTipDialog.releaseDialog.setContentView(DynamicTipDialog.inflate);
            Window dialogWindow = DynamicTipDialog.releaseDialog.getWindow();
            // Full screen width and content height, centered; the back key and taps outside cannot
            // dismiss the dialog.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DynamicTipDialog.releaseDialog.setCanceledOnTouchOutside(false);
            DynamicTipDialog.releaseDialog.setCancelable(false);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            DynamicTipDialog.releaseDialog.show();
        }
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored.
        if (data == null) return;
        // New paths go first, then the existing entries in their order, so the placeholder stays
        // last; e.g. [A, add] plus picks X and Y becomes [X, Y, A, add].
        if (requestCode == 188) {
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            List<LocalMedia> localMedia = new ArrayList<>();
            for (String path : selectedPaths) {
                LocalMedia localMedia1 = new LocalMedia();
                localMedia1.path = path;
                localMedia.add(localMedia1);
                Log.e("=====path==", "" + path + "==");
            }
            for (int i = 0; i < selectList.size(); i++) {
                localMedia.add(selectList.get(i));
            }
            selectList.clear();
            selectList.addAll(localMedia);
            baseRVAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.rl_right)
    public void rl_right() {
        // Stops silently when VipUtils denies; the emptiness check uses the untrimmed text, so
        // content made only of spaces passes.
        if (!VipUtils.isAllowed()) {
            return;
        }
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToastAsync("请填写发布内容");
            return;
        }
        // The loading overlay stays until postDynamic's callback, an upload failure or an init
        // failure hides it.
        showLoading("正在发布...");
        uploadedUrls.clear();
        // size() - 1 is the photo count; with no photos the post is sent at once and uploadedUrls
        // stays empty, so no image parameter goes out.
        if (selectList.size() - 1 > 0) {
            UploadHelper.getInstance();
            UploadHelper.getInstance().init(new InitCallback() {
                @Override
                public void initSucess() {
                    super.initSucess();
                    // 以列表中当前显示的图片为准，末尾一项是添加按钮
                    selectedPaths = new ArrayList<>();
                    for (int i = 0; i < selectList.size() - 1; i++) {
                        selectedPaths.add(selectList.get(i).path);
                    }
                    // Counters are reset before any compression starts, since every callback
                    // compares against pendingCount.
                    compressedPaths.clear();
                    uploadedCount = 0;
                    uploadFailed = false;
                    pendingCount = selectedPaths.size();
                    for (int i = 0; i < pendingCount; i++) {
                        final String path = selectedPaths.get(i);
                        // Each photo is compressed on its own; launch() starts the job and reports
                        // back through the listener set below.
                        Luban.Builder builder = Luban.with(ReleaseDynamicActivity.this).load(new File(path));
                        builder.mLeastCompressSize = 100;
                        builder.mCompressListener = new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.e("CompressLog", "开始压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.e("CompressLog", "压缩成功，压缩后图片位置:" + file.getPath()
                                        + "压缩后图片大小:" + file.length() / 1024 + "KB");
                                // Only the callback that brings compressedPaths up to pendingCount
                                // starts the uploads, so every file is uploaded once, under the
                                // "image/" prefix.
                                compressedPaths.add(file.getAbsolutePath());
                                if (compressedPaths.size() == pendingCount) {
                                    for (String path : compressedPaths) {
                                        UploadHelper.getInstance().upload("image/", path, new UploadHelper.UploadCallback() {
                                            @Override
                                            public void progress(int progress) {
                                                System.out.println("-----> " + progress);
                                            }

                                            @Override
                                            public void success(String url) {
                                                System.out.println("-----> " + url);
                                                uploadedUrls.add(url);
                                                // Successes and failures both advance uploadedCount,
                                                // so the check below is reached exactly when the
                                                // last upload answers; it posts only if none failed.
                                                uploadedCount++;
                                                if (uploadedCount == pendingCount) {
                                                    if (uploadFailed) {
                                                        hideLoading();
                                                        ToastUtils.showToastAsync("上传失败");
                                                    } else {
                                                        //调用发布动态接口
                                                        postDynamic();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void failure() {
                                                System.out.println("-----> failure");
                                                // A failure marks the whole batch; if it is the last
                                                // answer the loading is hidden and an error toast
                                                // shown, otherwise the last success reports it.
                                                uploadedCount++;
                                                uploadFailed = true;
                                                if (uploadedCount == pendingCount) {
                                                    hideLoading();
                                                    ToastUtils.showToastAsync("上传失败");
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("CompressLog", "压缩失败,原图上传");
                                // On compression error the original file is used, so the photo
                                // still counts toward pendingCount and is still uploaded.
                                compressedPaths.add(path);
                                if (compressedPaths.size() == pendingCount) {
                                    for (String path : compressedPaths) {
                                        UploadHelper.getInstance().upload("image/", path, new UploadHelper.UploadCallback() {
                                            @Override
                                            public void progress(int progress) {
                                                System.out.println("-----> " + progress);
                                            }

                                            @Override
                                            public void success(String url) {
                                                System.out.println("-----> " + url);
                                                uploadedUrls.add(url);
                                                uploadedCount++;
                                                if (uploadedCount == pendingCount) {
                                                    if (uploadFailed) {
                                                        hideLoading();
                                                        ToastUtils.showToastAsync("上传失败");
                                                    } else {
                                                        //调用发布动态接口
                                                        postDynamic();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void failure() {
                                                System.out.println("-----> failure");
                                                uploadedCount++;
                                                uploadFailed = true;
                                                if (uploadedCount == pendingCount) {
                                                    hideLoading();
                                                    ToastUtils.showToastAsync("上传失败");
                                                }
                                            }
                                        });
                                    }
                                    hideLoading();
                                }
                            }
                        };
                        builder.launch();
                    }
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }
            });
        } else {
            //调用发布动态接口
            postDynamic();
        }
    }

    /**
     * Builds the post from the text, the user's coordinates and the uploaded URLs, sends it with
     * access token and timestamp, and on a zero response code updates the daily reminder record
     * and closes the screen.
     */
    final void postDynamic() {
        HttpParams params = new HttpParams();
        // This progress callback only logs a percentage, bytesRead * 100 / contentLength, e.g. 512
        // of 2048 bytes gives 25.
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                int progress = (int) ((bytesRead * 100) / contentLength);
                Log.e("====IMage=jsonObject==", "" + progress + "==");
            }
        };
        // Coordinates are sent only when present and not the literal text "null"; city is always
        // sent empty.
        if (userDataBean.lon != null && !userDataBean.lon.equals("null"))
            params.put("lon", "" + userDataBean.lon);
        if (userDataBean.lat != null && !userDataBean.lat.equals("null"))
            params.put("lat", "" + userDataBean.lat);
        params.put("city", "");
        params.put("message", edit_commit.getText().toString());
        // URLs are joined with commas and the trailing one cut off, e.g. [u1, u2] gives "u1,u2,"
        // then "u1,u2"; with no URLs the image parameter is left out.
        String images = "";
        for (String image : uploadedUrls) {
            images += image + ",";
        }
        if (!TextUtils.isEmpty(images)) {
            images = images.substring(0, images.length() - 1);
            params.put("image", images);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
        .execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                String error = "==" + e.getMessage();
                Log.e("ReleaseDynamic", error);
                ToastUtils.showToastAsync("发布失败");
            }

            @Override
            public void onSuccess(Object response) {
                // The response is read as a JSON string holding code and msg; msg is toasted
                // whatever the code.
                String jsonObject = (String) response;
                hideLoading();
                try {
                    JSONObject jsonObjects = new JSONObject(jsonObject);
                    if (jsonObjects.getInt("code") == 0) {
                        //更新本地保存的动态提醒记录
                        SpStore spStore = new SpStore(ReleaseDynamicActivity.this);
                        String json = (String) spStore.getValue("sp_remind_dynamic", "");
                        RemindDynamicBean bean;
                        if (!TextUtils.isEmpty(json)) {
                            bean = new Gson().fromJson(json, RemindDynamicBean.class);
                        } else {
                            bean = new RemindDynamicBean();
                        }
                        // A stored record from another day is reset to today with count 0; the
                        // count is then raised to 3 if lower and saved only in that case.
                        String today = DateUtils.getToday();
                        if (!TextUtils.equals(bean.date, today)) {
                            bean.date = today;
                            bean.count = 0;
                        }
                        if (bean.count < 3) {
                            bean.count = 3;
                            spStore.put("sp_remind_dynamic", new Gson().toJson(bean));
                        }
                        finish();
                    }
                    ToastUtils.showToastAsync(jsonObjects.getString("msg"));
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the loading is already hidden, and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
