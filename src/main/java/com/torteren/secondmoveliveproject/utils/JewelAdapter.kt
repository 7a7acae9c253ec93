/*
 * Shows recharge packages in a RecyclerView, each row giving the package name, its diamond count
 * and a bonus line, and keeps a single selected row. A tap reports that row's bean to the optional
 * listener, stores the position, and then rebinds every row. Rebinding gives only the selected row
 * white text and the select background. Selection starts at -1, so no row is highlighted until the
 * first tap; with no listener set, a tap only moves the highlight.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.binding.PriceItemBinding

class JewelAdapter(
    private val mContext: Activity,
    var list: ArrayList<JewelListDataBean.DataBean.ListBean>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 never equals a real position. Only a click changes this value; replacing `list` does not
     * reset it.
     */
    private var selectedPosition = -1 //选中的item位置
    var listener: JewelClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflaterView = LayoutInflater
            .from(parent.context).inflate(
                R.layout.item_diamond_data_chart_recyclerview,
                parent, false
            )
        val dataBinding = PriceItemBinding.bind(inflaterView)
        return JewelViewHolder(dataBinding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as JewelViewHolder).binding.run {
            tvPrice.text = list[position].name
            tvPriceOld.text = list[position].diamonds
            // The bonus count is wrapped in fixed text; for example, a give value of "100" shows
            // as 送100钻石.
            tvUnit.text = "送${list[position].give}钻石"
            //设置选中的item的背景颜色
            if (selectedPosition == position) {
                tvPriceOld.setTextColor(mContext.resources.getColor(R.color.white))
                tvPrice.setTextColor(mContext.resources.getColor(R.color.white))
                tvUnit.setTextColor(mContext.resources.getColor(R.color.white))
                llPrice.setBackgroundResource(R.drawable.recharge_item_bg_select)

            } else {
                tvPriceOld.setTextColor(mContext.resources.getColor(R.color.textColor))
                tvPrice.setTextColor(mContext.resources.getColor(R.color.textColor))
                tvUnit.setTextColor(mContext.resources.getColor(R.color.textColor))
                llPrice.setBackgroundResource(R.drawable.recharge_item_bg)
            }
            // The listener captures the position bound here. It is installed again on every bind,
            // and a click rebinds all rows, so the captured position stays current.
            holder.itemView.setOnClickListener {
                onItemClicked(this@JewelAdapter, position, it)
            }


        }
    }

    /**
     * The listener is called before selectedPosition changes. notifyDataSetChanged rebinds every
     * row rather than one because the previously selected row must also be reset to the normal
     * style.
     */
    private fun onItemClicked(
        jewelAdapter: JewelAdapter,
        position: Int,
        view: View
    ) {
        // 调用回调方法
        listener?.onJewelSelected(list[position])
        // 更新选中位置
        selectedPosition = position
        // 通知数据集已更改
        notifyDataSetChanged()

    }

    inner class JewelViewHolder(val binding: PriceItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    interface JewelClickListener {
        fun onJewelSelected(listBean: JewelListDataBean.DataBean.ListBean)
    }
}
