/*
 * Hosts a four-page circle screen: a collapsing app bar with a large and a compact search bar, a
 * row of four tab buttons, and a pager of child fragments. initView builds the page list and
 * adapter, initListener wires the app bar offset and all clicks, and initData asks the view model
 * to load circles. Each tab click moves the pager to a fixed index and then calls selectTab to
 * repaint all four tabs. Every init method reads binding, so each can run only after onCreateView
 * has assigned it.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.appbar.AppBarLayout
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.binding.FragmentCircleBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class MsgCircleFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentCircleBinding
    private lateinit var vm: CircleViewModel2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCircleBinding.inflate(inflater, container, false)
        vm = CircleViewModel2()
        return binding.rootView
    }

    override fun initListener() {
        // Once the app bar is almost collapsed, swap the large search bar for the compact one
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                // p is the collapsed fraction, built from the absolute offset over the full scroll
                // range. With a range of 300, an offset of -280 gives about 0.933, so the compact
                // bar shows. An offset of -270 gives exactly 0.9, which is not above the
                // threshold, so the large bar stays.
                val p =
                    (Math.abs((i * 1.0f).toDouble()) / binding.appBarLayout.totalScrollRange).toFloat()
                System.out.println("----> percent $p")
                if (p > 0.9) {
                    binding.llSearch.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    binding.llSearchBlack.visibility = View.VISIBLE
                } else {
                    binding.llSearch.visibility = View.VISIBLE
                    binding.tvTip.visibility = View.VISIBLE
                    binding.llSearchBlack.visibility = View.GONE
                }
            }
        })

        // The large and compact search bars both open CircleSearchActivity, so the user can search
        // whichever bar is showing.
        binding.llSearchBlack.setOnClickListener { view: View -> onSearchClick(view) }
        binding.llSearch.setOnClickListener { view: View -> onSearchBlackClick(view) }
        binding.llFind.setOnClickListener { view: View -> onFindTabClick(view) }
        binding.llNew.setOnClickListener { view: View -> onNewTabClick(view) }
        binding.llCreate.setOnClickListener { view: View -> onCreateTabClick(view) }
        binding.llJoin.setOnClickListener { view: View -> onJoinTabClick(view) }
    }

    private fun onSearchClick(v: View) {
        startActivity(Intent(requireActivity(), CircleSearchActivity::class.java))
    }

    private fun onSearchBlackClick(v: View) {
        startActivity(Intent(requireActivity(), CircleSearchActivity::class.java))
    }

    /**
     * Each tab handler passes the same index to the pager and to selectTab, which keeps the
     * visible page and the highlighted tab in step.
     */
    private fun onFindTabClick(v: View) {
        binding.vpCircle.currentItem = 0
        selectTab(binding.llFind, 0)
    }

    private fun onNewTabClick(v: View) {
        binding.vpCircle.currentItem = 1
        selectTab(binding.llNew, 1)
    }

    private fun onCreateTabClick(v: View) {
        binding.vpCircle.currentItem = 2
        selectTab(binding.llCreate, 2)
    }

    private fun onJoinTabClick(v: View) {
        binding.vpCircle.currentItem = 3
        selectTab(binding.llJoin, 3)
    }

    /**
     * The order of this list is the page index: 0 Find, 1 New, 2 Create, 3 Join, matching the
     * indices the tab handlers use.
     */
    private var fragments = ArrayList<Fragment>()

    override fun initView() {
        // A new list is built on each initView call, so the adapter pages come from fresh fragment
        // instances rather than the ones from a previous view.
        fragments = ArrayList()
        fragments.add(CircleFindFragment())
        fragments.add(JoinCircleFragment())
        fragments.add(CircleCreateFragment())
        fragments.add(CircleJoinFragment())
        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = CirclePagerAdapter(childFragmentManager)
        // Setting the limit to the page count keeps all four pages alive, so a tab switch does not
        // rebuild its neighbours.
        binding.vpCircle.offscreenPageLimit = fragments.size
    }

    /**
     * The adapter reads the outer fragments list directly, so its count and pages follow whatever
     * initView placed there.
     */
    inner class CirclePagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }

    /**
     * Every tab is first reset to its unselected background, icon and text colour, and only then
     * is one highlighted. This avoids tracking which tab was highlighted before. For an index
     * outside 0..3, tabLl still gets the selected background, but every icon and label stays
     * unselected.
     */
    private fun selectTab(tabLl: LinearLayout, index: Int) {
        binding.llFind.setBackgroundResource(R.drawable.shape_circle_tab)
        binding.llNew.setBackgroundResource(R.drawable.shape_circle_tab)
        binding.llCreate.setBackgroundResource(R.drawable.shape_circle_tab)
        binding.llJoin.setBackgroundResource(R.drawable.shape_circle_tab)
        tabLl.setBackgroundResource(R.drawable.shape_circle_tab_select)
        binding.ivFind.setImageResource(R.drawable.ic_circle_top_tab_1)
        binding.ivNew.setImageResource(R.drawable.ic_circle_top_tab_2)
        binding.ivCreate.setImageResource(R.drawable.ic_circle_top_tab_3)
        binding.ivJoin.setImageResource(R.drawable.ic_circle_top_tab_4)
        binding.tvFind.setTextColor(resources.getColor(R.color.circle_tab_text))
        binding.tvNew.setTextColor(resources.getColor(R.color.circle_tab_text))
        binding.tvCreate.setTextColor(resources.getColor(R.color.circle_tab_text))
        binding.tvJoin.setTextColor(resources.getColor(R.color.circle_tab_text))
        when (index) {
            0 -> {
                binding.ivFind.setImageResource(R.drawable.ic_circle_top_tab_1_select)
                binding.tvFind.setTextColor(resources.getColor(R.color.white))
            }
            1 -> {
                binding.ivNew.setImageResource(R.drawable.ic_circle_top_tab_2_select)
                binding.tvNew.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                binding.ivCreate.setImageResource(R.drawable.ic_circle_top_tab_3_select)
                binding.tvCreate.setTextColor(resources.getColor(R.color.white))
            }
            3 -> {
                binding.ivJoin.setImageResource(R.drawable.ic_circle_top_tab_4_select)
                binding.tvJoin.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Loading starts here. Any result handling happens inside CircleViewModel2.
     */
    override fun initData() {
        vm.getAllCircles()
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * The cache is cleared after the superclass tears the view down, so no cached views outlive
     * the binding they came from.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
