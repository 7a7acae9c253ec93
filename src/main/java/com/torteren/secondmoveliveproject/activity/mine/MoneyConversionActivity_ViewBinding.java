/*
 * Binds the balance text and the amount input by id, and routes clicks on the tv_queding view to
 * the activity's tv_queding() through a DebouncingOnClickListener. The clicked view is kept in a
 * field so that unbind can remove its listener.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class MoneyConversionActivity_ViewBinding implements Unbinder {
  private MoneyConversionActivity target;

  private View viewTvQueding;

  @UiThread
  public MoneyConversionActivity_ViewBinding(final MoneyConversionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_moneyAll = Utils.findRequiredViewAsType(source, R.id.tv_moneyAll, "field 'tv_moneyAll'", TextView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    viewTvQueding = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, which
    // limits duplicate exchange requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyConversionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_moneyAll = null;
    target.et_money_shuru = null;

    // Removing the listener drops the view's reference to this binding, and through it to the
    // target activity.
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
  }
}
