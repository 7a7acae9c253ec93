/*
 * Handles holder creation and item counting, so subclasses only pick a layout per view type and
 * fill a holder. onCreateViewHolder inflates getLayoutId(viewType) into a BaseViewHolder.
 * onBindViewHolder attaches the click listener before handing off to onBind. The list is held by
 * reference, so the caller's changes to it show after a notify call.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Adapter over a list: each item is inflated from {@link #getLayoutId(int)} and filled by {@link #onBind}. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    /**
     * Kept by reference and may be null; getItemCount treats null as empty.
     */
    protected List<T> list;
    private OnItemClickListener itemClickListener;

    /** Called with the position of the tapped item. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void addItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (itemClickListener != null) {
            // Reads the position at click time, not the bound one, so it stays right after moves.
            // It can be RecyclerView.NO_POSITION (-1) if the item was removed in the meantime. A
            // listener added after rows were bound reaches them only once they are bound again.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getBindingAdapterPosition()));
        }
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
