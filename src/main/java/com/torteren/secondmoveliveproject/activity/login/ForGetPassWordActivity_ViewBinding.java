/*
 * Connects ForGetPassWordActivity to its layout. The constructor looks up each required view in
 * source and stores six of them in the activity's fields. It also gives four views debounced click
 * listeners that call the activity's tv_get_code, iv_imageCode, rl_back and tv_queding methods.
 * Those four clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the activity's fields and the listeners, and it can succeed only
 * once.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class ForGetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the binding as released, so
     * a second unbind throws.
     */
    private ForGetPassWordActivity target;

    /**
     * Clickable views are held here, apart from the activity's fields, because rl_back and
     * tv_queding have no field on the activity, and unbind still needs each of the four to remove
     * its listener.
     */
    private View viewTvGetCode;
    private View viewIvImageCode;
    private View viewRlBack;
    private View viewTvQueding;

    public ForGetPassWordActivity_ViewBinding(final ForGetPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in source, and the quoted text, naming the field
        // and method that need this view, goes into that error.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'tv_get_code'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_get_code();
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_image_code = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'et_image_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_imageCode, "field 'iv_imageCode' and method 'iv_imageCode'");
        target.iv_imageCode = Utils.castView(view, R.id.iv_imageCode, "field 'iv_imageCode'", ImageView.class);
        viewIvImageCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_imageCode();
            }
        });
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_newPassWord = Utils.findRequiredViewAsType(source, R.id.et_newPassWord, "field 'et_newPassWord'", EditText.class);
        // The back button's id comes from the com.miduo.dmap resource class rather than this
        // package's R. Only a click handler is bound to it, with no activity field.
        view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
        viewTvQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_queding();
            }
        });
    }

    @Override
    public void unbind() {
        ForGetPassWordActivity target = this.target;
        // target is read into a local and nulled before any field is cleared, so a repeated call
        // stops here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_get_code = null;
        target.et_phone = null;
        target.et_image_code = null;
        target.iv_imageCode = null;
        target.et_code = null;
        target.et_newPassWord = null;

        // Each listener is removed before its reference is dropped, so a click on a view that is
        // still on screen no longer reaches the activity after unbinding.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewIvImageCode.setOnClickListener(null);
        viewIvImageCode = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvQueding.setOnClickListener(null);
        viewTvQueding = null;
    }
}
