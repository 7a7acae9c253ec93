/*
 * Holds the views of an image-selection screen in final fields: two image slots, a photo list, a
 * divider, a save button, and a RegionPicker stored as commonBar. There is no inflate or bind
 * method. The caller supplies every reference through the constructor, including an already-built
 * RegionPicker.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageSelectBinding {
  public final LinearLayout rootView;

  public final ImageFilterView ivFirst;

  public final ImageFilterView ivSecond;

  public final RegionPicker commonBar;

  public final LinearLayout llBody;

  public final RecyclerView rvPhotos;

  public final View vDivider;

  public final TextView tvSave;

  /**
   * Assigns the arguments unchanged, with no lookups or checks.
   */
  public ImageSelectBinding(LinearLayout rootView, ImageFilterView ivFirst,
      ImageFilterView ivSecond, RegionPicker commonBar,
      LinearLayout llBody, RecyclerView rvPhotos, View vDivider,
      TextView tvSave) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.commonBar = commonBar;
    this.llBody = llBody;
    this.rvPhotos = rvPhotos;
    this.vDivider = vDivider;
    this.tvSave = tvSave;
  }

}
