/*
 * Runnable that does the disk write for one Retrofit response: run passes the response and the
 * callback's path, file and listener to writeToFile, then logs the response.
 */
package app.download;

import app.util.Logger;

import retrofit2.Response;

public class WriteFileTask implements Runnable {

    public final DownloadCallback callback;
    public final Response response;

    public WriteFileTask(DownloadCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {

        callback.downloadManager.writeToFile(response, callback.path, callback.file, callback.listener);
        Logger.log("warm...download......writeFile2Disk..response:" + response);
    }
}
