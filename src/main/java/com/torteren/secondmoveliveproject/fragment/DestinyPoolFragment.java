/*
 * Drives a screen that shows looping animations, plays background music and fills three scrolling
 * barrage rows with messages built from pairs of user nicknames, fetched from the server every
 * minute. initView starts everything: the animations, the first message poll through mHandler, the
 * music, and a reminder dialog shown once per day, tracked as JSON with a date and a count in
 * SpStore. A catch tap is allowed only for users whose sex value is 1; it disables the button,
 * posts the request, plays a frame animation for 1900 ms on success, then shows a result dialog
 * whose description tap opens a reply dialog for VIP users. Lifecycle and visibility callbacks
 * pause or resume the music, stop or restart polling, and report playback state to MainActivity.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolCatchDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.dialog.GenderLimitDialog;
import com.torteren.secondmoveliveproject.dialog.RemindDialog2;
import com.torteren.secondmoveliveproject.utils.DateUtils;
import com.torteren.secondmoveliveproject.utils.DestinyPoolMessageUtils;
import com.torteren.secondmoveliveproject.utils.SpStore;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class DestinyPoolFragment extends BaseFragment {

    @BindView(R.id.iv_text)
    ImageView ivText;

    @BindView(R.id.iv_catch)
    ImageView ivcatch;

    @BindView(R.id.iv_destiny)
    ImageView ivDestiny;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.bv_text)
    BarrageView bv_text; //弹幕TextView
    @BindView(R.id.bv_text1)
    BarrageView bv_text1; //弹幕TextView
    @BindView(R.id.bv_text2)
    BarrageView bv_text2; //弹幕TextView
    AnimationDrawable catchAnimation;
    MediaPlayer bgmPlayer;
    /**
     * Last value passed to onHiddenChanged; onResume reads it so the music is not restarted while
     * the fragment is hidden.
     */
    private boolean hiddenFlag;
    /**
     * Created on first need in initView.
     */
    private SpStore spStore;
    /**
     * Main-looper handler used as a polling loop: any message, whatever its what value, posts one
     * message request and queues message 0 again 60000 ms later, so one sendEmptyMessage starts a
     * poll every minute until removeMessages(0) is called.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // http post请求
            EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack() {
                        @Override
                        public void onSuccess(Object t) {
                            hideLoading();
                            // Bound views are set to null by the view binding's unbind, so a
                            // response arriving after that returns here without touching views.
                            if (ll_msg == null) return;

                            String response = (String) t;
                            // The TypeToken keeps the generic element type of the list, which a
                            // plain class literal would lose to erasure.
                            WrapperBean<ArrayList<DestinyPoolMsgBean>> bean = (WrapperBean<ArrayList<DestinyPoolMsgBean>>)
                                    new Gson().fromJson(response, new TypeToken<WrapperBean<ArrayList<DestinyPoolMsgBean>>>() {
                                    }.getType());
                            if (bean.code == 0) {

                                ll_msg.setVisibility(View.VISIBLE);
                                ArrayList<SpannableStringBuilder> messageList = new ArrayList();
                                ArrayList<SpannableStringBuilder> messageList1 = new ArrayList<>();
                                ArrayList<SpannableStringBuilder> messageList2 = new ArrayList();
                                // Deals messages round-robin across the three rows: with 7
                                // entries, indexes 0, 3 and 6 go to bv_text, 1 and 4 to bv_text1,
                                // and 2 and 5 to bv_text2.
                                for (int i = 0; i < bean.data.size(); i++) {
                                    SpannableStringBuilder spannableStringBuilder =
                                            DestinyPoolMessageUtils.INSTANCE.buildOpenMessage(
                                                    (Activity) getContext(),
                                                    "恭喜",
                                                    bean.data.get(i).userNick,
                                                    "和",
                                                    bean.data.get(i).otherNick);
                                    int tempCount = i % 3;
                                    if (tempCount == 0) {
                                        messageList.add(spannableStringBuilder);
                                    } else if (tempCount == 1) {
                                        messageList1.add(spannableStringBuilder);
                                    } else {
                                        messageList2.add(spannableStringBuilder);
                                    }
                                }
                                bv_text.setData(messageList);
                                bv_text1.setData(messageList1);
                                bv_text2.setData(messageList2);
                            } else {
                                // On a non-zero code the server's desc text is shown as a toast
                                // and the rows keep whatever data they already had.
                                ToastUtils.showToast(bean.desc);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                            new StringBuilder("==").append(e.getMessage());
                        }
                    });
            // Scheduled as soon as the request is queued, not inside a callback, so the next poll
            // runs a minute later whether this one succeeds, fails or is still pending.
            mHandler.sendEmptyMessageDelayed(0, 60000);
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    public final void initView() {
        // Sex value 1 gets the catch image; onCatchClick uses the same check to decide whether
        // catching is allowed.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivDestiny.setImageResource(R.drawable.ic_destiny_pool_catch);
        }
        ivText.setBackgroundResource(R.drawable.anim_text);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivText.getBackground();
        animationDrawable.start();

        ivcatch.setBackgroundResource(R.drawable.anim_pool_catch);
        // Kept in a field so the catch success path can start this frame animation and
        // showDestinyResult can stop it.
        catchAnimation = (AnimationDrawable) ivcatch.getBackground();
        ivDestiny.setOnClickListener(this::onCatchClick);

        animationView.setImageAssetsFolder("anim/images/");
        animationView.setAnimation("anim/data.json");
        animationView.setSpeed(1);
        animationView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        animationView.playAnimation();

        //开始请求消息弹幕
        mHandler.sendEmptyMessage(0);
        // The other two rows get their own max speed and gap values while bv_text is left
        // unconfigured here, so the three rows scroll out of step with each other.
        bv_text1.setMaxSpeed(12000);
        bv_text1.setBARRAGE_GAP_MAX_DURATION(6000);

        bv_text2.setMaxSpeed(10000);
        bv_text2.setBARRAGE_GAP_MAX_DURATION(5000);

        // The music loops until onDestroy releases it; onHiddenChanged, onStop and onResume pause
        // and restart it in between.
        bgmPlayer = MediaPlayer.create(requireContext(), R.raw.bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();

        ((MainActivity) requireActivity()).setPlaybackActive(true);

        // 是否弹出通知风险规避下弹窗
        if (spStore == null)
            spStore = new SpStore(requireActivity());
        // Empty stored text starts a fresh RemindDynamicBean; otherwise the saved date and count
        // are restored from JSON.
        String chatWarn = (String) spStore.getValue("sp_warn_remind", "");
        RemindDynamicBean remindDynamicBean = null;
        if (!TextUtils.isEmpty(chatWarn)) {
            remindDynamicBean = new Gson().fromJson(chatWarn, RemindDynamicBean.class);
        } else {
            remindDynamicBean = new RemindDynamicBean();
        }
        String currentTime = DateUtils.getToday();
        // On a new day the count is reset, so the dialog shows once per day: the first run today
        // sees count 0, shows it and saves 1; later runs today see 1 and skip it.
        if (!TextUtils.equals(remindDynamicBean.date, currentTime)) {
            remindDynamicBean.date = currentTime;
            remindDynamicBean.count = 0;
        }
        if (remindDynamicBean.count <= 0) {
            remindDynamicBean.count++;
            // Saved before the dialog is shown, so rebuilding the screen on the same day does not
            // show it again.
            spStore.put("sp_warn_remind", new Gson().toJson(remindDynamicBean));
            new RemindDialog2((BaseActivity) requireActivity()).dialog.show();
        }
    }

    /**
     * For sex value 1, shows the catch overlay and disables the button so repeat taps are blocked
     * until the request finishes; the type parameter is the stored int "sp_sm_type", 0 when unset.
     * Other users get GenderLimitDialog instead.
     */
    private void onCatchClick(View view) {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivcatch.setVisibility(View.VISIBLE);
            ivDestiny.setEnabled(false);

            // 网络请求
            EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                    .params("type", "" + SharedPreferencesUtils.getInt(requireContext(),
                            "sp_sm_type", 0))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // On code 0 the frame animation starts and the result is delayed
                                // 1900 ms so the animation plays before the dialog appears.
                                if (code == 0) {
                                    catchAnimation.start();

                                    ivcatch.postDelayed(() -> {
                                        showDestinyResult(jsonObject);
                                    }, 1900);
                                } else {
                                    // Each failure path here, in the catch block and in onError
                                    // hides the overlay and re-enables the button so the user can
                                    // try again.
                                    ivcatch.setVisibility(View.GONE);
                                    ivDestiny.setEnabled(true);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                ivcatch.setVisibility(View.GONE);
                                ivDestiny.setEnabled(true);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                            new StringBuilder("==").append(e.getMessage());
                            ivcatch.setVisibility(View.GONE);
                            ivDestiny.setEnabled(true);
                        }
                    });
        } else {
            new GenderLimitDialog((BaseActivity) requireActivity()).getDialog().show();
        }
    }

    /**
     * Stops the animation, converts the "data" field to DestinyPoolBean through its string form,
     * shows the result dialog and re-enables catching; a tap on the dialog's description goes to
     * onResultDialogAction.
     */
    private void showDestinyResult(JSONObject jsonObject) {
        catchAnimation.stop();
        ivcatch.setVisibility(View.GONE);

        Object opt = jsonObject.opt("data");
        DestinyPoolBean bean = new Gson().fromJson(opt.toString(),
                DestinyPoolBean.class);

        // 弹窗
        DestinyPoolCatchDialog dialog = new DestinyPoolCatchDialog((BaseActivity) requireActivity(), bean);
        dialog.getAlertDialog().show();
        dialog.getBinding().tvDesc.setOnClickListener(view -> onResultDialogAction(bean, dialog, view));

        ivDestiny.setEnabled(true);
    }

    /**
     * VIP users get a reply dialog for the same bean; the result dialog is dismissed for every
     * user either way.
     */
    private void onResultDialogAction(DestinyPoolBean bean, DestinyPoolCatchDialog dialog, View v) {
        if (VipUtils.isVip()) {
            DestinyPoolReplyDialog replyDialog = new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean);
            replyDialog.dialog.show();
        }
        dialog.getAlertDialog().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so no further message requests are queued after destruction.
        mHandler.removeMessages(0);
        mHandler = null;
        if (bgmPlayer != null) {
            bgmPlayer.start();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            mHandler.removeMessages(0);
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public final boolean isVisibleToUser() {
        return super.isVisibleToUser();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenFlag = hidden;
        if (hidden) {
            if (bgmPlayer != null) {
                bgmPlayer.pause();

                ((MainActivity) requireActivity()).setPlaybackActive(false);
            }
        } else {
            if (bgmPlayer != null) {
                bgmPlayer.start();
                ((MainActivity) requireActivity()).setPlaybackActive(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgmPlayer != null) {
            bgmPlayer.pause();

            ((MainActivity) requireActivity()).setPlaybackActive(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bgmPlayer != null && !hiddenFlag) {
            bgmPlayer.start();
            ((MainActivity) requireActivity()).setPlaybackActive(true);
        }
    }
}
