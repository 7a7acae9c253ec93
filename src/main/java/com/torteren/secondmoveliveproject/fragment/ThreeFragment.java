/*
 * Hosts a single-tab message pager and a matching toggle that depends on the cached user's sex. A
 * user whose sex field is "2" gets the AI greeting button; anyone else gets the disturb button.
 * The greeting toggle runs a main-thread Handler loop that sends an auto-match request every 30
 * seconds until the toggle is turned off or the fragment is destroyed. The disturb toggle sends an
 * update through MineViewModel, and the observed result is written back into the cached user info.
 * The button is then redrawn.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ChatTypeDialog;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.AutoMatchViewModel;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeFragment extends BaseFragment {
    private boolean autoHiEnabled = false;
    /**
     * Greeting state that switchAutoHi flips on every call; it decides whether a click opens the
     * type dialog or stops the loop.
     */
    private boolean autoHiOn; // ✅ AI搭话状态标志
    /**
     * Set by switchAutoHi and read by each loop tick: true sends "1" to startAutoMatch, false
     * sends "2".
     */
    private boolean videoMode;

    private ArrayList<String> list;
    private List<Fragment> fragments;
    /**
     * Cached isdisturb value, where 1 draws the button in its active style; 0 means nothing has
     * been loaded yet, and toggleDisturb re-reads the cache in that case.
     */
    private int disturbStatus;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;
    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;
    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;

    private MineViewModel disturbPresenter;
    private AutoMatchViewModel heartbeatPresenter;
    /**
     * Each message triggers one auto-match request and then re-posts itself 30000 ms later, so a
     * single sendEmptyMessage(0) keeps the loop going until removeMessages(0) or onDestroy clears
     * the queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            heartbeatPresenter.startAutoMatch(videoMode ? "1" : "2");
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        list.add("消息");
        fragments = new ArrayList<>();
        fragments.add(new MessageThreeFragmentCS());
        vp_friend.setAdapter(new TitledPagerAdapter(getChildFragmentManager(), list));
        // With one fragment the limit is 1, which keeps the only page from being torn down.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        tab_layout_friend.setupWithViewPager(vp_friend);


        // String comparison on the sex field: "2" shows the greeting button and hides the disturb
        // button; every other value does the reverse.
        if (userDataBean.sex.equals("2")) {
            ll_auto_hi.setVisibility(View.VISIBLE);
            llDisturb.setVisibility(View.GONE);
        } else {
            ll_auto_hi.setVisibility(View.GONE);
            llDisturb.setVisibility(View.VISIBLE);
        }
        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the loop is running, one click stops it directly and the chat type is
                // ignored; while it is stopped, the dialog picks the type before starting.
                if (autoHiOn) {
                    // ✅ 关闭AI搭话
                    switchAutoHi("");
                } else {
                    ChatTypeDialog chatTypeDialog = new ChatTypeDialog(requireActivity());
                    // The video option passes "2", which makes videoMode true and later sends "1"
                    // to startAutoMatch; the voice option passes "1", which sends "2".
                    chatTypeDialog.binding.tvVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ✅ 打开AI搭话
                            switchAutoHi("2");
                            chatTypeDialog.dialog.dismiss();
                        }
                    });
                    chatTypeDialog.binding.tvVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ✅ 打开AI搭话
                            switchAutoHi("1");
                            chatTypeDialog.dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    // 切换AI搭话状态: 关闭时停止定时请求, 打开时开始定时请求并记录所选类型
    private void switchAutoHi(String chatType) {
        // Flipping first means a call made while on always turns it off, whatever chatType holds.
        autoHiOn = !autoHiOn;
        if (!autoHiOn) {
            mHandler.removeMessages(0);
            updateAutoHiView(false);
            return;
        }
        // The message is only queued, and this click already runs on the main thread, so videoMode
        // is set below before handleMessage reads it.
        mHandler.sendEmptyMessage(0);
        updateAutoHiView(true);
        videoMode = TextUtils.equals(chatType, "2");
    }

    @Override
    public void initData() {
        super.initData();

        // Only a cached user with data seeds the state; otherwise disturbStatus stays 0 and the
        // button keeps its layout default.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
        llDisturb.setOnClickListener(this::toggleDisturb);

        disturbPresenter = new MineViewModel();

        heartbeatPresenter = new AutoMatchViewModel();

        // Observing with the fragment as owner ties result delivery to its lifecycle.
        disturbPresenter.disturbResult.observe(this, this::onDisturbResult);
    }


    private void toggleDisturb(View view) {
        // A status of 0 may only mean the cache was empty at start, so it is re-read; if the data
        // is still missing, the click does nothing. For example, cached 1 sends "2", and any other
        // value sends "1".
        if (disturbStatus == 0) {
            if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
                disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
                disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
            }
        } else disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
    }

    @Override
    public void onDestroy() {
        // Drops every queued tick so the 30-second loop cannot call into a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void onDisturbResult(BaseObjectBean bean) {
        // A result that arrives within the double-click window is discarded: no cache update and
        // no redraw.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // A true result maps to 2 and anything else to 1, and the mapped value is saved to the
        // cache so that onResume and initData read the same value back.
        disturbStatus = (boolean) bean.getData() ? 2 : 1;
        MinePersonalBean personalBean = UserInfoHelper.getUserInfo(requireContext());
        personalBean.getData().isdisturb = disturbStatus;
        UserInfoHelper.saveUserInfo(requireContext(), personalBean);
        updateDisturbView(disturbStatus == 1);
    }

    /**
     * true applies the "matching in progress" icon, text, colour and background; false restores
     * the idle set.
     */
    private void updateDisturbView(boolean isOpen) {
        if (isOpen) {
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    private void updateAutoHiView(boolean isOn) {
        if (isOn) {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * Pages come from the outer fragments list and titles come from the shared list, so both must
     * keep matching lengths.
     */
    final class TitledPagerAdapter extends FragmentStatePagerAdapter {

        List<String> titles;

        public TitledPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the title list, so adding a title without a fragment would
            // make getItem fail.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

}
