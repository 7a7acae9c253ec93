/*
 * Shows a paged list of visitors to a circle passed in through the "data" extra. onCreate
 * registers an observer on vm.visitorList, attaches the adapter, reads the CircleBean, then
 * requests the first page with the logged-in user's id and the circle id. page and pageSize hold
 * the paging state, and the observer uses page to decide whether to replace or extend the
 * adapter's list.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleVisitorAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.ListPageBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class LookAtMeActivity : BaseActivityNew() {

    private lateinit var binding: ListPageBinding

    private var circle: CircleBean? = null

    private lateinit var vm: CircleViewModel2

    private var page = 1
    private var pageSize = 20

    private lateinit var adapter: CircleVisitorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPageBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlContainer)

        vm = CircleViewModel2()
        // For page 1 the adapter list is replaced by result.data; other pages append to it, and
        // the whole list is redrawn. A non-zero code shows result.msg instead.
        vm.visitorList.observe(this) { result ->
            if (result.code == 0) {
                if (page == 1) {
                    adapter.list = result.data
                } else {
                    adapter.list.addAll(result.data)
                }
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The adapter must exist before the request below, because the observer writes into
        // adapter.list and an unset lateinit would throw.
        adapter = CircleVisitorAdapter(this@LookAtMeActivity)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        intent.getSerializableExtra("data")?.let {
            circle = it as CircleBean
        }

        // Both ids are sent as strings. With page 1 and pageSize 20, this asks for the first
        // twenty visitors.
        vm.getVisitorList(page, pageSize, UserInfoHelper.getUserInfo(this).data.id.toString(), circle!!.id.toString())

    }
}
