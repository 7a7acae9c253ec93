/*
 * Binds the fragment's recy_hotView field to the RecyclerView with that id in the given view,
 * failing if it is absent or of another type; unbind clears the field again.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SpecialCrowdWorldFragment_ViewBinding implements Unbinder {
  private SpecialCrowdWorldFragment target;

  @UiThread
  public SpecialCrowdWorldFragment_ViewBinding(SpecialCrowdWorldFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCrowdWorldFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
  }
}
