/*
 * Caches every view of circle_setting in a final field as soon as the binding is built. inflate
 * creates the tree without a parent and passes it to bind. bind wraps the root and calls the
 * private constructor, which resolves each id once. The fields never change after that, so a
 * screen can hold one instance for its whole life.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

/** The views of circle_setting: the circle and owner header, the statistics grid and the setting rows. */
public final class CircleSettingBinding {
    /**
     * Root of the inflated tree. Hand it to setContentView; the other fields are its descendants.
     */
    public final LinearLayout rootView;
    public final LinearLayout mainRoot;
    public final ImageView ivBack;
    public final ImageView ivModifyInfo;
    public final ImageView ivMore;
    public final ImageView ivCover;
    public final ImageView ivAvatar;
    public final TextView tvTitle;
    public final TextView tvCircleId;
    public final TextView tvAddTime;
    public final TextView tvExpiration;
    public final TextView tvNick;
    public final TextView tvMemberCount;
    public final TextView tvWxSet;
    public final TextView tvShare;
    public final LinearLayout llOrder;
    public final LinearLayout llMember;
    public final LinearLayout llWx;
    public final LinearLayout llManager;
    public final LinearLayout llSignIn;
    public final LinearLayout llQuestion;
    public final LinearLayout llStatistics;
    /**
     * The list comes out of the layout with no adapter or layout manager. The screen must set both
     * before any rows appear.
     */
    public final RecyclerView rvStatistics;
    public final View vManager;
    public final View vStatistics;
    public final View vWx;
    public final View vReceive;
    public final View vOrder;

    /**
     * Lookups run under the root LinearLayout only. A field whose id is absent from the layout
     * stays null, and nothing here reports it.
     */
    private CircleSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        mainRoot = rootView.findViewById(R.id.main_root);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivModifyInfo = rootView.findViewById(R.id.iv_modify_info);
        ivMore = rootView.findViewById(R.id.iv_more);
        ivCover = rootView.findViewById(R.id.iv_cover);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvCircleId = rootView.findViewById(R.id.tv_circle_id);
        tvAddTime = rootView.findViewById(R.id.tv_add_time);
        tvExpiration = rootView.findViewById(R.id.tv_expiration);
        tvNick = rootView.findViewById(R.id.tv_nick);
        tvMemberCount = rootView.findViewById(R.id.tv_member_count);
        tvWxSet = rootView.findViewById(R.id.tv_wx_set);
        tvShare = rootView.findViewById(R.id.tv_share);
        llOrder = rootView.findViewById(R.id.ll_order);
        llMember = rootView.findViewById(R.id.ll_member);
        llWx = rootView.findViewById(R.id.ll_wx);
        llManager = rootView.findViewById(R.id.ll_manager);
        llSignIn = rootView.findViewById(R.id.ll_sign_in);
        llQuestion = rootView.findViewById(R.id.ll_question);
        llStatistics = rootView.findViewById(R.id.ll_statistics);
        rvStatistics = rootView.findViewById(R.id.rv_statistics);
        vManager = rootView.findViewById(R.id.v_manager);
        vStatistics = rootView.findViewById(R.id.v_statistics);
        vWx = rootView.findViewById(R.id.v_wx);
        vReceive = rootView.findViewById(R.id.v_receive);
        vOrder = rootView.findViewById(R.id.v_order);
    }

    /**
     * A null parent means the root keeps no layout params until the caller attaches it somewhere.
     */
    public static CircleSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.circle_setting, null, false));
    }

    /**
     * Takes only the root of circle_setting. Passing another view fails the LinearLayout cast, or
     * leaves fields null when ids are missing.
     */
    public static CircleSettingBinding bind(View view) {
        return new CircleSettingBinding((LinearLayout) view);
    }
}
