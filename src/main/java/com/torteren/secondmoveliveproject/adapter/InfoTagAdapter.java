/*
 * Shows ready-made strings, one per item. Each item is inflated from layout_gexing_item_abel and
 * its text is set on the tv_biaoqian view. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

import java.util.List;

/**
 * The profile info tab's fact tags ("ID:…", "男·25岁", "学历  …"), one text per item.
 */
public class InfoTagAdapter extends RecyclerView.Adapter<InfoTagAdapter.TagHolder> {
    /**
     * The caller's own list. Its size is the item count, so it must not be null.
     */
    private final List<String> tags;

    public InfoTagAdapter(List<String> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gexing_item_abel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        // Only the text is set; the view otherwise keeps whatever the layout defines.
        holder.text.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TagHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_biaoqian);
        }
    }
}
