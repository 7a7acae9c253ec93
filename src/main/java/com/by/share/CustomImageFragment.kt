/*
 * Shows the user's custom images in a four-column grid whose first cell is always a blank
 * placeholder bean, and relays adapter clicks to adding, sending or deleting images. initView
 * builds the adapter and wires its callbacks. initListener creates the view model, observes its
 * results and starts the first load. Deleting stores the tapped position in deletePosition before
 * calling the view model, and the delete-status observer later removes that row. Any successful
 * wrapperResult triggers a full reload, which rebuilds the list with the placeholder first.
 */
package com.by.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.by.im.ui.CustomImageManagerActivity
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.adapter.CustomImageAdapter
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.binding.RecyclerListBinding2
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel

class CustomImageFragment : BaseFragment2() {

    private lateinit var binding: RecyclerListBinding2

    lateinit var adapter: CustomImageAdapter

    lateinit var vm: LiveGiftViewModel

    lateinit var act: FragmentActivity

    var listener: OnSendImageListener? = null

    /**
     * Adapter index of the row awaiting deletion; stays -1 until a delete is confirmed and is read
     * back when the delete status arrives.
     */
    private var deletePosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.im_fragment_custom_image, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_image)
            )
        // The cast throws ClassCastException unless the inflated layout's root is a LinearLayout.
        binding = RecyclerListBinding2(view as LinearLayout, recyclerView)

        return binding.rootView
    }

    /**
     * Sets act, which initListener needs for its observers, so this must run first or the lateinit
     * access throws.
     */
    override fun initView() {
        act = requireActivity()
        adapter = CustomImageAdapter(act)
        // An empty bean holds index 0 before any data arrives, so real images start at index 1.
        adapter.list.add(CustomImageBean())
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = GridLayoutManager(act, 4)

        adapter.listener = object : CustomImageAdapter.CustomImageListener {
            override fun onAddImageClick() {
                val intent = Intent(requireActivity(), CustomImageManagerActivity::class.java)
                startActivity(intent)
            }

            // Only beans whose state is 1 are passed to the host listener; others are ignored.
            override fun onRemoveImage(bean: CustomImageBean) {
                if (bean.state == 1) {
                    listener?.onSendImage(bean)
                }
            }

            override fun onImageClick(bean: CustomImageBean, i: Int) {
                // Asks for confirmation; deletion starts only from the confirm button, and
                // dismissing does nothing.
                val dialog = NormalDialog(act)
                dialog.dialog.show()
                dialog.binding.tvContent.text = "确定删除当前图片？"
                dialog.binding.tvConfirm.setOnClickListener {
                    // Stored before the request so the wrapperStatus observer knows which row to
                    // drop; a second confirm before the reply overwrites it.
                    deletePosition = i
                    val userId = UserInfoHelper.getUserInfo(act).data.id
                    val id = bean.id
                    vm.deleteCustomImage(userId, id)
                    dialog.dialog.dismiss()
                }
            }
        }
    }

    override fun initListener() {
        // vm is first assigned here, so the delete confirm in initView relies on this having run
        // before any tap.
        vm = LiveGiftViewModel()
        // Observers use the activity as lifecycle owner, so they live as long as the activity
        // rather than this fragment's view.
        vm.wrapperResult.observe(act) {
            // A null result fails the code check and toasts a null message.
            if (it?.code == 0) {
                val userId = UserInfoHelper.getUserInfo(act).data.id
                vm.loadCustomImages(userId)
            } else {
                ToastUtils.showToastAsync(it?.msg)
            }
        }

        vm.customImageList.observe(act) {
            if (it.code == 0) {
                // Rebuilds from scratch: placeholder first, then server items; null data adds
                // nothing, leaving only the placeholder.
                adapter.list.clear()
                adapter.list.add(CustomImageBean())
                adapter.list.addAll(it.data.orEmpty())
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }

        vm.wrapperStatus.observe(act) {
            if (it.code == 0) {
                // Removes the row recorded at confirm time, e.g. deletePosition 3 drops the fourth
                // adapter item, placeholder included.
                adapter.list.removeAt(deletePosition)
                adapter.notifyItemRemoved(deletePosition)
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }
        val userId = UserInfoHelper.getUserInfo(act).data.id
        vm.loadCustomImages(userId)
    }

    override fun initData() {


    }

    /**
     * Implemented by the host to receive an image picked for sending.
     */
    interface OnSendImageListener {
        fun onSendImage(image: CustomImageBean)
    }
}
