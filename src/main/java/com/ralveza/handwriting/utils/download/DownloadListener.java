/*
 * Callbacks for a download's start, progress, failure message and finished file path.
 */
package com.ralveza.handwriting.utils.download;

public interface DownloadListener {
    void onFinish(String filePath);

    void onProgress(int progress);

    void onFailure(String e);

    void onStart();
}
