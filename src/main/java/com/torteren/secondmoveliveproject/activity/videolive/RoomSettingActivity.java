/*
 * Lets the user edit a voice or video room's settings and sends each change to the server as an
 * EasyHttp POST that carries a timestamp and an access token. initView builds two grids, one for
 * room categories and one for background images, and fires three independent requests for the
 * background list, the room detail and the category list; the room detail fills roomData, the
 * three switch icons, the title and the cover, and picks the highlighted background by id. Switch
 * taps send the opposite state code and change local state only when the response code is 0.
 * Picked images come back through onActivityResult under request code 1901, where pickTarget
 * chooses between a cover upload and a background upload; background and gift-effect changes are
 * posted on the EventBus as message beans. Leaving restarts the room screen named by the identity
 * extra and finishes this one.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomBJDataBean;
import com.torteren.secondmoveliveproject.bean.RoomBJUpLoadBean;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomTypeDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the fetched room detail in roomData and the two grid selections in plain fields. The
 * adapters, the network callbacks and onActivityResult all read and write these fields, so a
 * change to one of them shows up in the others.
 */
public class RoomSettingActivity extends BaseActivity {

    /**
     * Password switch icon. The room detail sets it to the open drawable when passstate is 1 and
     * to the close drawable when passstate is 2; togglePassword flips it after a successful
     * response.
     */
    @BindView(R.id.iv_switch_Passview)
    ImageView iv_switch_Passview;
    /**
     * Gift-effect switch icon. It mirrors roomData's gifteffects value (1 shows open, 2 shows
     * close) and is flipped by toggleGiftEffects on success.
     */
    @BindView(R.id.iv_switch_LWview)
    ImageView iv_switch_LWview;
    /**
     * Entry-notice switch icon. It mirrors roomData's intoroomstate value (1 shows open, 2 shows
     * close) and is flipped by toggleEntryNotice on success.
     */
    @BindView(R.id.iv_switch_JFview)
    ImageView iv_switch_JFview;
    /**
     * Bound through a different R class than most views here, so this id and the title id below
     * come from that module's resources.
     */
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Right-hand header button that saves the title through rl_right; initData makes it visible.
     */
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    /**
     * Cover preview. The room detail loads it from the server with a 10px rounded-corner
     * transform, and a freshly picked cover file replaces it locally.
     */
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    /**
     * Tag row. It is hidden when the room detail's xingzhi is 1 and shown for any other value.
     */
    @BindView(R.id.ll_room_bianqian)
    LinearLayout ll_room_bianqian;
    /**
     * Title input. The room detail fills it with roomname, and rl_right sends its text as the new
     * room name.
     */
    @BindView(R.id.et_room_tilte)
    EditText et_room_tilte;
    /**
     * New-password input. togglePassword reads it only when the room has no password yet and
     * clears it after a password is set.
     */
    @BindView(R.id.et_room_Pass)
    EditText et_room_Pass;
    /**
     * Category grid with four columns, filled from roomTypes.
     */
    @BindView(R.id.recy_room_type)
    RecyclerView recy_room_type;
    /**
     * Background grid with three columns, filled from bgImages.
     */
    @BindView(R.id.recyViewImage)
    RecyclerView recyViewImage;
    BaseRecyclerAdapter roomTypeAdapter;
    BaseRecyclerAdapter bgImageAdapter;
    /**
     * Room id taken from the intent in initData and sent as roomid in most requests. The requests
     * built in initView read it when they are created, so it must already be set by then.
     */
    String userRoomId;
    /**
     * Receives the file paths returned by the image picker in onActivityResult.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Set before the picker opens and read when its result returns. Both pickers use request code
     * 1901, so this field is the only thing that tells a cover from a background; with 0 neither
     * upload branch runs.
     */
    private int pickTarget = 0; // 1=房间封面, 2=房间背景
    /**
     * Local copy of whether the room has a password. It decides whether a tap sends leixing "2" or
     * "1" and whether a new password is validated and sent.
     */
    boolean hasPassword = false;
    /**
     * Category list behind roomTypeAdapter. The category request appends to it.
     */
    List<RoomTypeDataBean.DataBean.ListBean> roomTypes = new ArrayList<>();
    /**
     * Position of the highlighted category. It starts at 0 and moves only after the server accepts
     * a new type.
     */
    int selectedTypeIndex = 0;
    /**
     * Background entries behind bgImages. Index 0 may hold a placeholder whose url is the literal
     * "add"; that placeholder draws the add-image cell instead of a picture.
     */
    List<RoomBJDataBean.DataBean> bgImages = new ArrayList<>();
    /**
     * Position of the highlighted background. It starts at 1, which is the first real image when
     * the add placeholder sits at index 0. The room detail replaces it when it finds a matching
     * id.
     */
    int selectedBgIndex = 1;
    /**
     * Which room screen opened this one. goBackToRoom uses it to choose the screen to return to.
     */
    private String identity;
    /**
     * Starts as an empty bean and is replaced by the parsed room detail on success. The switch
     * handlers read and update its data object.
     */
    VoiceRoomDataBean roomData = new VoiceRoomDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_setting;
    }


    /**
     * The header back arrow takes the same route as the hardware back key.
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        goBackToRoom();
    }

    /**
     * Only roomrole 1 may open the administrator list, which receives the room id. Every other
     * role gets a no-permission toast.
     */
    @OnClick(R.id.ll_Guanliyuan)
    public void ll_Guanliyuan() {
        if (roomData != null && roomData.getData().getRoomrole() == 1) {
            Intent room_guanliyuan = new Intent(this, RoomAdministratorListActivity.class);
            room_guanliyuan.putExtra("userRoomId", userRoomId + "");
            startActivity(room_guanliyuan);//房间管理员
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("暂无权限！");
        }
    }

    /**
     * Opens the banned-user management screen with the room id when roomrole is 1 or 2. Otherwise
     * it shows the no-permission toast.
     */
    @OnClick(R.id.ll_jinyanGuanli)
    public void ll_jinyanGuanli() {
        if (roomData != null && roomData.getData().getRoomrole() == 1 || roomData.getData().getRoomrole() == 2) {
            Intent room_jinyanGuanli = new Intent(this, BannedManagementActivity.class);
            room_jinyanGuanli.putExtra("userRoomId", userRoomId + "");
            startActivity(room_jinyanGuanli);//禁言管理
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("暂无权限！");
        }
    }

    /**
     * Sends the back key through goBackToRoom and returns true, so the default back handling does
     * not also run. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackToRoom();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the identity extra to a room screen: "audience" and "master" open the voice room
     * screens, and "VideoMaster" and "VideoAudience" open the video room screens. A null or
     * unrecognised identity starts nothing. This screen finishes in every case.
     */
    private void goBackToRoom() {
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent list = new Intent(this, VoiceRoomNewAudienceActivity.class);
                startActivity(list);
            } else if (identity.equals("master")) {
                Intent list = new Intent(this, VoiceRoomMasterActivity.class);
                startActivity(list);
            } else if (identity.equals("VideoMaster")) // 视频房间主播
            {
                Intent list = new Intent(this, VideoLiveRoomMasterActivity.class);
                startActivity(list);
            } else if (identity.equals("VideoAudience")) // 视频房间观众
            {
                Intent list = new Intent(this, VideoLiveRoomAudienceActivity.class);
                startActivity(list);
            }
        }
        finish();
    }

    /**
     * Asks for the opposite of the current gift-effect state: 1 sends "2", and any other value
     * sends "1". roomData itself changes only in the success callback.
     */
    @OnClick(R.id.ll_switch_LWTX)
    public void ll_switch_LWTX() {
        if (roomData.getData().getGifteffects() == 1) {
            toggleGiftEffects("2");
        } else {
            toggleGiftEffects("1");
        }
    }

    /**
     * Opens the room blacklist screen and passes the room id.
     */
    @OnClick(R.id.ll_heimingD)
    public void ll_heimingD() {
        Intent pay = new Intent(this, RoomBlackListLHActivity.class);
        pay.putExtra("userRoomId", userRoomId + "");
        startActivity(pay);//房间黑名单
    }

    /**
     * Same pattern for the entry notice: intoroomstate 1 sends "2", and any other value sends "1".
     */
    @OnClick(R.id.ll_INRoomTS)
    public void ll_INRoomTS() {
        if (roomData.getData().getIntoroomstate() == 1) {
            toggleEntryNotice("2");
        } else {
            toggleEntryNotice("1");
        }
    }

    /**
     * With a password set, sends "2" to remove it; without one, sends "1", which also needs a new
     * password from the input.
     */
    @OnClick(R.id.ll_SetRoomPass)
    public void ll_SetRoomPass() {
        if (hasPassword) {
            togglePassword("2");
        } else {
            togglePassword("1");
        }
    }

    /**
     * Opens the announcement screen for this room.
     */
    @OnClick(R.id.ll_setingGG)
    public void ll_setingGG() {
        Intent pay = new Intent(this, RoomSetingGGActivity.class);
        pay.putExtra("userRoomId", userRoomId + "");
        startActivity(pay);//设置公告
    }

    /**
     * Saves the room title. Empty text shows a toast and sends nothing. Otherwise the room id and
     * title are posted, and the server's msg is shown whatever the code is.
     */
    @OnClick(R.id.rl_right)
    public void rl_right() {
        if (TextUtils.isEmpty(et_room_tilte.getText().toString())) {
            ToastUtils.showToast("请输入房间标题");
            return;
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("roomid", userRoomId + "");
            httpParams.put("roomname", et_room_tilte.getText().toString() + "");
            showLoading();
            EasyHttp.post(BaseNetWorkAllApi.APP_uproomname)
                    .params(httpParams)
                    .timeStamp(true)
                    .accessToken(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String response) {


                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });


        }
    }


    /**
     * Opens the picker for a new cover. It stops if requestPermission returns false, and it marks
     * pickTarget as 1 so onActivityResult uploads the picked file as the cover. maxSelectable(1)
     * limits the result to one image.
     */
    @OnClick(R.id.rl_roomFM)
    public void rl_roomFM() {
        if (!requestPermission()) {
            return;
        }
        pickTarget = 1;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .asb()
                .cy(true)
                .asa()
                .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .asf()
                .asg()
                .imageEngine(new MatisseImageEngine())
                .arZ()
                .asc()
                .ase()
                .asd()
                .forResult(1901);
    }

    /**
     * Builds both grid adapters, then starts three independent requests whose responses can arrive
     * in any order. The background selection step in the room detail response only finds a match
     * if the background list has already filled bgImages.
     */
    @Override
    public void initView() {
        recy_room_type.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter reads roomTypes and selectedTypeIndex directly. A change to either is shown
        // only after notifyDataSetChanged.
        roomTypeAdapter = new BaseRecyclerAdapter(this, roomTypes) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rect_roomtype_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_typeItem = holder.getTextView(R.id.tv_typeItem);
                tv_typeItem.setText(roomTypes.get(position).getName());
                // The cell at selectedTypeIndex gets the filled background and white text; every
                // other cell gets the outlined background and black text.
                if (selectedTypeIndex == position) {
                    tv_typeItem.setBackground(getResources().getDrawable(R.drawable.line_stely_15dp_bg));
                    tv_typeItem.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_typeItem.setBackground(getResources().getDrawable(R.drawable.ling_15dp_bg));
                    tv_typeItem.setTextColor(getResources().getColor(R.color.black));
                }
                // Tapping a category posts its typeid for this room. The highlight moves to the
                // tapped position only when the response code is 0, and the server's msg is shown
                // either way.
                tv_typeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("roomid", userRoomId + "");
                        httpParams.put("typeid", roomTypes.get(position).getId() + "");
                        showLoading();
                        EasyHttp.post(BaseNetWorkAllApi.APP_uproomtype)
                                .params(httpParams)
                                .timeStamp(true)
                                .accessToken(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            int code = jsonObject.getInt("code");

                                            if (code == 0) {
                                                Gson gson = new Gson();
                                                selectedTypeIndex = position;
                                                roomTypeAdapter.notifyDataSetChanged();
                                            }
                                            ToastUtils.showToast(jsonObject.getString("msg"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });


                    }
                });
            }
        };
        recy_room_type.setAdapter(roomTypeAdapter);


        recyViewImage.setLayoutManager(new GridLayoutManager(this, 3));
        // Background cells come in two kinds, the add placeholder and a real image. The selection
        // border, the remove button and the add button all depend on the entry and on
        // selectedBgIndex.
        bgImageAdapter = new BaseRecyclerAdapter(this, bgImages) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_image_beijing_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView iv_imageSD = (Round10ImageView) holder.getView(R.id.iv_imageSD);
                RelativeLayout rl_addimage = (RelativeLayout) holder.getView(R.id.rl_addimage);
                ImageView iv_image_xuanzhong = holder.getImageView(R.id.iv_image_xuanzhong1);
                RelativeLayout rl_itemImage = (RelativeLayout) holder.getView(R.id.rl_itemImage);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                // The "add" url marks the placeholder cell. It shows only the add layout, and the
                // remove button is hidden so the placeholder cannot be deleted on the server.
                if (bgImages.get(position).getUrl().equals("add")) {
                    iv_remove.setVisibility(View.GONE);
                    rl_addimage.setVisibility(View.VISIBLE);
                    iv_imageSD.setVisibility(View.GONE);
                } else {
                    iv_imageSD.setVisibility(View.VISIBLE);
                    iv_remove.setVisibility(View.VISIBLE);
                    rl_addimage.setVisibility(View.GONE);
                    // Entries with leixing 1 get no remove button; every other image can be
                    // removed.
                    if (bgImages.get(position).getLeixing() == 1) {
                        iv_remove.setVisibility(View.GONE);
                    } else {
                        iv_remove.setVisibility(View.VISIBLE);
                    }
                    GlideLoader.loadUncached(RoomSettingActivity.this, bgImages.get(position).getUrl(), iv_imageSD);

                }

                // The selected cell gets the highlighted border and the check mark; all other
                // cells get the plain border with the mark hidden.
                if (selectedBgIndex == position) {
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.room_beijing_line3));
                    iv_image_xuanzhong.setVisibility(View.VISIBLE);
                } else {
                    rl_itemImage.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    iv_image_xuanzhong.setVisibility(View.GONE);
                }

                // Removing posts the entry's id as roomimgid. On code 0 the entry at the tapped
                // position leaves the list, and the server's msg is shown whatever the code is.
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("roomimgid", bgImages.get(position).getId() + "");
                        showLoading();
                        EasyHttp.post(BaseNetWorkAllApi.APP_delroomimg)
                                .params(httpParams)
                                .timeStamp(true)
                                .accessToken(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            int code = jsonObject.getInt("code");
                                            if (code == 0) {
                                                bgImages.remove(position);
                                                // 列表首位已有添加按钮时不再重复添加
                                                if (bgImages.isEmpty() || !"add".equals(bgImages.get(0).getUrl())) {
                                                    RoomBJDataBean.DataBean imageBg = new RoomBJDataBean.DataBean();
                                                    imageBg.setUrl("add");
                                                    bgImages.add(0, imageBg);
                                                }
                                                bgImageAdapter.notifyDataSetChanged();
                                            }
                                            ToastUtils.showToast(jsonObject.getString("msg"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                        notifyDataSetChanged();
                    }
                });
                // Tapping a cell moves the highlight at once, before the request, and then posts
                // the entry's id as the room's background. The highlight stays moved even if the
                // server rejects the change.
                rl_itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedBgIndex = position;
                        notifyDataSetChanged();
                        // The id and url are read at tap time, so the callback uses the tapped
                        // entry even if bgImages changes before the response arrives.
                        String roombeijingid=bgImages.get(position).getId()+"";
                        String roombeijingurl=bgImages.get(position).getUrl();
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("roomid", userRoomId + "");
                        httpParams.put("roombeijingid", roombeijingid+ "");
                        showLoading();
                        EasyHttp.post(BaseNetWorkAllApi.APP_uproombeijing)
                                .params(httpParams)
                                .timeStamp(true)
                                .accessToken(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        hideLoading();

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            int code = jsonObject.getInt("code");
                                            if (code == 0) {
                                                Gson gson = new Gson();
                                                // 房间背景修改成功 - 通知对方
                                                RoomMessageDataBean.MessageDataBean m = new RoomMessageDataBean.MessageDataBean();
                                                String logincode = SharedPreferencesUtils.getString(RoomSettingActivity.this, "logincode", "");
                                                m.setMessage(roombeijingurl);
                                                m.setPic(userDataBean.pic + "");
                                                m.setUserid(userDataBean.userId + "");
                                                m.setMessageType(6);
                                                m.setName(userDataBean.nick + "");
                                                m.setTXuserId(String.valueOf(logincode));
                                                m.setSex(userDataBean.sex + "");
                                                EventBus.getDefault().post(m);
                                            }

                                            ToastUtils.showToast(jsonObject.getString("msg"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                    }
                });
                // pickTarget is set to 2 before the permission check, so the value is already 2 if
                // the check returns false. The picker uses the same request code as the cover
                // picker.
                rl_addimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickTarget = 2;
                        if (!requestPermission()) {
                            return;
                        }
                        Matisse.from(RoomSettingActivity.this)
                                .choose(MimeType.ofImage())
                                .asb()
                                .cy(true)
                                .asa()
                                .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                                .maxSelectable(1)
                                .asf()
                                .asg()
                                .imageEngine(new MatisseImageEngine())
                                .arZ()
                                .asc()
                                .ase()
                                .asd()
                                .forResult(1901);
                    }
                });
            }
        };
        recyViewImage.setAdapter(bgImageAdapter);
        //房间背景
        {

            // The background list request sends no parameters apart from the timestamp and the
            // token.
            HttpParams httpParams = new HttpParams();


            showLoading();
            EasyHttp.post(BaseNetWorkAllApi.APP_getYuyinRoomImgList)
                    .params(httpParams)
                    .timeStamp(true)
                    .accessToken(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    RoomBJDataBean homeBean = gson.fromJson(response, RoomBJDataBean.class);
                                    List<RoomBJDataBean.DataBean> data = homeBean.getData();

                                    // The server list replaces the local one completely, and any
                                    // placeholder is added back below.
                                    bgImages.clear();
                                    bgImages.addAll(data);
                                    // The add placeholder is inserted only when fewer than three
                                    // images came back. For example, two images give [add, a, b],
                                    // while three give [a, b, c] with no add cell.
                                    if (bgImages.size() < 3) {
                                        RoomBJDataBean.DataBean imageBg = new RoomBJDataBean.DataBean();
                                        imageBg.setUrl("add");
                                        bgImages.add(0, imageBg);

                                    }

                                    bgImageAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


        }
        {
            // The room detail drives every switch, the title, the cover, the tag row and the
            // background highlight.
            HttpParams httpParams = new HttpParams();
            httpParams.put("roomid", "" + userRoomId);
            showLoading();
            EasyHttp.post(BaseNetWorkAllApi.APP_getRoomDetail)
                    .params(httpParams)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(com.tencent.RxRetrofitHttp.exception.ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    VoiceRoomDataBean dataBean = gson.fromJson(response, VoiceRoomDataBean.class);
                                    // After this assignment the click handlers and toggles work on
                                    // the server's values instead of the empty bean.
                                    roomData = dataBean;
                                    // Values other than 1 or 2 leave each icon as the layout drew
                                    // it; for the password, such a value also leaves hasPassword
                                    // unchanged.
                                    if (roomData.getData().getIntoroomstate() == 1) {
                                        iv_switch_JFview.setImageResource(R.drawable.mine_switch_open);
                                    } else if (roomData.getData().getIntoroomstate() == 2) {
                                        iv_switch_JFview.setImageResource(R.drawable.mine_switch_close);
                                    }
                                    if (roomData.getData().getPassstate() == 1) {
                                        hasPassword = true;
                                        iv_switch_Passview.setImageResource(R.drawable.mine_switch_open);
                                    } else if (roomData.getData().getPassstate() == 2) {
                                        iv_switch_Passview.setImageResource(R.drawable.mine_switch_close);
                                        hasPassword = false;
                                    }
                                    if (roomData.getData().getGifteffects() == 1) {
                                        iv_switch_LWview.setImageResource(R.drawable.mine_switch_open);
                                    } else if (roomData.getData().getGifteffects() == 2) {
                                        iv_switch_LWview.setImageResource(R.drawable.mine_switch_close);
                                    }
                                    // A xingzhi of 1 hides the tag row, and any other value shows
                                    // it.
                                    if (roomData.getData().getXingzhi() == 1) {
                                        ll_room_bianqian.setVisibility(View.GONE);
                                    } else {
                                        ll_room_bianqian.setVisibility(View.VISIBLE);
                                    }
                                    et_room_tilte.setText(roomData.getData().getRoomname() + "");
                                    Glide.with(RoomSettingActivity.this).load(roomData.getData().getRoomimg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(iv_fengmian);

                                    // Picks the index whose id equals the room's current
                                    // background id. If several match, the last one wins; if none
                                    // match, selectedBgIndex keeps its old value.
                                    for (int i = 0; i < bgImages.size(); i++) {
                                        if (roomData.getData().getRoombeiimgid() == bgImages.get(i).getId()) {
                                            selectedBgIndex = i;
                                        }
                                    }

                                    bgImageAdapter.notifyDataSetChanged();

                                } else {
                                    com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        {
            // The category list request sends no parameters. Its result is appended to roomTypes,
            // and the grid is then redrawn.
            HttpParams httpParams = new HttpParams();
            EasyHttp.post(BaseNetWorkAllApi.APP_getRoomAllCat)
                    .params(httpParams)
                    .timeStamp(true)
                    .accessToken(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    RoomTypeDataBean homeBean = gson.fromJson(response, RoomTypeDataBean.class);
                                    List<RoomTypeDataBean.DataBean.ListBean> data = homeBean.getData().getList();
                                    roomTypes.addAll(data);
                                    roomTypeAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }
    }

    /**
     * Reads the two intent extras that the rest of the screen relies on: identity for the return
     * route and userRoomId for every room request. It also shows the header buttons.
     */
    @Override
    public void initData() {
        tv_title.setText("房间设置");
        rl_back.setVisibility(View.VISIBLE);
        identity = getIntent().getStringExtra("identity");
        userRoomId = getIntent().getStringExtra("userRoomId");
        rl_right.setVisibility(View.VISIBLE);
    }

    /**
     * A null intent, for example from a picker that closed without a result, ends the method
     * before anything is uploaded. Only request code 1901 is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        selectedPaths.clear();
        if (requestCode == 1901) {
            // The picker returns its chosen files as a list of file paths under this key. With
            // maxSelectable(1) it usually holds one path.
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            for (String path : selectedPaths) {
                // Cover upload: the file goes as the multipart part "image" with a progress
                // callback, together with roomid.
                if (pickTarget == 1) {
                    HttpParams httpParams = new HttpParams();
                    File img = new File(path);
                    httpParams.put("image", img, img.getName(), new UIProgressResponseCallBack() {
                        @Override
                        public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                            // Progress percent as a whole number. For example, 512000 bytes
                            // written of 1024000 gives 51200000 / 1024000 = 50; the multiplication
                            // is done in long arithmetic before the division.
                            int a = (int) ((bytesWrite * 100) / contentLength);
                            Log.e("====IMage=jsonObject==", a + "==");
                        }
                    });
                    httpParams.put("roomid", userRoomId + "");
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_uproomimg)
                            .params(httpParams)
                            .timeStamp(true)
                            .accessToken(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String response) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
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
                            });
                    // The preview shows the local file right away, without waiting for the upload
                    // result.
                    GlideLoader.loadRoundedWithError(this, path, iv_fengmian);
                } else if (pickTarget == 2) {
                    // Background upload: only the image is sent. On success the server returns the
                    // stored image's url, id and leixing.
                    HttpParams httpParams = new HttpParams();
                    File img = new File(path);
                    httpParams.put("image", img, img.getName(), new UIProgressResponseCallBack() {
                        @Override
                        public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                            int a = (int) ((bytesWrite * 100) / contentLength);
                            Log.e("====IMage=jsonObject==", a + "==");
                        }
                    });
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_uproombj)
                            .params(httpParams)
                            .timeStamp(true)
                            .accessToken(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String o) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(o);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            // The returned url, id and leixing are copied into a
                                            // new list entry so that the grid can show the upload
                                            // like a fetched background.
                                            RoomBJUpLoadBean homeBean = gson.fromJson(o, RoomBJUpLoadBean.class);
                                            RoomBJUpLoadBean.DataBean dataBg = homeBean.getData();
                                            RoomBJDataBean.DataBean imageBg = new RoomBJDataBean.DataBean();
                                            // Drops index 0. The background picker is opened from
                                            // the add cell, which sits there. With the insert
                                            // below, [add, a, b] becomes [new, a, b].
                                            bgImages.remove(0);
                                            imageBg.setUrl(dataBg.getUrl());
                                            imageBg.setId(dataBg.getId());
                                            imageBg.setLeixing(dataBg.getLeixing());

                                            String roombeijingid=dataBg.getId()+"";
                                            String roombeijingurl=dataBg.getUrl()+"";
                                            HttpParams httpParams = new HttpParams();
                                            httpParams.put("roomid", userRoomId + "");
                                            httpParams.put("roombeijingid", roombeijingid+ "");
                                            showLoading();
                                            // A second request then makes the uploaded image the
                                            // room's background. On success it posts the same type
                                            // 6 message with the new url.
                                            EasyHttp.post(BaseNetWorkAllApi.APP_uproombeijing)
                                                    .params(httpParams)
                                                    .timeStamp(true)
                                                    .accessToken(true)
                                                    .execute(new SimpleCallBack<String>() {
                                                        @Override
                                                        public void onError(ApiException e) {
                                                            hideLoading();
                                                        }

                                                        @Override
                                                        public void onSuccess(String response) {
                                                            hideLoading();

                                                            try {
                                                                JSONObject jsonObject = new JSONObject(response);
                                                                int code = jsonObject.getInt("code");
                                                                if (code == 0) {
                                                                    Gson gson = new Gson();
                                                                    // 房间背景修改成功 - 通知对方
                                                                    RoomMessageDataBean.MessageDataBean m = new RoomMessageDataBean.MessageDataBean();
                                                                    String logincode = SharedPreferencesUtils.getString(RoomSettingActivity.this, "logincode", "");
                                                                    m.setMessage(roombeijingurl);
                                                                    m.setPic(userDataBean.pic + "");
                                                                    m.setUserid(userDataBean.userId + "");
                                                                    m.setMessageType(6);
                                                                    m.setName(userDataBean.nick + "");
                                                                    m.setTXuserId(String.valueOf(logincode));
                                                                    m.setSex(userDataBean.sex + "");
                                                                    EventBus.getDefault().post(m);
                                                                }

                                                                ToastUtils.showToast(jsonObject.getString("msg"));

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    });
                                            // The new entry is inserted and the grid redrawn as
                                            // soon as the second request is sent, not when it
                                            // returns.
                                            bgImages.add(0, imageBg);

                                            bgImageAdapter.notifyDataSetChanged();
                                        }
                                        // The server's msg is shown for every parsed upload
                                        // response, including a successful one.
                                        ToastUtils.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        }
    }

    // 开启或关闭房间密码
    private void togglePassword(String leixing) {
        // Sends roomid and leixing to the password endpoint. On code 0 it flips hasPassword and
        // the icon, and it clears the input after a password is set.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", userRoomId + "");
        httpParams.put("leixing", String.valueOf(leixing));
        // Only turning the password on needs input. For example, "123" is refused by the
        // 4-character minimum and no request is sent, while "1234" is sent as pass.
        if (!hasPassword) // 未设置密码时，需要新密码
        {
            if (TextUtils.isEmpty(et_room_Pass.getText().toString())) {
                ToastUtils.showToast("请输入房间密码");
                return;
            }
            if (et_room_Pass.getText().toString().length() < 4) {
                ToastUtils.showToast("房间密码不能少于4位");
                return;
            }
            httpParams.put("pass", et_room_Pass.getText().toString() + "");
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roompass)
                .params(httpParams)
                .timeStamp(true)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The flip uses hasPassword as it is when the response arrives,
                                // not the leixing that was sent.
                                if (hasPassword) {
                                    hasPassword = false;
                                    iv_switch_Passview.setImageResource(R.drawable.mine_switch_close);
                                } else {
                                    hasPassword = true;
                                    iv_switch_Passview.setImageResource(R.drawable.mine_switch_open);
                                    et_room_Pass.setText("");
                                }
                            }
                            ToastUtils.showToast(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    // 切换礼物特效
    private void toggleGiftEffects(String leixing) {
        // Posts the requested gift-effect state. On code 0 it swaps roomData's gifteffects between
        // 1 and 2, updates the icon and broadcasts the new state. A failure shows the server's
        // msg; a success shows no toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", userRoomId + "");
        httpParams.put("leixing", String.valueOf(leixing));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomkauiguan_liwu)
                .params(httpParams)
                .timeStamp(true)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();

                                if (roomData.getData().getGifteffects() == 1) // 已开启
                                {
                                    roomData.getData().setGifteffects(2);
                                    iv_switch_LWview.setImageResource(R.drawable.mine_switch_close);
                                } else if (roomData.getData().getGifteffects() == 2) // 已关闭
                                {
                                    iv_switch_LWview.setImageResource(R.drawable.mine_switch_open);
                                    roomData.getData().setGifteffects(1);
                                }
                                // 礼物特效开关 - 通知对方
                                RoomMessageDataBean.MessageDataBean m = new RoomMessageDataBean.MessageDataBean();
                                String logincode = SharedPreferencesUtils.getString(RoomSettingActivity.this, "logincode", "");
                                // Message type 12 carries the state after the swap. For example, a
                                // room that had 1 sends "2".
                                m.setMessage(roomData.getData().getGifteffects() + "");
                                m.setPic(userDataBean.pic + "");
                                m.setUserid(userDataBean.userId + "");
                                m.setMessageType(12);
                                m.setName(userDataBean.nick + "");
                                m.setTXuserId(String.valueOf(logincode));
                                m.setSex(userDataBean.sex + "");
                                EventBus.getDefault().post(m);
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    // 切换进入提示
    private void toggleEntryNotice(String leixing) {
        // Same flow as the gift toggle for the entry notice. On code 0 intoroomstate swaps between
        // 1 and 2 and the icon follows, and no EventBus message is posted.
        HttpParams httpParams = new HttpParams();
        httpParams.put("roomid", userRoomId + "");
        httpParams.put("leixing", String.valueOf(leixing));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_roomkauiguan_tishi)
                .params(httpParams)
                .timeStamp(true)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                if (roomData.getData().getIntoroomstate() == 1) // 已开启
                                {
                                    roomData.getData().setIntoroomstate(2);
                                    iv_switch_JFview.setImageResource(R.drawable.mine_switch_close);
                                } else if (roomData.getData().getIntoroomstate() == 2) // 已关闭
                                {
                                    iv_switch_JFview.setImageResource(R.drawable.mine_switch_open);
                                    roomData.getData().setIntoroomstate(1);
                                }
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
