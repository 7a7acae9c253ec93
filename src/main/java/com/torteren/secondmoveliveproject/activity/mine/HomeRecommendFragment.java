/*
 * Shows a paged list of recommended users fetched from the server, and plays each row's voice clip
 * through one shared MediaPlayer. initData wires pull-to-refresh (page 1, list replaced) and
 * load-more (next page, rows appended) to loadRecommendList, whose callback updates recommendList
 * in place, notifies the adapter and switches the state layout between list, empty and error
 * views. The adapter reports voice taps through its listener. playVoice tracks the current clip by
 * URL, row position and icon, while isPlay and isComplete record whether a clip is sounding and
 * whether the player is free for a new one. The page counter is shared by refresh, load-more,
 * becoming visible and the adapter's refreshData callback, and the player is stopped on pause and
 * released on destroy.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.NearbyPeopleAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseFragment for userDataBean, hideLoading and the initView/initData hooks; the bound
 * views below are injected by ButterKnife, so they can only be used once the layout has been
 * bound.
 */
public class HomeRecommendFragment extends BaseFragment {

    /**
     * Argument keys; onCreate copies their values into argParam1 and argParam2 when arguments were
     * supplied.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;

    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Backing list handed to the adapter in initData; it is cleared and appended in place and
     * never reassigned, so the adapter's notify calls refer to the same rows it displays.
     */
    private List<NearbyPeopleBean.DataBean> recommendList = new ArrayList<>();

    /**
     * One-based page requested by the next loadRecommendList call; refresh, visibility and
     * refreshData reset it to 1, load-more raises it, and onError lowers it again.
     */
    private int pageNumber=1;
    private String argParam1;
    private String argParam2;
    /**
     * Items of the most recent successful page, used to count how many rows were appended.
     */
    private List<NearbyPeopleBean.DataBean> pageItems;
    private NearbyPeopleAdapter adapter;
    /**
     * URL of the clip last chosen; playVoice uses its emptiness to pick the branch for the very
     * first tap.
     */
    private String  mp3Url = "";
    /**
     * Adapter position of the row whose clip mp3Url holds; -1 before any tap.
     */
    private int playingIndex = -1;
    MediaPlayer mediaPlayer;
    /**
     * isPlay becomes true only in onPrepared, once the clip has actually started, and false again
     * on completion, error, stop or pause.
     */
    boolean isPlay;
    /**
     * Icon of the row bound to playback; it is swapped between the animated voice_play GIF and the
     * static home_voice_start image.
     */
    ImageView voiceIcon;
    /**
     * True while the player is free, meaning no clip is preparing or playing. A new player is only
     * built when it is true; prepareAsync sets it false until completion, error, stop or pause set
     * it back.
     */
    boolean isComplete=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null.
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_recommend;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userDataBean is checked because loadRecommendList reads its token; each time the page
        // becomes visible, the list restarts from page 1.
        if (isVisibleToUser && userDataBean!=null ) {
            pageNumber=1;
            loadRecommendList();
        }
    }
    @Override
    public final void initView() {
    }

    //初始化数据
    @Override
    public final void initData() {
        super.initData();
        // Pull-to-refresh restarts from page 1, so the success handler replaces the list instead
        // of appending to it.
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber=1;
                loadRecommendList();
            }
        });
        //加载监听
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is made, and a failed load rolls it
                // back.
                pageNumber++;
                loadRecommendList();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The stored user id, 0 if none was saved, is passed to the adapter along with the shared
        // list.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new NearbyPeopleAdapter(recommendList, getActivity(),userId);
        recy_viewFans.setAdapter(adapter);

        // The adapter calls back here for row actions; all playback state lives in this fragment's
        // fields, so every row is played through the single mediaPlayer field.
        adapter.listener = new NearbyPeopleAdapter.ItemActionListener() {
            @Override
            public void playVoice(int position, ImageView iv, String voiceUrl) {
                // An empty mp3Url means no clip has been chosen yet; the tapped row becomes the
                // current one, and its icon turns into the playing GIF before the URL is checked.
                if (TextUtils.isEmpty(mp3Url)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3Url = voiceUrl;
                    playingIndex = position;
                    voiceIcon = iv;
                    Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                    // Only a non-empty URL that does not contain "caf" is handed to a player;
                    // other URLs are not played.
                    if (!mp3Url.isEmpty() && !mp3Url.equals("")&&!mp3Url.contains("caf")) {
                        try {
                            // A new player is built only when the previous one is free; while a
                            // clip is still preparing, this block is skipped and the listeners
                            // below are attached again to the existing player.
                            if (isComplete){
                                Log.e("语音播放", "mp3UrL===>"+mp3Url);
                                // A player that only had stop() called, after completion, pause or
                                // a toggle, is released here before it is replaced.
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(mp3Url);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Preparation runs in the background; playback starts in
                                // onPrepared, not here.
                                mediaPlayer.prepareAsync();
                                isComplete=false;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mediaPlayer != null) {
                                isPlay = false;
                                isComplete=true;
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // MediaPlayer delivers these callbacks through the main thread's looper,
                        // and they cannot run until this handler returns, so attaching them after
                        // prepareAsync still catches onPrepared.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mediaPlayer!=null){
                                        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                                        mediaPlayer.stop();
                                        isPlay = false;
                                        isComplete=true;
                                    }

                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    if (mediaPlayer != null) {
                                        isPlay = false;
                                        isComplete=true;
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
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
                } else {
                    // A clip was chosen before: a tap on the same row toggles it, and a tap on
                    // another row switches to that row's clip.
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position == playingIndex) {
                        // Not playing covers a finished, stopped or paused clip and also one that
                        // is still preparing; in that last case isComplete is false and no new
                        // player is created.
                        if (!isPlay) {
                            Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                            if (!mp3Url.isEmpty() && !mp3Url.equals("")&&!mp3Url.contains("caf")) {
                                try {
                                    if (isComplete){
                                        Log.e("语音播放", "mp3UrL===>"+mp3Url);
                                        if (mediaPlayer != null) {
                                            mediaPlayer.release();
                                        }
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(mp3Url);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.prepareAsync();
                                        isComplete=false;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (mediaPlayer != null) {
                                        isPlay = false;
                                        isComplete=true;
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                }
                                if (mediaPlayer != null) {
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (mediaPlayer!=null){
                                                Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                                                mediaPlayer.stop();
                                                isPlay = false;
                                                isComplete=true;
                                            }

                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            if (mediaPlayer != null) {
                                                isPlay = false;
                                                isComplete=true;
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            }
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
                        } else {
                            // Stopping keeps the player object; setting isComplete lets the next
                            // tap on this row release it and build a new one.
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                            mediaPlayer.stop();
                            isPlay = false;
                            isComplete=true;
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // mp3Url and playingIndex move to the new row first, while voiceIcon still
                        // points at the old row's icon.
                        mp3Url = voiceUrl;
                        playingIndex = position;
                        // A clip that is still preparing or playing is released here, so the new
                        // row gets its own player.
                        if (!isComplete) {
                            // voiceIcon is still the previous row's icon here, so this resets the
                            // old row's image before voiceIcon is moved to the new row.
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete=true;
                        }
                        voiceIcon = iv;
                        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                        // From here the steps match the first-tap branch, and isComplete is always
                        // true at this point because the previous player was released just above
                        // or had already finished.
                        if (!mp3Url.isEmpty() && !mp3Url.equals("")&&!mp3Url.contains("caf")) {
                            try {
                                if (isComplete){
                                    Log.e("语音播放", "mp3UrL===>"+mp3Url);
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                    }
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(mp3Url);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    isComplete=false;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (mediaPlayer != null) {
                                    isPlay = false;
                                    isComplete=true;
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mediaPlayer!=null){
                                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                                            mediaPlayer.stop();
                                            isPlay = false;
                                            isComplete=true;
                                        }

                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        if (mediaPlayer != null) {
                                            isPlay = false;
                                            isComplete=true;
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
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

            @Override
            public void showSvgaAnimation(String roseUrl) {

            }

            @Override
            public void refreshData() {
                // Only resets the counter and does not reload; the rows stay as they are until the
                // next load runs.
                pageNumber=1;
            }
        };
        // The first load uses the current pageNumber, which starts at 1.
        loadRecommendList();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and nulled when the fragment is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the clip but keeps the player; the reset flags mean the next tap on any
        // row releases this player and creates a new one.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            isPlay = false;
            isComplete=true;
        }
    }
    /**
     * Requests page pageNumber with the user's token and the opposite gender, then merges the
     * reply into recommendList; the handlers read pageNumber again, so they act on whatever value
     * it holds when the reply arrives.
     */
    private void loadRecommendList() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // userDataBean must be non-null here; setUserVisibleHint checks it before calling.
        headers.put("token", ""+userDataBean.token);
        params.put("pageno", ""+pageNumber);
        int selfGender = UserInfoHelper.getUserInfo(requireContext()).getData().getSex();
        // Asks for the opposite gender: own sex 1 sends "2", and any other value, for example 2 or
        // 0, sends "1".
        params.put("gender", selfGender==1?"2":"1");
        new StringBuilder("==").append(params.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The loading indicator from BaseFragment is hidden before parsing, so it
                        // goes away even if the body cannot be parsed.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The body is read twice: once as raw JSON for the code and, when the
                            // code is 0, again with Gson into NearbyPeopleBean.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                NearbyPeopleBean fileData = gson.fromJson(s, NearbyPeopleBean.class);
                                pageItems = fileData.getData();
                                // Page 1 replaces the whole list, so the whole adapter is
                                // refreshed rather than given a ranged insert.
                                if (pageNumber == 1) {
                                    recommendList.clear();
                                    recommendList.addAll(pageItems);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    //加载是空数据
                                    if (pageItems.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    recommendList.addAll(pageItems);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    // The range starts at the first new row. With 20 rows shown
                                    // and 10 new ones, it starts at 20 and is passed 10 as the
                                    // count.
                                    adapter.notifyItemRangeInserted(recommendList.size() - pageItems.size(), pageItems.size());
                                }

                                //是否还有更多
                                if (pageItems.isEmpty() && smartrefreshlayout != null) {
                                    smartrefreshlayout.setEnableLoadMore(false);
                                } else if (smartrefreshlayout != null) {
                                    smartrefreshlayout.setEnableLoadMore(true);
                                }

                            } else {
                                // A non-zero code only ends the running refresh or load-more; the
                                // list and pageNumber are left as they were.
                                if (pageNumber == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                            }

                            //没有数据加载默认图片
                            if (recommendList != null && recommendList.size() == 0) {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks a code is only logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Undoes the increment made by onLoadMore: a failed request for page 3
                        // sets pageNumber back to 2, so the next load-more asks for page 3 again.
                        // Page 1 is never lowered.
                        if (pageNumber > 1) pageNumber--;
                        if (smartrefreshlayout != null) {
                            // Both finish calls are made because this handler does not know
                            // whether a refresh or a load-more was running.
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.finishLoadMore();
                        }
                        if (stateLayout != null) {
                            // The error view is shown on any network or API failure, whatever rows
                            // are already in the list.
                            stateLayout.showErrorView();
                        }
                    }
                });

    }
}
