/*
 * Runs a two-tab decoration shop in which ViewPager position 0 holds PictureFrameFragment and
 * position 1 holds MountShopFragment, and the header bolds and underlines the active tab. The
 * user's current avatar is loaded once into image_heard, and picks arrive through onFrameSelected,
 * the PictureFrameFragment.FrameSelectListener callback. A pick whose URL ends in svga is shown in
 * rl_svgaLayout, and its file is downloaded first if no local copy exists. Any other URL is loaded
 * into iv_headFram. The static BaseAppLication.canPlayGift flag and the hasSvgaGift field link
 * playback to onDestroy, which resets the flag and stops the animation.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MountShopFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.PictureFrameFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:装扮商城
 */
public class DressUpMallActivity extends BaseActivity implements PictureFrameFragment.FrameSelectListener {

    @BindView(R.id.tv_leftBtn)
    TextView tv_leftBtn;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    //之前使用的头像框
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    //选中的头像框
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    //座驾
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    private FragmentTabAdapter pagerAdapter;
    /**
     * This list is handed to FragmentTabAdapter. The tab code assumes index 0 is the frame
     * fragment and index 1 the mount fragment, in the order initData adds them.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_mall;
    }

    @Override
    public void initData() {
        columnTitle();
        fragments.add(new PictureFrameFragment());
        fragments.add(new MountShopFragment());
    }

    @Override
    public void initView() {
        /**之前的头像框*/
        GlideLoader.loadWithPlaceholder(this, userDataBean.pic + "", image_heard);
        //tabview滑动监听
        //adapter
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter = fragmentTabAdapter;
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other tab is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    //选中头像框或座驾后的回调，svga 为座驾动画
    @Override
    public void onFrameSelected(String pic) {
        // pic must not be null. The match is case-sensitive, so a URL ending in SVGA goes to the
        // image branch.
        if (pic.endsWith("svga")) {
            hasSvgaGift = true;
            BaseAppLication.canPlayGift = true;
            RelativeLayout layout_view = rl_svgaLayout;
            layout_view.setVisibility(View.VISIBLE);
            iv_headFram.setVisibility(View.GONE);
            // The local copy is looked up as Save_gift_path plus the file name taken from pic, and
            // the same path is passed to playback below.
            boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(pic));
            if (!fileExists) {
                // With no local file, this only starts the download; nothing is played from this
                // method in that case.
                onDownloadGifsFile(String.valueOf(pic));
            } else {
                // canPlayGift was set to true at the start of this branch, so the check passes and
                // the flag is cleared before playback. onDestroy sets it back to true.
                if (BaseAppLication.canPlayGift) {
                    BaseAppLication.canPlayGift = false;
                    // Removing the shared gift view from this layout before adding it lets a
                    // repeated pick add it again without it already being a child here.
                    layout_view.removeView(getGiftTopViewNew());
                    layout_view.addView(getGiftTopViewNew());
                    getGiftTopViewNew().showGiftWithFlag(pic, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(pic), "true");
                }
            }
        } else {
            //svga不显示，头像框显示
            rl_svgaLayout.setVisibility(View.GONE);
            iv_headFram.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(this, pic, iv_headFram);
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes arrive here. The styling matches the click handlers below, so the header
            // follows the page however it was changed.
            switch (position) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    tv_rightBtn.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line2.setVisibility(View.INVISIBLE);
                    tv_leftBtn.setTextColor(getResources().getColor(R.color.black));
                    tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    tv_rightBtn.setTextColor(getResources().getColor(R.color.black));
                    tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line2.setVisibility(View.VISIBLE);
                    tv_leftBtn.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line1.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Set by any svga pick and never cleared, so onDestroy stops the gift view only if an
     * animation was started or downloaded on this screen.
     */
    private boolean hasSvgaGift;

    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**svga礼物设置为true*/
        BaseAppLication.canPlayGift = true;
        if (hasSvgaGift) {
            getGiftTopViewNew().stopGift();
        }
    }

    @OnClick(R.id.rl_right)
    public void rl_right() {
        startActivity(new Intent(DressUpMallActivity.this, MyDressUpActivity.class));
    }

    /**
     * Uses the same styling as case 0 of onPageSelected, and ll_zuoji mirrors case 1. Both places
     * must be changed together whenever the header look changes.
     */
    @OnClick(R.id.ll_touxiangkuang)
    public void ll_touxiangkuang() {
        mViewPager.setCurrentItem(0);
        tv_rightBtn.setTextColor(getResources().getColor(R.color.main_text9));
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_line2.setVisibility(View.INVISIBLE);
        tv_leftBtn.setTextColor(getResources().getColor(R.color.black));
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_line1.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_zuoji)
    public void ll_zuoji() {
        mViewPager.setCurrentItem(1);
        tv_rightBtn.setTextColor(getResources().getColor(R.color.black));
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_line2.setVisibility(View.VISIBLE);
        tv_leftBtn.setTextColor(getResources().getColor(R.color.main_text9));
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_line1.setVisibility(View.INVISIBLE);
    }
}
