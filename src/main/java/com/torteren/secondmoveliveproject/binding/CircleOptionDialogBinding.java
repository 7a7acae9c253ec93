/*
 * Holds the root and the two text rows of dialog_circle_option. Inflate the layout with inflate,
 * or wrap an inflated one with bind. The caller attaches the click handlers.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/** The views of dialog_circle_option: the one action row and cancel. */
public final class CircleOptionDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvAction;
    public final TextView tvCancel;

    private CircleOptionDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvAction = rootView.findViewById(R.id.tv_action);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    public static CircleOptionDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_circle_option, null, false));
    }

    /**
     * The cast needs the root LinearLayout of that layout. A different view type throws
     * ClassCastException.
     */
    public static CircleOptionDialogBinding bind(View view) {
        return new CircleOptionDialogBinding((LinearLayout) view);
    }
}
