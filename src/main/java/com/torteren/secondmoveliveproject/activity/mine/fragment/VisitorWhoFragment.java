/*
 * Loads paged visitor records from the visitor-log API into a list and plays a row's voice clip
 * when it is tapped. initView wires pull-to-refresh and load-more to loadVisitors, which posts the
 * page number and then either replaces (page 1) or appends to visitorList before the adapter
 * redraws. Every row shares one playback state: a single MediaPlayer, the icon of the active row,
 * and the isPlay, isComplete and playingPosition flags, which stopAudio, the player's listeners
 * and onPause reset. A gift URL from the adapter either starts a download or shows the stored file
 * in rl_svgaLayout.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.VisitorAdapter;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访客记录界面
 */
public class VisitorWhoFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in initView, so the two must stay
     * identical.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    private String firstParam;
    private String secondParam;
    /**
     * Page requested next, counting from 1: refresh resets it to 1, load-more adds one, and a
     * failed request takes it back one step.
     */
    private int pageNo = 1;
    /**
     * Holds the most recent page the server returned, not the whole list; it is null until the
     * first success, and onLoadMore reads its size to decide whether another page may exist.
     */
    private List<VisitorBean.DataBean.ListBean> data;
    /**
     * The list handed to the adapter; loadVisitors clears or extends it in place and then calls
     * notifyDataSetChanged.
     */
    private List<VisitorBean.DataBean.ListBean> visitorList = new ArrayList<>();
    private VisitorAdapter visitorAdapter;
    private boolean isFemale;
    /**
     * Null while no clip is loaded; a new player is made for each clip because stopAudio and the
     * error paths release the old one.
     */
    MediaPlayer mediaPlayer;
    /**
     * URL of the last clip tapped. It starts empty and nothing shown clears it, so only the first
     * tap in the fragment's life takes the first branch of onVoicePlay. playingPosition, isPlay
     * and isComplete below hold the rest of the playback state: isComplete is true when no player
     * is active, and isPlay becomes true only once the player has prepared and started.
     */
    private String audioUrl = "";
    /**
     * Icon of the row whose clip is active; it shows the animated drawable while active, and
     * stopAudio puts the static icon back on it.
     */
    private ImageView playIcon;
    // 纪录播放的位置
    private int playingPosition = -1;
    // 是否播放的标志
    boolean isPlay;
    // 是否播放完毕
    private boolean isComplete = true;

    /**
     * Stores both strings as fragment arguments so that they survive re-creation; initView copies
     * them into firstParam and secondParam.
     */
    public static VisitorWhoFragment newInstance(String param1, String param2) {
        VisitorWhoFragment fragment = new VisitorWhoFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void initData() {
        super.initData();
        // userDataBean comes from BaseFragment; isFemale is copied into the adapter's hiMode in
        // initView, so it takes effect only if initData has run first.
        isFemale = TextUtils.equals(userDataBean.sex, "2");
    }

    @Override
    public final void initView() {
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
        recyFujinView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Both state-layout buttons do nothing, so the empty view offers no retry here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayoutAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                pageNo = 1;
                loadVisitors();
                // loadVisitors is asynchronous, so this closes the refresh header before the data
                // arrives; onSuccess calls finishRefresh again for page 1.
                refreshLayout.finishRefresh();
            }
        });
        smartrefreshlayoutAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Another page is requested only if the last page had at least 10 rows; for
                // example, a last page of 7 rows means no further request, and the footer still
                // closes below.
                if (data != null && data.size() >= 10) {
                    pageNo++;
                    loadVisitors();
                }

                refreshLayout.finishLoadMore();
            }
        });
        // The stored user id, or 0 if none is stored, is passed to the adapter together with the
        // fixed "2".
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        visitorAdapter = new VisitorAdapter(visitorList, getActivity(), userId, "2");
        visitorAdapter.hiMode = isFemale;
        recyFujinView.setAdapter(visitorAdapter);
        visitorAdapter.listener = new VisitorAdapter.OnItemActionListener() {
            @Override
            public void onVoicePlay(final int position, final ImageView iv, final String url) {
                // An empty audioUrl means nothing has been played yet; this first-tap path records
                // playingPosition so a second tap on the same row stops the clip.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = url;
                    playingPosition = position;
                    playIcon = iv;
                    // The animated drawable goes on before playback is prepared, so the row looks
                    // active while the clip loads.
                    Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(playIcon);
                    // URLs that contain "caf" are skipped, and the row keeps its animated icon,
                    // because no player is made to stop it.
                    if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                        try {
                            // 是否播放完毕的标志
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                mediaPlayer = new MediaPlayer();
                                // 设置要播放的文件
                                mediaPlayer.setDataSource(audioUrl);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // prepareAsync returns at once; playback starts in onPrepared
                                // below, which sets isPlay.
                                mediaPlayer.prepareAsync();
                                isComplete = false;   //正在播语音
                            }

                        } catch (IOException e) {
                            // setDataSource failed, so the half-made player is released and both
                            // flags are reset; with mediaPlayer now null, the listener set-up
                            // below is skipped.
                            e.printStackTrace();
                            if (mediaPlayer != null) {
                                isPlay = false;
                                isComplete = true;
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // The listeners are attached after prepareAsync but within the same call
                        // on this thread, so they are in place before any callback arrives.
                        if (mediaPlayer != null) {
                            // 监听播放完毕的监听器
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mediaPlayer != null) {
                                        // stopAudio resets the icon and flags and releases the
                                        // player, so the next tap builds a new one.
                                        stopAudio();
                                    }
                                }
                            });
                            //设置播放错误监听
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(final MediaPlayer mp, final int what, final int extra) {
                                    // The error listener releases the player and resets isPlay and
                                    // isComplete so a later tap can make a new player.
                                    isPlay = false;
                                    isComplete = true;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call the completion listener.
                                    return true;
                                }
                            });
                            // 监听准备支持播放的监听器
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    isPlay = true;
                                    mp.start();
                                    mp.seekTo(0);

                                }
                            });
                        }
                    }
                } else {
                    // Any tap after the first comes here, because audioUrl is never empty again.
                    Log.e("语音播放", "mp3UrL===>2");
                    // 如果语音在播放并且点击了播放的语音，停止当前的播放动画
                    if (position == playingPosition) {
                        // Same row tapped again. Example: row 3 is playing, so tapping row 3 stops
                        // it; tapping row 3 once more finds isPlay false and isComplete true, so
                        // it builds a new player for the same URL.
                        if (isPlay) {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        } else {
                            // isPlay is also false while a clip is still preparing; then only the
                            // icon is re-set, because isComplete is false and no second player is
                            // made.
                            Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(playIcon);
                            if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                                try {
                                    // 是否播放完毕的标志
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                        mediaPlayer = new MediaPlayer();
                                        // 设置要播放的文件
                                        mediaPlayer.setDataSource(audioUrl);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.prepareAsync();
                                        isComplete = false;   //正在播语音
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (mediaPlayer != null) {
                                        isPlay = false;
                                        isComplete = true;
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                }
                                if (mediaPlayer != null) {
                                    // 监听播放完毕的监听器
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (mediaPlayer != null) {
                                                stopAudio();
                                            }
                                        }
                                    });
                                    //设置播放错误监听
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(final MediaPlayer mp, final int what, final int extra) {
                                            isPlay = false;
                                            isComplete = true;
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            }
                                            return true;
                                        }
                                    });
                                    // 监听准备支持播放的监听器
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            isPlay = true;
                                            mp.start();
                                            mp.seekTo(0);

                                        }
                                    });
                                }
                            }
                            Log.e("语音播放", "mp3UrL===>4");
                        }

                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // A different row was tapped: its URL and position are recorded before
                        // anything else, so a later tap on this row counts as a repeat.
                        audioUrl = url;
                        playingPosition = position;   //下一个语音播放位置
                        // This must run before playIcon is reassigned, because stopAudio resets
                        // the icon held in playIcon, which is still the previous row's icon at
                        // this point. If the previous clip is still preparing, isPlay is false,
                        // nothing is stopped, and no new player is made below.
                        if (isPlay) {         //如果语音正在播放
                            stopAudio();
                        }
                        playIcon = iv;
                        Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(playIcon);
                        if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                            try {
                                // 是否播放完毕的标志
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                    mediaPlayer = new MediaPlayer();
                                    // 设置要播放的文件
                                    mediaPlayer.setDataSource(audioUrl);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    isComplete = false;   //正在播语音
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                if (mediaPlayer != null) {
                                    isPlay = false;
                                    isComplete = true;
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                            if (mediaPlayer != null) {
                                // 监听播放完毕的监听器
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            stopAudio();
                                        }
                                    }
                                });
                                //设置播放错误监听
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
                                        isPlay = false;
                                        isComplete = true;
                                        if (mediaPlayer != null) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                        return true;
                                    }
                                });
                                // 监听准备支持播放的监听器
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        isPlay = true;
                                        mp.start();
                                        mp.seekTo(0);

                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onBeckonSuccess(String giftUrl) {
                // Gift files are cached under Save_gift_path by file name; the file is downloaded
                // when it is missing and shown when it is present.
                boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl));
                new StringBuilder("===").append(exists).append("==").append(giftUrl);
                if (!exists) {
                    onDownloadGifsFile(String.valueOf(giftUrl));
                } else {

                    if (BaseAppLication.canPlayGift) {
                        // Clearing the flag before showing the gift means later calls skip
                        // playback while the flag stays false.
                        BaseAppLication.canPlayGift = false;
                        rl_svgaLayout.removeView(getGiftTopViewNew());
                        rl_svgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftFile(giftUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl));
                    }

                }
            }

        };
        // Requests the first page as soon as the views and listeners are ready.
        loadVisitors();
    }

    /**
     * It stops and releases the player, so a new MediaPlayer is made for the next clip; it needs
     * both playIcon and mediaPlayer to be non-null.
     */
    final void stopAudio() {
        // Puts the static start icon back on the row that was playing.
        Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(playIcon);
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        // Both flags return to "nothing playing", so the next tap may create a player.
        isPlay = false;
        isComplete = true; // 没有播放
    }

    /**
     * 查访客
     */
    private void loadVisitors() {
        HttpParams params = new HttpParams();
        // The page number is sent as a decimal string; type is fixed at "2".
        params.put("type", "2");
        params.put("pageno", pageNo + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_visitorLogPage).params(params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Rolls back the load-more step so the same page is asked for again; for example,
                // a failed page 3 leaves pageNo at 2. Page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The empty view replaces the list only when nothing is shown yet; rows that are
                // already loaded stay visible after a failed load-more.
                if (visitorAdapter.getItemCount() == 0 && stateLayout != null) {
                    if (smartrefreshlayoutAtten != null) {
                        smartrefreshlayoutAtten.setVisibility(View.GONE);
                    }
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            }


            @Override
            public void onSuccess(String t) {

                try {
                    JSONObject object = new JSONObject(t);
                    // optInt returns 0 when "code" is missing, so a reply without a code is parsed
                    // as a success.
                    if (object.optInt("code") == 0) {
                        final VisitorBean visitorBean = new Gson().fromJson(t, VisitorBean.class);
                        data = visitorBean.getData().getList();
                        // Page 1 replaces the whole list, and later pages are appended to it.
                        if (pageNo == 1) {
                            visitorList.clear();
                            visitorList.addAll(data);
                            if (smartrefreshlayoutAtten != null) {
                                smartrefreshlayoutAtten.finishRefresh();
                            }
                        } else {
                            if (data.size() == 0) {
                                // An empty later page marks the end, so the footer stops offering
                                // load-more.
                                smartrefreshlayoutAtten.finishLoadMoreWithNoMoreData();
                            }
                            visitorList.addAll(data);
                            if (smartrefreshlayoutAtten != null) {
                                smartrefreshlayoutAtten.finishLoadMore();
                            }
                        }
                        visitorAdapter.notifyDataSetChanged();
                        // After the redraw, the view is chosen from the adapter's count: if it is
                        // zero the empty state layout is shown, otherwise the list is shown.
                        if (visitorAdapter.getItemCount() == 0) {
                            if (smartrefreshlayoutAtten != null) {
                                smartrefreshlayoutAtten.setVisibility(View.GONE);
                            }
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                            smartrefreshlayoutAtten.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero code hides the list and shows the empty view, even when rows
                        // were already loaded.
                        smartrefreshlayoutAtten.setVisibility(View.GONE);
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();

                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the list and page number stay as they were.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_visitor_who;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any clip when the fragment leaves the foreground; stopAudio then resets the icon
        // and flags and releases the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            stopAudio();
        }
    }
}
