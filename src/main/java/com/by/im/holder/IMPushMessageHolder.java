/*
 * Displays a pushed message as text, a fixed-size image or a playable voice clip, chosen by the
 * type in the ImPushMessage parsed from the extra field. Voice playback goes through the shared
 * AudioPlayer singleton. startVoice stops any current clip, registers a completion callback, plays
 * the URL, runs a countdown on the duration text and starts the icon animation. The static
 * tempVoiceUrl holds the last URL started by any instance, while isPlaying belongs to each holder.
 * Together they decide whether a tap stops or starts playback, and whether a rebind may rewrite
 * the duration.
 */
package com.by.im.holder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.blankj.utilcode.util.SizeUtils;
import com.by.im.message.ImPushMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.audio.AudioPlayer;
import com.torteren.secondmoveliveproject.utils.audio.RecordingItem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

public class IMPushMessageHolder extends MessageContentHolder {

    private ImageView ivImage;
    private LinearLayout llVoice;
    private ImageFilterView iv_voice;
    private TextView tv_voice_time;
    private TextView mChatTipsTv;
    /**
     * Shared by all instances: the URL most recently passed to startVoice.
     */
    private static String tempVoiceUrl;
    private boolean isPlaying = false;
    /**
     * Image side length in pixels. Each constructor overwrites it with 240dp converted to pixels,
     * so 200 holds only until the first holder is built.
     */
    private static int DEFAULT_MAX_SIZE = 200;

    public IMPushMessageHolder(View itemView) {
        super(itemView);

        DEFAULT_MAX_SIZE = (int) SizeUtils.dp2px(240);
        mChatTipsTv = itemView.findViewById(R.id.msg_body_tv);
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);
        itemView.findViewById(R.id.msg_reply_detail_fl).setVisibility(View.GONE);
        ivImage = itemView.findViewById(R.id.iv_img);
        llVoice = itemView.findViewById(R.id.ll_voice);
        iv_voice = itemView.findViewById(R.id.iv_voice);
        tv_voice_time = itemView.findViewById(R.id.tv_voice_time);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_push;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // The configured bubble and font colour are applied only when set; a colour of 0 is
        // treated as unset.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (msg.getExtra() != null) {
            ImPushMessage bean = new Gson().fromJson(msg.getExtra().toString(), ImPushMessage.class);
            // Type 1 is text, 2 is image and 3 is voice. Each branch hides the other two views so
            // a reused holder shows only one, and other types change no visibility.
            if (bean.getType() == 1) {
                ivImage.setVisibility(View.GONE);
                llVoice.setVisibility(View.GONE);
                mChatTipsTv.setVisibility(View.VISIBLE);
                mChatTipsTv.setText(bean.getText());
            } else if (bean.getType() == 2) {
                ivImage.setVisibility(View.VISIBLE);
                llVoice.setVisibility(View.GONE);
                mChatTipsTv.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = getImageParams(ivImage.getLayoutParams(), bean);
                ivImage.setLayoutParams(layoutParams);

                GlideEngine.loadCornerImageWithoutPlaceHolder(ivImage, bean.getUrl(), null, 10f);
            } else if (bean.getType() == 3) {
                ivImage.setVisibility(View.GONE);
                llVoice.setVisibility(View.VISIBLE);
                mChatTipsTv.setVisibility(View.GONE);
                // The duration is written only when this clip is not the last one started and this
                // holder is not playing, so a rebind does not overwrite a running countdown.
                if (!TextUtils.equals(tempVoiceUrl, bean.getUrl()) && !isPlaying) {
                    tv_voice_time.setText(bean.getDuration() + "");
                }
            }
            // A tap stops playback only when this holder is playing and its URL is the last one
            // started. Any other tap starts this clip, and startVoice first stops whatever was
            // playing.
            llVoice.setOnClickListener((v) -> {
                if (isPlaying && TextUtils.equals(tempVoiceUrl, bean.getUrl())) {
                    AudioPlayer.getInstance().stop();
                    isPlaying = false;
                } else {
                    startVoice(bean, tv_voice_time, iv_voice);
                }
            });
        }
    }

    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams imgLayoutParams, ImPushMessage bean) {
        // Sets both sides to DEFAULT_MAX_SIZE, giving a fixed square whatever the picture's own
        // size.
        imgLayoutParams.width = DEFAULT_MAX_SIZE;
        imgLayoutParams.height = DEFAULT_MAX_SIZE;
        return imgLayoutParams;
    }

    private void startVoice(ImPushMessage bean, TextView tvTime, ImageFilterView ivVoice) {
        AudioPlayer.getInstance().stop();
        // The voice icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable ad = ((AnimationDrawable) ivVoice.getBackground());
        // On completion the flag is cleared, the animation is stopped, the still icon is restored
        // and the full duration is written back over the countdown.
        AudioPlayer.getInstance().setCompletionListener(new AudioPlayer.PlaybackCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                ad.stop();
                ivVoice.setImageResource(R.drawable.rc_voice_receive_play3);
                tvTime.setText(bean.getDuration() + "");
            }
        });
        RecordingItem recordingItem = new RecordingItem();
        recordingItem.mFilePath = bean.getUrl();
        recordingItem.mLength = bean.getDuration();
        AudioPlayer.getInstance().play(recordingItem);

        // The flag and the URL are recorded after play starts, so the next tap on this holder with
        // the same URL stops it.
        isPlaying = true;
        tempVoiceUrl = bean.getUrl();
        AudioPlayer.getInstance().startCountdown(tvTime, bean.getDuration());
        // Clearing the image lets the animated background show while it runs.
        ivVoice.setImageDrawable(null);
        ad.start();
    }


}
