package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoListBinding {

    /**
     * 根视图：LinearLayout
     */
    public final LinearLayout rootView;

    // ---------- 内容区 ----------
    /**
     * 列表容器
     */
    public final RecyclerView rvItems;

    /**
     * Both references are kept exactly as passed, including null, and nothing checks that rvItems
     * lies inside rootView.
     */
    public PhotoListBinding(LinearLayout rootView,
            RecyclerView rvItems) {
        this.rootView = rootView;
        this.rvItems = rvItems;
    }
}
