package net.zallario;

import java.io.IOException;

import http.HttpMediaType;
import http.HttpRequestBody;
import http.UploadRequestBody;
import stream.BufferedDataSink;
import stream.RealBufferedDataSink;
import stream.Streams;
import task.TaskProgressListener;

public final class ProgressRequestBody extends HttpRequestBody {

    public final HttpRequestBody delegate;
    public final ProgressHandler progressHandler;
    public RealBufferedDataSink bufferedSink;

    /**
     * Progress is delivered through a main-looper handler that holds progressCallback only weakly.
     */
    public ProgressRequestBody(UploadRequestBody requestBody, TaskProgressListener progressCallback) {
        this.delegate = requestBody;
        this.progressHandler = new ProgressHandler(progressCallback);
    }

    @Override
    public final HttpMediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedDataSink sink) throws IOException {
        // The wrapper is built for each sink given, so a second write (a retry, or a logger that
        // buffers the body) goes to its own sink and counts from zero.
        ProgressSink progressSink = new ProgressSink(this, sink);
        int streamsMarker = Streams.marker;
        bufferedSink = new RealBufferedDataSink(progressSink);

        delegate.writeTo(bufferedSink);
        // Flushing pushes buffered bytes through ProgressSink and the real sink before writeTo
        // returns.
        bufferedSink.flush();
    }

    @Override
    public final long contentLength() throws IOException {
        return delegate.contentLength();
    }
}
