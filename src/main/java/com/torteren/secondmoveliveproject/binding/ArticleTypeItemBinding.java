/*
 * Inflates dialog_item_article_type and keeps typed references to its LinearLayout root and title
 * TextView; the private constructor makes inflate the only way to build one.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 对应文件: dialog_item_article_type.xml
 */
public final class ArticleTypeItemBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    private ArticleTypeItemBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    public static ArticleTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies the root's LayoutParams, so the
        // caller must still add rootView to a container.
        View root = inflater.inflate(R.layout.dialog_item_article_type, parent, false);
        int id = com.miduo.dmap.R.id.tv_title;
        TextView tvTitle = root.findViewById(id);
        // A missing title view fails here, with the resource name in the message, rather than
        // leaving tvTitle null.
        if (tvTitle == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ArticleTypeItemBinding(((LinearLayout) root), tvTitle);
    }
}
