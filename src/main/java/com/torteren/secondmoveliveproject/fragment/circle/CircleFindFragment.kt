/*
 * Shows a fragment with a horizontal list of recommended users above a vertically paged list of
 * dynamics inside a NestedScrollView wrapped by a SmartRefreshLayout. loadData asks
 * CircleViewModel2 for both lists, and the results come back through LiveData observers into
 * onUserListLoaded and onDynamicListLoaded, which fill the two adapters. Like taps post straight
 * to the network with a DynamicViewModel.LikeCallback, whose outcome returns through
 * dynamicLikeResult to onLikeResult. EventBus DynamicEvent messages remove or update matching
 * rows. initView must create the adapters before initListener or any loaded result touches them,
 * since both are lateinit.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.adapter.FindDynamicAdapter
import com.torteren.secondmoveliveproject.adapter.circle.UserAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.FindDynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRecommendUserBean
import com.torteren.secondmoveliveproject.binding.FragmentFindBinding
import com.torteren.secondmoveliveproject.event.DynamicEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.DynamicViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.model.HttpParams

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发现
 */

class CircleFindFragment : BaseFragment2() {

    /**
     * Page index for the recommended users; a pull-to-refresh advances it, and onUserListLoaded
     * resets it to 1 once a page comes back empty.
     */
    private var userPage: Int = 1
    /**
     * Page index for the dynamics list, reset to 1 by loadData and advanced by onLoadMore.
     */
    private var page: Int = 1
    /**
     * Page size of each dynamics request, also used to decide whether more pages may exist.
     */
    private var pageSize: Int = 10

    private lateinit var binding: FragmentFindBinding
    private lateinit var adapterUser: UserAdapter
    private lateinit var adapter: FindDynamicAdapter
    private lateinit var vmDynamic: DynamicViewModel
    private lateinit var vm: CircleViewModel2
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup below sets id first, so if any view is missing the exception names exactly
        // that resource.
        val view: View = inflater.inflate(R.layout.fragment_msg_circle_find, container, false)
        var id: Int = R.id.ns_view
        (view.findViewById<NestedScrollView?>(R.id.ns_view))?.let { nsView ->
            id = R.id.rv_recommend
            (view.findViewById<RecyclerView?>(R.id.rv_recommend))?.let { rvRecommend ->
                id = R.id.rv_refresh_layout
                (view.findViewById<SmartRefreshLayout?>(R.id.rv_refresh_layout))?.let { refreshLayout ->
                    id = R.id.rv_user
                    (view.findViewById<RecyclerView?>(R.id.rv_user))?.let { rvUser ->
                        id = R.id.tv_back_to_top
                        (view.findViewById<TextView?>(R.id.tv_back_to_top))?.let { tvBackToTop ->
                            binding = FragmentFindBinding(
                                view as RelativeLayout, nsView, rvRecommend, refreshLayout, rvUser, tvBackToTop )

                            // The guard avoids registering twice if the view is created again
                            // while the fragment instance lives on.
                            if (!EventBus.getDefault().isRegistered(this)) {
                                EventBus.getDefault().register(this )
                            }
                            this.vmDynamic = DynamicViewModel()
                            this.vm =
                                CircleViewModel2()
                            // The observers use the activity as lifecycle owner, so they stay
                            // active until the activity is destroyed, not just this fragment's
                            // view.
                            this.vm.recommendUsers.observe(requireActivity()) { bean -> onUserListLoaded(bean) }
                            this.vm.recommendDynamics.observe(requireActivity()) { bean ->
                                onDynamicListLoaded(
                                    bean
                                )
                            }
                            // Like results are routed here from LikeCallback, which is handed
                            // vmDynamic when a like is posted.
                            this.vmDynamic.dynamicLikeResult.observe(requireActivity()) { bean -> onLikeResult(bean) }

                            return binding.rootView
                        }
                    }
                }
            }
        }
        // Reached only when one of the five findViewById calls returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    //加载用户列表数据
    private fun onUserListLoaded(bean: WrapperBean<*>) {
        // A code of 0 is treated as success; any other code shows the server message.
        if (bean.code == 0) {
            // An empty page keeps the current users and sets userPage back to 1, so the next
            // refresh advances to page 2.
            if( (bean.data as Collection<*>).isNotEmpty()

            ){
                adapterUser.setList(bean.data as ArrayList<CircleRecommendUserBean>)
            }else{
                userPage = 1
            }
        } else {
            ToastUtils.showToast(bean.msg)
        }

        adapterUser.notifyDataSetChanged()
    }

    /**
     * 页面数据请求回调
     * @param bean 回调对象
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onDynamicListLoaded(bean: WrapperBean<*>) {
        // Page 1 replaces the whole list and ends the refresh; later pages append and end the
        // load-more.
        if (bean.code == 0) {
            if (this.page == 1) {
                binding.rvRefreshLayout.finishRefresh()
                adapter.list = bean.data as ArrayList<FindDynamicBean>
                adapter.notifyDataSetChanged()

            } else {
                // For example, with 10 rows shown and 10 new ones, rows 10 through 19 are reported
                // as inserted.
                val start: Int = adapter.list.size
                adapter.list.addAll(bean.data as ArrayList<FindDynamicBean>)
                adapter.notifyItemRangeInserted(start, (bean.data as ArrayList<FindDynamicBean>).size)
                binding.rvRefreshLayout.finishLoadMore()
            }

            // Load more stays enabled only when a full page arrived; with pageSize 10, a page of 7
            // disables further loading.
            if ((bean.data as ArrayList<FindDynamicBean>).size == pageSize) {
                binding.rvRefreshLayout.setEnableLoadMore(true)
            } else {
                binding.rvRefreshLayout.setEnableLoadMore(false)
            }
        } else {
            ToastUtils.showToast(bean.msg)
            if (this.page == 1) {
                binding.rvRefreshLayout.finishRefresh()
            } else {
                binding.rvRefreshLayout.finishLoadMore()
                // Undoing the increment from onLoadMore makes the next load-more request the same
                // page again, e.g. a failed page 3 leaves page at 2.
                page--
            }
        }
    }

    private fun onLikeResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            // The position carried in the result indexes the current list, so it assumes the list
            // has not been reordered since the tap.
            adapter.list[(bean.data as DynamicViewModel.DynamicLikeResult).position].dzstate =
                (bean.data as DynamicViewModel.DynamicLikeResult).isLike
            // An isLike of 1 counts one more like; any other value counts one fewer.
            if ((bean.data as DynamicViewModel.DynamicLikeResult).isLike == 1) {
                adapter.list[(bean.data as DynamicViewModel.DynamicLikeResult).position].givenum++
            } else {
                adapter.list[(bean.data as DynamicViewModel.DynamicLikeResult).position].givenum--
            }
            adapter.notifyItemChanged((bean.data as DynamicViewModel.DynamicLikeResult).position)
        } else {

            ToastUtils.showToast(bean.msg)
        }


    }

    override fun initListener() {
        //下拉刷新、上滑加载
        binding.rvRefreshLayout.setOnRefreshListener(
            OnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            })
        binding.rvRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout ->
            onLoadMore(
                refreshLayout
            )
        })

        adapter.listener = object : FindDynamicAdapter.OnDynamicActionListener {
            override fun onLikeClicked(position: Int, isLike: Boolean) {
                val id: String = adapter.list[position].id.toString()
                // A tap on an already liked row sends type 2, otherwise type 1; the same string is
                // passed on to LikeCallback.
                val dzstate: String = if (isLike) "2" else "1"
                var params: HttpParams = HttpParams()
                params.put("dongtaiId", id)
                params.put("type", dzstate)
                EasyHttp.post(
                    BaseNetWorkAllApi.APP_updateDongtaiLike
                ).params(params).execute(
                    DynamicViewModel.LikeCallback(
                        vmDynamic, id, position, dzstate
                    )
                )
            }

            override fun onItemClicked(bean: FindDynamicBean) {
                startActivity(
                    Intent(
                        requireActivity(), DynamicDetailsActivity::class.java
                    )
                        .putExtra("dongtaiId", bean.id.toString())
                        .putExtra("guizu", bean.medal)
                        .putExtra("toushi", bean.toushi)
                        .putExtra("isBreaking", bean.isBeckoning)
                )
            }

            override fun onCommentClicked(bean: FindDynamicBean) {
                // 根据加入状态跳转不同界面
                if (bean.isJoin == 2) {
                    startActivity(
                        Intent(requireActivity(), CircleDetailActivity::class.java)
                            .apply { putExtra("circle_id", bean.lon.toString()) }
                    )
                } else {
                    startActivity(
                        Intent(requireActivity(), CircleJoinActivity::class.java)
                            .apply { putExtra("circle_id", bean.lon.toString()) }
                    )
                }
            }
        }


        // 监听滚动事件
        binding.nsView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        //返回顶部按钮
        binding.tvBackToTop.setOnClickListener { view -> onBackToTopClick(view) }
    }

    //下拉刷新：换一批用户并重新加载
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Each refresh moves to the next batch of users while loadData restarts dynamics at page
        // 1.
        userPage++
        loadData()
    }

    //上滑加载
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment happens before the request; onDynamicListLoaded rolls it back if the
        // request fails.
        page++
        vm.getRecommendDynamics(page, pageSize)
    }

    // 监听滚动事件
    private fun onScrollChanged(
        v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // 检查是否滚动到一定距离前显示返回顶部按钮
        if (scrollY > 500) {
            // Past 500 pixels of scroll the back-to-top button is shown; at exactly 500 neither
            // branch runs and the button keeps its state.
            if (!binding.tvBackToTop.isShown) {
                binding.tvBackToTop.visibility = View.VISIBLE
            }
        }
        // 检查是否滚动回顶部附近隐藏返回顶部按钮
        if (scrollY < 500) {
            if (binding.tvBackToTop.isShown) {
                binding.tvBackToTop.visibility = View.GONE
            }
        }
    }

    //返回顶部按钮
    private fun onBackToTopClick(view: View) {
        // Scrolling the NestedScrollView alone would leave a collapsed app bar in the parent, so
        // the parent's AppBarLayout is expanded as well.
        binding.nsView.scrollTo(0, 0)  // 回到顶部

        //展开appbar
        //通过父Fragment找到AppBarLayout
        val parent = requireParentFragment() as MsgCircleFragment
        if (parent.binding.appBarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
            val params =
                parent.binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams //找到父布局的LayoutParams
            val behavior = params.behavior //获取AppBarLayout的Behavior
            if (behavior is AppBarLayout.Behavior) { //判断是否为AppBarLayout.Behavior
                val appBarLayoutBehavior = behavior
                val topAndBottomOffset =
                    appBarLayoutBehavior.topAndBottomOffset //获取AppBarLayout当前的垂直偏移量
                if (topAndBottomOffset != 0) { //判断AppBarLayout是否未完全展开
                    // An offset of 0 is the fully expanded position, so setting it reveals the
                    // whole app bar.
                    appBarLayoutBehavior.setTopAndBottomOffset(0) //设置AppBarLayout的垂直偏移量为0，完全展开
                }
            }
        }
    }


    override fun initData() {
        // Data is requested only after the view models exist, which happens in onCreateView.
        loadData()
    }

    override fun initView() {
        //用户列表
        adapterUser = UserAdapter(requireActivity())
        binding.rvUser.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvUser.adapter = adapterUser

        //动态列表
        adapter = FindDynamicAdapter(requireActivity())
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRecommend.adapter = adapter
    }

    /**
     * Starts the dynamics from page 1 while requesting users at the current userPage; both
     * requests run independently.
     */
    private fun loadData() {
        this.page = 1
        vm.getRecommendUsers(userPage)
        vm.getRecommendDynamics(page, pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: DynamicEvent) {
        // A delete removes only the first row with the matching id and stops, keeping indices
        // valid after removeAt.
        if (message.isDel) {
            for (i: Int in adapter.list.indices) {
                if (adapter.list[i].id == message.bean.id) {
                    adapter.list.removeAt(i)
                    adapter.notifyItemRemoved(i)
                    break
                }
            }
        } else {
            for (i: Int in adapter.list.indices) {
                if (adapter.list[i].id == message.bean.id) {
                    // For updates only the comment count, like state and like count are copied;
                    // the "refresh" payload lets the adapter rebind the row partially.
                    adapter.list[i].commentnum = message.bean.commentnum
                    adapter.list[i].dzstate = message.bean.dzstate
                    adapter.list[i].givenum = message.bean.givenum
                    adapter.notifyItemChanged(i, "refresh")
                    return
                }
            }
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews() // 清理视图缓存
    }
}
