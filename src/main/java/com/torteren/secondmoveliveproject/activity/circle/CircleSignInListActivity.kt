/*
 * Shows a paged list of circle posts filtered by one fixed label, handles like and unlike on its
 * rows, and fills a ViewPager with a sign-in fragment picked by the user's role in the circle.
 * onCreate registers every LiveData observer first, then wires the refresh and list listeners,
 * reads the circle from the intent and only then fires the sign-in info and first page requests.
 * The observers and the click handlers share two pieces of state. page tells the list observer
 * whether to replace or append rows. selectedPosition tells the like and unlike observers which
 * row to update.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleSignInAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.binding.ActivityCircleSignInListBinding
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInOneFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInTwoFragment
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class CircleSignInListActivity : BaseActivityNew() {

    /**
     * Read from the intent extra "data"; its id is the groupId of every request and its role picks
     * which fragment the pager shows.
     */
    private var circle: CircleBean? = null

    private lateinit var binding: ActivityCircleSignInListBinding

    private lateinit var vm: CircleViewModel2
    private lateinit var circle2VM: CircleViewModel
    private lateinit var adapter: CircleSignInAdapter
    private var signInFragment: CircleSignInOneFragment? = null
    private var managerFragment: CircleSignInTwoFragment? = null

    /**
     * Set to 1 on pull-to-refresh and after a successful top change, and incremented on load-more;
     * the list observer reads it to choose between replacing and appending rows.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * Holds the row index recorded by the last like click; it stays -1 until a row is clicked.
     */
    private var selectedPosition = -1

    /**
     * Backs SignInPagerAdapter; the sign-in info observer adds one fragment to it.
     */
    private val fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rootLayout)

        vm = CircleViewModel2()
        circle2VM = CircleViewModel()

        // Ends the loading state and both refresh animations before checking the result, so a
        // failed page does not leave the spinner running.
        vm.dynamicList.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                // On page 1 the list is replaced. On page 2 the next 10 rows are appended after
                // the first 10.
                if (page == 1) {
                    adapter.list = it.data!!
                } else {
                    adapter.list.addAll(it.data!!)
                }
                adapter.notifyDataSetChanged()
                // Load-more stays on only when a full page came back; 10 rows keep it on, while 7
                // rows mark the last page and turn it off.
                binding.refreshLayout.setEnableLoadMore(it.data!!.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToast(it.msg)
            }
        }

        vm.likeResult.observe(this) {
            if (it.code == 0) {
                // The new action value is the response data parsed as an Int, and laudCount is
                // raised by one for the row at selectedPosition.
                adapter.list[selectedPosition].action = it.data.toString().toInt()
                adapter.list[selectedPosition].laudCount++
                adapter.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

        vm.cancelLikeResult.observe(this) {
            if (it.code == 0) {
                // Unliking resets action to 0 and lowers laudCount by one, then redraws only that
                // row.
                adapter.list[selectedPosition].action = 0
                adapter.list[selectedPosition].laudCount--
                adapter.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

        // After a successful top change the list is fetched again from page 1 rather than patched
        // in place.
        vm.topResult.observe(this) {
            if (it.code == 0) {
                page = 1
                loadSignInList()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

        circle2VM.signInInfo.observe(this){
            if (it.code == 0) {
                val data = it.data!!
                // Rebinds new info into the existing fragments when both are set. Otherwise it
                // creates a fragment, passes the info as a Serializable under "data" and attaches
                // a new pager adapter.
                if (signInFragment != null && managerFragment != null) {
                    signInFragment?.bindSignInInfo(data)
                    managerFragment?.bindSignInInfo(data)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("data", data)
                    // Role 2 gets CircleSignInTwoFragment and any other role, or a missing circle,
                    // gets CircleSignInOneFragment.
                    if (circle?.role == 2) {
                        managerFragment = CircleSignInTwoFragment()
                        managerFragment!!.arguments = bundle
                        fragments.add(managerFragment!!)
                    } else {
                        signInFragment = CircleSignInOneFragment()
                        signInFragment!!.arguments = bundle
                        fragments.add(signInFragment!!)
                    }
                    binding.vpSignIn.adapter = SignInPagerAdapter(supportFragmentManager)
                    // Setting the off-screen limit to the fragment count keeps every page alive
                    // instead of recreating it on swipe.
                    binding.vpSignIn.offscreenPageLimit = fragments.size
                }
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadSignInList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadSignInList()
        }

        binding.vpSignIn.addOnPageChangeListener(IndicatorPageListener())

        adapter = CircleSignInAdapter(this@CircleSignInListActivity)
        binding.rvCircleSignIn.adapter = adapter
        binding.rvCircleSignIn.layoutManager = LinearLayoutManager(this)
        adapter.listener = ListActionListener()
        // The circle is read only after the adapter and listeners exist but before any request,
        // because both requests below need its id.
        circle = (intent.getSerializableExtra("data") as CircleBean?)

        // Sign-in info is requested only when the intent carried a circle.
        if (circle != null) {
            val map = HashMap<String, Any>()
            map["userId"] = UserInfoHelper.getUserInfo(this).data.id
            map["groupId"] = circle!!.id
            circle2VM.fetchSignInInfo(map)
        }

        loadSignInList()
    }

    /**
     * Builds the request from the current user id, the circle id, the fixed label and the current
     * page and pageSize; the result arrives through vm.dynamicList.
     */
    private fun loadSignInList() {
        val map = HashMap<String, Any>()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["groupId"] = circle!!.id
        map["trendsLabel"] = "签到"
        map["page"] = page
        map["pageSize"] = pageSize
        vm.getCircleDynamicList(map)
    }

    /**
     * getCount and getItem read the shared fragments list directly, so the pager sees whatever
     * that list holds when it asks.
     */
    inner class SignInPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    private inner class ListActionListener : CircleSignInAdapter.ItemActionListener {
        /**
         * Stores the position before sending, because the like and unlike observers update the row
         * at selectedPosition. isLaud true sends a like, and false sends a cancel, both with ids
         * as strings.
         */
        override fun onLikeClick(position: Int, isLaud: Boolean) {
            selectedPosition = position
            if (isLaud) {
                vm.likeDynamic(
                    adapter.list[position].id.toString(),
                    UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString()
                )
            } else {
                vm.cancelLikeDynamic(
                    adapter.list[position].id.toString(),
                    UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString()
                )
            }
        }

        override fun onPhotoClick(position: Int, bean: CircleDynamicBean) {
        }

        override fun onBeanAction(bean: CircleDynamicBean) {
            // Builds a picker with a title and one option, and binds its listener to the tapped
            // post.
            val dialog = ListPickerDialog(this@CircleSignInListActivity)
            dialog.binding.tvTitle.text = "更多"
            val list = ArrayList<String>()
            list.add("删除")
            dialog.setData(list)
            dialog.itemListener =
                MoreActionListener(
                    this@CircleSignInListActivity,
                    bean
                )
        }

        private inner class MoreActionListener(
            private val activity: CircleSignInListActivity,
            private val bean: CircleDynamicBean
        ) : ListPickerDialog.MoreActionItemListener {
            override fun onItemSelected(item: String) {
                // Dispatches on the option text. The first branch deletes the post. The next two
                // toggle a flag: a current value of 2 sends 1, and any other value sends 2.
                when (item) {
                    "删除" -> {
                        activity.vm.deleteDynamic(
                            bean.id.toString(),
                            UserInfoHelper.getUserInfo(activity).data.id.toString()
                        )
                    }

                    "置顶", "取消置顶" -> {
                        activity.vm.setDynamicTop(
                            bean.id.toString(),
                            UserInfoHelper.getUserInfo(activity).data.id.toString(),
                            if (bean.isTop == 2) 1 else 2
                        )
                    }

                    "精华", "取消精华" -> {
                        activity.vm.setDynamicRecommend(
                            bean.id.toString(),
                            UserInfoHelper.getUserInfo(activity).data.id.toString(),
                            if (bean.isEssence == 2) 1 else 2
                        )
                    }
                }
            }
        }
    }

    /**
     * Drives the two indicator dots. Page 0 highlights the left dot, and any other page highlights
     * the right one.
     */
    private inner class IndicatorPageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator_select)
                binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator)
            } else {
                binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator)
                binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator_select)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
