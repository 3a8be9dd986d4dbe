package app.download;

import java.io.File;

import jh.f9_2;

import vj.B9_2;
import vj.SC_2;
import vj.TD_2;

/**
 * 下载回调
 */
public class DownloadCallback implements TD_2<f9_2> {

    public final File file;
    public final DownloadManager downloadManager;
    public final String path;
    public final DownloadListener listener;

    /**
     * path here receives the url argument of DownloadManager.download, and writeToFile later
     * passes it back as url.
     */
    public DownloadCallback(DownloadManager downloadManager, String path, File file, DownloadListener listener) {
        this.downloadManager = downloadManager;
        this.path = path;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void A9(B9_2<f9_2> call, SC_2<f9_2> response) {
        // The write runs on a new thread, so disk I/O does not block the thread delivering this
        // response.
        new Thread(new WriteFileTask(this, response)).start();
    }

    @Override
    public void B9(B9_2<f9_2> call, Throwable t) {

    }
}
