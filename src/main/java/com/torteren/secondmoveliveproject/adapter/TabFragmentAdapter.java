/*
 * Holds an ordered list of fragments for a ViewPager, filled through addFragment and served by
 * position. Item ids come from each fragment's hashCode and getItemPosition returns POSITION_NONE.
 * After notifyDataSetChanged every page is therefore rebuilt, and a different fragment at an old
 * position is not mistaken for the cached one.
 */
package com.torteren.secondmoveliveproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override //获取指定位置的fragment
    public final Fragment getItem(int position) {return fragments.get(position);}

    @Override //获取添加的fragment数量
    public final int getCount() {return fragments.size();}

    /**
     * 将fragment添加到适配器中
     *
     * @param fragment 要添加的fragment
     */
    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public long getItemId(int position) {
        // 以 Fragment 的 hashCode 作为标识
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据变化时所有页面都重新加载
        return POSITION_NONE;
    }
}
