/*
 * Shows a paged list of people with video entries, plays one voice clip at a time from that list,
 * and starts a video call with a tapped person after a chain of checks. loadVideoList posts the
 * current pageNo and a gender filter, then replaces videoList on page 1 or appends to it on later
 * pages. Pull-to-refresh, load-more, becoming visible and initData all drive that method by
 * setting pageNo first. Voice taps share one MediaPlayer with the fields audioUrl,
 * playingPosition, voiceIconView, isPlay and isComplete, and these values decide whether a tap
 * stops, replays or switches clips. A video tap asks for two permissions in turn, then checks the
 * callee's chat status and a server match check before TUICallKit places the call.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.adapter.VideoAdapter;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeVideoFragment extends BaseFragment {
    static final String TAG = HomeNewPeopleFragment.class.getSimpleName();
    /**
     * Rows shown by the list. The list is handed to the adapter when it is created, and
     * loadVideoList changes it in place, so every change has to be followed by an adapter notify
     * call.
     */
    private List<NearbyPeopleBean.DataBean> videoList = new ArrayList<>();
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number to ask for next. 1 means the first page, whose answer replaces the list instead
     * of being appended to it.
     */
    private int pageNo = 1;
    /**
     * URL of the last clip tapped. While it is empty, a tap goes down the first-tap branch. Once a
     * non-empty URL is stored it is only ever replaced and never cleared, so all later taps use
     * the same-row or other-row branches.
     */
    private String audioUrl = "";
    /**
     * At most one player is held at a time. It is null before the first tap and after a
     * preparation or playback error, and stays allocated after normal completion or onPause until
     * the next clip or onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (userDataBean != null) {
                pageNo = 1;
                loadVideoList();
            }

        }
    }


    @SuppressWarnings("NewApi")
    @Override
    public void initData() {
        super.initData();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadVideoList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed load steps pageNo back, so
                // the next load-more asks for that page again.
                pageNo++;
                loadVideoList();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Current user's id from shared preferences, 0 if none was stored, passed on to the
        // adapter.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        videoAdapter = new VideoAdapter(videoList, getActivity(), userId);

        recy_viewFans.setAdapter(videoAdapter);
        // Row button callbacks. The voice callback keeps the single player in step with the tapped
        // row, and the video callback runs the call checks.
        videoAdapter.actionListener = new VideoAdapter.OnItemActionListener() {
            @Override
            public void onVoiceClick(int position, ImageView voiceIcon, String mp3UrL) {
                // First tap since the fragment was created: the URL is taken from the tapped item.
                // playingPosition is recorded here, so the next tap on the same item goes to the
                // position == playingPosition branch.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = mp3UrL;
                    playingPosition = position;
                    voiceIconView = voiceIcon;
                    Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(voiceIconView);
                    // Only a non-empty URL that does not contain "caf" gets a player. For any
                    // other URL the icon has switched but nothing is played.
                    if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                        try {
                            // A player is built only when no clip is preparing or playing.
                            // prepareAsync returns at once, and playback begins later in
                            // onPrepared.
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(audioUrl);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.prepareAsync();
                                isComplete = false;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            //如果报错，要将播放器资源释放掉
                            if (mediaPlayer != null) {
                                isPlay = false;
                                isComplete = true;
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                        // The three listeners carry the rest of the clip's life: completion stops
                        // the player but keeps it, an error releases it, and preparation starts
                        // playback.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mediaPlayer != null) {
                                        Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(voiceIconView);
                                        mediaPlayer.stop();
                                        isPlay = false;
                                        isComplete = true;
                                    }
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    if (mediaPlayer != null) {
                                        isPlay = false;
                                        isComplete = true;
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
                                    // isPlay becomes true only here, so a tap that arrives while
                                    // the clip is still preparing counts as not playing. The clip
                                    // is started and then sought back to its start.
                                    isPlay = true;
                                    mp.start();
                                    mp.seekTo(0);
                                }
                            });
                        }
                    }
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // Same row as the current clip: the tap toggles between stopping and replaying
                    // it.
                    if (position == playingPosition) {
                        // Stopping leaves the player allocated. Setting isComplete lets the next
                        // tap on this row release it and play the clip from a new player.
                        if (isPlay) {

                            Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(voiceIconView);
                            mediaPlayer.stop();
                            isPlay = false;
                            isComplete = true;
                            Log.e("语音播放", "mp3UrL===>3");
                        } else {
                            // Not playing covers two cases. If the clip finished, was stopped,
                            // paused or failed, isComplete is true and a new player is built for
                            // audioUrl. If it is still preparing, isComplete is false, no player
                            // is made, and the listeners below are set again on the pending one.
                            Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(voiceIconView);
                            if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {
                                try {
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                        if (mediaPlayer != null) {
                                            mediaPlayer.release();
                                        }
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(audioUrl);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.prepareAsync();
                                        isComplete = false;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    //如果报错，要将播放器资源释放掉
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
                                                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(voiceIconView);
                                                mediaPlayer.stop();
                                                isPlay = false;
                                                isComplete = true;
                                            }
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            if (mediaPlayer != null) {
                                                isPlay = false;
                                                isComplete = true;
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
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // Different row: the URL and position are recorded first, so this row
                        // becomes the current one for all later taps.
                        audioUrl = mp3UrL;
                        playingPosition = position;
                        // Releasing a clip that is still preparing or playing sets isComplete to
                        // true, which lets the new player below be created in the same tap.
                        if (!isComplete) {
                            Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(voiceIconView);
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete = true;
                        }
                        // voiceIconView is switched only after the old icon was reset above. The
                        // old row therefore shows the idle image and the new row shows the
                        // animation.
                        voiceIconView = voiceIcon;
                        Glide.with(getActivity()).asGif().load(Integer.valueOf(R.drawable.voice_play)).into(voiceIconView);
                        if (!audioUrl.isEmpty() && !audioUrl.equals("") && !audioUrl.contains("caf")) {

                            try {
                                // Always true at this point, because the block above leaves
                                // isComplete true. A player kept from a finished or paused clip is
                                // released here before the new one replaces it.
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                    }
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(audioUrl);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepareAsync();
                                    isComplete = false;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                //如果报错，要将播放器资源释放掉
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
                                            Glide.with(getActivity()).load(Integer.valueOf(R.drawable.home_voice_start)).into(voiceIconView);
                                            mediaPlayer.stop();
                                            isPlay = false;
                                            isComplete = true;
                                        }
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        if (mediaPlayer != null) {
                                            isPlay = false;
                                            isComplete = true;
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
            public void onVideoClick(int position, NearbyPeopleBean.DataBean listBean) {
                TUIChatLog.i(TAG, "startVideoRecordCheckPermission");
                PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PermissionHelper.requestPermission(1, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // A user who is inside a live room cannot place a call, so the
                                // chain stops here with a toast.
                                if (TXAppLication.getInstanceTX().isOnline) {
                                    ToastUtil.toastLongMessage("请先退出直播房间！");
                                    return;
                                }
                                //发送请求
                                PostRequest httpRequest = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS);
                                // The callee is identified by texcode, the same id that is later
                                // used as the call target.
                                httpRequest.params("toUserId", "" + listBean.getTexcode());//被访问人的id
                                // toUserId  被访问的id
                                httpRequest.execute(new SimpleCallBack<String>() {
                                    // A failed status request ends the chain without any message
                                    // to the user.
                                    @Override
                                    public void onError(ApiException e) {
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        try {
                                            JSONObject mainobject = new JSONObject(response);
                                            // optInt yields 0 when "code" is missing, and 0 is the
                                            // success value here.
                                            int code = mainobject.optInt("code");
                                            if (code == 0) {
                                                JSONObject jsonObject = mainobject.optJSONObject("data");
                                                String voiceStatus = jsonObject.optString("voiceStatus");
                                                String videoStatus = jsonObject.optString("videoStatus");
                                                // Only a videoStatus of "1" lets the call go ahead.
                                                // Any other value, the empty string from a missing
                                                // key included, ends the chain with a toast.
                                                if ("1".equals(videoStatus)) {
                                                    //判断是否能聊
                                                    HttpParams params = new HttpParams();
                                                    // This second request sends the caller's own code,
                                                    // not the callee's.
                                                    params.put("txCode", "" + userDataBean.tengxuncode);
                                                    // The loading indicator shown here is hidden again
                                                    // in both callbacks of this request.
                                                    showLoading();
                                                    //发送请求
                                                    PostRequest httpRequest = EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo);
                                                    httpRequest.params(params)
                                                            .accessToken(true)
                                                            .timeStamp(true)
                                                            .execute(new SimpleCallBack<String>() {
                                                                @Override
                                                                public void onError(ApiException e) {
                                                                    hideLoading();
                                                                    new StringBuilder("==" + e.getMessage());
                                                                }

                                                                @Override
                                                                public void onSuccess(String response) {
                                                                    hideLoading();
                                                                    try {
                                                                        JSONObject mainobject = new JSONObject(response);
                                                                        // getInt and getString throw JSONException when a
                                                                        // key is missing, and the catch below only logs it.
                                                                        // A non-zero code ends the chain without a message.
                                                                        int code = mainobject.getInt("code");
                                                                        if (code == 0) {
                                                                            String data = mainobject.getString("data");
                                                                            JSONObject jsonObject1 = new JSONObject(data);
                                                                            String jieguo = jsonObject1.getString("jieguo");
                                                                            // jieguo "1" allows the call. Any other value
                                                                            // reports the callee as busy.
                                                                            if (jieguo.equals("1")) {
                                                                                // The row at the tapped position is checked first,
                                                                                // because the list may have been reloaded while the
                                                                                // requests ran. If that row now holds someone else,
                                                                                // every row of the same user is found by a scan.
                                                                                // Example: tapped row 3 now shows another user after
                                                                                // a refresh and the callee sits at row 5, so row 5
                                                                                // gets freetime 0.
                                                                                if (videoAdapter.dataList.get(position).getUserid() == listBean.getUserid()) {
                                                                                    videoAdapter.dataList.get(position).freetime = 0;
                                                                                    videoAdapter.notifyDataSetChanged();
                                                                                } else {
                                                                                    int size1 = videoAdapter.dataList.size();
                                                                                    for (int i = 0; i < size1; i++) {
                                                                                        if (videoAdapter.dataList.get(i).getUserid() == listBean.getUserid()) {
                                                                                            videoAdapter.dataList.get(i).freetime = 0;
                                                                                            videoAdapter.notifyDataSetChanged();
                                                                                        }
                                                                                    }
                                                                                }
                                                                                //发起视频通话判断
                                                                                MainActivity.sendUserId = listBean.getUserid() + "";
                                                                                // Both ids are stored in MainActivity's static
                                                                                // fields before the call is placed.
                                                                                MainActivity.txCode = listBean.getTexcode() + "";
                                                                                TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
                                                                                HashMap<String, String> extNode = new HashMap<>();
                                                                                // The caller's own video URL is sent to the callee
                                                                                // as JSON user data of the form {"videoUrl":"..."}.
                                                                                extNode.put("videoUrl", UserInfoHelper.getUserInfo(requireActivity()).getData().video);
                                                                                Gson gson = new Gson();
                                                                                String extNodeValue = gson.toJson(extNode);
                                                                                callParams.userData = extNodeValue;
                                                                                // Places a video call to the callee's texcode, with
                                                                                // no result callback.
                                                                                TUICallKit.createInstance(requireActivity()).call(MainActivity.txCode, TUICallDefine.MediaType.Video, callParams, null);

                                                                            } else {
                                                                                ToastUtil.toastLongMessage("对方忙！");
                                                                            }

                                                                        }
                                                                    } catch (JSONException ex) {
                                                                        ex.printStackTrace();
                                                                    }
                                                                }

                                                            });
                                                } else {
                                                    //不接单
                                                    ToastUtil.toastShortMessage("对方未开通视频通话");

                                                }
                                            } else {
                                                ToastUtil.toastShortMessage(mainobject.optString("msg"));
                                            }
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }

                                    }
                                });
                            }

                            @Override
                            public void onDenied() {
                                TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
                    }
                });
            }
        };
        // First load once the views are bound. setUserVisibleHint can start another first-page
        // load on its own.
        loadVideoList();

    }

    /**
     * True from onPrepared until the clip is stopped, completes or fails, or the fragment pauses.
     */
    boolean isPlay;

    @Override
    public void onPause() {
        super.onPause();
        // Stops without releasing the player. isComplete becomes true, so the next tap builds a
        // fresh player rather than resuming the old one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees a player left over from a finished, stopped or paused clip when no later tap has
        // replaced it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Rows from the latest successful page. Its size gives the inserted range and decides whether
     * load-more stays on.
     */
    private List<NearbyPeopleBean.DataBean> fetchedVideos;
    VideoAdapter videoAdapter;

    /**
     * Posts one page request and merges the answer into videoList. The caller sets pageNo first: 1
     * to replace the list, higher to append to it. The error callback closes both indicators, and
     * a parsed response closes only the one that belongs to the current page.
     */
    private void loadVideoList() {

        //创建请求的参数
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", "" + userDataBean.token);
        httpParams.put("pageno", "" + pageNo);
        // The gender filter is the opposite of the user's own: sex 1 asks for gender 2, and any
        // other value, 0 included, asks for gender 1.
        int sex = UserInfoHelper.getUserInfo(requireContext()).getData().getSex();
        int gender;
        if (sex == 1) {
            gender = 2;
        } else {
            gender = 1;
        }
        httpParams.put("gender", "" + gender);
        new StringBuilder("==" + httpParams.toString());
        //发送请求
        PostRequest httpRequest = EasyHttp.post(BaseNetWorkAllApi.APP_VIDEO_LIST);
        httpRequest.params(httpParams)
                .accessToken(true)
                .headers(httpHeaders)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // Page 1 stays at 1. The error view is shown even when earlier pages are already
                // listed.
                if (pageNo > 1) pageNo--;

                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String response) {

                hideLoading();

                // Skips the whole update when the host activity is closing.
                if (requireActivity().isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        // The full response body is mapped onto NearbyPeopleBean, and its data
                        // list is the page.
                        NearbyPeopleBean nearbyPeople = gson.fromJson(response, NearbyPeopleBean.class);
                        fetchedVideos = nearbyPeople.getData();
                        if (pageNo == 1) { // 第一页，替换数据
                            videoList.clear();
                            videoList.addAll(fetchedVideos);

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                            // 通知适配器数据已全部更新
                            videoAdapter.notifyDataSetChanged();
                        } else { // 后续页，追加数据
                            // An empty later page marks the end of the data, and the append and
                            // insert below then add nothing.
                            if (fetchedVideos.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                            videoList.addAll(fetchedVideos);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }

                            // Starts at the first appended index. With 20 items and 10 fetched,
                            // the start is 20 - 10 = 10 and the count passed is 10.
                            videoAdapter.notifyItemRangeInserted(videoList.size() - fetchedVideos.size(), fetchedVideos.size());
                        }

                        // 无新数据时关闭上拉加载
                        if (fetchedVideos.isEmpty() && smartrefreshlayout != null) {
                            // Load-more stays on only while the latest page had rows. That
                            // includes page 1: an empty first page also switches it off until a
                            // later refresh returns rows.
                            smartrefreshlayout.setEnableLoadMore(false);
                        } else if (smartrefreshlayout != null) {
                            smartrefreshlayout.setEnableLoadMore(true);
                        }
                    } else {
                        // Non-zero code: the list is kept, and only the indicator for the current
                        // page is closed.
                        if (pageNo == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }
                    //显示或隐藏空布局
                    if (videoList !=null&&videoList.size() ==0) {
                        if (stateLayout !=null){
                            // With at least one row the state layout is hidden entirely. That also
                            // hides an error view left by an earlier failure.
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }else {
                        if (stateLayout !=null){
                            stateLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Icon of the row whose clip is current. The completion listener and the row-switch branch set
     * it back to the idle image.
     */
    ImageView voiceIconView;
    /**
     * -1 until the first tap. It is compared with the tapped position to choose between toggling
     * and switching.
     */
    private int playingPosition = -1;
    /**
     * True when no clip is preparing or playing. A new player is built only while it is true, and
     * it turns false right after prepareAsync.
     */
    boolean isComplete = true;
}
