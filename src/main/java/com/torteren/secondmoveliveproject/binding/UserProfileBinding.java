/*
 * Holds thirty-four final, typed view references: a LinearLayout root plus image views, option and
 * section rows, a RecyclerView, text labels and five plain Views. It offers only a constructor, so
 * the caller must find every view itself and pass them in the declared order. The constructor
 * performs no lookups and no checks; it copies each argument into its field.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class UserProfileBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivAvatar and ivAvatarFilter are ImageFilterView, while the other images are plain ImageView.
   * Callers must pass instances of these exact types or their subclasses.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivAvatarFilter;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivDecorA;

  @NonNull
  public final ImageView ivDecorB;

  @NonNull
  public final ImageView ivDecorC;

  @NonNull
  public final LinearLayout llOptionA;

  @NonNull
  public final LinearLayout llOptionB;

  @NonNull
  public final LinearLayout llOptionC;

  @NonNull
  public final LinearLayout llOptionD;

  @NonNull
  public final LinearLayout llOptionE;

  @NonNull
  public final LinearLayout llOptionF;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout llSectionA;

  @NonNull
  public final LinearLayout llSectionB;

  @NonNull
  public final LinearLayout llSectionC;

  @NonNull
  public final LinearLayout llSectionD;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvNameA;

  @NonNull
  public final TextView tvNameB;

  @NonNull
  public final TextView tvNameC;

  @NonNull
  public final TextView tvNameD;

  @NonNull
  public final TextView tvNameE;

  @NonNull
  public final TextView tvNameF;

  /**
   * tvTitle is declared between tvNameF and tvNameG and takes the same position in the
   * constructor. A caller passing the seven name labels in letter order would therefore hand one
   * of them to tvTitle and the title view to tvNameG.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNameG;

  /**
   * Typed as plain View, so any view type can be passed for dividerA through dividerE.
   */
  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  public UserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivAvatarFilter,
      @NonNull ImageView ivEditIcon, @NonNull ImageView ivDecor, @NonNull ImageView ivDecorA,
      @NonNull ImageView ivDecorB, @NonNull ImageView ivDecorC, @NonNull LinearLayout llOptionA,
      @NonNull LinearLayout llOptionB, @NonNull LinearLayout llOptionC,
      @NonNull LinearLayout llOptionD, @NonNull LinearLayout llOptionE,
      @NonNull LinearLayout llOptionF, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout llSectionA, @NonNull LinearLayout llSectionB,
      @NonNull LinearLayout llSectionC, @NonNull LinearLayout llSectionD,
      @NonNull RecyclerView rvTopics, @NonNull TextView tvNameA, @NonNull TextView tvNameB,
      @NonNull TextView tvNameC, @NonNull TextView tvNameD, @NonNull TextView tvNameE,
      @NonNull TextView tvNameF, @NonNull TextView tvTitle, @NonNull TextView tvNameG,
      @NonNull View dividerA, @NonNull View dividerB, @NonNull View dividerC,
      @NonNull View dividerD, @NonNull View dividerE) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivAvatarFilter = ivAvatarFilter;
    this.ivEditIcon = ivEditIcon;
    this.ivDecor = ivDecor;
    this.ivDecorA = ivDecorA;
    this.ivDecorB = ivDecorB;
    this.ivDecorC = ivDecorC;
    this.llOptionA = llOptionA;
    this.llOptionB = llOptionB;
    this.llOptionC = llOptionC;
    this.llOptionD = llOptionD;
    this.llOptionE = llOptionE;
    this.llOptionF = llOptionF;
    this.rlContainer = rlContainer;
    this.llSectionA = llSectionA;
    this.llSectionB = llSectionB;
    this.llSectionC = llSectionC;
    this.llSectionD = llSectionD;
    this.rvTopics = rvTopics;
    this.tvNameA = tvNameA;
    this.tvNameB = tvNameB;
    this.tvNameC = tvNameC;
    this.tvNameD = tvNameD;
    this.tvNameE = tvNameE;
    this.tvNameF = tvNameF;
    this.tvTitle = tvTitle;
    this.tvNameG = tvNameG;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
  }

}
