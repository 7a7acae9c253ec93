/*
 * Pairs a LinearLayout root with a RecyclerView; there is only a constructor, so the creator
 * supplies both views.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 {

    /**
     * 根视图：LinearLayout
     */
    public final LinearLayout rootView;

    // ---------------- 列表区域 ----------------
    /**
     * 列表控件
     */
    public final RecyclerView rvList;

    /**
     * Both references are stored as given, without checks, so a null argument becomes a null
     * field.
     */
    public RecyclerListBinding2(LinearLayout rootView, RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }
}
