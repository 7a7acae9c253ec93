/*
 * Holds an input row's views (an EditText, a RegionPicker, a container, a divider and a send
 * text), all passed to the constructor and stored without lookups or null checks.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class InputRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RegionPicker inputBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvSend;

  /**
   * The caller must supply views in this parameter order; the root is typed LinearLayout, so a
   * layout with another root type does not compile here.
   */
  public InputRowBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RegionPicker inputBar, @NonNull LinearLayout llContainer,
      @NonNull View viewDivider, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputBar = inputBar;
    this.llContainer = llContainer;
    this.viewDivider = viewDivider;
    this.tvSend = tvSend;
  }

}
