/*
 * Lets the user view and change a circle's posting permissions and its one-day switch. The circle
 * arrives as a serialized "data" intent extra. refreshViews turns its trendsFreeLimits and
 * trendsPayLimits codes into labels and its isOneDay flag into a switch image. Each change edits
 * the held circle in place, shows loading and sends the whole object through
 * viewModel.updateCircle. The observed updateCircleResult then hides loading, takes the returned
 * circle on success and redraws. The click handlers dereference circle with !!, so they rely on
 * the extra having been present.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.CircleReleasePermissionBinding
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class CircleReleasePermissionsActivity : BaseActivityNew() {

    private lateinit var binding: CircleReleasePermissionBinding

    private lateinit var viewModel: CircleViewModel2

    /**
     * Stays null until the intent extra is read; every handler reads and changes this one shared
     * instance.
     */
    private var circle: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            CircleReleasePermissionBinding.inflate(layoutInflater)

        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        viewModel = CircleViewModel2()

        // The observer is registered before the circle is read, so every update result goes
        // through handleUpdateResult, which ends the loading state.
        viewModel.updateCircleResult.observe(this) {
            // 修改圈子的结果
            handleUpdateResult(it)
        }

        binding.ivBack.setOnClickListener {
            // 返回
            onBackClick(it)
        }

        binding.ivOneDay.setOnClickListener {
            // 点击1 天权限按钮
            onOneDaySwitchClick(it)
        }

        binding.llPayPer.setOnClickListener {
            // 点击付费的动态权限设置按钮
            onPayLimitClick(it)
        }

        binding.llFreePer.setOnClickListener {
            // 点击免费动态权限选择按钮
            onFreeLimitClick(it)
        }

        // 接收圈子对象
        circle = intent.getSerializableExtra("data") as CircleBean? ?: return

        // Runs only when the extra was present; if it is missing, onCreate returns early and the
        // views keep their layout defaults.
        refreshViews()
    }

    private fun handleUpdateResult(bean: WrapperBean<*>) {
        hideLoading()
        // Code 0 means success, and the response data, cast to CircleBean, replaces the local
        // circle.
        if (bean.code == 0) {
            circle = bean.data as CircleBean
            ToastUtils.showToast("修改成功")
        } else {
            ToastUtils.showToast(bean.msg)
        }
        // Redraws in both branches, so after a failure the screen shows whatever values the local
        // circle now holds.
        refreshViews()
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 一天权限开关点击
     */
    private fun onOneDaySwitchClick(view: View) {
        // Toggles the flag: 1 becomes 2, and any other value (2, 0, …) becomes 1.
        circle!!.isOneDay = if (circle!!.isOneDay == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(circle!!)
    }

    /**
     * 付费权限 - 点击
     */
    private fun onPayLimitClick(view: View) {
        showLimitDialog(false)
    }

    /**
     * 免费权限 - 点击
     */
    private fun onFreeLimitClick(view: View) {
        showLimitDialog(true)
    }

    /**
     * 按照当前圈子对象，刷新整个界面
     */
    private fun refreshViews() {
        if (circle == null) return

        // Only codes 1 to 3 have their own labels; 4 and any other value, such as 0, show the
        // widest group.
        when (circle!!.trendsFreeLimits) {
            1 -> binding.tvFreePer.setText("所有人")
            2 -> binding.tvFreePer.setText("仅圈主")
            3 -> binding.tvFreePer.setText("圈主，合伙人")
            else -> binding.tvFreePer.setText("圈主，合伙人，管理")
        }

        when (circle!!.trendsPayLimits) {
            1 -> binding.tvPayPer.setText("所有人")
            2 -> binding.tvPayPer.setText("仅圈主")
            3 -> binding.tvPayPer.setText("圈主，合伙人")
            else -> binding.tvPayPer.setText("圈主，合伙人，管理")
        }

        if (circle!!.isOneDay == 1) {
            binding.ivOneDay.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivOneDay.setImageResource(R.drawable.mine_switch_close)
        }
    }

    /**
     * 弹出修改权限的弹窗
     * @param isFree true  则是修改 免费权限；false 则为 修改 收费权限
     */
    private fun showLimitDialog(isFree: Boolean) {
        // The option order matches the codes 1 to 4 that refreshViews uses, so a label chosen here
        // reads back the same after the update.
        val dialog = ListPickerDialog(this)
        dialog.setData(
            arrayListOf(
                "所有人", "仅圈主", "圈主，合伙人", "圈主，合伙人，管理"
            )
        )
        dialog.binding.tvTitle.text = "发帖权限"
        // 设置选项点击回调
        dialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
            override fun onItemSelected(value: String) {
                // 更改权限
                var limit = 4
                when (value) {
                    "所有人" -> {
                        limit = 1
                    }
                    "仅圈主" -> {
                        limit = 2
                    }
                    "圈主，合伙人" -> {
                        limit = 3
                    }
                }

                // isFree selects which of the two permission fields the chosen code is written to.
                if (isFree) {
                    circle!!.trendsFreeLimits = limit
                } else {
                    circle!!.trendsPayLimits = limit
                }

                showLoading()
                viewModel.updateCircle(circle!!)
            }
        }
        dialog.dialog.show()
    }
}
