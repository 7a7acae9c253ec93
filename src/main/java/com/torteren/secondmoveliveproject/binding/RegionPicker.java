/*
 * Binds a three-view header (back image, confirm text, title text) under a RelativeLayout root.
 * Unlike most of the sibling classes, bind checks each lookup and fails fast. It throws
 * NullPointerException naming the first id that is missing instead of returning a binding with
 * null fields. The constructor is private, so bind is the only way to obtain an instance.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torteren.secondmoveliveproject.R;

public final class RegionPicker {
  /**
   * Private with no accessor, so outside code reaches only the three child views, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has verified that every argument is non-null.
   */
  private RegionPicker(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RegionPicker bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // Control falls through to the throw only in that case; the success path returns from inside
    // the block.
    missingId: {
      id = R.id.header_img_btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.header_tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RegionPicker((RelativeLayout) rootView, btnBack, tvConfirm, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // header_tv_confirm is absent, the message names that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
