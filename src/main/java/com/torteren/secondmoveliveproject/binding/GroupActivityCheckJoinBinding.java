/*
 * Holds the views of group_activity_check_join. Unlike the sibling bindings, bind does the lookups
 * itself and passes the results into the constructor as arguments.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

/** The join-requests screen: the list of applicants inside a pull-to-refresh layout. */
public final class GroupActivityCheckJoinBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srView;

  private GroupActivityCheckJoinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout srView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvUser = rvUser;
    this.srView = srView;
  }

  public static GroupActivityCheckJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.group_activity_check_join, null, false));
  }

  /**
   * Resolves the three ids under the given root, then casts that root to LinearLayout.
   */
  public static GroupActivityCheckJoinBinding bind(@NonNull View rootView) {
    return new GroupActivityCheckJoinBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_root),
        rootView.findViewById(R.id.rv_user),
        rootView.findViewById(R.id.sr_view));
  }
}
