/*
 * Shows a two-page dress-up screen: a ViewPager with MyPictureFrameFragment at position 0 and
 * MyMountShopFragment at position 1, plus two tab labels whose colour, weight and underline are
 * restyled whenever the page changes by swipe or by a tab tap. initData fills the page list that
 * initView then hands to the adapter, so initData has to run first. As the FrameSelectListener,
 * playSvga previews a chosen URL over the avatar. A URL ending in "svga" plays as an animation in
 * rl_svgaLayout; any other URL shows as a still image in iv_headFram.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyMountShopFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyPictureFrameFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;

import java.util.ArrayList;
import java.util.List;

public class MyDressUpActivity extends BaseActivity implements MyPictureFrameFragment.FrameSelectListener {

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
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;

    private FragmentTabAdapter pagerAdapter;
    /**
     * Page order matters: index 0 is the frame page and index 1 the mount page, matching the cases
     * in onPageSelected and the two tab click handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        columnTitle();
        fragments.add(new MyPictureFrameFragment());
        fragments.add(new MyMountShopFragment());
    }

    @Override
    public void initView() {
        // The + "" turns pic into a String, so a null pic reaches the loader as the text "null".
        GlideLoader.loadWithPlaceholder(this, userDataBean.pic + "", image_heard);
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

    }

    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finish();
    }

    /**
     * Viewpager切换事件
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public final void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public final void onPageSelected(int position) {
            // Position 0 bolds tv_leftBtn and shows view_line1 while greying tv_rightBtn and
            // hiding view_line2. Position 1 does the reverse, and any other position changes
            // nothing. INVISIBLE keeps the hidden underline's space in the layout.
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
                default:
                    break;
            }
        }

    }

    /**
     * Selects page 0 and styles the tabs at once; if the page actually changes, onPageSelected
     * applies the same styling again.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dress_up;
    }

    /**
     * The suffix alone picks the branch: "frame.svga" goes to the animation layer and "frame.png"
     * to iv_headFram. url must be non-null, since endsWith is called on it directly.
     */
    @Override
    public final void playSvga(String url) {
        if (url.endsWith("svga")) {
            BaseAppLication.canPlayGift = true;
            rl_svgaLayout.setVisibility(View.VISIBLE);
            iv_headFram.setVisibility(View.GONE);
            // Playback uses only a local copy at Save_gift_path plus the URL's file name.
            boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
            new StringBuilder("===").append(exists).append("==").append(url);
            new StringBuilder("===").append(BaseConstants.Save_gift_path);
            if (exists) {
                if (BaseAppLication.canPlayGift) {
                    // canPlayGift stays false after an animation starts until onDestroy sets it
                    // back.
                    BaseAppLication.canPlayGift = false;
                    // If getGiftTopViewNew returns a view that is already inside rl_svgaLayout,
                    // removing it first lets addView attach it again without the
                    // view-already-has-a-parent exception.
                    rl_svgaLayout.removeView(getGiftTopViewNew());
                    rl_svgaLayout.addView(getGiftTopViewNew());
                    getGiftTopViewNew().showGiftWithFlag(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url), "true");
                }
            } else {
                // With no local copy nothing plays now. The URL goes to onDownloadGifsFile while
                // rl_svgaLayout stays shown and iv_headFram stays hidden.
                onDownloadGifsFile(String.valueOf(url));
            }
        } else {
            rl_svgaLayout.setVisibility(View.GONE);
            iv_headFram.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(this, url, iv_headFram);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // canPlayGift is a shared static that playSvga may have left false; restoring it keeps
        // that value from outliving this screen.
        BaseAppLication.canPlayGift = true;
    }
}
