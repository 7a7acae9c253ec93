/*
 * Wires WithdrawDepositActivity's views and click handlers. The constructor looks each view up by
 * id in the source view, casts it and assigns it to the activity's field. For clickable views it
 * also keeps the view and attaches a listener that forwards to the matching activity method.
 * unbind reverses this by nulling the activity's fields and detaching every stored listener, and
 * it may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null here means the bindings were already
     * cleared.
     */
    private WithdrawDepositActivity target;

    /**
     * Clickable views are kept here only so that unbind can remove their listeners.
     */
    private View viewAllWithdraw;

    private View viewAlipay;

    private View viewCard;

    private View viewBindAli;

    private View viewBindCard;

    /**
     * tv_queding has no field in the activity, so this is the only reference to that view.
     */
    private View viewConfirm;

    public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or if the view is not
        // of the given class. The quoted text names the field in that error.
        target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
        target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_alltixian, "field 'tv_alltixian' and method 'tv_alltixian'");
        target.tv_alltixian = Utils.castView(view, R.id.tv_alltixian, "field 'tv_alltixian'", TextView.class);
        viewAllWithdraw = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap normally
        // calls tv_alltixian only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tv_alltixian();
            }
        });
        target.tv_moneyAll = Utils.findRequiredViewAsType(source, R.id.tv_moneyAll, "field 'tv_moneyAll'", TextView.class);
        target.et_NameXM = Utils.findRequiredViewAsType(source, R.id.et_NameXM, "field 'et_NameXM'", EditText.class);
        target.et_phoneZFB = Utils.findRequiredViewAsType(source, R.id.et_phoneZFB, "field 'et_phoneZFB'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llAliapy, "field 'llAliapy' and method 'onClick'");
        target.llAliapy = Utils.castView(view, R.id.llAliapy, "field 'llAliapy'", LinearLayout.class);
        viewAlipay = view;
        // llAliapy, llCard, tvBindAli and tvBindCard all forward to the same onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onClick'");
        target.llCard = Utils.castView(view, R.id.llCard, "field 'llCard'", LinearLayout.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBindAli, "field 'tvBindAli' and method 'onClick'");
        target.tvBindAli = Utils.castView(view, R.id.tvBindAli, "field 'tvBindAli'", TextView.class);
        viewBindAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBindCard, "field 'tvBindCard' and method 'onClick'");
        target.tvBindCard = Utils.castView(view, R.id.tvBindCard, "field 'tvBindCard'", TextView.class);
        viewBindCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // For tv_queding only the method is bound; no field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tv_queding();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDepositActivity target = this.target;
        // A second unbind fails fast instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_money_view = null;
        target.et_money_shuru = null;
        target.tv_alltixian = null;
        target.tv_moneyAll = null;
        target.et_NameXM = null;
        target.et_phoneZFB = null;
        target.llAliapy = null;
        target.llCard = null;
        target.tvBindAli = null;
        target.tvBindCard = null;

        // Detaching the listeners drops their captured references to the activity, so these views
        // can no longer call into it after unbind.
        viewAllWithdraw.setOnClickListener(null);
        viewAllWithdraw = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewBindAli.setOnClickListener(null);
        viewBindAli = null;
        viewBindCard.setOnClickListener(null);
        viewBindCard = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
