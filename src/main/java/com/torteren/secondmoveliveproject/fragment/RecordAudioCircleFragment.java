/*
 * Runs a bottom-anchored, non-cancelable recording dialog that captures one MP3 into the
 * activity's external cache directory. The record button toggles isRecording: the first press
 * starts the chronometer, the wave animation and the recorder. The second press, or a chronometer
 * tick past maxSeconds, stops them and checks the length against minSeconds. A long enough take
 * goes to finishListener with its whole seconds and path, and the dialog closes; a short one is
 * deleted and the dialog stays open for another try. The close button and onDismiss both go
 * through stopActiveRecording, which does nothing unless a recording is running.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.torteren.secondmoveliveproject.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

public class RecordAudioCircleFragment extends DialogFragment {
    WaveLineView waveLineView;
    TextView recordButton;
    private TextView closeButton;
    Chronometer chronometer;
    private TextView maxTimeText;
    private int recordStatus = 0;
    boolean isRecording = false;

    long startTime = 0;
    /**
     * These are public so callers can change them before showing the dialog; minSeconds is copied
     * into the hint text once, in onCreateDialog, while both limits are read afresh at each stop
     * check.
     */
    public int maxSeconds = 40;
    public int minSeconds = 5;
    /**
     * Replaced by a new timestamped file each time recording starts; empty until the first start.
     */
    String path = "";

    public static RecordAudioCircleFragment newInstance() {
        RecordAudioCircleFragment recordAudioCircleFragment = new RecordAudioCircleFragment();
        Bundle bundle = new Bundle();
        recordAudioCircleFragment.setArguments(bundle);
        return recordAudioCircleFragment;
    }

    /**
     * Created lazily on the first start and reused for every later take.
     */
    com.czt.mp3recorder.MP3Recorder mp3Recorder;
    public RecordCircleFinishListener finishListener;
    public RecordCircleCancelListener cancelListener;

    public interface RecordCircleFinishListener {
        /**
         * second is the elapsed time in whole seconds, truncated; path is the MP3 file that was
         * written.
         */
        void onFinish(int second, String path);
    }

    public interface RecordCircleCancelListener {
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
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomAnimDialogStyle);
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio_circle, null);
        chronometer = view.findViewById(R.id.record_audio_chronometer_time);
        recordButton = view.findViewById(R.id.record_audio_fab_record);
        closeButton = view.findViewById(R.id.record_audio_iv_close);
        maxTimeText = view.findViewById(R.id.tv_max_time);
        waveLineView = view.findViewById(R.id.waveLineView);

        maxTimeText.setText(String.format("时长不能少于%s秒", minSeconds));

        recordButton.setOnClickListener(v -> {
            if (isRecording) {
                // The label lets a too-short take break out before dismiss(), which keeps the
                // dialog open.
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


                    // Elapsed time is measured from the chronometer base set at start. For
                    // example, 3200 ms is below 5 × 1000 = 5000, so the file is discarded; 12700
                    // ms reports onFinish(12, path) because integer division drops the fraction.
                    if (SystemClock.elapsedRealtime() - chronometer.getBase() < minSeconds * 1000) {
                        File mp3file = new File(path);
                        if (mp3file.exists()) mp3file.delete();
                        // Resetting the base makes the display read zero again for the next
                        // attempt.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        ToastUtils.showShort("录制时长为" + minSeconds + "-" + maxSeconds + "秒");
                        recordButton.setText("开始录音");
                        break stopRecording;
                    } else if (finishListener != null)
                        finishListener.onFinish((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), path);
                    dismiss();
                }
            } else {
                if (mp3Recorder == null) mp3Recorder = new com.czt.mp3recorder.MP3Recorder();
                waveLineView.startAnim();
                recordButton.setText("结束录音");

                // The base is set before start, so the tick check and the final length both
                // measure from this press.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
                String date = sdf.format(new Date(System.currentTimeMillis()));
                // The file name is the 17-digit timestamp from the pattern above plus ".mp3", so
                // takes started in different milliseconds get distinct files.
                path = new File(requireActivity().getExternalCacheDir(), date + ".mp3").getPath();
                // The path is handed to the recorder before Ca() and start(), and the calls are
                // kept in this order.
                mp3Recorder.bIq = path;
                mp3Recorder.Ca();
                mp3Recorder.start();
                // A chronometer ticks about once a second, so the limit is checked per tick and
                // the stop lands on the first tick past maxSeconds, not exactly at it. The
                // lambda's chronometer parameter is the same widget as the field.
                chronometer.setOnChronometerTickListener(chronometer ->
                        //  当前时间 - 开始时间>录音超过时长
                        //  停止录音
                {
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
                                recordButton.setText("开始录音");
                                break stopRecording;
                            } else if (finishListener != null)
                                finishListener.onFinish((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), path);
                            dismiss();
                        }
                        // No click follows a timed stop, so the flag is cleared here; otherwise
                        // the next press would take the stop branch.
                        isRecording = false;
                    }

                });
            }
            // Runs after either branch: a start leaves the flag true, and a click-driven stop,
            // whether kept or too short, leaves it false so the next press starts anew.
            isRecording = !isRecording;
        });
        closeButton.setOnClickListener(v -> {
            // Stops an active take but does not dismiss the dialog itself before notifying
            // cancelListener.
            stopActiveRecording();
            cancelListener.onCancel();
        });
        // Back presses and outside touches can't close it, so the user leaves through the buttons.
        dialog.setCancelable(false);
        dialog.setContentView(view);


        // Full width, content height, anchored to the bottom of the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops any take still running when the dialog closes, then frees the wave view.
        stopActiveRecording();
        waveLineView.release();
    }

    private void stopActiveRecording() {
        if (!isRecording) return;
        // Cleared before stopping, so a second call returns at the check above.
        isRecording = false;
        if (mp3Recorder != null) {
            try {
                mp3Recorder.stop();
            } catch (RuntimeException e) {
                // a failed stop is ignored
            }
        }
        // The views are null until onCreateDialog runs, hence the checks.
        if (waveLineView != null) waveLineView.stopAnim();
        if (chronometer != null) chronometer.stop();
    }
}
