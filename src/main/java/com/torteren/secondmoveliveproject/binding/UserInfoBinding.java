/*
 * Binds a user info page under a LinearLayout root: a header RelativeLayout, back icon, avatar,
 * name, an info row, a RecyclerView list and empty, title and subtitle texts. inflate builds the
 * tree with no parent and calls bind, which finds nine children by id and hands them to the
 * constructor. No result is checked, so missing ids end up as null fields.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class UserInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEmpty;

  public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvList, @NonNull TextView tvName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llInfo = llInfo;
    this.rlHeader = rlHeader;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
  }

  /**
   * With no parent, the root's layout attributes are not applied as params; the screen or
   * container that adds rootView supplies them.
   */
  public static UserInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_user_info, null, false));
  }

  /** Binds the views of binding_user_info.xml (ids: the fields' names in snake case). */
  public static UserInfoBinding bind(View rootView) {
    // tvName, tvSubtitle, tvTitle and tvEmpty are four consecutive TextView arguments, so their
    // order must follow the constructor exactly; a swap compiles and puts text in the wrong view.
    return new UserInfoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_avatar),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_info),
        rootView.findViewById(R.id.rl_header),
        rootView.findViewById(R.id.rv_list),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_subtitle),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_empty));
  }
}
