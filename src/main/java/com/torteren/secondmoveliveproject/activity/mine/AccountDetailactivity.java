/*
 * Builds a tabbed bill screen. Five record fragments go into a ViewPager through
 * FragmentTabAdapter, the TabLayout is linked to the pager, and the tab labels come from a string
 * array. The order of the fragment list decides both the pages and which label each page gets.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.fragment.ConversionRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.GiftsRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.ReactancerRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.SendGiftsRecordFragment;
import com.torteren.secondmoveliveproject.activity.mine.fragment.WithdrawRecordFragment;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's bills (账单): one tab per record list - recharges, withdrawals, conversions, gifts
 * received and gifts sent.
 */
public class AccountDetailactivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void initData() {
        initTitle("账单明细", "", true);
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReactancerRecordFragment());
        fragments.add(new WithdrawRecordFragment());
        fragments.add(new ConversionRecordFragment());
        fragments.add(new GiftsRecordFragment());
        fragments.add(new SendGiftsRecordFragment());
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        // The offscreen limit equals the page count, so all five fragments stay alive once created
        // and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. The array is matched by index, so it must not have more entries than there are
        // pages, or getTabAt returns null.
        String[] titles = getResources().getStringArray(R.array.p12_account_tabs);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
