/*
 * Second step of the voice signature chain. VoiceUploadInitCallback starts the upload with this
 * callback. On success it converts the activity's chronometer text to seconds and posts voiceUrl
 * and seconds to APP_voiceSignature, and VoiceSignatureCallBack handles the reply. An upload
 * failure shows a toast and hides loading.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;

/**
 * Reacts to upload progress and results. On success it registers the uploaded URL together with
 * the recorded duration.
 */
final class VoiceUploadCallback implements UploadHelper.UploadCallback {
    /**
     * Used only to reach its activity field, the recording screen that owns voicePath, chronometer
     * and the loading indicator.
     */
    final VoiceUploadInitCallback initCallback;

    VoiceUploadCallback(VoiceUploadInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void progress(int percent) {
        // Progress is only printed to standard output; no view is updated.
        System.out.println("-----> " + percent);
    }

    @Override
    public void success(String url) {
        VoiceRecordActivity activity = initCallback.activity;
        // The chronometer is read when the upload completes, so the seconds sent are whatever its
        // text shows at that moment.
        String[] parts = activity.chronometer.getText().toString().split(":");
        // The chronometer text is read as mm:ss, so "01:05" becomes 65 seconds. A text with an
        // hour part such as h:mm:ss would give the wrong value.
        String seconds = String.valueOf(Integer.valueOf(parts[0]).intValue() * 60 + Integer.valueOf(parts[1]).intValue());
        EasyHttp.post(BaseNetWorkAllApi.APP_voiceSignature).params("voiceUrl", url).params("seconds", seconds).execute(new VoiceSignatureCallBack(activity));
    }

    @Override
    public void failure() {
        // The loading indicator is hidden only after the failure toast.
        ToastUtils.showToast("上传失败");
        initCallback.activity.hideLoading();
    }
}
