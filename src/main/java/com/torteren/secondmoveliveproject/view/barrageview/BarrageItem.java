/*
 * Public-field holder grouping one barrage entry's text, styling, move speed, measured width,
 * TextView and vertical position; it has no logic.
 */
package com.torteren.secondmoveliveproject.view.barrageview;

import android.widget.TextView;

public class BarrageItem {
    public int moveSpeed;
    public int textSize;
    public int textColor;
    public int textMeasuredWidth;
    public String text;
    public TextView textView;
    public int verticalPos;
}
