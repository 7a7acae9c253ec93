/*
 * Inflates or binds a screen whose ConstraintLayout root holds an input field, an ImageFilterView
 * background, a content LinearLayout, a RecyclerView, and title and submit text views. inflate
 * builds the tree from binding_image_submit and hands it to bind, which resolves each child by id
 * and passes them to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageSubmitBinding {
    public final ConstraintLayout rootView;
    public final EditText etInput;
    public final ImageFilterView ivBackground;
    public final LinearLayout llContent;
    public final RecyclerView rvItems;
    public final TextView tvTitle;
    public final TextView tvSubmit;

    /**
     * Unlike most bindings in this package, the root is typed ConstraintLayout, so bind casts the
     * root to that type.
     */
    public ImageSubmitBinding(ConstraintLayout rootView, EditText etInput, ImageFilterView ivBackground, LinearLayout llContent, RecyclerView rvItems, TextView tvTitle, TextView tvSubmit) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivBackground = ivBackground;
        this.llContent = llContent;
        this.rvItems = rvItems;
        this.tvTitle = tvTitle;
        this.tvSubmit = tvSubmit;
    }

  public static ImageSubmitBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are dropped and nothing is attached; the
    // caller must add rootView to a container.
    return bind(inflater.inflate(R.layout.binding_image_submit, null, false));
  }

  /** Binds the views of binding_image_submit.xml (ids: the fields' names in snake case). */
  public static ImageSubmitBinding bind(View rootView) {
    // A root of any other class throws ClassCastException; absent ids leave their fields,
    // including rvItems, null with no error.
    return new ImageSubmitBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.et_input),
        rootView.findViewById(R.id.iv_background),
        rootView.findViewById(R.id.ll_content),
        rootView.findViewById(R.id.rv_items),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_submit));
  }
}
