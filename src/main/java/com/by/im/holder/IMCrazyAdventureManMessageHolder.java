/*
 * Renders a custom message offering a voice, video or photo resource, with agree and reject
 * buttons for the receiving side. layoutVariableViews reads the state from the SDK message's cloud
 * custom data to decide whether the card can still be acted on, parses the extra JSON into
 * ImCrazyAdventureManMessage and fills the card by its type. Agree and reject post a
 * CrazyAdventureModifyStatusEvent with 1 or 2. Tapping the card plays or stops the voice, opens
 * the video player or opens the image browser, with voice going through the shared AudioPlayer
 * singleton.
 */
package com.by.im.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.ZbPlayVideoActivity;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.audio.RecordingItem;
import com.torteren.secondmoveliveproject.utils.audio.AudioPlayer;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 *      IMCrazyAdventureManMessageHolder
 *      //疯狂冒险
 * </p>
 */
public class IMCrazyAdventureManMessageHolder extends MessageContentHolder {
    private ConstraintLayout constraintLayout;
    private LinearLayout llBtn,ll_voice;
    private TextView tvReject, tvAgree;
    private TextView tv_voice_time, tv_release_info;
    private ImageFilterView iv_img, iv_voice, iv_play;
    /**
     * Per-holder flag set by startVoice and cleared on completion or when a tap stops playback; it
     * decides whether the next tap stops or starts.
     */
    private boolean isPlaying=false;
    /**
     * Static, so shared by every holder of this class: the URL last passed to startVoice, compared
     * against each card's resource to tell which card is playing.
     */
    private static String tempVoiceUrl;

    public IMCrazyAdventureManMessageHolder(View itemView) {
        super(itemView);
        constraintLayout=itemView.findViewById(R.id.ll_redpaper_bg);
        llBtn=itemView.findViewById(R.id.ll_btn);
        tvReject=itemView.findViewById(R.id.tv_reject);
        tvAgree=itemView.findViewById(R.id.tv_agree);
        iv_img=itemView.findViewById(R.id.iv_img);
        iv_voice=itemView.findViewById(R.id.iv_voice);
        iv_play=itemView.findViewById(R.id.iv_play);
        ll_voice=itemView.findViewById(R.id.ll_voice);
        tv_voice_time=itemView.findViewById(R.id.tv_voice_time);
        tv_release_info=itemView.findViewById(R.id.tv_release_info);
        itemView.findViewById(R.id.ll_fee).setVisibility(View.GONE);
    }
    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        if (msg.getExtra() != null) {
            String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
            // Needs non-null cloud custom data. A substring search on its JSON text sets
            // isActionable to 0 when "state":1 or "state":2 appears; anything else, including no
            // state, leaves it 1.
            int isActionable = 1;
            if(cloudCustomData.contains("\"state\":1") || cloudCustomData.contains("\"state\":2")){
                isActionable = 0;
            }
            Gson gson = new Gson();
            final ImCrazyAdventureManMessage redpaperMessage =
                    gson.fromJson(msg.getExtra().toString(), ImCrazyAdventureManMessage.class);

            // True for the sender, or when the payload's tag user id equals the logged-in user's
            // tengxuncode, which the empty-string concatenation turns into a String for
            // comparison.
            boolean isShow = msg.isSelf() || TextUtils.equals(redpaperMessage.getTagUserId(), "" + UserInfoHelper.getUserInfo(llBtn.getContext()).getData().getTengxuncode());
            //uid和tag_uid一致，显示 uid和tag_uid一致或者isSelf，
            if ((msg.isGroup() && !isShow) || isActionable==0) {
                // Card taps are disabled and buttons hidden once the card is handled, or in a
                // group for anyone but the sender and the tagged user.
                constraintLayout.setEnabled(false);
                llBtn.setVisibility(View.GONE);
            } else {
                constraintLayout.setEnabled(true);

                // Only the receiving side sees agree and reject; the sender's card just stays
                // tappable.
                if (msg.isSelf()) {
                    llBtn.setVisibility(View.GONE);
                } else {

                    llBtn.setVisibility(View.VISIBLE);
                }
            }
            // Type 2 is voice, 3 video with a play overlay, 4 photo; other values change none of
            // the media views.
            switch (redpaperMessage.getType()) {
                case 2:


                    iv_img.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.VISIBLE);

                    tv_release_info.setText(tipSpannable(tv_release_info.getContext(), msg.getNickName(), "发布了语音领取红包"));

                    // Resets the duration only when this card is not the one last started and this
                    // holder is not playing, so a countdown shown by showDuration is not
                    // overwritten.
                    if (!TextUtils.equals(tempVoiceUrl,redpaperMessage.getResourceUrl()) && !isPlaying) {
                        tv_voice_time.setText("" + redpaperMessage.getDuration());
                    }

                    break;
                case 3:
                    // Viewers who may act see the image sharp; otherwise it loads with blur
                    // strength 50.
                    if ((!msg.isGroup() ||  isShow) && isActionable!=0) {
                        GlideImageUtils.INSTANCE.loadScaled(redpaperMessage.getResourceUrl(), iv_img);
                    } else {
                        GlideImageUtils.INSTANCE.loadBlurred(redpaperMessage.getResourceUrl(), iv_img, 50);
                    }

                    iv_play.setVisibility(View.VISIBLE);


                    ll_voice.setVisibility(View.GONE);
                    iv_img.setVisibility(View.VISIBLE);
                    tv_release_info.setText(tipSpannable(tv_release_info.getContext(), msg.getNickName(), "发布了视频领取红包"));
                    break;
                case 4:
                    if ((!msg.isGroup() || isShow) && isActionable!=0) {
                        GlideImageUtils.INSTANCE.loadScaled(redpaperMessage.getResourceUrl(), iv_img);
                    } else {
                        GlideImageUtils.INSTANCE.loadBlurred(redpaperMessage.getResourceUrl(), iv_img, 50);
                    }

                    iv_play.setVisibility(View.GONE);


                    ll_voice.setVisibility(View.GONE);
                    iv_img.setVisibility(View.VISIBLE);
                    tv_release_info.setText(tipSpannable(tv_release_info.getContext(), msg.getNickName(), "发布了照片领取红包"));
                    break;
            }
            // Set on every bind so each tap uses this bind's payload and SDK message; 2 means
            // reject and 1 agree, as the event documents.
            tvReject.setOnClickListener(v->{
                EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(2, redpaperMessage,msg.getV2TIMMessage()));
            });
            tvAgree.setOnClickListener(v->{
                EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(1, redpaperMessage,msg.getV2TIMMessage()));
            });

            // Unlike the buttons, this checks only group visibility; a card disabled with
            // setEnabled(false) gets no click from touch at all.
            constraintLayout.setOnClickListener(v-> {
                if (!msg.isGroup() || isShow) {
                    switch (redpaperMessage.getType()) {
                        case 2:
                            // Tapping the card that is playing stops it; any other tap starts this
                            // card's voice, and startVoice stops whatever was playing first.
                            if(isPlaying && TextUtils.equals(tempVoiceUrl,redpaperMessage.getResourceUrl())){
                                AudioPlayer.getInstance().stop();
                                isPlaying=false;
                            }else {
                                startVoice(redpaperMessage, tv_voice_time, iv_voice);
                            }

                            break;
                        case 3:
                            ZbPlayVideoActivity.start(constraintLayout.getContext(), redpaperMessage.getResourceUrl());
                            break;
                        case 4:
                            ImageViewInfo imageViewInfoList = new ImageViewInfo();
                            imageViewInfoList.url = redpaperMessage.getResourceUrl();
                            // Casts the view's context to Activity, so the holder must be inflated
                            // from an Activity context.
                            ImageBrowser.with((Activity) iv_img.getContext())
                                    .setImage(imageViewInfoList)
                                    .enableDrag()
                                    .enableFling()
                                    .setCurrentIndex(0)
                                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                                    .start();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Builds the nickname coloured with rj_color followed by the plain tip; an empty or null
     * nickname yields just the tip.
     */
    private SpannableStringBuilder tipSpannable(Context context, String content, String tip) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rj_color)), 0,
                    content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }
        spannableStringBuilder.append(tip);
        return spannableStringBuilder;
    }

    /**
     * Stops current playback, registers a completion listener that restores the icon and duration,
     * plays the resource URL, records the playing state and starts the voice animation.
     */
    private void startVoice(ImCrazyAdventureManMessage item, TextView tv_voice_time, ImageFilterView iv_voice) {
        AudioPlayer.getInstance().stop();

        // The voice icon's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable ad = (AnimationDrawable) iv_voice.getBackground();
        AudioPlayer.getInstance().setCompletionListener(new AudioPlayer.PlaybackCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying=false;
                ad.stop();
                iv_voice.setImageResource(R.drawable.rc_voice_receive_play3);
                tv_voice_time.setText("" + item.getDuration());
            }
        });
        RecordingItem recordingItem = new RecordingItem();
        recordingItem.mFilePath = item.getResourceUrl();
        recordingItem.mLength = item.getDuration();
        AudioPlayer.getInstance().play(recordingItem);
        // Recorded after play is called, so the next tap on this card is treated as a stop.
        isPlaying=true;
        tempVoiceUrl=item.getResourceUrl();
        AudioPlayer.getInstance().showDuration(tv_voice_time, item.getDuration());

        // Clearing the foreground image lets the animated background show; onCompletion puts the
        // static icon back.
        iv_voice.setImageDrawable(null);
        ad.start();
    }


    @Override
    public int getVariableLayout() {
        return R.layout.im_item_crazy_adventure;
    }
}
