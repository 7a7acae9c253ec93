/*
 * Holds a RecyclerView list with cancel and confirm text views under a LinearLayout root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDialogBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * There is no bind or inflate, so the caller supplies every view; references are stored as
     * given, without checks.
     */
    public RecyclerDialogBinding(LinearLayout rootView, RecyclerView rvList, TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

}
