/*
 * Shows a circle-share card inside the standard message row by swapping the row's content area for
 * a hand-inflated layout in the constructor, which is why getVariableLayout returns 0. layoutViews
 * runs the base binding first, then clears the bubble background. It fills the cover, name and
 * description from the ImMiniCircleMessage parsed from the extra field. Tapping the enter text
 * posts MessageMinCircleEvent with the circle id on the default EventBus, and the highlight
 * overrides tint the cover image.
 */
package com.by.im.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.im.event.MessageMinCircleEvent;
import com.by.im.message.ImMiniCircleMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import org.greenrobot.eventbus.EventBus;

public class IMMiniCircleMessageHolder extends MessageBaseHolder {

    private ImageView ivImage;
    protected TextView tvEnterCircle;
    protected TextView tvCircleNick;
    protected TextView tvCircleDynamic;
    public LinearLayout msgContentLinear;

    public IMMiniCircleMessageHolder(View itemView) {
        super(itemView);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        // The unread dot and the reply preview of the base row are hidden once, in the
        // constructor; this holder's own code never shows them again.
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        // Stretches the content area to the full row width so the card fills it.
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(layoutParams);

        // Existing children are removed first so the card becomes the only content. Inflating with
        // attachToRoot false leaves the attaching to addView.
        msgContentLinear.removeAllViews();
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_mini_circle_message, msgContentLinear, false);

        ivImage = contentView.findViewById(R.id.iv_img);
        tvCircleNick = contentView.findViewById(R.id.tv_circle_nick);
        tvCircleDynamic = contentView.findViewById(R.id.tv_circle_dynamic);
        tvEnterCircle = contentView.findViewById(R.id.tv_enter_circle);

        msgContentLinear.addView(contentView);
    }

    @Override
    public int getVariableLayout() {
        // Returns 0 because the content is built by hand in the constructor.
        return 0;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        // The base row is bound first, so the background clearing and card filling below are not
        // undone by it.
        super.layoutViews(msg, position);
        msgArea.setBackground(null);
        if (msg.getExtra() != null) {
            ImMiniCircleMessage bean = new Gson().fromJson(msg.getExtra().toString(), ImMiniCircleMessage.class);
            // The cover is loaded with a corner radius of 10 and no placeholder.
            GlideEngine.loadCornerImageWithoutPlaceHolder(ivImage, bean.getCircleCover(), null, 10);
            tvCircleNick.setText(bean.getCircleName() + "");
            tvCircleDynamic.setText(bean.getCircleDesc() + "");
            tvEnterCircle.setOnClickListener((v) -> {
                EventBus.getDefault().post(new MessageMinCircleEvent(bean.getCircleId()));
            });

        }
    }

    @Override
    public void setHighLightBackground(int color) {
        // Tinting is skipped while the cover has no drawable yet, for example before the image
        // load has finished.
        Drawable drawable = ivImage.getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void clearHighLightBackground() {
        Drawable drawable = ivImage.getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(null);
        }
    }
}
