/*
 * Connects MyWalletActivity to its inflated layout. The constructor looks up each required view by
 * id, stores seven of them into the activity's fields, and attaches click listeners that call the
 * matching activity methods. Nine views get listeners, and each is also kept in a private field so
 * unbind can detach it. unbind may run once, after which the activity's view fields are null and
 * the views no longer hold listeners that reach the activity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null here marks the bindings as already released.
     */
    private MyWalletActivity target;

    /**
     * There is one field per clickable view, held only so unbind can remove its listener later.
     * tilt_right_tv and tvExchange are also kept in activity fields.
     */
    private View view2131298826;
    private View view2131298921;
    private View view2131299139;
    private View view2131300153;
    private View view2131299195;
    private View view2131297960;
    private View view2131297761;
    private View view2131297759;
    private View view2131297643;

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description when source lacks the id.
        // A renamed or removed layout id therefore breaks here, at construction, rather than on
        // first use.
        view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
        // castView checks that the found view is a TextView. The same view serves as both the
        // field and the click target.
        target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
        view2131298826 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap starts the
        // bill page once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tilt_right_tv();
            }
        });
        // These five are display-only, so each is found and cast in one call and gets no listener
        // or stored view.
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
        target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
        target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
        target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
        target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        view2131298921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchange();
            }
        });


        // From here on the views are click targets only. The activity has no field for them, and
        // each description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
        view2131299139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
        view2131300153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_tixian();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
        view2131299195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_duihuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
        view2131297960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zuanshimingX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
        view2131297761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jinbiXQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
        view2131297759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_itemMeLZ();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_TimeMX, "method 'll_TimeMX'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_TimeMX();
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any repeat call.
        this.target = null;

        // Nulling the activity's fields drops its references to the released views.
        target.tilt_right_tv = null;
        target.tv_zhuanshi = null;
        target.tv_jinbi = null;
        target.tv_meilizhi = null;
        target.tv_ketixianMoney = null;
        target.tv_mianfeiTime = null;
        target.tvExchange = null;

        // Removing each listener stops the view from keeping the listener, and through its
        // captured target the activity, reachable. The stored view is then dropped.
        view2131298826.setOnClickListener(null);
        view2131298826 = null;
        view2131298921.setOnClickListener(null);
        view2131298921 = null;
        view2131299139.setOnClickListener(null);
        view2131299139 = null;
        view2131300153.setOnClickListener(null);
        view2131300153 = null;
        view2131299195.setOnClickListener(null);
        view2131299195 = null;
        view2131297960.setOnClickListener(null);
        view2131297960 = null;
        view2131297761.setOnClickListener(null);
        view2131297761 = null;
        view2131297759.setOnClickListener(null);
        view2131297759 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;

    }
}
