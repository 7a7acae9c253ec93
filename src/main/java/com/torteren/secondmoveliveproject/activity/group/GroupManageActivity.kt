/*
 * Shows the management screen for the group passed in the "data" intent extra. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy, and while
 * registered it receives CircleInfoChangeEvent on the main thread. The back button closes the
 * screen, and the notice row opens GroupNoticeActivity with the same group bean under the same
 * "data" key.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.binding.ActivityGroupManageBinding
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupManageActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupManageBinding
    private lateinit var viewModel: GroupViewModel
    private var groupInfo: GroupInfoBean? = null
    private var pendingPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupManageBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        // Registration must be matched by the unregister in onDestroy, and EventBus requires at
        // least one @Subscribe method on this class to register it.
        EventBus.getDefault().register(this)

        viewModel = GroupViewModel()

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.llNotice.setOnClickListener { onNoticeClick(it) }

        // When the extra is missing, groupInfo stays null, and the notice screen is then started
        // with a null "data" extra.
        val group = intent.getSerializableExtra("data") as GroupInfoBean? ?: return
        groupInfo = group
    }

    override fun isImmersive(): Boolean {
        return false
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNoticeClick(view: View) {
        // The group is forwarded under the same "data" key that this activity reads, so
        // GroupNoticeActivity receives the identical bean.
        startActivity(Intent(this, GroupNoticeActivity::class.java)
            .putExtra("data", groupInfo))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
    }

    companion object
}
