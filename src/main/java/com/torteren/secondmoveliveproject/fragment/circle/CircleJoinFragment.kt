/*
 * Lists the circles the current user has joined in a three-column grid. Requests go through
 * CircleViewModel2, and replies come back through its circleList LiveData into handleJoinResult.
 * onCreateView must run first because it sets binding, the EventBus subscription and that
 * observer. joinAdapter is lateinit, so initView has to run before any result is handled. Loads
 * start from initData or a pull-to-refresh, and circle events ask the refresh layout to refresh.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleCreateAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.binding.CircleJoinBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class CircleJoinFragment : BaseFragment2() {

    private lateinit var binding: CircleJoinBinding;
    private lateinit var joinAdapter: CircleCreateAdapter;
    /**
     * 1 is the first page. handleJoinResult replaces the list on page 1 and appends on any later
     * page. The refresh listener resets it to 1.
     */
    private var page = 1;
    /**
     * Sent as the request size and compared with the returned count to decide whether more pages
     * may exist.
     */
    private var pageSize = 200;
    private lateinit var viewModel: CircleViewModel2;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CircleJoinBinding.inflate(inflater, container, false);
        // The guard stops a recreated view from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel = CircleViewModel2();
        // The observer is bound to the activity's lifecycle, not the fragment's.
        viewModel.circleList.observe(requireActivity()) { handleJoinResult(it); };

        return binding.rootView;
    }

    override fun onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both spinners are finished first, whichever one started the request. For example, with
     * pageSize 200, a 200-item reply enables load more and a 37-item reply disables it. A non-zero
     * code disables load more and toasts the message, leaving the current list untouched. The
     * search entry shows only when the list ends up empty.
     */
    private fun handleJoinResult(bean : WrapperBean<ArrayList<CircleBean>>) {
        binding.rvRefreshLayout.finishRefresh();
        binding.rvRefreshLayout.finishLoadMore();
        if (bean.code == 0) {
            if (page == 1) {
                joinAdapter.list = bean.data;
            } else {
                joinAdapter.list.addAll(bean.data);
            }

            joinAdapter.notifyDataSetChanged();
            if (bean.data.size == pageSize) {
                binding.rvRefreshLayout.setEnableLoadMore(true);
            } else {
                binding.rvRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            binding.rvRefreshLayout.setEnableLoadMore(false);
            ToastUtils.showToast(bean.msg);
        }

        if (joinAdapter.list.isEmpty()) {
            binding.llSearch.setVisibility(View.VISIBLE);
        } else {
            binding.llSearch.setVisibility(View.GONE);
        }
    }

    override fun initListener() {
        // Resetting page before loading makes the reply replace the list instead of appending to
        // it.
        binding.rvRefreshLayout.setOnRefreshListener {
            page = 1;
            loadJoinedCircles();
        };
        // This entry is visible only when no joined circles are listed, per handleJoinResult.
        binding.llSearch.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    CircleSearchActivity::class.java
                )
            );
        }
    }

    override fun initData() {
        loadJoinedCircles();
    }

    override fun initView() {
        joinAdapter = CircleCreateAdapter(requireActivity());
        binding.rvJoin.layoutManager = GridLayoutManager(requireActivity(), 3);
        binding.rvJoin.adapter = joinAdapter;
    }

    /**
     * Builds the request from the stored user's id plus the current page and pageSize, and passes
     * type as 1. The result arrives asynchronously through circleList.
     */
    private fun loadJoinedCircles() {
        val hashMap = HashMap<String, Any>();
        println("==========================? " + UserInfoHelper.getUserInfo(requireActivity()).data.id);
        hashMap["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id;
        hashMap["page"] = page;
        hashMap["pageSize"] = pageSize;
        hashMap["type"] = 1;
        viewModel.getCircleList(hashMap);
    }

    /**
     * Any quit refreshes this list, whether or not the user owned the circle, and it runs on the
     * main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        binding.rvRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        binding.rvRefreshLayout.autoRefresh();
    }


    /**
     * Map from Int to View, emptied through clearViews when the view is destroyed.
     */
    val viewCache : MutableMap<Int, View> = mutableMapOf();

    override fun clearViews() {
        viewCache.clear();
    }

    /**
     * Clearing here keeps cached Views from outliving the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews();
    }
}
