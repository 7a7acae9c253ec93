/*
 * Shows payment channels as a single-choice list. Each row shows a name, a description and an
 * icon, a check image marks the row at selectedPosition, and every row except the last has a
 * divider. Selection starts at 0, so the first channel is checked before any tap. A tap moves the
 * selection and rebinds all rows. selectedPosition is public, so code outside the adapter can read
 * or preset it.
 */
package com.torteren.secondmoveliveproject.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.UserCardItemBinding

class PayTypeAdapter(
    val list: ArrayList<PayTypeModel> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflaterView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pay_model, parent, false)
        val dataBinding = UserCardItemBinding.bind(inflaterView)
        return PayModelViewHolder(dataBinding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as PayModelViewHolder).itemView.run {
            // Hides the divider under the last row only; for example, with two channels only
            // position 1 hides it.
            findViewById<View>(R.id.v_line).visibility =
                if (position == list.size - 1) View.GONE else View.VISIBLE
            findViewById<ImageFilterView>(R.id.iv_check)
                .setImageResource(if (position == selectedPosition) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck)
            findViewById<TextView>(R.id.tv_name).text = list[position].name
            // A null description shows as empty text instead of the text left from a recycled row.
            findViewById<TextView>(R.id.tv_desc).text =
                list[position].description ?: ""
            // A non-empty icon string is loaded. When the string is null or empty, Glide loads the
            // local drawable iconRes instead.
            Glide.with(findViewById<ImageFilterView>(R.id.iv_icon).context)
                .load(if (list[position].icon.isNullOrEmpty()) list[position].iconRes else list[position].icon)
                .into(findViewById<ImageFilterView>(R.id.iv_icon))
            setOnClickListener {
                onItemClicked(
                    this@PayTypeAdapter,
                    position,
                    it
                )
            }
        }
    }

    private fun onItemClicked(
        payTypeAdapter: PayTypeAdapter,
        position: Int,
        view: View,
    ) {
        // A full rebind is needed because the previously checked row must also switch to the
        // unchecked image.
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class PayModelViewHolder(userCardItemBinding: UserCardItemBinding) :
        RecyclerView.ViewHolder(userCardItemBinding.rootView)
}
