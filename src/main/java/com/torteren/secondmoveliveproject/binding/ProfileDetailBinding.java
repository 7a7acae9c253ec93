/*
 * Binds a profile-detail layout in two stages. bind casts the inflated root to LinearLayout and
 * looks up thirteen views for the constructor. The constructor stores them and then finds three
 * more, etContent, ivBgBig and tvNext, under the same root. All sixteen view fields plus the root
 * are final and set only during construction.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ProfileDetailBinding {
  public final LinearLayout rootView;

  public final EditText etText;

  public final ImageFilterView ivAvatar;

  public final ImageView ivBack;

  public final ImageFilterView ivCover;

  public final ImageFilterView ivIcon;

  public final LinearLayout llBar;

  public final TextView tvSubtitle;

  public final TextView tvName;

  public final TextView tvValue;

  public final TextView tvUnit;

  public final TextView tvSubName;

  public final TextView tvTitle;

  public final TextView tvExtra;

  /**
   * Filled inside the constructor, not by bind. It is null if et_content is not under rootView.
   */
  public final android.widget.EditText etContent;

  public final android.widget.ImageView ivBgBig;

  public final android.widget.TextView tvNext;

  /**
   * The four ImageFilterView/ImageView parameters and seven TextViews are positional. Their order
   * must match bind's argument list exactly.
   */
  public ProfileDetailBinding(LinearLayout rootView, EditText etText,
      ImageFilterView ivAvatar, ImageView ivBack,
      ImageFilterView ivCover, ImageFilterView ivIcon,
      LinearLayout llBar, TextView tvSubtitle, TextView tvName,
      TextView tvValue, TextView tvUnit, TextView tvSubName,
      TextView tvTitle, TextView tvExtra) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.llBar = llBar;
    this.tvSubtitle = tvSubtitle;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.tvSubName = tvSubName;
    this.tvTitle = tvTitle;
    this.tvExtra = tvExtra;
    // These lookups use rootView. Building the binding directly with a view other than the layout
    // root finds only the views under it.
    this.etContent = rootView.findViewById(R.id.et_content);
    this.ivBgBig = rootView.findViewById(R.id.iv_bg_big);
    this.tvNext = rootView.findViewById(R.id.tv_next);
  }

  public static ProfileDetailBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root has no parent layout params until attached.
    return bind(inflater.inflate(R.layout.binding_profile_detail, null, false));
  }

  /** Binds the views of binding_profile_detail.xml (ids: the fields' names in snake case). */
  public static ProfileDetailBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast. The thirteen lookups line up with the
    // constructor parameters after rootView.
    return new ProfileDetailBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_text),
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.ll_bar),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_value),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_sub_name),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_extra));
  }
}
