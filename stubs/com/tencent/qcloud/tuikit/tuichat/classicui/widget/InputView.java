// Stand-in for TUIKit's chat input (com.tencent.qcloud.tuikit.tuichat, not served by the registry): a voice switch, a
// text field or the hold-to-talk button (it records to the cache dir with MediaRecorder and sends on release; under
// 1 s it sends nothing), a send button and the more button (its panel is the page's own). It has no face, file or
// camera panels, so the calls that turn those off have nothing to hide.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.io.IOException;

public class InputView extends LinearLayout {
    public final EditText mTextInput;
    public final Button sendButton;
    public final Button mMoreInputButton;
    public final Button mAudioInputSwitchButton;
    public final Button mSendAudioButton;
    private MediaRecorder recorder;
    private String recordPath;
    private long recordStart;

    public InputView(Context context, ChatView chatView) {
        super(context);
        setOrientation(HORIZONTAL);
        mAudioInputSwitchButton = new Button(context);
        mAudioInputSwitchButton.setText("语音");
        addView(mAudioInputSwitchButton);
        mTextInput = new EditText(context);
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSendAudioButton = new Button(context);
        mSendAudioButton.setText("按住说话");
        mSendAudioButton.setVisibility(GONE);
        mSendAudioButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) startRecord();
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(chatView, event.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
        addView(mSendAudioButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mAudioInputSwitchButton.setOnClickListener(v -> {
            boolean audio = mSendAudioButton.getVisibility() != VISIBLE;
            mSendAudioButton.setVisibility(audio ? VISIBLE : GONE);
            mTextInput.setVisibility(audio ? GONE : VISIBLE);
            mAudioInputSwitchButton.setText(audio ? "键盘" : "语音");
        });
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            chatView.sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            mTextInput.setText("");
        });
        addView(sendButton);
        mMoreInputButton = new Button(context);
        mMoreInputButton.setText("+");
        addView(mMoreInputButton);
    }

    private void startRecord() {
        recordPath = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            mSendAudioButton.setText("松开结束");
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    /** Ends the recording; a released press of at least 1 s is sent. */
    private void stopRecord(ChatView chatView, boolean send) {
        if (recorder == null) return;
        int duration = (int) (SystemClock.elapsedRealtime() - recordStart);
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        mSendAudioButton.setText("按住说话");
        if (send && duration < 1000) {
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
        } else if (send && recorded) {
            chatView.sendMessage(ChatMessageBuilder.buildAudioMessage(recordPath, duration), false);
        }
    }

    public void disableAudioInput(boolean disable) {
        mAudioInputSwitchButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableShowCustomFace(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputButton.setVisibility(disable ? GONE : VISIBLE);
    }
}
