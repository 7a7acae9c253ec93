/*
 * Shows recommended circles in a two-column grid and lets the user pick one to open
 * CircleJoinActivity. The initial load, pull-to-refresh and a CircleQuitEvent all call
 * getRecommendCircles, and the results arrive through recommendCircles into handleRecommendResult.
 * The tvRefresh button instead posts a separate request whose CircleRecommendCallback is given the
 * same view model. The adapter's selectedPosition is state shared between the grid and the join
 * button.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleRecommendAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.binding.CircleRecommendBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.CircleRecommendCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleRecommendFragment : BaseFragment2() {

    private  lateinit var binding: CircleRecommendBinding
    private  lateinit var recommendAdapter: CircleRecommendAdapter;
    private lateinit var viewModel: CircleViewModel2;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CircleRecommendBinding.inflate(inflater, container, false);
        // The guard avoids a second registration when the view is recreated, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        viewModel = CircleViewModel2();
        viewModel.recommendCircles.observe(requireActivity()) { handleRecommendResult(it); };
        return binding.rootView;
    }

    /**
     * Unregistering in onDestroy pairs with the registration in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selection is reset to -1 on every reply, even a failed one, so an old index never refers
     * into a replaced list. There is no paging here: on code 0 the whole list is swapped. On
     * failure the old list stays and only a toast is shown. The adapter is redrawn either way.
     */
    private fun handleRecommendResult(bean : WrapperBean<ArrayList<CircleBean>>) {
        binding.rvRefreshLayout.finishRefresh();
        binding.rvRefreshLayout.finishLoadMore();
        recommendAdapter.selectedPosition = -1;

        if (bean.code == 0) {
            recommendAdapter.list = bean.data;
        } else {
            ToastUtils.showToast(bean.msg);
        }

        recommendAdapter.notifyDataSetChanged();
    }

    override fun initListener() {
        binding.rvRefreshLayout.apK();
        binding.rvRefreshLayout.setOnRefreshListener {
            loadRecommendCircles();
        };
        binding.tvRefresh.setOnClickListener { // 用户主动刷新
            // This bypasses loadRecommendCircles and the refresh layout, so no spinner is started
            // or finished for this request.
            EasyHttp.post(
                BaseNetWorkAllApi.APP_GET_CIRCLE_LIST_RECOMMEND_REFRESH
            ).execute(
                CircleRecommendCallback(
                    viewModel
                )
            )
        };
        binding.tvJoin.setOnClickListener {
            // -1 means nothing is selected, so a tap does nothing. The chosen CircleBean goes
            // whole under "data", and its id goes as a string under "circle_id".
            if (recommendAdapter.selectedPosition != -1) {
                val intent = Intent(
                    requireActivity(),
                    CircleJoinActivity::class.java
                );
                intent.putExtra("data", recommendAdapter.list.get(recommendAdapter.selectedPosition));
                intent.putExtra("circle_id", recommendAdapter.list.get(recommendAdapter.selectedPosition).id.toString());
                startActivity(intent);
            }
        };
    }

    override fun initData() {
        loadRecommendCircles();
    }

    override fun initView() {
        recommendAdapter = CircleRecommendAdapter(requireActivity());
        binding.rvRecommend.layoutManager = GridLayoutManager(requireActivity(), 2);
        binding.rvRecommend.adapter = recommendAdapter;
    }

    private fun loadRecommendCircles() {
        viewModel.getRecommendCircles();
    }

    /**
     * Only a quit where event.owner is false refreshes the recommendations. Other quits leave the
     * grid as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        if (!event.owner) {
            binding.rvRefreshLayout.autoRefresh();
        }
    }

    /**
     * Map from Int to View, emptied through clearViews in onDestroyView.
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
