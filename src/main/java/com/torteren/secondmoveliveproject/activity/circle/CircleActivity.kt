/*
 * Shows three circle-list fragments as swipeable tabs, with a back button that closes the screen
 * and a search row that opens CircleSearchActivity. onCreate builds the fragment list and a
 * matching title list in the same order. It hands both to TabPagerAdapter and then ties the tab
 * strip to the pager, so tapping a tab and swiping a page stay in step.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.ActivityCircleBinding
import com.torteren.secondmoveliveproject.fragment.TabPagerAdapter
import com.torteren.secondmoveliveproject.fragment.circle.CreateCircleFragment
import com.torteren.secondmoveliveproject.fragment.circle.MyJoinCircleFragment
import com.torteren.secondmoveliveproject.fragment.circle.MyLookCircleFragment

class CircleActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleBinding
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.llSearch.setOnClickListener { onSearchClick(it) }
        fragments.add(MyJoinCircleFragment())
        fragments.add(CreateCircleFragment())
        fragments.add(MyLookCircleFragment())
        // The titles are listed in the same order as the fragments added above, so a new page
        // needs its title inserted at the same position.
        val list = ArrayList<String>().apply {
            add("我加入的")
            add("我创建的")
            add("最近访问")
        }
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, list)
        // Setting the limit to the fragment count (three) keeps every page alive once created, so
        // switching tabs does not rebuild the other lists.
        binding.viewPager.offscreenPageLimit = fragments.size
        // This runs after the adapter is set because the tab layout builds its tabs from the
        // pager's current adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(this, CircleSearchActivity::class.java))
    }
}
