/*
 * Extends the file stream to count bytes as they are written. At most about once a second, or when
 * the count equals the threshold, it saves the download record to shared preferences and reports
 * progress to the session. The count resumes from the session's saved received value rather than
 * from zero.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;

public final  class ProgressFileOutputStream extends RandomFileOutputStream {

    public final String recordKey;
    public final DownloadSession session;
    public final int threshold;
    /**
     * Time of the last throttled save; starting at zero makes the first write save at once, since
     * any current clock value is more than a second away.
     */
    public long time = 0L;
    public int receivedBytes;

    public ProgressFileOutputStream(DownloadSession session, File file, int length, int threshold, String recordKey) throws IOException {
        super(file, length);
        this.session = session;
        this.threshold = threshold;
        this.recordKey = recordKey;
        receivedBytes = session.downloadInfo.received;
    }

    public final void persistProgress(int receivedBytes) {
        DownloadInfo downloadInfo = this.session.downloadInfo;
        Context context = this.session.context;
        downloadInfo.received = receivedBytes;
        // Commit writes synchronously, so the record is stored before progress is reported.
        SharedPreferences.Editor editor = context.getSharedPreferences("com.huawei.hms.update.DOWNLOAD_RECORD" + recordKey, Context.MODE_PRIVATE).edit();
        editor.putString("mUri", downloadInfo.uri);
        editor.putInt("mSize", downloadInfo.size);
        editor.putString("mHash", downloadInfo.hash);
        editor.putInt("mReceived", downloadInfo.received);
        editor.commit();
        this.session.reportProgress(2100, receivedBytes, threshold);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        super.write(b, off, len);
        // Counted only after the write returns, so a write that throws adds nothing.
        receivedBytes += len;
        // No progress is recorded past 200 MB
        if (receivedBytes > 209715200) return;
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - time) > 1000L) {
            time = currentTimeMillis;
            persistProgress(receivedBytes);
        }
        if (receivedBytes == threshold) persistProgress(receivedBytes);
    }
}
