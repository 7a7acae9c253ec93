/*
 * Lets the user set whether a circle is joined for free or paid, and saves a paid choice. onCreate
 * reads the CircleBean passed under "data", picks the starting mode from its isMoney field and
 * wires the clicks. Saving in paid mode writes the price into the bean and calls
 * CircleViewModel2.updateCircle. The updateCircleResult observer then either posts a
 * CircleInfoChangeEvent and closes, or shows the error message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.binding.EditNotePage
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import org.greenrobot.eventbus.EventBus

class CircleJoinModelActivity : BaseActivityNew() {
    companion object{
    }
    private lateinit var binding: EditNotePage
    private lateinit var viewModel: CircleViewModel2
    private var joinMode = 0
    private var circleBean: CircleBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditNotePage.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlTitleBar)
        viewModel = CircleViewModel2()
        viewModel.updateCircleResult.observe(this) { onJoinResult(it) }

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvHint.setOnClickListener { onFreeJoinClick(it) }
        binding.tvCounter.setOnClickListener { onPayJoinClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
        // Without a "data" extra, onCreate returns here after the listeners are set, so circleBean
        // stays null and no mode is drawn.
        circleBean = (intent.getSerializableExtra("data") ?: return) as CircleBean
        // isMoney 2 marks a circle that is already paid, so its stored price goes back into the
        // input and paid mode is selected.
        if (circleBean?.isMoney == 2) {
            binding.etTitle.setText(circleBean?.moneyNum)
            updateJoinMode(1)
        } else {
            updateJoinMode(0)
        }
    }

    private fun onJoinResult(result: WrapperBean<*>) {
        // This ends the loading shown in onSaveClick, whatever the result.
        hideLoading()
        if (result.code == 0) {
            EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))
            finish()
        } else {
            ToastUtils.showToastAsync(result.msg)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFreeJoinClick(view: View) {
        // Once a circle is paid, switching back to free is refused with a toast.
        if (circleBean!!.isMoney == 2) {
            ToastUtils.showToastAsync("当前为付费圈不可修改圈子类型")
            return
        }
        updateJoinMode(0)
    }

    private fun onPayJoinClick(view: View) {
        updateJoinMode(1)
    }

    private fun onSaveClick(view: View) {
        // Free mode sends no update and just closes.
        if (joinMode == 0) {
            finish()
            return
        }
        showLoading()
        // The bean is changed in place, so the updated object is both sent and later posted in the
        // event.
        circleBean?.apply {
            isMoney = 2
            cycleNum = 1
            moneyNum = binding.etTitle.text.toString().trim()
        }
        viewModel.updateCircle(circleBean!!)
    }

    // 0 = free join, otherwise paid join (shows the price input)
    private fun updateJoinMode(mode: Int) {
        // onSaveClick reads joinMode, so it always matches the mode last shown.
        joinMode = mode
        if (mode == 0) {
            binding.llOptions.visibility = View.GONE
            binding.tvHint.text = "免费加入圈子"
            binding.tvCounter.text = ""
            binding.tvHint.setTypeface(null, Typeface.BOLD)
            binding.tvCounter.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.llOptions.visibility = View.VISIBLE
            binding.tvHint.text = ""
            binding.tvCounter.text = "付费加入圈子"
            binding.tvHint.setTypeface(null, Typeface.NORMAL)
            binding.tvCounter.setTypeface(null, Typeface.BOLD)
        }
    }
}
