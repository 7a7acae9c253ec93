/*
 * Shows certification photos from a list of image paths, where a blank entry becomes an add tile
 * and any other entry becomes a photo tile with a delete button. onBindViewHolder picks the tile
 * form for each entry and wires both clicks. Taps go only to the listener assigned from outside,
 * so nothing happens until it is set. The adapter keeps the caller's own ArrayList, so changes
 * made by the caller need a notify call before the rows are redrawn.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.MediaTileBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

/**
 * 文件描述：认证照片列表
 */
class AuthenticationAdapter(
    private val activity: Activity,
    private val list: ArrayList<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The listener type is declared in CircleReleaseImgAdapter.
     */
    var listener: CircleReleaseImgAdapter.ReleaseImgListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuthenticationViewHolder {
        return AuthenticationViewHolder(
            MediaTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //带有删除按钮
        val viewHolder = holder as AuthenticationViewHolder
        val binding = viewHolder.binding
            // A null or blank path selects the add tile and hides its delete icon, so only photo
            // tiles can ever report a delete.
            if (list[position].isNullOrBlank())
            {
                binding.sivPhoto.visibility= GONE
                binding.rlOverlay.visibility= VISIBLE
                binding.ivDel.visibility= GONE
            }else{
                binding.ivDel.visibility= VISIBLE
                binding.sivPhoto.visibility= VISIBLE
                binding.rlOverlay.visibility= GONE
                GlideImageUtils
                    .loadWithSuffix(list[position], binding.sivPhoto, "")

            }
        // Both click lambdas capture the position at bind time, so the row must be re-bound after
        // items shift or the wrong index is reported.
        binding.ivDel.setOnClickListener { view ->
            onDeleteClick(position, view)
        }
        binding.rootView.setOnClickListener { view ->
            onSelectClick(position, view)

        }
    }

    /**
     * 添加
     */
    private fun onSelectClick(position: Int, view: View) {
        // Taps on photo tiles are ignored here; only a blank entry triggers onAddClick.
        if (list[position].isNullOrBlank())
        {
            listener?.onAddClick()
        }
    }

    /**
     * 删除
     */
    private fun onDeleteClick(position: Int, view: View) {
        // Only the index is reported; this adapter does not change the list itself.
        listener?.onDeleteClick(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class AuthenticationViewHolder(val binding: MediaTileBinding) :
        RecyclerView.ViewHolder(binding.rootView)


}
