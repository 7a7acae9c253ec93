/*
 * Hosts the grid of extra chat actions. initView builds a CustomMoreAdapter with eight fixed
 * entries, lays them out four per row and relays each tap's tag to this fragment's listener. The
 * fragment adds no logic between adapter and host, and on view destruction it only clears
 * viewCache.
 */
package com.by.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.adapter.CustomMoreAdapter
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import com.torteren.secondmoveliveproject.binding.PhotoListBinding

class CustomMoreFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView; initView reads it, so initView can only run after the view is
     * inflated.
     */
    private lateinit var binding: PhotoListBinding
    lateinit var adapter: CustomMoreAdapter
    var listener: OnOperateListener? = null
    lateinit var act: FragmentActivity
    val viewCache = mutableMapOf<Int, View>()


    companion object {
    }


    private var currentIndex = -1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun initView() {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        act = requireActivity()
        adapter = CustomMoreAdapter(act)
        // The grid shows items in the order they are added here, while the tags run 0, 3, 1, 2, 4, 5, 6, 7.
        // Reordering these lines moves tiles without changing what each one reports.
        adapter.list.add(CustomMoreBean("圈子", R.drawable.ic_custom_3, 0))
        adapter.list.add(CustomMoreBean("表情", R.drawable.ic_custom_2, 3))
        adapter.list.add(CustomMoreBean("红包", R.drawable.ic_custom_4, 1))
        adapter.list.add(CustomMoreBean("图片", R.drawable.ic_custom_1, 2))
        adapter.list.add(CustomMoreBean("大冒险", R.drawable.ic_custom_5, 4))
        adapter.list.add(CustomMoreBean("视频", R.drawable.ic_custom_1, 5))
        adapter.list.add(CustomMoreBean("换照片", R.drawable.ic_custom_1, 6))
        adapter.list.add(CustomMoreBean("语音通话", R.drawable.ic_custom_3, 7))


        binding.rvItems.adapter = adapter
        // Four columns, so the eight entries fill two rows.
        binding.rvItems.layoutManager = GridLayoutManager(act, 4)
        // Tags, not grid positions, reach the host: tapping the second tile reports 3.
        adapter.listener = object : CustomMoreAdapter.OnItemClickListener {
            override fun onItemClick(type: Int) {

                // Taps are dropped while no host listener is set.
                listener ?: return
                listener?.onOperate(type)
            }

        }


    }

    override fun initData() {
    }

    override fun initListener() {

    }

    /**
     * Receives the tag of the tapped entry, one of 0 to 7.
     */
    interface OnOperateListener {
        fun onOperate(type: Int)
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Cached views are dropped together with the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
