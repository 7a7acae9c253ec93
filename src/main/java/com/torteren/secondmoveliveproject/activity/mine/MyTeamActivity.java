/*
 * Shows the user's team as a paged list and lets each row play a voice clip. loadTeamPage posts
 * the current pageNo and, on success, replaces teamData for page 1 or appends to it for later
 * pages. It then switches between the list and the empty view of stateLayout. Pull-to-refresh, the
 * retry button and the first load all reset to page 1, while load-more moves to the next page.
 * Voice playback runs through the adapter's playListener and keeps one MediaPlayer at a time,
 * tracked by audioUrl, playingPosition, isPlay, isComplete and the row's progressImage. The player
 * is prepared asynchronously, started in its prepared callback and released in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.TeamMemberAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.recyview_team)
    RecyclerView recyview_team;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    /**
     * Page to request next; 1 means refresh, so the response replaces the list instead of
     * extending it.
     */
    private int pageNo = 1;
    private TeamMemberAdapter teamAdapter;
    /**
     * Shared with teamAdapter, so changes here show up after notifyDataSetChanged.
     */
    private List<MyTeamDataBean.DataDTO> teamData = new ArrayList<>();
    //语音播放相关
    MediaPlayer mediaPlayer;
    CircleProgressImageView progressImage;
    /**
     * True only after onPrepared has started the clip; a tap on the same row uses it to choose
     * between stopping and replaying.
     */
    boolean isPlay;
    /**
     * Empty until the first clip is chosen. After that it holds the last tapped clip's URL, which
     * sends the listener to its second branch.
     */
    private String audioUrl = "";
    /**
     * Row of the current clip, or -1 before any clip was chosen.
     */
    private int playingPosition = -1;
    /**
     * True when no player is preparing or playing, so the next tap may build a new one. It is set
     * false right after prepareAsync and back to true on completion, stop, error or release.
     */
    boolean isComplete = true;

    @Override
    public void initData() {
        initTitle("我的团队", "", true);
    }

    @Override
    public void initView() {
        // Opens the invite screen by class name, so an activity must be registered under exactly
        // that name or startActivity throws ActivityNotFoundException.
        ivBanner.setOnClickListener(v -> startActivity(new Intent().setClassName(MyTeamActivity.this, "com.torteren.secondmoveliveproject.activity.mine.InviteActivity")));
        //下拉加载
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            // Page 1 makes onSuccess clear teamData before adding the result.
            pageNo = 1;
            loadTeamPage();
        });
        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request, and onError steps it back so a failed page is asked for
            // again. Example: pageNo 2 becomes 3, the call fails, pageNo returns to 2, and the
            // next pull requests 3 again.
            pageNo = pageNo + 1;
            loadTeamPage();
            if (teamAdapter.getItemCount() == 0) {
                smartrefreshlayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null)
                    stateLayout.setVisibility(View.GONE);

                if (smartrefreshlayout != null)
                    smartrefreshlayout.setVisibility(View.VISIBLE);

            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {
                // Retry from the error or empty view restarts from page 1 with the loading view
                // shown.
                stateLayout.showLoadingView();
                pageNo = 1;
                loadTeamPage();
            }
        });
        //列表
        recyview_team.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        teamAdapter = new TeamMemberAdapter(teamData, this);
        recyview_team.setAdapter(teamAdapter);

        // Three cases by state: no clip chosen yet (audioUrl empty), a tap on the row already
        // chosen (stop or replay), or a tap on another row (drop the old player and start the new
        // clip).
        teamAdapter.playListener = (position, imageView, audio) -> {
            if (TextUtils.isEmpty(audioUrl)) {
                Log.e("语音播放", "mp3UrL===>1");
                // audioUrl and playingPosition are stored before the checks below, so a skipped
                // caf clip still counts as chosen and the next tap goes to the second branch. An
                // empty clip leaves audioUrl empty and keeps the listener in this branch.
                audioUrl = audio;
                playingPosition = position;
                MyTeamActivity.this.progressImage = imageView;
                if (audioUrl.isEmpty() || audioUrl.equals("")) return;
                // The test is a substring match on the whole URL, not only on its extension.
                if (audioUrl.contains("caf")) return;//caf格式不播放
                try {
                    if (isComplete) {

                        Log.e("语音播放", "mp3UrL===>" + audioUrl);
                        // Any earlier player is released before the field is replaced, so at most
                        // one native player is held.
                        if (mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // prepareAsync returns at once and the clip starts in onPrepared below; a
                        // tap before that finds isPlay still false.
                        mediaPlayer.prepareAsync();
                        progressImage.clearDuration();
                        isComplete = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mediaPlayer == null) {
                        return;
                    }
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Attaching the listeners after prepareAsync works because MediaPlayer delivers
                // its callbacks through the thread's Looper, after this code returns.
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.stop();
                            //恢复到等待的那个地方
                            progressImage.stop();
                            isPlay = false;
                            isComplete = true;
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            if (mediaPlayer == null) {
                                return true;
                            }
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete = true;
                            return true;
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // getDuration is in milliseconds and sizes the row's progress view
                            // before it starts animating.
                            progressImage.setDuration(mediaPlayer.getDuration());
                            progressImage.play();
                            isPlay = true;
                            mp.start();
                            mp.seekTo(0);
                        }
                    });

                }
            } else {
                Log.e("语音播放", "mp3UrL===>2");
                // Note that playingPosition is also recorded for the first clip, so a second tap on
                // that first row goes to the branch for the same position.
                if (position == playingPosition) {
                    // Playing means stop; otherwise the clip is played again from the start with a
                    // new player.
                    if (isPlay) {
                        //正在播放=>暂停
                        mediaPlayer.stop();
                        progressImage.stop();
                        isPlay = false;
                        isComplete = true;
                            Log.e("语音播放", "mp3UrL===>3");
                    } else {
                        //caf格式不播放
                        if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                            try {
                                // While the clip is still preparing, isComplete is false, so no
                                // second player is built; the listeners below are only set again
                                // on the one in progress.
                                if (isComplete) {

                                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                    if (mediaPlayer != null) mediaPlayer.release();
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(audioUrl);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    progressImage.clearDuration();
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
                                        if (mediaPlayer == null) {
                                            return;
                                        }
                                        mediaPlayer.stop();
                                        //恢复到等待的那个地方
                                        progressImage.stop();
                                        isPlay = false;
                                        isComplete = true;
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        if (mediaPlayer == null) {
                                            return true;
                                        }
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        isPlay = false;
                                        isComplete = true;
                                        return true;
                                    }
                                });
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        progressImage.setDuration(mediaPlayer.getDuration());
                                        progressImage.play();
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
                    audioUrl = audio;
                    playingPosition = position;
                    // Any clip that is preparing or playing is released first and isComplete is set
                    // to true, so the block below builds a fresh player.
                    if (!isComplete) {
                        // mediaPlayer is non-null here because isComplete only becomes false after
                        // a player was created. The player belongs to the old row, so it is
                        // released, not only stopped.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        // progressImage still points at the old row here, so its progress stops
                        // before the field is switched to the new row's view.
                        progressImage.stop();
                        isPlay = false;
                        isComplete = true;
                    }
                    MyTeamActivity.this.progressImage = imageView;
                    // As in the first branch, audioUrl and playingPosition already point at the
                    // new row even if the clip is skipped.
                    if (audioUrl.isEmpty() || audioUrl.equals("")) return;
                    if (audioUrl.contains("caf")) return;//caf格式不播放
                    try {
                        // isComplete is true at this point on every path above, so a new player is
                        // built for the new row.
                        if (isComplete) {

                            Log.e("语音播放", "mp3UrL===>" + audioUrl);
                            if (mediaPlayer != null) mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(audioUrl);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            progressImage.clearDuration();
                            isComplete = false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (mediaPlayer == null) {
                            return;
                        }
                        isPlay = false;
                        isComplete = true;
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer == null) {
                                    return;
                                }
                                mediaPlayer.stop();
                                //恢复到等待的那个地方
                                progressImage.stop();
                                isPlay = false;
                                isComplete = true;
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                if (mediaPlayer == null) {
                                    return true;
                                }
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                isPlay = false;
                                isComplete = true;
                                return true;
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                progressImage.setDuration(mediaPlayer.getDuration());
                                progressImage.play();
                                isPlay = true;
                                mp.start();
                                mp.seekTo(0);
                            }
                        });

                    }
                }

            }
        };

        // The first load starts from pageNo 1 with the loading overlay shown; each callback calls
        // hideLoading.
        showLoading();
        loadTeamPage();
    }

    //加载数据
    private void loadTeamPage() {
        // Sends the current pageNo as a string parameter, for example "3".
        EasyHttp.post(BaseNetWorkAllApi.APP_tuandui)
                .params("pageNo", pageNo + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failed refresh only ends the refresh animation, while a failed
                        // load-more also steps pageNo back. In both cases stateLayout switches to
                        // its error view.
                        if (pageNo == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            pageNo = pageNo - 1;
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        if (stateLayout != null)
                            stateLayout.showErrorView();
                    }

                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        JSONObject responseObject = null;
                        try {
                            responseObject = new JSONObject(json);
                            // Only code 0 counts as success; any other code ends the spinner and
                            // shows the server's msg field as a toast.
                            int code = responseObject.getInt("code");
                            if (code == 0) {
                                MyTeamDataBean result = new Gson().fromJson(json, MyTeamDataBean.class);
                                List<MyTeamDataBean.DataDTO> resultBean = result.getData();
                                // Page 1 replaces: a refresh returning 5 members leaves exactly
                                // those 5 in teamData, whatever was loaded before.
                                if (pageNo == 1) {
                                    teamData.clear();
                                    teamData.addAll(resultBean);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    // An empty later page tells the layout there is nothing more
                                    // to load; appending the empty result changes nothing.
                                    if (resultBean.size() == 0) {
                                        if (smartrefreshlayout != null)
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }

                                    teamData.addAll(resultBean);

                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                teamAdapter.notifyDataSetChanged();
                                // Emptiness is judged on the whole list. An empty page 1 hides the
                                // list and shows the empty view, while an empty later page leaves
                                // the list visible.
                                if (teamAdapter.getItemCount() == 0) {
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                } else {
                                    if (stateLayout != null)
                                        stateLayout.setVisibility(View.GONE);

                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setVisibility(View.VISIBLE);

                                }
                            } else {
                                if (pageNo == 1) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                ToastUtils.showToast(responseObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen where no clip was ever played or where the error path
        // already released the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
