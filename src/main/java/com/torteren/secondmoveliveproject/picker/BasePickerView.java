/*
 * Shows a panel anchored to the bottom as an overlay inside the host Activity's content view, with
 * enter and exit animations. The constructor inflates the root layout, pins contentContainer to
 * the bottom and makes a touch on the outer area dismiss the panel. show attaches the root view
 * and plays the enter animation; dismiss plays the exit animation and detaches the root view only
 * after it ends. The showing and dismissing flags stop repeated calls from attaching the view
 * twice or stacking exit animations, and subclasses inflate their own layout into
 * contentContainer.
 */
package com.torteren.secondmoveliveproject.picker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.torteren.secondmoveliveproject.R;

public class BasePickerView {
  ViewGroup contentView;
  
  ViewGroup rootView;
  
  private Context context;
  
  private View outmostContainer;
  
  // Gravity.BOTTOM
  private int gravity = 80;
  
  boolean showing;
  
  boolean dismissing;
  
  protected ViewGroup contentContainer;
  
  private final FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
  
  private Animation outAnimation;
  
  private Animation inAnimation;
  
  private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
      public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so dismissing starts on the first touch; returning
        // false leaves the event unconsumed.
        if (event.getAction() == 0)
          dismiss(); 
        return false;
      }
    };
  
  public BasePickerView(Context context) {
    this.context = context;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // The cast requires the Context to be an Activity; any other Context throws ClassCastException
    // here.
    this.contentView = (ViewGroup)((Activity)this.context).getWindow().getDecorView().findViewById(16908290);
    // attachToRoot is false, so inflation does not add the root; show adds it later.
    this.rootView = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, this.contentView, false);
    this.rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    this.contentContainer = this.rootView.findViewById(R.id.content_container);
    this.contentContainer.setLayoutParams(this.bottomLayoutParams);
    this.outmostContainer = this.rootView.findViewById(R.id.outmost_container);
    this.outmostContainer.setOnTouchListener(this.outsideTouchListener);
    // Both animations are loaded once for the gravity value set at construction, so changing
    // gravity afterwards would not change them.
    this.inAnimation = AnimationUtils.loadAnimation(this.context, PickerAnimUtil.getAnimationResource(gravity, true));
    this.outAnimation = AnimationUtils.loadAnimation(this.context, PickerAnimUtil.getAnimationResource(gravity, false));
  }
  
  private void showView(View v) {
    this.contentView.addView(v);
    this.contentContainer.startAnimation(this.inAnimation);
  }
  
  public final void show() {
    if (isShowing())
      return; 
    this.showing = true;
    showView(this.rootView);
  }
  
  private boolean isShowing() {
    // Counts as showing if the root is still attached, even when the flag is already false.
    return (this.rootView.getParent() != null || this.showing);
  }
  
  public final void dismiss() {
    // Guards against a second dismiss replacing the listener and restarting the exit animation
    // midway.
    if (this.dismissing)
      return; 
    this.dismissing = true;
    this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
          public final void onAnimationStart(Animation animation) {}
          
          public final void onAnimationEnd(Animation animation) {
            // Removal is posted instead of done inside the callback, so the view leaves its parent
            // after the current animation pass has finished.
            BasePickerView.this.contentView.post(new Runnable() {
                  public final void run() {
                    BasePickerView.this.contentView.removeView(BasePickerView.this.rootView);
                    // Both flags reset only after removal, so a show call during the exit
                    // animation returns early because showing is still true.
                    BasePickerView.this.showing = false;
                    BasePickerView.this.dismissing = false;
                  }
                });
          }
          
          public final void onAnimationRepeat(Animation animation) {}
        });
    this.contentContainer.startAnimation(this.outAnimation);
  }
  
  public final View findViewById(int id) {
    return this.contentContainer.findViewById(id);
  }
}
