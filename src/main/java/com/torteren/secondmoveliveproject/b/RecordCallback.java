/*
 * Receives the saved recording's path, or a plain notice that recording finished.
 */
package com.torteren.secondmoveliveproject.b;

/**
 * 录音回调
 */
public interface RecordCallback {
    /**
     * 录音成功
     */
    void onRecordSaved(String path);

    void onRecordFinished();
}
