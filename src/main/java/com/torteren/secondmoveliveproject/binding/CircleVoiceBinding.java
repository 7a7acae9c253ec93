package com.torteren.secondmoveliveproject.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thirty final view references, all set once by the constructor and never reassigned.
 * CircleVideoBinding holds the same fields plus llItemG, llVideo, llItemH and tvUnit.
 */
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
   * Type does not pin the order. Ten of the thirty parameters are LinearLayout, counting rootView,
   * and rlContainer, rlVideoArea and rlVoiceArea are all RelativeLayout, so a misordered call
   * compiles. Positions also differ from CircleVideoBinding: llItemC is 14th here but 15th there.
   */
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
    // rlVideoArea and rlVoiceArea share a type, so only the constructor order decides which view
    // each field holds.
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
  }

}
