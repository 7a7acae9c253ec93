// Stand-in for TUIKit's title bar as used by the chat page (com.tencent.qcloud.tuikit, not served by the registry):
// the chat's name, the peer's online state (tv_state, or tv_state_mj in the alternate title) and a right-hand group.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    public final TextView tvTitle;
    public final TextView tv_state;
    public final TextView tv_state_mj;
    private final LinearLayout rightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(0xFF111111);
        addView(tvTitle);
        tv_state = new TextView(context);
        tv_state.setTextSize(12);
        tv_state.setPadding(pad / 2, 0, 0, 0);
        tv_state.setVisibility(View.GONE);
        addView(tv_state);
        tv_state_mj = new TextView(context);
        tv_state_mj.setText("●");
        tv_state_mj.setTextColor(0xFF3FE33F);
        tv_state_mj.setVisibility(View.GONE);
        addView(tv_state_mj);
        View space = new View(context);
        addView(space, new LayoutParams(0, 1, 1f));
        rightGroup = new LinearLayout(context);
        addView(rightGroup);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
