/*
 * Shows one help entry. initData copies the "title" and "content" extras from the launching intent
 * into fields. initView puts the title in the title view and renders the content as HTML rich
 * text, so it shows real values only when initData has already run. Tapping the back area closes
 * the screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * @describe 帮助类型列表详情
 */
public class HelpListXiangQActivity extends BaseActivity {

    private String content;
    private String title;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imageview)
    SubsamplingScaleImageView imageview;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list_xiang_q;
    }

    @Override
    public void initView() {
        // Concatenating with an empty string means a missing title extra appears as the text
        // "null".
        tv_title.setText(title + "");

        // Without a content extra the text view is left as it is, and RichText is never given null
        // to parse.
        if (content != null)
            RichText.fromHtml(content)
                    .into(tv_text);

    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void rl_back() {
        finish();
    }

}
