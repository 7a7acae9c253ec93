/*
 * Shows a circle's trend and member counts against their targets, plus a live countdown to its
 * destroyTime, all read from the "data" intent extra. destroyTime is treated as seconds and split
 * into days, hours and minutes. A Handler message repeats every minute, subtracting 60 and
 * redrawing, and onDestroy clears the queue so the loop stops.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.CircleUpdateBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/**
 * 圈子续费升级信息
 */
class CircleUpdateActivity : BaseActivityNew() {

    private lateinit var binding: CircleUpdateBinding
    private var circle: CircleBean? = null
    var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleUpdateBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        binding.ivBack.setOnClickListener { finish() }

        // Each message reschedules itself, so one send starts a loop that runs until onDestroy.
        // The no-argument Handler binds to the looper of the thread that creates it.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if(circle != null) {
                    // Decrements the bean's own field in place, keeping the displayed countdown in
                    // step with elapsed minutes.
                    circle!!.destroyTime -= 60
                    // Example: 90061 seconds gives 1 day, 1 hour (3661/3600) and 1 minute (61/60).
                    binding.tvDay.text = "${circle!!.destroyTime / 86400}"
                    binding.tvHour.text = "${(circle!!.destroyTime % 86400) / 3600}"
                    binding.tvMin.text = "${(circle!!.destroyTime % 3600) / 60}"
                    System.out.println("-----> ${circle!!.destroyTime}")
                }
                mHandler?.sendEmptyMessageDelayed(0,1000 * 60)
            }
        }

        if(intent.getSerializableExtra("data") == null) return
        circle = intent.getSerializableExtra("data") as CircleBean
        binding.tvT1.text = "${circle!!.trendsNum}/"
        binding.tvT2.text = "${circle!!.complianceTrends}"
        binding.tvT3.text = "${circle!!.userNum}/"
        binding.tvT4.text = "${circle!!.complianceUser}"
        binding.tvTip1.text = "1.数量提示 突破${circle!!.countNum}人限制"
        binding.tvDay.text = "${circle!!.destroyTime / 86400}"
        binding.tvHour.text = "${(circle!!.destroyTime % 86400) / 3600}"
        binding.tvMin.text = "${(circle!!.destroyTime % 3600) / 60}"
        // The loop starts only once a circle is present, after the first render.
        mHandler?.sendEmptyMessageDelayed(0,1000 * 60)
    }

    override fun onDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
