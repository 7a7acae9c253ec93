/*
 * Lists nearby people in a pull-to-refresh RecyclerView and plays a person's voice clip when their
 * row is tapped. loadNearbyPeople posts the current pageNo. Its callback either replaces the
 * shared items list (page 1) or appends to it (later pages), notifies the adapter, closes the
 * refresh or load-more indicator and toggles the empty view. Refresh and becoming visible restart
 * at page 1, while load-more advances the page. All rows share a single MediaPlayer, and audioUrl,
 * playingPosition, playingView, isPlay and isComplete record which row owns it and what state it
 * is in. onPause stops the player and onDestroy releases it.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

public class HomeNewPeopleFragment extends BaseFragment {
    private static final String TAG = HomeNewPeopleFragment.class.getSimpleName();
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;

    private String firstParam;
    private String secondParam;

    /**
     * Shared with the adapter from initData on; it is only changed in place with clear and addAll
     * and is never reassigned, so the adapter notifications below concern this same list.
     */
    private List<NearbyPeopleBean.DataBean> items = new ArrayList<>();
    /**
     * The page most recently returned by the server, kept so the inserted range and the load-more
     * switch can be computed from its size.
     */
    private List<NearbyPeopleBean.DataBean> newItems;
    private NearbyPeopleAdapter adapter;
    /**
     * One-based page number sent as "pageno"; every reload that starts over sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Empty only until the first clip tap; after that it holds the URL of the most recently tapped
     * row. This is how playVoice tells a first tap from later ones.
     */
    private String audioUrl = "";
    /**
     * At most one player is held at a time; each path releases the old instance before creating a
     * new one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Position of the row whose clip was last tapped; -1 until a clip has been tapped.
     */
    private int playingPosition = -1;
    /**
     * Icon of the row that owns the player; it shows the animated GIF while a clip is loading or
     * playing and the static start image otherwise.
     */
    ImageView playingView;
    /**
     * True from onPrepared until the clip is stopped, completes, fails or the fragment pauses.
     */
    boolean isPlay;
    /**
     * True when no player is preparing or playing. Only then does a tap build a new player, and
     * prepareAsync is followed by setting it to false.
     */
    boolean isComplete = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads page 1, but only once the base class
        // holds a user record, because the request reads its token.
        if (isVisibleToUser && null != userDataBean) {
            pageNo = 1;
            loadNearbyPeople();
        }
    }

    @Override
    public void initData() {
        super.initData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1, so the page-1 branch of onSuccess
                // replaces the whole list.
                pageNo = 1;
                loadNearbyPeople();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number rises before the request and is rolled back if the request
                // fails.
                pageNo++;
                loadNearbyPeople();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A missing stored id falls back to 0 before it is handed to the adapter.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new NearbyPeopleAdapter(items, getActivity(), userId);
        recy_viewFans.setAdapter(adapter);

        // Callbacks through which the adapter asks the fragment to reset paging or play a row's
        // voice clip.
        adapter.listener = new NearbyPeopleAdapter.ItemActionListener() {


            @Override
            public void refreshData() {
                // Only resets the page counter and sends no request. The next refresh or
                // visibility reload fetches page 1, while a load-more would first raise it to 2.
                pageNo = 1;

            }

            @Override
            public void showSvgaAnimation(String trumpetAnima) {

            }

            // Starts, stops or switches the voice clip of the tapped item
            @Override
            public void playVoice(int position, ImageView view, String url) {
                // Three cases follow: the very first tap (audioUrl still empty); a second tap on
                // the row that owns the player, which toggles it; and a tap on another row, which
                // stops the current clip and switches. For example, tapping row 3 starts its clip,
                // tapping row 3 again once it is playing stops it, and tapping row 5 then plays
                // row 5's clip.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = url;
                    playingPosition = position;
                    playingView = view;
                    // The animated icon is shown before the player is prepared, so it also covers
                    // the loading time.
                    Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playingView);
                    // Only URLs that are non-empty and do not contain "caf" are handed to the
                    // player.
                    if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                        try {
                            // A player that is still preparing or playing is left alone; a new one
                            // is built only when isComplete says none is active.
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                if (mediaPlayer != null) mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(audioUrl);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Preparation runs in the background and playback starts from
                                // onPrepared. Setting isComplete to false keeps further taps from
                                // building a second player meanwhile.
                                mediaPlayer.prepareAsync();
                                isComplete = false;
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
                        // Listeners go on whichever player is now held, which is the new one
                        // whenever the block above built it.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Completion shows the static icon again and resets both
                                    // flags, so tapping the same row afterwards replays from a new
                                    // player.
                                    if (mediaPlayer != null) {
                                        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingView);
                                        // Stopped here; the next play releases it before
                                        // creating a new instance.
                                        mediaPlayer.stop();
                                        isPlay = false;
                                        isComplete = true;
                                    }
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer player, int arg1, int arg2) {
                                    // Returning true below marks the error as handled, so
                                    // MediaPlayer does not also call the completion listener; the
                                    // player is released and nulled here rather than only stopped.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    isPlay = false;
                                    isComplete = true;
                                    return true;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // isPlay turns true only here, so a tap between prepareAsync
                                    // and this callback is treated as not playing.
                                    isPlay = true;
                                    mp.start();
                                    mp.seekTo(0);
                                }
                            });

                        }
                    }
                    return;
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // Same row again: a stopped row restarts with a new player, and a playing row
                    // stops.
                    if (position == playingPosition) {
                        // While the row is still preparing, isPlay is false but isComplete is
                        // false too, so this branch only shows the GIF again and builds nothing.
                        if (!isPlay) {
                            Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playingView);
                            if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                                try {
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                        if (mediaPlayer != null) mediaPlayer.release();
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(audioUrl);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.prepareAsync();
                                        isComplete = false;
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
                                // Completion, error and prepare handling match the first-tap case.
                                if (mediaPlayer != null) {

                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (mediaPlayer != null) {
                                                Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingView);
                                                mediaPlayer.stop();
                                                isPlay = false;
                                                isComplete = true;
                                            }
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer player, int arg1, int arg2) {
                                            if (mediaPlayer != null) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            }
                                            isPlay = false;
                                            isComplete = true;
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
                            // Stopping and setting isComplete sends the next tap on this row into
                            // the branch above, which builds a fresh player, so the clip restarts
                            // from the start rather than resuming.
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingView);
                            // isPlay is only true while a prepared player is held; onError clears it.
                            mediaPlayer.stop();
                            isPlay = false;
                            isComplete = true;
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                        return;
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // Another row: its URL and position are recorded first, and then the old
                        // row is reset.
                        audioUrl = url;
                        playingPosition = position;
                        // While the old clip is still preparing or playing, its icon is restored
                        // and its player released. This must happen before playingView is replaced
                        // below, or the old row's icon would keep animating.
                        if (!isComplete) {
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingView);
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete = true;
                        }
                        playingView = view;
                        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playingView);
                        // From here the new row's clip starts the same way as on a first tap.
                        if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                            try {
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                    if (mediaPlayer != null) mediaPlayer.release();
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(audioUrl);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    isComplete = false;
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
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingView);
                                            mediaPlayer.stop();
                                            isPlay = false;
                                            isComplete = true;
                                        }
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer player, int arg1, int arg2) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                        isPlay = false;
                                        isComplete = true;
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
                        return;
                    }

                }

            }
        };
        // The first load runs with pageNo at its initial 1, after the adapter exists for the
        // callback to notify.
        loadNearbyPeople();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground. With isComplete true, the next
        // tap builds a new player instead of resuming this one, and the old instance is released
        // then or in onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the last player, which completion and onPause only stop.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Sends one request for page pageNo and needs userDataBean to be set, because its token is
     * read directly. The callback reads pageNo when it runs to decide between replacing and
     * appending.
     */
    private void loadNearbyPeople() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();


        // Appending an empty string sends a missing token as the text "null".
        headers.put("token", userDataBean.token + "");
        params.put("pageno", pageNo + "");
        // The stored user's sex decides the gender sent: sex 1 sends "2", and any other value
        // sends "1".
        params.put("gender", UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1 ? "2" : "1");


        new StringBuilder("==").append(params.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Undoes the load-more increment: if loading page 3 fails, pageNo goes
                        // back to 2, so the next load-more asks for page 3 again. Page 1 is never
                        // lowered.
                        if (pageNo > 1) pageNo--;
                        if (smartrefreshlayout != null) {
                            // Closes both indicators whether page 1 or a later page failed.
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.finishLoadMore();
                        }

                        // Any failure switches the state layout to its error view, even when
                        // earlier items are already listed.
                        if (stateLayout != null) stateLayout.showErrorView();

                    }

                    @Override
                    public void onSuccess(String response1) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response1);
                            // A body that is not JSON, or has no numeric code, goes to the
                            // JSONException handler below, which only prints the stack trace.
                            int code = object.getInt("code");

                            // Only code 0 counts as success; the whole body is then mapped with
                            // Gson, and its data list becomes newItems.
                            if (code == 0) {
                                Gson gson = new Gson();
                                NearbyPeopleBean bean = gson.fromJson(response1, NearbyPeopleBean.class);
                                newItems = bean.getData();

                                // Page 1 replaces the list contents in place and redraws
                                // everything; later pages append and announce only the inserted
                                // range.
                                if (pageNo == 1) {
                                    items.clear();
                                    items.addAll(newItems);

                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page tells the layout that no more data
                                    // exists.
                                    if (newItems.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                    items.addAll(newItems);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }

                                    // Announces the appended items as inserted; for example, 20 old
                                    // items plus 10 new gives start 20 and count 10.
                                    adapter.notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
                                }

                                // Load-more stays enabled only while the last page returned items.
                                // For example, a refresh that returns no rows disables it until a
                                // later non-empty page turns it back on.
                                if (newItems.isEmpty()) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setEnableLoadMore(false);
                                } else if (smartrefreshlayout != null)
                                    smartrefreshlayout.setEnableLoadMore(true);
                            } else {
                                // Any other code closes whichever indicator the current page
                                // opened and leaves the list untouched.
                                if (pageNo == 1) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }

                            }
                            // Runs after both success and non-zero codes: an empty list shows the
                            // empty view, and any items hide the state layout entirely.
                            if (items != null && items.size() == 0) {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                if (stateLayout != null)
                                    stateLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
