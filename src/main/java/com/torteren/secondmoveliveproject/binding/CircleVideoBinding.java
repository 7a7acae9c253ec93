/*
 * Collects the views of binding_circle_video into one object of final, typed fields. inflate
 * creates the tree without a parent and sends its root to bind. bind resolves thirty-three child
 * views by id and passes them, with the root cast to LinearLayout, to the constructor. The
 * constructor stores every parameter and makes one more lookup, for btnConfirm, on its own. Many
 * parameters share a type, so the order of ids in bind is the only link between a field and its
 * view.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleVideoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ImageFilterView, as are ivCoverA and ivCoverB, so the views under those ids must be
   * ImageFilterView instances. Plain ImageViews there would throw ClassCastException in bind.
   */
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

  /**
   * Declared between llItemB and llItemC, and bind passes ll_item_g in that same slot. The letter
   * suffixes do not follow declaration order, so match ids to fields by position, not by letter.
   */
  @NonNull
  public final LinearLayout llItemG;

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
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llItemH;

  /**
   * rlVideoArea and rlVoiceArea are adjacent RelativeLayout parameters, so their ids in bind must
   * stay in this order or the two fields trade views.
   */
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
  public final TextView tvUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * The only field filled by the constructor's own lookup. It is null when the layout has no
   * btn_confirm, and it must be a Button if that view is present.
   */
  public final android.widget.Button btnConfirm;

  public CircleVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull EditText etSignature, @NonNull ImageView ivBack,
      @NonNull ImageFilterView ivCircleCover, @NonNull ImageView ivIconOne,
      @NonNull ImageView ivIconTwo, @NonNull ImageView ivIconThree,
      @NonNull ImageFilterView ivCoverA, @NonNull ImageFilterView ivCoverB,
      @NonNull LinearLayout llItemA, @NonNull LinearLayout llCircle, @NonNull LinearLayout llItemB,
      @NonNull LinearLayout llItemG, @NonNull LinearLayout llItemC, @NonNull LinearLayout llItemD,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llItemE, @NonNull LinearLayout llItemF, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout llItemH,
      @NonNull RelativeLayout rlVideoArea, @NonNull RelativeLayout rlVoiceArea,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvLabel, @NonNull TextView tvCircleName,
      @NonNull TextView tvCount, @NonNull TextView tvUnit, @NonNull TextView tvDesc,
      @NonNull TextView tvStatus, @NonNull TextView tvPrice, @NonNull TextView tvVoiceTime) {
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
    this.llItemG = llItemG;
    this.llItemC = llItemC;
    this.llItemD = llItemD;
    this.rlContainer = rlContainer;
    this.llTab = llTab;
    this.llItemE = llItemE;
    this.llItemF = llItemF;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.llItemH = llItemH;
    this.rlVideoArea = rlVideoArea;
    this.rlVoiceArea = rlVoiceArea;
    this.rvRecords = rvRecords;
    this.tvLabel = tvLabel;
    this.tvCircleName = tvCircleName;
    this.tvCount = tvCount;
    this.tvUnit = tvUnit;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvPrice = tvPrice;
    this.tvVoiceTime = tvVoiceTime;
    // This searches the same subtree bind searched, so it can find a view already handed in under
    // another field if ids collide.
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  public static CircleVideoBinding inflate(LayoutInflater inflater) {
    // Produces a detached root. Attaching it is the caller's job, and the XML root's layout params
    // take effect only then.
    return bind(inflater.inflate(R.layout.binding_circle_video, null, false));
  }

  /** Binds the views of binding_circle_video.xml (ids: the fields' names in snake case). */
  public static CircleVideoBinding bind(View rootView) {
    // The first argument casts rootView to LinearLayout and fails for any other root type. The
    // remaining thirty-three lookups line up one-to-one with the constructor's parameters after
    // rootView. Adding a view means adding a field, a parameter, an assignment and an id here, all
    // at the same position.
    return new CircleVideoBinding((LinearLayout) rootView,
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
        rootView.findViewById(R.id.ll_item_g),
        rootView.findViewById(R.id.ll_item_c),
        rootView.findViewById(R.id.ll_item_d),
        rootView.findViewById(R.id.rl_container),
        rootView.findViewById(R.id.ll_tab),
        rootView.findViewById(R.id.ll_item_e),
        rootView.findViewById(R.id.ll_item_f),
        rootView.findViewById(R.id.ll_video),
        rootView.findViewById(R.id.ll_voice),
        rootView.findViewById(R.id.ll_item_h),
        rootView.findViewById(R.id.rl_video_area),
        rootView.findViewById(R.id.rl_voice_area),
        rootView.findViewById(R.id.rv_records),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_circle_name),
        rootView.findViewById(R.id.tv_count),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_desc),
        rootView.findViewById(R.id.tv_status),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_voice_time));
  }
}
