/*
 * Shows three fragment pages in a ViewPager and keeps one of three title tabs highlighted for the
 * current page. The mapping is: page 0 is IntimacyFragment with tv_title_left_pinmi, page 1 is
 * AttentionFragment with tv_title_left, and page 2 is MyFansFragment with tv_title_right. The
 * intent extra chooses the starting page. After that, tab clicks and swipes both move the pager
 * and repaint the tabs.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.IntimacyFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyFansFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.homeTwo.AttentionFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowersAndFansActivity extends BaseActivity {
  /**
   * Read from the "isFollowerOrFans" extra and used only once, in initView, to pick the starting
   * page.
   */
  private String followType;
  
  private FragmentTabAdapter pagerAdapter;
  
  private List<Fragment> fragments = new ArrayList<>();
  
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  
  @BindView(R.id.tv_title_left)
  TextView tv_title_left;
  
  @BindView(R.id.tv_title_left_pinmi)
  TextView tv_title_left_pinmi;
  
  @BindView(R.id.tv_title_right)
  TextView tv_title_right;
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_followers_and_fans;
  }
  
  @Override
  public void initData() {
    this.followType = getIntent().getStringExtra("isFollowerOrFans");
  }
  
  @Override
  public void initView() {
    // Keeps the tab highlight in step with swipes, not just with tab clicks.
    this.mViewPager.addOnPageChangeListener(new PageChangeListener());
    this.fragments.add(new IntimacyFragment());
    this.fragments.add(new AttentionFragment());
    this.fragments.add(new MyFansFragment());
    FragmentTabAdapter fragmentTabAdapter = this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments);
    this.mViewPager.setAdapter(fragmentTabAdapter);
    // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
    // recreate them.
    this.mViewPager.setOffscreenPageLimit(3);
    // If the extra is missing, no branch runs: the pager stays on page 0 and the tab backgrounds
    // keep whatever the layout gives them.
    String str = this.followType;
    if (str != null)
      if (str.equals("Follower")) {
        this.tv_title_left.setBackground(getDrawable(R.drawable.white_12dp_bg));
        this.tv_title_right.setBackground(null);
        this.tv_title_left_pinmi.setBackground(null);
        this.mViewPager.setCurrentItem(1);
      } else if (this.followType.equals("Fans")) {
        this.tv_title_right.setBackground(getDrawable(R.drawable.white_12dp_bg));
        this.tv_title_left.setBackground(null);
        this.tv_title_left_pinmi.setBackground(null);
        this.mViewPager.setCurrentItem(2);
      } else {
        this.tv_title_left_pinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
        this.tv_title_left.setBackground(null);
        this.tv_title_right.setBackground(null);
        this.mViewPager.setCurrentItem(0);
      }  
  }
  
  /**
   * Wired to the back control in the view binding; it just closes this screen.
   */
  @OnClick(2131298501)
  public void rl_back() {
    finish();
  }
  
  /**
   * The tv_title_left tab selects page 1. Each tab handler highlights its own tab and clears the
   * other two, matching onPageSelected.
   */
  @OnClick({2131300149})
  public void tv_title_left() {
    this.tv_title_left.setBackground(getDrawable(R.drawable.white_12dp_bg));
    this.tv_title_right.setBackground(null);
    this.tv_title_left_pinmi.setBackground(null);
    this.mViewPager.setCurrentItem(1);
  }
  
  /**
   * The tv_title_left_pinmi tab selects page 0.
   */
  @OnClick({2131300150})
  public void tv_title_left_pinmi() {
    this.tv_title_left_pinmi.setBackground(getDrawable(R.drawable.white_12dp_bg));
    this.tv_title_left.setBackground(null);
    this.tv_title_right.setBackground(null);
    this.mViewPager.setCurrentItem(0);
  }
  
  /**
   * The tv_title_right tab selects page 2.
   */
  @OnClick({2131300151})
  public void tv_title_right() {
    this.tv_title_right.setBackground(getDrawable(R.drawable.white_12dp_bg));
    this.tv_title_left.setBackground(null);
    this.tv_title_left_pinmi.setBackground(null);
    this.mViewPager.setCurrentItem(2);
  }
  
  /**
   * Only onPageSelected acts. The scroll callbacks are left empty.
   */
  public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {}
    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    
    @Override
    public final void onPageSelected(int position) {
      // For positions 0, 1 and 2, this sets the pager to the page being selected and highlights
      // that page's tab. Any other position changes nothing.
      if (position != 0) {
        if (position != 1) {
          if (position == 2) {
            FollowersAndFansActivity.this.mViewPager.setCurrentItem(2);
            FollowersAndFansActivity.this.tv_title_right.setBackground(FollowersAndFansActivity.this.getDrawable(R.drawable.white_12dp_bg));
            FollowersAndFansActivity.this.tv_title_left.setBackground(null);
            FollowersAndFansActivity.this.tv_title_left_pinmi.setBackground(null);
          } 
        } else {
          FollowersAndFansActivity.this.mViewPager.setCurrentItem(1);
          FollowersAndFansActivity.this.tv_title_left.setBackground(FollowersAndFansActivity.this.getDrawable(R.drawable.white_12dp_bg));
          FollowersAndFansActivity.this.tv_title_right.setBackground(null);
          FollowersAndFansActivity.this.tv_title_left_pinmi.setBackground(null);
        } 
      } else {
        FollowersAndFansActivity.this.mViewPager.setCurrentItem(0);
        FollowersAndFansActivity.this.tv_title_left_pinmi.setBackground(FollowersAndFansActivity.this.getDrawable(R.drawable.white_12dp_bg));
        FollowersAndFansActivity.this.tv_title_left.setBackground(null);
        FollowersAndFansActivity.this.tv_title_right.setBackground(null);
      } 
    }
  }
}
