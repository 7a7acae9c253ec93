/*
 * Runs the signed-in user's profile tab. Each onResume fetches the profile from the server and
 * copies it into the shared userDataBean, the local database, SharedPreferences and the chat SDK's
 * self info, then paints the header, counters, badges and sex-dependent rows from it. A
 * MineViewModel carries the do-not-disturb toggle. Its current value lives in disturbState, which
 * is written both by the profile refresh and by the view model's result. Tapping the beauty entry
 * downloads up to two archives in turn into the external cache directory under one progress
 * dialog, then opens the beauty screen. Sign-in posts a request and shows a reward dialog, and a
 * completion check run from initView and on every un-hide prompts the user to fill in missing
 * profile items.
 */
package com.torteren.secondmoveliveproject.fragment;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.cosmos.YZBeautyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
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
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DownloadProgressDialog;
import com.torteren.secondmoveliveproject.dialog.NormalDialog;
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
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineFourFragmentCS extends BaseFragment {
    /**
     * Assigned in initData. The toggle click set in initView calls into it, so it must already be
     * assigned when the toggle is tapped.
     */
    private MineViewModel mineViewModel;
    /**
     * One dialog shared by both archive downloads. ll_meiyan creates it for the first archive and
     * downloadModel reuses it when already set, so the same dialog stays up from the first
     * download into the second. Nothing in this class clears it, so later downloads reuse the
     * instance and only re-show it.
     */
    DownloadProgressDialog progressDialog;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    /**
     * Do-not-disturb state: 0 until a value arrives, 1 when off and 2 when on, matching the
     * server's isdisturb field read in onResume. The toggle click ignores taps while it is still
     * 0.
     */
    int disturbState;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_four_cs;
    }

    /**
     * Creates the view model and routes its disturbResult to applyDisturbSetting, with this
     * fragment as the lifecycle owner of the observation.
     */
    @Override
    public final void initData() {
        final MineFourFragmentCS fragment = this;
        mineViewModel = new MineViewModel();
        mineViewModel.disturbResult.observe(MineFourFragmentCS.this, bean -> fragment.applyDisturbSetting(bean));
    }

    /**
     * The loading indicator shown here is hidden by the onResume request in both its success and
     * error callbacks. After wiring the toggle, the completion check runs once for the first
     * display.
     */
    @Override
    public final void initView() {
        showLoading();
        // Sends the opposite of the current state: with disturbState 1 the request asks for "2",
        // with 2 it asks for "1". The icon is not changed here. It only changes when
        // applyDisturbSetting receives the result or onResume refreshes the profile.
        ivDisturb.setOnClickListener(view -> {
            // A 0 means no state has loaded yet, so there is nothing to invert and no request is
            // sent.
            if (disturbState == 0) {
                return;
            }
            mineViewModel.updateDisturb(disturbState == 1 ? "2" : "1");
        });
        checkProfileCompletion();
    }

    /**
     * Receives the view model's result, whose data must be a non-null Boolean, since the cast and
     * unboxing throw otherwise. true maps to state 2 and the open icon, false to state 1 and the
     * closed icon, the same encoding onResume reads from isdisturb.
     */
    private void applyDisturbSetting(BaseObjectBean bean) {
        // When DoubleUtils.isFastDoubleClick() reports true the result is dropped, so disturbState
        // and the icon keep their previous values.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        disturbState = (Boolean) bean.getData() ? 2 : 1;
        if ((Boolean) bean.getData()) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
    }

    /**
     * The header views below are written, if at all, only in the success branch of onResume's
     * request, so they keep their layout defaults until the first refresh succeeds.
     */
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;

    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;

    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;

    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;

    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;

    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;

    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;

    @BindView(R.id.sex_image)
    ImageView sex_image;

    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;

    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;

    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;

    @BindView(R.id.ivVip)
    ImageView ivVip;

    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    /**
     * These two rows, like the settings rows further down, are shown or hidden by the sex check in
     * onResume.
     */
    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;
    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    /**
     * Opens the details screen for the current user through the isSelfOrOther extra set to "self".
     */
    @OnClick(R.id.ll_editData)
    public void ll_editData() {
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    /**
     * Following and fans share one activity; the isFollowerOrFans extra, "Follower" here and
     * "Fans" below, picks which list it shows.
     */
    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    /**
     * Passes the id as a string read from the shared userDataBean. Before the first refresh in
     * onResume it carries whatever id that bean already held.
     */
    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userDataBean.userId));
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

    /**
     * Rows whose visibility the sex branch in onResume sets. llDisturb is hidden for sex "1" and
     * "2" and left as laid out for any other value.
     */
    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;

    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;
    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat(){
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    /**
     * Makes sure both beauty archives exist in the external cache directory before opening the
     * beauty screen. If cosmos.zip is missing, it is downloaded first and the model follows if
     * needed. If cosmos.zip exists but model-all.zip does not, only the model is downloaded. If
     * both exist, the screen opens at once. Readiness is judged only by file existence at the
     * final names.
     */
    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
        // getExternalCacheDir() returns null when shared storage is unavailable, and this path
        // building then throws, so external storage must be mounted.
        String zipPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
        File zipFile = new File(zipPath);
        String zipModel = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";

        // Its existence decides the branch only when cosmos.zip is already present. The download
        // path checks the model again after the rename.
        File zipModelFile = new File(zipModel);
        if (!zipFile.exists()) {
            progressDialog = new DownloadProgressDialog(requireActivity());
            progressDialog.getDialog().show();
            // The downloader is reached through getInstance(), and the listener for this cosmos
            // download is set right before download() starts it.
            FileDownloader
                    .getInstance()
                    .setListener(new ProgressListener() {
                        @Override
                        public void progress(int progress) {
                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onFailed() {
                            progressDialog.getDialog().dismiss();
                        }

                        @Override
                        public void onFinished() {
                            // The archive is written under a .temp name and renamed only in
                            // onFinished, so an interrupted download never leaves a file at
                            // cosmos.zip that the existence check above would accept. The rename
                            // looks for the temp file in the external cache directory, so the
                            // download must place it there.
                            String cosmosZipTemp = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip.temp";
                            File cosmosZipTempFile = new File(cosmosZipTemp);
                            String cosmosZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
                            // Only a successful rename continues. When renameTo returns false,
                            // nothing else happens in this callback.
                            if (cosmosZipTempFile.renameTo(new File(cosmosZip))) {
                                String modelZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
                                File modelZipFile = new File(modelZip);
                                // Checks the model file now instead of reusing zipModelFile's
                                // earlier answer.
                                if (!modelZipFile.exists()) {
                                    // progressDialog is set and showing at this point, so
                                    // downloadModel keeps the same dialog up for the second
                                    // archive.
                                    downloadModel();
                                }else{
                                    if (progressDialog != null) {
                                        progressDialog.getDialog().dismiss();
                                    }
                                    startBeautyActivity();
                                }
                            }
                        }
                    })
                    .download(requireActivity(), AppConfig.COSMOS_ZIP_URL, "cosmos.zip.temp");
        } else {
            if (!zipModelFile.exists()) {
                downloadModel();
            } else {
                startBeautyActivity();
            }
        }

    }

    /**
     * Opens the beauty screen. Every caller in this class reaches it only after both archives are
     * known to exist at their final names.
     */
    final void startBeautyActivity() {
        startActivity(new Intent(requireActivity(), YZBeautyActivity.class));
    }

    /**
     * Downloads model-all.zip to a temp name, renames it, then opens the beauty screen. It is
     * called straight from ll_meiyan when only the model is missing, possibly before any dialog
     * exists. It is also called from the cosmos download's onFinished, with the dialog already
     * showing.
     */
    final void downloadModel() {
        // Creates the dialog on first use. Otherwise it re-shows the dialog only when hidden, so
        // one left open by the cosmos download is not shown twice.
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(requireActivity());
            progressDialog.getDialog().show();
        } else {
            if (!progressDialog.getDialog().isShowing()) {
                progressDialog.getDialog().show();
            }
        }
        // Sets this download's own listener right before starting it, as the cosmos path does.
        FileDownloader
                .getInstance()
                .setListener(new ProgressListener() {
                    @Override
                    public void progress(int progress) {
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailed() {
                        // Dismisses the dialog but keeps the instance, so the next call re-shows
                        // the same one.
                        progressDialog.getDialog().dismiss();
                    }

                    @Override
                    public void onFinished() {
                        // The same temp-then-rename step as the cosmos archive, with the same
                        // external cache directory precondition.
                        String modelZipTemp = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip.temp";
                        File modelZipTempFile = new File(modelZipTemp);
                        String modelZip = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
                        // The dialog is dismissed and the beauty screen opened only when the
                        // rename succeeds.
                        if (modelZipTempFile.renameTo(new File(modelZip))) {
                            if (progressDialog != null) {
                                progressDialog.getDialog().dismiss();
                            }
                            startBeautyActivity();
                        }
                    }
                })
                .download(requireActivity(), AppConfig.MODEL_ZIP_URL, "model-all.zip.temp");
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
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {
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

    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    /**
     * Posts the sign-in request with the access token and timestamp options. The loading indicator
     * is shown first and hidden in both callbacks. On code 0 a reward dialog is shown; any other
     * code toasts the server's msg.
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
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String responseJson) {
                        hideLoading();
                        new StringBuilder().append(responseJson).append("==");
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseJson);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // data is read as a string. It feeds both the digit extraction
                                // below and the JSON parse done after the dialog is shown.
                                String data = jsonObject.getString("data");

                                final ClearMessageDialog d = new ClearMessageDialog(getActivity());
                                // Android requires requestWindowFeature before setContentView and
                                // throws if a feature is requested after content is added, so
                                // these two calls must stay in this order.
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除Title
                                d.setContentView(R.layout.activity_signin_dialog);
                                // Not cancelable, so the back key does not close it; the three
                                // close views wired below are the way out.
                                d.setCancelable(false);


                                TextView tv_title_sign = d.findViewById(R.id.tv_title_sign);

                                tv_title_sign.setText("");

                                // Builds two font runs for Html.fromHtml: a black lead-in, then a
                                // red run holding the amount followed by the coin word.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("<font size='15' color='#000000'>");
                                stringBuilder.append("恭喜您获得");
                                stringBuilder.append("</font>");
                                stringBuilder.append("<font size='15' color='#FF4848'>");
                                String mobile = "";
                                // Takes only the first run of digits in data. For example, data
                                // "a12b34" gives mobile "12". With no digits, mobile stays empty
                                // and the red run shows only the coin word.
                                Pattern p = Pattern.compile("\\d+");
                                Matcher m = p.matcher(data);
                                if (m.find()) {
                                    mobile = m.group(0);
                                }
                                stringBuilder.append(mobile);
                                stringBuilder.append("金币");
                                stringBuilder.append("</font>");


                                tv_title_sign.setText(Html.fromHtml(stringBuilder.toString()));

                                // All three close controls do the same thing: they only dismiss
                                // the dialog.
                                d.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                d.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                d.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });


                                d.show();

                                // Parsed after show(), so if data is not a JSON object the
                                // JSONException goes to the catch below with the dialog already on
                                // screen.
                                JSONObject jsonObjectData = new JSONObject(data);


                            } else {
                                // Non-zero codes surface the server's msg as a toast, and no
                                // dialog is shown.
                                String msg = jsonObject.getString("msg");

                                ToastUtils.showToast(String.valueOf(msg));
                            }


                        } catch (Exception e) {
                            // Any exception in the success path, such as a missing code, data or
                            // msg key, is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refreshes the profile on every resume, so coming back from the edit, wallet or settings
     * screens repaints the page. The response's code picks the branch. Code 0 updates the stores
     * and views. Code 1001 clears local login data and opens quick login. Any other code toasts
     * msg.
     */
    @Override
    public void onResume() {
        super.onResume();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Hides the loading shown in initView. On error every view keeps what it
                        // had.
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String responseJson) {
                        hideLoading();


                        new StringBuilder().append("=====个人信息=onSuccess==").append(userDataBean.token);

                        new StringBuilder().append(responseJson).append("==");
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseJson);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The raw JSON is parsed twice: once by JSONObject to read code,
                                // then by Gson into MinePersonalBean for the fields.
                                MinePersonalBean minePersonalBean = new Gson().fromJson(responseJson, MinePersonalBean.class);


                                // Fetched here, but the save happens only after every field below
                                // has been copied.
                                UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;

                                // This 1 is replaced by getStates() a few lines below.
                                userDataBean.states = 1;
                                userDataBean.isReal = minePersonalBean.getData().getIsReal();
                                // The "" + prefix turns numbers into strings. For a null object it
                                // produces the text "null", so fields assigned this way are never
                                // null afterwards.
                                userDataBean.charmvalue = "" + minePersonalBean.getData().getCharmvalue();
                                userDataBean.code = minePersonalBean.getData().getCode();
                                userDataBean.createtime = minePersonalBean.getData().getCreatetime();
                                userDataBean.diamonds = "" + minePersonalBean.getData().getDiamonds();
                                userDataBean.dongtai = "" + minePersonalBean.getData().getDongtai();
                                userDataBean.dongtaiall = "" + minePersonalBean.getData().getDongtaiall();
                                userDataBean.endonlinetime = "" + minePersonalBean.getData().getEndonlinetime();
                                userDataBean.fansnumall = "" + minePersonalBean.getData().getFansnumall();
                                userDataBean.giftfunction = "" + minePersonalBean.getData().getGiftfunction();
                                userDataBean.guanzhu = "" + minePersonalBean.getData().getGuanzhu();
                                userDataBean.invitationcode = "" + minePersonalBean.getData().getInvitationcode();
                                userDataBean.jinbi = "" + minePersonalBean.getData().getJinbi();
                                userDataBean.loginname = "" + minePersonalBean.getData().getLoginname();
                                userDataBean.messagealert = "" + minePersonalBean.getData().getMessagealert();
                                userDataBean.mi = "" + minePersonalBean.getData().getMi();
                                userDataBean.nearfunction = "" + minePersonalBean.getData().getNearfunction();
                                userDataBean.onlinestatus = "" + minePersonalBean.getData().getOnlinestatus();
                                userDataBean.status = minePersonalBean.getData().getStatus();
                                // pic becomes "null" when the server sends none, and the avatar
                                // load below receives that text. The chat avatar update instead
                                // checks the raw getPic() value.
                                userDataBean.pic = "" + minePersonalBean.getData().getPic();
                                userDataBean.sex = "" + minePersonalBean.getData().getSex();
                                userDataBean.shipinstate = "" + minePersonalBean.getData().getShipinstate();
                                userDataBean.shipinzb = "" + minePersonalBean.getData().getShipinzb();
                                userDataBean.states = minePersonalBean.getData().getStates();
                                userDataBean.teenagers = "" + minePersonalBean.getData().getTeenagers();
                                userDataBean.usercode = "" + minePersonalBean.getData().getUsercode();
                                userDataBean.yinpinzb = "" + minePersonalBean.getData().getYinpinzb();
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
                                userDataBean.isguizu = minePersonalBean.getData().getIsguizu();
                                userDataBean.medal = minePersonalBean.getData().getMedal();
                                userDataBean.guizutime = minePersonalBean.getData().getGuizutime();
                                userDataBean.nobleid = minePersonalBean.getData().getNobleid();
                                userDataBean.headWear = minePersonalBean.getData().getHeadWear();
                                userDataBean.roomcollectnum = minePersonalBean.getData().getRoomcollectnum();
                                userDataBean.iswanshan = minePersonalBean.getData().getIswanshan();
                                userDataBean.issendimg = minePersonalBean.getData().getIssendimg();
                                userDataBean.minimgmoney = minePersonalBean.getData().getMinimgmoney();

                                // Mirrors parts of the profile into SharedPreferences under fixed
                                // keys. Shimingrenzheng stores status, not isReal, and any reader
                                // must use these exact key names.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());


                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.status);

                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());


                                // Saved after every field is copied, so the stored row matches
                                // this response.
                                userDataBeanDao.save(userDataBean);


                                // Only non-empty avatar and nickname values are put into the info
                                // object. Both callbacks are empty, so the outcome of the update
                                // is not acted on.
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    v2TIMUserFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                                    // The avatar also goes to ChatKitManager, under the same
                                    // non-empty check.
                                    ChatKitManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    v2TIMUserFullInfo.setNickname(minePersonalBean.getData().getNick());
                                }
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                                //消息提醒 1关2开
                                MinePersonalBean.DataBean user = minePersonalBean.getData();

                                // Same encoding as applyDisturbSetting: 2 shows the open icon and
                                // any other value the closed one. disturbState takes the raw
                                // value, so a 0 from the server keeps the toggle inert.
                                if (user.isdisturb == 2) {
                                    ivDisturb.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    ivDisturb.setImageResource(R.drawable.mine_switch_close);
                                }
                                disturbState = user.isdisturb;
                                // From here on the views read the shared bean rather than the
                                // response, so the converted strings show. For example, a missing
                                // nick displays as "null".
                                GlideLoader.loadWithPlaceholder(getActivity(), "" + userDataBean.pic, head_image_mine);
                                tv_nicheng.setText("" + userDataBean.nick);
                                tv_usercodeid.setText("ID：" + userDataBean.usercode);

                                tv_guanzhuNum.setText("" + userDataBean.guanzhu);
                                tv_fensiNum.setText("" + userDataBean.fansnumall);
                                tv_dongtai.setText("" + userDataBean.dongtaiall);
                                tv_RoomSCNum.setText("" + userDataBean.roomcollectnum);

                                // isReal values other than 0, 1 and 2 leave the label's previous
                                // text in place.
                                if (userDataBean.isReal == 0) {
                                    tv_shimingrenrz.setText("未认证");
                                } else if (userDataBean.isReal == 1) {
                                    tv_shimingrenrz.setText("认证中");
                                } else if (userDataBean.isReal == 2) {
                                    tv_shimingrenrz.setText("已认证");
                                }

                                // sex is the string form set above, kept non-null by the "" +
                                // conversion, so equals is safe to call on it. "1" hides all six
                                // settings rows. "2" shows five and hides llDisturb. Any other
                                // value hides five and leaves llDisturb as it was.
                                if (userDataBean.sex.equals("1")) {
                                    sex_image.setImageResource(R.drawable.man_icon);
                                    llAiChatSetting.setVisibility(View.GONE);
                                    ll_auto_match.setVisibility(View.GONE);
                                    llPrivateSetting.setVisibility(View.GONE);
                                    llChargeSettings.setVisibility(View.GONE);
                                    llShowMobile.setVisibility(View.GONE);
                                    llDisturb.setVisibility(View.GONE);
                                } else if (userDataBean.sex.equals("2")) {
                                    sex_image.setImageResource(R.drawable.girl_icon);
                                    llAiChatSetting.setVisibility(View.VISIBLE);
                                    ll_auto_match.setVisibility(View.VISIBLE);
                                    llPrivateSetting.setVisibility(View.VISIBLE);
                                    llChargeSettings.setVisibility(View.VISIBLE);
                                    llShowMobile.setVisibility(View.VISIBLE);
                                    llDisturb.setVisibility(View.GONE);
                                } else {
                                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                                    llAiChatSetting.setVisibility(View.GONE);
                                    ll_auto_match.setVisibility(View.GONE);
                                    llPrivateSetting.setVisibility(View.GONE);
                                    llChargeSettings.setVisibility(View.GONE);
                                    llShowMobile.setVisibility(View.GONE);
                                }

                                // Frame and medal load only when the URL is non-empty; otherwise
                                // the view keeps its previous image.
                                if (userDataBean.headWear != null && !userDataBean.headWear.equals("")) {
                                    GlideLoader.loadUncached(getActivity(), "" + userDataBean.headWear, iv_headFram);
                                }

                                if (userDataBean.medal != null && !userDataBean.medal.equals("")) {
                                    GlideLoader.loadUncached(getActivity(), "" + userDataBean.medal, iv_GuiZU_image);
                                }

                                // The video verification label maps "0", "2" and "1" to its three
                                // texts. Any other value leaves the label unchanged.
                                if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("0")) {
                                    tv_videoRz.setText("未认证");
                                } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("2")) {
                                    tv_videoRz.setText("已认证");
                                } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("1")) {
                                    tv_videoRz.setText("认证中");
                                }

                                // The nobleid chain right after always sets this same label again,
                                // so its text is the one that stays. With nobleid outside 1 to 7,
                                // both paths end on the same open-nobility text.
                                if (userDataBean.isguizu == 1) {
                                    tv_guizudengji.setText("到期时间" + userDataBean.guizutime);
                                } else {
                                    tv_guizudengji.setText("开通贵族");
                                }

                                // nobleid values 1 through 7 each map to a rank name; any other
                                // value shows the prompt to open nobility.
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

                                // isVip is not assigned by this refresh and keeps whatever the
                                // shared bean held. The constant-first equals also handles a null
                                // value.
                                if ("1".equals(userDataBean.isVip)) {
                                    ivVip.setVisibility(View.VISIBLE);
                                } else {
                                    ivVip.setVisibility(View.GONE);
                                }

                            } else if (code == 1001) {
                                // Code 1001 deletes the stored user rows and clears
                                // SharedPreferences, then calls AppManager.finishAllActivity and
                                // opens the quick login screen. The stores are wiped before login
                                // starts, so no saved user survives into it.
                                UserDataBeanDao userDataBeanDao2 = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;

                                userDataBeanDao2.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(getActivity());
                                AppManager.finishAllActivity();
                                startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }

                        } catch (JSONException e) {
                            // Only JSONException is caught here; other exception types raised in
                            // this callback are not handled by it.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reruns the completion check each time the fragment becomes visible again after being hidden,
     * so the prompt can reappear on every return until the missing items are filled in.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkProfileCompletion();
        }
    }


    /**
     * Reads the stored MinePersonalBean through UserInfoHelper, not the server response, so it
     * reflects whatever was last stored there. Sex 1 is prompted only about the default avatar.
     * Sex 2 gathers every missing item into one message. Any other sex gets no prompt.
     */
    private void checkProfileCompletion() {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            // Exact string equality with AppConfig.DEFAULT_AVATAR; any other avatar URL counts as
            // set.
            if (TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic(), AppConfig.DEFAULT_AVATAR)) {
                NormalDialog normalDialog = new NormalDialog((AppCompatActivity) requireActivity());
                normalDialog.binding.tvContent.setText("请完善头像信息");
                normalDialog.binding.tvConfirm.setOnClickListener(view -> onEditDataFromDialog(normalDialog, view));
                normalDialog.dialog.show();
            }
        } else if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
            MinePersonalBean bean = UserInfoHelper.getUserInfo(requireActivity());
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> userAuthDtoList = bean.getData().getUserAuthDtoList();
            String authRes = "";
            // The list must be non-null, since size() is called on it. Only entries named VOICE
            // count, and a status of 1 or 2 counts as done; any other status adds the voice item.
            for (int i = 0; i < userAuthDtoList.size(); i++) {
                if (userAuthDtoList.get(i).getAuthNameEn().equals("VOICE")) {
                    int status = userAuthDtoList.get(i).getStatus();
                    if (status != 2 && status != 1) {
                        // Assigned rather than appended. It is the first item collected, so
                        // nothing earlier is lost.
                        authRes = "语音签名，";
                    }
                }
            }
            // Each missing item adds its label plus a full-width comma, so a non-empty authRes
            // always ends with that comma.
            if (TextUtils.isEmpty(bean.getData().getXingxiang())) {
                authRes = authRes + "个人形象照片，";
            }
            if (TextUtils.isEmpty(bean.getData().video)) {
                authRes = authRes + "视频墙，";
            }
            if (TextUtils.isEmpty(bean.getData().getMysign())) {
                authRes = authRes + "签名，";
            }
            if (!TextUtils.isEmpty(authRes)) {
                NormalDialog normalDialog = new NormalDialog((AppCompatActivity) requireActivity());
                // The substring drops that trailing comma. For example, VOICE status 0 plus an
                // empty xingxiang give authRes "语音签名，个人形象照片，", which becomes "请完善语音签名，个人形象照片信息".
                normalDialog.binding.tvContent.setText(String.format("请完善%s信息", authRes.substring(0, authRes.length() - 1)));
                normalDialog.binding.tvConfirm.setOnClickListener(view -> onEditDataFromSignDialog(normalDialog, view));
                normalDialog.dialog.show();
            }
        }

    }

    /**
     * Both prompt dialogs lead to the same place: EditDataActivity is started first, then the
     * dialog is dismissed.
     */
    private void onEditDataFromDialog(NormalDialog normalDialog, View view) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        normalDialog.dialog.dismiss();
    }

    private void onEditDataFromSignDialog(NormalDialog normalDialog, View view) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        normalDialog.dialog.dismiss();
    }


}
