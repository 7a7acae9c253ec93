/*
 * Connects PrivateSettingActivity's view fields and click handlers to the views inside a given
 * source view using ButterKnife's helpers. The constructor finds each required view, assigns it to
 * the activity's field and attaches a DebouncingOnClickListener that forwards to onClick,
 * ll_blackList or ll_fujingongneng. Each clickable view is also kept in a private field so unbind
 * can detach its listener later. unbind clears the activity's fields and those listeners, and it
 * can run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here means the bindings were already
     * cleared.
     */
    private PrivateSettingActivity target;

    /**
     * Only clickable views are kept, so that unbind can remove their listeners; tv_title,
     * ivSwitch4 and iv_FJswitchl have no click handler and are not stored.
     */
    private View viewSwitch1;

    private View viewSwitch2;

    private View viewSwitch3;

    private View viewSwitch5;

    private View viewAreaSelect;

    private View viewCloaking;

    private View viewBlackList;

    private View viewAnonymous;

    private View viewBack;

    public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
        this.target = target;

        View view;
        // tv_title and rl_back use the imported com.miduo.dmap.R, and the other ids use the app's
        // R, matching the ids in the activity's annotations.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that failure message.
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ivSwitch1, "field 'ivSwitch1' and method 'onClick'");
        // castView checks the found view against ImageView, so a layout with another widget type
        // under this id fails here.
        target.ivSwitch1 = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ivSwitch1, "field 'ivSwitch1'", ImageView.class);
        viewSwitch1 = view;
        // The debouncing listener forwards through doClick and ignores rapid repeated clicks, so
        // fast taps on a switch do not fire several requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ivSwitch2, "field 'ivSwitch2' and method 'onClick'");
        target.ivSwitch2 = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ivSwitch2, "field 'ivSwitch2'", ImageView.class);
        viewSwitch2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivSwitch3 also forwards its clicks to the activity's onClick, and that method decides by
        // view id what happens.
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ivSwitch3, "field 'ivSwitch3' and method 'onClick'");
        target.ivSwitch3 = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ivSwitch3, "field 'ivSwitch3'", ImageView.class);
        viewSwitch3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivSwitch4 is only looked up and type-checked; it gets no click listener.
        target.ivSwitch4 = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.ivSwitch4, "field 'ivSwitch4'", ImageView.class);
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ivSwitch5, "field 'ivSwitch5' and method 'onClick'");
        target.ivSwitch5 = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ivSwitch5, "field 'ivSwitch5'", ImageView.class);
        viewSwitch5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvAreaSelect, "field 'tvAreaSelect' and method 'onClick'");
        target.tvAreaSelect = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvAreaSelect, "field 'tvAreaSelect'", TextView.class);
        viewAreaSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_FJswitchl only displays state, because the anonymous toggle is driven by clicks on
        // the ll_fujingongneng row.
        target.iv_FJswitchl = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv_cloaking, "field 'ivCloaking' and method 'onClick'");
        target.ivCloaking = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.iv_cloaking, "field 'ivCloaking'", ImageView.class);
        viewCloaking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The blacklist and anonymous rows get listeners only, since the activity has no field for
        // them.
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ll_blackList, "method 'll_blackList'");
        viewBlackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_blackList();
            }
        });
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ll_fujingongneng, "method 'll_fujingongneng'");
        viewAnonymous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_fujingongneng();
            }
        });
        // The back button forwards to onClick, where its id makes the activity finish.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateSettingActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so any later call fails the check
        // above.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tv_title = null;
        target.ivSwitch1 = null;
        target.ivSwitch2 = null;
        target.ivSwitch3 = null;
        target.ivSwitch4 = null;
        target.ivSwitch5 = null;
        target.tvAreaSelect = null;
        target.iv_FJswitchl = null;
        target.ivCloaking = null;

        // Each stored view loses its listener, so a late click can no longer call into the
        // activity after unbinding.
        viewSwitch1.setOnClickListener(null);
        viewSwitch1 = null;
        viewSwitch2.setOnClickListener(null);
        viewSwitch2 = null;
        viewSwitch3.setOnClickListener(null);
        viewSwitch3 = null;
        viewSwitch5.setOnClickListener(null);
        viewSwitch5 = null;
        viewAreaSelect.setOnClickListener(null);
        viewAreaSelect = null;
        viewCloaking.setOnClickListener(null);
        viewCloaking = null;
        viewBlackList.setOnClickListener(null);
        viewBlackList = null;
        viewAnonymous.setOnClickListener(null);
        viewAnonymous = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
