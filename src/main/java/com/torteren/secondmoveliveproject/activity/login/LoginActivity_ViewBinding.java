/*
 * Binds LoginActivity's fields and click handlers to views found in a given root view, in the
 * style of ButterKnife. The constructor looks up each view, casts it into the matching field, and
 * attaches a DebouncingOnClickListener that calls the same-named method on the activity. Clickable
 * views are also kept in private fields so unbind can detach their listeners. unbind clears
 * everything once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws with the quoted description if the id is missing from source,
        // and castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_goZhuche, "field 'tv_goZhuche' and method 'tv_goZhuche'");
        target.tv_goZhuche = Utils.castView(view, R.id.tv_goZhuche, "field 'tv_goZhuche'", TextView.class);
        goZhucheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_goZhuche();
            }
        });

        // These views take no click handler, so a single typed lookup is enough and nothing is
        // kept for unbind.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);

        target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'tv_login'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_login();
            }
        });

        target.ivHidePwd = Utils.findRequiredViewAsType(source, R.id.ivHidePwd, "field 'ivHidePwd'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
        target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
        yonghuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_yonghu();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
        target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
        yinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_yinsi();
            }
        });


        // The back button resolves its id from a different package's R class and is bound only to
        // a method, with no field on the activity.
        view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });

        // Only the method is bound; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_forgetPass, "method 'tv_forgetPass'");
        forgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_forgetPass();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it no longer references the view hierarchy
        // after unbind.
        target.tv_goZhuche = null;
        target.et_phone = null;
        target.et_password = null;
        target.chckBox = null;
        target.tv_login = null;
        target.ivHidePwd = null;
        target.tv_yonghu = null;
        target.tv_yinsi = null;


        // Each listener holds the activity, so clearing them stops the views from keeping the
        // activity reachable.
        goZhucheView.setOnClickListener(null);
        goZhucheView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        yonghuView.setOnClickListener(null);
        yonghuView = null;
        yinsiView.setOnClickListener(null);
        yinsiView = null;
        backView.setOnClickListener(null);
        backView = null;
        forgetPassView.setOnClickListener(null);
        forgetPassView = null;
    }

    /**
     * Clickable views kept only so unbind can remove their listeners; ivHidePwd is not among them
     * because its click listener is set in initView.
     */
    private View goZhucheView;
    private View loginView;
    private View yonghuView;
    private View yinsiView;
    private View backView;
    private View forgetPassView;
}
