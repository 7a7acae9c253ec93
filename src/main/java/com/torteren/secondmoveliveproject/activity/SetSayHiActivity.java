/*
 * Lets the user set a default greeting text, pick one image and record a short voice clip. The
 * commit button posts the text to the server and, on success, stores it in the application object
 * so initView shows it next time. The voice button toggles recording. Starting opens an
 * AudioRecord, a 30-second CountDownTimer and a writer thread that streams PCM bytes to a file
 * until isRecording turns false. stopRecording and onDestroy both clear that flag and join the
 * thread before releasing the recorder.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetSayHiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Request code for the image picker. onActivityResult compares against this.requestCode
     * because its own parameter has the same name.
     */
    private final int requestCode = 17;
    private List<String> selectedPaths = new ArrayList<>();
    private String selectedPath = null;

    private  Thread recordThread;
    private AudioRecord audioRecord = null;
    //是否录音
    private volatile Boolean isRecording = false;
    //录音文件
    private File audioFile = null;
    //PCM音频文件
    private final static String FILE_NAME = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + "sayHi.pcm";

    /**
     * Enforces the 30-second limit; stopRecording cancels it so onFinish does not fire after a
     * manual stop.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_say_hi_set;
    }

    @Override
    public void initData() {
        initTitle("打招呼设置", "", true);
    }

    @Override
    public void initView() {
        ivPic.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The field is filled only by a successful commit earlier in this process, so the text box
        // starts empty until one has happened.
        if (!TextUtils.isEmpty(BaseAppLication.getInstance().sayHiMessage)) {
            etMsg.setText("" + BaseAppLication.getInstance().sayHiMessage);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivPic:
                if (requestPermission()) {
                    // The picker opens only when requestPermission returns true. Its result comes
                    // back through onActivityResult with request code 17, and maxSelectable(1)
                    // caps it at one image.
                    Matisse.from(SetSayHiActivity.this)
                            .choose(MimeType.ofImage())
                            .asb()
                            .cy(false)
                            .asa()
                            .captureStrategy(new CaptureStrategy(BaseConstants.APP_FileProvider))
                            .maxSelectable(1)
                            .asf()
                            .asg()
                            .imageEngine(new MatisseImageEngine())
                            .arZ()
                            .asc()
                            .ase()
                            .asd()
                            .forResult(requestCode);
                }
                break;
            case R.id.tvCommit:
                // msg is captured by the callback and stored only after the server accepts it, so
                // a failed save leaves the stored greeting unchanged.
                String msg = etMsg.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, "文字不能都为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                HttpParams params = new HttpParams();
                Map<String, String> map = new HashMap<>();
                params.put("content", msg);
                showLoading();
                EasyHttp.post(BaseNetWorkAllApi.setSayHiDefaultSingle)
                        .params(params)
                        .accessToken(true)
                        .timeStamp(true)
                        .execute(new SimpleCallBack() {
                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                                Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Object response) {
                                hideLoading();
                                BaseAppLication.getInstance().sayHiMessage = msg;
                                Toast.makeText(getBaseContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                break;
            case R.id.tvVoice:
                // The same button starts and stops, so a second tap during recording ends it
                // before the timer does.
                if (isRecording) {
                    stopRecording();
                } else {
                    if (requestPermission()) {
                        if (!isRecording) {
                            // 确定录制缓冲区
                            int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                            audioRecord.startRecording();
                            tvVoice.setText("正在录音（" + "30" + "）");
                            // The flag is set before the writer thread starts so its while loop
                            // does not exit on its first check.
                            isRecording = true;
                            // Ticks every 1000 ms over 30000 ms; for example, 12400 ms left shows
                            // 12. After 30 s, onFinish stops recording as if the button had been
                            // tapped.
                            countDownTimer = new CountDownTimer(30000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvVoice.setText("正在录音（" + (millisUntilFinished / 1000) + ")");
                                }

                                @Override
                                public void onFinish() {
                                    stopRecording();
                                }
                            };
                            countDownTimer.start();

                            // Reading runs off the UI thread because AudioRecord.read blocks until
                            // samples arrive.
                            recordThread = new Thread(() -> writeAudioToFile(bufferSize));
                            recordThread.start();
                        }
                    }
                }
                break;
        }
    }

    final void stopRecording() {
        //声明录音状态为false，遍历数据完成后写文件也停止,同时会释放占用的资源
        isRecording = false;
        // A repeated call finds audioRecord null and only resets the label.
        if (audioRecord != null) {
            // Joining before stop and release makes the writer's last read happen on a live
            // recorder. The UI thread waits until the writer leaves its loop and closes the file.
            joinRecordThread();
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            recordThread = null;
        }
        tvVoice.setText("录音完成");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only while a recording is active; a finished recording has already nulled
        // audioRecord in stopRecording.
        if (null != audioRecord) {
            // stop the writer thread before the recorder goes away
            isRecording = false;
            joinRecordThread();
            audioRecord.release();
            audioRecord = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            recordThread = null;
        }

    }

    private void joinRecordThread() {
        if (recordThread != null) {
            try {
                // Waits for the writer to leave its loop. If the wait is interrupted, the
                // interrupt flag is restored and cleanup continues without waiting further.
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void writeAudioToFile(int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        FileOutputStream os = null;
        // FileOutputStream opens without append, so each recording overwrites the previous file's
        // contents.
        audioFile = new File(FILE_NAME);
        try {
            if (!audioFile.exists()) {
                audioFile.createNewFile();
                new StringBuilder("创建录音文件->").append(FILE_NAME);
            }
            os = new FileOutputStream(audioFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If creating or opening the file failed, os stays null and the thread ends at once, while
        // the recorder keeps running until it is stopped.
        if (os != null) {
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                // Reads that return ERROR_INVALID_OPERATION are skipped, and the loop keeps
                // polling until isRecording turns false.
                if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                    try {
                        os.write(buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Closing happens after the loop ends; this is what the join in stopRecording and
            // onDestroy waits for.
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes or a cancelled picker are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
            // The loop leaves the last path in selectedPath, and with maxSelectable(1) that is the
            // single chosen image. An empty list leaves selectedPath at its earlier value.
            for (String s : selectedPaths) {
                selectedPath = s;
            }
            GlideLoader.loadRoundedWithError(this, selectedPath, ivPic);
        }
    }
}
