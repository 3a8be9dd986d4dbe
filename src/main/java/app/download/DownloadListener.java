package app.download;

import java.io.File;

/**
 * onStart always comes first. onProgress values are whole percentages of the reported length.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onError(String message);

    void onComplete(String url, File file);
}
