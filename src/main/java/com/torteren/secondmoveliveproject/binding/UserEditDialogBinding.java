/*
 * Holds thirteen view references supplied by the caller: an input field, two ImageFilterViews, an
 * icon ImageView, six text views, two plain Views and the LinearLayout root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class UserEditDialogBinding {
    public final LinearLayout rootView;
    public final EditText etInput;
    public final ImageFilterView ivAvatar;
    public final ImageView ivIcon;
    public final ImageFilterView ivCover;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvExtra;
    public final TextView tvTime;
    public final View viewDivider;
    public final View viewLine;

    /**
     * With no bind or inflate, callers must find all twelve children themselves. The constructor
     * stores them unchanged, so argument order matters: ivAvatar and ivCover share a type, as do
     * the six text views and the two plain Views, and swapping them compiles without error.
     */
    public UserEditDialogBinding(LinearLayout rootView, EditText etInput, ImageFilterView ivAvatar, ImageView ivIcon, ImageFilterView ivCover, TextView tvCancel, TextView tvContent, TextView tvName, TextView tvDesc, TextView tvExtra, TextView tvTime, View viewDivider, View viewLine) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.ivCover = ivCover;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvExtra = tvExtra;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
    }

}
