/*
 * Binds the views of activity_circle_guard_modify. inflate creates the tree without a parent, and
 * bind wraps it. Each view is then looked up once in the constructor, and getRoot exposes the root
 * LinearLayout for setContentView.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/** The views of activity_circle_guard_modify: the guard switch and the three guard prices. */
public final class ActivityCircleGuardModifyBinding {
    public final LinearLayout rootView;
    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final ImageView ivGuard;
    public final TextView tvSave;
    /**
     * The three EditText fields carry the user's price input. The binding only hands them over; it
     * does no parsing or checking.
     */
    public final EditText etPriceMonth;
    public final EditText etPriceYear;
    public final EditText etPriceForever;

    /**
     * Each lookup returns null for an id the layout lacks, and the null stays in the field.
     */
    private ActivityCircleGuardModifyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llRoot = rootView.findViewById(R.id.ll_root);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivGuard = rootView.findViewById(R.id.iv_guard);
        tvSave = rootView.findViewById(R.id.tv_save);
        etPriceMonth = rootView.findViewById(R.id.et_price_month);
        etPriceYear = rootView.findViewById(R.id.et_price_year);
        etPriceForever = rootView.findViewById(R.id.et_price_forever);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCircleGuardModifyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_circle_guard_modify, null, false));
    }

    /**
     * The view must be the layout's root LinearLayout, or the cast throws.
     */
    public static ActivityCircleGuardModifyBinding bind(View view) {
        return new ActivityCircleGuardModifyBinding((LinearLayout) view);
    }
}
