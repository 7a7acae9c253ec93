/*
 * Keeps the views of an edit-form layout in final fields: four text inputs, an avatar, a back
 * button, rows, labels and a list. inflate builds the tree with no parent and passes its root to
 * bind. bind looks up twenty views by id and calls the constructor with them in a fixed order. The
 * constructor only assigns, so each field reflects the single lookup made in bind.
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class EditFormBinding {
  public final LinearLayout rootView;

  public final EditText etName;

  public final EditText etPhone;

  public final EditText etCode;

  public final EditText etNickname;

  public final ImageFilterView ivAvatar;

  public final ImageView ivBack;

  public final LinearLayout llRow1;

  public final LinearLayout llRow2;

  public final LinearLayout llRow3;

  public final LinearLayout llRow4;

  public final LinearLayout llRow5;

  public final LinearLayout llRow6;

  public final RelativeLayout rlRoot;

  public final LinearLayout llRow7;

  public final RecyclerView rvList;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final TextView tvLabel3;

  public final TextView tvLabel4;

  public final TextView tvLabel5;

  /**
   * There are twenty-one positional parameters. The seven LinearLayout rows and five labels share
   * types, so the order here and in bind must stay aligned, or rows are bound to the wrong fields
   * with no error.
   */
  public EditFormBinding(LinearLayout rootView, EditText etName,
      EditText etPhone, EditText etCode, EditText etNickname,
      ImageFilterView ivAvatar, ImageView ivBack, LinearLayout llRow1,
      LinearLayout llRow2, LinearLayout llRow3, LinearLayout llRow4,
      LinearLayout llRow5, LinearLayout llRow6, RelativeLayout rlRoot,
      LinearLayout llRow7, RecyclerView rvList, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLabel4,
      TextView tvLabel5) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.llRow6 = llRow6;
    // Although it sits among the rows, this is a RelativeLayout found by the id rl_root. Its
    // lookup throws ClassCastException if that id belongs to a view of another type.
    this.rlRoot = rlRoot;
    this.llRow7 = llRow7;
    this.rvList = rvList;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
  }

  public static EditFormBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the returned root has no parent layout params
    // until the caller attaches it.
    return bind(inflater.inflate(R.layout.binding_edit_form, null, false));
  }

  /** Binds the views of binding_edit_form.xml (ids: the fields' names in snake case). */
  public static EditFormBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. A missing id gives a null field rather than
    // an error, and later use of that field is where a failure would show.
    return new EditFormBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_name),
        rootView.findViewById(R.id.et_phone),
        rootView.findViewById(R.id.et_code),
        rootView.findViewById(R.id.et_nickname),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_row1),
        rootView.findViewById(R.id.ll_row2),
        rootView.findViewById(R.id.ll_row3),
        rootView.findViewById(R.id.ll_row4),
        rootView.findViewById(R.id.ll_row5),
        rootView.findViewById(R.id.ll_row6),
        rootView.findViewById(R.id.rl_root),
        rootView.findViewById(R.id.ll_row7),
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_label1),
        rootView.findViewById(R.id.tv_label2),
        rootView.findViewById(R.id.tv_label3),
        rootView.findViewById(R.id.tv_label4),
        rootView.findViewById(R.id.tv_label5));
  }
}
