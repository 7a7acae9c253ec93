package com.torteren.secondmoveliveproject.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.JumpTabEvent
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus

// 会话管理工具类，负责未读消息提示气泡的管理和动画展示
object ConversationCache {
    // 存储未读会话列表
    var conversations = ArrayList<V2TIMConversation>()
    // 标记当前是否有动画正在执行
    private var animating = false
    // 当前显示的会话索引
    private var currentIndex = 0

    // 淡入淡出动画实例
    private var fadeAnimator: ObjectAnimator? = null
    // 滑动动画实例
    private var slideAnimator: ObjectAnimator? = null
    // 动画集合，用于同时执行滑动和淡入淡出动画
    private var animatorSet = AnimatorSet()

    fun resetAnimating() {
        animating = false
    }

    // 显示未读消息提示气泡，自动轮播展示所有未读会话
    fun showBubble(
        act: Activity,
        flUnread: FrameLayout,
        ivHi: ImageFilterView,
        ll_pp: LinearLayout,
        ivAvatar: ImageFilterView,
        tvName: TextView,
        tvDesc: TextView
    ) {
        // 调用核心方法，不传入新的会话
        showBubbleWithConversation(act, flUnread, ivHi, ll_pp, ivAvatar, tvName, tvDesc, null)
    }

    // 核心方法：显示未读消息提示气泡，支持动态添加新会话
    fun showBubbleWithConversation(
        act: Activity,
        flUnread: FrameLayout,
        ivHi: ImageFilterView,
        ll_pp: LinearLayout,
        ivAvatar: ImageFilterView,
        tvName: TextView,
        tvDesc: TextView,
        newConversation: V2TIMConversation?
    ) {
        // 如果有新会话，先添加到列表
        newConversation?.let {
            if (it.lastMessage != null) {
                conversations.add(it)
            }
        }

        // 如果没有未读会话，隐藏气泡并退出
        if (conversations.isEmpty()) {
            flUnread.visibility = View.GONE
            ivHi.visibility = View.GONE
            return
        } else {
            flUnread.visibility = View.VISIBLE
            ivHi.visibility = View.VISIBLE
        }
        // 点击气泡跳转到对应会话
        flUnread.setOnClickListener {
            openConversation(act, it)
        }
        // 如果动画正在执行，退出（避免重复触发）
        if (animating) {
            return
        }

        // 如果索引超出范围，重置索引，重新开始轮播
        if (conversations.size <= currentIndex) {
            if (conversations.isEmpty()) {
                return
            }
            currentIndex = 0
        }

        // 标记动画开始
        animating = true
        // 获取当前要展示的会话
        val conversation = conversations[currentIndex]

        // 更新气泡中的会话名称和消息内容
        tvName.text = conversation.showName
        // 根据消息类型设置描述
        when (conversation.lastMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                // 文本消息直接显示内容
                tvDesc.text = conversation.lastMessage.textElem.text
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // 自定义消息显示为[礼物]
                tvDesc.text = "[礼物]"
            }
        }
        // 加载会话头像
        Glide.with(BaseAppLication.getAppContext()).load(conversation.faceUrl).into(ivAvatar)

        // 初始化动画（只初始化一次，复用）
        if (slideAnimator == null) {
            // 滑动动画，从下方45dp滑入，停留后向上滑出45dp
            slideAnimator = ObjectAnimator.ofFloat(
                ll_pp, "translationY",
                SizeUtils.dp2px(45f).toFloat(), 0f, 0f, 0f, 0f, -SizeUtils.dp2px(45f).toFloat()
            )
            slideAnimator!!.duration = 4000
            slideAnimator!!.setTarget(ll_pp)

            // 淡入淡出动画，透明度从0到1再到0
            fadeAnimator = ObjectAnimator.ofFloat(ll_pp, "alpha", 0f, 1f, 0f)
            fadeAnimator!!.duration = 4000
            fadeAnimator!!.setTarget(ll_pp)
            // 同时执行滑动和淡入淡出动画
            animatorSet.play(slideAnimator).with(fadeAnimator)
            // 添加动画监听，动画结束后重置状态并触发下一次动画
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    resetAnimating()
                    showBubble(act, flUnread, ivHi, ll_pp, ivAvatar, tvName, tvDesc)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        // 启动动画
        animatorSet.start()
        // 移动到下一个会话，支持循环轮播
        currentIndex = if (currentIndex < conversations.size - 1) {
            currentIndex + 1
        } else {
            0
        }
    }

    // 打开当前索引的会话，跳转到私聊界面
    private fun openConversation(act: Activity, it: View?) {
        // 索引越界保护
        if (conversations.size <= currentIndex) {
            return
        }
        // 跳转到私信聊天界面
        ChatActivity.startChat(
            act,
            conversations[currentIndex].userID,
            conversations[currentIndex].showName
        )
        // 发送切换Tab事件
        EventBus.getDefault().post(JumpTabEvent())
        // 移除已打开的会话，避免重复显示
        conversations.removeAt(currentIndex)
    }

    // 清空所有未读会话和动画
    fun clear() {
        conversations.clear()
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
    }
}
