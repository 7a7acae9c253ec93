/*
 * Gives typed access to every view of the item_circle_dynamic layout, whose root is a
 * LinearLayout. inflate creates the layout unattached and passes the root to bind. bind looks up
 * 34 child ids in turn and throws as soon as one is absent; it then casts them and passes them to
 * the private constructor. The constructor also looks up the close button on its own, and that
 * lookup has no check.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;

/**
 * Circle dynamic item ViewBinding
 */
public final class CircleDynamicBinding {
    /** rootView */
    public final LinearLayout rootView;
    /** 支付解锁提示 */
    public final androidx.constraintlayout.widget.ConstraintLayout clPayUnlockTip;
    /** 支付解锁提示（照片） */
    public final androidx.constraintlayout.widget.ConstraintLayout clPayUnlockTipPhoto;
    /** 头像 */
    public final ImageFilterView ivAvatar;
    /** 浏览量图标 */
    public final ImageView ivBrowser;
    /** 圈子封面 */
    public final ImageFilterView ivCircleCover;
    /** 点赞图标 */
    public final ImageView ivLike;
    /** 更多 */
    public final ImageView ivMore;
    /** 视频封面 */
    public final ImageFilterView ivVideoCover;
    /** 浏览布局 */
    public final LinearLayout llBrowser;
    /** 圈子布局 */
    public final LinearLayout llCircle;
    /** 同城圈子布局 */
    public final LinearLayout llCityCircle;
    /** 点赞布局 */
    public final LinearLayout llLike;
    /** 支付信息 */
    public final LinearLayout llPayInfo;
    /** 拒绝布局 */
    public final LinearLayout llReject;
    /** 语音布局 */
    public final LinearLayout llVoice;
    /** 视频布局 */
    public final RelativeLayout rlVideo;
    /** 照片列表 */
    public final RecyclerView rvPhoto;
    /** 浏览量数值 */
    public final TextView tvBrowserNum;
    /** 圈子名 */
    public final TextView tvCircleName;
    /** 文本内容 */
    public final TextView tvContent;
    /** 点赞数值 */
    public final TextView tvLikeNum;
    /** 定位 */
    public final TextView tvLoc;
    /** 昵称 */
    public final TextView tvNick;
    /** 支付文本 */
    public final TextView tvPay;
    /** 支付金额 */
    public final TextView tvPayAmount;
    /** 支付金额（照片） */
    public final TextView tvPayAmountPhoto;
    /** 支付人数 */
    public final TextView tvPayPersonalCount;
    /** 支付总金额 */
    public final TextView tvPayTotalAmount;
    /** 推荐文本 */
    public final TextView tvRecommend;
    /** 时间 */
    public final TextView tvTime;
    /** 标题 */
    public final TextView tvTitle;
    /** 置顶标签 */
    public final TextView tvTop;
    /** 语音文本 */
    public final TextView tvVoice;
    /** 语音时长 */
    public final TextView tvVoiceTime;

    /**
     * Not a constructor parameter: the constructor fills it with its own lookup. Unlike the other
     * fields, it is not checked, so it is null when the layout has no view with that id.
     */
    public final android.widget.Button btnClose;

    /**
     * Private, so instances come only from bind, which has already verified that all 34 children
     * are non-null. The argument order must match this list exactly. Many parameters share a type
     * (eleven TextView and seven LinearLayout in a row), so a swap still compiles but binds the
     * wrong view.
     */
    private CircleDynamicBinding(LinearLayout rootView,
                                 androidx.constraintlayout.widget.ConstraintLayout clPayUnlockTip,
                                 androidx.constraintlayout.widget.ConstraintLayout clPayUnlockTipPhoto,
                                 ImageFilterView ivAvatar,
                                 ImageView ivBrowser,
                                 ImageFilterView ivCircleCover,
                                 ImageView ivLike,
                                 ImageView ivMore,
                                 ImageFilterView ivVideoCover,
                                 LinearLayout llBrowser,
                                 LinearLayout llCircle,
                                 LinearLayout llCityCircle,
                                 LinearLayout llLike,
                                 LinearLayout llPayInfo,
                                 LinearLayout llReject,
                                 LinearLayout llVoice,
                                 RelativeLayout rlVideo,
                                 RecyclerView rvPhoto,
                                 TextView tvBrowserNum,
                                 TextView tvCircleName,
                                 TextView tvContent,
                                 TextView tvLikeNum,
                                 TextView tvLoc,
                                 TextView tvNick,
                                 TextView tvPay,
                                 TextView tvPayAmount,
                                 TextView tvPayAmountPhoto,
                                 TextView tvPayPersonalCount,
                                 TextView tvPayTotalAmount,
                                 TextView tvRecommend,
                                 TextView tvTime,
                                 TextView tvTitle,
                                 TextView tvTop,
                                 TextView tvVoice,
                                 TextView tvVoiceTime) {
        this.rootView = rootView;
        this.clPayUnlockTip = clPayUnlockTip;
        this.clPayUnlockTipPhoto = clPayUnlockTipPhoto;
        this.ivAvatar = ivAvatar;
        this.ivBrowser = ivBrowser;
        this.ivCircleCover = ivCircleCover;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivVideoCover = ivVideoCover;
        this.llBrowser = llBrowser;
        this.llCircle = llCircle;
        this.llCityCircle = llCityCircle;
        this.llLike = llLike;
        this.llPayInfo = llPayInfo;
        this.llReject = llReject;
        this.llVoice = llVoice;
        this.rlVideo = rlVideo;
        this.rvPhoto = rvPhoto;
        this.tvBrowserNum = tvBrowserNum;
        this.tvCircleName = tvCircleName;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvLoc = tvLoc;
        this.tvNick = tvNick;
        this.tvPay = tvPay;
        this.tvPayAmount = tvPayAmount;
        this.tvPayAmountPhoto = tvPayAmountPhoto;
        this.tvPayPersonalCount = tvPayPersonalCount;
        this.tvPayTotalAmount = tvPayTotalAmount;
        this.tvRecommend = tvRecommend;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
        this.tvVoice = tvVoice;
        this.tvVoiceTime = tvVoiceTime;
        // Runs after the other assignments and searches the whole subtree of rootView.
        // findViewById returns null when no view carries the id, and that null is stored as is.
        this.btnClose = rootView.findViewById(R.id.btn_close);
    }

    /**
     * Never attaches, so parent only supplies layout parameters and may be null; the caller adds
     * rootView to a container itself when needed.
     */
    public static CircleDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_circle_dynamic, parent, false);
        return bind(root);
    }

    /**
     * Checks ids in declaration order and stops at the first absent one, so the error names only
     * that view. For example, if both tv_loc and tv_nick are absent, the message names tv_loc. The
     * root is cast to LinearLayout only in the final call, after every lookup has succeeded.
     */
    private static CircleDynamicBinding bind(View view) {
        // The two ConstraintLayout children are held as plain View and cast only in the final
        // constructor call. A view of the wrong type with this id therefore fails there with
        // ClassCastException, not with the missing-view error.
        View cl_pay_unlock_tip = view.findViewById(R.id.cl_pay_unlock_tip);
        if (cl_pay_unlock_tip == null) throw missing(view, R.id.cl_pay_unlock_tip);
        View cl_pay_unlock_tip_photo = view.findViewById(R.id.cl_pay_unlock_tip_photo);
        if (cl_pay_unlock_tip_photo == null) throw missing(view, R.id.cl_pay_unlock_tip_photo);
        // From here on the locals use findViewById's generic return type, so the cast happens at
        // assignment. A view of a mismatched type throws ClassCastException on this line, before
        // the null check runs.
        ImageFilterView iv_avatar = view.findViewById(R.id.iv_avatar);
        if (iv_avatar == null) throw missing(view, R.id.iv_avatar);
        ImageView iv_browser = view.findViewById(R.id.iv_browser);
        if (iv_browser == null) throw missing(view, R.id.iv_browser);
        ImageFilterView iv_circle_cover = view.findViewById(R.id.iv_circle_cover);
        if (iv_circle_cover == null) throw missing(view, R.id.iv_circle_cover);
        ImageView iv_like = view.findViewById(R.id.iv_like);
        if (iv_like == null) throw missing(view, R.id.iv_like);
        ImageView iv_more = view.findViewById(R.id.iv_more);
        if (iv_more == null) throw missing(view, R.id.iv_more);
        ImageFilterView iv_video_cover = view.findViewById(R.id.iv_video_cover);
        if (iv_video_cover == null) throw missing(view, R.id.iv_video_cover);
        LinearLayout ll_browser = view.findViewById(R.id.ll_browser);
        if (ll_browser == null) throw missing(view, R.id.ll_browser);
        LinearLayout ll_circle = view.findViewById(R.id.ll_circle);
        if (ll_circle == null) throw missing(view, R.id.ll_circle);
        LinearLayout ll_city_circle = view.findViewById(R.id.ll_city_circle);
        if (ll_city_circle == null) throw missing(view, R.id.ll_city_circle);
        LinearLayout ll_like = view.findViewById(R.id.ll_like);
        if (ll_like == null) throw missing(view, R.id.ll_like);
        LinearLayout ll_pay_info = view.findViewById(R.id.ll_pay_info);
        if (ll_pay_info == null) throw missing(view, R.id.ll_pay_info);
        LinearLayout ll_reject = view.findViewById(R.id.ll_reject);
        if (ll_reject == null) throw missing(view, R.id.ll_reject);
        LinearLayout ll_voice = view.findViewById(R.id.ll_voice);
        if (ll_voice == null) throw missing(view, R.id.ll_voice);
        RelativeLayout rl_video = view.findViewById(R.id.rl_video);
        if (rl_video == null) throw missing(view, R.id.rl_video);
        RecyclerView rv_photo = view.findViewById(R.id.rv_photo);
        if (rv_photo == null) throw missing(view, R.id.rv_photo);
        TextView tv_browser_num = view.findViewById(R.id.tv_browser_num);
        if (tv_browser_num == null) throw missing(view, R.id.tv_browser_num);
        TextView tv_circle_name = view.findViewById(R.id.tv_circle_name);
        if (tv_circle_name == null) throw missing(view, R.id.tv_circle_name);
        TextView tv_content = view.findViewById(R.id.tv_content);
        if (tv_content == null) throw missing(view, R.id.tv_content);
        TextView tv_like_num = view.findViewById(R.id.tv_like_num);
        if (tv_like_num == null) throw missing(view, R.id.tv_like_num);
        TextView tv_loc = view.findViewById(R.id.tv_loc);
        if (tv_loc == null) throw missing(view, R.id.tv_loc);
        TextView tv_nick = view.findViewById(R.id.tv_nick);
        if (tv_nick == null) throw missing(view, R.id.tv_nick);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        if (tv_pay == null) throw missing(view, R.id.tv_pay);
        TextView tv_pay_amount = view.findViewById(R.id.tv_pay_amount);
        if (tv_pay_amount == null) throw missing(view, R.id.tv_pay_amount);
        TextView tv_pay_amount_photo = view.findViewById(R.id.tv_pay_amount_photo);
        if (tv_pay_amount_photo == null) throw missing(view, R.id.tv_pay_amount_photo);
        TextView tv_pay_personal_count = view.findViewById(R.id.tv_pay_personal_count);
        if (tv_pay_personal_count == null) throw missing(view, R.id.tv_pay_personal_count);
        TextView tv_pay_total_amount = view.findViewById(R.id.tv_pay_total_amount);
        if (tv_pay_total_amount == null) throw missing(view, R.id.tv_pay_total_amount);
        TextView tv_recommend = view.findViewById(R.id.tv_recommend);
        if (tv_recommend == null) throw missing(view, R.id.tv_recommend);
        TextView tv_time = view.findViewById(R.id.tv_time);
        if (tv_time == null) throw missing(view, R.id.tv_time);
        // Unlike the other ids, this one comes from the R class of the com.miduo.dmap package, for
        // both the lookup and the error message. The title view in the layout must carry that id
        // for binding to succeed.
        TextView tv_title = view.findViewById(com.miduo.dmap.R.id.tv_title);
        if (tv_title == null) throw missing(view, com.miduo.dmap.R.id.tv_title);
        TextView tv_top = view.findViewById(R.id.tv_top);
        if (tv_top == null) throw missing(view, R.id.tv_top);
        TextView tv_voice = view.findViewById(R.id.tv_voice);
        if (tv_voice == null) throw missing(view, R.id.tv_voice);
        TextView tv_voice_time = view.findViewById(R.id.tv_voice_time);
        if (tv_voice_time == null) throw missing(view, R.id.tv_voice_time);
        // Most casts repeat types the locals already have; only the two ConstraintLayout casts
        // narrow from View. The argument order must follow the constructor's parameter list.
        return new CircleDynamicBinding((LinearLayout) view,
                (androidx.constraintlayout.widget.ConstraintLayout) cl_pay_unlock_tip,
                (androidx.constraintlayout.widget.ConstraintLayout) cl_pay_unlock_tip_photo,
                (ImageFilterView) iv_avatar,
                (ImageView) iv_browser,
                (ImageFilterView) iv_circle_cover,
                (ImageView) iv_like,
                (ImageView) iv_more,
                (ImageFilterView) iv_video_cover,
                (LinearLayout) ll_browser,
                (LinearLayout) ll_circle,
                (LinearLayout) ll_city_circle,
                (LinearLayout) ll_like,
                (LinearLayout) ll_pay_info,
                (LinearLayout) ll_reject,
                (LinearLayout) ll_voice,
                (RelativeLayout) rl_video,
                (RecyclerView) rv_photo,
                (TextView) tv_browser_num,
                (TextView) tv_circle_name,
                (TextView) tv_content,
                (TextView) tv_like_num,
                (TextView) tv_loc,
                (TextView) tv_nick,
                (TextView) tv_pay,
                (TextView) tv_pay_amount,
                (TextView) tv_pay_amount_photo,
                (TextView) tv_pay_personal_count,
                (TextView) tv_pay_total_amount,
                (TextView) tv_recommend,
                (TextView) tv_time,
                (TextView) tv_title,
                (TextView) tv_top,
                (TextView) tv_voice,
                (TextView) tv_voice_time);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw missing(...). The
     * message is the fixed prefix followed by the id's full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric id into a name of the form package:type/entry. It
        // throws Resources.NotFoundException if the id is not a valid resource, and that exception
        // would replace the intended one.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
