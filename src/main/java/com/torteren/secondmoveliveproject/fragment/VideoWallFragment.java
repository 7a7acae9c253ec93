/*
 * Shows videos from the recommended video-wall list as cards in a ViewPager and plays the selected
 * card's video in one shared VideoView that is moved into that page's container. loadVideoList
 * fetches the list, builds the adapter and calls playItem; page changes call playItem again, and
 * scroll-state changes pause or resume DeviceHelper preloading in the direction of travel. Tapping
 * a voice icon plays a clip with a MediaPlayer and pauses the video until stopAudio resumes it,
 * while isResumed gates every video start. Tapping a video runs three requests in order, chat
 * status, balance and match, ending in a TUICallKit video call.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.VideoPagerAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VideoWallBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.preload.DeviceHelper;
import com.torteren.secondmoveliveproject.utils.preload.PreloadTask;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.viewpager.CardTransformer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoWallFragment extends BaseFragment {

    /**
     * Set by VideoWallFragment_ViewBinding from R.id.vp_view.
     */
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * 适配器
     */
    VideoPagerAdapter adapter;
    /**
     * One player serves every page; playItem detaches it from the previous page's container and
     * adds it to the new one, so only one video plays at a time.
     */
    VideoView videoView;
    /**
     * Index last passed to playItem, set before the page's holder is looked up, so it moves even
     * when that page's view is not found; the idle-scroll handler uses it as the split between
     * pages ahead and behind.
     */
    int currentPosition = 0;
    DeviceHelper preloader;
    /**
     * The voice icon currently showing the playing GIF; a second tap on this same icon stops the
     * clip.
     */
    ImageView currentVoiceView;
    MediaPlayer mediaPlayer;
    /**
     * True while no voice clip is in progress; playVoice builds a player only when it is true and
     * then clears it, and stopAudio, the IOException path and the error listener set it back.
     */
    boolean isComplete = true;
    /**
     * False while the fragment is hidden; every videoView.start() checks it, and the playing-state
     * callback pauses playback that begins while it is false.
     */
    boolean isResumed = true;
    /**
     * The item whose video was tapped; the chat status, balance and call requests all read its
     * tengxuncode.
     */
    VideoWallBean currentBean;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_wall;
    }

    @Override
    public final void initView() {
        // loadVideoList only sends a request; its success callback uses videoView and preloader,
        // which are assigned further down in this method.
        loadVideoList();
        // Keeps up to four pages on each side of the current one attached as children of the
        // pager.
        vpView.setOffscreenPageLimit(4);
        // viewPager左右两边的pager都显示出来
        vpView.setPageMargin((int) (50));
        vpView.setClipChildren(false);
        // CardTransformer is applied to every page while scrolling, and true makes the pager draw
        // its pages from last to first.
        vpView.setPageTransformer(true, new CardTransformer());
        vpView.setOverScrollMode(2);
        vpView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //开始拖动时显示的viewpager的位置
            private int mCurItem;
            //是否为反向滑动（滑向前面的页面）
            private boolean isReverseScroll;
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * 这个函数在当前页面滑动的时候回调
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             *                             <p>当前页面的索引
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             *                             <p>当前页面滑动的偏移值
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             *                             <p>当前页面滑动的偏移的像素值
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //下标和开始拖动时的下标相同，就直接退出
                if (position == mCurItem) {
                    // While the first visible page equals the page where the drag began, the
                    // direction keeps its previous value; only a lower position, e.g. 2 while
                    // dragging back from 3, marks the scroll as reverse.
                    return;
                }
                //如果现在的下标小于开始的下标就是反向滑动
                isReverseScroll = position < mCurItem;
            }

            /**
             * 当前页被选中的时候回调
             * @param position Position index of the new selected page.
             *                 <p>被选中页面发生的改变的索引
             */
            @Override
            public void onPageSelected(int position) {
                //选中的就是当前播放的位置，不重新加载
                if (position == currentPosition) {
                    // Without this check a drag that snaps back to the playing page would restart
                    // its video.
                    return;
                }
                //开始播放
                playItem(position);
            }

            /**
             * This method will be invoked when the scroll state changes.
             *  这个方法在滑动状态发生变化的时候回调。
             * @param state The new scroll state.
             *              <p>新的状态
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                //开始拖动时，记录当前页面
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Recorded at drag start so onPageScrolled has a page to compare positions
                    // against.
                    mCurItem = vpView.getCurrentItem();
                }
                //闲置时恢复滑动方向上的预加载，否则暂停预加载
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    xyz.doikki.videoplayer.util.L.i(new StringBuilder("resumePreload\uff1a").append(currentPosition).append(" isReverseScroll: ").append(isReverseScroll).toString());
                    // Preloading is switched back on, and each task lying beyond currentPosition
                    // in the last scroll direction whose URL is not cached yet runs on the
                    // preloader's executor. Example: with currentPosition 5 after a forward swipe,
                    // tasks at 6 and 7 run and a task at 4 waits; after a reverse swipe it is the
                    // other way round.
                    preloader.isStartPreload = true;
                    for (Map.Entry<String, PreloadTask> entry : preloader.preloadTasks.entrySet()) {
                        PreloadTask task = entry.getValue();
                        if (isReverseScroll) {
                            if (task.mPosition < currentPosition && !preloader.isCached(task.rawUrl)) {
                                task.executeOn(preloader.mExecutorService);
                            }
                        } else {
                            if (task.mPosition > currentPosition && !preloader.isCached(task.rawUrl)) {
                                task.executeOn(preloader.mExecutorService);
                            }
                        }
                    }
                } else {
                    // Any non-idle state, dragging or settling, passes the current position and
                    // direction to pausePreload.
                    preloader.pausePreload(currentPosition, isReverseScroll);
                }
            }
        });

        // 1、创建VideoView并监听视频状态回调
        videoView = new VideoView(requireContext());
        // Videos are decoded by the ijk player, loop until released and are cropped to fill the
        // card.
        videoView.setPlayerFactory(new IjkPlayerFactory());
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    //视频还没有准备好
                    case VideoView.STATE_IDLE:
                        // On the idle state the view is taken out of its FrameLayout parent, so it
                        // can be added to another page's container without already having a
                        // parent.
                        ViewParent parent = videoView.getParent();
                        if (parent instanceof FrameLayout) {
                            ((FrameLayout) parent).removeView(videoView);
                        }
                        break;
                    //视频正在播放
                    case VideoView.STATE_PLAYING:
                        // Playback can reach this state after the fragment was hidden, for
                        // instance when preparation finishes late; it is paused at once so a
                        // hidden page stays silent.
                        if (!isResumed) {
                            System.out.println("woolin---> onPlayerStateChanged  pause " + isResumed);
                            videoView.pause();
                        }
                        break;
                    default:
                        break;
                }
            }

            // Mode changes are not handled.
            @Override
            public void onPlayerStateChanged(int mode) {

            }
        });

        // Shared preloader whose task map, cache check, executor and proxy are read by the scroll
        // listener and playItem.
        preloader = DeviceHelper.getInstance(requireContext());
    }

    /**
     * Ends any voice clip and hands control back to the video: the tapped icon returns to the
     * static start drawable, the player is stopped and released, isComplete is reset so the next
     * tap can start a clip, and the video restarts if the fragment is visible. playItem,
     * onHiddenChanged, onStop, the completion listener and a second tap on the same icon all call
     * it.
     */
    final void stopAudio() {
        if (currentVoiceView != null) {
            Glide.with(requireContext()).load(R.drawable.home_voice_start).into(currentVoiceView);
            // Clearing the reference means the next tap on that icon starts a new clip instead of
            // counting as a stop.
            currentVoiceView = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isComplete = true;
        if (videoView != null) {
            if (isResumed) {
                System.out.println("woolin---> stopAudio  isResume  true");
                videoView.start();
            }
        }
    }

    private void loadVideoList() {
        // Posts to the video-wall endpoint; on code 0 it replaces the adapter with one built from
        // the returned list and plays page 0, while other codes and errors only hide the loading
        // indicator.
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(final String response) {
                        hideLoading();
                        Gson gson = new Gson();
                        // The TypeToken keeps the nested generic type, so Gson fills data.data as
                        // a list of VideoWallBean rather than generic maps.
                        WrapperBean<ArrayList<VideoWallBean>> data = gson.fromJson(response, new TypeToken<WrapperBean<ArrayList<VideoWallBean>>>() {
                        }.getType());
                        if (data.code == 0) {
                            currentPosition = 0;
                            adapter = new VideoPagerAdapter(data.data);
                            // A tap on a card starts the call chain for that item; a tap on its
                            // voice icon toggles that item's voice clip.
                            adapter.listener = new VideoPagerAdapter.VideoItemListener() {
                                @Override
                                public void onVideoClick(VideoWallBean item) {
                                    currentBean = item;
                                    requestChatStatus();
                                }

                                @Override
                                public void onVoiceClick(VideoWallBean item, ImageView imageView) {
                                    playVoice(item.getVoiceSignature(), imageView);
                                }
                            };
                            vpView.setAdapter(adapter);
                            playItem(currentPosition);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed follows visibility, so the start calls elsewhere stay off while the fragment
        // is hidden.
        isResumed = !hidden;
        if (hidden) {
            stopAudio();
            System.out.println("woolin---> onHiddenChanged  pause " + isResumed);
            // Releasing frees the player entirely; showing the fragment again reloads the list,
            // which rebuilds the adapter and plays from page 0.
            videoView.release();
        } else {
            loadVideoList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopAudio restarts the video when isResumed is true, so the pause has to come after it
        // to leave the video paused while stopped.
        stopAudio();
        System.out.println("woolin---> onStop  pause " + isResumed);
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("woolin---> onResume  isResume  true");
        // A hidden fragment can still be resumed with its activity; the check keeps its video from
        // starting.
        if (isResumed) {
            videoView.start();
        }
    }

    /**
     * Moves the shared VideoView to the page at position and plays that page's video. It returns
     * with nothing changed on an empty adapter; if no attached child holds that position,
     * currentPosition and the audio stop still take effect but the previous video is not released.
     */
    private void playItem(int position) {
        if (adapter.getCount() == 0) {
            return;
        }
        currentPosition = position;
        stopAudio();
        //获取对应位置的实体
        VideoWallBean item = adapter.videoWalls.get(position);
        VideoPagerAdapter.VideoViewHolder viewHolder = null;
        int childCount = vpView.getChildCount();
        //遍历viewpager里面的数据然后获取到对应的VideoViewHolder
        for (int i = 0; i < childCount; i++) {
            // Each page view carries its VideoViewHolder as the tag, and mPosition is compared
            // because the order of the pager's children need not match page order.
            VideoPagerAdapter.VideoViewHolder holder = (VideoPagerAdapter.VideoViewHolder) vpView.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                viewHolder = holder;
                break;
            }
        }
        if (viewHolder == null) {
            return;
        }
        // Releasing stops the previous page's video; together with the idle-state callback and the
        // removal below, the view has no parent before addView.
        videoView.release();
        if (videoView != null) {
            //把视频播放的view从父视图移除
            ViewParent parent = videoView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(videoView);
            }
        }
        // With an empty video URL the page gets no player and the released view stays detached.
        if (!TextUtils.isEmpty(item.getVideo())) {
            // 设置视频的url,因为利用缓存机制所以要判断视频地址是否已经被缓存过了
            String videoUrl = item.getVideo();
            PreloadTask preloadTask = preloader.preloadTasks.get(videoUrl);
            if (preloadTask != null) { // 预加载的任务队列中有该任务，则停止该任务，因为已经立即需要播放了
                preloadTask.cancel();
            }
            // Cached videos play through the proxy URL so the cached data is used; uncached ones
            // stream from the raw URL.
            String playUrl = preloader.isCached(videoUrl) ? preloader.proxy.getProxyUrl(videoUrl) : videoUrl;
            // 把VideoView添加到当前页面的容器中
            videoView.setUrl(playUrl);
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            // Index 0 puts the video beneath the holder's other children, since a FrameLayout
            // draws later children on top.
            viewHolder.flVideo.addView(videoView, 0);
            if (isResumed) {
                System.out.println("woolin---> changeItem  isResume  true");
                videoView.start();
            }
        }
    }

    //判断是否开启视频通话
    private void requestChatStatus() {
        // Nothing is requested until a card has been tapped.
        if (currentBean == null) {
            return;
        }
        // Asks whether the tapped user accepts calls; only videoStatus "1" goes on to the balance
        // check, any other value shows that video calls are not enabled, a non-zero code shows the
        // server message, and request errors are dropped.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", currentBean.getTengxuncode() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                JSONObject dataObj = object.optJSONObject("data");
                                String voiceStatus = dataObj.optString("voiceStatus");
                                String videoStatus = dataObj.optString("videoStatus");
                                // optString gives an empty string for a missing key, which falls
                                // into the not-enabled branch.
                                if ("1".equals(videoStatus)) {
                                    checkVideoCallBalance();
                                } else {
                                    ToastUtil.toastShortMessage("对方未开通视频通话");
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Toggles a voice clip for the tapped icon. Tapping the icon already playing stops it; tapping
     * another resets the old icon and, when no clip is in progress, prepares a new MediaPlayer
     * asynchronously and pauses the video. The player starts once prepared and calls stopAudio
     * when the clip ends.
     */
    private void playVoice(String url, ImageView imageView) {
        if (currentVoiceView != null) {
            Glide.with(requireContext()).load(R.drawable.home_voice_start).into(currentVoiceView);
        }
        // The same icon twice: stopAudio resets it, releases the player and resumes the video.
        if (currentVoiceView == imageView) {
            stopAudio();
            return;
        } else {
            currentVoiceView = imageView;
        }
        // URLs that are empty or contain "caf" are not played; the icon is still recorded as
        // current but keeps the static drawable.
        if (url.isEmpty() || url.equals("") || url.contains("caf")) {
            return;
        }
        Glide.with(this).asGif().load(R.drawable.voice_play).into(imageView);
        try {
            // When another clip is still in progress, no new player is made and the listeners
            // below are attached again to the existing one.
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + url);
                // 设置要播放的文件
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // 提供一个专门用于多媒体的流
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once; playback begins in onPrepared below.
                mediaPlayer.prepareAsync();
                isComplete = false;
                System.out.println("woolin---> startPlay  pause " + isResumed);
                // Video and voice never play together: the video waits paused until stopAudio
                // restarts it.
                videoView.pause();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                // A failed setDataSource frees the half-built player and resets isComplete; the
                // null check below then returns before any listener is set.
                isComplete = true;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        if (mediaPlayer == null) {
            return;
        }
        // 为mediaPlayer播放器设置相关事件侦听器
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                if (mediaPlayer != null) {
                    // At the end of the clip the icon, the player and the video all return to
                    // their idle state through stopAudio.
                    stopAudio();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaplayer, int i, int j) {
                if (mediaPlayer != null) {
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
                player.seekTo(0);
            }
        });
    }

    private void checkVideoCallBalance() {
        // Checks the balance for a video call (type "2") with the tapped user; an isEnoughVideo of
        // "0" opens a RechargeDialog, any other value goes on to startVideoCall, a non-zero code
        // shows the server message and request errors are ignored.
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE).params("tengxuncode", currentBean.getTengxuncode() + "")
                .params("type", "2")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                JSONObject dataObj = object.optJSONObject("data");
                                String free = dataObj.optString("free");
                                String isEnoughVideo = dataObj.optString("isEnoughVideo");//0余额不足
                                String isEnoughVoice = dataObj.optString("isEnoughVoice");
                                if (isEnoughVideo.equals("0")) {
                                    RechargeDialog dialog = new RechargeDialog(requireActivity());
                                    dialog.payCallback = new RechargeDialog.PayCallback() {
                                        @Override
                                        public void onPaySuccess() {

                                        }
                                    };
                                    dialog.dialog.show();
                                } else {
                                    startVideoCall();
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void startVideoCall() {
        // Asks the server, with access token and timestamp, whether the call can be matched; the
        // loading indicator is hidden on either outcome. When data.jieguo is "1" the peer's id and
        // call code go into MainActivity's static fields and a TUICallKit video call is placed to
        // that code, otherwise a busy toast is shown.
        HttpParams params = new HttpParams();
        params.put("txCode", currentBean.getTengxuncode() + "");
        showLoading();
        /**
         * 匹配视频通话的回调
         * */
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true).timeStamp(
                true).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder("==").append(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 0) {
                                // data is read as a string and parsed again; getString returns an
                                // object's JSON text, so this works whether the server sends an
                                // object or a JSON-encoded string.
                                String data = object.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                String re = jsonObject.getString("jieguo");
                                if (re.equals("1")) {
                                    MainActivity.sendUserId = currentBean.getId() + "";
                                    MainActivity.txCode = currentBean.getTengxuncode() + "";
                                    TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("videoUrl", UserInfoHelper.getUserInfo(requireContext()).getData().video);
                                    // The stored user info's video URL travels with the call as
                                    // JSON user data of the form {"videoUrl": url}.
                                    callParams.userData = new Gson().toJson(params);
                                    TUICallKit.createInstance(requireContext()).call(MainActivity.txCode,
                                            TUICallDefine.MediaType.Video, callParams, null);
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }
                            }
                        } catch (JSONException e) {
                            // getInt and getString throw on missing keys, landing here with no
                            // message shown; a non-zero code also shows nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
