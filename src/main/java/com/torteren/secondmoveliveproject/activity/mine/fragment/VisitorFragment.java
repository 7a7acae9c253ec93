/*
 * Shows a paged, pull-to-refresh visitor log that loadVisitors fetches, with pageNo set by the
 * refresh and load-more listeners. Users whose isVip is not "1" see a teaser header instead of the
 * list: up to three avatars, a count, and a button that opens VipNewActivity. Rows can play a
 * voice clip through one shared MediaPlayer. Its state is held in voiceUrl, playingPosition,
 * voiceIcon, isPlay and isComplete, which onVoicePlay and the three listener classes at the end
 * move between idle, preparing and playing. Rows can also report a gift file, which is downloaded
 * when missing or else shown in rl_svgaLayout. onPause stops any player and onDestroy releases it.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.adapter.VisitorAdapter;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.SpanTextHelper;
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

public class VisitorFragment extends BaseFragment {


    /**
     * Filled from the "param1" and "param2" arguments in initView.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.avatar2)
    RoundedImageView avatar2;
    @BindView(R.id.avatar3)
    RoundedImageView avatar3;
    @BindView(R.id.avatar4)
    TextView avatar4;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTip1)
    TextView tvTip1;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.llNoble)
    LinearLayout llNoble;

    /**
     * Sent as "pageno". Refresh resets it to 1, and load-more adds 1 only after a full page. In
     * the list branch, 1 means replace visitors and anything higher means append.
     */
    private int pageNo = 1;
    /**
     * Rows behind the adapter in the list branch. loadVisitors changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<VisitorBean.DataBean.ListBean> visitors = new ArrayList<>();

    @BindView(R.id.llAvatar)
    LinearLayout llAvatar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private VisitorAdapter adapter;
    /**
     * True when userDataBean.sex is "2". It is set in initData and copied into the adapter's
     * hiMode in initView.
     */
    private boolean isFemale;
    /**
     * Last page as parsed from the server. It stays null until the first successful response, so
     * load-more before that sends no request.
     */
    private List<VisitorBean.DataBean.ListBean> data;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    /**
     * Icon of the current clip's row. It switches between the animated voice_play GIF and the
     * static home_voice_start image.
     */
    ImageView voiceIcon;
    /**
     * One player for all rows. The toggle, row-switch, completion and error paths stop, release
     * and null it, so a later start builds a new one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Empty until a tap passes a non-empty URL. onVoicePlay uses this to tell the first tap from
     * later ones.
     */
    private String voiceUrl = "";
    /**
     * Row of the clip last tapped, -1 before the first tap; a second tap on that row stops it.
     */
    private int playingPosition = -1;
    /**
     * True from onPrepared until the clip is stopped by a tap, ends or fails.
     */
    boolean isPlay;
    /**
     * True when no player is being prepared or played. A new player is built only while it is
     * true, and prepareAsync sets it false.
     */
    boolean isComplete = true;

    /**
     * Both strings go into the arguments Bundle, where initView reads them back.
     */
    public static VisitorFragment newInstance(String param1, String param2) {
        VisitorFragment fragment = new VisitorFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // initView copies this into the adapter, so the adapter sees it only if this runs before
        // initView.
        isFemale = TextUtils.equals(userDataBean.sex, "2");
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        recyFujinView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Retry and login taps on the state layout have no action here.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes loadVisitors replace visitors rather than append to
                // them.
                pageNo = 1;
                loadVisitors();
            }
        });
        smartrefreshlayoutAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page with fewer than 10 rows, or no page yet, counts as the end, so no request
                // is sent. After pages of 10, 10 and 4 rows, for example, a further pull stops
                // here. finishLoadMore runs at once either way, before any reply.
                if (data != null && data.size() >= 10) {
                    pageNo = pageNo + 1;
                    loadVisitors();
                }
                refreshLayout.finishLoadMore();
            }
        });


        // The saved "userId", or 0 when none is saved, goes to the adapter along with the string
        // "1".
        int currentUserId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new VisitorAdapter(visitors, getActivity(), currentUserId, "1");
        // Takes isFemale as it stands when initView runs.
        adapter.hiMode = isFemale;
        recyFujinView.setAdapter(adapter);
        adapter.listener = new VisitorAdapter.OnItemActionListener() {
            // There are three cases. On the first tap ever (voiceUrl empty), the clip starts. On a
            // tap on the current row, the clip toggles. On a tap on another row, the playing clip
            // stops and the new one starts. Each start shows the GIF, then builds a player only if
            // isComplete is true and the URL is non-empty and free of "caf". It then prepares the
            // player asynchronously, and onPrepared starts it.
            @Override
            public void onVoicePlay(int position, ImageView img, String url) {
                if (TextUtils.isEmpty(voiceUrl)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    voiceUrl = url;
                    playingPosition = position;
                    voiceIcon = img;
                    Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                    // A URL containing "caf" gets the animated icon but no player.
                    if (!voiceUrl.isEmpty() && !voiceUrl.equals("") && !voiceUrl.contains("caf")) {
                        try {
                            // False isComplete means a player is already preparing or playing, so
                            // no second one is built.
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(voiceUrl);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.prepareAsync();
                                isComplete = false;
                            }
                        } catch (IOException e) {
                            // If setDataSource fails, the new player is stopped, released and
                            // nulled and the flags are reset, so the listener step below is
                            // skipped.
                            e.printStackTrace();
                            if (mediaPlayer != null) {
                                isPlay = false;
                                isComplete = true;
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }

                        // These listeners are what later set isPlay or return the state to idle.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                            mediaPlayer.setOnErrorListener(new PlaybackErrorListener());
                            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener());
                        }
                    }
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    // Same row again: a playing clip is stopped and its icon reset, otherwise the
                    // same URL is started again.
                    if (position == playingPosition) {
                        if (isPlay) {
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                            // The player is stopped and released; the next play builds a new one.
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete = true;
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        } else {
                            // After completion or an error, isComplete is true and a new player is
                            // built. While the first one is still preparing, isComplete is false,
                            // so only the icon changes.
                            Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                            if (!voiceUrl.isEmpty() && !voiceUrl.equals("") && !voiceUrl.contains("caf")) {
                                try {
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(voiceUrl);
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
                                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                                    mediaPlayer.setOnErrorListener(new PlaybackErrorListener());
                                    mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener());
                                }
                            }
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        // Another row: the new URL and position are taken first, and the old clip
                        // is stopped only if isPlay is true.
                        voiceUrl = url;
                        playingPosition = position;
                        if (isPlay) {
                            // voiceIcon still points at the old row here, so it is the old row
                            // that gets the static image back.
                            Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            isPlay = false;
                            isComplete = true;
                        }
                        // The icon switches to the new row only after the old one is reset.
                        voiceIcon = img;
                        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
                        if (!voiceUrl.isEmpty() && !voiceUrl.equals("") && !voiceUrl.contains("caf")) {
                            try {
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(voiceUrl);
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
                                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                                mediaPlayer.setOnErrorListener(new PlaybackErrorListener());
                                mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener());
                            }
                        }
                    }
                }
            }

            @Override
            public void onBeckonSuccess(String fileUrl) {
                // The gift is looked up by its file name under Save_gift_path.
                boolean bbb = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                // A missing file is handed to onDownloadGifsFile, and nothing is shown on this
                // call.
                if (!bbb) {
                    // 文件不存在
                    onDownloadGifsFile(String.valueOf(fileUrl));
                    return;
                }
                // canPlayGift is a shared flag. Clearing it before showing skips further gifts
                // until other code sets it again.
                if (BaseAppLication.canPlayGift) {
                    BaseAppLication.canPlayGift = false;
                    // Removing the view from rl_svgaLayout before adding it keeps addView from
                    // failing when it is already a child there.
                    rl_svgaLayout.removeView(getGiftTopViewNew());
                    rl_svgaLayout.addView(getGiftTopViewNew());
                    getGiftTopViewNew().showGiftFile(fileUrl, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(fileUrl));
                }
            }
        };
        // Pieces are appended in order into tvTip1, with foregroundColor set after the first two.
        SpanTextHelper.SpanBuilder spanBuilder = SpanTextHelper
                .newBuilder("", getActivity())
                .setText("开通")
                .setText("「VIP」");
        spanBuilder.foregroundColor = getResources().getColor(R.color.color_FF596C);
        spanBuilder.setText("查看所有访客信息").into(tvTip1);
        // The first page loads behind the loading view, which onSuccess and onError both hide.
        showLoading();
        loadVisitors();
    }

    /**
     * Posts type "1" and the current pageNo to APP_visitorLogPage. The reply is read twice:
     * JSONObject checks "code", then Gson parses it into VisitorBean. A zero code goes to the
     * teaser header or to the list depending on userDataBean.isVip, and any other code shows the
     * empty state.
     */
    private void loadVisitors() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("pageno", pageNo + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_visitorLogPage).params(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {
                        // Hidden before parsing, so a JSON error leaves the loading view hidden
                        // and only prints a stack trace.
                        hideLoading();
                        try {
                            Log.e("tag", "--------访客-----------" + result);
                            JSONObject jsonObject = new JSONObject(result);

                            if (jsonObject.optInt("code") == 0) {
                                VisitorBean visitorBean = new Gson().fromJson(result, VisitorBean.class);
                                // Holds only this page. Load-more reads its size to decide whether
                                // to request the next one.
                                data = visitorBean.getData().getList();
                                // Non-VIP users get only the teaser header. The list and the
                                // empty state are skipped.
                                if (!"1".equals(userDataBean.isVip)) {
                                    llNoble.setVisibility(View.VISIBLE);
                                    smartrefreshlayoutAtten.finishRefresh();
                                    List<VisitorBean.DataBean.ListBean> list = data;
                                    // Avatars by page size: 3 or more fills all three. 2 fills two
                                    // and hides avatar3. 1 fills avatar1 and hides the other two.
                                    // 0 also hides the avatar row and the tip.
                                    if (list.size() >= 3) {
                                        llAvatar.setVisibility(View.VISIBLE);
                                        tvTip.setVisibility(View.VISIBLE);
                                        GlideLoader.loadWithError(getActivity(), list.get(0).getGustpic(), avatar1);
                                        GlideLoader.loadWithError(getActivity(), list.get(1).getGustpic(), avatar2);
                                        GlideLoader.loadWithError(getActivity(), list.get(2).getGustpic(), avatar3);
                                        avatar4.setText("+" + list.size());
                                    } else {
                                        if (list.size() == 0) {
                                            llAvatar.setVisibility(View.GONE);
                                            tvTip.setVisibility(View.GONE);
                                        } else {
                                            llAvatar.setVisibility(View.VISIBLE);
                                            tvTip.setVisibility(View.VISIBLE);
                                        }
                                        if (list.size() == 1) {
                                            llAvatar.setVisibility(View.VISIBLE);
                                            tvTip.setVisibility(View.VISIBLE);
                                            GlideLoader.loadWithError(getActivity(), list.get(0).getGustpic(), avatar1);
                                        } else {
                                            avatar2.setVisibility(View.GONE);
                                            avatar3.setVisibility(View.GONE);
                                        }
                                        if (list.size() == 2) {
                                            llAvatar.setVisibility(View.VISIBLE);
                                            tvTip.setVisibility(View.VISIBLE);
                                            avatar2.setVisibility(View.VISIBLE);
                                            GlideLoader.loadWithError(getActivity(), list.get(0).getGustpic(), avatar1);
                                            GlideLoader.loadWithError(getActivity(), list.get(1).getGustpic(), avatar2);
                                        } else
                                            avatar3.setVisibility(View.GONE);
                                    }
                                    // The count shown is the size of this page, not a total, so a
                                    // page of 7 rows gives "+7" and 7 in tvTip.
                                    avatar4.setText("+" + list.size());
                                    SpanTextHelper.SpanBuilder spanBuilder = SpanTextHelper
                                            .newBuilder("", getActivity())
                                            .setText("哇，有")
                                            .setText("" + list.size());
                                    spanBuilder.foregroundColor = getResources().getColor(R.color.color_FF596C);
                                    spanBuilder.setText("个人默默关注我，对我感兴趣～").into(tvTip);
                                } else {
                                    llNoble.setVisibility(View.GONE);
                                    // Page 1 replaces the rows. A later page appends, and an empty
                                    // later page also tells the layout there is no more data.
                                    if (pageNo == 1) {
                                        visitors.clear();
                                        visitors.addAll(data);
                                        smartrefreshlayoutAtten.finishRefresh();
                                    } else {
                                        if (data.size() == 0) {
                                            smartrefreshlayoutAtten.finishLoadMoreWithNoMoreData();
                                        }
                                        visitors.addAll(data);
                                        smartrefreshlayoutAtten.finishLoadMore();
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The empty state shows only when no rows are held at all, so
                                    // an empty later page leaves earlier rows visible.
                                    if (visitors.size() == 0) {
                                        // These null checks cover a reply that arrives after the
                                        // bindings were cleared.
                                        if (null != smartrefreshlayoutAtten) {
                                            smartrefreshlayoutAtten.setVisibility(View.GONE);
                                        }

                                        if (null != stateLayout) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    } else {
                                        stateLayout.setVisibility(View.GONE);
                                        smartrefreshlayoutAtten.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                // A non-zero code shows the empty state for both VIP and non-VIP
                                // users.
                                if (null != smartrefreshlayoutAtten) {
                                    smartrefreshlayoutAtten.setVisibility(View.GONE);
                                }
                                if (null != stateLayout) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network error the loading view is hidden and the refresh and
                        // load-more indicators are finished.
                        hideLoading();
                        if (null != smartrefreshlayoutAtten) {
                            smartrefreshlayoutAtten.finishRefresh();
                            smartrefreshlayoutAtten.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor;
    }


    /**
     * Opens VipNewActivity from the teaser's button.
     */
    @OnClick(R.id.tvOpen)
    public void onClick() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }
    /**
     * 语音播放
     */
    final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Setting isPlay here lets the next tap on this row, or on another row, stop the clip.
            // seekTo(0) moves to the clip's start.
            isPlay = true;
            mp.start();
            mp.seekTo(0);
        }
    }

    /**
     * 语音异常
     */
    final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // The player is released and cleared, and the state goes back to idle. Returning true
            // tells MediaPlayer the error was handled, so onCompletion is not called.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The flags are reset even when the player was already null, so the next tap can build
            // a new one.
            isPlay = false;
            isComplete = true;
            return true;
        }
    }

    /**
     * 语音播放完毕
     */
    final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The player is stopped and released, and the state goes back to idle so the next
            // tap builds a new player.
            if (mediaPlayer != null) {
                // The current row's icon goes back to the static image.
                Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                isPlay = false;
                isComplete = true;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback stops but the player is kept, and onDestroy releases it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native player whether or not onPause already stopped it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
