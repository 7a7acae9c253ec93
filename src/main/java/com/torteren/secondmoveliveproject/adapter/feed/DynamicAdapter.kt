/*
 * Shows a list of posts as tiles. Each tile holds either the post's first image or, when the post
 * has no images, its message text. Rows are inflated from mj_item_mine_dynamic and reached through
 * a view binding, and binding chooses which of the two views is visible from the entry at that
 * position.
 */
package com.torteren.secondmoveliveproject.adapter.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.binding.MjItemMineDynamicBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class DynamicAdapter(
    private val activity: Activity,
    var list: ArrayList<DyNamicListDataBean.DataBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DynamicViewHolder(
        val binding: MjItemMineDynamicBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.mj_item_mine_dynamic, parent, false)
        return DynamicViewHolder(MjItemMineDynamicBinding.bind(inflate))
    }

    //进行数据的绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myCollectVideoHolder = holder as DynamicViewHolder
        val data = list[position]

        val binding = myCollectVideoHolder.binding

        // 当图片个数为0时，显示文本
        if (data.getImageList().size == 0) {
            binding.ivAvatar.visibility = View.GONE
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = data.getMessage()
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.tvContent.visibility = View.GONE

            // 加载第一张图片
            val img = data.getImageList()[0]

            GlideImageUtils.loadWithSuffix(
                img,
                myCollectVideoHolder.binding.ivAvatar,
                ""
            )
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
