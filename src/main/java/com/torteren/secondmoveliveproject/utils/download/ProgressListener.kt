/*
 * Callback contract for a task's integer progress, completion and failure.
 */
package com.torteren.secondmoveliveproject.utils.download

interface ProgressListener {
    fun onFinished()
    fun progress(progress: Int)
    fun onFailed()
}
