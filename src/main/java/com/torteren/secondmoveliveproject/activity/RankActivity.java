/*
 * Builds the rankings screen in initView: a ViewPager takes its page count and titles from the
 * rank_categories string array and is linked to a TabLayout that shows those titles. Each page is
 * a new RankDtaeFragment, created with an empty first argument and its position as text. initData
 * does nothing on this screen.
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.RankDtaeFragment;

/**
 * The rankings, opened from the mine tab: one tab per list, each a {@link RankDtaeFragment} with
 * its day, week and month pages. A tab's index is the rank category that RankDtaeFragment and
 * RankFragment read (0 goddess, 1 wealth, 2 love, 3 god, 4 family, 5 circle).
 */
public class RankActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.rank_title), "", true);
        String[] titles = getResources().getStringArray(R.array.rank_categories);
        ViewPager pager = findViewById(R.id.vp_rank);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The state
        // adapter may destroy pages further away and keep only their saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The position is passed as text, so the third tab passes "2". Reordering
                // rank_categories therefore changes which list each title shows.
                return RankDtaeFragment.newInstance("", String.valueOf(position));
            }

            @Override
            public int getCount() {
                // The page count follows the array length, so adding an entry adds a tab.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = findViewById(R.id.tab_rank);
        // setupWithViewPager creates one tab per adapter page and labels it with getPageTitle.
        tabs.setupWithViewPager(pager);
    }
}
