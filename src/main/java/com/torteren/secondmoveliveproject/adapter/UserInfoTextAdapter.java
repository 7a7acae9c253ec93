/*
 * Binds each string in the list to a single-line text row, and colors online-status lines by
 * whether they report offline.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

import java.util.List;

public final class UserInfoTextAdapter extends BaseListAdapter {
    public UserInfoTextAdapter(List<String> list) {
        super(list);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_userinfo;
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int i) {
        String str = (String) obj;
        TextView textView = (TextView) viewHolder.getView(R.id.TextView);
        // Strings starting with "在线状态" turn grey when they contain "离线" and green otherwise. Every
        // other string gets the main text color, so a reused row never keeps an earlier status
        // color.
        if (str.startsWith("在线状态")) {
            if (str.contains("离线")) {
                textView.setTextColor(Color.parseColor("#B0B4B0"));
            } else {
                textView.setTextColor(Color.parseColor("#3FE33F"));
            }
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.main_text_color));
        }
        textView.setPadding(28, 10, 28, 10);
        textView.setText(str);
        textView.setMaxEms(10);
        textView.setSingleLine();
    }
}
