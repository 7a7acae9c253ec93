/*
 * Records one MP3 into the activity's external cache directory inside a non-cancelable AlertDialog
 * with a transparent root view. The record button toggles isRecording: starting resets and runs
 * the chronometer, the wave animation and the recorder. A second press, or a chronometer tick past
 * maxSeconds, ends the take and measures its length from the chronometer base. A take of at least
 * minSeconds goes to finishListener with its whole seconds and path, and the dialog closes; a
 * shorter one is deleted and the dialog stays open. The close button stops an active take and then
 * calls cancelListener.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.torteren.secondmoveliveproject.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

public class RecordAudioDialog extends DialogFragment {
    WaveLineView waveLineView;
    private TextView recordButton;
    private ImageView closeButton;
    Chronometer chronometer;
    private TextView maxTimeText;
    private int recordStatus = 0;
    boolean isRecording = false;

    long startTime = 0;
    /**
     * Limits are in seconds and are multiplied by 1000 to compare against elapsed milliseconds; 40
     * becomes 40000.
     */
    int maxSeconds = 40;
    int minSeconds = 5;
    /**
     * Holds the file of the latest take and is replaced each time recording starts.
     */
    String path = "";

    public static RecordAudioDialog newInstance() {
        RecordAudioDialog recordAudioDialog = new RecordAudioDialog();
        Bundle bundle = new Bundle();
        recordAudioDialog.setArguments(bundle);
        return recordAudioDialog;
    }

    /**
     * Created on the first start only and reused afterwards.
     */
    com.czt.mp3recorder.MP3Recorder mp3Recorder;
    public RecordDialogFinishListener finishListener;
    public RecordDialogCancelListener cancelListener;

    public interface RecordDialogFinishListener {
        /**
         * second is elapsed milliseconds divided by 1000, so 9900 ms reports 9.
         */
        void onFinish(int second, String path);
    }

    public interface RecordDialogCancelListener {
        void onCancel();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        chronometer = view.findViewById(R.id.record_audio_chronometer_time);
        recordButton = view.findViewById(R.id.record_audio_fab_record);
        closeButton = view.findViewById(R.id.record_audio_iv_close);
        maxTimeText = view.findViewById(R.id.tv_max_time);
        waveLineView = view.findViewById(R.id.waveLineView);

        maxTimeText.setText(String.format("时长不能少于%s秒", minSeconds));
        recordButton.setOnClickListener(v -> {
            if (isRecording) {
                // Breaking out of this label on a short take skips dismiss(), so the user can
                // record again in the same dialog.
                stopRecording:
                {
                    if (mp3Recorder != null) {
                        try {
                            mp3Recorder.stop();
                        } catch (RuntimeException e) {
                            // a failed stop is ignored
                        }
                    }
                    waveLineView.stopAnim();
                    chronometer.stop();


                    // Stopping at 4800 ms gives 4800 < 5000, so the file is deleted and the
                    // chronometer reset to zero; at 5000 ms or more the take is reported.
                    if (SystemClock.elapsedRealtime() - chronometer.getBase() < minSeconds * 1000) {
                        File mp3file = new File(path);
                        if (mp3file.exists()) mp3file.delete();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        ToastUtils.showShort("录制时长为" + minSeconds + "-" + maxSeconds + "秒");
                        break stopRecording;
                    } else if (finishListener != null)
                        finishListener.onFinish((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), path);
                    dismiss();
                }
            } else {
                if (mp3Recorder == null) mp3Recorder = new com.czt.mp3recorder.MP3Recorder();
                waveLineView.startAnim();
                recordButton.setText("结束录音");

                // The base is reset before start, so elapsed time, and thus both limit checks,
                // count from this press.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
                String date = sdf.format(new Date(System.currentTimeMillis()));
                // A timestamp down to milliseconds gives each take its own file name.
                path = new File(requireActivity().getExternalCacheDir(), date + ".mp3").getPath();
                // The path goes to the recorder before Ca() and start(), and the calls are kept in
                // this order.
                mp3Recorder.bIq = path;
                mp3Recorder.Ca();
                mp3Recorder.start();
                chronometer.setOnChronometerTickListener(chronometer ->
                        //  当前时间 - 开始时间>录音超过时长
                        //  停止录音
                {
                    // The tick listener runs about once a second, so this check fires on the first
                    // tick past maxSeconds × 1000 ms.
                    if (SystemClock.elapsedRealtime() - chronometer.getBase() > maxSeconds * 1000) {
                        stopRecording:
                        {
                            if (mp3Recorder != null) {
                                try {
                                    mp3Recorder.stop();
                                } catch (RuntimeException e) {
                                    // a failed stop is ignored
                                }
                            }
                            waveLineView.stopAnim();
                            chronometer.stop();
                            if (SystemClock.elapsedRealtime() - chronometer.getBase() < minSeconds * 1000) {
                                File mp3file = new File(path);
                                if (mp3file.exists()) mp3file.delete();
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                ToastUtils.showShort("录制时长为" + minSeconds + "-" + maxSeconds + "秒");
                                break stopRecording;
                            } else if (finishListener != null)
                                finishListener.onFinish((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), path);
                            dismiss();
                        }
                        // This stop comes from a tick, not a click, so the flag is cleared here
                        // for the next press to start a new take.
                        isRecording = false;
                    }

                });
            }
            // Applies after both branches: true after a start, false after any click-driven stop.
            isRecording = !isRecording;
        });
        closeButton.setOnClickListener(v -> {
            // The recorder and chronometer are stopped only if a take is running; the cancel
            // callback below runs either way.
            if (isRecording) {
                if (mp3Recorder != null) {
                    try {
                        mp3Recorder.stop();
                    } catch (RuntimeException e) {
                        // a failed stop is ignored
                    }
                }
                chronometer.stop();
                isRecording = false;
            }
            cancelListener.onCancel();
        });
        // Set on the builder, so the created dialog ignores back presses and outside touches.
        dialog.setCancelable(false);

        dialog.setView(view);
        return dialog.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Frees the wave view each time the dialog closes.
        waveLineView.release();
    }

}
