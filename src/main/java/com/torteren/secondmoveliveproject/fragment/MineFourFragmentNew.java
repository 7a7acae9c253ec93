/*
 * Shows the signed-in user's own profile page. It first fills the header from the cached user
 * info. On every resume it fetches fresh profile data from the server, copies it into
 * userDataBean, saves it to the local database and SharedPreferences, pushes the avatar and
 * nickname to the Tencent IM self profile, and binds the header again. Below the header a child
 * PersonalDynamicFragment lists the user's posts and shares this fragment's SmartRefreshLayout,
 * whose refresh and load-more gestures are passed on to it. Click handlers open the related
 * screens, a sign-in button posts a check-in request and shows the reward in a dialog, and a
 * profile-completion prompt is shown at setup and whenever the fragment becomes visible again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.FunctionSetActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.adapter.PhotoAdapter;
import com.torteren.secondmoveliveproject.adapter.TagAdapter;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.NormalDialog;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineFourFragmentNew extends BaseFragment {
    /**
     * Shared with the child dynamic fragment: pull-to-refresh and load-more on this layout drive
     * that child's list.
     */
    @BindView(R.id.sr_view)
    SmartRefreshLayout srView;
    /**
     * Card for the user's circle; bindUserInfo hides it when the profile has no minGroupId.
     */
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    @BindView(R.id.head_image_mine)
    com.google.android.material.imageview.ShapeableImageView head_image_mine;

    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;

    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;

    /**
     * Background cover that shows a blurred copy of the avatar, loaded with a blur value of 200.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Grid of profile labels, five per row, fed by tagAdapter.
     */
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Horizontal strip of image URLs taken from the xingxiang field; hidden when that field yields
     * no entries.
     */
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCirclePost;

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_age)
    TextView tvAge;
    /**
     * Visible only when userDataBean.isVip is exactly the string "1".
     */
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;

    /**
     * Both adapters are still null during the first bindUserInfo call in initView, which runs
     * before they are created. Labels and photos are therefore filled only by later binds, such as
     * the one in onResume's success callback.
     */
    private TagAdapter tagAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Child list of this user's posts, hosted in R.id.container. It is given srView directly so
     * both share one refresh layout.
     */
    PersonalDynamicFragment dynamicFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_four_new;
    }

    /**
     * Sets up the page in a fixed order: bind the cached user info, run the profile-completion
     * check, then create the adapters and the child fragment. Because the adapters come after the
     * first bind, that bind leaves labels and photos empty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The cached profile from UserInfoHelper gives an immediate header before the network
        // refresh started in onResume returns.
        bindUserInfo(UserInfoHelper.getUserInfo(requireActivity()).getData());

        checkProfileCompletion();

        tagAdapter = new TagAdapter(requireContext(), new ArrayList<>());
        // Five label cells per row.
        rvLabel.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        rvLabel.setAdapter(tagAdapter);

        photoAdapter = new PhotoAdapter();
        rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        rvPhoto.setAdapter(photoAdapter);

        // Guard so the child fragment is created and added only once for this fragment instance,
        // even if initView runs again.
        if (dynamicFragment == null) {
            dynamicFragment = new PersonalDynamicFragment();
            dynamicFragment.srView = srView;
            Bundle args = new Bundle();
            // The user id comes from the cached info and becomes a string by concatenation with an
            // empty string.
            args.putString("userId", UserInfoHelper.getUserInfo(requireActivity()).getData().getId() + "");
            dynamicFragment.setArguments(args);
            // Added through the child fragment manager, so the posts list follows this fragment's
            // lifecycle.
            getChildFragmentManager().beginTransaction().add(R.id.container, dynamicFragment).show(dynamicFragment).commit();
        }

        // Both gestures are handed straight to the child fragment; this listener does not itself
        // finish the refresh or load-more state of srView.
        srView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dynamicFragment.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dynamicFragment.refreshData();
            }
        });
    }

    /**
     * Fills the header from two sources. Avatar, nickname, ID, counts, sign, sex, medal and VIP
     * come from the userDataBean field, while age, labels, photos and circle come from the info
     * argument. Callers must update userDataBean before calling, as onResume does, or the two
     * halves can show different data.
     */
    @SuppressLint("SetTextI18n")
    final void bindUserInfo(MinePersonalBean.DataBean info) {
        // Thumbnail avatar; the same URL is loaded blurred into the cover below.
        GlideImageUtils.loadThumbnail(userDataBean.pic + "", head_image_mine);
        GlideImageUtils.loadBlurred(userDataBean.pic, ivCover, 200);

        tv_nicheng.setText(userDataBean.nick + "");// 昵称
        tv_usercodeid.setText("ID：" + userDataBean.usercode);// ID
        tv_guanzhuNum.setText(userDataBean.guanzhu + "");// 关注数量
        tv_fensiNum.setText(userDataBean.fansnumall + "");// 粉丝数量
        tv_dongtai.setText(userDataBean.dongtaiall + "");// 动态数量
        // An empty or null sign falls back to a fixed placeholder text.
        tvSign.setText(TextUtils.isEmpty(userDataBean.mysign) ? "这家伙很懒,什么都没留下~" : userDataBean.mysign);

        // Age 0 is treated as unknown and shown as blank instead of "0".
        if (info.age == 0){
            tvAge.setText("");
        }else {
            tvAge.setText(info.age + "");
        }

        // Labels are stored as one comma-separated string, e.g. "music,travel" becomes two
        // entries; an empty or null string gives none.
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(info.getBiaoqianname())) {
            Collections.addAll(labels, info.getBiaoqianname().split(","));
        }
        if (tagAdapter != null) {
            tagAdapter.getList().clear();
            tagAdapter.getList().addAll(labels);
            // One empty-string entry is always appended after the labels, so the adapter holds the
            // label count plus one, e.g. ["music","travel",""]. With no labels it still holds that
            // single empty item.
            tagAdapter.getList().add("");
            tagAdapter.notifyDataSetChanged();
        }

        // Photo URLs are split on commas the same way. The strip is hidden when nothing results,
        // but the adapter is still cleared so earlier photos are dropped.
        if (photoAdapter != null) {
            List<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getXingxiang())) {
                Collections.addAll(photos, info.getXingxiang().split(","));
            }
            if (photos.isEmpty()) {
                rvPhoto.setVisibility(View.GONE);
            } else {
                rvPhoto.setVisibility(View.VISIBLE);
            }
            photoAdapter.getList().clear();
            photoAdapter.getList().addAll(photos);
            photoAdapter.notifyDataSetChanged();
        }

        // The circle card depends only on minGroupId. When it is set, the post count, name and
        // cover are filled and the enter button opens that circle.
        if (TextUtils.isEmpty(info.minGroupId)) {
            clCircle.setVisibility(View.GONE);
        } else {
            clCircle.setVisibility(View.VISIBLE);
            // trendsNum is formatted with %s, so its value is printed as-is before the posts
            // suffix.
            tvCirclePost.setText(String.format("%s条帖子", info.trendsNum));
            tvCircleNick.setText(info.minGroupName);
            GlideImageUtils.loadScaled(info.groupHeads, ivCircleCover);
            // The listener is set again on every bind, so it captures the latest info object.
            tvEnterCircle.setOnClickListener(v -> openCircleDetail(info, v));
        }

        // 性别
        if (userDataBean.sex.equals("1")) {
            // Sex codes are compared as strings: "1" selects the male icon, "2" the female icon,
            // and any other value the default icon.
            sex_image.setImageResource(R.drawable.ic_article_man);
        } else if (userDataBean.sex.equals("2")) {
            sex_image.setImageResource(R.drawable.ic_article_woman);
        } else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
        }

        // The medal image is loaded only when a medal URL is present; otherwise the view is left
        // as it was.
        if (userDataBean.medal != null && !userDataBean.medal.equals("")) {
            GlideLoader.loadUncached(getActivity(), userDataBean.medal + "", iv_GuiZU_image);
        }
        // Written as "1".equals so a null isVip simply hides the badge.
        if ("1".equals(userDataBean.isVip)) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

    }


    /**
     * Opens the circle detail screen with info.minGroupId under the "circle_id" extra; the clicked
     * view is not used.
     */
    private void openCircleDetail(MinePersonalBean.DataBean info, View v) {
        startActivity(new Intent(requireActivity(), CircleDetailActivity.class)
                .putExtra("circle_id", info.minGroupId));
    }

    /**
     * Nothing is loaded here; the server profile is fetched in onResume instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    @OnClick(R.id.iv_more_info)
    public void iv_more_info() {
        startActivity(new Intent(getActivity(), EditDataActivity.class));// 编辑资料
    }

    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        // One activity serves both lists; the "isFollowerOrFans" extra selects "Follower" here and
        // "Fans" in rl_fensi.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));// 关注
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));// 粉丝
    }

    @OnClick(R.id.rl_dongtai)
    public void rl_dongtaiMine() {
        // Passes userDataBean.userId as a string, the id copied from the server in onResume.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", userDataBean.userId + ""));
    }

    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));// 我的钱包
    }

    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));// 装扮商城
    }

    @OnClick(R.id.iv_release_dynamic)
    public void iv_release_dynamic() {
        startActivity(new Intent(requireActivity(), ReleaseDynamicActivity.class));// 发布动态
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));// 任务中心
    }

    @OnClick(R.id.iv_set)
    public void iv_set() {
        startActivity(new Intent(getActivity(), FunctionSetActivity.class));// 功能设置
    }

    /**
     * Check-in: shows a loading indicator, posts the sign-in request with access token and
     * timestamp, and hides the indicator first on both error and success.
     */
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // Code 0 means the check-in succeeded; any other code shows the
                            // server's msg as a toast.
                            if (jsonObject.getInt("code") == 0) {
                                String money = jsonObject.getString("data");

                                final ClearMessageDialog clearDialog = new ClearMessageDialog(getActivity());
                                clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                clearDialog.setContentView(R.layout.activity_signin_dialog);
                                // Not cancelable, so the dialog closes only through the two
                                // buttons wired below.
                                clearDialog.setCancelable(false);

                                TextView signLevelMoneyTV = clearDialog.findViewById(R.id.tv_title_sign);
                                signLevelMoneyTV.setText("");
                                StringBuilder bgRed = new StringBuilder();
                                bgRed.append("<font size='15' color='#000000'>恭喜您获得</font>");
                                bgRed.append("<font size='15' color='#FF4848'>");
                                // Only the first run of digits in the data string is shown as the
                                // reward, e.g. data "+20" yields "20". If data holds no digits,
                                // the sentence ends without a number.
                                Pattern pattern = Pattern.compile("\\d+");
                                Matcher matcher = pattern.matcher(money);
                                if (matcher.find()) {
                                    bgRed.append(matcher.group(0));//获取第一个查到的匹配并返回
                                }
                                bgRed.append("金币</font>");
                                // Html.fromHtml renders the two colored spans: black lead text and
                                // a red amount.
                                signLevelMoneyTV.setText(Html.fromHtml(bgRed.toString()));

                                clearDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        clearDialog.dismiss();
                                    }
                                });
                                clearDialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        clearDialog.dismiss();
                                    }
                                });
                                clearDialog.show();

                                // Parses the data string as a JSON object after the dialog is
                                // already shown. If it is not an object, the exception lands in
                                // the catch below, only a stack trace is printed, and the dialog
                                // stays open.
                                JSONObject jo = new JSONObject(money);

                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Refreshes the profile from the server each time the fragment resumes, so edits made in other
     * screens appear on return.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);

                            // Code 0 takes the refresh path; 1001 forces logout; any other code
                            // only shows the msg toast.
                            if (jsonObject.getInt("code") == 0) {


                                // On success the same response is parsed a second time, now whole
                                // with Gson, into MinePersonalBean.
                                MinePersonalBean minePersonalBean = new Gson().fromJson(response, MinePersonalBean.class);
                                // DAO for the local user table, opened under the name
                                // "USER_DATA_BEAN".
                                UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;

                                // Every listed userDataBean field is overwritten from the server
                                // data. Fields held as strings are produced by concatenating an
                                // empty string.
                                userDataBean.states = 1;
                                userDataBean.isReal = minePersonalBean.getData().getIsReal();
                                userDataBean.charmvalue = minePersonalBean.getData().getCharmvalue() + "";
                                userDataBean.code = minePersonalBean.getData().getCode();
                                userDataBean.createtime = minePersonalBean.getData().getCreatetime();
                                userDataBean.diamonds = minePersonalBean.getData().getDiamonds() + "";   //钻石数量
                                userDataBean.dongtai = minePersonalBean.getData().getDongtai() + "";
                                userDataBean.dongtaiall = minePersonalBean.getData().getDongtaiall() + "";  //动态数量
                                userDataBean.endonlinetime = minePersonalBean.getData().getEndonlinetime() + "";
                                userDataBean.fansnumall = minePersonalBean.getData().getFansnumall() + "";
                                userDataBean.giftfunction = minePersonalBean.getData().getGiftfunction() + "";
                                userDataBean.guanzhu = minePersonalBean.getData().getGuanzhu() + "";
                                userDataBean.invitationcode = minePersonalBean.getData().getInvitationcode() + "";
                                userDataBean.jinbi = minePersonalBean.getData().getJinbi() + "";
                                userDataBean.loginname = minePersonalBean.getData().getLoginname() + "";
                                userDataBean.messagealert = minePersonalBean.getData().getMessagealert() + "";
                                userDataBean.mi = minePersonalBean.getData().getMi() + "";
                                userDataBean.nearfunction = minePersonalBean.getData().getNearfunction() + "";
                                userDataBean.onlinestatus = minePersonalBean.getData().getOnlinestatus() + "";
                                userDataBean.status = minePersonalBean.getData().getStatus();
                                userDataBean.pic = minePersonalBean.getData().getPic() + "";
                                userDataBean.sex = minePersonalBean.getData().getSex() + "";
                                userDataBean.shipinstate = minePersonalBean.getData().getShipinstate() + "";
                                userDataBean.shipinzb = minePersonalBean.getData().getShipinzb() + "";
                                // Overwrites the 1 set at the start of this block, so the server's
                                // states value is what gets stored.
                                userDataBean.states = minePersonalBean.getData().getStates();
                                userDataBean.teenagers = minePersonalBean.getData().getTeenagers() + "";
                                userDataBean.usercode = minePersonalBean.getData().getUsercode() + "";
                                userDataBean.yinpinzb = minePersonalBean.getData().getYinpinzb() + "";
                                userDataBean.address = minePersonalBean.getData().getAddress();
                                userDataBean.xingxiang = minePersonalBean.getData().getXingxiang();
                                userDataBean.birthday = minePersonalBean.getData().getBirthday();
                                userDataBean.mysign = minePersonalBean.getData().getMysign();
                                userDataBean.nick = minePersonalBean.getData().getNick();// 昵称
                                userDataBean.userId = minePersonalBean.getData().getId();
                                userDataBean.tengxuncode = minePersonalBean.getData().getTengxuncode();
                                userDataBean.fansnum = minePersonalBean.getData().getFansnum(); //粉丝数
                                userDataBean.lat = minePersonalBean.getData().getLat();
                                userDataBean.lon = minePersonalBean.getData().getLon();
                                userDataBean.biaoqianname = minePersonalBean.getData().getBiaoqianname();
                                userDataBean.nianshouru = minePersonalBean.getData().getNianshouru();
                                userDataBean.shengao = minePersonalBean.getData().getShengao();
                                userDataBean.zhiyename = minePersonalBean.getData().getZhiyename();
                                userDataBean.tizhong = minePersonalBean.getData().getTizhong();
                                userDataBean.isguizu = minePersonalBean.getData().getIsguizu();
                                userDataBean.medal = minePersonalBean.getData().getMedal();
                                userDataBean.guizutime = minePersonalBean.getData().getGuizutime();
                                userDataBean.nobleid = minePersonalBean.getData().getNobleid();
                                userDataBean.headWear = minePersonalBean.getData().getHeadWear();
                                userDataBean.roomcollectnum = minePersonalBean.getData().getRoomcollectnum();
                                userDataBean.iswanshan = minePersonalBean.getData().getIswanshan();
                                userDataBean.issendimg = minePersonalBean.getData().getIssendimg();
                                userDataBean.minimgmoney = minePersonalBean.getData().getMinimgmoney();

                                // Copies a few values into SharedPreferences for reading by key:
                                // the image-sending flag, its explanation, the status value under
                                // "Shimingrenzheng" and the numeric sex.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.status);
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());

                                // Persists the refreshed userDataBean, replacing any existing row
                                // with the same key.
                                userDataBeanDao.insertOrReplace(userDataBean);


                                // The IM profile is updated only when an IM user is logged in.
                                // Avatar and nickname are set only when non-empty, so blank values
                                // never overwrite the IM profile, and both result callbacks ignore
                                // the outcome.
                                if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                                    if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                        userFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                                        // The avatar is also handed to ChatKitManager.
                                        ChatKitManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                    }
                                    if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {

                                        userFullInfo.setNickname(minePersonalBean.getData().getNick());
                                    }

                                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(int code, String desc) {

                                        }
                                    });
                                }


                                // Bound last, after userDataBean has been updated, because
                                // bindUserInfo reads both userDataBean and this data; the return
                                // skips the msg toast below.
                                bindUserInfo(minePersonalBean.getData());
                                return;
                            } else if (jsonObject.getInt("code") == 1001) {
                                UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;
                                userDataBeanDao.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(getActivity());
                                AppManager.finishAllActivity();
                                Intent intent2 = new Intent(getActivity(), QuickLoginActivity.class);
                                startActivity(intent2);
                            }
                            // Reached for code 1001 and any other non-zero code.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Showing or hiding a fragment does not call onResume, so the completion check is repeated
     * here each time this fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkProfileCompletion();
        }
    }

    /**
     * Decides from the cached user info and its sex whether to show a reminder dialog. Sex 1 is
     * prompted only when the avatar equals AppConfig.DEFAULT_AVATAR. Sex 2 gets a list of missing
     * items, each ending in a full-width comma, and is prompted if any is missing. Other sex
     * values show nothing.
     */
    private void checkProfileCompletion() {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic(), AppConfig.DEFAULT_AVATAR)) {
                NormalDialog normalDialog = new NormalDialog((AppCompatActivity) requireActivity());
                normalDialog.binding.tvContent.setText("请完善头像信息");
                normalDialog.binding.tvConfirm.setOnClickListener(v -> editDataFromAvatarTip(normalDialog, v));
                normalDialog.dialog.show();
            }
        } else if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
            String value = "";

            // A VOICE auth entry with any status other than 1 or 2 counts as missing; if there is
            // no VOICE entry at all, the voice item is not added.
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> content = UserInfoHelper.getUserInfo(requireActivity()).getData().getUserAuthDtoList();
            for (int i = 0; i < content.size(); i++) {
                if (content.get(i).getAuthNameEn().equals("VOICE")) {
                    int tag = content.get(i).getStatus();
                    if (tag != 2 && tag != 1) {
                        // Plain assignment is enough, since value is still empty at this point.
                        value = "语音签名，";
                    }
                }
            }
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getXingxiang())) {
                value += "个人形象照片，";
            }
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().video)) {
                value += "视频墙，";
            }
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getMysign())) {
                value += "签名，";
            }
            if (!TextUtils.isEmpty(value)) {
                // 弹窗提示完善资料
                NormalDialog normalDialog = new NormalDialog((AppCompatActivity) requireActivity());
                // Drops the trailing comma before formatting, e.g. missing photos and sign give
                // "个人形象照片，签名，", which becomes "请完善个人形象照片，签名信息".
                normalDialog.binding.tvContent.setText(String.format("请完善%s信息", value.substring(0, value.length() - 1)));
                normalDialog.binding.tvConfirm.setOnClickListener(v -> editDataFromInfoTip(normalDialog, v));
                normalDialog.dialog.show();
            }
        }
    }

    /**
     * Both confirm handlers open EditDataActivity and then dismiss the prompt; the clicked view is
     * not used.
     */
    private void editDataFromAvatarTip(NormalDialog normalDialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        normalDialog.dialog.dismiss();
    }

    private void editDataFromInfoTip(NormalDialog normalDialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        normalDialog.dialog.dismiss();
    }
}
