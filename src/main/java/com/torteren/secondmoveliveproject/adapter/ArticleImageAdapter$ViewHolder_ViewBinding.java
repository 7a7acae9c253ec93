/*
 * Connects an ArticleImageAdapter.ViewHolder to its row view. The constructor looks up the three
 * required child views by id and type and stores them on the holder, and unbind later clears those
 * references.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;

import com.torteren.secondmoveliveproject.R;

public class ArticleImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArticleImageAdapter.ViewHolder viewHolder;

    public ArticleImageAdapter$ViewHolder_ViewBinding(ArticleImageAdapter.ViewHolder holder, View view) {
        this.viewHolder = holder;
        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has another type, so the row layout must hold all three views.
        holder.img = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageFilterView.class);
        holder.ivDelet = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_delet, "field 'ivDelet'", ImageView.class);
        holder.tvPicState = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Nulling the field first means a second unbind takes the exception path below instead of
        // clearing twice.
        ArticleImageAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            this.viewHolder = null;
            viewHolder.img = null;
            viewHolder.ivDelet = null;
            viewHolder.tvPicState = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
