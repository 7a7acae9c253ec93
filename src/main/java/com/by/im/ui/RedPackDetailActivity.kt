/*
 * Shows a red packet's sender, message, claim totals and list of claimers, and reloads it from the
 * server. The packet arrives either as a serializable extra named data, which is drawn at once and
 * then refetched, or only as a redId string, which is fetched. refresh sends the user id and
 * packet id through the view model. onRedPackInfoLoaded receives the reply from the view model's
 * redPackInfo live data, stores it, and redraws through bindRedPackInfo.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.adapter.RedPackUserAdapter
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.binding.UserInfoBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.RedPackViewModel

class RedPackDetailActivity : BaseActivityNew() {

    /**
     * Holds the packet being shown. Each successful fetch replaces it.
     */
    private var redPackInfo: RedPackInfoBean? = null
    private var redId: String? = null

    private lateinit var redPackVM: RedPackViewModel

    private lateinit var adapter: RedPackUserAdapter

    private lateinit var binding: UserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserInfoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rootView)

        // 初始化ViewModel
        redPackVM = RedPackViewModel()

        // 观察ViewModel数据变化
        observeViewModel()

        // 设置点击事件
        binding.ivBack.setOnClickListener { onBackClick(it) }

        // 初始化适配器
        adapter = RedPackUserAdapter()
        // The adapter must exist before bindRedPackInfo, which fills adapter.list.
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(this)

        // 从 Intent 获取 RedPackInfoBean 对象
        redPackInfo = intent.getSerializableExtra("data") as RedPackInfoBean?
        redId = redPackInfo?.id
        if (redPackInfo != null) {
            bindRedPackInfo()
            refresh()
        }

        // 获取传递的 redId 参数
        val receivedRedId = intent.getStringExtra("redId")
        // redId is used only when no packet object came in. If both are given, the object's own id
        // wins.
        if (receivedRedId != null) {
            // 如果没有 redPackInfo，则通过 redId 请求数据
            if (redPackInfo == null) {
                redId = receivedRedId
                refresh()
            }
        }
    }

    /**
     * 观察ViewModel的各种状态
     */
    private fun observeViewModel() {
        // 红包详情
        redPackVM.redPackInfo.observe(this) { result ->
            onRedPackInfoLoaded(result)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /** Shows the packet; its claim list replaces the one shown. */
    private fun bindRedPackInfo() {
        val redPack = redPackInfo ?: return
        // Clearing first keeps repeated loads from appending duplicate rows after the first draw
        // and the later refresh.
        adapter.list.clear()
        // 加载用户头像
        GlideImageUtils.loadThumbnail(redPack.userheads, binding.ivAvatar)
        binding.tvTitle.text = redPack.nick + "发出的红包"
        binding.tvName.text = redPack.content.toString()
        if (redPack.packetsType == 1) {
            // Totals read claimed over total. For example, 2 of 5 packets and 30 of 100 diamonds
            // claimed show as 已领取2/5,共30/100钻.
            binding.tvEmpty.text =
                "已领取${redPack.receiveNum}/${redPack.num},共${redPack.receivePrice}/${redPack.price}钻"
            adapter.list.addAll(redPack.redPacketsDetails)
            adapter.notifyDataSetChanged()
        } else {
            binding.tvEmpty.text =
                "已领取${redPack.receiveNum}/${redPack.num},共${redPack.receivePrice}/${redPack.price}钻"
            adapter.list.addAll(redPack.redPacketsDetails)
            adapter.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // An absent id is sent as an empty string rather than being left out of the request.
        params["packetsId"] = redId ?: ""
        redPackVM.fetchRedPackInfo(params)
    }

    /**
     * 红包详情加载结果处理
     */
    private fun onRedPackInfoLoaded(bean: BaseObjectBean<RedPackInfoBean>) {
        if (bean.status == 0) {
            // On success the stored bean replaces the previous one, and bindRedPackInfo reads it
            // to redraw the whole screen.
            redPackInfo = bean.data as RedPackInfoBean
            bindRedPackInfo()
        } else if (!TextUtils.isEmpty(bean.msg)) {
            PictureToastUtils.showToast(this, bean.msg)
        }
    }
}
