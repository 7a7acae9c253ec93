/*
 * Groups an account input, a RegionPicker, a phone LinearLayout, a divider View and a get-code
 * text view under a LinearLayout root.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LoginAccountBinding {
    public final LinearLayout rootView;
    public final EditText etAccount;
    public final RegionPicker regionPicker;
    public final LinearLayout llPhone;
    public final View viewDivider;
    public final TextView tvGetCode;

    /**
     * With no bind or inflate, callers must find these views themselves and pass them in; the
     * constructor keeps them unchanged, nulls included.
     */
    public LoginAccountBinding(LinearLayout rootView, EditText etAccount, RegionPicker regionPicker, LinearLayout llPhone, View viewDivider, TextView tvGetCode) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.regionPicker = regionPicker;
        this.llPhone = llPhone;
        this.viewDivider = viewDivider;
        this.tvGetCode = tvGetCode;
    }

}
