/*
 * Shows a non-cancelable dialog that offers an app update, downloads the package when the user
 * confirms and hands the file to the system installer. showDownloadDialog builds the dialog and
 * its binding. Its confirm button starts DownloadManager with downloadCallback, which updates or
 * closes that same dialog through the shared dialog and binding fields on the UI thread. On
 * completion the file goes to installApk, which opens it through a FileProvider content URI.
 * dismissDialog is the one place the dialog is closed and cleared.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.wu.zx.R;

import app.binding.DownloadAppDialogBinding;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.util.AppDirs;
import app.util.Logger;

import java.io.File;

public class AppUpdateHelper {

    public Activity activity;
    /**
     * The dialog currently shown, or null when there is none; dismissDialog clears it, so repeated
     * calls do nothing.
     */
    public Dialog dialog;
    /**
     * Replaced on every showDownloadDialog call; the download callbacks always update whichever
     * binding is current.
     */
    public DownloadAppDialogBinding binding;
    public OnConfirmListener clickListener;

    public  AppUpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showDownloadDialog(int bounce, String message, String url, OnConfirmListener listener) {
        // Closing any earlier dialog first keeps a single update dialog open at a time.
        dismissDialog();

        // Every download targets this same fixed path in the app's "file" subdirectory.
        String path = AppDirs.getSubDir(activity, "file") + "/app_update.apk";
        File apkFile = new File(path);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.download_app_dialog, null, false);
        View dialogView = binding.getRoot();
        builder.setView(dialogView);
        dialog = builder.create();
        // Neither an outside touch nor Back closes the dialog, so it closes only through the
        // cancel button or the download callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // These window changes come after show(); the transparent background leaves only the
        // inflated layout visible, with 20 px of padding on the left and right.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(20,0,20,0);

        binding.describe.setText(message);
        // Only a bounce of 1 shows cancel; with any other value, the download is the only way out
        // of the dialog.
        binding.cancel.setVisibility(bounce == 1 ? View.VISIBLE : View.GONE);

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button row means confirm cannot start a second download from this
                // dialog.
                binding.llButton.setVisibility(View.GONE);
                binding.progressLl.setVisibility(View.VISIBLE);
                DownloadManager.getInstance().download(url, path, apkFile, downloadCallback);
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener argument of this call runs only on cancel, after the dialog is
                // closed.
                dismissDialog();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public DownloadListener downloadCallback = new DownloadListener() {
        @Override
        public void onStart() {
            Logger.log("download...onStart...");
        }

        @Override
        public void onProgress(int currentLength) {
            Logger.log("download...onProgress...currentLength=" + currentLength);
            // Callbacks may arrive off the main thread, so view changes are posted; currentLength
            // is shown as a percentage, e.g. 42 sets the bar's progress to 42 and the text to
            // "42%".
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    binding.progressBar.setProgress(currentLength);
                    binding.progresstext.setText(currentLength  + "%");
                }
            });
        }

        @Override
        public void onComplete(String msg, File file) {
            Logger.log("download...onFinish...localPath=" + msg);
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    dismissDialog();
                }
            });
            // installApk is called directly on the callback's thread; only the dismissal is posted
            // to the UI thread.
            installApk(file);
        }

        @Override
        public void onError(String msg) {
            Logger.log("download...onFailure=" + msg);
            // A failed download only closes the dialog; the cancel listener is not called.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    dismissDialog();
                }
            });
        }
    };

    /**
     * Opens the APK with ACTION_VIEW and the package-archive MIME type. The read-permission flag
     * lets the receiving installer read the content URI. setFlags replaces all flags, so this is
     * the only flag set. getUriForFile throws IllegalArgumentException if the file lies outside
     * the provider's configured paths.
     */
    public final void installApk(final File apkFile) {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(activity, "com.wu.zx.fileProvider", apkFile);
        install.setDataAndType(uri,"application/vnd.android.package-archive");
        activity.startActivity(install);
    }

    /**
     * Stores clickListener; showDownloadDialog uses its own listener argument instead.
     */
    public void setMOnClickListener(OnConfirmListener listener) {
        this.clickListener = listener;
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
