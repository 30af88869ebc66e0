/*
 * Forwards download results and progress from any thread to the main looper by posting each call
 * as a task, so the wrapped callback only runs on the main thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import download.DownloadCallback;
import download.DownloadResult;

public final  class MainThreadCallback implements DownloadCallback {
    public final DownloadCallback delegate;

    public MainThreadCallback(DownloadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(final int status, final DownloadResult result) {
        // Each call builds its own Handler, but all of them share the main looper's queue, so
        // events reach the delegate in posting order, after this method has already returned.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                delegate.onResult(status, result);
            }
        });
    }

    @Override
    public final void onProgress(final int received, final int total, final int index, final File file) {
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                delegate.onProgress(received, total, index, file);
            }
        });
    }
}
