/*
 * Connects GuardActivity's view fields to the views of a given layout, wires three of them to the
 * activity's onClick, and undoes all of this in unbind. The constructor looks up each id in source
 * and throws if a view is missing or has the wrong type. The three clickable views are kept in
 * fields so unbind can detach their listeners, and unbind clears target first, so a second call
 * throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null in unbind, and that is how a repeated unbind is
     * detected.
     */
    private GuardActivity target;

    /**
     * Kept only so that unbind can remove the click listeners without looking the views up again.
     */
    private View rlBackClickView;
    private View rlMoreOnclickView;
    private View tvGuardView;

    /**
     * Each description string appears in the exception message when that view is missing or has an
     * unexpected type.
     */
    public GuardActivity_ViewBinding(final GuardActivity target, View source) {
        this.target = target;

        target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
        // rl_back is both a field and a click target, so it is found as a plain View, cast for the
        // field, then given a listener.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, then passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // R in this file is the map module's class, so ids from the app's own R are written out in
        // full; each one matches the id the activity's annotation names.
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick' and method 'onClick'");
        target.rlMoreOnclick = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
        rlMoreOnclickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAvarar = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.ivAvarar, "field 'ivAvarar'", RoundedImageView.class);
        target.rlIcon = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rlIcon, "field 'rlIcon'", RelativeLayout.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tvLabel, "field 'tvLabel'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tvInfo, "field 'tvInfo'", TextView.class);
        view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvGuard, "field 'tvGuard' and method 'onClick'");
        target.tvGuard = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvGuard, "field 'tvGuard'", TextView.class);
        tvGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recyview = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.recyview, "field 'recyview'", RecyclerView.class);
        target.ivAvatarBg = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.ivAvatarBg, "field 'ivAvatarBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuardActivity target = this.target;
        // Throws when the bindings were already cleared, so unbind takes effect once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected even if the activity object is kept.
        target.tiltLeftImg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlMoreOnclick = null;
        target.ivAvarar = null;
        target.rlIcon = null;
        target.tvLabel = null;
        target.tvInfo = null;
        target.tvGuard = null;
        target.llTop = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.recyview = null;
        target.ivAvatarBg = null;

        // Removing the listeners drops the views' references to the listeners that call back into
        // the activity.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        rlMoreOnclickView.setOnClickListener(null);
        rlMoreOnclickView = null;
        tvGuardView.setOnClickListener(null);
        tvGuardView = null;
    }
}
