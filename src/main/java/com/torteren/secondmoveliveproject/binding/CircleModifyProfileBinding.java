/*
 * Gives callers typed access to the views of the binding_circle_modify_profile layout. inflate
 * creates the tree with no parent and forwards its root to bind. bind resolves fourteen child
 * views by id and passes them, with the root, to the constructor, which stores them and then
 * resolves nine more views on its own. Calling bind twice on the same root yields two objects that
 * point at the same views.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CircleModifyProfileBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ShapeableImageView, while ivFrame and ivAvatarFilter are ImageFilterView. The view
   * under iv_avatar_border must therefore be a ShapeableImageView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatarBorder;

  @NonNull
  public final ImageFilterView ivFrame;

  @NonNull
  public final ImageFilterView ivAvatarFilter;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final LinearLayout llNameRow;

  @NonNull
  public final LinearLayout llSettingRow;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  /**
   * This field and the eight below it are filled by lookups in the constructor instead of by
   * parameters. Each is null when the inflated layout lacks its id, so callers must check before
   * use.
   */
  public final android.widget.EditText etContent;

  public final android.widget.ImageView ivBg;

  public final android.widget.ImageView ivBgBig;

  public final android.widget.ImageView ivCover;

  public final android.widget.ImageView ivPhotoSelect;

  public final android.widget.LinearLayout llCircleNick;

  public final android.widget.LinearLayout llRoot;

  public final android.widget.TextView tvCircleName;

  public final android.widget.TextView tvCircleTab;

  public CircleModifyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickname, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivAvatarBorder, @NonNull ImageFilterView ivFrame,
      @NonNull ImageFilterView ivAvatarFilter, @NonNull ImageView ivEditIcon,
      @NonNull ImageView ivCloseIcon, @NonNull LinearLayout llNameRow,
      @NonNull LinearLayout llSettingRow, @NonNull LinearLayout llTab, @NonNull TextView tvLabel,
      @NonNull TextView tvValue, @NonNull TextView tvHint, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivFrame = ivFrame;
    this.ivAvatarFilter = ivAvatarFilter;
    this.ivEditIcon = ivEditIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.llNameRow = llNameRow;
    this.llSettingRow = llSettingRow;
    this.llTab = llTab;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
    // These run after the parameter fields are stored. Their order does not matter because lookups
    // only read the tree, but a type mismatch under any of these ids throws ClassCastException
    // during construction.
    this.etContent = rootView.findViewById(R.id.et_content);
    this.ivBg = rootView.findViewById(R.id.iv_bg);
    this.ivBgBig = rootView.findViewById(R.id.iv_bg_big);
    this.ivCover = rootView.findViewById(R.id.iv_cover);
    this.ivPhotoSelect = rootView.findViewById(R.id.iv_photo_select);
    this.llCircleNick = rootView.findViewById(R.id.ll_circle_nick);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.tvCircleName = rootView.findViewById(R.id.tv_circle_name);
    this.tvCircleTab = rootView.findViewById(R.id.tv_circle_tab);
  }

  public static CircleModifyProfileBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned rootView is detached, and layout params on the XML root
    // are not resolved until the caller attaches it.
    return bind(inflater.inflate(R.layout.binding_circle_modify_profile, null, false));
  }

  /** Binds the views of binding_circle_modify_profile.xml (ids: the fields' names in snake case). */
  public static CircleModifyProfileBinding bind(View rootView) {
    // Argument order is the only thing tying ids to fields. The four TextView parameters and the
    // three LinearLayout parameters share types, so a swapped pair compiles and binds the wrong
    // views without any error.
    return new CircleModifyProfileBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_nickname),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_avatar_border),
        rootView.findViewById(R.id.iv_frame),
        rootView.findViewById(R.id.iv_avatar_filter),
        rootView.findViewById(R.id.iv_edit_icon),
        rootView.findViewById(R.id.iv_close_icon),
        rootView.findViewById(R.id.ll_name_row),
        rootView.findViewById(R.id.ll_setting_row),
        rootView.findViewById(R.id.ll_tab),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_value),
        rootView.findViewById(R.id.tv_hint),
        rootView.findViewById(R.id.tv_save));
  }
}
