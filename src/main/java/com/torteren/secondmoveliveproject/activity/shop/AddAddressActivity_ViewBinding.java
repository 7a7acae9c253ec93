/*
 * ButterKnife binding for AddAddressActivity. The constructor looks up each bound id in source and
 * assigns the view to the activity's field, failing when a required view is missing or has the
 * wrong type. It also routes clicks on ll_bootom and choose_city to the activity's onClick. unbind
 * reverses this once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

import www.linwg.org.lib.LCardView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept so unbind can detach the click listeners; the fields on target are cleared separately.
   */
  private View llBootomView;

  private View chooseCityView;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
    target.editReceiver = Utils.findRequiredViewAsType(source, R.id.edit_Receiver, "field 'editReceiver'", EditText.class);
    target.editTelphone = Utils.findRequiredViewAsType(source, R.id.edit_telphone, "field 'editTelphone'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", TextView.class);
    target.editIndoaddress = Utils.findRequiredViewAsType(source, R.id.edit_indoaddress, "field 'editIndoaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_bootom, "field 'llBootom' and method 'onClick'");
    target.llBootom = Utils.castView(view, R.id.ll_bootom, "field 'llBootom'", LCardView.class);
    llBootomView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // choose_city has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.choose_city, "method 'onClick'");
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_add = null;
    target.editReceiver = null;
    target.editTelphone = null;
    target.edit_address = null;
    target.editIndoaddress = null;
    target.llBootom = null;
    target.checkbox = null;

    llBootomView.setOnClickListener(null);
    llBootomView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
  }
}
