/*
 * Binds ReleaseDynamicSMActivity's four view fields and routes clicks on rl_back and rl_right to
 * the activity's methods of the same names. unbind() clears those fields and listeners and throws
 * if called twice. The unqualified R here is com.miduo.dmap.R, so tv_title and rl_back use that
 * class's ids while the other lookups name the project R explicitly.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class ReleaseDynamicSMActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicSMActivity target;

    private View rlBackView;
    private View rlRightView;

    /**
     * Each lookup throws if the id is missing from source or, for typed fields, the view has
     * another type, so a layout mismatch fails at bind time.
     */
    public ReleaseDynamicSMActivity_ViewBinding(ReleaseDynamicSMActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_textNum = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.edit_commit, "field 'edit_commit'", EditText.class);
        target.iv_image = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.iv_image, "field 'iv_image'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.rl_back();
            }
        });
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.rl_right, "method 'rl_right'");
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.rl_right();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDynamicSMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing makes a repeated unbind() fail at the null check instead
        // of clearing twice.
        this.target = null;

        target.tv_title = null;
        target.tv_textNum = null;
        target.edit_commit = null;
        target.iv_image = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
    }
}
