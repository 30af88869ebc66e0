/*
 * Counts the bytes passed through to the wrapped sink and, after each write, posts the running
 * total and the body length to the owner's ProgressHandler.
 */
package net.zallario;

import android.os.Handler;

import java.io.IOException;

import progress.ProgressData;
import stream.DataBuffer;
import stream.DataSink;
import stream.ForwardingDataSink;

public final class ProgressSink extends ForwardingDataSink {

    public final ProgressRequestBody owner;
    public long bytesWritten = 0;
    public long contentLength = 0;

    public ProgressSink(ProgressRequestBody requestBody, DataSink delegate) {
        super(delegate);
        owner = requestBody;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) throws IOException {
        // Bytes are forwarded first, so a failing write throws before the count changes or
        // progress is posted.
        delegate.write(source, byteCount);

        // The length is fetched on the first write and then cached, but a result of 0 is asked for
        // again on every write.
        if (contentLength == 0) {
            contentLength = owner.contentLength();
        }
        bytesWritten += byteCount;

        Handler progressHandler = owner.progressHandler;
        if (progressHandler != null) {
            // 这里构造的 ProgressData 可以考虑复用，去掉无用对象创建
            progressHandler.obtainMessage(ProgressHandler.INFO, new ProgressData(bytesWritten, contentLength)).sendToTarget();
        }
    }
}
