/*
 * Shows a paged list of nearby users, fetched from a server endpoint with the page number and the
 * user's lon and lat, and plays a user's voice clip or gift animation when the list adapter asks.
 * Pull-to-refresh and the state layout's retry set pageNo back to 1, load-more raises it, and the
 * request callbacks either replace or append to items, the same list the adapter was built with.
 * Voice playback runs on shared fields (mediaPlayer, isPlay, isComplete, audioUrl,
 * playingPosition, voiceImage): playVoice sets them, and stopPlayback and the player listeners
 * reset them. onPause and onDestroy stop any playback.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.media.AudioManager;
import android.media.MediaPlayer;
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
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.adapter.NearbyPeopleAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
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

public class NearbyPeopleActivity extends BaseActivity {

    @BindView(R.id.recyview_nearby)
    RecyclerView recyview_nearby;
    private NearbyPeopleAdapter adapter;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    /**
     * This instance is handed to the adapter, so it is changed in place rather than replaced, and
     * the adapter is notified after each change.
     */
    private List<NearbyPeopleBean.DataBean> items = new ArrayList<>();
    /**
     * The last page received; onSuccess uses its size to find where the new rows start and to
     * decide whether load-more stays enabled.
     */
    private List<NearbyPeopleBean.DataBean> newPageItems;
    /**
     * The 1-based page number sent as "pageno"; a value of 1 means the list is rebuilt rather than
     * appended to.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    public void initData() {
        initTitle("新人", "", true);
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from the first page, so onSuccess clears items before
                // adding the new ones.
                pageNo = 1;
                requestList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again if the request fails.
                pageNo++;
                requestList();
            }
        });
        // The state layout's retry reloads the first page, just like pull-to-refresh; loginClick
        // does nothing on this screen.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                pageNo = 1;
                requestList();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_nearby.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The saved user id, or 0 if none is stored, is passed to the adapter.
        int userId = SharedPreferencesUtils.getInt(NearbyPeopleActivity.this, "userId", 0);
        adapter = new NearbyPeopleAdapter(items, NearbyPeopleActivity.this, userId);
        recyview_nearby.setAdapter(adapter);
        // The adapter calls back through this listener; refreshData does nothing here.
        adapter.listener = new NearbyPeopleAdapter.ItemActionListener() {
            @Override
            public void refreshData() {

            }

            @Override
            public void showSvgaAnimation(String svga) {
                // A gift is played from a local file under Save_gift_path named after the svga
                // url. If that file is missing, onDownloadGifsFile is called instead and nothing
                // is played on this call.
                boolean flag = ImageFileUtils.fileExists(BaseConstants.Save_gift_path +
                        ImageFileUtils.getFileName(svga));
                if (!flag) {
                    onDownloadGifsFile(String.valueOf(svga));
                } else {
                    //刷新UI显示礼物动画
                    if (BaseAppLication.canPlayGift) {
                        BaseAppLication.canPlayGift = false;
                        // The gift view is removed before it is added again, because addView
                        // throws if the child already has a parent.
                        rlSvgaLayout.removeView(getGiftTopViewNew());
                        rlSvgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftWithFlag(svga, BaseConstants.Save_gift_path +
                                ImageFileUtils.getFileName(svga), "false");
                    }
                }
            }

            @Override
            public void playVoice(int position, ImageView voiceImages, String url) {
                // There are three cases: no clip has been requested yet (audioUrl stays empty
                // until the first tap, since only this class writes it), the same row is tapped
                // again, or a different row is tapped.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = url;
                    playingPosition = position;
                    voiceImage = voiceImages;
                    Glide.with(NearbyPeopleActivity.this).asGif().load(R.drawable.voice_play).into(voiceImage);
                    // An empty url, or one containing "caf", creates no player, although the
                    // playing icon has already been shown.
                    if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                        try {
                            // A player is created only while isComplete is true, meaning no
                            // earlier player is preparing or playing. prepareAsync returns at
                            // once, and onPrepared starts the sound later.
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(audioUrl);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.prepareAsync();
                                isComplete = false;
                            }
                        } catch (IOException e) {
                            // If setDataSource fails, the player is dropped and the flags are
                            // reset so the next tap can try again.
                            e.printStackTrace();
                            if (null != mediaPlayer) {
                                isPlay = false;
                                isComplete = true;
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // Listeners are attached only when a player exists. onPrepared runs later
                        // on this thread's looper, so attaching it after prepareAsync still takes
                        // effect.
                        if (null != mediaPlayer) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (null != mediaPlayer) {
                                        stopPlayback();
                                    }
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    if (null != mediaPlayer) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    isPlay = false;
                                    isComplete = true;
                                    Glide.with(NearbyPeopleActivity.this).load(R.drawable.home_voice_start).into(voiceImage);
                                    return true;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // isPlay turns true only here. Until the clip is prepared,
                                    // another tap on the same row takes the not-playing path.
                                    isPlay = true;
                                    mp.start();
                                    mp.seekTo(0);
                                }
                            });
                        }
                    }
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // The same row again: while it is playing, the tap stops it. Otherwise a new
                    // player is built, unless one is still preparing (isComplete false), in which
                    // case none is created.
                    if (position == playingPosition) {
                        if (isPlay) {
                            stopPlayback();
                            Log.e("语音播放", "mp3UrL===>3");
                        } else {
                            Glide.with(NearbyPeopleActivity.this).asGif().load(R.drawable.voice_play).into(voiceImage);
                            if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                                try {
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(audioUrl);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.prepareAsync();
                                        isComplete = false;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (null != mediaPlayer) {
                                        isPlay = false;
                                        isComplete = true;
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                }
                                if (null != mediaPlayer) {
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (null != mediaPlayer) {
                                                stopPlayback();
                                            }
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            if (null != mediaPlayer) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            }
                                            isPlay = false;
                                            isComplete = true;
                                            Glide.with(NearbyPeopleActivity.this).load(R.drawable.home_voice_start).into(voiceImage);
                                            return true;
                                        }
                                    });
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
                        // A different row: the new url and position are recorded first. Any
                        // unfinished player is then stopped, and because voiceImage still points
                        // at the old row, the old row gets the start icon back. Only after that
                        // does voiceImage move to the tapped row.
                        audioUrl = url;
                        playingPosition = position;
                        if (!isComplete) {
                            stopPlayback();
                        }
                        voiceImage = voiceImages;
                        Glide.with(NearbyPeopleActivity.this).asGif().load(R.drawable.voice_play).into(voiceImage);
                        if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                            try {
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(audioUrl);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    isComplete = false;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (null != mediaPlayer) {
                                    isPlay = false;
                                    isComplete = true;
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                            if (null != mediaPlayer) {
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (null != mediaPlayer) {
                                            stopPlayback();
                                        }
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        if (null != mediaPlayer) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                        isPlay = false;
                                        isComplete = true;
                                        Glide.with(NearbyPeopleActivity.this).load(R.drawable.home_voice_start).into(voiceImage);
                                        return true;
                                    }
                                });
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
        };
        // The loading indicator shows until the first page's callback calls hideLoading.
        showLoading();
        requestList();
    }

    /**
     * mediaPlayer is non-null only between its creation in playVoice and stopPlayback or an error
     * callback. isPlay is true from onPrepared until playback is stopped.
     */
    MediaPlayer mediaPlayer;
    boolean isPlay;
    private ImageView voiceImage;
    private String audioUrl = "";
    /**
     * The value -1 matches no adapter position, so the first tap on any row cannot count as the
     * same row.
     */
    private int playingPosition = -1;

    /**
     * Resets the icon, then releases the player, also one still preparing; callers must check
     * mediaPlayer for null first.
     */
    void stopPlayback() {
        // The icon reset uses voiceImage, so playVoice must have set it earlier.
        Glide.with(this).load(R.drawable.home_voice_start).into(voiceImage);
        mediaPlayer.release();
        mediaPlayer = null;
        isPlay = false;
        isComplete = true;
    }

    /**
     * isComplete is true when no player is active and turns false as soon as prepareAsync is
     * called.
     */
    private boolean isComplete = true;

    private void requestList() {
        final HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNo);
        // userDataBean is not declared in this class; its lon and lat are sent unchanged alongside
        // the page number.
        params.put("lon", userDataBean.lon);
        params.put("lat", userDataBean.lat);
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list).params(params)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // On failure, the spinner that matches the request is stopped. A failed load-more
                // lowers pageNo so the next attempt asks for the same page. The error view is
                // shown even when items already holds rows.
                if (pageNo == 1) {
                    if (null != smartrefreshlayout) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    pageNo--;
                    if (null != smartrefreshlayout) {
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                if (null != stateLayout) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String json) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 0 is parsed into the bean; any other code stops the spinner and
                    // shows the server's "msg" as a toast.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        NearbyPeopleBean bean = new Gson().fromJson(json, NearbyPeopleBean.class);
                        newPageItems = bean.getData();
                        // Page 1 replaces the list: with 20 old items and 10 new ones, 10 remain.
                        if (pageNo == 1) {
                            items.clear();
                            items.addAll(newPageItems);
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishRefresh();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page tells the layout that no more data exists; the
                            // empty page is still appended as zero items.
                            if (newPageItems.size() == 0) {
                                if (null != smartrefreshlayout) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            items.addAll(newPageItems);
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            // Only the appended items are announced, as inserted; when 10 items
                            // already exist and 5 arrive, 5 are inserted at position 10.
                            adapter.notifyItemRangeInserted(items.size() - newPageItems.size(), newPageItems.size());
                        }
                        // Load-more is switched off whenever a page comes back empty, including an
                        // empty first page, and switched back on when a page has items.
                        if (newPageItems.isEmpty()) {
                            smartrefreshlayout.setEnableLoadMore(false);
                        } else {
                            smartrefreshlayout.setEnableLoadMore(true);
                        }
                    } else {
                        if (pageNo == 1) {
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Code 1001 logs the user out through MineFourFragmentCSSJ1.logout before
                        // the message is shown.
                        if (code == 1001) {
                            MineFourFragmentCSSJ1.logout(NearbyPeopleActivity.this);
                        }
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                    // This runs for both the success code and error codes. Empty items hide the
                    // list and show the empty view; otherwise the list is shown and the state
                    // layout hidden.
                    if (items.size() == 0) {
                        smartrefreshlayout.setVisibility(View.GONE);
                        if (null != stateLayout) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    } else {
                        if (null != stateLayout) {
                            stateLayout.setVisibility(View.GONE);
                        }
                        if (null != smartrefreshlayout) {
                            smartrefreshlayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException, for example a missing "code" key, is only printed. The
                    // loading indicator was already hidden, but the refresh spinner is not
                    // finished.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the clip so that it does not keep playing in the background.
        if (null != mediaPlayer) {
            stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        if (null != mediaPlayer) {
            stopPlayback();
        }
        super.onDestroy();
    }
}
