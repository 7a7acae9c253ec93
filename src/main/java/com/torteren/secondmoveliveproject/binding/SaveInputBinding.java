/*
 * Binds a two-input save layout. inflate creates the tree without a parent, bind looks up five
 * views under the root, and the constructor stores them.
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

public final class SaveInputBinding {
  public final LinearLayout rootView;

  public final EditText etFirst;

  public final EditText etSecond;

  public final ImageView ivBack;

  public final RelativeLayout rlRoot;

  public final TextView tvSave;

  /**
   * etFirst and etSecond share a type, so swapping them here or in bind compiles but exchanges the
   * two inputs.
   */
  public SaveInputBinding(LinearLayout rootView, EditText etFirst,
      EditText etSecond, ImageView ivBack, RelativeLayout rlRoot,
      TextView tvSave) {
    this.rootView = rootView;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.tvSave = tvSave;
  }

  public static SaveInputBinding inflate(LayoutInflater inflater) {
    // Inflated detached, with a null parent, so the caller attaches the root.
    return bind(inflater.inflate(R.layout.binding_save_input, null, false));
  }

  /** Binds the views of binding_save_input.xml (ids: the fields' names in snake case). */
  public static SaveInputBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. Missing ids leave null fields.
    return new SaveInputBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_first),
        rootView.findViewById(R.id.et_second),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.rl_root),
        rootView.findViewById(R.id.tv_save));
  }
}
