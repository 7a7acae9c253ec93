/*
 * Binds a layout whose required child is a StateLayout under a RelativeLayout root, failing with
 * NullPointerException when that child is absent.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public final class IncludeNullBinding {
  @NonNull
  private final RelativeLayout rlRoot;

  @NonNull
  public final StateLayout stateLayout;

  private IncludeNullBinding(@NonNull RelativeLayout rlRoot, @NonNull StateLayout stateLayout) {
    this.rlRoot = rlRoot;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static IncludeNullBinding bind(@NonNull View rootView) {
    // The check comes before the root cast, so a missing state_layout is reported by its full
    // package:id/state_layout name even when the root has the wrong type.
    StateLayout stateLayout = rootView.findViewById(R.id.state_layout);
    if (stateLayout == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.state_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new IncludeNullBinding((RelativeLayout) rootView, stateLayout);
  }

}
