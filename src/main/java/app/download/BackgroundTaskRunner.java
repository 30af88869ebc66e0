/*
 * Runs a download session's start on a background thread and hands its callbacks back on the main
 * thread, while cancel goes straight to the session on the caller's thread.
 */
package app.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import download.DownloadCallback;
import download.DownloadResult;
import download.DownloadTask;

public final  class BackgroundTaskRunner implements DownloadTask {

    /**
     * Static and single-threaded, so all runners share one worker and queued downloads run one
     * after another in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final DownloadTask delegate;

    public BackgroundTaskRunner(DownloadSession downloadSession) {
        this.delegate = downloadSession;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final void start(final DownloadCallback callback, final DownloadResult result) {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                delegate.start(new MainThreadCallback(callback), result);
            }
        };
        executor.execute(task);
    }
}
