/*
 * download works out the target file, posts onStart and enqueues an OkHttp call. The call's
 * callback runs off the main thread, streams the body through save, and posts progress, finish or
 * failure back through mainHandler. All instances share one OkHttpClient; each instance keeps its
 * activity only to find the font folder.
 */
package download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ralveza.handwriting.utils.FileUtils;
import com.ralveza.handwriting.utils.ShareUtils;
import com.ralveza.handwriting.utils.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a font file into ShareUtils.fontDir under the name the URL ends with. The listener is
 * called on the main thread; a failed or cut-off download leaves no file behind.
 */
public class FileDownloader {
    /**
     * A single static client lets every download share one connection pool and thread pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileDownloader(Activity activity) {
        this.activity = activity;
    }

    public void download(String url, DownloadListener listener) {
        String dir = ShareUtils.fontDir(activity);
        // The file name is the text after the last slash, so .../fonts/kai.ttf is saved as
        // kai.ttf. A URL with no slash uses its whole text as the name.
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        mainHandler.post(listener::onStart);
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a URL it cannot parse. In that case
            // failure is reported and no call is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> listener.onFailure("下载地址错误"));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Failing before any response means no file was opened, so there is nothing to
                // delete.
                mainHandler.post(() -> listener.onFailure("下载失败，请检查网络后重试~"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, a missing body or a font folder that is not ready all take
                    // the same catch path as a write error.
                    if (!response.isSuccessful() || body == null || !FileUtils.isDirReady(dir)) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, file, listener);
                    mainHandler.post(() -> listener.onFinish(file.getAbsolutePath()));
                } catch (IOException e) {
                    // Removes a partly written file, so a failed download leaves nothing behind.
                    file.delete();
                    mainHandler.post(() -> listener.onFailure("下载失败，请稍后再试~"));
                }
            }
        });
    }

    private void save(ResponseBody body, File file, DownloadListener listener) throws IOException {
        // contentLength is -1 when the size is unknown. In that case no progress is posted and
        // completeness is not checked.
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Multiplying before dividing keeps the precision in long arithmetic: 4096 of
                    // 16384 bytes gives 25.
                    int progress = (int) (done * 100 / total);
                    // One progress message is posted for each buffer read.
                    mainHandler.post(() -> listener.onProgress(progress));
                }
            }
        }
        // A stream that ends early, for example 8000 of 16384 bytes, throws here, and onResponse
        // then deletes the file.
        if (total > 0 && done != total) {
            throw new IOException("incomplete");
        }
    }
}
