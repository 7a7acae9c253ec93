/*
 * Shows a circle's order records in a list. onCreate reads the CircleBean from the "data" extra
 * and sets up the RecyclerView with a CircleOrderAdapter. It then posts the group id, user id,
 * page and page size as JSON with an OrderListCallback given the view model. handleOrderList runs
 * when viewModel.orderList changes: on code 0 it replaces or extends the adapter's list depending
 * on page and redraws it, and otherwise shows the server's message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleOrderAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.binding.RecordListBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.util.HashMap

class CircleOrderActivity : BaseActivityNew() {

    private lateinit var viewModel: CircleViewModel2
    private lateinit var binding: RecordListBinding
    private lateinit var adapter: CircleOrderAdapter
    private var circleBean: CircleBean? = null
    /**
     * page is sent with the request, and handleOrderList reads it to choose between replacing and
     * appending.
     */
    private var page = 1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlContainer)

        viewModel = CircleViewModel2()
        viewModel.orderList.observe(this) { wrapper ->
            handleOrderList(wrapper)
        }

        binding.ivBack.setOnClickListener { closeOnClick(it) }
        adapter = CircleOrderAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(this)

        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean = data as CircleBean
        }
        val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        // The "data" extra is required here, because circleBean must be non-null when its id is
        // read.
        val groupId = circleBean!!.id.toString()
        val params: MutableMap<String, Any> = HashMap()
        params["groupId"] = groupId
        params["userId"] = userId
        // The map holds Any, so page and pageSize become JSON numbers while the ids stay strings,
        // e.g. {"groupId":"12","userId":"7","page":1,"pageSize":20}.
        params["page"] = page
        params["pageSize"] = pageSize
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_ORDER)
            .upJson(Gson().toJson(params))
            .execute(com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.OrderListCallback(viewModel))

    }

    private fun handleOrderList(wrapper: WrapperBean<*>) {
        if (wrapper.code == 0) {
            // With page 1 the response list becomes the adapter's list, and any later page adds
            // its up to 20 items after the rows already shown.
            if (page == 1) {
                adapter.list = wrapper.data as ArrayList<CircleOrderBean>
            } else {
                adapter.list.addAll(wrapper.data as Collection<CircleOrderBean>)
            }
            // Either branch can change every row, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils.showToastAsync(wrapper.msg)
        }
    }
    /**
     * 关闭按钮点击
     */
    fun closeOnClick(view: View?) {
        finish()
    }

}
