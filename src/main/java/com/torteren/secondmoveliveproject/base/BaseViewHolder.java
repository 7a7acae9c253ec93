/*
 * Caches the views of one item row, so each id is searched with findViewById only once per holder.
 * Holders are rebound many times while scrolling. The typed getters and setText all go through
 * getView.
 */
package com.torteren.secondmoveliveproject.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Holder of {@link BaseRecyclerAdapter}: finds the item's views by id once and keeps them. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A missing id is stored as null, and get returns null for it too, so such an id is
        // searched again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong type fails with a ClassCastException where
        // the caller assigns the result, not here.
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public RelativeLayout getRelativeLayout(int id) {
        return getView(id);
    }

    public SimpleDraweeView getDraweeView(int id) {
        return getView(id);
    }

    public void setText(int id, String text) {
        getTextView(id).setText(text);
    }
}
