/*
 * Starts a download through Retrofit and streams the response body to disk. download enqueues the
 * request and wraps url, file and listener in a DownloadCallback. That callback's WriteFileTask
 * later calls writeToFile on its own thread, which reports start, progress, completion or errors
 * to the listener. getInstance creates one shared manager lazily with double-checked locking.
 */
package app.download;

import network.api.ApiService;
import app.network.RetrofitClient;
import app.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadManager {

    public static DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    public void download(final String path, String url, final File file, final DownloadListener listener) {

        Logger.log("download...下载路径：path" + url);
        // Only path is sent to the service; url travels in the callback's path field and comes
        // back through onComplete.
        RetrofitClient.instance
                .initRetrofit()
                .createService(ApiService.class)
                .downloadFile(path)
                .enqueue(new DownloadCallback(this,url, file, listener));
    }

    /**
     * 写文件到磁盘
     */
    public void writeToFile(Response<ResponseBody> response, String url, File file, DownloadListener listener) {
        // onStart fires before the null-body check, so a missing body gives onStart and then
        // onError.
        listener.onStart();
        if (response.body() == null) {
            listener.onError("Kesalahan sumber daya");
            return;
        }
        InputStream is = response.body().byteStream();
        long total = response.body().contentLength();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            long sum = 0;
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Whole percent of the reported length: 512 of 2048 bytes gives 51200 / 2048 = 25;
                // with an unknown length (0 or -1) it stays 0.
                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                listener.onProgress(progress);
                // Completion is reported from inside the loop, before the streams are closed, on
                // any read that leaves the percentage at 100.
                if (progress == 100) {
                    listener.onComplete(url, file);
                }
            }
            // With no known length the percentage never reaches 100, so completion is reported
            // once the stream ends.
            if (total <= 0) {
                listener.onComplete(url, file);
            }
        } catch (FileNotFoundException e) {
            listener.onError("File tidak ditemukan");
            e.printStackTrace();
        } catch (IOException e) {
            listener.onError("Galat！");
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
