package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a LinearLayout root with the RecyclerView it holds. The constructor only stores what it is
 * given.
 */
public final class RecyclerListBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;

    public RecyclerListBinding(LinearLayout rootView, RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

}
