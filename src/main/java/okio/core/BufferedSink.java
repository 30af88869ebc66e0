/*
 * Declares a byte sink that exposes its in-memory Buffer and also serves as an NIO
 * WritableByteChannel. It covers raw bytes, fixed-width integers, decimal and hex numbers, UTF-8
 * text and ByteStrings. Each write returns a BufferedSink, so calls can be chained.
 */
package okio.core;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer buffer();

    BufferedSink write(byte[] source) throws IOException;

    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAllFrom(Source source) throws IOException;

    BufferedSink writeByte(int b) throws IOException;

    BufferedSink writeShort(int s) throws IOException;

    BufferedSink writeDecimalLong(long v) throws IOException;

    BufferedSink writeHexadecimalLong(long v) throws IOException;

    BufferedSink writeInt(int i) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeByteString(ByteString byteString) throws IOException;

    @Override
    void flush() throws IOException;
}
