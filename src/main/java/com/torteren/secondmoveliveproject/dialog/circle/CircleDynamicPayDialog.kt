/*
 * Edits the payment settings of a CircleDynamicRequest inside a dialog. The constructor copies
 * isMoney, moneyNum and the preview-count field into a switch, an amount field and two mode tiles:
 * free preview (tvHint) and preview count (llBottom). The click handlers keep three boolean flags
 * in step with the tile backgrounds and with the checked state of cbAgree. Confirm validates the
 * input, writes it back into the same request object and passes that object to listener. Cancel
 * writes back without validating, and either button dismisses the dialog only when a listener is
 * set.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.binding.InputDialogBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils

/**
 * dynamicRequest is changed in place by both buttons, so the caller sees the edits through its own
 * reference even before onSave runs.
 */
class CircleDynamicPayDialog(private val activity: Activity, private val dynamicRequest: CircleDynamicRequest) {
    private val binding = InputDialogBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogUtils.createDialog(binding.rootView)

    private var isPayEnabled = false
    /**
     * isFreeMode and isCountSelected are never both true, because init sets at most one of them
     * and every handler that turns one on clears the other.
     */
    private var isFreeMode = false
    private var isCountSelected = false

    var listener: OnPayInfoSavedListener? = null

    init {
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
        binding.ivArrow.setOnClickListener(::onPayToggleClick)
        binding.tvHint.setOnClickListener(::onFreeModeClick)
        binding.llBottom.setOnClickListener(::onCountModeClick)

        // Typing a non-empty count highlights the count tile and clears free mode, but leaves
        // isCountSelected as it was. cbAgree then follows that flag, so typing "3" with neither
        // mode selected highlights the tile and still leaves cbAgree unchecked.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(charSequence)) {
                    binding.llBottom.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                    isFreeMode = false
                    binding.tvHint.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
                    binding.cbAgree.isChecked = isCountSelected
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Any isMoney value other than 1 shows the switch closed.
        isPayEnabled = dynamicRequest.isMoney == 1
        binding.ivArrow.setImageResource(if (isPayEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
        binding.etCode.setText(dynamicRequest.moneyNum)

        // This sets cbAgree's selected state, which is separate from its checked state. Cancel
        // reads the selected state back, while confirm reads the checked state.
        if (dynamicRequest.isMoneyVideo == 1 || dynamicRequest.isMoneyimage == 1) {
            binding.cbAgree.setSelected(true)
        }

        // A preview count of "0" means free mode, and any other non-empty text means count mode.
        // Empty or null text leaves both modes off.
        val previewCount = dynamicRequest.isMoneyimageNum
        if (!TextUtils.isEmpty(previewCount)) {
            if (previewCount == "0") {
                isFreeMode = true
                binding.tvHint.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                // In free mode cbAgree starts checked only if isMoneyVideo or isMoneyimage was 1,
                // which marked it selected just above.
                binding.cbAgree.isChecked = binding.cbAgree.isSelected
            } else {
                isCountSelected = true
                binding.llBottom.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                // isCountSelected must be true before this setText, because the text fires the
                // watcher above, which then checks cbAgree from that flag.
                binding.etPhone.setText(dynamicRequest.isMoneyimageNum ?: "")
            }
        }
    }

    private fun onPayToggleClick(view: View) {
        isPayEnabled = !isPayEnabled
        binding.ivArrow.setImageResource(if (isPayEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
    }

    /**
     * The tiles toggle. Turning one on deselects the other, and cbAgree's checked state mirrors
     * the flag just toggled, so turning a mode off unchecks it.
     */
    private fun onFreeModeClick(view: View) {
        isFreeMode = !isFreeMode
        if (!isFreeMode) {
            binding.tvHint.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.tvHint.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            isCountSelected = false
            binding.llBottom.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbAgree.isChecked = isFreeMode
    }

    private fun onCountModeClick(view: View) {
        isCountSelected = !isCountSelected
        if (!isCountSelected) {
            binding.llBottom.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.llBottom.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            isFreeMode = false
            binding.tvHint.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbAgree.isChecked = isCountSelected
    }

    // Cancelling still writes the current input back into the request and notifies the listener
    private fun onCancelClick(view: View) {
        // The video and image flags come from cbAgree's selected state, isMoneyvoice is not
        // written, and the count text is stored as typed even in free mode.
        dynamicRequest.isMoney = if (isPayEnabled) 1 else 0
        dynamicRequest.moneyNum = binding.etCode.text.toString().trim()
        dynamicRequest.isMoneyVideo = if (binding.cbAgree.isSelected) 1 else 0
        dynamicRequest.isMoneyimage = if (binding.cbAgree.isSelected) 1 else 0
        dynamicRequest.isMoneyimageNum = binding.etPhone.text.toString().trim()
        // With no listener, neither onSave nor dismiss runs, so the dialog stays open.
        listener?.run {
            onSave(dynamicRequest)
            dialog.dismiss()
        }
    }

    /**
     * The checks stop at the first failure with a toast: the switch is on, the amount is not
     * blank, cbAgree is checked, and in count mode the count is neither blank nor "0". A count of
     * "00" passes, because only the exact string "0" is rejected.
     */
    private fun onConfirmClick(view: View) {
        if (!isPayEnabled) {
            ToastUtils.showToastAsync("未开启付费")
            return
        }
        val codeText = binding.etCode.text.toString().trim()
        if (codeText.isBlank()) {
            ToastUtils.showToastAsync("未设置付费金额")
            return
        }
        if (!binding.cbAgree.isChecked) {
            ToastUtils.showToastAsync("付费内容未填写完整，请选择付费内容")
            return
        }
        if (isCountSelected) {
            val countText = binding.etPhone.text.toString().trim()
            if (countText.isBlank() || binding.etPhone.text.toString().trim() == "0") {
                ToastUtils.showToastAsync("请设置大于0预览数量")
                return
            }
        }

        // Free mode stores "0" whatever etPhone holds. Otherwise the trimmed etPhone text is
        // stored.
        if (isFreeMode) {
            dynamicRequest.isMoneyimageNum = "0"
        } else {
            dynamicRequest.isMoneyimageNum = binding.etPhone.text.toString().trim()
        }

        // isMoney is always 1 here, since the first check returned otherwise. The three content
        // flags take cbAgree's checked state, which the third check guarantees is true.
        dynamicRequest.isMoney = if (isPayEnabled) 1 else 0
        dynamicRequest.moneyNum = binding.etCode.text.toString().trim()
        dynamicRequest.isMoneyVideo = if (binding.cbAgree.isChecked) 1 else 0
        dynamicRequest.isMoneyimage = if (binding.cbAgree.isChecked) 1 else 0
        dynamicRequest.isMoneyvoice = if (binding.cbAgree.isChecked) 1 else 0
        listener?.run {
            onSave(dynamicRequest)
            dialog.dismiss()
        }
    }

    /**
     * Receives the same request instance that the dialog edited.
     */
    interface OnPayInfoSavedListener {
        fun onSave(request: CircleDynamicRequest)
    }
}
