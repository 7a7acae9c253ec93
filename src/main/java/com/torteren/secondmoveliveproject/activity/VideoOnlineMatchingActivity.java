/*
 * Shows the waiting screen while a voice or video match is sought. initView starts a looping heart
 * animation, sets the texts from the launch type, posts an event with closeRoomFloat false and
 * clears the app-wide isOnlineVideo flag. It then fires the handler, which posts a balance check
 * at once and repeats it every 30 seconds. Each check's reply goes to MatchRequestCallback, which
 * starts matching through matchViewModel. Close, cancel and the back key each clear isOnlineVideo
 * and finish, and onDestroy stops the polling.
 */
package com.torteren.secondmoveliveproject.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.viewmodel.AutoMatchViewModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

import org.greenrobot.eventbus.EventBus;

public class VideoOnlineMatchingActivity extends BaseActivity {
    private static final String TAG = VideoOnlineMatchingActivity.class.getSimpleName();
    /**
     * These fields are package-private so MatchRequestCallback can call matchViewModel, read
     * isVideoMatch and keep its recharge dialog in matchDialog.
     */
    AutoMatchViewModel matchViewModel;
    boolean isVideoMatch;
    RechargeDialog matchDialog;
    @BindView(R.id.iv_Animation)
    ImageView iv_Animation;
    @BindView(R.id.iv_HeadImage)
    ImageView iv_HeadImage;
    @BindView(R.id.iv_gifOnline)
    ImageView iv_gifOnline;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_videoText)
    TextView tv_videoText;
    /**
     * Raw type extra from the launch intent, set in initData and sent with every balance check.
     */
    private String type;
    // Checks the balance every 30 seconds while matching
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Each message posts one check and schedules the next under what 0. Only one message
            // stays pending at a time, as long as nothing else sends what 0.
            EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH)
                    .params("tengxuncode", "" + VideoOnlineMatchingActivity.this.userDataBean.tengxuncode)
                    .params("type", VideoOnlineMatchingActivity.this.type)
                    .execute(new MatchRequestCallback(VideoOnlineMatchingActivity.this));
            VideoOnlineMatchingActivity.this.mHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_online_matching;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initData() {
        BaseAppLication.addDestoryActivity(this, "VideoOnline");
        statusbar(true);
        type = getIntent().getStringExtra("type");
        matchViewModel = new AutoMatchViewModel();
        // Observing with this activity as lifecycle owner ties the observer's lifetime to this
        // screen.
        matchViewModel.autoMatchResult.observe(this, new MatchStateObserver(this));
    }

    @Override
    public void initView() {
        // The cast relies on anim_auto_match_heart being an animation drawable once it is set as
        // the background.
        iv_gifOnline.setBackgroundResource(R.drawable.anim_auto_match_heart);
        ((AnimationDrawable) iv_gifOnline.getBackground()).start();
        // Type "2" selects video mode and any other value selects voice. The extra must be
        // present, because equals is called on it directly.
        if (getIntent().getStringExtra("type").equals("2")) {
            isVideoMatch = true;
            tv_videoText.setText("视频匹配中...");
            tvTitle.setText("视频匹配");
        } else {
            isVideoMatch = false;
            tv_videoText.setText("语音匹配中...");
            tvTitle.setText("语音匹配");
        }
        GlideLoader.loadWithPlaceholder(this, userDataBean.pic, iv_HeadImage);
        RoomMinimalityEvent event = new RoomMinimalityEvent();
        event.setCloseRoomFloat(false);
        EventBus.getDefault().post(event);
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        // Starts polling at once; from then on, handleMessage reschedules itself every 30 seconds.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending what-0 message ends the 30-second chain, so no check is posted for
        // a destroyed screen.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        mHandler = null;
    }

    @OnClick({2131298508})
    public void rl_close() {
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        finish();
    }

    @OnClick({2131299419})
    public void tv_quxiaopipei() {
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key. It is consumed after the flag is cleared, and every other
        // key falls through to the default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        finish();
        return true;
    }
}
