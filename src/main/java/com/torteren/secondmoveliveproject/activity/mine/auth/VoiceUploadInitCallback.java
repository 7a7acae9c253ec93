/*
 * First step of the voice signature chain. Once the upload client reports it is ready, it uploads
 * the activity's voicePath file with a VoiceUploadCallback, which reaches the activity through
 * this object.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;

/**
 * Starts the upload once the upload client has finished initialising, and clears the loading state
 * if that fails.
 */
final class VoiceUploadInitCallback extends InitCallback {
    final VoiceRecordActivity activity;

    VoiceUploadInitCallback(VoiceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initSucess() {
        // The super call runs before the upload starts, so InitCallback's own success handling
        // comes first.
        super.initSucess();
        // Uploads the merged voicePath under the "image/" prefix.
        UploadHelper.getInstance().upload("image/", activity.voicePath, new VoiceUploadCallback(this));
    }

    @Override
    public void initFail() {
        super.initFail();
        activity.hideLoading();
    }
}
