/*
 * Drives the user's own profile tab: it shows the profile header, follow, fan, post and saved-room
 * counts, verification and noble status, a two-column grid of the user's posts, and a menu of rows
 * that each open another screen. Each onResume sends two independent requests, one for the profile
 * and one for the first page of posts. The profile reply is copied field by field into the
 * inherited userDataBean, saved through the DAO and shared preferences, pushed to the IM SDK as
 * nickname and avatar, and then rendered. The do-not-disturb switch goes through MineViewModel and
 * its LiveData. The beauty entry downloads two archives into the external cache before opening the
 * beauty screen, and a static logout clears local session state.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cosmos.YZBeautyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager;
import com.torteren.secondmoveliveproject.TXLive.service.CallService;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.RulesActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipActivity;
import com.torteren.secondmoveliveproject.adapter.feed.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DownloadProgressDialog;
import com.torteren.secondmoveliveproject.dialog.NormalDialog;
import com.torteren.secondmoveliveproject.mjui.MJFunctionSetActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.download.FileDownloader;
import com.torteren.secondmoveliveproject.utils.download.ProgressListener;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Layout binding comes from getLayoutId and ButterKnife; the click handlers below are bound by
 * view id, and initData and initView are called by BaseFragment.
 */
public class MineFourFragmentCSSJ1 extends BaseFragment {

    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;


    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.ivVip)
    ImageView ivVip;


    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;
    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;
    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;
    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;
    /**
     * Built in initData with an empty list; onResume then clears and refills its list in place for
     * each posts reply rather than creating a new adapter.
     */
    DynamicAdapter dynamicAdapter;

    /**
     * This row, llShowMobile, llChargeSettings, llAiChatSetting and llDisturb are the rows
     * onResume hides depending on the stored sex value.
     */
    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;
    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;

    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;

    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;


    /**
     * Created in initData; it owns the disturb request, and its disturbResult LiveData feeds
     * updateDisturbState.
     */
    private MineViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_four_cssj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(2131297930)
    public void ll_video_shiming() {
    }

    @OnClick(R.id.image_platform_standard)
    public void image_platform_standard() {
        startActivity(new Intent(getActivity(), RulesActivity.class));
    }

    /**
     * Runs the setup that later callbacks depend on: onResume uses dynamicAdapter, and the disturb
     * click uses viewModel, so both must exist before those run.
     */
    @Override
    public void initData() {
        viewModel = new MineViewModel();
        // Observing with the fragment as lifecycle owner means disturb replies are delivered only
        // while the fragment is active.
        viewModel.disturbResult.observe(this, this::updateDisturbState);
        dynamicAdapter = new DynamicAdapter(requireActivity(), new ArrayList<>());
        // Two columns, so posts are laid out in pairs, for example five posts fill three rows.
        rvDynamic.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        rvDynamic.setAdapter(dynamicAdapter);
    }


    /**
     * Disturb switch state: 0 until a value arrives, 1 for off, 2 for on. It is set from the
     * profile reply in onResume and from each disturb reply.
     */
    int disturbState;

    /**
     * Shows the loading indicator, which the onResume callbacks hide, wires the disturb switch,
     * and runs the profile completion check once when the view is set up.
     */
    @Override
    public void initView() {
        showLoading();
        ivDisturb.setOnClickListener(v -> {
            // A state of 0 means no value has come in yet, so taps are ignored until the profile
            // or a disturb reply sets it.
            if (disturbState != 0) {
                // Sends the opposite of the current state: 1 (off) sends "2", 2 (on) sends "1".
                viewModel.updateDisturb(disturbState == 1 ? "2" : "1");
            }
        });
        checkProfileCompletion();
    }

    /**
     * Applies a disturb reply: true becomes state 2 with the open switch image, false becomes
     * state 1 with the closed image.
     */
    private void updateDisturbState(BaseObjectBean<Boolean> booleanBeaseBean) {
        // When DoubleUtils reports a fast repeat, the reply is dropped and both the state and the
        // image stay as they were.
        if (DoubleUtils.isFastDoubleClick()) return;
        disturbState = booleanBeaseBean.getData() ? 2 : 1;
        if (booleanBeaseBean.getData()) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipActivity.class));
    }


    @OnClick(R.id.ll_editData)
    public void ll_editData() {
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // The user id comes from userDataBean, which onResume fills from the profile reply; the
        // string concatenation turns it into text for the extra.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userDataBean.userId));
    }


    @OnClick(R.id.ivSet)
    public void ivSet() {
        startActivity(new Intent(getActivity(), MJFunctionSetActivity.class));
    }

    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }


    @OnClick(R.id.rl_RoomShoucang)
    public void rl_RoomShoucang() {
        startActivity(new Intent(getActivity(), MineRoomCollectActivity.class));
    }


    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }


    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }


    @OnClick(2131297581)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }


    @OnClick(2131297658)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }


    DownloadProgressDialog loadingDialog;


    /**
     * Needs two archives in the external cache dir, cosmos.zip and model-all.zip. Cases: cosmos
     * missing downloads it and then the model if needed; only the model missing downloads just the
     * model; both present opens the beauty screen at once.
     */
    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
        // Only the presence of the final names is checked; a partly downloaded file keeps its
        // .temp name, so it never counts as present.
        String cosZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
        File cos = new File(cosZip);
        String mdaZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
        File mda = new File(mdaZip);
        if (!cos.exists()) {
            loadingDialog = new DownloadProgressDialog(requireActivity());
            loadingDialog.getDialog().show();
            // The listener is set on the shared downloader before the download call; progress
            // values go straight to the dialog.
            FileDownloader.getInstance().setListener(new ProgressListener() {
                @Override
                public void progress(int progress) {
                    loadingDialog.setProgress(progress);
                }

                @Override
                public void onFailed() {
                    loadingDialog.getDialog().dismiss();
                }

                @Override
                public void onFinished() {
                    // The download was written under the .temp name and is renamed to cosmos.zip
                    // only once finished, so the final name appears only for a complete file.
                    String name = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip.temp";
                    File current = new File(name);

                    String targetPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
                    // When the rename fails the callback returns here without checking the model
                    // or opening the beauty screen.
                    if (!current.renameTo(new File(targetPath))) {
                        return;
                    }
                    String mdaZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";


                    File file = new File(mdaZip);
                    // The model archive is checked again after the first download, so a finished
                    // cosmos download leads straight into the model download through the same
                    // dialog.
                    if (!file.exists()) {
                        downLoadModel();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.getDialog().dismiss();
                        }
                        enterYzBeauty();
                    }
                }
            }).download(requireActivity(), AppConfig.COSMOS_ZIP_URL, "cosmos.zip.temp");
        } else if (!mda.exists()) {
            // Here cosmos.zip is already present and only the model is fetched; downLoadModel
            // creates its own dialog because none exists yet.
            downLoadModel();
        } else {
            // Both archives are present, so no dialog is shown.
            enterYzBeauty();
        }

    }

    /**
     * Opens the beauty screen; reached only when both archives exist under their final names.
     */
    void enterYzBeauty() {
        startActivity(new Intent(requireActivity(), YZBeautyActivity.class));
    }

    /**
     * Downloads model-all.zip through a .temp file, with the same rename step as the cosmos
     * download, and opens the beauty screen when it is done.
     */
    void downLoadModel() {
        // Reuses the dialog left open by a cosmos download that came first, and creates one when
        // this is the first download; an existing dialog that was dismissed is shown again.
        if (loadingDialog == null) {
            loadingDialog = new DownloadProgressDialog(requireActivity());
            loadingDialog.getDialog().show();
        } else {
            if (!loadingDialog.getDialog().isShowing()) {
                loadingDialog.getDialog().show();
            }
        }
        // Setting this listener after the cosmos download has finished means progress for the
        // second file goes to the same dialog.
        FileDownloader.getInstance().setListener(new ProgressListener() {
            @Override
            public void progress(int progress) {
                loadingDialog.setProgress(progress);
            }

            @Override
            public void onFailed() {
                loadingDialog.getDialog().dismiss();
            }

            @Override
            public void onFinished() {
                String name = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip.temp";
                File current = new File(name);

                String targetPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
                // On a failed rename the callback stops here, so the dialog is not dismissed and
                // the beauty screen is not opened.
                if (!current.renameTo(new File(targetPath))) {
                    return;
                }
                // Dismissed before entering the beauty screen so the dialog does not stay over the
                // next activity.
                if (loadingDialog != null) {
                    loadingDialog.getDialog().dismiss();

                }
                enterYzBeauty();

            }
        }).download(requireActivity(), AppConfig.MODEL_ZIP_URL, "model-all.zip.temp");

    }

    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {

        startActivity(new Intent(getActivity(), ReleaseDynamicActivity.class));
    }


    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }


    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), InviteActivity.class));
    }

    @OnClick(R.id.ll_yaoqing_new)
    public void ll_yaoqing_new() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }


    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    /**
     * Static so it can be called from any context: it clears the chat kit token, stored user rows
     * and preferences, logs out of the IM SDK, stops the call service and opens quick login.
     */
    public static void logout(Context context) {
        // The token is cleared and auto login turned off first, so the chat kit does not sign in
        // again with the old session.
        ChatKitManager.getInstance().setToken("");
        ChatKitManager.getInstance().setAutoLogin(false);

        // The same database name as in onResume is used, and deleteAll removes every stored user
        // row, not only the current one.
        DaoSession userDataDbHelper = UserDataDbHelper.getInstance(context, "USER_DATA_BEAN");
        UserDataBeanDao dao = userDataDbHelper.userDataBeanDao;
        dao.deleteAll();
        // The token is saved as empty before the preferences file is cleared.
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);
        // Both IM callbacks are empty, so an IM logout error does not stop the rest of logout.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        CallService.stop(context);
        // The login screen is started from the given context; this method finishes no activities
        // itself.
        context.startActivity(new Intent(context, QuickLoginActivity.class));
    }


    /**
     * Posts a sign-in request and, on code 0, shows a dialog with the reward amount; any other
     * code shows the server message as a toast.
     */
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        // Loading is hidden in both callbacks, so every reply path clears it.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject json = new JSONObject(s);
                            int code2 = json.getInt("code");
                            // Only code 0 counts as success; the data field is read as a string.
                            if (code2 == 0) {
                                String data = json.getString("data");

                                // Shows the first number found in the reward text as the coin amount
                                Matcher matcher = Pattern.compile("\\d+").matcher(data);
                                // Builds HTML with black lead-in text and the amount in red; when
                                // data holds no digits the amount part is empty and only the unit
                                // text is shown.
                                String data1 = "<font size='15' color='#000000'>恭喜您获得</font>" + "<font size='15' color='#FF4848'>"
                                        + (matcher.find() ? matcher.group(0) : "")
                                        + "金币" + "</font>";
                                final ClearMessageDialog clearMessageDialog = new ClearMessageDialog(getActivity());
                                clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                clearMessageDialog.setContentView(R.layout.activity_signin_dialog);
                                // Not cancelable, so back presses and outside taps do not close
                                // it; only the close icon and the second button do.
                                clearMessageDialog.setCancelable(false);
                                TextView tv_title_sign = clearMessageDialog.findViewById(R.id.tv_title_sign);
                                tv_title_sign.setText("");
                                tv_title_sign.setText(Html.fromHtml(data1));
                                (clearMessageDialog.findViewById(R.id.iv_closeIcon)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        clearMessageDialog.dismiss();

                                    }
                                });
                                (clearMessageDialog.findViewById(R.id.iv_shouru)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        clearMessageDialog.dismiss();

                                    }
                                });
                                clearMessageDialog.show();
                                // The dialog is already shown before this parse, so a data string
                                // that is not a JSON object ends only in the caught exception.
                                JSONObject newdata = new JSONObject(data);
                            } else {
                                ToastUtils.showToast(String.valueOf(json.getString("msg")));
                            }

                        } catch (Exception e) {
                            // Any parse or view error is printed and nothing else is shown.
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Runs on every resume, so profile data and posts are fetched each time the fragment comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Profile request with access token and timestamp; it runs at the same time as the posts
        // request below.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder("=====个人信息=onSuccess==").append(userDataBean.token);
                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject jsonObject2 = new JSONObject(s);
                            int code1 = jsonObject2.getInt("code");
                            // Code 0 is success; 1001 clears local data and goes to login; any
                            // other code only shows the server message.
                            if (code1 == 0) {
                                Gson gson1 = new Gson();
                                MinePersonalBean minePersonalBean = gson1.fromJson(s, MinePersonalBean.class);
                                DaoSession userDataDbHelper = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN");
                                UserDataBeanDao dao = userDataDbHelper.userDataBeanDao;
                                // Set to 1 here and then overwritten from the reply further down,
                                // so the value in the reply is the one saved.
                                userDataBean.states = 1;

                                userDataBean.isReal = minePersonalBean.getData().getIsReal();///0 1 2
                                userDataBean.charmvalue = minePersonalBean.getData().getCharmvalue() + "";
                                userDataBean.code = minePersonalBean.getData().getCode();
                                userDataBean.createtime = minePersonalBean.getData().getCreatetime();
                                userDataBean.diamonds = minePersonalBean.getData().getDiamonds() + "";
                                userDataBean.dongtai = minePersonalBean.getData().getDongtai() + "";
                                userDataBean.dongtaiall = minePersonalBean.getData().getDongtaiall() + "";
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
                                userDataBean.states = minePersonalBean.getData().getStates();
                                userDataBean.teenagers = minePersonalBean.getData().getTeenagers() + "";
                                userDataBean.usercode = minePersonalBean.getData().getUsercode() + "";
                                userDataBean.yinpinzb = minePersonalBean.getData().getYinpinzb() + "";
                                userDataBean.address = minePersonalBean.getData().getAddress();
                                userDataBean.xingxiang = minePersonalBean.getData().getXingxiang();
                                userDataBean.birthday = minePersonalBean.getData().getBirthday();
                                userDataBean.mysign = minePersonalBean.getData().getMysign();
                                userDataBean.nick = minePersonalBean.getData().getNick();
                                userDataBean.userId = minePersonalBean.getData().getId();
                                userDataBean.tengxuncode = minePersonalBean.getData().getTengxuncode();
                                userDataBean.fansnum = minePersonalBean.getData().getFansnum();
                                userDataBean.lat = minePersonalBean.getData().getLat();
                                userDataBean.lon = minePersonalBean.getData().getLon();

                                userDataBean.biaoqianname = minePersonalBean.getData().getBiaoqianname();
                                userDataBean.nianshouru = minePersonalBean.getData().getNianshouru();
                                userDataBean.shengao = minePersonalBean.getData().getShengao();
                                userDataBean.zhiyename = minePersonalBean.getData().getZhiyename();
                                userDataBean.tizhong = minePersonalBean.getData().getTizhong();

                                userDataBean.isguizu = minePersonalBean.getData().getIsguizu();///1尊贵，0，不尊贵
                                userDataBean.medal = minePersonalBean.getData().getMedal();
                                userDataBean.guizutime = minePersonalBean.getData().getGuizutime();
                                userDataBean.nobleid = minePersonalBean.getData().getNobleid();
                                userDataBean.headWear = minePersonalBean.getData().getHeadWear();
                                userDataBean.roomcollectnum = minePersonalBean.getData().getRoomcollectnum();
                                userDataBean.iswanshan = minePersonalBean.getData().getIswanshan();
                                userDataBean.issendimg = minePersonalBean.getData().getIssendimg();
                                userDataBean.minimgmoney = minePersonalBean.getData().getMinimgmoney();

                                // The image sending flag and its explanation are also kept in
                                // preferences so other screens can read them without the database.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());

                                // Saves status, the value copied from getStatus, under this key,
                                // together with the sex from the reply.
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.status);
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());
                                // Updates the existing stored row with the merged values; rows are
                                // not inserted here.
                                dao.update(userDataBean);

                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                // The avatar and nickname are set on the IM profile only when not
                                // empty, so an empty field in the reply does not clear the IM
                                // value.
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    info.setFaceUrl(minePersonalBean.getData().getPic());
                                    ChatKitManager.getInstance().setAvatar(minePersonalBean.getData().getPic());

                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    info.setNickname(minePersonalBean.getData().getNick());
                                }

                                // Both callbacks are empty, so an IM update error does not affect
                                // the screen.
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });


                                //更新免打扰状态
                                final MinePersonalBean.DataBean data = minePersonalBean.getData();
                                // isdisturb 2 shows the open switch; any other value shows it
                                // closed.
                                if (data.isdisturb == 2) {
                                    ivDisturb.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    ivDisturb.setImageResource(R.drawable.mine_switch_close);
                                }

                                // Storing the raw value means a reply of 0 leaves the switch
                                // ignoring taps, while 1 or 2 makes it toggle.
                                disturbState = data.isdisturb;
                                // The string concatenation turns a null picture into the text
                                // "null" rather than null.
                                GlideLoader.loadWithPlaceholder(getActivity(), "" + userDataBean.pic, head_image_mine);
                                tv_nicheng.setText("" + userDataBean.nick);
                                tv_usercodeid.setText("ID：" + userDataBean.usercode);
                                tv_guanzhuNum.setText("" + userDataBean.guanzhu);
                                tv_fensiNum.setText("" + userDataBean.fansnumall);
                                tv_dongtai.setText("" + userDataBean.dongtaiall);
                                tv_RoomSCNum.setText("" + userDataBean.roomcollectnum);
                                // Values other than 0, 1 and 2 leave the real-name label as it
                                // was.
                                if (userDataBean.isReal == 0) {
                                    tv_shimingrenrz.setText("未认证");

                                } else if (userDataBean.isReal == 1) {
                                    tv_shimingrenrz.setText("认证中");

                                } else if (userDataBean.isReal == 2) {
                                    tv_shimingrenrz.setText("已认证");

                                }
                                // sex "1" hides five rows including disturb; "2" hides only
                                // disturb; anything else hides four rows but keeps disturb.
                                // Nothing here sets these rows back to visible, so once hidden
                                // they stay hidden for this view.
                                if (userDataBean.sex.equals("1")) {
                                    sex_image.setImageResource(R.drawable.man_icon);
                                    llAiChatSetting.setVisibility(View.GONE);
                                    ll_auto_match.setVisibility(View.GONE);
                                    llChargeSettings.setVisibility(View.GONE);
                                    llShowMobile.setVisibility(View.GONE);
                                    llDisturb.setVisibility(View.GONE);
                                } else if (userDataBean.sex.equals("2")) {
                                    llDisturb.setVisibility(View.GONE);
                                    sex_image.setImageResource(R.drawable.girl_icon);
                                } else {
                                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                                    llAiChatSetting.setVisibility(View.GONE);
                                    ll_auto_match.setVisibility(View.GONE);
                                    llChargeSettings.setVisibility(View.GONE);
                                    llShowMobile.setVisibility(View.GONE);
                                }

                                // An empty or null medal leaves the noble badge image as it was.
                                if (userDataBean.medal == null || userDataBean.medal.equals("")) {
                                } else {
                                    GlideLoader.loadUncached(getActivity(), "" + userDataBean.medal, iv_GuiZU_image);

                                }
                                // The null check comes first in each branch, so a null shipinstate
                                // leaves the video verification label unchanged.
                                if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("0")) {
                                    tv_videoRz.setText("未认证");
                                } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("2")) {
                                    tv_videoRz.setText("已认证");
                                } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("1")) {
                                    tv_videoRz.setText("认证中");
                                }
                                // Chooses between the expiry text and the open-noble text from
                                // isguizu.
                                if (userDataBean.isguizu == 1) {
                                    tv_guizudengji.setText("到期时间" + userDataBean.guizutime);
                                } else {
                                    tv_guizudengji.setText("开通贵族");
                                }

                                // This chain runs after the isguizu branch and sets the label in
                                // every case, so the text set above is replaced: nobleid 1 to 7
                                // picks a level name and any other value shows the open-noble
                                // text.
                                if (userDataBean.nobleid == 1) {
                                    tv_guizudengji.setText("骑士");
                                } else if (userDataBean.nobleid == 2) {
                                    tv_guizudengji.setText("子爵");
                                } else if (userDataBean.nobleid == 3) {
                                    tv_guizudengji.setText("伯爵");
                                } else if (userDataBean.nobleid == 4) {
                                    tv_guizudengji.setText("侯爵");
                                } else if (userDataBean.nobleid == 5) {
                                    tv_guizudengji.setText("公爵");
                                } else if (userDataBean.nobleid == 6) {
                                    tv_guizudengji.setText("国王");
                                } else if (userDataBean.nobleid == 7) {
                                    tv_guizudengji.setText("大帝");
                                } else {
                                    tv_guizudengji.setText("开通贵族");
                                }
                                // isVip is not among the fields copied from the reply above, so
                                // the badge follows the value userDataBean already holds.
                                if ("1".equals(userDataBean.isVip)) {
                                    ivVip.setVisibility(View.VISIBLE);
                                } else {
                                    ivVip.setVisibility(View.GONE);
                                }
                                // Returns early so the toast below is shown only for non-zero
                                // codes.
                                return;

                            } else if (code1 == 1001) {
                                // Code 1001 clears stored user rows and preferences, finishes
                                // every activity and opens quick login; the toast below then shows
                                // the server message too.
                                DaoSession userDataDbHelper = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN");
                                UserDataBeanDao dao = userDataDbHelper.userDataBeanDao;
                                dao.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(MineFourFragmentCSSJ1.this.getActivity());
                                AppManager.finishAllActivity();
                                startActivity(new Intent(MineFourFragmentCSSJ1.this.getActivity(), QuickLoginActivity.class));
                            }
                            ToastUtils.showToast(jsonObject2.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


        HttpParams params1 = new HttpParams();
        // The user id for posts is read from UserInfoHelper, not from userDataBean, and only page
        // 1 is requested.
        params1.put("userid", "" + UserInfoHelper.getUserInfo(requireActivity()).getData().getId());
        params1.put("pageno", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params(params1)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // On a request error the posts section is hidden rather than showing stale
                        // items.
                        ll_dynamic.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code2 = json.getInt("code");
                            if (code2 == 0) {
                                Gson gson = new Gson();
                                DyNamicListDataBean lableBean = gson.fromJson(s, DyNamicListDataBean.class);
                                List<DyNamicListDataBean.DataBean> datalist = lableBean.getData();
                                // The list is cleared before the size check, so an empty reply
                                // leaves the adapter empty as well as hiding the section.
                                dynamicAdapter.getList().clear();
                                if (datalist.size() == 0) {
                                    ll_dynamic.setVisibility(View.GONE);

                                } else {
                                    dynamicAdapter.getList().addAll(datalist);
                                    ll_dynamic.setVisibility(View.VISIBLE);

                                }
                                // Called on both branches, so the grid is redrawn even when the
                                // new list is empty.
                                dynamicAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showToast(String.valueOf(json.getString("msg")));
                            }

                        } catch (JSONException e) {
                            // A malformed reply also hides the posts section.
                            ll_dynamic.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-checks the profile each time the tab becomes visible again, so the prompt can appear
        // again until the missing details are filled in.
        if (!hidden) {
            checkProfileCompletion();
        }
    }

    // Asks the user to fill in missing profile details (avatar for men; voice, photos, video wall, signature for women)
    private void checkProfileCompletion() {
        // Uses the user info stored in UserInfoHelper, not userDataBean; a sex other than 1 or 2
        // shows no prompt.
        int sex = UserInfoHelper.getUserInfo(requireActivity()).getData().getSex();
        if (sex == 1) {

            String head = UserInfoHelper.getUserInfo(requireActivity()).getData().getPic();
            // For sex 1 the prompt appears only when the stored picture equals the default avatar
            // value.
            boolean isHeaderEquals = TextUtils.equals(head, AppConfig.DEFAULT_AVATAR);
            if (isHeaderEquals) {
                NormalDialog normalDialog =
                        new NormalDialog((AppCompatActivity) requireActivity());
                normalDialog.binding.tvContent.setText("请完善头像信息");

                normalDialog.binding.tvConfirm.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), EditDataActivity.class));
                    normalDialog.dialog.dismiss();
                });
                normalDialog.dialog.show();
            }
        } else if (sex == 2) {
            // For sex 2 each missing item adds its name plus a separator; for example, a missing
            // photo and signature give two names joined by the separator.
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> auth = UserInfoHelper.getUserInfo(requireActivity()).getData().getUserAuthDtoList();
            String complete = "";
            // Only entries named VOICE are checked; a VOICE status of 1 or 2 counts as done, and
            // any other status adds the voice item.
            for (int i = 0; i < auth.size(); i++) {
                String e = auth.get(i).getAuthNameEn();
                if (e.equals("VOICE")) {
                    int f = auth.get(i).getStatus();
                    boolean success = f == 2 || f == 1;
                    if (!success) {
                        complete += "语音签名，";
                    }
                }
            }
            boolean img = TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getXingxiang());
            if (img) {
                complete += "个人形象照片，";
            }
            boolean video = TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().video);
            if (video) {
                complete += "视频墙，";
            }
            boolean qianm = TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getMysign());
            if (qianm) {
                complete += "签名，";
            }
            // When nothing was added the string stays empty and no dialog appears.
            if (!TextUtils.isEmpty(complete)) {
                NormalDialog normalDialog =
                        new NormalDialog((AppCompatActivity) requireActivity());
                // Drops the trailing separator before formatting; with only the signature missing,
                // the one-item string loses its last character and that single name is put into
                // the message.
                normalDialog.binding.tvContent.setText(String.format("请完善%s信息", complete.substring(0, complete.length() - 1)));

                normalDialog.binding.tvConfirm.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), EditDataActivity.class));
                    normalDialog.dialog.dismiss();
                });
                normalDialog.dialog.show();
            }
        }
    }
}
