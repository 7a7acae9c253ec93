/*
 * Feeds a ViewPager with video-wall cards, one per VideoWallBean, and queues a video preload for
 * each card it shows. instantiateItem takes a view from recycledViews or inflates a new one, and
 * reaches its VideoViewHolder through the view tag. It then binds the voice row, registers a
 * PreloadTask in the shared DeviceHelper under the video URL, wires clicks to the listener and
 * starts a pulsing scale animation. destroyItem undoes this: it detaches the view, cancels and
 * removes that URL's preload task, and returns the view to recycledViews for the next
 * instantiateItem.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.VideoWallBean;
import com.torteren.secondmoveliveproject.utils.preload.DeviceHelper;
import com.torteren.secondmoveliveproject.utils.preload.PreloadTask;

import java.util.ArrayList;
import java.util.List;

public final class VideoPagerAdapter extends PagerAdapter {
    /**
     * Receives card and voice clicks. While it is null, clicks do nothing.
     */
    public VideoItemListener listener;
    public List<VideoWallBean> videoWalls;
    /**
     * Views removed by destroyItem wait here to be reused, and instantiateItem takes them oldest
     * first.
     */
    private List<View> recycledViews = new ArrayList();

    public interface VideoItemListener {
        void onVideoClick(VideoWallBean videoWallBean);

        void onVoiceClick(VideoWallBean videoWallBean, ImageView imageView);
    }

    /**
     * Holds a card's child views. The constructor stores the holder as the view's tag, so a
     * recycled view can be rebound without repeating the lookups.
     */
    public static final class VideoViewHolder {
        public int mPosition;
        public LinearLayout llVideo;
        public FrameLayout flVideo;
        public RelativeLayout rlVoiceSign;
        public ImageView ivVoice;
        public TextView tvVoiceLength;

        VideoViewHolder(View view) {
            llVideo = view.findViewById(R.id.ll_video);
            flVideo = view.findViewById(R.id.fl_video);
            rlVoiceSign = view.findViewById(R.id.rlVoiceSign);
            ivVoice = view.findViewById(R.id.ivVoice);
            tvVoiceLength = view.findViewById(R.id.tvVoiceLength);
            view.setTag(this);
        }
    }

    public VideoPagerAdapter(List<VideoWallBean> list) {
        videoWalls = list;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        List<VideoWallBean> list = videoWalls;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view;
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        } else {
            view = null;
        }
        VideoViewHolder videoViewHolder;
        // view is null only when no recycled view was available. A recycled view already carries
        // its holder as its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.card_video_wall, viewGroup, false);
            videoViewHolder = new VideoViewHolder(view);
        } else {
            videoViewHolder = (VideoViewHolder) view.getTag();
        }
        videoViewHolder.mPosition = i;
        VideoWallBean videoWallBean = videoWalls.get(i);
        // The voice row is shown only when the item has a voice signature.
        if (TextUtils.isEmpty(videoWallBean.getVoiceSignature())) {
            videoViewHolder.rlVoiceSign.setVisibility(View.GONE);
        } else {
            videoViewHolder.rlVoiceSign.setVisibility(View.VISIBLE);
            videoViewHolder.tvVoiceLength.setText(videoWallBean.getVoiceSignatureSeconds());
        }
        if (!TextUtils.isEmpty(videoWallBean.getVideo())) {
            DeviceHelper preloadManager = DeviceHelper.getInstance(context);
            String video = videoWallBean.getVideo();
            // A URL already in the cache gets no task. Otherwise the task is stored under its URL
            // so destroyItem can find and cancel it. It runs on the manager's executor right away
            // only if preloading has started; until then it just waits in the map.
            if (!preloadManager.isCached(video)) {
                PreloadTask preloadTask = new PreloadTask();
                preloadTask.rawUrl = video;
                preloadTask.mPosition = i;
                preloadTask.proxy = preloadManager.proxy;
                xyz.doikki.videoplayer.util.L.i("addPreloadTask: ".concat(String.valueOf(i)));
                preloadManager.preloadTasks.put(video, preloadTask);
                if (preloadManager.isStartPreload) {
                    preloadTask.executeOn(preloadManager.mExecutorService);
                }
            }
        }
        // Both listeners capture the position i and look up the item only when the click happens.
        videoViewHolder.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoPagerAdapter.this.handleCardClick(i, v);
            }
        });
        // The start icon is loaded on every bind, so a recycled page shows it rather than whatever
        // image the previous item left in ivVoice.
        Glide.with(context).load(Integer.valueOf((int) R.drawable.home_voice_start)).into(videoViewHolder.ivVoice);
        videoViewHolder.rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoPagerAdapter.this.handleVoiceClick(i, videoViewHolder, v);
            }
        });
        LinearLayout linearLayout = videoViewHolder.llVideo;
        // Scales from 80% to 90% around the view's center (pivot type 1 is relative to self, at
        // 0.5), taking 500 ms per pass. Repeat mode 2 reverses and repeat count -1 never stops, so
        // the card keeps pulsing between the two sizes.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        if (linearLayout != null) {
            linearLayout.startAnimation(animationSet);
        }
        viewGroup.addView(view);
        return view;
    }

    private void handleCardClick(int i, View view) {
        VideoItemListener videoItemListener = this.listener;
        if (videoItemListener != null) {
            videoItemListener.onVideoClick(this.videoWalls.get(i));
        }
    }

    private void handleVoiceClick(int i, VideoViewHolder videoViewHolder, View view) {
        VideoItemListener videoItemListener = this.listener;
        if (videoItemListener != null) {
            videoItemListener.onVoiceClick(this.videoWalls.get(i), videoViewHolder.ivVoice);
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        viewGroup.removeView(view);
        // Reads the item at the same position again to get the URL under which instantiateItem
        // registered its preload task.
        VideoWallBean videoWallBean = this.videoWalls.get(i);
        DeviceHelper preloadManager = DeviceHelper.getInstance(viewGroup.getContext());
        String video = videoWallBean.getVideo();
        PreloadTask preloadTask = preloadManager.preloadTasks.get(video);
        if (preloadTask != null) {
            preloadTask.cancel();
            preloadManager.preloadTasks.remove(video);
        }
        recycledViews.add(view);
    }
}
