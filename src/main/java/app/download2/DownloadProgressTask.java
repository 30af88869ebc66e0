/*
 * Delivers one download progress update to the converter's progressListener. It is posted to the
 * HttpClient handler, so the callback runs on that handler's thread, and the listener field is
 * read when the task runs.
 */
package app.download2;

import http.model.Progress;

public final class DownloadProgressTask implements Runnable {

    public final FileDownloadConverter downloader;
    public final Progress progress;

    public DownloadProgressTask(FileDownloadConverter downloader, Progress progress) {

        this.downloader = downloader;
        this.progress = progress;
    }

    @Override
    public void run() {

        downloader.progressListener.downloadProgress(progress);
    }
}
