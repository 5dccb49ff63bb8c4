/*
 * Downloads a URL on OkHttp's asynchronous callback thread and streams the body into a file under
 * dir, reporting to a DownloadListener. download builds the request, picks a name through
 * resolveFileName and passes the target file through nextAvailableFile. It then copies the body in
 * 2 KB chunks with throttled progress. Any exception after the response arrives removes the file
 * at the target path if it exists and calls onFailure; both streams are closed in finally.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    /**
     * One client is shared by every download, so all calls reuse its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();


    /**
     * 判断下一个可用的文件名称
     */
    private static File nextAvailableFile(File file, int i) {
        try {
            if (file.exists()) {
                String name = file.getName();
                String path = file.getParent();

                String[] names = name.split("\\.");

                String nextName = names[0] + "(" + i + ")" + names[1];
                File nextFile = new File(path, nextName);
                nextAvailableFile(nextFile, i + 1);
            }

        } catch (Exception e) {
        }
        return file;
    }

    /**
     * 下载文件
     */
    public static void download(final String url, final String dir, final String filename, final DownloadListener listener) {

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Asking for the identity encoding stops OkHttp from transparently gzip-decoding, so
        // contentLength matches the bytes actually read.
        builder.header("Accept-Encoding", "identity");
        final Request request = builder.build();
        // 发起请求
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // Failures before any response never call onStart; the listener only sees
                // onFailure.
                listener.onFailure(url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 下载文件的名称
                String name = resolveFileName(response, url, filename);
                File file = null;


                try {
                    is = response.body().byteStream();

                    // contentLength is -1 when the server declares no length; progress is then
                    // only reported once, at the end.
                    long total = response.body().contentLength();

                    file = new File(dir, name);
                    // 检测存在状态
                    file = nextAvailableFile(file, 0);
                    // Checked after the path is chosen, so an error status ends in the catch block
                    // and reaches onFailure without onStart.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    listener.onStart(name, file.getAbsolutePath(), url);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    long time = System.currentTimeMillis();
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        long cTime = System.currentTimeMillis();
                        // At most one report per second, none while the length is unknown; e.g.
                        // 512 of 2048 bytes gives (int) (0.25 * 100) = 25.
                        if (total > 0 && cTime - time >= 1000) {
                            listener.onProgress((int) (sum * 1.0f / total * 100), sum, total, url);
                            time = cTime;
                        }
                    }
                    // With no declared length, the bytes read become total, so the final 100%
                    // report and onComplete carry the real size.
                    if (total < 0) {
                        total = sum;
                    }
                    listener.onProgress(100, total, total, url);
                    fos.flush();
                    listener.onComplete(file, url, total);
                } catch (Exception e) {
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    listener.onFailure(url);
                } finally {
                    // Close errors are swallowed so one failing close doesn't skip the other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }

                }
            }
        });
    }

    /**
     * 文件命名
     */
    public static String resolveFileName(Response rep, String url, String name) {

        // A non-empty explicit name wins without reading the response.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        String finalName = null;
        try {
            String contentDisposition = rep.header("Content-Disposition");
            if (TextUtils.isEmpty(contentDisposition)) {
                if (TextUtils.isEmpty(name)) {
                    finalName = fileNameFromUrl(url);
                }
            } else if (contentDisposition.contains("filename")
                    && contentDisposition.length() > 10) {
                // Takes everything after "filename=" (9 characters), URL-decodes it as UTF-8 and
                // strips quotes: attachment; filename="a%20b.pdf" yields a b.pdf.
                finalName = URLDecoder.decode(contentDisposition
                        .substring(contentDisposition.indexOf("filename=") + 9),"UTF-8");
                finalName = finalName.replaceAll("\"", "");
            } else if (contentDisposition.contains("fileName")
                    && contentDisposition.length() > 10) {
                // The camel-case "fileName=" spelling is parsed the same way.
                finalName = URLDecoder.decode(contentDisposition
                        .substring(contentDisposition.indexOf("fileName=") + 9),"UTF-8");
                finalName = finalName.replaceAll("\"", "");
            } else {
                if (TextUtils.isEmpty(name)) {
                    finalName = fileNameFromUrl(url);
                }
            }

        } catch (Exception e) {
            // Any parsing error is logged and leaves finalName null.
            e.printStackTrace();
        }

        // Keep only the last path segment so the file stays inside the target directory.
        return finalName == null ? null : new File(finalName).getName();
    }

    /**
     * Takes the text after the last slash and URL-decodes it; a URL with no slash is decoded
     * whole, and a query is kept, so .../a.apk?v=2 yields a.apk?v=2.
     */
    public static String fileNameFromUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fileName;
    }


    /**
     * 监听器
     */
    public interface DownloadListener {
        /**
         * onFailure fires both for network errors and for errors while writing the file.
         */
        void onStart(String name, String path, String url);

        /**
         * progress is a percentage from 0 to 100; sum and total are byte counts.
         */
        void onProgress(int progress, long sum, long total, String url);

        /**
         * size is the declared length, or the bytes read when none was declared.
         */
        void onComplete(File file, String url, long size);

        void onFailure(String url);
    }
}
