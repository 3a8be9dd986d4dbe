package app.download;

import java.io.File;

/**
 * onStart comes first once a response arrives; a failed request gives onError alone. onProgress
 * values are whole percentages of the reported length.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onError(String message);

    void onComplete(String url, File file);
}
