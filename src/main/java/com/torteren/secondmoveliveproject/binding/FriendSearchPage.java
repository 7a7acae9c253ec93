/*
 * Holds the views of a search screen with three text fields, a result list, count and tip texts,
 * and a title bar. There is no inflate or bind, so the caller supplies all nine views to the
 * constructor, which stores them and does no lookup of its own.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FriendSearchPage {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  public FriendSearchPage(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull EditText etName, @NonNull EditText etRemark, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvList, @NonNull TextView tvCount,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.etName = etName;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

}
