/*
 * Feedback screen: the user types a message and may attach up to three pictures from a
 * three-column grid whose last cell is always an add tile. Submitting posts the text alone, or
 * first compresses and uploads every picture and then posts the text with the comma-joined upload
 * URLs. The grid, the picker result in onActivityResult and the submit path all share selectList,
 * which holds the chosen pictures followed by one empty LocalMedia acting as the add tile. Upload
 * progress lives in the fields pendingImageCount, compressedPaths, uploadedCount, uploadFailed and
 * uploadedUrls, which are reset each time the upload helper initializes, so the whole image chain
 * runs inside UploadHelper's init callback.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Desc    意见反馈主页面
 */
public class IdeaFeedBackActivity extends BaseActivity {
    /**
     * Bound to layout views by IdeaFeedBackActivity_ViewBinding before initView runs.
     */
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;

    /**
     * Picked pictures in display order with the add-tile entry last; an entry's path is what
     * Glide, the image browser and the compressor read, and the grid adapter renders this same
     * list.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;

    @Override
    public void initData() {
        initTitle("意见反馈", "", true);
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
                // Warns only when the trimmed text is exactly 300 characters; empty text and every
                // other length pass silently.
                String s_ = s.toString().trim();
                if (s_.length() > 0) {
                    if (s_.length() == 300) {
                        ToastUtils.showToastAsync("最多输入300字");
                    }
                }
            }
        });
        // Seeds the list with a path-less LocalMedia that serves as the add tile; every routine
        // below treats the last entry as this tile.
        selectList.clear();
        selectList.add(new LocalMedia());
        recy_imageView.setLayoutManager(new GridLayoutManager(IdeaFeedBackActivity.this, 3));
        baseRVAdapter = new BaseRecyclerAdapter(this, selectList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                final RelativeLayout rl_all = holder.getRelativeLayout(R.id.rl_all);

                // The last cell is the add tile: it gets no remove button and a fixed icon instead
                // of a loaded picture.
                if (position == (selectList.size() - 1)) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.add_image_icon);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    GlideLoader.loadRoundedWithError(IdeaFeedBackActivity.this, selectList.get(position).path, iv_image);
                }

                // Index 3 can only hold the add tile, because the picker limit keeps the list at
                // four entries or fewer, so hiding it there stops the grid offering a fourth
                // picture.
                if (position == 3) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }

                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the bound position and redraws the whole grid so
                        // every cell rebinds and its listeners capture the new positions.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() > 0) {
                            // Tapping the last cell opens the picker; tapping a picture opens the
                            // viewer at that picture.
                            if (position == selectList.size() - 1) {//点击加号
                                if (requestStoragePermission()) {
                                    // The picker opens only when requestStoragePermission returns
                                    // true, and its result comes back to onActivityResult under
                                    // request code 188.
                                    Matisse.from(IdeaFeedBackActivity.this)
                                            .choose(MimeType.ofImage())
                                            .asb().cy(false).asa()
                                            .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                                            .maxSelectable(4 - selectList.size())
                                            .asf().asg()
                                            .imageEngine(new MatisseImageEngine())
                                            .arZ()
                                            .asc().ase()
                                            .asd()
                                            .forResult(188);
                                }
                            } else {
                                List<ImageViewInfo> infoList = new ArrayList();
                                infoList.clear();
                                // Builds the viewer list from every entry except the trailing add
                                // tile, so a picture's grid position is also its index in the
                                // viewer.
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    ImageViewInfo item = new ImageViewInfo();
                                    item.url = selectList.get(i).path + "";
                                    infoList.add(item);
                                }
                                ImageBrowser.with(IdeaFeedBackActivity.this)
                                        .setImageList(infoList)
                                        .enableFling()
                                        .enableDrag()
                                        .setCurrentIndex(position)
                                        .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                                        .start();
                            }
                        }
                    }
                });
            }
        };

        recy_imageView.setAdapter(baseRVAdapter);
    }

    @OnClick(R.id.tv_exitCommit)
    public void tv_exitCommit() {
        // Text is required even when pictures are attached; only an empty string is rejected, so
        // whitespace-only text passes.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToastAsync("请输入你要反馈的意见");
            return;
        }
        showLoading();
        // A size of one means only the add tile is present, so the feedback is posted without
        // images.
        if (selectList.size() <= 1) {
            submitFeedback("");
        } else {
            UploadHelper.getInstance();
            // All compression and upload work starts only after the upload helper initializes; on
            // initFail the loading indicator is just hidden, with no message.
            UploadHelper.getInstance().init(new InitCallback() {
                @Override
                public void initSucess() {
                    super.initSucess();
                    // Resets the shared counters so a second submit does not count results left
                    // over from an earlier attempt.
                    compressedPaths.clear();
                    uploadedCount = 0;
                    uploadFailed = false;
                    uploadedUrls.clear();
                    // Counts real pictures: the trailing add tile has an empty path and is
                    // excluded, so two pictures plus the tile give a count of 2.
                    pendingImageCount = selectList.size();
                    if (TextUtils.isEmpty(selectList.get(pendingImageCount - 1).path)) {
                        pendingImageCount--;
                    }
                    for (int i = 0; i < pendingImageCount; i++) {
                        String path = selectList.get(i).path;
                        // Each picture is compressed on its own; the listener adds each result to
                        // compressedPaths in the order the callbacks arrive.
                        Luban.Builder compressBuilder = Luban.with(IdeaFeedBackActivity.this).load(new File(path));
                        compressBuilder.mLeastCompressSize = 200;
                        compressBuilder.mCompressListener = new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.e("zq", "开始压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                                compressedPaths.add(file.getAbsolutePath());
                                // Uploads begin only once every picture has a result, so
                                // compressedPaths reaching pendingImageCount is the signal that
                                // all compressions are done.
                                if (compressedPaths.size() == pendingImageCount) {
                                    for (String str : compressedPaths) {
                                        UploadHelper.getInstance().upload("image/", str, new UploadHelper.UploadCallback() {
                                            @Override
                                            public void success(final String url) {
                                                // Success and failure both advance uploadedCount, so
                                                // whichever callback arrives last decides the
                                                // outcome.
                                                uploadedUrls.add(url);
                                                uploadedCount++;
                                                // Once every upload has reported, a single failure
                                                // cancels the submit; otherwise the URLs are joined
                                                // in arrival order.
                                                if (uploadedCount == pendingImageCount) {
                                                    if (uploadFailed) {
                                                        hideLoading();
                                                        ToastUtils.showToastAsync("上传失败");
                                                    } else {
                                                        System.out.println("完成。。。");
                                                        StringBuilder builder = new StringBuilder();
                                                        for (String s : uploadedUrls) {
                                                            // Each URL is prefixed with a comma and the first
                                                            // comma is dropped by substring(1): URLs a and b
                                                            // give ",a,b" and then "a,b".
                                                            builder.append(',').append(s);
                                                        }
                                                        final StringBuilder finalBuilder = builder;
                                                        // submitFeedback reads the text field and shows a
                                                        // loading dialog, so it is posted to the UI thread
                                                        // from the upload callback.
                                                        IdeaFeedBackActivity.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // 提交
                                                                submitFeedback(finalBuilder.substring(1));
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void failure() {
                                                System.out.println("-----> failure");
                                                uploadedCount++;
                                                // Marks the batch as failed; the feedback is not
                                                // sent even if the other uploads succeed.
                                                uploadFailed = true;
                                                if (uploadedCount == pendingImageCount) {
                                                    hideLoading();
                                                    ToastUtils.showToastAsync("上传失败");
                                                }
                                            }

                                            @Override
                                            public void progress(int progress) {

                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("zq", "压缩失败,原图上传");
                                // When compression fails the original file is queued instead, and
                                // it counts toward pendingImageCount exactly like a compressed
                                // one.
                                compressedPaths.add(path);
                                if (compressedPaths.size() == pendingImageCount) {
                                    for (String str : compressedPaths) {
                                        // Same upload and completion handling as in the onSuccess
                                        // branch.
                                        UploadHelper.getInstance().upload("image/", str, new UploadHelper.UploadCallback() {
                                            @Override
                                            public void success(final String url) {
                                                uploadedUrls.add(url);
                                                uploadedCount++;
                                                if (uploadedCount == pendingImageCount) {
                                                    if (uploadFailed) {
                                                        hideLoading();
                                                        ToastUtils.showToastAsync("上传失败");
                                                    } else {
                                                        System.out.println("完成。。。");
                                                        StringBuilder builder = new StringBuilder();
                                                        for (String s : uploadedUrls) {
                                                            builder.append(',').append(s);
                                                        }
                                                        final StringBuilder finalBuilder = builder;
                                                        IdeaFeedBackActivity.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // 提交
                                                                submitFeedback(finalBuilder.substring(1));
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void failure() {
                                                System.out.println("-----> failure");
                                                uploadedCount++;
                                                uploadFailed = true;
                                                if (uploadedCount == pendingImageCount) {
                                                    hideLoading();
                                                    ToastUtils.showToastAsync("上传失败");
                                                }
                                            }

                                            @Override
                                            public void progress(int progress) {

                                            }
                                        });
                                    }
                                    hideLoading();
                                }
                            }
                        };
                        compressBuilder.launch();
                    }
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }
            });
        }
    }

    /**
     * Shared upload state, written from compression and upload callbacks and reset at the start of
     * each initSucess.
     */
    int pendingImageCount;
    ArrayList<String> compressedPaths = new ArrayList<>();
    int uploadedCount;
    boolean uploadFailed;
    ArrayList<String> uploadedUrls = new ArrayList<>();

    /**
     * 提交要反馈的东西
     */
    final void submitFeedback(String s) {
        HttpParams params = new HttpParams();
        // The image field is sent only when there are URLs; the text goes as neirong in every
        // case.
        if (!TextUtils.isEmpty(s)) {
            params.put("image", s);
        }
        params.put("neirong", edit_commit.getText().toString());
        showLoading("正在提交");
        // The request carries the access token and a timestamp; a transport or API error only
        // hides the loading dialog.
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_yijian)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(t);
                            // Code 0 closes the screen; the server's msg is shown as a toast
                            // whether or not the code was 0, and a malformed reply is only logged.
                            if (object.getInt("code") == 0) {
                                Object o = object.getString("data");
                                finish();
                            }
                            ToastUtils.showToastAsync(object.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private List<String> selectedPaths = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no selection, so the list stays unchanged.
        if (data == null) return;
        if (requestCode == 188) {
            List<LocalMedia> list = new ArrayList<>();

            // Reads the picked file paths from the picker's result extra.
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            for (String selectedPath : selectedPaths) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.path = selectedPath;
                list.add(localMedia);
                Log.e("=====path==", selectedPath + "==");
            }
            // New picks go in front and the existing entries, including the add tile, follow,
            // keeping the tile last: [A, tile] plus picks B and C becomes [B, C, A, tile].
            for (int i = 0; i < selectList.size(); i++) {
                list.add(selectList.get(i));
            }

            selectList.clear();
            selectList.addAll(list);

            baseRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idea_feed_back;
    }
}
