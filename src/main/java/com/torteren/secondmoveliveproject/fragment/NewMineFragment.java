/*
 * Shows the signed-in user's own profile page and opens other screens from its entries. Each
 * onResume posts a profile request, copies the reply into userDataBean, stores it in the local
 * user table and in preferences, and sends the avatar, nickname and VIP level to the IM SDK. It
 * then calls refreshUserInfo, which redraws the header and ends with loadGoldBalance, while
 * loadPriceSetting runs beside the profile request to set the video and voice switch icons. A
 * daily sign-in flow loads the streak record into fields that the inner SignInAdapter reads at
 * bind time and shows them in a list dialog. After a successful sign-in it opens a result dialog
 * and reloads the record, so onDay, todaySigned, signAlert and signDialog always hold the last
 * reply received.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.RankActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.ExchangeMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineGuardActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PriceSetting;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMineFragment extends BaseFragment {
    /**
     * Diamond balance text from the last successful loadGoldBalance reply; null until that reply
     * arrives.
     */
    public String balance;
    /**
     * Streak length as text, from the sign record's onDay key. The adapter parses it as a double,
     * and the result dialog parses it as an integer and adds one.
     */
    String onDay;
    /**
     * Reminder switch state, from the record's alert key. "0" shows the off icon and any other
     * value the on icon; a successful toggle flips it between "0" and "1".
     */
    String signAlert;
    /**
     * Icon inside the sign-in list dialog. It is kept as a field so the toggle's network callback
     * can change it after the request returns.
     */
    ImageView switchStatusView;

    /**
     * Result dialog shown after a successful sign-in; null until the first one. requestSignInList
     * checks whether it is showing to decide whether to build a new list dialog.
     */
    ClearMessageDialog signDialog;
    @BindView(R.id.head_image_mine)
    RoundedImageView headImageMine;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_usercodeid)
    TextView tvUsercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.tv_fensiNum)
    TextView tvFensiNum;
    @BindView(R.id.tv_fensiadd)
    TextView tvFensiadd;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.tv_dongtai)
    TextView tvDongtai;
    @BindView(R.id.tv_dongtaiadd)
    TextView tvDongtaiadd;
    @BindView(R.id.ll_dongtai)
    LinearLayout llDongtai;
    @BindView(R.id.ll_red)
    ImageView llRed;
    @BindView(R.id.now_pay)
    TextView now_pay;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.rl_fensi)
    RelativeLayout rlFensi;
    @BindView(R.id.rl_dongtaiMine)
    RelativeLayout rlDongtaiMine;
    @BindView(R.id.ivSwitchVideo)
    ImageView ivSwitchVideo;
    @BindView(R.id.ivSwitchVoice)
    ImageView ivSwitchVoice;
    /**
     * Not bound by ButterKnife: it points at the sign button inside the list dialog and is
     * reassigned each time that dialog is built.
     */
    TextView tvSign;
    @BindView(R.id.iv_headFram)
    ImageView ivHeadFram;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tvNobleNumber)
    TextView tvNobleNumber;
    @BindView(R.id.tvExchangeMall)
    TextView tvExchangeMall;
    @BindView(R.id.join_vip)
    ImageView joinVip;
    /**
     * Streak label inside the list dialog. Once the first dialog is built it stays non-null, so
     * later reloads rewrite it even when no new dialog is made.
     */
    private TextView continuousSignText;
    /**
     * "1" when the record says the user has already signed today. It chooses the sign button's
     * label and which styling branch SignInAdapter takes.
     */
    private String todaySigned;
    /**
     * Rows of the sign record. requestSignInList replaces this with a new list on every call and
     * then fills it from the reply.
     */
    private List<SignBean.DataBean.ListBean> signList;
    /**
     * Created only when a list dialog is built; reloads that skip the dialog only call
     * notifyDataSetChanged on it.
     */
    private SignInAdapter signAdapter;
    /**
     * Last video switch value from loadPriceSetting; 1 shows the open icon.
     */
    private Integer videoStatus;
    /**
     * Last voice switch value from loadPriceSetting; 1 shows the open icon.
     */
    private Integer voiceStatus;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_newmine;
    }

    /**
     * Draws the header from whatever userDataBean already holds, before any network reply;
     * onResume draws it again once fresh profile data arrives.
     */
    @Override
    public void initView() {
        refreshUserInfo();
    }

    /**
     * Copies userDataBean into the header views and ends by requesting the diamond balance, so
     * every call sends one balance request. It runs from initView and again after each successful
     * profile fetch; each call sets a new avatar click listener, which replaces the earlier one.
     */
    void refreshUserInfo() {
        GlideLoader.loadRoundedWithError(getActivity(), userDataBean.pic + "", headImageMine);

        tvNicheng.setText(userDataBean.nick + "");
        tvUsercodeid.setText("ID：" + userDataBean.usercode);
        tvGuanzhuNum.setText(userDataBean.guanzhu + "");
        // fansnum drives only the small tvFensiadd badge: 0 or less hides it, and 3 shows "3". The
        // total from fansnumall is set a few lines below.
        if (userDataBean.fansnum <= 0) {
            tvFensiadd.setVisibility(View.GONE);
        } else {
            tvFensiadd.setVisibility(View.VISIBLE);
            tvFensiadd.setText(userDataBean.fansnum + "");
        }
        // "1".equals also covers a null isVip, which hides the icon like any value other than "1".
        if ("1".equals(userDataBean.isVip)) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        tvFensiNum.setText(userDataBean.fansnumall + "");
        // The toushiSvga effect takes precedence over headWear. When it is set, the headWear
        // branch does not run at all, so ivHeadFram keeps whatever visibility it already had.
        if (userDataBean.toushiSvga != null && !userDataBean.toushiSvga.equals("")) {
            rl_svgaLayout.setVisibility(View.VISIBLE);
            showGiftSvga(userDataBean.toushiSvga, rl_svgaLayout, "true");
        } else {
            // Without an effect URL, a non-empty headWear shows the frame image, and an empty or
            // null one hides the frame view.
            if (userDataBean.headWear != null && !userDataBean.headWear.equals("")) {
                ivHeadFram.setVisibility(View.VISIBLE);
                GlideLoader.loadUncached(getActivity(), userDataBean.headWear + "", ivHeadFram);
            } else {
                ivHeadFram.setVisibility(View.GONE);
            }
        }

        // Opens PersonalDetailsActivity with isSelfOrOther set to "self".
        headImageMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            }
        });
        // Chained here, so the balance is fetched once at initView and again after every
        // successful profile refresh.
        loadGoldBalance();
    }

    /**
     * Plays the head effect from a local cached file whose path is Save_gift_path plus the file
     * name taken from the URL. On a cache miss it only starts the download and returns, so the
     * effect can play only on a later call once the file exists, such as the next refreshUserInfo.
     * mIsPlusPhone is passed through unchanged to showGiftWithFlag; refreshUserInfo passes "true".
     */
    private void showGiftSvga(String gifUrl, RelativeLayout svgaLayout, String mIsPlusPhone) {
        boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(gifUrl));
        // The download call gets the URL with "" appended, and no playback is attempted in this
        // call.
        if (!exists) {
            onDownloadGifsFile(gifUrl + "");
            return;
        }
        // play the head frame animation only once until the flag is set again
        if (BaseAppLication.canPlayGift) {
            // The flag is cleared before playback starts, so further refreshes skip this block
            // until canPlayGift is true again.
            BaseAppLication.canPlayGift = false;
            // If getGiftTopViewNew returns a view this layout already holds, removing it first
            // prevents the IllegalStateException that addView throws for a child that still has a
            // parent.
            svgaLayout.removeView(getGiftTopViewNew());
            svgaLayout.addView(getGiftTopViewNew());
            // The URL and the cached file path are both passed on, and the path is built the same
            // way as in the existence check above.
            getGiftTopViewNew().showGiftWithFlag(gifUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(gifUrl), mIsPlusPhone);
        }

    }

    /**
     * Stops the effect only when an effect URL is set, which is the only case where showGiftSvga
     * may have started it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (userDataBean.toushiSvga != null && !userDataBean.toushiSvga.equals("")) {

            getGiftTopViewNew().stopGift();
        }
    }


    /**
     * ButterKnife sends clicks on each id in this list to onClick. A case added to the switch
     * below is reached only if its id is also added to this list.
     */
    @OnClick({
            R.id.ivEditInfo,
            R.id.ll_shouyi, R.id.ll_taskCenter, R.id.ll_myteam, R.id.rl_fensi, R.id.rl_guanzhu, R.id.rl_dongtaiMine, R.id.ll_reacher, R.id.tv_nicheng, R.id.ll_lookme, R.id.rl_RoomShoucang,
            R.id.ll_zuoqi, R.id.ll_shouhu,R.id.tvExchangeMall,
            R.id.ll_yaoqing, R.id.ll_zhuangbanShop, R.id.ll_help_feedback, R.id.ll_setting,
            R.id.ll_task, R.id.ll_signIn, R.id.ll_red, R.id.now_pay, R.id.ll_jifen, R.id.ll_autony_shiming, R.id.ll_guizu,R.id.ivSwitchVideo,R.id.ivSwitchVoice
    })
    public void onClick(View view) {
        // Several ids share a destination: ll_taskCenter and ll_red open the task center,
        // tvExchangeMall and ll_task open the exchange mall, ll_shouyi and ll_jifen open the
        // wallet, and ll_lookme and rl_RoomShoucang open VisitorActivity. tv_nicheng is bound but
        // does nothing.
        switch (view.getId()) {
            case R.id.now_pay:
                startActivity(new Intent(getActivity(), VipNewActivity.class));//会员
                break;
            case R.id.ll_shouyi:

                startActivity(new Intent(getActivity(), MyWalletActivity.class));//我的钱包
                break;
            case R.id.ivEditInfo:
                startActivity(new Intent(getActivity(), EditDataActivity.class));
                break;
            case R.id.ll_taskCenter:
            case R.id.ll_red:
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));//任务中心
                break;
            case R.id.ll_myteam:

                startActivity(new Intent(getActivity(), MyTeamActivity.class));//我的团队
                break;
            case R.id.rl_fensi:
                // Sets the local badge count to zero before opening the fans list. The next
                // successful onResume fetch replaces it with the server's fansnum.
                userDataBean.fansnum = 0;
                // The extra isFollowerOrFans is "Fans" here and "Follower" for rl_guanzhu.
                startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));//粉丝
                break;
            case R.id.rl_guanzhu:
                startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));//关注
                break;
            case R.id.rl_dongtaiMine:
                // Opens the same activity as the fans and follow entries, but without the
                // isFollowerOrFans extra.
                startActivity(new Intent(getActivity(), FollowersAndFansActivity.class));//动态
                break;
            case R.id.ll_reacher:
                startActivity(new Intent(getActivity(), RechargeActivity.class));//充值
                break;
            case R.id.tv_nicheng:
                break;
            case R.id.ll_lookme:
                startActivity(new Intent(getActivity(), VisitorActivity.class));//访问我的
                break;

            case R.id.ll_zuoqi:

                startActivity(new Intent(getActivity(), MineNobilityActivity.class));//贵族座驾
                break;
            case R.id.ll_shouhu:
                startActivity(new Intent(getActivity(), MineGuardActivity.class));//守护
                break;
            case R.id.tvExchangeMall:
            case R.id.ll_task:
                startActivity(new Intent(getActivity(), ExchangeMallActivity.class));//兑换商城
                break;
            case R.id.ll_yaoqing:
                startActivity(new Intent(getActivity(), InviteActivity.class));//邀请
                break;
            case R.id.ll_zhuangbanShop:
                startActivity(new Intent(getActivity(), DressUpMallActivity.class));//装扮商城
                break;
            case R.id.rl_RoomShoucang:
                startActivity(new Intent(getActivity(), VisitorActivity.class));//房间收藏

                break;
            case R.id.ll_help_feedback:
                startActivity(new Intent(getActivity(), HelpFeedBackActivity.class));//帮助与反馈
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));//设置
                break;
            case R.id.ll_signIn:
                // Starts no activity: it fetches the sign record, and the dialog is built only
                // from the reply.
                requestSignInList();//签到
                break;
            case R.id.ll_guizu:
                startActivity(new Intent(getActivity(), RankActivity.class));
                break;
            case R.id.ll_jifen:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));//积分
                break;
            case R.id.ll_autony_shiming:
                Intent intent = new Intent();
                // requireNonNull throws a NullPointerException when the fragment has no context,
                // rather than passing null to setClass.
                intent.setClass(Objects.requireNonNull(getContext()), MyAuthenticationActivity.class);//实名认证
                startActivity(intent);
                break;
            case R.id.ivSwitchVideo:
                // Video sends type "2" and voice sends type "1". Neither icon changes here; both
                // are redrawn from the server's state after the request succeeds.
                updateSwitchStatus("2");
                break;
            case R.id.ivSwitchVoice:
                updateSwitchStatus("1");
                break;
            default:
                break;
        }
    }

    /**
     * Posts the type to App_updateMessageStatus while the loading indicator is shown, and both
     * callbacks hide it. On code 0 it reloads the price setting, so the icons show the server's
     * new state rather than a toggle guessed on the device. Other codes and network errors leave
     * the icons as they are and show no message.
     */
    private void updateSwitchStatus(String type) {
        showLoading();
        PostRequest call = EasyHttp.post(BaseNetWorkAllApi.App_updateMessageStatus);
        call.params("type", type).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    // optInt returns 0 when code is missing, so a reply without a code key is
                    // treated as success here.
                    if (code == 0) {
                        loadPriceSetting();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Runs on every return to this page. It sends the profile request and then, without waiting
     * for the reply, calls loadPriceSetting, so the two replies can arrive in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sent with the access token and a timestamp.
        PostRequest call3 = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true);
        call3.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s1) {
                hideLoading();
                try {
                    JSONObject jsonObject1 = new JSONObject(s1);
                    int code1 = jsonObject1.getInt("code");
                    // Code 0 copies the reply into userDataBean, stores it, updates the IM profile
                    // and redraws the page. The return skips the msg toast at the end, which every
                    // other code reaches.
                    if (code1 == 0) {

                        // Gson reads the same text a second time into MinePersonalBean. Every
                        // field below comes from its data block, so a reply with code 0 and no
                        // data throws on the first getData call.
                        MinePersonalBean personalBean = new Gson().fromJson(s1, MinePersonalBean.class);
                        // The store is opened under the name "USER_DATA_BEAN", the same name the
                        // 1001 branch uses when it deletes all rows.
                        UserDataBeanDao userDataBeanDao1 = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;
                        userDataBean.states = 1;
                        userDataBean.charmvalue = personalBean.getData().getCharmvalue() + "";
                        userDataBean.code = personalBean.getData().getCode();
                        userDataBean.createtime = personalBean.getData().getCreatetime();
                        userDataBean.diamonds = personalBean.getData().getDiamonds() + "";
                        userDataBean.dongtai = personalBean.getData().getDongtai() + "";
                        userDataBean.dongtaiall = personalBean.getData().getDongtaiall() + "";
                        userDataBean.endonlinetime = personalBean.getData().getEndonlinetime() + "";
                        userDataBean.fansnumall = personalBean.getData().getFansnumall() + "";
                        userDataBean.giftfunction = personalBean.getData().getGiftfunction() + "";
                        userDataBean.guanzhu = personalBean.getData().getGuanzhu() + "";
                        userDataBean.invitationcode = personalBean.getData().getInvitationcode() + "";
                        userDataBean.jinbi = personalBean.getData().getJinbi() + "";
                        userDataBean.loginname = personalBean.getData().getLoginname() + "";
                        userDataBean.messagealert = personalBean.getData().getMessagealert() + "";
                        userDataBean.mi = personalBean.getData().getMi() + "";
                        userDataBean.nearfunction = personalBean.getData().getNearfunction() + "";
                        userDataBean.onlinestatus = personalBean.getData().getOnlinestatus() + "";
                        userDataBean.status = personalBean.getData().getStatus();
                        userDataBean.pic = personalBean.getData().getPic() + "";
                        userDataBean.sex = personalBean.getData().getSex() + "";
                        userDataBean.shipinstate = personalBean.getData().getShipinstate() + "";
                        userDataBean.shipinzb = personalBean.getData().getShipinzb() + "";
                        userDataBean.states = personalBean.getData().getStates();
                        userDataBean.teenagers = personalBean.getData().getTeenagers() + "";
                        userDataBean.usercode = personalBean.getData().getUsercode() + "";
                        userDataBean.yinpinzb = personalBean.getData().getYinpinzb() + "";
                        userDataBean.address = personalBean.getData().getAddress();
                        userDataBean.xingxiang = personalBean.getData().getXingxiang();
                        userDataBean.birthday = personalBean.getData().getBirthday();
                        userDataBean.mysign = personalBean.getData().getMysign();
                        userDataBean.nick = personalBean.getData().getNick();
                        // userId and tengxuncode are copied without any conversion, while many
                        // fields above get "" appended to turn them into text.
                        userDataBean.userId = personalBean.getData().getId();
                        userDataBean.tengxuncode = personalBean.getData().getTengxuncode();
                        userDataBean.fansnum = personalBean.getData().getFansnum();
                        userDataBean.lat = personalBean.getData().getLat();
                        userDataBean.lon = personalBean.getData().getLon();
                        userDataBean.biaoqianname = personalBean.getData().getBiaoqianname();
                        userDataBean.nianshouru = personalBean.getData().getNianshouru();
                        userDataBean.shengao = personalBean.getData().getShengao();
                        userDataBean.zhiyename = personalBean.getData().getZhiyename();
                        userDataBean.tizhong = personalBean.getData().getTizhong();
                        userDataBean.isguizu = personalBean.getData().getIsguizu();
                        userDataBean.medal = personalBean.getData().getMedal();
                        userDataBean.guizutime = personalBean.getData().getGuizutime();
                        userDataBean.nobleid = personalBean.getData().getNobleid();
                        userDataBean.headWear = personalBean.getData().getHeadWear();
                        userDataBean.roomcollectnum = personalBean.getData().getRoomcollectnum();
                        userDataBean.iswanshan = personalBean.getData().getIswanshan();
                        userDataBean.issendimg = personalBean.getData().getIssendimg();
                        userDataBean.minimgmoney = personalBean.getData().getMinimgmoney();
                        // isVip comes from the nested vip map. The VIP icon, the now_pay label and
                        // the IM level below all use this same value.
                        userDataBean.isVip = personalBean.getData().getVipMap().getIsVip();
                        userDataBean.toushiSvga = personalBean.getData().getToushiSvga();
                        userDataBean.goodusercode = personalBean.getData().getGoodusercode();
                        // Copies part of the reply into shared preferences under fixed keys.
                        // Anything that reads these keys sees the values from the latest
                        // successful fetch.
                        SharedPreferencesUtils.saveString(getActivity(),
                                "avatar", personalBean.getData().getPic());
                        SharedPreferencesUtils.saveInt(getActivity(),
                                "isSendFile", personalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(getActivity(),
                                "isSendFileExplain", personalBean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(getActivity(),
                                "Shimingrenzheng", userDataBean.status);
                        SharedPreferencesUtils.saveInt(getActivity(),
                                "UserSex", personalBean.getData().getSex());
                        SharedPreferencesUtils.saveString(getActivity(),
                                "isVip", personalBean.getData().getVipMap().getIsVip());
                        // Runs after every field has been copied, so the stored row matches what
                        // refreshUserInfo draws a few lines later.
                        userDataBeanDao1.insertOrReplace(userDataBean);

                        // Only a non-empty picture and a non-empty nickname are put into the IM
                        // profile, so an empty value is not sent. The picture is also passed to
                        // ChatKitManager.
                        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                        if (!TextUtils.isEmpty(personalBean.getData().getPic())) {
                            info.setFaceUrl(personalBean.getData().getPic());
                            ChatKitManager.getInstance().setAvatar(personalBean.getData().getPic());
                        }
                        if (!TextUtils.isEmpty(personalBean.getData().getNick())) {
                            info.setNickname(personalBean.getData().getNick());
                        }
                        // The friends count fills tvDongtai, and a null value shows "0".
                        if (personalBean.getData().getFriends() == null) {
                            tvDongtai.setText("0");
                        } else {
                            tvDongtai.setText(personalBean.getData().getFriends() + "");
                        }
                        // "1" shows the VIP icon and the renew label on now_pay; any other value
                        // hides the icon and shows the open label.
                        if (personalBean.getData().getVipMap().getIsVip().equals("1")) {
                            ivVip.setVisibility(View.VISIBLE);
                            now_pay.setText("立即续费");
                        } else {
                            ivVip.setVisibility(View.GONE);
                            now_pay.setText("立即开通");
                        }
                        // The same VIP string becomes the IM profile level, so "1" gives level 1
                        // and "0" gives level 0.
                        info.setLevel(Integer.valueOf(personalBean.getData().getVipMap().getIsVip()));
                        // The result of setSelfInfo is not acted on, since both callbacks are
                        // empty.
                        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }
                        });

                        // Redraws the header from the bean updated above, which also sends one
                        // more balance request.
                        refreshUserInfo();
                        return;

                    } else if (code1 == 1001) {
                        // Code 1001 deletes all stored user rows, calls SharedPreRemove, finishes
                        // every activity in AppManager, opens QuickLoginActivity and finishes the
                        // host. Execution then falls through to the msg toast below.
                        UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao.deleteAll();
                        SharedPreferencesUtils.SharedPreRemove(getActivity());
                        AppManager.finishAllActivity();
                        startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                        getActivity().finish();
                    }
                    // Reached for every non-zero code. getString throws a JSONException when msg
                    // is absent, and the catch only prints it.
                    String msg = jsonObject1.getString("msg");
                    ToastUtils.showToast(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Called right after the profile request is queued, so the switch icons are refreshed even
        // when the profile request fails.
        loadPriceSetting();
    }

    /**
     * Fetches the price setting and redraws the two switch icons from its user block: status 1
     * shows the open drawable and any other value the closed one. The values are also kept in
     * videoStatus and voiceStatus. Non-zero codes and network errors change nothing and show no
     * message.
     */
    private void loadPriceSetting() {
        EasyHttp.post(BaseNetWorkAllApi.APP_priceSetting).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        PriceSetting priceSetting = new Gson().fromJson(s, PriceSetting.class);
                        priceSetting.getData().getExplain();
                        // Only the user block is used; the explain value read on the line above is
                        // discarded.
                        PriceSetting.DataBean.UserBean userBean = priceSetting.getData().getUser();
                        videoStatus = userBean.getVideoStatus();
                        voiceStatus = userBean.getVoiceStatus();
                        // The comparisons unbox the Integer fields that were just set from the
                        // reply.
                        if (videoStatus == 1) {
                            ivSwitchVideo.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            ivSwitchVideo.setImageResource(R.drawable.mine_switch_close);
                        }
                        if (voiceStatus == 1) {
                            ivSwitchVoice.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            ivSwitchVoice.setImageResource(R.drawable.mine_switch_close);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */
    void requestSignInList() {
        // Loads the sign record and then either builds the list dialog or, if the result dialog is
        // showing, only updates the existing one. todaySigned, onDay and alert are stored in
        // fields before the code check, so the adapter, the toggle and the result dialog all read
        // the latest reply.
        signList = new ArrayList<>();
        // Sent with the access token and a timestamp; the onError below does nothing, so a failed
        // request shows no message.
        PostRequest call = EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true);
        call.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(final String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws when code is missing. A missing data object makes the next
                    // lines throw, and the broad catch at the end only prints it.
                    int code = jsonObject.getInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    todaySigned = data.optString("todaySigned");
                    data.optString("node");
                    onDay = data.optString("onDay");
                    signAlert = data.optString("alert");
                    if (code == 0) {
                        // Clearing and then adding keeps the list holding only the rows of this
                        // reply.
                        signList.clear();
                        SignBean signBean = new Gson().fromJson(s, SignBean.class);
                        List<SignBean.DataBean.ListBean> listBeans = signBean.getData().getList();
                        signList.addAll(listBeans);
                        // the list dialog is not reopened while the sign success dialog is showing
                        if (signDialog == null || !signDialog.isShowing()) {
                            // Built only when no result dialog is on screen. Each build makes a
                            // new dialog, a new adapter and new references in switchStatusView,
                            // continuousSignText and tvSign.
                            final ClearMessageDialog dialog = new ClearMessageDialog(getActivity());
                            // requestWindowFeature is called before setContentView, the order
                            // Dialog requires for window features.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_singin);
                            dialog.setCancelable(true);


                            // recy_signin, rlSwitch, ivStatus, continuous_singin and iv_shouru are
                            // looked up in dialog_singin, the layout set just above.
                            final RecyclerView recySignIn = dialog.findViewById(R.id.recy_signin);
                            RelativeLayout rlSwitch = dialog.findViewById(R.id.rlSwitch);
                            switchStatusView = dialog.findViewById(R.id.ivStatus);
                            continuousSignText = dialog.findViewById(R.id.continuous_singin);
                            continuousSignText.setText("已连续签到" + onDay + "天");
                            tvSign = dialog.findViewById(R.id.iv_shouru);
                            // equals is called on signAlert, which optString never leaves null; a
                            // missing alert key gives "" and so the on icon.
                            if (signAlert.equals("0")) {
                                switchStatusView.setImageResource(R.drawable.switch_off);
                            } else {
                                switchStatusView.setImageResource(R.drawable.switch_on);
                            }

                            // The toggle posts APP_changeAlertStatus with no parameters, so the
                            // server decides the new state. The value read at click time decides
                            // the flip on code 0: "1" becomes "0" with the off icon, and anything
                            // else becomes "1" with the on icon. The reply's msg is shown whatever
                            // the code is.
                            rlSwitch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String alertType = signAlert;
                                    PostRequest call = EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus);
                                    call.execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onError(ApiException e) {

                                        }


                                        @Override
                                        public void onSuccess(String s) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                int code = jsonObject.optInt("code");
                                                if (code == 0) {
                                                    if (alertType.equals("1")) {
                                                        switchStatusView.setImageResource(R.drawable.switch_off);
                                                        signAlert = "0";
                                                    } else {
                                                        switchStatusView.setImageResource(R.drawable.switch_on);
                                                        signAlert = "1";
                                                    }
                                                }
                                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Closes only this list dialog; a result dialog has its own close
                            // buttons.
                            dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // The request is sent even when the label already shows the signed
                            // state. The server's code decides the outcome, and a non-zero code
                            // only shows its msg.
                            tvSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PostRequest call = EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true);
                                    call.execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            hideLoading();
                                        }


                                        @Override
                                        public void onSuccess(String s) {
                                            hideLoading();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                int code = jsonObject.getInt("code");
                                                // On success the button switches to the signed look
                                                // at once, before the reload below brings back the
                                                // new todaySigned.
                                                if (code == 0) {
                                                    tvSign.setText("已签到");
                                                    tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
                                                    // messageNext and message fill the result dialog's
                                                    // two text lines; optString gives "" for a missing
                                                    // key.
                                                    JSONObject data = jsonObject.optJSONObject("data");
                                                    String nextDay = data.optString("messageNext");
                                                    String currentDay = data.optString("message");
                                                    // Replaces any earlier result dialog in the field.
                                                    // It is not cancelable, so only the buttons wired
                                                    // below close it.
                                                    signDialog = new ClearMessageDialog(getActivity());
                                                    signDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    signDialog.setContentView(R.layout.activity_signin_dialog);
                                                    signDialog.setCancelable(false);
                                                    TextView tvTitleSign = signDialog.findViewById(R.id.tv_title_sign);
                                                    TextView tvTomorrowGet = signDialog.findViewById(R.id.tvTomorrowGet);
                                                    TextView tvSignSuccessDay = signDialog.findViewById(R.id.tvSignSuccessDay);
                                                    signDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            signDialog.dismiss();
                                                        }
                                                    });
                                                    tvTomorrowGet.setText(nextDay);
                                                    tvTitleSign.setText(currentDay);
                                                    // onDay still holds the streak from before this
                                                    // sign-in, so the count shown is one higher: onDay
                                                    // "3" shows 4. A non-numeric onDay throws
                                                    // NumberFormatException, which the catch prints, and
                                                    // the dialog is then never shown.
                                                    tvSignSuccessDay.setText("连续签到" + (Integer.valueOf(onDay) + 1) + "天成功");
                                                    signDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            signDialog.dismiss();
                                                        }
                                                    });
                                                    // This iv_shouru belongs to activity_signin_dialog,
                                                    // not the list dialog's sign button with the same
                                                    // id. It opens the task center and closes the result
                                                    // dialog.
                                                    signDialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                                                            signDialog.dismiss();
                                                        }
                                                    });
                                                    signDialog.show();

                                                    // Runs after show so the reload finds signDialog
                                                    // showing and does not build a second list dialog.
                                                    // It only rewrites the streak text and rebinds the
                                                    // existing adapter with the new onDay and
                                                    // todaySigned.
                                                    requestSignInList();
                                                    return;
                                                }
                                                // Any non-zero sign-in code shows the reply's msg.
                                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            });
                            // The label reflects todaySigned when the dialog is built; the success
                            // path above changes it later.
                            if (todaySigned.equals("1")) {
                                tvSign.setText("已签到");
                                tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
                            } else {
                                tvSign.setText("签到");
                                tvSign.setBackgroundResource(R.drawable.confirm_bg);
                            }

                            // Four columns, with position 6 two cells wide. Seven rows therefore
                            // fill positions 0–3 on the first line and 4, 5 and the wide 6 on the
                            // second (1 + 1 + 2 = 4 cells).
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
                            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int i) {
                                    if (i == 6) {
                                        return 2;
                                    }

                                    return 1;
                                }
                            });
                            recySignIn.setLayoutManager(manager);
                            // The adapter is given the signList filled from this reply.
                            signAdapter = new SignInAdapter(signList);
                            recySignIn.setAdapter(signAdapter);
                            // The list dialog is shown only after the grid, labels and listeners
                            // are all set up.
                            dialog.show();

                        }

                        // Runs on every successful reply, including reloads that skipped the
                        // dialog, so an open list dialog's streak label follows onDay.
                        if (continuousSignText != null) {
                            continuousSignText.setText("已连续签到" + onDay + "天");

                        }


                        // Rebinds every row. SignInAdapter reads todaySigned and onDay when each
                        // row is bound, so this call restyles the rows for the new streak.
                        signAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Non-zero record codes show the reply's msg; getString throws when it is
                    // missing, and the catch prints that.
                    ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Inner (non-static) adapter for the sign-in grid, using item_signin rows on top of
     * BaseListAdapter. Style is chosen by row position rather than by getDay, so row n is treated
     * as day n + 1 of the streak, and the fragment's onDay and todaySigned are read each time a
     * row binds.
     */
    public final class SignInAdapter extends BaseListAdapter {
        public SignInAdapter(List<SignBean.DataBean.ListBean> data) {
            super(data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }

        /**
         * Sets the day label and reward amount and shows the gift icon only at position 6. It then
         * gives each row one of three looks from todaySigned and onDay: highlighted (signied
         * background, white text), past (gray background, darker text) or left as it is.
         */
        @Override
        public void bindItem(BaseListAdapter.ViewHolder holder, Object item, int position) {
            SignBean.DataBean.ListBean signInBean = (SignBean.DataBean.ListBean) item;

            TextView tvDay = (TextView) holder.getView(R.id.tv_day);
            holder.getView(R.id.img_type);
            RelativeLayout reLayout = (RelativeLayout) holder.getView(R.id.re_bg);
            ImageView ivSignIn = (ImageView) holder.getView(R.id.ivSignIn);
            TextView tvUnit = (TextView) holder.getView(R.id.tvUnit);
            TextView tvMoney = (TextView) holder.getView(R.id.tv_money);


            // Position 6 is also the row the grid makes two cells wide.
            if (position == 6) {
                holder.getView(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivGift).setVisibility(View.GONE);
            }
            // Row text comes from getDay and getGiveDiamonds; the styling below does not depend on
            // these values.
            tvDay.setText("第" + signInBean.getDay() + "天");
            tvMoney.setText(signInBean.getGiveDiamonds() + "");
            // When todaySigned is "1", onDay includes today. Row onDay − 1 is highlighted with its
            // check shown, and earlier rows get the gray look with the check; for example, onDay 3
            // highlights position 2 and grays positions 0 and 1. Later rows are not restyled here,
            // and onDay values outside 1–7 match no branch.
            if (todaySigned.equals("1")) {
                // onDay is parsed again as a double for each comparison, so "3" and "3.0" both
                // match 3.
                if (Double.parseDouble(onDay) == 1) {
                    if (position == 0) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    // position <= 0 picks out only row 0, the single day before today when the
                    // streak is 2.
                    if (position <= 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }

                } else if (Double.parseDouble(onDay) == 3) {
                    // Same pattern shifted by one: with onDay 3, rows 0 and 1 are past days and
                    // row 2 is today.
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 7) {
                    // A seven-day streak grays rows 0–5 and highlights row 6, the wide gift row.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            } else {
                // When the user has not signed today, onDay counts finished days and row onDay,
                // the next day to sign, is highlighted with its check hidden. Earlier rows are
                // gray with the check shown, and later rows are gray without it. For example,
                // onDay 2 grays rows 0 and 1 with checks, highlights row 2, and grays rows 3–6
                // without checks.
                if (Double.parseDouble(onDay) == 0) {
                    // With no finished days, row 0 is the day to sign now and every other row is
                    // an unchecked future day.
                    if (position == 0) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        // INVISIBLE rather than GONE keeps the check's space in the layout, so
                        // highlighted and gray cells stay the same size.
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 1) {
                    // Row 0 is the one finished day, so only it gets the gray look with the check
                    // visible.
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    // With onDay 2, rows 0 and 1 are finished and row 2 is the next day to sign.
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }

                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    // With onDay 6 the next day to sign is row 6, the gift row. No branch here
                    // handles 7, so a full streak not yet marked as signed today leaves the rows
                    // unstyled.
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tvDay.setBackgroundResource(R.drawable.tv_signied_bg);
                        reLayout.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setTextColor(getResources().getColor(R.color.white));
                        tvMoney.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tvDay.setBackgroundResource(R.drawable.tv_signir_bg);
                        reLayout.setBackgroundResource(R.drawable.gray_8dp);
                        tvDay.setTextColor(getResources().getColor(R.color.main_text9));
                        tvMoney.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                }
            }


        }
    }

    /**
     * Fetches the recharge amount list only for its yue balance, stores it in balance and shows it
     * with the diamond suffix. Non-zero codes show msg, and network errors only hide the loading
     * indicator.
     */
    private void loadGoldBalance() {
        // Sent with the access token and a timestamp, once per refreshUserInfo call.
        PostRequest call1 = EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList).accessToken(true).timeStamp(true);
        call1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JewelListDataBean jewelListDataBean = new Gson().fromJson(s, JewelListDataBean.class);
                        // For example, yue "120" makes tv_gold read 120 followed by the diamond
                        // suffix; the same text is kept in balance.
                        balance = jewelListDataBean.getData().getYue();
                        tv_gold.setText(balance + "钻石");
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
