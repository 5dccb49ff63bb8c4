package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Files the app downloads and opens. Folders live under the app's external files folder (its
 * internal files folder when there is no external storage); files are handed to other apps
 * through the app's FileProvider.
 */
public class FileUtils {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private static File baseDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == null ? "" : type);
        }
        return dir;
    }

    /**
     * The folder named dirName, created when missing.
     */
    public static String getDirPath(Context context, String dirName) {
        File dir = new File(baseDir(context, null), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The download folder for one kind of file ("apk", "pdf" ...), created when missing.
     */
    public static String getDownloadPath(Context context, String type) {
        File dir = new File(baseDir(context, Environment.DIRECTORY_DOWNLOADS), type == null ? "" : type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }

    /**
     * Installs a downloaded APK: hands the file to the system package installer.
     */
    public static void showToast(Context context, String filePath) {
        startView(context, new File(filePath), APK_TYPE);
    }

    /**
     * The user main screen's name for showToast.
     */
    public static void showMessage(Context context, String filePath) {
        showToast(context, filePath);
    }

    /**
     * Opens a file in an app that shows its type; tells the user when there is none.
     */
    public static void openFile(Context context, String filePath) {
        File file = new File(filePath);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        startView(context, file, type == null ? "*/*" : type);
    }

    private static void startView(Context context, File file, String type) {
        if (!file.exists()) {
            ToastUtils.show("文件不存在");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开该文件的应用");
        }
    }
}
