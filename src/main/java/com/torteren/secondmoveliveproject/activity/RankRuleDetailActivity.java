/*
 * initView fills two TextViews from string resources, and onClick closes the screen.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * The rules of the rankings: a title, the text, and a back button.
 */
public class RankRuleDetailActivity extends BaseActivity {
    /**
     * Both fields must point at the layout's views before initView runs, because it calls setText
     * on them.
     */
    TextView tvTitle;
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_rule_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.rank_rule_title);
        tvContent.setText(R.string.rank_rule_content);
    }

    /**
     * Takes no view, so any view wired to it simply ends the activity.
     */
    void onClick() {
        finish();
    }
}
