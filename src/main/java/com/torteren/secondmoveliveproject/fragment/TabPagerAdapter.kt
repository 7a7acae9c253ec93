/*
 * Feeds a ViewPager from a fixed list of fragments, with the page count equal to the list size.
 * Titles come from the titles list at the same position, so it should be at least as long as the
 * fragment list; when titles is empty, FragmentPagerAdapter's default title is used instead.
 */
package com.torteren.secondmoveliveproject.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, private var list: List<Fragment>, private var titles:ArrayList<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if(titles.isEmpty()){
            return super.getPageTitle(position)
        }else{
            return titles.get(position)
        }
    }

    override fun getCount(): Int {
        return list.size
    }

}
