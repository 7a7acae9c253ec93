package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a banner and notice strip above two tabs of people, recommended and nearby, each a
 * {@link HomeListFragment}.
 */
public class HomePageOneFragment extends BaseFragment {
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ivRealVideo)
    ImageView ivRealVideo;
    @BindView(R.id.ivVoiceMatch)
    ImageView ivVoiceMatch;
    @BindView(R.id.llModule2)
    LinearLayout llModule2;
    @BindView(R.id.rl_OnlineVideo)
    RelativeLayout rl_OnlineVideo;
    @BindView(R.id.ll_searchUser)
    ImageView ll_searchUser;
    @BindView(R.id.rlYao)
    RelativeLayout rlYao;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.fl_unread)
    FrameLayout fl_unread;
    @BindView(R.id.iv_hi)
    ImageFilterView iv_hi;
    @BindView(R.id.ll_unread)
    LinearLayout ll_unread;
    @BindView(R.id.iv_avatar)
    ImageFilterView iv_avatar;
    @BindView(R.id.tv_unread_name)
    TextView tv_unread_name;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.ll_online_notify)
    ImageFilterView ll_online_notify;
    @BindView(R.id.tv_online_num)
    TextView tv_online_num;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeListFragment());
        HomeListFragment near = new HomeListFragment();
        Bundle args = new Bundle();
        args.putString("param1", "near");
        near.setArguments(args);
        fragments.add(near);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.home_tab_recommend));
        titles.add(getString(R.string.home_tab_near));
        vp_friend.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        tab_layout_friend.setupWithViewPager(vp_friend);
    }

    void rl_OnlineVideo() {
    }

    void ll_searchUser() {
    }

    void ll_online_notify() {
    }

    void iv_creationRoom() {
    }

    void rl_signin() {
    }

    void onClick(View view) {
    }

    void onClick() {
    }

    void goToDiamon() {
    }
}
