/*
 * Contract for a download job: a start hook and handing a result to its callback.
 */
package download;

public interface DownloadTask {

    void onStart();

    void onResult(final DownloadCallback callback, final DownloadResult result);
}
