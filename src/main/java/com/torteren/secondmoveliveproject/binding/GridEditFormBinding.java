/*
 * Binds a form layout with three text inputs, an image grid and a footer row into typed fields;
 * inflate creates it detached and bind supplies the views to the constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class GridEditFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final GridView gridImages;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvSubmit;

  public GridEditFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNumber, @NonNull TextInputEditText etRemark,
      @NonNull GridView gridImages, @NonNull LinearLayout llFooter, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.gridImages = gridImages;
    this.llFooter = llFooter;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Builds with a null parent, so the root's layout attributes are not turned into params until
   * something attaches it.
   */
  public static GridEditFormBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_grid_edit_form, null, false));
  }

  /** Binds the views of binding_grid_edit_form.xml (the views PublishArticleActivity looks up). */
  public static GridEditFormBinding bind(View rootView) {
    // Field names differ from the ids: etName, etNumber and etRemark come from et_article_title,
    // et_article_desc and et_article_content, gridImages from gv_pic_layout, and llFooter and
    // tvSubmit from ll_article_type and tv_article_type, so renaming an id in the layout means
    // changing the matching lookup here.
    return new GridEditFormBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_article_title),
        rootView.findViewById(R.id.et_article_desc),
        rootView.findViewById(R.id.et_article_content),
        rootView.findViewById(R.id.gv_pic_layout),
        rootView.findViewById(R.id.ll_article_type),
        rootView.findViewById(R.id.tv_article_type));
  }
}
