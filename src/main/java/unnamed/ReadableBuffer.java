/*
 * Declares a byte-reading API that joins BufferSource with NIO's ReadableByteChannel.
 * Implementations can be drained through channel reads or through typed methods: fixed-width
 * integers, charset strings, UTF-8 lines, byte arrays, skip, peek, index searches and option
 * selection. The read, skip, peek, search and require methods all declare IOException.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ReadableBuffer extends BufferSource, ReadableByteChannel {
    byte[] readAllBytes() throws IOException;

    @Deprecated
    Buffer bufferOld();

    Buffer getBuffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    short readLeShort() throws IOException;

    int readLeInt() throws IOException;

    long readLeLong() throws IOException;

    void skip(long byteCount) throws IOException;

    ByteString peek(long byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

    long indexOfByteString(DataSink byteString) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8LineLimit(long limit) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    int select(ByteStringOptions options) throws IOException;

    InputStream inputStream();
}
