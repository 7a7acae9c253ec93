/*
 * Gives typed references to the views of the binding_mj_activity_function_set layout: two images,
 * one RelativeLayout and eleven LinearLayouts under a LinearLayout root. inflate creates a
 * detached tree and hands its root to bind, which looks up each child by id and passes them to the
 * constructor in one fixed order.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class MjActivityFunctionSetBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPush;
    @NonNull
    public final LinearLayout llAbout;
    @NonNull
    public final LinearLayout llCache;
    @NonNull
    public final LinearLayout llClear;
    @NonNull
    public final LinearLayout llLogout;
    @NonNull
    public final LinearLayout llPrivacy;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final LinearLayout llYouthMode;
    @NonNull
    public final RelativeLayout rlPush;
  public final LinearLayout llRoot;

  public final LinearLayout llUserAgreement;

  public final LinearLayout llSetting;

  public final LinearLayout llRelease;

    /**
     * Ten of the LinearLayout parameters share one type, so their order (cache, clear, then after
     * rlPush service, about, privacy, logout, youth mode, root, user agreement, setting, release)
     * is all that ties each to its id; bind follows it exactly.
     */
    public MjActivityFunctionSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivPush, @NonNull LinearLayout llCache,
                                         @NonNull LinearLayout llClear,
                                         @NonNull RelativeLayout rlPush,
                                         @NonNull LinearLayout llService,
                                         @NonNull LinearLayout llAbout,
                                         @NonNull LinearLayout llPrivacy,
                                         @NonNull LinearLayout llLogout,
                                         @NonNull LinearLayout llYouthMode, LinearLayout llRoot, LinearLayout llUserAgreement, LinearLayout llSetting, LinearLayout llRelease) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPush = ivPush;
        this.llCache = llCache;
        this.llClear = llClear;
        this.rlPush = rlPush;
        this.llService = llService;
        this.llAbout = llAbout;
        this.llPrivacy = llPrivacy;
        this.llLogout = llLogout;
        this.llYouthMode = llYouthMode;
        this.llRoot = llRoot;
        this.llUserAgreement = llUserAgreement;
        this.llSetting = llSetting;
        this.llRelease = llRelease;
    }

  public static MjActivityFunctionSetBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is attached nowhere, so the
    // caller must place rootView itself.
    return bind(inflater.inflate(R.layout.binding_mj_activity_function_set, null, false));
  }

  /** Binds the views of binding_mj_activity_function_set.xml (ids: the fields' names in snake case). */
  public static MjActivityFunctionSetBinding bind(View rootView) {
    // findViewById also tests the view it is called on, so if the root itself has id ll_root,
    // llRoot and rootView would be the same view.
    return new MjActivityFunctionSetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_push),
        rootView.findViewById(R.id.ll_cache),
        rootView.findViewById(R.id.ll_clear),
        rootView.findViewById(R.id.rl_push),
        rootView.findViewById(R.id.ll_service),
        rootView.findViewById(R.id.ll_about),
        rootView.findViewById(R.id.ll_privacy),
        rootView.findViewById(R.id.ll_logout),
        rootView.findViewById(R.id.ll_youth_mode),
        rootView.findViewById(R.id.ll_root),
        rootView.findViewById(R.id.ll_user_agreement),
        rootView.findViewById(R.id.ll_setting),
        rootView.findViewById(R.id.ll_release));
  }
}
