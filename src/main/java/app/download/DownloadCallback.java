/*
 * Passes a Retrofit download result to a DownloadListener: a response goes to a WriteFileTask,
 * which writes it to the file through the manager, while a failed request goes straight to onError
 * with the throwable's message.
 */
package app.download;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载回调
 */
public class DownloadCallback implements Callback<ResponseBody> {

    public final File file;
    public final DownloadManager downloadManager;
    public final String path;
    public final DownloadListener listener;

    public DownloadCallback(DownloadManager downloadManager, String path, File file, DownloadListener listener) {
        this.downloadManager = downloadManager;
        this.path = path;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A new thread does the disk copy, so the thread Retrofit delivers callbacks on is not
        // held up.
        new Thread(new WriteFileTask(this, response)).start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
