/*
 * Wraps the views of activity_circle_master_authentication. The one-argument inflate calls the
 * three-argument form with no parent. That form inflates the tree, may add the root to a parent,
 * and then calls bind. bind casts the root and runs the private constructor, which looks up every
 * field once.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

/** Views of activity_circle_master_authentication.xml (the circle-owner verification form). */
public final class ActivityCircleMasterAuthenticationBinding {
    public final LinearLayout rootView;
    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final EditText etName;
    public final EditText etPlatform;
    public final EditText etMobile;
    public final RecyclerView rvImage;
    public final TextView tvTip;
    public final TextView tvConfirm;

    /**
     * Each field is searched from the root. An id absent from the layout gives null.
     */
    private ActivityCircleMasterAuthenticationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llRoot = rootView.findViewById(R.id.ll_root);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.etName = rootView.findViewById(R.id.et_name);
        this.etPlatform = rootView.findViewById(R.id.et_platform);
        this.etMobile = rootView.findViewById(R.id.et_mobile);
        this.rvImage = rootView.findViewById(R.id.rv_image);
        this.tvTip = rootView.findViewById(R.id.tv_tip);
        this.tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCircleMasterAuthenticationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false, so the root gets no layout params and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityCircleMasterAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // the parent without adding the view yet.
        View root = inflater.inflate(R.layout.activity_circle_master_authentication, parent, false);
        // With attachToParent true the parent must not be null, or addView throws
        // NullPointerException. The root is added only after it has its params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout at the top of this layout.
     */
    public static ActivityCircleMasterAuthenticationBinding bind(View rootView) {
        return new ActivityCircleMasterAuthenticationBinding((LinearLayout) rootView);
    }
}
