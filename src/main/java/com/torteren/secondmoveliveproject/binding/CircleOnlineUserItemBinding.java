/*
 * Wraps an online-user item whose ConstraintLayout root holds one avatar ImageFilterView; inflate
 * creates the view and bind looks the avatar up by id and stores both.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CircleOnlineUserItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  public CircleOnlineUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout params; the view is
   * added by hand when attachToParent is true, and a null parent with true throws
   * NullPointerException at addView.
   */
  public static CircleOnlineUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_circle_online_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_online_user_item.xml (ids: the fields' names in snake case). */
  public static CircleOnlineUserItemBinding bind(View rootView) {
    // The avatar lookup is not checked, so a layout without iv_avatar yields a null field.
    return new CircleOnlineUserItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_avatar));
  }
}
