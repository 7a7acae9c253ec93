/*
 * Guard page with two tabs. A pager holds an IGuardFragment as page 0 and a GuardMeFragment as
 * page 1, and two title labels act as tab buttons. Tapping a label moves the pager, while swiping
 * fires onPageSelected; both paths apply the same styling. The active label gets a red background
 * and white text, the other is cleared and greyed, and the header image is swapped to match. The
 * back image closes the page.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.GuardMeFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.IGuardFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-守护页面
 */

public class MineGuardActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ivGuardBg)
    ImageView ivGuardBg;

    /**
     * The order of this list fixes the indexes used by onClick and onPageSelected: 0 is
     * IGuardFragment and 1 is GuardMeFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter adapter;

    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title_left_pinmi)
    TextView tvTitleLeftPinmi;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mineguard;
    }



    @Override
    public void initView() {
        columnTitle();
        new IGuardFragment();
        // Page 0 gets first argument "1", and page 1 gets "2".
        fragments.add(IGuardFragment.newInstance("1", ""));
        new GuardMeFragment();
        fragments.add(GuardMeFragment.newInstance("2", ""));
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user flips
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        // Registering this activity makes swipes run onPageSelected, which keeps the labels and
        // header image in step with the pager.
        mViewPager.addOnPageChangeListener(this);
    }



    @Override
    public void initData() {

    }

    @OnClick({com.miduo.dmap.R.id.tilt_left_img,  R.id.tv_title_left_pinmi, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.tilt_left_img:
                finish();
                break;
            case R.id.tv_title_left_pinmi:
                // This matches onPageSelected case 0, so change both together. If the page
                // actually changes, setCurrentItem below also fires onPageSelected, which
                // reapplies the same styling.
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleRight.setBackground(null);
                mViewPager.setCurrentItem(0);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                ivGuardBg.setImageResource(R.drawable.i_guard);
                break;
            case R.id.tv_title_right:
                // This matches onPageSelected case 1 and must stay in step with it.
                tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleLeftPinmi.setBackground(null);
                mViewPager.setCurrentItem(1);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                // Setting the item the pager already shows does not fire this callback again, so
                // no loop arises.
                mViewPager.setCurrentItem(0);
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleRight.setBackground(null);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.white));
                tvTitleRight.setTextColor(getResources().getColor(R.color.main_text3));
                ivGuardBg.setImageResource(R.drawable.i_guard);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
                // Styling for page 1: the right label is active and the header shows the guard_me
                // image.
                tvTitleRight.setBackground(getDrawable(R.drawable.shape_red_12));
                tvTitleLeftPinmi.setBackground(null);
                tvTitleLeftPinmi.setTextColor(getResources().getColor(R.color.main_text3));
                tvTitleRight.setTextColor(getResources().getColor(R.color.white));
                ivGuardBg.setImageResource(R.drawable.guard_me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
