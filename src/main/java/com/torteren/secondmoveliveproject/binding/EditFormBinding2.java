/*
 * Holds the views of the binding_edit_form_binding2 layout under a LinearLayout root: three text
 * inputs, a back icon, row containers, a footer and four text views. inflate creates the layout
 * with no parent and passes it to bind. bind looks up each id and hands the results to the
 * constructor in parameter order.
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

public final class EditFormBinding2 {

    /**
     * 根视图
     */
    public final LinearLayout rootView;

    // --- 输入框区域 ---
    /**
     * 第一个输入框
     */
    public final EditText etFirst;
    /**
     * 第二个输入框
     */
    public final EditText etSecond;
    /**
     * 第三个输入框
     */
    public final EditText etThird;
    /**
     * 返回按钮
     */
    public final ImageView ivBack;

    // --- 行容器 ---
    /**
     * 第一行布局
     */
    public final LinearLayout llFirstRow;
    /**
     * 底部布局
     */
    public final RelativeLayout rlFooter;
    /**
     * 第二行布局
     */
    public final LinearLayout llSecondRow;
    /**
     * 第三行布局
     */
    public final LinearLayout llThirdRow;
    /**
     * 第四行布局
     */
    public final LinearLayout llFourthRow;

    // --- 文本区域 ---
    /**
     * 标签文本
     */
    public final TextView tvLabel;
    /**
     * 数值文本
     */
    public final TextView tvValue;
    /**
     * 提示文本
     */
    public final TextView tvHint;
    /**
     * 标题
     */
    public final TextView tvTitle;

    /**
     * Fourteen parameters, most of them sharing a few types, are matched by position only. bind
     * must pass them in exactly this order, because swapping two EditTexts or two TextViews still
     * compiles but binds the wrong view.
     */
    public EditFormBinding2(LinearLayout rootView, EditText etFirst, EditText etSecond, EditText etThird, ImageView ivBack, LinearLayout llFirstRow, RelativeLayout rlFooter, LinearLayout llSecondRow, LinearLayout llThirdRow,
            LinearLayout llFourthRow, TextView tvLabel, TextView tvValue,
            TextView tvHint, TextView tvTitle) {
        // 根节点
        this.rootView = rootView;
        // 输入框
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.ivBack = ivBack;
        // 行容器
        this.llFirstRow = llFirstRow;
        this.rlFooter = rlFooter;
        this.llSecondRow = llSecondRow;
        this.llThirdRow = llThirdRow;
        this.llFourthRow = llFourthRow;
        // 文本内容
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

  public static EditFormBinding2 inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout_width and layout_height attributes are dropped. A caller that adds this view to a
    // container should give it layout parameters.
    return bind(inflater.inflate(R.layout.binding_edit_form_binding2, null, false));
  }

  /** Binds the views of binding_edit_form_binding2.xml (ids: the fields' names in snake case). */
  public static EditFormBinding2 bind(View rootView) {
    // No lookup is checked. An id absent from the layout gives a null field, and a root that is
    // not a LinearLayout throws ClassCastException.
    return new EditFormBinding2((LinearLayout) rootView,
        rootView.findViewById(R.id.et_first),
        rootView.findViewById(R.id.et_second),
        rootView.findViewById(R.id.et_third),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_first_row),
        rootView.findViewById(R.id.rl_footer),
        rootView.findViewById(R.id.ll_second_row),
        rootView.findViewById(R.id.ll_third_row),
        rootView.findViewById(R.id.ll_fourth_row),
        rootView.findViewById(R.id.tv_label),
        rootView.findViewById(R.id.tv_value),
        rootView.findViewById(R.id.tv_hint),
        rootView.findViewById(R.id.tv_title));
  }
}
