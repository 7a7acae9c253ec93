/*
 * Records a voice sample of up to 60 seconds, possibly in several segments, then merges, previews
 * and uploads it. An int status drives both the click handlers and updateButtons: 0 idle, 1
 * recording, 2 stopped with segments kept, 3 submitted. Each start() opens a new segment file
 * through the shared VoiceHelper. recordCallback starts a background RecordTimerThread, which
 * ticks the shared time and countdownSeconds counters and reports through handler, and saved
 * segment paths collect in recordedFiles. mergeRecordings concatenates them into voicePath, which
 * playVoice previews and the submit branch hands to UploadHelper.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.czt.mp3recorder.f;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.b.VoiceHelper;
import com.torteren.secondmoveliveproject.b.RecordCallback;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.VoicePlayer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecordActivity extends BaseActivity {
    @BindView(R.id.ivStart)
    ImageView ivStart;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.llGoing)
    LinearLayout llGoing;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.tvRestart)
    TextView tvRestart;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    /**
     * Path of the merged take. It is null after a failed merge and empty after cancel, and
     * playback and submit both read it.
     */
    String voicePath;
    /**
     * 0 idle, 1 recording, 2 stopped with segments kept, 3 submitted. RecordTimerThread reads it
     * on its own thread to decide when to stop ticking.
     */
    private int status = 0;
    /**
     * Reset to 0 only by tvRestart and the back key, so it accumulates across resumed segments.
     */
    private int time = 0;
    /**
     * Seconds left. Each tick takes one away, and it is reset to 60 together with time. A
     * discarded short segment gives one back, so it can sit above 60 minus time.
     */
    private int countdownSeconds = 60;
    /**
     * Ticks completed in the current segment; after the loop it decides whether the segment is
     * kept.
     */
    private int elapsedSeconds = 0;
    /**
     * When true, onRecordSaved deletes the next saved segment instead of keeping it, then clears
     * the flag.
     */
    private boolean isCancel = false;

    private VoiceHelper voiceHelper;
    /**
     * Saved segment paths in recording order. After a successful merge it holds only the merged
     * file, which then leads the next merge.
     */
    private List<String> recordedFiles;

    /**
     * Bound to the main looper because the activity is constructed on the main thread, so the
     * timer thread's messages touch views safely there. what 1 is a per-second tick with no
     * action, 0 ends a segment normally, and 2 ends one that was too short.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new StringBuilder("-----------").append(msg.what);
            if (msg.what == 1) {
            } else if (msg.what == 0) {
                // The user stopped recording: status stays 2, the chronometer and recorder are
                // stopped, and then the segments are merged.
                if (status == 2) {
                    new StringBuilder("-----ss1------").append(status);
                    updateButtons();
                    stop();
                    // stop reports the saved segment through a posted callback, so the merge is
                    // posted after it.
                    post(VoiceRecordActivity.this::mergeRecordings);
                } else {
                    // Any other status, such as 1 when the loop ended at the 60-second cap and the
                    // thread already called voiceHelper.stop(), returns the screen to idle and
                    // merges right away.
                    new StringBuilder("-----ss2------").append(status);
                    status = 0;
                    updateButtons();
                    mergeRecordings();
                }
            } else if (msg.what == 2) {
                new StringBuilder("-----ss0------").append(status);
                // The segment ran under two ticks. One second goes back to the countdown while
                // time is not reduced, the earlier segments are merged, and isCancel makes
                // onRecordSaved delete this segment once stop reports it.
                countdownSeconds += 1;
                updateButtons();
                mergeRecordings();
                isCancel = true;
                stop();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        f.av(BaseAppLication.getInstance());
    }

    @Override
    public void initView() {
        tvTitle.setText("语音录制");
        // Reuses VoiceHelper.instance, creating it on first use, and points its listener at
        // recordCallback so segment events reach this activity.
        if (VoiceHelper.instance == null) {
            VoiceHelper.instance = new VoiceHelper();
        }
        voiceHelper = VoiceHelper.instance;
        voiceHelper.listener = recordCallback;
        recordedFiles = new ArrayList<>();
        loadRandomText();
    }

    private void loadRandomText() {
        EasyHttp.post(BaseNetWorkAllApi.APP_randomSignatureOne)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String content = data.optString("content");
                                tvContent.setText(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back mirrors the controls. Idle closes the screen, recording stops like the start
            // button does, and stopped or submitted deletes every file and closes.
            if (status == 0) {
                finish();
            } else if (status == 1) {
                status = 2;
                updateButtons();
            } else if (status == 2 || status == 3) {
                status = 0;
                time = 0;
                countdownSeconds = 60;
                updateButtons();
                cancel();
                finish();
            }
        }
        return true;
    }

    /**
     * Applies the views for the current status, so callers set status first. An unknown value
     * leaves the views as they are.
     */
    private void updateButtons() {
        switch (status) {
            case 0:
                llEnd.setVisibility(View.GONE);
                llGoing.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                ivStart.setImageResource(R.drawable.start_record);
                tvStart.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tvSubmit.setBackgroundResource(R.drawable.pic_voice_submit_gray);
                break;
            case 1:
                tvStart.setVisibility(View.GONE);
                chronometer.setVisibility(View.VISIBLE);
                llGoing.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.drawable.record_stop);
                // The GIF that Glide loads takes over ivStart's image while recording.
                Glide.with(this).asGif().load(R.drawable.voice_gif).into(ivStart);
                llEnd.setVisibility(View.GONE);
                tvSubmit.setBackgroundResource(R.drawable.pic_voice_submit_gray);
                break;
            case 2:
                llEnd.setVisibility(View.VISIBLE);
                llGoing.setVisibility(View.GONE);
                tvSubmit.setBackgroundResource(R.drawable.pic_voice_submit_red);
                // Every start() restarts the chronometer at zero, so this label shows the length
                // of the latest segment rather than the whole take.
                tvListen.setText("试听 " + chronometer.getText().toString());
                break;
            case 3:
                tvSubmit.setBackgroundResource(R.drawable.pic_voice_submit_red);
                llEnd.setVisibility(View.VISIBLE);
                llGoing.setVisibility(View.GONE);
                tvListen.setText("试听 " + chronometer.getText().toString());
                break;
            default:
                break;
        }

    }

    // Starts a new recording segment into a freshly named file
    private void start() {
        // Resetting the base makes the chronometer count this segment from 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        try {
            if (voiceHelper.listener != null) {
                voiceHelper.handler.post(new VoiceHelper.FinishedCallback(voiceHelper));
            }
            voiceHelper.recorder = new MP3Recorder();
            String path;
            if ("" != "") {
                String musicDir = BaseAppLication.getInstance().rootDir + File.separator + File.separator + Environment.DIRECTORY_MUSIC;
                if (musicDir != null) {
                    File dir = new File(musicDir);
                    if (dir.exists() || dir.mkdirs()) {
                        path = musicDir + File.separator + UUID.randomUUID().toString().replaceAll("-", "") + ".mp3";
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
            } else {
                String audioDir = BaseAppLication.getInstance().audioDir;
                if (audioDir != null) {
                    File dir = new File(audioDir);
                    if (dir.exists() || dir.mkdirs()) {
                        // Example: audioDir /a/audio gives /a/audio/, then the 32 hex characters
                        // of a random UUID, then .mp3.
                        path = audioDir + File.separator + UUID.randomUUID().toString().replaceAll("-", "") + ".mp3";
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
            }
            // The segment name swaps .mp3 for .amr. With no usable directory the name is null, and
            // start is abandoned after postEmptyTask.
            voiceHelper.name = !TextUtils.isEmpty(path) ? path.replace(".mp3", ".amr") : null;
            if (TextUtils.isEmpty(voiceHelper.name)) {
                voiceHelper.postEmptyTask();
                return;
            }
            voiceHelper.recorder.bIq = voiceHelper.name;
            if (voiceHelper.listener != null) {
                voiceHelper.handler.post(new VoiceHelper.EmptyTask(voiceHelper));
            }
            // startTime and isRecording are set only after the recorder starts, and a Timer then
            // runs ProgressTask every 100 ms from now on.
            voiceHelper.recorder.start();
            voiceHelper.startTime = System.currentTimeMillis();
            voiceHelper.isRecording = true;
            voiceHelper.timer = new Timer();
            voiceHelper.timer.schedule(new VoiceHelper.ProgressTask(voiceHelper), 0L, 100L);
        } catch (Exception ex) {
            ex.printStackTrace();
            voiceHelper.postEmptyTask();
        }
    }

    /**
     * Stops the on-screen chronometer and hands the stop to VoiceHelper; the saved segment comes
     * back through onRecordSaved.
     */
    public void stop() {
        chronometer.stop();
        voiceHelper.stop();
    }

    /**
     * Discards the whole take. It stops a running preview, forgets voicePath and deletes every
     * file in recordedFiles, a merged one included.
     */
    private void cancel() {
        if (null != player && playState == 4) {
            player.stop();
        }
        voicePath = "";
        if (recordedFiles.isEmpty()) {
            return;
        }
        for (int i = 0; i < recordedFiles.size(); i++) {
            File file = new File(recordedFiles.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
        recordedFiles.clear();
    }

    @OnClick({com.miduo.dmap.R.id.rl_back, R.id.ivStart, R.id.tvListen, R.id.tvRestart, R.id.tvSwitch, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
            case R.id.tvSwitch:
                loadRandomText();
                break;
            // The start button moves 0 to 1 with a new segment and 1 to 2 to stop. It moves 2 to
            // 1, resuming with a new segment while earlier ones merge, and in 3 it toggles the
            // preview.
            case R.id.ivStart:
                // Nothing happens when requestAudioPermission returns false.
                if (requestAudioPermission()) {
                    if (status == 0) {
                        new StringBuilder("=====STOP======").append(status);
                        status = 1;
                        start();
                        updateButtons();
                    } else if (status == 1) {
                        new StringBuilder("=====RECORD======").append(status);
                        // Only status changes here. RecordTimerThread sees it leave 1, ends its
                        // loop and reports to handler, which stops the recorder.
                        status = 2;
                        updateButtons();
                    } else if (status == 2) {
                        status = 1;
                        start();
                        updateButtons();
                        // The segments saved so far are merged while the new one records; the new
                        // segment joins the list once it is saved.
                        mergeRecordings();
                    } else if (status == 3) {
                        new StringBuilder("=====PREVIEW======").append(status);
                        if (playState == NOTSTARTED) {
                            playVoice();
                        } else if (playState == STARTED) {
                            player.stop();
                            playState = NOTSTARTED;
                        }
                    }
                }
                break;
            case R.id.tvListen:
                // Preview is offered only in status 2. The take is merged first when no merged
                // path exists, and nothing plays if voicePath is still empty or null afterwards.
                if (status == 2) {
                    new StringBuilder("=====PAUSE======").append(status);
                    updateButtons();
                    if (TextUtils.isEmpty(voicePath)) {
                        mergeRecordings();
                    }
                    if (!TextUtils.isEmpty(voicePath)) {
                        playVoice();
                    }
                }

                break;
            case R.id.tvRestart:
                // Restart resets both counters and deletes all recorded files, returning to idle.
                status = 0;
                time = 0;
                countdownSeconds = 60;
                updateButtons();
                cancel();
                new StringBuilder("=====linkVoice======").append(recordedFiles.toString());
                break;
            case R.id.tvSubmit:
                // Submit sets status 3 and merges if needed. With a non-null path it shows loading
                // and starts the upload by initialising UploadHelper with a
                // VoiceUploadInitCallback.
                status = 3;
                updateButtons();
                if (TextUtils.isEmpty(voicePath)) {
                    mergeRecordings();
                }
                if (voicePath != null) {
                    File file = new File(voicePath);
                    showLoading();
                    UploadHelper.getInstance();
                    UploadHelper.getInstance().init(new VoiceUploadInitCallback(this));
                }
                break;
        }
    }


    /**
     * Preview play states; cancel compares playState with STARTED's value 4 directly.
     */
    final static int NOTSTARTED = 0;
    final static int STARTED = 4;
    private VoicePlayer player;
    private int playState = NOTSTARTED;

    /**
     * Each preview builds a new VoicePlayer for voicePath. playState stays STARTED until the
     * finish listener or the start button resets it.
     */
    private void playVoice() {
        new StringBuilder("=====myVoice======").append(voicePath.toString());
        player = null;
        player = new VoicePlayer();
        player.play(voicePath);
        playState = STARTED;
        player.setFinishListener(new VoicePlayer.PlayFinishListener() {
            @Override
            public void onFinishPlay() {
                playState = NOTSTARTED;
            }
        });
    }


    /**
     * Receives VoiceHelper's events for this activity; initView installs it and onDestroy removes
     * it.
     */
    RecordCallback recordCallback = new RecordCallback() {
        @Override
        public void onRecordFinished() {
            // Stamps the start time and launches the tick thread for the segment.
            recordStartTime = System.currentTimeMillis();
            new RecordTimerThread().start();
        }

        @Override
        public void onRecordSaved(String path) {
            recordStopTime = System.currentTimeMillis();
            File file = new File(path);
            if (isCancel && file.exists()) {
                file.delete();
                isCancel = false;
            } else if (file.exists()) {
                recordedFiles.add(path);
            }
        }
    };

    long recordStartTime;
    long recordStopTime;

    // 录音计时
    final class RecordTimerThread extends Thread {
        @Override
        public void run() {
            // Ticks once per second while status stays 1 and time is below 60. The segments of one
            // recording share the 60-second budget until tvRestart or back resets it.
            for (elapsedSeconds = 0; time < 60 && time >= 0 && status == 1; elapsedSeconds++) {
                // Both counters move before the sleep, so a tick counts as soon as it begins.
                // Example: a first segment of 20 ticks leaves time 20 and countdownSeconds 40, so
                // a resumed segment can tick at most 40 more times.
                time++;
                countdownSeconds--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //倒数结束
                if (0 >= countdownSeconds) {
                    // Example: a take that starts from 60 and has no discarded segment reaches 0
                    // on its 60th tick, and the screen closes.
                    finish();
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
            // A stop during the first second still lets the running tick finish, which gives
            // elapsedSeconds 1, so the segment is discarded through message 2. A stop during the
            // second tick gives 2, and the segment is kept.
            if (elapsedSeconds < 2) {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            } else {
                // At the 60-second cap status is still 1, so the thread stops the recorder itself;
                // in status 2 the handler does it.
                if (status != 2) {
                    voiceHelper.stop();
                }

                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Concatenates the files in order into outfilepath through an 8 KB buffer and copies the first
     * one whole. It writes voicePath only when it fails.
     */
    private void mergeFiles(List<String> infilesList, String outfilepath) {

        try {
            File outfile = new File(outfilepath);
            FileOutputStream os = new FileOutputStream(outfile);
            RandomAccessFile rf = null;
            // every file after the first is appended without its 6-byte header
            int readstep = 6;
            byte bt[] = null;
            for (int i = 0; i < infilesList.size(); i++) {

                rf = new RandomAccessFile(infilesList.get(i), "r");
                if (i == 0) {
                } else {
                    rf.seek(readstep);
                }
                bt = new byte[8192];
                int size;
                while ((size = rf.read(bt)) != -1) {
                    os.write(bt, 0, size);
                }

            }
            rf.close();
            os.close();

        } catch (Exception e) {
            // Any failure, including an empty list that leaves rf null, shows a toast, removes the
            // partial output and clears voicePath instead of throwing.
            new File(outfilepath).delete();
            voicePath = null;
            Toast.makeText(this, "合并失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Merges recordedFiles into a new file in the first entry's directory and makes it the list's
     * only entry. An empty list leaves voicePath unchanged. Example: first entry /a/audio/x.amr
     * gives /a/audio/<current millis>_voice.amr.
     */
    public void mergeRecordings() {
        new StringBuilder("=====linkVoice======").append(recordedFiles.toString());
        if (recordedFiles.size() == 0) {
            return;
        }
        int lastIndexOf = recordedFiles.get(0).lastIndexOf("/");
        voicePath = recordedFiles.get(0).substring(0, lastIndexOf) + "/" + System.currentTimeMillis() + "_voice" + ".amr";
        mergeFiles(recordedFiles, voicePath);
        // mergeFiles nulls voicePath on failure; the segments are then kept for another attempt.
        if (voicePath == null) {
            return;
        }
        // The segments are deleted after merging, and the merged file replaces them in the list.
        for (int i = 0; i < recordedFiles.size(); i++) {
            File file=new File(recordedFiles.get(i));
            if(file.exists()){
                file.delete();
            }
        }
        recordedFiles.clear();
        recordedFiles.add(voicePath);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the stop, which would otherwise post onRecordSaved to run after the clear
        // and find no listener.
        if (voiceHelper != null && voiceHelper.listener == recordCallback) {
            voiceHelper.listener = null;
        }
        // A recording still running is stopped, and status 0 also makes RecordTimerThread leave
        // its loop after its current tick.
        if (status == 1) {
            status = 0;
            stop();
        }
        // Stops the last preview player, if one was ever created.
        if (player != null) {
            player.stop();
        }
    }
}
