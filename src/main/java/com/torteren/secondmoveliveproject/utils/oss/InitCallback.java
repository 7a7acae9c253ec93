/*
 * Abstract only so that it must be subclassed; UploadHelper.init calls exactly one of the two
 * methods, on the main thread.
 */
package com.torteren.secondmoveliveproject.utils.oss;

/**
 * Told whether the upload helper could set up its storage client. Subclasses override the
 * outcome they act on; both default to doing nothing.
 */
public abstract class InitCallback {

    public void initSucess() {
    }

    public void initFail() {
    }
}
