/*
 * Shows a ranking list: one request, keyed by the two arguments, fetches ranked users. The first
 * three entries fill a podium of three fixed slots, and the rest go to a RecyclerView through
 * RankAdapter. Taps on a row's voice control come back through the adapter's listener, which
 * drives one MediaPlayer shared by all rows and tracked by mp3Url, playingPosition, isPlay and
 * isComplete. stopAudio is the common teardown, used on completion, on pause and when the page is
 * hidden. Create the fragment through newInstance so the arguments the load needs exist before
 * onCreateView runs.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.RankAdapter;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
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
 * 用户排行榜
 *
 */
public class RankFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView. Unbinding sets the bound view fields
     * back to null, which is why the network callback tests views for null before touching them.
     */
    private Unbinder unbinder;

    @BindView(R.id.ima_crown_1)
    ImageView imaCrown1;
    @BindView(R.id.ima_crown_2)
    ImageView imaCrown2;
    @BindView(R.id.ima_crown_3)
    ImageView imaCrown3;
    @BindView(R.id.re_back_1)
    RelativeLayout reBack1;
    @BindView(R.id.user_avatar1)
    RoundedImageView userAvatar1;
    @BindView(R.id.user_avatar2)
    RoundedImageView userAvatar2;
    @BindView(R.id.user_avatar3)
    RoundedImageView userAvatar3;
    @BindView(R.id.user_name1)
    TextView userName1;
    @BindView(R.id.user_name2)
    TextView userName2;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.tv_Quantity_first)
    TextView tvQuantityFirst;
    @BindView(R.id.tv_Quantity_second)
    TextView tvQuantitySecond;
    @BindView(R.id.tv_Quantity_third)
    TextView tvQuantityThird;
    @BindView(R.id.re_back_2)
    RelativeLayout reBack2;
    @BindView(R.id.re_back_3)
    RelativeLayout reBack3;
    /**
     * Lists the entries after the first three. Its adapter reads rankData, so filling that list is
     * what fills this view.
     */
    @BindView(R.id.recy_people)
    RecyclerView recy_viewFans;
    /**
     * Shown with its empty view when the request fails or returns three or fewer entries. A tap on
     * it reloads.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Containers for the three podium slots. Entries 0, 1 and 2 of the response map to the fields
     * ending 1, 2 and 3, and how many entries arrive decides which of these are visible.
     */
    @BindView(R.id.ll_rank1)
    LinearLayout llRank1;
    @BindView(R.id.ll_rank2)
    LinearLayout llRank2;
    @BindView(R.id.ll_rank3)
    LinearLayout llRank3;
    @BindView(R.id.ll_rem)
    LinearLayout llRem;

    private RankAdapter rankAdapter;
    /**
     * Shared with rankAdapter by reference. loadRankList changes it in place and then notifies the
     * adapter, so reassigning the field would cut the adapter off from later loads.
     */
    private List<RankBean.DataBean> rankData = new ArrayList<>();

    /**
     * Sent unchanged as the secondType request parameter.
     */
    private String secondType;
    /**
     * Chooses both the request's type and which total the podium shows. It must be non-null before
     * loadRankList runs, since equals is called on it.
     */
    private String rankCategory;
    /**
     * Derived from rankCategory in loadRankList and kept between calls, so a category outside the
     * mapping reuses the previous value.
     */
    private String type;

    /**
     * The signed-in user's id from shared preferences, or 0 if absent. It is compared with entry
     * ids to decide between opening one's own profile and another user's.
     */
    int userId;

    /**
     * Url of the last clip chosen. It is empty only before the first tap, and the listener uses
     * that to tell a first tap from later ones. stopAudio leaves it set.
     */
    String mp3Url = "";
    /**
     * One player for the whole list. It is null whenever nothing is preparing or playing.
     */
    MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until stopAudio or an error. A player that is still preparing has
     * isPlay false.
     */
    boolean isPlay;
    /**
     * Stays -1 until a tap goes through the different-row path; the first-tap path does not set
     * it.
     */
    int playingPosition = -1;
    /**
     * Progress view of the row whose clip is loaded. stopAudio calls stop on it, so it must be
     * assigned before any player is created.
     */
    CircleProgressImageView progressImage;
    /**
     * True when no player is in flight. It is set false right after prepareAsync, so further taps
     * cannot start a second player until stopAudio or an error resets it.
     */
    boolean isComplete = true;

    public RankFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes secondType and param2 becomes rankCategory. Both are read back in
     * onCreateView, and the load needs rankCategory.
     */
    public static RankFragment newInstance(String param1, String param2) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding has to come first, because every view used below is a bound field.
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before the adapter is built, because the adapter receives
        // rankCategory. Without arguments, rankCategory stays null and loadRankList cannot run.
        if (getArguments() != null) {
            secondType = getArguments().getString("param1");
            rankCategory = getArguments().getString("param2");
        }

        // Tapping the empty state repeats the same request with the same parameters.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankList();
            }
        });

        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Read before the adapter is built, since the adapter also receives it; the default is 0
        // when nothing is stored.
        userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        rankAdapter = new RankAdapter(rankData, rankCategory, getActivity(), userId);
        recy_viewFans.setAdapter(rankAdapter);
        // Three paths, chosen by mp3Url and position: the first tap ever, a tap on the recorded
        // row (toggle), and a tap on another row. Example: tap row 4, then row 4 again. The first
        // tap leaves playingPosition at -1, so the second tap takes the other-row path, records 4,
        // and stops and restarts the clip if it was playing. Only a third tap on row 4 reaches the
        // toggle path and stops it.
        rankAdapter.voiceListener = new RankAdapter.OnAudioPlayListener() {
            @Override
            public void onVoiceClick(int position, CircleProgressImageView dtPhotoImage, String audioUrl) {
                if (TextUtils.isEmpty(mp3Url)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3Url = audioUrl;
                    progressImage = dtPhotoImage;
                    // Only a url that is non-empty and does not contain "caf" creates a player.
                    // Otherwise the tap just records the url and plays nothing.
                    if (!mp3Url.isEmpty() && !mp3Url.equals("") && !mp3Url.contains("caf")) {
                        try {
                            // isComplete false means a player is already preparing or playing, so
                            // no second player is created and the existing one keeps running.
                            if (isComplete) {
                                Log.e("语音播放", "mp3UrL===>" + mp3Url);
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(mp3Url);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // Preparation is asynchronous. The listeners set below still catch
                                // onPrepared, because MediaPlayer posts its events to the creating
                                // thread's looper, and that looper runs them only after this
                                // handler returns.
                                mediaPlayer.prepareAsync();
                                // Resets the row's progress display before the new clip's duration
                                // is known.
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
                        // Listeners are attached whenever a player exists, including one left from
                        // an earlier tap while isComplete was false. They replace the earlier
                        // listeners with the same behaviour.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mediaPlayer != null) {
                                        // stopAudio releases the player and resets the flags but
                                        // keeps mp3Url, so the next tap on this row follows the
                                        // toggle or other-row path, never the first-tap one.
                                        stopAudio();
                                    }
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call onCompletion. This path resets the flags
                                    // and releases the player but does not stop progressImage.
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
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // The duration from the prepared player feeds the circular
                                    // progress view, and playback starts only once preparation has
                                    // finished.
                                    progressImage.setDuration(mediaPlayer.getDuration());
                                    progressImage.play();
                                    isPlay = true;
                                    mp.start();
                                    mp.seekTo(0);
                                }
                            });

                        }
                    }
                } else {
                    // mp3Url is already set, so this is a repeat tap: on the recorded row it
                    // toggles, on any other row it switches.
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position == playingPosition) {
                        // Not playing: if the earlier player was released (isComplete true), the
                        // same url plays again from a new player. While the earlier player is
                        // still preparing, isComplete is false and nothing new is created.
                        if (!isPlay) {
                            if (!mp3Url.isEmpty() && !mp3Url.equals("") && !mp3Url.contains("caf")) {
                                try {
                                    if (isComplete) {
                                        Log.e("语音播放", "mp3UrL===>" + mp3Url);
                                        mediaPlayer = new MediaPlayer();
                                        mediaPlayer.setDataSource(mp3Url);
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
                                            if (mediaPlayer != null) {
                                                stopAudio();
                                            }
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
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
                        } else {
                            // Playing: a second tap on the same row stops it, and progressImage
                            // stays pointed at this row.
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // A different row takes over. The url and position are recorded first,
                        // then any playing clip is stopped, which makes isComplete true so a new
                        // player can be made. A clip still preparing is not stopped: isPlay is
                        // false and isComplete stays false, so this tap creates nothing.
                        mp3Url = audioUrl;
                        playingPosition = position;
                        if (isPlay) {
                            stopAudio();
                        }
                        // progressImage switches to the new row only after stopAudio, so it is the
                        // old row's progress that gets stopped.
                        progressImage = dtPhotoImage;
                        if (!mp3Url.isEmpty() && !mp3Url.equals("") && !mp3Url.contains("caf")) {
                            try {
                                if (isComplete) {
                                    Log.e("语音播放", "mp3UrL===>" + mp3Url);
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(mp3Url);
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
                                        if (mediaPlayer != null) {
                                            stopAudio();
                                        }
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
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
                }
            }
        };
        // The first load runs only once the adapter and its listener exist, because the response
        // fills rankData through rankAdapter.
        loadRankList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the pending network callback checks for.
        unbinder.unbind();
    }

    //加载排行榜数据
    void loadRankList() {

        // Maps rankCategory to the request's type: 0→2, 1→3, 2→1, 3→4, 4→5, 5→6. Any other value
        // leaves type unchanged, which is null on the first call.
        if (rankCategory.equals("0")) {
            type = "2";
        } else if (rankCategory.equals("1")) {
            type = "3";
        } else if (rankCategory.equals("2")) {
            type = "1";
        } else if (rankCategory.equals("3")) {
            type = "4";
        } else if (rankCategory.equals("4")) {
            type = "5";
        } else if (rankCategory.equals("5")) {
            type = "6";
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("secondType", secondType);
        httpParams.put("type", type);
        // The request is posted with access token and timestamp options. Exactly one of onError or
        // onSuccess below handles the reply.
        EasyHttp.post(BaseNetWorkAllApi.APP_RankList)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request shows the empty view. The null check covers a reply
                        // that arrives after onDestroyView, when the bound fields are null.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onSuccess(String resultDATA) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultDATA);
                            // Only code 0 with a non-empty data array fills the screen, and every
                            // other reply shows the empty view. A JSONException, from unparsable
                            // text or a missing code, is only logged and leaves the screen as it
                            // was.
                            if (jsonObject.getInt("code") == 0) {
                                if (jsonObject.optJSONArray("data") != null) {
                                    if (jsonObject.optJSONArray("data").length() > 0) {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.GONE);
                                        }
                                        // After the raw checks pass, the same text is parsed again
                                        // with Gson into RankBean to get typed entries.
                                        RankBean rankBean = new Gson().fromJson(resultDATA, RankBean.class);
                                        List<RankBean.DataBean> data = rankBean.getData();

                                        // llRank1 is null after the view is destroyed, which skips
                                        // the whole podium. A null getActivity() skips only the
                                        // image and text updates; the click listeners below are
                                        // still attached.
                                        if (data.size() > 0 && llRank1 != null) {
                                            if (getActivity() != null) {
                                                // The entry count picks the layout: one entry shows
                                                // slot one, two entries show slots one and two, and
                                                // three or more show all three. Unused slots are
                                                // INVISIBLE rather than GONE, so they keep their
                                                // space in the layout.
                                                if (data.size() <= 1) {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.INVISIBLE);
                                                    llRank3.setVisibility(View.INVISIBLE);
                                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPic(), userAvatar1);

                                                    userName1.setText(data.get(0).getNick());
                                                    // Category "5" shows getTotalMeiLi and every other
                                                    // category shows getTotalMoney. Concatenating with
                                                    // "" hands setText a String, whereas
                                                    // TextView.setText(int) would treat an int as a
                                                    // string resource id.
                                                    if (rankCategory.equals("5")) {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMeiLi() + "");
                                                    } else {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMoney() + "");
                                                    }
                                                    VipUtils.applyVipStyle(data.get(0).getIsVip(), userName1);
                                                } else if (data.size() <= 2) {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.VISIBLE);
                                                    llRank3.setVisibility(View.INVISIBLE);
                                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPic(), userAvatar1);
                                                    userName1.setText(data.get(0).getNick());

                                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPic(), userAvatar2);
                                                    userName2.setText(data.get(1).getNick());
                                                    if (rankCategory.equals("5")) {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMeiLi() + "");
                                                        tvQuantitySecond.setText(data.get(1).getTotalMeiLi() + "");
                                                    } else {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMoney() + "");
                                                        tvQuantitySecond.setText(data.get(1).getTotalMoney() + "");
                                                    }
                                                    VipUtils.applyVipStyle(data.get(0).getIsVip(), userName1);
                                                    VipUtils.applyVipStyle(data.get(1).getIsVip(), userName2);

                                                } else {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.VISIBLE);
                                                    llRank3.setVisibility(View.VISIBLE);

                                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPic(), userAvatar1);
                                                    userName1.setText(data.get(0).getNick());

                                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPic(), userAvatar2);
                                                    userName2.setText(data.get(1).getNick());

                                                    GlideLoader.loadWithError(getActivity(), data.get(2).getPic(), userAvatar3);
                                                    userName3.setText(data.get(2).getNick());
                                                    if (rankCategory.equals("5")) {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMeiLi() + "");
                                                        tvQuantitySecond.setText(data.get(1).getTotalMeiLi() + "");
                                                        tvQuantityThird.setText(data.get(2).getTotalMeiLi() + "");
                                                    } else {
                                                        tvQuantityFirst.setText(data.get(0).getTotalMoney() + "");
                                                        tvQuantitySecond.setText(data.get(1).getTotalMoney() + "");
                                                        tvQuantityThird.setText(data.get(2).getTotalMoney() + "");
                                                    }

                                                    VipUtils.applyVipStyle(data.get(0).getIsVip(), userName1);
                                                    VipUtils.applyVipStyle(data.get(1).getIsVip(), userName2);
                                                    VipUtils.applyVipStyle(data.get(2).getIsVip(), userName3);
                                                }
                                            }


                                            // Each slot opens PersonalDetailsActivity: with "self"
                                            // when the entry is the signed-in user, and otherwise
                                            // with "other" plus the entry's id as a String extra.
                                            // The listeners capture this response's data, and the
                                            // next load replaces them.
                                            llRank1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (data.get(0).getUserId() == userId) {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("isSelfOrOther", "self"));
                                                    } else {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("userid", data.get(0).getUserId() + "")
                                                                .putExtra("isSelfOrOther", "other"));
                                                    }
                                                }
                                            });
                                            llRank2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (data.get(1).getUserId() == userId) {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("isSelfOrOther", "self"));
                                                    } else {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("userid", data.get(1).getUserId() + "")
                                                                .putExtra("isSelfOrOther", "other"));
                                                    }
                                                }
                                            });
                                            // This reads index 2. With fewer than three entries
                                            // the slot is set INVISIBLE, and invisible views
                                            // receive no taps.
                                            llRank3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (data.get(2).getUserId() == userId) {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("isSelfOrOther", "self"));
                                                    } else {
                                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                                                .putExtra("userid", data.get(2).getUserId() + "")
                                                                .putExtra("isSelfOrOther", "other"));
                                                    }
                                                }
                                            });

                                        }

                                        // Entries from the fourth onward go to the list. Example:
                                        // with 5 entries, indexes 0–2 fill the podium and indexes
                                        // 3–4 go into rankData. addAll copies the references out
                                        // of the subList view. With three or fewer entries, the
                                        // empty view is shown and rankData is not cleared.
                                        if (data.size() > 3) {
                                            List<RankBean.DataBean> data1 = data.subList(3, data.size());
                                            rankData.clear();
                                            rankData.addAll(data1);
                                            rankAdapter.notifyDataSetChanged();
                                        } else {
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
                                            }
                                        }

                                    } else {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Stops playback and resets the flags so the next tap creates a fresh player. It releases
     * the player but does not clear mp3Url, so a later tap on the same row takes the replay path.
     * Callers must ensure mediaPlayer is non-null first, because stop() is called without a check.
     */
    void stopAudio() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        // progressImage must be non-null as well. Every path that creates a player assigns it
        // first.
        progressImage.stop();
        isPlay = false;
        isComplete = true;
    }

    /**
     * Playback stops when the fragment pauses. The player object is released.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The null check is required because stopAudio calls stop without one; when nothing is
        // loaded there is nothing to stop.
        if (mediaPlayer != null) {
            stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page, for example by paging away from it, stops playback the same way onPause
        // does. Becoming visible again starts nothing.
        if (!isVisibleToUser) {
            if (mediaPlayer != null) {
                stopAudio();
            }
        }
    }

}
