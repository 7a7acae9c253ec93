package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one dynamic feed entry: author row, text, photo list, video cover, voice clip, location,
 * tags, and like, comment and share counts. All references are final and set once, in the
 * constructor.
 */
public final class FindDynamicItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageFilterView ivCircleCover;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageFilterView ivVideoCover;
    @NonNull
    public final LinearLayout llCircle;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llRecommend;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final RelativeLayout rlVideo;
    /**
     * rvPhoto is a RecyclerView nested inside this item. This binding sets neither its adapter nor
     * its layout manager, so whoever fills the item has to attach them.
     */
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVoice;
    @NonNull
    public final TextView tvVoiceTime;
    /**
     * The constructor order differs widely from the field order. ivMore follows ivAvatar, the five
     * plain ImageView slots run ivLike, ivComment, ivShare, ivFollow after ivCircleCover, and the
     * six LinearLayouts start with llTags. The twelve TextView parameters come last, beginning
     * with tvLikeCount. Parameters of one type are interchangeable to the compiler, so a misplaced
     * argument only shows at runtime as a count, label or icon in the wrong spot.
     */
    public FindDynamicItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageFilterView ivAvatar,
                                   @NonNull ImageView ivMore, @NonNull ImageFilterView ivCircleCover,
                                   @NonNull ImageView ivLike, @NonNull ImageView ivComment,
                                   @NonNull ImageView ivShare, @NonNull ImageView ivFollow,
                                   @NonNull ImageFilterView ivVideoCover,
                                   @NonNull LinearLayout llTags, @NonNull LinearLayout llCircle,
                                   @NonNull LinearLayout llLocation,
                                   @NonNull LinearLayout llComment,
                                   @NonNull LinearLayout llRecommend, @NonNull LinearLayout llVoice,
                                   @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvPhoto,
                                   @NonNull TextView tvLikeCount, @NonNull TextView tvCommentCount,
                                   @NonNull TextView tvContent,
                                   @NonNull TextView tvLocation, @NonNull TextView tvTag,
                                   @NonNull TextView tvNick, @NonNull TextView tvShare,
                                   @NonNull TextView tvFollow, @NonNull TextView tvForward,
                                   @NonNull TextView tvTime, @NonNull TextView tvVoice,
                                   @NonNull TextView tvVoiceTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivComment = ivComment;
        this.ivCircleCover = ivCircleCover;
        this.ivFollow = ivFollow;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.ivVideoCover = ivVideoCover;
        this.llCircle = llCircle;
        this.llComment = llComment;
        this.llLocation = llLocation;
        this.llRecommend = llRecommend;
        this.llTags = llTags;
        this.llVoice = llVoice;
        this.rlVideo = rlVideo;
        this.rvPhoto = rvPhoto;
        this.tvCommentCount = tvCommentCount;
        this.tvContent = tvContent;
        this.tvFollow = tvFollow;
        this.tvForward = tvForward;
        this.tvLikeCount = tvLikeCount;
        this.tvLocation = tvLocation;
        this.tvNick = tvNick;
        this.tvShare = tvShare;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvVoice = tvVoice;
        this.tvVoiceTime = tvVoiceTime;
    }

}
