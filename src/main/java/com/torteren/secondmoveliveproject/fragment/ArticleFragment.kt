/*
 * Shows a paged, refreshable list of DynamicBean articles for the user named by the "userId"
 * argument, and lets each item be liked or unliked. onCreateView binds the layout by hand,
 * initView builds the view model, its observers, the adapter and the refresh listener, and
 * initData registers with EventBus and asks for the first page. requestList needs articleVM, which
 * initView sets. The page counter is shared with ArticleRefreshListener: requestList sends it, and
 * handleListResult uses it to decide between replacing and appending. A like or unlike starts from
 * an item click, which stores the position, and the result then updates the item at that position.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ArticleAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.FragmentArticleBinding
import com.torteren.secondmoveliveproject.binding.IncludeNullBinding
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.ArticleViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class ArticleFragment : BaseFragment2() {
    private lateinit var articleVM: ArticleViewModel
    private lateinit var dataList: ArrayList<DynamicBean>
    private lateinit var adapter: ArticleAdapter
    /**
     * 1-based page number sent with each request; page 1 replaces the list contents, any higher
     * page appends to them.
     */
    private var page = 1
    /**
     * Stays empty unless the arguments carry a "userId" string.
     */
    private var otherId = ""

    // 记录当前操作的item
    private var selectedPosition = -1
    /**
     * Set on each item click, but only selectedPosition is read back, in updateLaudState.
     */
    private var selectedBean: DynamicBean? = null

    private lateinit var binding: FragmentArticleBinding

    companion object {}

    /**
     * Looks up each required view in turn, moving resId to the id being checked first, so the
     * exception names the first missing view; for example, a missing recycler_view leaves resId at
     * R.id.recycler_view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_article, container, false)
        var resId: Int = R.id.in_null
        val inNullView = root.findViewById<View?>(R.id.in_null)
        if (inNullView != null) {
            val binding_incli = IncludeNullBinding.bind(inNullView)
            resId = R.id.iv_refresh
            val binding_iv = root.findViewById<ImageView?>(R.id.iv_refresh)
            if (binding_iv != null) {
                resId = R.id.recycler_view
                val binding_rv = root.findViewById<RecyclerView?>(R.id.recycler_view)
                if (binding_rv != null) {
                    resId = R.id.refresh_layout
                    val binding_srl = root.findViewById<SmartRefreshLayout?>(R.id.refresh_layout)
                    if (binding_srl != null) {
                        // The layout root must be a NestedScrollView, and it is passed both as the
                        // binding root and as the scroll view.
                        val binding_nsv: NestedScrollView = root as NestedScrollView
                        binding =
                            FragmentArticleBinding(binding_nsv, binding_incli, binding_iv, binding_rv, binding_srl, binding_nsv)
                        return binding.rootView
                    }
                }
            }
        }
        val resName = root.resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }

    /**
     * Reloads page 1 each time the fragment becomes visible, but a hint that arrives before
     * binding and articleVM exist does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            if (::binding.isInitialized && ::articleVM.isInitialized && binding.refreshLayout != null) {
                page = 1
                requestList()
            }
        }
    }

    override fun initListener() {
        binding.ivRefresh.setOnClickListener {
            onRefreshClick(it)
        }
    }

    /**
     * autoRefresh ends up in ArticleRefreshListener.onRefresh, which resets page to 1 and requests
     * again.
     */
    private fun onRefreshClick(view: View) {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.includeNull.stateLayout.visibility = View.GONE
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {

        // The check keeps a single registration if initData runs more than once; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            it.getString("userId")?.let { userId -> otherId = userId }
        }
        requestList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)

        // The list result is observed with observeForever, while the like and unlike results use
        // the activity as lifecycle owner.
        articleVM.articleListResult.observeForever { res ->  handleListResult(res)
        }
        articleVM.likeResult.observe(requireActivity()) { res -> handleLikeResult(res)  }
        articleVM.unlikeResult.observe(requireActivity()) { res -> handleUnlikeResult(res)  }

        dataList = arrayListOf<DynamicBean>()
        adapter = ArticleAdapter(requireActivity(), dataList)
        adapter.list.clear()
        adapter.list.addAll(dataList)
        adapter.notifyDataSetChanged()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(ArticleRefreshListener(this))

        // Calls like when action is 0 and unlike for any other value; the loading indicator stays
        // up until handleLikeResult or handleUnlikeResult hides it.
        adapter.itemClickListener = object : ArticleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: DynamicBean) {
                showLoading()
                selectedBean = data
                selectedPosition = position
                if (data.action == 0) {
                    articleVM.likeArticle(data.id)
                } else {
                    articleVM.unlikeArticle(data.id)
                }
            }
        }

    }

    /**
     * Every reply stops both refresh and load-more indicators. With code 0 and empty data on page
     * 1, the empty state replaces the list; on page 2 or later, empty data changes nothing, so
     * earlier items stay. Any non-zero code shows the empty state whatever the page.
     */
    private fun handleListResult(it: WrapperBean<ArrayList<DynamicBean>>) {
        if (binding.refreshLayout == null)return
        binding.includeNull.stateLayout.showEmptyView()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (it.code == 0) {
            if (it.data == null || it.data.size <= 0) {
                if(page == 1) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.includeNull.stateLayout.visibility = View.VISIBLE
                }
            } else {
                if (binding.refreshLayout != null)
                    binding.refreshLayout.visibility = View.VISIBLE
                if (binding.includeNull != null)
                    binding.includeNull.stateLayout.visibility = View.GONE
                if (page == 1) {
                    dataList.clear()
                    dataList.addAll(it.data)
                } else {
                    dataList.addAll(it.data)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.refreshLayout.visibility = View.GONE
            binding.includeNull.stateLayout.visibility = View.VISIBLE
        }
    }


    /**
     * On success, marks the remembered item as liked; otherwise shows the message from the server.
     */
    private fun handleLikeResult(wrapperBean: WrapperBean<*>) {
        hideLoading()
        if (wrapperBean.code == 0) {
            updateLaudState(true)
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    private fun handleUnlikeResult(wrapperBean: WrapperBean<*>) {
        hideLoading()
        if (wrapperBean.code == 0) {
            updateLaudState(false)
        } else {
            ToastUtils.showToast(wrapperBean.msg)
        }
    }

    /**
     * Sends the logged-in user's id, otherId, the current page and a fixed page size of 20; the
     * reply arrives through articleListResult.
     */
    private fun requestList() {
        val params = hashMapOf<String, Any>()
        val userInfoBean = UserInfoHelper.getUserInfo(requireActivity()).getData()
        params["userId"] = userInfoBean.id
        params["otherId"] = otherId
        params["page"] = page
        params["pageSize"] = 20
        articleVM.loadArticleList(params)
    }

    /**
     * Example: laudCount 3 with isLike true gives action 1 and count 4; isLike false on a count of
     * 0 gives -1, which is clamped to 0.
     */
    private fun updateLaudState(isLike: Boolean) {
        val bean: DynamicBean = adapter.list.get(selectedPosition)
        bean.action = if (isLike) 1 else 0
        bean.laudCount = if (isLike) bean.laudCount + 1 else bean.laudCount - 1
        if (bean.laudCount < 0)bean.laudCount  = 0
        adapter.notifyDataSetChanged()
    }

    /**
     * Swaps in the new bean and redraws the whole list.
     */
    private fun replaceItem(index: Int, bean: DynamicBean) {
        adapter.list.set(index, bean)
        adapter.notifyDataSetChanged()
    }


    /**
     * First tries the position carried by the event and returns if the id matches there; otherwise
     * it scans the whole list and replaces every item with that id, duplicates included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ArticleRefreshEvent) {
        // 先根据索引判断
        if(event.index !=-1){
            if (adapter.list.get(event.index).id == event.bean.id) {
                replaceItem(event.index,event.bean)
                return
            }
        }
        for (i in 0 until adapter.list.size) {
            if (adapter.list.get(i).id == event.bean.id) {
                replaceItem(i,event.bean)
            }
        }
    }

    /**
     * Holds the fragment so it can change page directly: load more advances it by one, refresh
     * resets it to 1, and each then requests that page.
     */
    class ArticleRefreshListener(private val fragment: ArticleFragment) : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            fragment.page++
            fragment.requestList()
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            fragment.page = 1
            fragment.requestList()
        }

    }


}
