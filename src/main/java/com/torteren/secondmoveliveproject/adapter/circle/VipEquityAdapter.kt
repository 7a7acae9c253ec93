/*
 * Shows a list of VIP benefits; each row is an icon and a title taken from an ItemVipAction in
 * list. The adapter does not call notify itself, so the owner must do so after filling list.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.ItemCircleVipActionBinding

class VipEquityAdapter(private val activity: AppCompatActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list = ArrayList<ItemVipAction>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipEquityViewHolder(
            ItemCircleVipActionBinding.inflate(
                LayoutInflater.from(
                    parent
                        .context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VipEquityViewHolder
        val binding: ItemCircleVipActionBinding = viewHolder.binding
        // icon goes straight to setImageResource, so it must be a drawable resource id.
        binding.ivIcon.setImageResource(list[position].icon)
        binding.tvTitle.text = list[position].title
    }

    inner class VipEquityViewHolder(var binding: ItemCircleVipActionBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

    }

    /**
     * Row model that pairs a display title with a drawable resource id for its icon.
     */
    data class ItemVipAction(var title: String, var icon: Int)
}
