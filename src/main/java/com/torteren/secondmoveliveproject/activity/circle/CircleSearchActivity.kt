/*
 * Searches for one circle by the typed text and shows the match as a one-item list. The search
 * click posts userId and the trimmed text as JSON to the search endpoint, with a
 * SearchCircleCallback bound to the view model. The result comes back through the observed
 * circleData into handleSearchResult. There, a circle with id 0 counts as "not found" and shows
 * the empty state; otherwise the list holds only that circle. The adapter's listener is an
 * EmptyStateListener, which closes this screen when it is told the list is not empty.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.CircleSearchBinding
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.SearchCircleCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.util.HashMap

class CircleSearchActivity : BaseActivityNew() {

    private lateinit var viewModel: CircleViewModel2

    private lateinit var binding: CircleSearchBinding

    private lateinit var adapter: CircleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSearchBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        viewModel = CircleViewModel2()

        // This is the only path by which search results reach the screen; the callback passed in
        // onSearchClick delivers them through this LiveData.
        viewModel.circleData.observe(this) {
            handleSearchResult(it)
        }

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }

        adapter = CircleAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        adapter.listener = EmptyStateListener(this)

        // Before any search is made, the empty view is what the screen shows.
        binding.viewIncluded.stateLayout.showEmptyView()
    }

    /**
     * 搜索结果处理
     */
    private fun handleSearchResult(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            // A successful response whose circle has id 0 is treated as "no match" and clears any
            // earlier result.
            if ((bean.data as CircleBean).id == 0) {
                adapter.list.clear()
                adapter.notifyDataSetChanged()
                binding.viewIncluded.stateLayout.setVisibility(View.VISIBLE)
            } else {
                // 只显示本次搜索的结果
                adapter.list.clear()
                (adapter.list as ArrayList<CircleBean>).add(bean.data as CircleBean)
                adapter.notifyDataSetChanged()
                binding.viewIncluded.stateLayout.setVisibility(View.GONE)
            }
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 搜索
     */
    private fun onSearchClick(view: View) {
        // Blank or whitespace-only input sends no request and simply resets to the empty state.
        if (binding.etContent.text.toString().trim().isBlank()) {
            adapter.list.clear()
            adapter.notifyDataSetChanged()
            binding.viewIncluded.stateLayout.setVisibility(View.VISIBLE)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        // The current user's id comes from the stored user info.
        params.put("userId", UserInfoHelper.getUserInfo(this).data.id)
        params.put("content", binding.etContent.text.toString().trim())
        EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID)
            .upJson(Gson().toJson(params))
            .execute(SearchCircleCallback(viewModel))
    }
}
