/*
 * Shows four fragment pages in a swipeable pager, with a tab strip whose labels come from a string
 * array. initView builds the page instances once, hands them to a FragmentPagerAdapter, and then
 * links the tab strip to the pager, which takes its tab labels from getPageTitle.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyDailyPaperFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyIncomeFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyInviteFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyMemberFragment;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 邀请好友: tabs over my invites, my income, my members and my daily report.
 */
public class InviteFriendsNewActivity extends BaseActivity {
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.tab_layout_data)
    XTabLayout tab_layout_data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends_new;
    }

    @Override
    public void initData() {
        initTitle("邀请好友", "", true);
    }

    @Override
    public void initView() {
        // The order here must match the order of the titles array, because both are looked up by
        // the same position. The array needs at least four entries, or getPageTitle throws for the
        // later pages.
        Fragment[] pages = {new MyInviteFragment(), new MyIncomeFragment(), new MyMemberFragment(), new MyDailyPaperFragment()};
        String[] titles = getResources().getStringArray(R.array.p12_invite_tabs);
        vp_data.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance each time rather than a new one.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tab_layout_data.setupWithViewPager(vp_data);
    }
}
