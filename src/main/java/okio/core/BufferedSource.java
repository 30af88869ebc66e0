/*
 * Declares a byte source with an in-memory Buffer that can also be read as an NIO
 * ReadableByteChannel or as an InputStream. It reads fixed-width integers, byte strings, charset
 * or UTF-8 text and lines, and selects among Options. It also offers exhausted, require, request
 * and skip to check for or consume buffered data.
 */
package okio.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {

    @Deprecated Buffer buffer();

    Buffer getBuffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8Limit(long limit) throws IOException;

    int select(Options options) throws IOException;

    long readAll(Sink sink) throws IOException;

    InputStream inputStream();

    void skip(long byteCount) throws IOException;
}
