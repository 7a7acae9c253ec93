/*
 * Connects EditlAbelActivity's save text, both tag grids and the selected-count text to their
 * views. Clicks on the save text are routed to tilt_right_tv(), and unbind clears everything once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class EditlAbelActivity_ViewBinding implements Unbinder {
  private EditlAbelActivity target;
  
  private View titleRightView;
  
  public EditlAbelActivity_ViewBinding(final EditlAbelActivity target, View source) {
    this.target = target;
    // A single lookup supplies both the typed field and the click target, so the view is kept in
    // titleRightView for unbinding.
    View view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    this.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.tilt_right_tv();
          }
        });
    target.recl_viewMS = Utils.findRequiredViewAsType(source, R.id.recl_viewMS, "field 'recl_viewMS'", RecyclerView.class);
    target.recl_viewAH = Utils.findRequiredViewAsType(source, R.id.recl_viewAH, "field 'recl_viewAH'", RecyclerView.class);
    target.tv_xuanzhong = Utils.findRequiredViewAsType(source, R.id.tv_xuanzhong, "field 'tv_xuanzhong'", TextView.class);
  }
  
  @Override
  public void unbind() {
    EditlAbelActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.tilt_right_tv = null;
      target.recl_viewMS = null;
      target.recl_viewAH = null;
      target.tv_xuanzhong = null;
      // The click listener is detached so the view stops referencing the activity after unbind.
      this.titleRightView.setOnClickListener(null);
      this.titleRightView = null;
      return;
    } 
    // Reached only when unbind is called a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
