/*
 * Binds the version TextView into AgreementSetActivity and makes the two agreement rows call the
 * activity's ll_yonghuxieyi and ll_yinsixieyi methods through debounced click listeners. The rows
 * are not stored on the activity. Only this binding keeps them, so that unbind can detach their
 * listeners after nulling tv_version.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class AgreementSetActivity_ViewBinding implements Unbinder {
  private AgreementSetActivity target;

  private View llYonghuxieyiView;

  private View llYinsixieyiView;

  public AgreementSetActivity_ViewBinding(AgreementSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Only a method is bound for this id, so the view is kept here alone and the activity never
    // receives it as a field.
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "method 'll_yonghuxieyi'");
    llYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'll_yinsixieyi'");
    llYinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yinsixieyi();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementSetActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    llYonghuxieyiView.setOnClickListener(null);
    llYonghuxieyiView = null;
    llYinsixieyiView.setOnClickListener(null);
    llYinsixieyiView = null;
  }
}
