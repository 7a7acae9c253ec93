/*
 * Gives callers typed access to the views of binding_circle_voice. Either inflate overload builds
 * the tree and calls bind. bind resolves twenty-nine child views by id and passes them, with the
 * root cast to LinearLayout, to the constructor. The constructor stores those and then resolves
 * nineteen more views by id on rootView, leaving any of these null when the layout lacks it. The
 * parameter list resembles CircleVideoBinding's but lacks llItemG, llVideo, llItemH and tvUnit, so
 * ids cannot be copied between the two bind methods position for position.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleVoiceBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivCircleCover;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final ImageFilterView ivCoverA;

  @NonNull
  public final ImageFilterView ivCoverB;

  @NonNull
  public final LinearLayout llItemA;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llItemB;

  @NonNull
  public final LinearLayout llItemC;

  @NonNull
  public final LinearLayout llItemD;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llItemE;

  @NonNull
  public final LinearLayout llItemF;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVideoArea;

  @NonNull
  public final RelativeLayout rlVoiceArea;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * This field and the eighteen below it are set by constructor lookups, not by parameters. Each
   * holds null when binding_circle_voice has no view with its id.
   */
  public final android.widget.EditText etContent;

  public final android.widget.EditText etTitle;

  public final android.widget.ImageView ivDel;

  public final android.widget.ImageView ivLoc;

  public final android.widget.ImageView ivVideo;

  public final android.widget.LinearLayout llAddVoice;

  public final android.widget.LinearLayout llCircleLayout;

  public final android.widget.LinearLayout llPayLayout;

  public final android.widget.LinearLayout llPaySet;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it. The view under ll_root must
   * therefore be a RelativeLayout or a subclass, or the constructor throws ClassCastException.
   */
  public final android.widget.RelativeLayout llRoot;

  public final android.widget.LinearLayout llUploadImg;

  public final android.widget.LinearLayout llUploadVideo;

  public final android.widget.RelativeLayout rlUploadVideo;

  public final android.widget.RelativeLayout rlVoice;

  public final androidx.recyclerview.widget.RecyclerView rvImg;

  public final android.widget.TextView tvCity;

  public final android.widget.TextView tvRelease;

  public final android.widget.TextView tvTab;

  public final android.widget.TextView tvTopic;

  public CircleVoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull EditText etSignature, @NonNull ImageView ivBack,
      @NonNull ImageFilterView ivCircleCover, @NonNull ImageView ivIconOne,
      @NonNull ImageView ivIconTwo, @NonNull ImageView ivIconThree,
      @NonNull ImageFilterView ivCoverA, @NonNull ImageFilterView ivCoverB,
      @NonNull LinearLayout llItemA, @NonNull LinearLayout llCircle, @NonNull LinearLayout llItemB,
      @NonNull LinearLayout llItemC, @NonNull LinearLayout llItemD,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llItemE, @NonNull LinearLayout llItemF, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlVideoArea, @NonNull RelativeLayout rlVoiceArea,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvLabel, @NonNull TextView tvCircleName,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSignature = etSignature;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.ivIconThree = ivIconThree;
    this.ivCoverA = ivCoverA;
    this.ivCoverB = ivCoverB;
    this.llItemA = llItemA;
    this.llCircle = llCircle;
    this.llItemB = llItemB;
    this.llItemC = llItemC;
    this.llItemD = llItemD;
    this.rlContainer = rlContainer;
    this.llTab = llTab;
    this.llItemE = llItemE;
    this.llItemF = llItemF;
    this.llVoice = llVoice;
    this.rlVideoArea = rlVideoArea;
    this.rlVoiceArea = rlVoiceArea;
    this.rvRecords = rvRecords;
    this.tvLabel = tvLabel;
    this.tvCircleName = tvCircleName;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvPrice = tvPrice;
    this.tvVoiceTime = tvVoiceTime;
    // Nineteen lookups on rootView, in declaration order. Each one walks the subtree
    // independently, so their order has no effect on the result, but any type mismatch aborts
    // construction.
    this.etContent = rootView.findViewById(R.id.et_content);
    this.etTitle = rootView.findViewById(R.id.et_title);
    this.ivDel = rootView.findViewById(R.id.iv_del);
    this.ivLoc = rootView.findViewById(R.id.iv_loc);
    this.ivVideo = rootView.findViewById(R.id.iv_video);
    this.llAddVoice = rootView.findViewById(R.id.ll_add_voice);
    this.llCircleLayout = rootView.findViewById(R.id.ll_circle_layout);
    this.llPayLayout = rootView.findViewById(R.id.ll_pay_layout);
    this.llPaySet = rootView.findViewById(R.id.ll_pay_set);
    this.llRoot = rootView.findViewById(R.id.ll_root);
    this.llUploadImg = rootView.findViewById(R.id.ll_upload_img);
    this.llUploadVideo = rootView.findViewById(R.id.ll_upload_video);
    this.rlUploadVideo = rootView.findViewById(R.id.rl_upload_video);
    this.rlVoice = rootView.findViewById(R.id.rl_voice);
    this.rvImg = rootView.findViewById(R.id.rv_img);
    this.tvCity = rootView.findViewById(R.id.tv_city);
    this.tvRelease = rootView.findViewById(R.id.tv_release);
    this.tvTab = rootView.findViewById(R.id.tv_tab);
    this.tvTopic = rootView.findViewById(R.id.tv_topic);
  }

  public static CircleVoiceBinding inflate(android.view.LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached root.
    return inflate(inflater, null, false);
  }

  public static CircleVoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand. Inflating with true would return parent rather than the
    // new root, and bind would then cast and search the wrong view.
    android.view.View root = inflater.inflate(R.layout.binding_circle_voice, parent, false);
    // Adds the root as parent's last child, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_voice.xml (ids: the fields' names in snake case). */
  public static CircleVoiceBinding bind(android.view.View rootView) {
    // Casts the root to LinearLayout, so a layout whose root is another type fails here. tvDesc,
    // tvStatus, tvPrice and tvVoiceTime follow tvCount directly, with no tv_unit between them.
    return new CircleVoiceBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.et_nickname),
        rootView.findViewById(R.id.et_signature),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_circle_cover),
        rootView.findViewById(R.id.iv_icon_one),
        rootView.findViewById(R.id.iv_icon_two),
        rootView.findViewById(R.id.iv_icon_three),
        rootView.findViewById(R.id.iv_cover_a),
        rootView.findViewById(R.id.iv_cover_b),
        rootView.findViewById(R.id.ll_item_a),
        rootView.findViewById(R.id.ll_circle),
        rootView.findViewById(R.id.ll_item_b),
        rootView.findViewById(R.id.ll_item_c),
        rootView.findViewById(R.id.ll_item_d),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.ll_tab),
        rootView.findViewById(R.id.ll_item_e),
        rootView.findViewById(R.id.ll_item_f),
        rootView.findViewById(R.id.ll_voice),
        rootView.findViewById(R.id.rl_video_area),
        rootView.findViewById(R.id.rl_voice_area),
        rootView.findViewById(R.id.rv_records),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_circle_name),
        rootView.findViewById(R.id.tv_count),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_status),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_voice_time));
  }
}
