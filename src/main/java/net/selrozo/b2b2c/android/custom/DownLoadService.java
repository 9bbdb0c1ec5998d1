/*
 * Runs one download at a time on a worker thread. onBind stores the url, setUpdatePb stores the
 * listener and starts the thread, and the thread streams the response into a file and sends
 * progress through report. report posts each callback to the main looper and reads updatePb only
 * when the post runs, so clearing the listener stops later callbacks. worker is cleared whenever a
 * run ends, whether it succeeded or not, so a later setUpdatePb can start a new download.
 */
package net.selrozo.b2b2c.android.custom;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.selrozo.b2b2c.android.interfac.UpdatePb;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app update named by the bind intent's "url" extra into the app's download folder.
 * The binder hands the service to the host; the download starts once the host listens through
 * setUpdatePb, which then gets update(percent) as the bytes arrive and updateSuccess(path) when the
 * file is complete, both on the main thread.
 */
public class DownLoadService extends Service {
    /**
     * The same binder is returned from every onBind; the host casts it to reach this instance.
     */
    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by the host and read on the main thread inside the posted callbacks.
     */
    private UpdatePb updatePb;
    private Thread worker;
    private String url;

    public class DownloadBinder extends Binder {
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        url = intent.getStringExtra("url");
        return binder;
    }

    public void setUpdatePb(UpdatePb updatePb) {
        this.updatePb = updatePb;
        // Needs a url from an earlier bind. While worker is set no second thread starts, so
        // repeated calls only swap the listener.
        if (url != null && worker == null) {
            worker = new Thread(new Download(url));
            worker.start();
        }
    }

    private File targetFile(String url) {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // The file name is the url's last path segment without its query. A url ending in
        // /app-2.apk?x=1 gives app-2.apk, and a url ending in / gives an empty name and so
        // update.apk.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(dir, name.isEmpty() ? "update.apk" : name);
    }

    private void report(final int progress, final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (updatePb == null) {
                    return;
                }
                updatePb.update(progress);
                if (path != null) {
                    updatePb.updateSuccess(path);
                }
            }
        });
    }

    private class Download implements Runnable {
        private final String url;

        Download(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            File file = targetFile(url);
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A failed response or a missing body ends the run without any report, so the host
                // gets no callback.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // contentLength is -1 when the length is unknown. The percent then stays 0 and
                // only a single 0 report is sent.
                long total = response.body().contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: with 2,000,000 bytes in total, after 30,000 are read the
                        // percent is 3,000,000 / 2,000,000 = 1.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Each whole percent is sent once. 100 is held back so it goes out only
                        // together with the file path, after the streams have closed.
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            report(percent, null);
                        }
                    }
                }
                // The host gets update(100) and then updateSuccess with this absolute path.
                report(100, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return and exceptions.
                worker = null;
            }
        }
    }
}
