/*
 * Wraps another request body so an upload reports its progress. Type and length come straight from
 * the wrapped body. writeTo streams the wrapped body through a counting sink, and counted writes
 * post updates to the given handler, which calls the upload callback on that handler's thread.
 */
package base;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;

import callback.UploadCallback;
import http.model.Progress;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** A request body that reports how much of it has been written (upload progress). */
final class ProgressBody extends RequestBody {

    private final RequestBody delegate;
    private final UploadCallback<?> callback;
    private final Handler main;

    ProgressBody(RequestBody delegate, UploadCallback<?> callback, Handler main) {
        this.delegate = delegate;
        this.callback = callback;
        this.main = main;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        final Progress progress = new Progress();
        progress.totalSize = total;
        Sink counting = new ForwardingSink(sink) {
            long written;
            long lastReport;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = SystemClock.uptimeMillis();
                // Reports at most about every 100 ms, and always on the write that reaches the
                // total. For example, with a total of 1000 and writes of 400 then 600 within 50
                // ms, 1000 is still reported. With an unknown length of -1, only the time rule
                // applies.
                if (now - lastReport >= 100 || written == total) {
                    lastReport = now;
                    // Captured for each post, because written keeps growing before the runnable
                    // runs.
                    final long current = written;
                    main.post(() -> {
                        progress.currentSize = current;
                        progress.fraction = total > 0 ? (float) current / total : 0f;
                        callback.uploadProgress(progress);
                    });
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        // Flushes whatever the Okio buffer still holds, so the last bytes reach the counting sink
        // and are counted.
        buffered.flush();
    }
}
