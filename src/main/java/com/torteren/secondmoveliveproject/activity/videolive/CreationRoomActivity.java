/*
 * Lets the user set up and submit a new voice or video live room, then opens the matching room
 * screen. initView builds two grids, a 4-column grid of room categories and a 3-column grid of
 * background images, and fills both from two server requests. The shared selection state (room
 * kind, category index, background index, seat mode, cover path) is changed by the click handlers
 * and read in tv_exitLogin. That method checks the form, uploads everything in one post and routes
 * to a host or audience screen. Cover and background picks share one picker request code, so
 * pickTarget tells onActivityResult which of the two flows started the picker.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomBJDataBean;
import com.torteren.secondmoveliveproject.bean.RoomBJUpLoadBean;
import com.torteren.secondmoveliveproject.bean.RoomTypeDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
* 创建房间  【 语音/视频】
* */
public class CreationRoomActivity extends BaseActivity {
    /**
     * Room notice text; it must be non-empty and is sent as the gonggao parameter.
     */
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    /**
     * Room title; it must be non-empty and is sent as roomtitle.
     */
    @BindView(R.id.et_room_tilte)
    EditText et_room_tilte;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    @BindView(R.id.iv_room_audio)
    ImageView iv_room_audio;
    @BindView(R.id.iv_room_video)
    ImageView iv_room_video;
    @BindView(R.id.recyViewImage)
    RecyclerView recyViewImage;
    @BindView(R.id.tv_room_audio)
    TextView tv_room_audio;
    @BindView(R.id.tv_room_video)
    TextView tv_room_video;
    /**
     * Made visible by both room-kind handlers, so it appears once either voice or video has been
     * tapped.
     */
    @BindView(R.id.ll_RoomTypeBQ)
    LinearLayout ll_RoomTypeBQ;
    @BindView(R.id.recy_room_type)
    RecyclerView recy_room_type;
    @BindView(R.id.ll_roomType_audio)
    LinearLayout ll_roomType_audio;
    @BindView(R.id.ll_roomType_video)
    LinearLayout ll_roomType_video;
    /**
     * Seat-mode chooser; only the voice kind shows it, because only voice rooms send pmleixing.
     */
    @BindView(R.id.ll_paimai)
    LinearLayout ll_paimai;
    @BindView(R.id.tv_audio_typeOne)
    TextView tv_audio_typeOne;
    @BindView(R.id.tv_audio_typeTwo)
    TextView tv_audio_typeTwo;


    private List<String> list = new ArrayList<>();
    /**
     * Index into roomTypes of the chosen category; while it stays -1, no roomtype parameter is
     * sent.
     */
    private int selectedTypeIndex = -1;  // 默认未选中任何项
    /**
     * Which picker flow is pending: 1 for the cover, 2 for a custom background, 0 before either
     * has been opened.
     */
    private int pickTarget = 0;

    /**
     * Paths returned by the picker; onActivityResult replaces this list on each result.
     */
    private List<String> selectedPaths = new ArrayList<>();
    BaseRecyclerAdapter roomTypeAdapter;
    /**
     * Position in roomImages of the chosen background, not a server id; while it stays -1, no
     * beijing parameter is sent.
     */
    private int selectedBgIndex = -1;  // 默认未选中任何项
    /**
     * Starts as true, so a room counts as voice until the video tile is tapped; it decides the
     * leixing value, the seat-mode check and which room screen opens.
     */
    boolean isAudioRoom = true;
    /**
     * Backing list of the background grid; an entry whose url is the string "add" stands for the
     * upload tile rather than an image.
     */
    List<RoomBJDataBean.DataBean> roomImages = new ArrayList<>();
    BaseRecyclerAdapter imageAdapter;
    /**
     * Local file path of the chosen cover; it is set only in onActivityResult and is required
     * before submission.
     */
    private String coverPath;
    /**
     * Categories from the server, shown in the 4-column grid.
     */
    List<RoomTypeDataBean.DataBean.ListBean> roomTypes = new ArrayList<>();
    /**
     * Seat mode: 0 until one of the two seat-mode buttons is tapped, then 1 or 2, and sent as
     * pmleixing for voice rooms.
     */
    private int audioType = 0;  // 0:未选择排麦方式




    @Override
    public int getLayoutId() {
        return R.layout.activity_creation_room;
    }


    /**
     * Only sets the title bar; all lists and requests are set up in initView.
     */
    @Override
    public void initData() {
        initTitle("创建房间", "", true);


    }

    /**
     * Seeds the background list with the upload tile, builds both grid adapters, then starts two
     * independent requests that add server data to the lists behind those adapters.
     */
    @Override
    public void initView() {

        //添加背景
        roomImages.clear();
        // Index 0 holds the "add" tile before any server images arrive, so the server images
        // follow it in the grid.
        RoomBJDataBean.DataBean dataBean = new RoomBJDataBean.DataBean();
        dataBean.setUrl("add");
        roomImages.add(dataBean);


        //房间类型
        recy_room_type.setLayoutManager(new GridLayoutManager(this, 4));
        // Each cell shows a category name and draws itself as selected when its position equals
        // selectedTypeIndex.
        roomTypeAdapter = new BaseRecyclerAdapter(this, roomTypes) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                TextView textView = holder.getTextView(R.id.tv_typeItem);
                textView.setText(roomTypes.get(position).getName());
                if (selectedTypeIndex == position) {
                    textView.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
                //点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing the position and rebinding every cell moves the highlight, so
                        // only one category looks selected at a time.
                        selectedTypeIndex = position;
                        notifyDataSetChanged(); // 通知数据已更改
                    }
                });


            }

            @Override
            public int getLayoutId(int position) {

                return R.layout.rect_roomtype_item;
            }
        };
        recy_room_type.setAdapter(roomTypeAdapter);

        //房间背景
        recyViewImage.setLayoutManager(new GridLayoutManager(this, 3));

        // Binds both kinds of cell, the upload tile and real images, and attaches handlers for
        // delete, select and upload to each bound cell.
        imageAdapter = new BaseRecyclerAdapter(this, roomImages) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView imageView = (Round10ImageView) holder.getView(R.id.iv_imageSD);
                RelativeLayout rl_addimage = (RelativeLayout) holder.getView(R.id.rl_addimage);
                ImageView iv_image_xuanzhong = holder.getImageView(R.id.iv_image_xuanzhong1);
                RelativeLayout rl_itemImage = (RelativeLayout) holder.getView(R.id.rl_itemImage);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);


                // Tile cells show only the add area; image cells load their picture with
                // GlideLoader.loadUncached and may show a remove button.
                if (roomImages.get(position).getUrl().equals("add")) {

                    iv_remove.setVisibility(View.GONE);
                    rl_addimage.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    iv_remove.setVisibility(View.VISIBLE);
                    //leixing 为 1 的背景不能删除
                    if (roomImages.get(position).getLeixing() == 1) {
                        iv_remove.setVisibility(View.GONE);
                    } else {
                        iv_remove.setVisibility(View.VISIBLE);
                    }
                    rl_addimage.setVisibility(View.GONE);
                    GlideLoader.loadUncached(CreationRoomActivity.this, roomImages.get(position).getUrl(), imageView);

                }
                //移除背景
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //删除背景图
                        final HttpParams params = new HttpParams();
                        // The server id of the tapped background identifies which image to delete.
                        params.put("roomimgid", "" + roomImages.get(position).getId());
                        showLoading();

                        EasyHttp.post(BaseNetWorkAllApi.APP_delroomimg)
                                .params(params)
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {


                                    @Override
                                    public void onSuccess(String s) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            int code = jsonObject.getInt("code");

                                            // On success the image at that position is removed and
                                            // a new upload tile is put back at index 0, so the
                                            // grid again offers an upload slot; for example [img
                                            // A, img B, img C] after deleting B becomes [add, A,
                                            // C].
                                            if (code == 0) {
                                                roomImages.remove(position);
                                                RoomBJDataBean.DataBean dataBean = new RoomBJDataBean.DataBean();
                                                dataBean.setUrl("add");
                                                roomImages.add(0, dataBean);
                                                imageAdapter.notifyDataSetChanged();
                                            }
                                            // The server message is shown whatever the code, so
                                            // both success and failure text reach the user.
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


                        // This call runs as soon as the request is queued, before any response;
                        // the list itself changes only inside onSuccess.
                        notifyDataSetChanged(); // 通知数据已更改
                    }
                });
                //房间选中背景
                if (selectedBgIndex == position) {
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.room_beijing_line3));
                    iv_image_xuanzhong.setVisibility(View.VISIBLE);
                } else {
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    iv_image_xuanzhong.setVisibility(View.GONE);
                }
                rl_itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedBgIndex = position;  // 更新选中项
                        notifyDataSetChanged(); // 通知数据已更改
                    }
                });
                //上传图片
                rl_addimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the permission check, so the target is already 2 when the
                        // picker result comes back.
                        pickTarget = 2;
                        if (requestPermission()) {
                            // Opens the single-image picker with request code 1901, the same code
                            // the cover picker uses; pickTarget is what tells the result apart.
                            Matisse.from(CreationRoomActivity.this)
                                    .choose(MimeType.ofImage())
                                    .asb().
                                    cy(true)
                                    .asa().
                                    captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                                    .maxSelectable(1)
                                    .asf().
                                    asg().
                                    imageEngine(new MatisseImageEngine()) // 加载图片方案
                                    .arZ()
                                    .asc()
                                    .ase()
                                    .asd()
                                    .forResult(1901);
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_image_beijing_layout;
            }
        };
        recyViewImage.setAdapter(imageAdapter);


        //获取房间背景图
        final HttpParams params3 = new HttpParams();
        // This loading indicator is shown once for both startup requests, and each of their
        // callbacks calls hideLoading.
        showLoading();

        // Fetches the room backgrounds and appends them after the upload tile.
        EasyHttp.post(BaseNetWorkAllApi.APP_getYuyinRoomImgList)
                .params(params3)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                RoomBJDataBean roomBeanBack = gson.fromJson(s, RoomBJDataBean.class);
                                List<RoomBJDataBean.DataBean> data = roomBeanBack.getData();
                                roomImages.addAll(data);
                                //删除头部添加的数据
                                if (roomImages.size() == 4) {
                                    roomImages.remove(0);
                                }

                                imageAdapter.notifyDataSetChanged();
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

        //获取房间类型
        final HttpParams params4 = new HttpParams();
        // Fetches the categories; the list of categories lies under data.list in the response, and
        // the grid is refreshed only when the code is 0.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomAllCat)
                .params(params4)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                RoomTypeDataBean roomTypeDataBean = gson.fromJson(s, RoomTypeDataBean.class);
                                List<RoomTypeDataBean.DataBean.ListBean> roomTypesbean = roomTypeDataBean.getData().getList();
                                roomTypes.addAll(roomTypesbean);
                                roomTypeAdapter.notifyDataSetChanged();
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

    }
    //排麦方式

    @OnClick(R.id.tv_audio_typeOne)
    public void tv_audio_typeOne() {
        // Marks option 1 and resets option 2 to the unselected look, and also makes option 2
        // visible.
        audioType = 1;
        tv_audio_typeOne.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
        tv_audio_typeOne.setTextColor(getResources().getColor(R.color.white));
        tv_audio_typeTwo.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
        tv_audio_typeTwo.setTextColor(getResources().getColor(R.color.black));
        tv_audio_typeTwo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_audio_typeTwo)
    public void tv_audio_typeTwo() {
        // Same styling swap as option 1, with option 2 marked.
        audioType = 2;
        tv_audio_typeTwo.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
        tv_audio_typeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_audio_typeOne.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
        tv_audio_typeOne.setTextColor(getResources().getColor(R.color.black));
    }

    //语音房间
    @OnClick(R.id.ll_roomType_audio)
    public void ll_roomType_audio() {
        // Chooses a voice room, shows the seat-mode row and swaps the icons, backgrounds and text
        // colors of the two tiles.
        isAudioRoom = true;
        ll_paimai.setVisibility(View.VISIBLE);
        iv_room_audio.setImageResource(R.drawable.room_yuyin_iconsss);
        iv_room_video.setImageResource(R.drawable.room_shexiang_iconss);
        ll_roomType_audio.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_btn_xz));
        ll_roomType_video.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_weixz_btn));
        tv_room_audio.setTextColor(getResources().getColor(R.color.white));
        tv_room_video.setTextColor(getResources().getColor(R.color.black));
        ll_RoomTypeBQ.setVisibility(View.VISIBLE);
    }

    //视频房间
    @OnClick(R.id.ll_roomType_video)
    public void ll_roomType_video() {
        // Chooses a video room and hides the seat-mode row; audioType keeps its value but is not
        // sent for video.
        isAudioRoom = false;
        ll_paimai.setVisibility(View.GONE);
        iv_room_audio.setImageResource(R.drawable.room_maikefeng_heise_icon);
        iv_room_video.setImageResource(R.drawable.room_shebxiang_iconsss);
        ll_roomType_audio.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_weixz_btn));
        ll_roomType_video.setBackground(getResources().getDrawable(R.drawable.room_fangjianleixing_btn_xz));
        tv_room_audio.setTextColor(getResources().getColor(R.color.black));
        tv_room_video.setTextColor(getResources().getColor(R.color.white));
        ll_RoomTypeBQ.setVisibility(View.VISIBLE);
    }


    /**
     * Opens the picker for the cover; here pickTarget is set only once permission is granted, so a
     * denied request leaves the previous target unchanged.
     */
    @OnClick(R.id.rl_roomFM)
    public void rl_roomFM() {
        if (requestPermission()) {
            pickTarget = 1;
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .asb().
                    cy(true)
                    .asa().
                    captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                    .maxSelectable(1)
                    .asf().
                    asg().
                    imageEngine(new MatisseImageEngine()) // 加载图片方案
                    .arZ()
                    .asc()
                    .ase()
                    .asd()
                    .forResult(1901);
        }
    }


    /**
     * Checks the form, builds one multipart post with the text fields, the cover file and the
     * chosen ids, and on success opens the room screen that matches the room kind and ownership.
     */
    @OnClick(R.id.tv_exitLogin)
    public void tv_exitLogin() {

        // Checks run in order, title, cover, then notice, and each failure shows a toast and stops
        // before any request is made.
        if (TextUtils.isEmpty(et_room_tilte.getText().toString())) {
            ToastUtils.showToast("请输入房间标题");
            return;
        }
        if (coverPath == null || coverPath.equals("")) {
            ToastUtils.showToast("请上传房间封面");
            return;
        }
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入房间公告");
            return;
        }

        final HttpParams params = new HttpParams();
        params.put("roomtitle", et_room_tilte.getText().toString());
        params.put("gonggao", edit_commit.getText().toString() + "");
     //  语音房间需选择排麦方式
        if (isAudioRoom) {
            // A voice room with no seat mode chosen stops here, after the title, cover and notice
            // checks have passed.
            if (audioType == 0) {
                ToastUtils.showToast("请选择排麦方式");
                return;
            }
            params.put("pmleixing",  audioType + "");
            // leixing tells the server the room kind: 1 for voice, 2 for video.
            params.put("leixing",1 + "");
        } else {
            params.put("leixing",2 + "");
        }
        //上传封面
        if (coverPath != null && !coverPath.equals("")) {
            // The cover goes up as the image file part; the progress log prints a percentage, for
            // example 512 of 2048 bytes written gives 512*100/2048 = 25.
            File file2 = new File(coverPath);
            params.put("image", file2, file2.getName(), new UIProgressResponseCallBack() {  //加入回调监听
                @Override
                public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    Log.e("====IMage=jsonObject==", (int) (bytesWritten * 100 / contentLength) + "==");
                }
            });
        }else {
            ToastUtils.showToast("请上面房间封面");
            return;
        }
        //房间类型
        if (selectedTypeIndex >=0){
            // The category is sent by its server id, looked up through the stored index.
            params.put("roomtype", roomTypes.get(selectedTypeIndex).getId() + "");

        }

        // 房间背景
        if (selectedBgIndex >=0){
            // The background is sent by the id of the entry at the selected position; this can be
            // the upload tile if that tile is selected.
            params.put("beijing", roomImages.get(selectedBgIndex).getId() + "");
        }

        // Stored login code of the current user; it is parsed as an int below to compare with the
        // room owner's code.
        final String tengxunCode = SharedPreferencesUtils.getString(CreationRoomActivity.this, "logincode", "");


        showLoading();

        // Only one request covers both room creation and the cover upload.
        EasyHttp.post(BaseNetWorkAllApi.APP_startLiveBroadcast)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // data arrives as a JSON string holding roomcode, the owner's
                                // code, and roomid.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data);
                                int roomcode = jsonObject2.getInt("roomcode");

                                int roomid = jsonObject2.getInt("roomid");

                                // For both kinds, a roomcode equal to the stored login code opens
                                // the host screen and any other value opens the audience screen;
                                // each screen receives roomid as userRoomId.
                                if (isAudioRoom) {
                                    //是否主播   建立房间的id = 当前登录的id  则为主播  也就是房间的主人
                                    if (roomcode == Integer.parseInt(tengxunCode)) {
                                        Intent intent = new Intent(CreationRoomActivity.this, VoiceRoomMasterActivity.class);
                                        intent.putExtra("userRoomId", String.valueOf(roomid));
                                        // The voice host screen gets the stored login string as
                                        // tengxunCode, while the other three branches pass
                                        // roomcode instead.
                                        intent.putExtra("tengxunCode", tengxunCode + "");
                                        startActivity(intent);
                                    }
                                    //否则为观众  roomId
                                    else {
                                        Intent intent = new Intent(CreationRoomActivity.this, VoiceRoomNewAudienceActivity.class);
                                        intent.putExtra("userRoomId", String.valueOf(roomid));
                                        intent.putExtra("tengxunCode", String.valueOf(roomcode));
                                        startActivity(intent);
                                    }
                                } else {
                                    //是否主播   建立房间的id = 当前登录的id  则为主播  也就是房间的主人
                                    if (roomcode == Integer.parseInt(tengxunCode)) {
                                        // Before opening the video host screen the
                                        // Save_Master_isOnline flag is stored as false.
                                        SharedPreferencesUtils.saveBoolean(CreationRoomActivity.this, "Save_Master_isOnline", false);
                                        Intent intent = new Intent(CreationRoomActivity.this, VideoLiveRoomMasterActivity.class);
                                        intent.putExtra("userRoomId", String.valueOf(roomid));
                                        intent.putExtra("tengxunCode", String.valueOf(roomcode));
                                        startActivity(intent);
                                    }
                                    //否则为观众  roomId
                                    else {
                                        Intent intent = new Intent(CreationRoomActivity.this, VideoLiveRoomAudienceActivity.class);
                                        intent.putExtra("userRoomId", String.valueOf(roomid));
                                        intent.putExtra("tengxunCode", String.valueOf(roomcode));
                                        startActivity(intent);
                                    }
                                }

                                // Runs after any of the four screens starts, so this form is not
                                // left behind them.
                                finish();
                            } else {
                                // Code 1001 wipes the stored user data and preferences, closes
                                // every activity and opens the quick login screen.
                                if (code == 1001) {
                                    UserDataDbHelper.getInstance(CreationRoomActivity.this, "USER_DATA_BEAN").userDataBeanDao.deleteAll();
                                    SharedPreferencesUtils.SharedPreRemove(CreationRoomActivity.this);
                                    AppManager.finishAllActivity();
                                    startActivity(new Intent(CreationRoomActivity.this, QuickLoginActivity.class));
                                }

                                // Shown for every nonzero code, including 1001, so the server's
                                // reason is displayed.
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

    }

    //处理选择返回的图片
    @Override
    public void onActivityResult(int arg0, final int resultCode, final Intent arg2) {
        // A null data intent, such as from a cancelled picker, returns before the path list is
        // touched.
        super.onActivityResult(arg0, resultCode, arg2);
        if (arg2 == null) {
            return;
        }
        selectedPaths.clear();
        if (arg0 == 1901) {
            // The picker returns its paths under extra_result_selection_path; with
            // maxSelectable(1) the loop sees at most one path.
            selectedPaths = arg2.getStringArrayListExtra("extra_result_selection_path");
            for (String path : selectedPaths) {
                //选择封面
                if (pickTarget == 1) {
                    // A cover is only stored and shown here; the file itself is uploaded later by
                    // tv_exitLogin.
                    coverPath = path;
                    GlideLoader.loadRoundedWithError(CreationRoomActivity.this, coverPath, iv_fengmian);

                }
                //上传背景自定义
                else if (pickTarget == 2) {

                    //上传自定义背景并显示
                    final HttpParams params = new HttpParams();
                    // A custom background is uploaded at once through its own request, separate
                    // from room creation.
                    File file2 = new File(path);
                    params.put("image", file2, file2.getName(), new UIProgressResponseCallBack() {  //加入回调监听
                        @Override
                        public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                            Log.e("====IMage=jsonObject==", (int) (bytesWritten * 100 / contentLength) + "==");
                        }
                    });

                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_uproombj)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject2 = new JSONObject(s);
                                        int code = jsonObject2.getInt("code");
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            RoomBJUpLoadBean upLoadBean = gson.fromJson(s, RoomBJUpLoadBean.class);
                                            RoomBJUpLoadBean.DataBean data = upLoadBean.getData();
                                            RoomBJDataBean.DataBean dataBean = new RoomBJDataBean.DataBean();

                                            // On success the entry at index 0, which is the upload
                                            // tile when it is showing, is replaced by the new
                                            // image built from the returned url, id and leixing.
                                            roomImages.remove(0);
                                            dataBean.setUrl(data.getUrl());
                                            dataBean.setId(data.getId());
                                            dataBean.setLeixing(data.getLeixing());
                                            roomImages.add(0, dataBean);

                                            imageAdapter.notifyDataSetChanged();
                                        }
                                        // The server message is shown on both success and failure.
                                        ToastUtils.showToast(jsonObject2.getString("msg"));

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
            }
        }
    }


}
