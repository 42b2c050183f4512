/*
 * Callback that receives the size done so far and the total size.
 */
package app.net;

public interface ProgressListener {

    void onProgress(long doneSize, long totalSize);
}
