/*
 * Binds the views of the circle_manage layout to typed fields once, so callers can reach them
 * without repeated lookups. Either inflate the layout with inflate, or wrap a view that is already
 * inflated with bind. Both paths end in the private constructor, which runs every lookup against
 * the root LinearLayout.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/** The views of circle_manage: one switch row per circle setting, each with its divider. */
public final class CircleManageBinding {
    /**
     * The inflated root itself. Callers pass it to setContentView or add it to a container.
     */
    public final LinearLayout rootView;
    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final ImageView ivOnline;
    public final ImageView ivShareDynamic;
    public final ImageView ivShow;
    public final ImageView ivSignIn;
    public final LinearLayout llGuard;
    public final LinearLayout llJoinModel;
    public final LinearLayout llNotice;
    public final LinearLayout llOnline;
    public final LinearLayout llPermission;
    public final LinearLayout llShareDynamic;
    public final LinearLayout llShow;
    public final LinearLayout llSignIn;
    public final TextView tvJoinModel;
    public final View vJoinModel;
    public final View vNotice;
    public final View vOnline;
    public final View vShare;
    public final View vShow;
    public final View vSignIn;

    /**
     * Each findViewById searches the whole tree under rootView. An id that is missing from the
     * layout leaves its field null, because the constructor checks nothing.
     */
    private CircleManageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llRoot = rootView.findViewById(R.id.ll_root);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivOnline = rootView.findViewById(R.id.iv_online);
        ivShareDynamic = rootView.findViewById(R.id.iv_share_dynamic);
        ivShow = rootView.findViewById(R.id.iv_show);
        ivSignIn = rootView.findViewById(R.id.iv_sign_in);
        llGuard = rootView.findViewById(R.id.ll_guard);
        llJoinModel = rootView.findViewById(R.id.ll_join_model);
        llNotice = rootView.findViewById(R.id.ll_notice);
        llOnline = rootView.findViewById(R.id.ll_online);
        llPermission = rootView.findViewById(R.id.ll_permission);
        llShareDynamic = rootView.findViewById(R.id.ll_share_dynamic);
        llShow = rootView.findViewById(R.id.ll_show);
        llSignIn = rootView.findViewById(R.id.ll_sign_in);
        tvJoinModel = rootView.findViewById(R.id.tv_join_model);
        vJoinModel = rootView.findViewById(R.id.v_join_model);
        vNotice = rootView.findViewById(R.id.v_notice);
        vOnline = rootView.findViewById(R.id.v_online);
        vShare = rootView.findViewById(R.id.v_share);
        vShow = rootView.findViewById(R.id.v_show);
        vSignIn = rootView.findViewById(R.id.v_sign_in);
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied until a container
     * adds the view.
     */
    public static CircleManageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.circle_manage, null, false));
    }

    /**
     * The view must be the layout's root LinearLayout. Any other type fails the cast with a
     * ClassCastException.
     */
    public static CircleManageBinding bind(View view) {
        return new CircleManageBinding((LinearLayout) view);
    }
}
