/*
 * Callback contract reporting download progress and final completion, with its status code and
 * file.
 */
package download;

import java.io.File;

public interface DownloadCallback {

	void onProgress(final int totallen, final DownloadResult downresult);


	void onComplete(final int code, final int totallen, final int type, final File file);

}
