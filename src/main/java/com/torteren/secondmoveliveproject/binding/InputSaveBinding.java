/*
 * Binds a simple input-and-save layout. inflate creates the tree without a parent, and bind looks
 * up seven views under the root and passes them to a constructor that only stores them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InputSaveBinding {
  public final LinearLayout rootView;

  public final EditText etInput;

  public final ImageView ivBack;

  public final ImageView ivClear;

  public final RelativeLayout rlHeader;

  public final LinearLayout llBody;

  public final LinearLayout llFooter;

  public final TextView tvSave;

  /**
   * The two ImageViews and the two LinearLayouts are positional pairs of the same type. Keep their
   * order the same as the argument order in bind.
   */
  public InputSaveBinding(LinearLayout rootView, EditText etInput,
      ImageView ivBack, ImageView ivClear, RelativeLayout rlHeader,
      LinearLayout llBody, LinearLayout llFooter, TextView tvSave) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rlHeader = rlHeader;
    this.llBody = llBody;
    this.llFooter = llFooter;
    this.tvSave = tvSave;
  }

  public static InputSaveBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent layout params until the
    // caller attaches it.
    return bind(inflater.inflate(R.layout.binding_input_save, null, false));
  }

  /** Binds the views of binding_input_save.xml (ids: the fields' names in snake case). */
  public static InputSaveBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. A lookup that finds nothing yields a null
    // field rather than an error.
    return new InputSaveBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_input),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_clear),
        rootView.findViewById(R.id.rl_header),
        rootView.findViewById(R.id.ll_body),
        rootView.findViewById(R.id.ll_footer),
        rootView.findViewById(R.id.tv_save));
  }
}
