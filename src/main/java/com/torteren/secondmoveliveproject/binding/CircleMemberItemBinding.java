/*
 * Binds the member row layout circle_item_member into typed view fields and fails fast when a
 * required view is absent. inflate creates the row under a parent without attaching it and calls
 * bind, which checks five required views one at a time and only then builds the object through the
 * private constructor. The constructor also looks up three optional views, which stay null when
 * the layout lacks them.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class CircleMemberItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View viewDivider;

  /**
   * Found with the same tv_nick id that bind uses for tvName, so on one root both fields refer to
   * the same view.
   */
  public final android.widget.TextView tvNick;

  public final android.widget.TextView tvRole;

  public final android.view.View vDivider;

  private CircleMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivMore, @NonNull TextView tvName,
      @NonNull TextView tvTab, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvTab = tvTab;
    this.viewDivider = viewDivider;
    this.tvNick = rootView.findViewById(R.id.tv_nick);
    this.tvRole = rootView.findViewById(R.id.tv_role);
    this.vDivider = rootView.findViewById(R.id.v_divider);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the row's layout params from
   * the parent's type while leaving the actual attachment to the caller.
   */
  @NonNull
  public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.circle_item_member, parent, false);
    return bind(root);
  }

  @NonNull
  private static CircleMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the lookup, so when one returns null
    // the id of the first missing view is left in id and control falls to the break and the error
    // path; for example, with iv_avatar and iv_more present but tv_nick absent, id holds
    // R.id.tv_nick when the chain stops.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar != null) {
        id = R.id.iv_more;
        ImageView ivMore = rootView.findViewById(R.id.iv_more);
        if (ivMore != null) {
          id = R.id.tv_nick;
          TextView tvName = rootView.findViewById(R.id.tv_nick);
          if (tvName != null) {
            id = R.id.tv_tab;
            TextView tvTab = rootView.findViewById(R.id.tv_tab);
            if (tvTab != null) {
              id = com.miduo.dmap.R.id.v_line;
              View viewDivider = rootView.findViewById(com.miduo.dmap.R.id.v_line);
              if (viewDivider != null) {
                return new CircleMemberItemBinding((ConstraintLayout) rootView, ivAvatar, ivMore,
                    tvName, tvTab, viewDivider);
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_tab yields a
    // message like "Missing required view with ID: <package>:id/tv_tab".
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
