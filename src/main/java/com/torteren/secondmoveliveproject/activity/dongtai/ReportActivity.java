/*
 * Lets the user file a report against an item whose id and kind arrive in the launching intent.
 * initData fills the six reason labels and seeds selectList with one empty placeholder entry.
 * initView builds two grids: one of reasons, whose choice lives in selectedReportIndex, and one of
 * picked images backed by selectList, whose placeholder acts as the add button. The add button
 * opens the Matisse picker under request code 188, and onActivityResult puts the returned paths
 * ahead of the existing entries. tv_queding checks the text, sends reason index, kind code, images
 * and message as one form post, and on success may relaunch the room screen named by identity
 * before finishing.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 举报页面
 */
public class ReportActivity extends BaseActivity {

    /**
     * Grid of report reasons; its adapter in initView draws list and highlights the entry at
     * selectedReportIndex.
     */
    @BindView(R.id.recy_reportView)
    RecyclerView recy_reportView;
    /**
     * Reason labels filled once in initData; an entry's position, not its text, is what tv_queding
     * submits.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Index of the chosen reason, starting at the first label; it is sent as feedbacktype, so
     * picking the fourth label sends 3.
     */
    private int selectedReportIndex = 0;

    @BindView(R.id.recy_imageView)
    RecyclerView recy_imageView;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;

    /**
     * Picked paths are inserted ahead of the placeholder in onActivityResult, and tv_queding
     * uploads only indices 0 to size minus 2, so the placeholder is not sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>(); //选择的本地图片资源，最后一项为添加按钮
    /**
     * Kept as a field so onActivityResult can refresh the image grid after a pick.
     */
    private BaseRecyclerAdapter baseRVAdapter;

    /**
     * Id of the reported item from the JubaoID extra, sent as bjbid.
     */
    private String reportId;
    /**
     * Kind of target from the leixing extra; tv_queding maps room, dongtai, user and jiazu to the
     * codes 2, 1, 3 and 4.
     */
    private String targetType;
    /*
    * 来自页面身份 "audience" 观众  "master"  房主
    * */
    String identity;
    /**
     * Paths from the latest picker result; each result replaces the list rather than adding to it.
     */
    private List<String> selectedImagePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        tv_title.setText("举报");
        reportId = getIntent().getStringExtra("JubaoID");//举报的ID
        targetType = getIntent().getStringExtra("leixing");//举报的类型
        identity = getIntent().getStringExtra("identity");//身份类型

        HttpParams httpParams = new HttpParams();

        // Posts to the feedback-list endpoint with access token and timestamp; on code 0 nothing
        // further is read from the reply, and any other code shows the server's msg.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback_list)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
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
        // The order of these labels fixes the index each reason is submitted with, so reordering
        // them changes what the server receives.
        list.add("恶意骚扰");
        list.add("诈骗");
        list.add("政治暴恐");
        list.add("盗用侵权");
        list.add("传播谣言");
        list.add("其他");

        // Clearing first leaves one empty LocalMedia as the only item, which the image adapter
        // draws as the add button.
        selectList.clear();
        LocalMedia localMedia = new LocalMedia();
        selectList.add(localMedia);


    }
    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void rl_back() {
        navigateBack();
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it takes the same route as the title-bar back button instead
        // of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Relaunches the room screen matching identity (audience, master, VideoMaster or
     * VideoAudience), then finishes this screen; a null or unmatched identity just finishes.
     */
    private void navigateBack() {
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent intent = new Intent(ReportActivity.this, VoiceRoomNewAudienceActivity.class);
                startActivity(intent);
            } else if (identity.equals("master")) {
                Intent intent = new Intent(ReportActivity.this, VoiceRoomMasterActivity.class);
                startActivity(intent);
            } else if (identity.equals("VideoMaster")) {
                Intent intent = new Intent(ReportActivity.this, VideoLiveRoomMasterActivity.class);
                startActivity(intent);
            } else if (identity.equals("VideoAudience")) {
                Intent intent = new Intent(ReportActivity.this, VideoLiveRoomAudienceActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }


    @Override
    public void initView() {
        recy_imageView.setLayoutManager(new GridLayoutManager(this, 3));
        recy_reportView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_report_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_report_item = holder.getTextView(R.id.tv_report_item);
                tv_report_item.setText(ReportActivity.this.list.get(position));
                // Only the selected reason gets the filled background and white text; the others
                // get the outlined style.
                if (selectedReportIndex == position) {
                    tv_report_item.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    tv_report_item.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_report_item.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    tv_report_item.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_report_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinds the whole grid so the previous highlight is cleared along with
                        // drawing the new one.
                        selectedReportIndex = position;
                        notifyDataSetChanged();
                    }
                });

            }
        };
        recy_reportView.setAdapter(adapter);
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so leading and trailing spaces are not
                // counted; for example "  abc " shows 3/200. When the trimmed text is empty the
                // counter is left as it was, and the toast shows only at exactly 200.
                String trim = s.toString().trim();
                if (trim.length() > 0) {
                    if (trim.length() == 200) {
                        ToastUtils.showToast("最多输入200字");
                    }
                    tv_textNum.setText(trim.length() + "/200");

                }
            }
        });

        baseRVAdapter = new BaseRecyclerAdapter(this, selectList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView img_view = holder.getImageView(R.id.iv_image);
                ImageView img_view_close_Image = holder.getImageView(R.id.iv_remove);
                holder.getView(R.id.rl_all);
                // The last position is the placeholder: it has no remove button and shows the add
                // icon instead of a picture.
                if (position == selectList.size() - 1) {
                    img_view_close_Image.setVisibility(View.GONE);
                    img_view.setImageResource(R.drawable.add_image_icon);
                } else {
                    img_view_close_Image.setVisibility(View.VISIBLE);
                    // Real entries load their local path through GlideLoader.
                    GlideLoader.loadRoundedWithError(ReportActivity.this, selectList.get(position).path, img_view);

                }

                // maxSelectable keeps the list at no more than four entries, so position 3 can
                // only be the placeholder; hiding it removes the add button once three images are
                // picked.
                if (position == 3) {
                    img_view.setVisibility(View.GONE);
                } else {
                    img_view.setVisibility(View.VISIBLE);

                }
                img_view_close_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the bound position and redraws; the placeholder's
                        // remove button is hidden, so it cannot be removed this way.
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });


                img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() > 0) {
                            if (position == selectList.size() - 1) {

                                // The picker opens only when requestStoragePermission returns
                                // true; otherwise the tap does nothing here.
                                if ( requestStoragePermission()) {
                                    // maxSelectable(4 - selectList.size()) counts the placeholder,
                                    // so with one image already picked (size 2) two more can be
                                    // chosen, which caps real images at three; the result comes
                                    // back to onActivityResult under request code 188.
                                    Matisse.from(ReportActivity.this)
                                            .choose(MimeType.ofImage())
                                            .asb()
                                            .cy(false)
                                            .asa().captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider))
                                            // 最大选择资源数量
                                            .maxSelectable(4 - selectList.size())
                                            .asf().asg()
                                            .imageEngine(new MatisseImageEngine())
                                            .arZ()
                                            .asc()
                                            .ase()
                                            .asd()
                                            // 启动并回调
                                            .forResult(188);
                                    return;
                                }
                            } else {
                                // Builds the preview list from real images only, leaving out the
                                // placeholder, so the tapped position is also the index in the
                                // viewer.
                                List<ImageViewInfo> listImages = new ArrayList<>();
                                listImages.clear();
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    ImageViewInfo view = new ImageViewInfo();
                                    view.url = "" + selectList.get(i).path;
                                    listImages.add(view);
                                }

                                // Opens the viewer at the tapped image with a numeric position
                                // indicator.
                                ImageBrowser.with(ReportActivity.this)
                                        // 设置要显示的图片
                                        .setImageList(listImages)
                                        .enableFling()
                                        // 初始化位置
                                        .setCurrentIndex(position)
                                        // 指示器样式
                                        .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                                        // 启动
                                        .start();
                            }
                        }
                    }
                });


            }

        };
        recy_imageView.setAdapter(baseRVAdapter);

    }

    //提交问题
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Only completely empty text is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入举报内容");
            return;
        }
        HttpParams params = new HttpParams();

        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long offsetSize, long totalSize, boolean done) {
                // Percentage of the current upload; for example 512 of 2048 bytes gives 25.
                int progress = (int) (offsetSize * 100L / totalSize);
                Log.e("====IMage=jsonObject==", progress + "==");

            }
        };
        // Concatenating with an empty string turns a null reportId into the text "null" instead of
        // throwing.
        params.put("bjbid", "" + reportId);
        // Translates targetType into the numeric leixing code the endpoint takes; a value other
        // than these four adds no leixing parameter.
        if (targetType.equals("room")) {
            params.put("leixing", "2");
        } else if (targetType.equals("dongtai")) {
            params.put("leixing", "1");
        } else if (targetType.equals("user")) {
            params.put("leixing", "3");
        } else if (targetType.equals("jiazu")) {
            params.put("leixing", "4");
        }

        params.put("feedbacktype", "" + selectedReportIndex);

        // Stops before the last entry to leave out the placeholder; each image goes under the same
        // img key with its file name and shares the progress callback.
        for (int i = 0; i < selectList.size() - 1; i++) {
            params.put("img", new File(selectList.get(i).path), new File(selectList.get(i).path).getName(), responseCallBack);
        }
        params.put("message", "" + edit_commit.getText().toString());

        // The loading indicator is cleared in both onSuccess and onError.
        showLoading("正在提交");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_addFeedback)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();

                        // On success, only the two voice-room identities relaunch a room here;
                        // VideoMaster and VideoAudience just finish.
                        if(identity != null){

                            if (identity.equals("audience")) {
                                //观众来源
                                Intent intent = new Intent(ReportActivity.this, VoiceRoomNewAudienceActivity.class);
                                startActivity(intent);
                            } else if (identity.equals("master")) {
                                //房主来源
                                Intent intent = new Intent(ReportActivity.this, VoiceRoomMasterActivity.class);
                                startActivity(intent);
                            }

                        }
                        // The screen finishes after any successful report, and the msg toast below
                        // shows for success and failure alike.
                        finish();
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no result intent is delivered, leaving selectList as it was.
        if (data == null) return;
        // 选择本地图片
        if (requestCode == 188) {
            // Matisse returns the picked file paths under this extra.
            selectedImagePaths = data.getStringArrayListExtra("extra_result_selection_path");
            List<LocalMedia> list = new ArrayList<>();
            for (String path : selectedImagePaths) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.path = path;
                list.add(localMedia);
                Log.e("=====path==", path + "==");
            }


            // New paths go first and the existing entries, placeholder included, are appended, so
            // the placeholder stays last; for example [a, +] plus picks b and c becomes [b, c, a,
            // +].
            for (int i = 0; i < selectList.size(); i++) {
                list.add(selectList.get(i));
            }
            selectList.clear();
            selectList.addAll(list);

            baseRVAdapter.notifyDataSetChanged();


        }
    }

}
