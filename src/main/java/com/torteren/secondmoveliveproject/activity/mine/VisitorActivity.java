/*
 * Shows two visitor lists as the two pages of a ViewPager, switched either by tapping one of two
 * title tabs or by swiping. Both paths end with the chosen tab given the white rounded background
 * and the other tab's background cleared. ButterKnife fills the @BindView fields and the @OnClick
 * handler in onCreate through VisitorActivity_ViewBinding.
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
import com.torteren.secondmoveliveproject.activity.mine.fragment.VisitorFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.VisitorWhoFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_left_pinmi)
    TextView tvTitleLeftPinmi;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    private FragmentTabAdapter pagerAdapter;

    /**
     * Page index equals list position: 0 is the VisitorFragment, 1 the VisitorWhoFragment, and
     * both onClick and onPageSelected rely on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        fragments.add(new VisitorFragment().newInstance("1",""));
        fragments.add(new VisitorWhoFragment().newInstance("2",""));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments created, so switching tabs does
        // not rebuild either list.
        mViewPager.setOffscreenPageLimit(2);
        // The activity itself receives page events, so swipes update the tab highlight through
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate so the content view is already set when views are
        // looked up by id.
        ButterKnife.bind(this);
    }

    @OnClick({com.miduo.dmap.R.id.tilt_left_img, R.id.tv_title_left_pinmi, R.id.tv_title_right})
    public void onClick(View view) {
        // A tap sets the highlight and moves the pager; the move then fires onPageSelected, which
        // applies the same highlight again.
        switch (view.getId()) {
            case com.miduo.dmap.R.id.tilt_left_img:
                finish();
                break;
            case R.id.tv_title_left_pinmi:
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleRight.setBackground(null);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_right:
                tvTitleRight.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleLeftPinmi.setBackground(null);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions other than 0 and 1 leave the tabs unchanged. setCurrentItem with the
        // already-current page makes ViewPager return early, so these calls do not re-enter this
        // method.
        switch (position) {
            case 0:
                mViewPager.setCurrentItem(0);
                tvTitleLeftPinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tvTitleRight.setBackground(null);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
            tvTitleRight.setBackground(getDrawable(R.drawable.white_12dp_bg));
            tvTitleLeftPinmi.setBackground(null);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
