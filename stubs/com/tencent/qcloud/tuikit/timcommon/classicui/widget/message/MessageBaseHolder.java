// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): one row of the
// chat list. The row is built in code: a bubble (msgArea) in a line (R.id.msg_content_ll) that sits left for the
// peer's messages and right for one's own; the holder's variable layout is inflated into the bubble.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.torteren.secondmoveliveproject.R;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected final MessageProperties properties = new MessageProperties();
    protected LinearLayout msgContentLinear;
    protected FrameLayout msgArea;
    protected FrameLayout msgContentFrame;
    protected TextView isReadText;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        msgArea = (FrameLayout) msgContentLinear.getChildAt(0);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        isReadText = (TextView) msgContentLinear.getChildAt(1);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    /** The row every holder starts from; its holder's constructor fills it. */
    public static View createItemView(Context context) {
        RelativeLayout row = new RelativeLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout line = new LinearLayout(context);
        line.setId(R.id.msg_content_ll);
        line.setOrientation(LinearLayout.VERTICAL);
        FrameLayout area = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.msg_content_fl);
        area.addView(content);
        line.addView(area);
        TextView read = new TextView(context);
        read.setTextSize(11);
        read.setVisibility(View.GONE);
        line.addView(read);
        View unread = new View(context);
        unread.setId(R.id.audio_unread);
        unread.setVisibility(View.GONE);
        line.addView(unread);
        FrameLayout reply = new FrameLayout(context);
        reply.setId(R.id.msg_reply_detail_fl);
        reply.setVisibility(View.GONE);
        line.addView(reply);
        LinearLayout fee = new LinearLayout(context);
        fee.setId(R.id.ll_fee);
        fee.setVisibility(View.GONE);
        line.addView(fee);
        row.addView(line, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public abstract int getVariableLayout();

    /** Puts the line on the sender's side and gives the bubble its colour. */
    public void layoutViews(TUIMessageBean msg, int position) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
        lp.addRule(msg.isSelf() ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_START);
        msgContentLinear.setLayoutParams(lp);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(12 * itemView.getResources().getDisplayMetrics().density);
        bubble.setColor(msg.isSelf() ? 0xFF9FE39F : 0xFFFFFFFF);
        msgArea.setBackground(bubble);
    }

    public void setHighLightBackground(int color) {
        if (msgArea.getBackground() != null) msgArea.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
    }

    public void clearHighLightBackground() {
        if (msgArea.getBackground() != null) msgArea.getBackground().setColorFilter(null);
    }
}
