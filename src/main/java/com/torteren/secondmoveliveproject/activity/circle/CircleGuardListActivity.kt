/*
 * Shows a circle's guard ranking screen. The header shows the current user's avatar, nickname and
 * intimacy score from the passed CircleBean, and below it comes a ranking list fetched by a POST
 * request. onCreate binds the views and registers the guardList observer before any request is
 * sent. The request itself is handed a GuardListCallback built on the same viewModel.
 * onGuardListLoaded fills three podium slots and appends the remaining entries to the adapter. A
 * circle detail request is made only when a "circle_id" string extra is present.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleGuardAdapter
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleGuradListBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class CircleGuardListActivity : com.torteren.secondmoveliveproject.base.BaseActivityNew() {

    private lateinit var binding: ActivityCircleGuradListBinding

    /**
     * Set only from the "data" extra; stays null when that extra is missing, and is forwarded
     * as-is to the VIP purchase screen.
     */
    private var circleBean: CircleBean? = null

    private lateinit var viewModel: com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

    private lateinit var adapter: CircleGuardAdapter

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuradListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        addStatusBarPadding(binding.llRoot)
        // 初始化 ViewModel
        viewModel = com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2()
        // Observing with this activity as owner ties delivery to its lifecycle; each emitted
        // result goes straight to onGuardListLoaded.
        viewModel.guardList.observe(this) {
            onGuardListLoaded(it)
        }




        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.rlBuyVip.setOnClickListener(this::onBuyVipClick)
        adapter = CircleGuardAdapter (this)
        // 设置 RecyclerView 的适配器和布局
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        // The cast below assumes the "data" extra holds a CircleBean; the ranking request is sent
        // only when this extra exists.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean = data as CircleBean
            if (circleBean != null) {

                GlideImageUtils.loadThumbnail(
                    UserInfoHelper.getUserInfo(this).data.pic,
                    binding.ivAvatar
                )
                binding.tvNick.text =
                    UserInfoHelper.getUserInfo(this).data.nick.toString()
                binding.tvScore.text = circleBean!!.intimacy.toString()
                // An isBuyGuard of 0 shows the not-ranked label; any other value shows the ranked
                // label.
                binding.tvRanking.text = if (circleBean!!.isBuyGuard == 0) "未上榜" else "已上榜"
                val id = circleBean!!.id.toString()
                val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
                // Both ids are sent as strings, so the body looks like
                // {"groupId":"12","userId":"34"}.
                val param = HashMap<String, String>()
                param["groupId"] = id
                param["userId"] = userId
                val gson = Gson()
                val json = gson.toJson(param)
                EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_GUARD_RANKING)
                    .upJson(json)
                    .execute(com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.GuardListCallback(viewModel))

                // For role 2 the row with the user's own ranking is hidden.
                if (circleBean!!.role == 2) {
                    binding.llSelf.visibility = View.GONE
                }
            }
        }

        // 获取圈子详情
            val groupId = intent.getStringExtra("circle_id") ?: return


        // Reached only when the "circle_id" extra is non-null; otherwise onCreate returns early,
        // after the ranking request has already gone out.
        viewModel.getCircleDetail(
            UserInfoHelper.getUserInfo(this).data.id.toString(),
            groupId
        )
    }

    /**
     * 展示守护榜数据：前三名显示在头部，其余加入列表
     */
    private fun onGuardListLoaded(it: WrapperBean<ArrayList<CircleGuardBean>>) {
        // A code of 0 means success; any other code only shows the server message and leaves the
        // views unchanged.
        if (it.code == 0) {
            if ((it.data as ArrayList<CircleGuardBean>).size > 0) {
                GlideImageUtils.loadThumbnail(
                    (it.data as ArrayList<CircleGuardBean>)[0].pic,
                    binding.ivAvatarFirst
                )
                binding.tvNickFirst.text = (it.data as ArrayList<CircleGuardBean>)[0].nick
                binding.tvIFirst.text = (it.data as ArrayList<CircleGuardBean>)[0].intimacy.toString()
            }
            if ((it.data as ArrayList<CircleGuardBean>).size > 1) {
                GlideImageUtils.loadThumbnail(
                    (it.data as ArrayList<CircleGuardBean>)[1].pic,
                    binding.ivAvatarSecond
                )
                binding.tvNickSecond.text = (it.data as ArrayList<CircleGuardBean>)[1].nick
                binding.tvISecond.text = (it.data as ArrayList<CircleGuardBean>)[1].intimacy.toString()
            }
            // The adapter is filled only when there are at least three entries. With five entries,
            // indices 0 to 2 fill the podium and indices 3 and 4 go to the list. With exactly
            // three, subList(3, 3) adds nothing.
            if ((it.data as ArrayList<CircleGuardBean>).size > 2) {
                GlideImageUtils.loadThumbnail(
                    (it.data as ArrayList<CircleGuardBean>)[2].pic,
                    binding.ivAvatarThird
                )
                binding.tvNickThird.text = (it.data as ArrayList<CircleGuardBean>)[2].nick
                binding.tvIThird.text = (it.data as ArrayList<CircleGuardBean>)[2].intimacy.toString()
                // addAll appends, so a second delivery adds its entries after the earlier ones
                // rather than replacing them.
                adapter.list.addAll(
                    (it.data as ArrayList<CircleGuardBean>).subList(
                        3,
                        (it.data as ArrayList<CircleGuardBean>).size
                    )
                )
                adapter.notifyDataSetChanged()
            }
        } else {
            ToastUtils.showToastAsync(it.msg)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun onBuyVipClick(it: View) {
        // The purchase screen receives the same "data" key this screen reads, carrying circleBean
        // even when it is null.
        startActivity(Intent(this, CircleGuardVipBuyActivity::class.java).putExtra("data", circleBean))
    }

}
