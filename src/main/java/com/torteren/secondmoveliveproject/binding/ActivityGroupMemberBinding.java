/*
 * Holds the views of a group-member screen, including a search field, two lists and a
 * SmartRefreshLayout, in final fields filled only through the constructor. There is no inflate or
 * bind method, so the caller looks up each view and passes it in.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGroupMemberBinding {
  public final LinearLayout rootView;

  public final EditText etSearch;

  public final ImageView ivBack;

  public final RelativeLayout rlRoot;

  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores each argument as given, without checks, so a null argument leaves that field null.
   */
  public ActivityGroupMemberBinding(LinearLayout rootView, EditText etSearch,
      ImageView ivBack, RelativeLayout rlRoot, RecyclerView rvFirst,
      RecyclerView rvSecond, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.refreshLayout = refreshLayout;
  }

}
