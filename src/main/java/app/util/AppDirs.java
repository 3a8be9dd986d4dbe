/*
 * Picks a storage root for the app, preferring the app-specific external files directory and
 * falling back to internal files, and creates named subdirectories under that root on demand.
 */
package app.util;

import android.content.Context;

import java.io.File;

public class AppDirs {
    public static final String DIR_NAME = "AppDirTool";
    public static final String FILE_SUBDIR = "file";

    public static File getBaseDir(Context context) {
        // getExternalFilesDir can return null when shared storage is not available, which triggers
        // the internal fallback.
        File file = getExternalDir(context);
        if (file != null) {
            return file;
        }
        return getInternalDir(context);
    }

    public static String getSubDir(Context context, String s) {
        File baseDir = getBaseDir(context);
        File subFile = baseDir == null ? null : new File(baseDir, s);
        if (subFile != null && !subFile.exists()) {
            subFile.mkdirs();
        }
        // An empty string, not null, comes back only when no base directory exists, such as for a
        // null context.
        return subFile != null ? subFile.getAbsolutePath() : "";
    }

    public static File getExternalDir(Context context) {
        if (context == null) {
            return null;
        }
        return context.getExternalFilesDir(null);
    }

    public static File getInternalDir(Context context) {
        if (context == null) {
            return null;
        }
        return context.getFilesDir();
    }
}
