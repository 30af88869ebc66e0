/*
 * Adapts an okio Buffer as an OutputStream; writes append to the in-memory buffer, so flush() and
 * close() do nothing.
 */
package okio.core;

import java.io.OutputStream;

import okio.Buffer;

public final class BufferSinkOutputStream extends OutputStream {

    public final Buffer buffer;

    public BufferSinkOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void write(int b) {
        // The cast keeps only the low 8 bits of b.
        buffer.writeByte((byte) b);
    }

    @Override
    public final void write(byte[] data, int off, int len) {
        buffer.write(data, off, len);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        return buffer + ".outputStream()";
    }
}
