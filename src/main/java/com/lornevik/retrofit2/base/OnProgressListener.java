/*
 * The callbacks DownloadControl drives: onChange for every status set, onLoading during and after
 * the body write, onError once per failed run, and onWarm for a refused start.
 */
package com.lornevik.retrofit2.base;

/**
 * Progress of a transfer. Called on the transfer's own thread, not the main thread.
 */
public interface OnProgressListener {
    /**
     * A request that was not carried out, e.g. start() while already running.
     */
    void onWarm(int warm);

    /**
     * @param isDown true once, when the whole body has been written
     */
    void onLoading(BaseProgressInfo info, boolean isDown, long totalBytes, long currentBytes);

    /**
     * @param errorCode the HTTP status code, or -1 when no response came (network, file)
     */
    void onError(int errorCode);

    void onChange(int status);
}
