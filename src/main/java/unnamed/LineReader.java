package unnamed;

import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in '\n', dropping one '\r' before it. Every read and close locks on
 * inputStream.
 */
class LineReader implements Closeable {

    private final Charset charset;
    /*
     * Stream the lines are read from; it also serves as the lock for reading and closing.
     */
    private final InputStream inputStream;
    /**
     * Buffer holding bytes read from the input stream; the range [pos, limit) is not yet consumed.
     */
    private byte[] buf;
    // 读取位置
    private int pos;
    // 缓冲数据末尾
    private int limit;

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes.
     *
     * @param inputStream the {@code InputStream} to read data from.
     * @param charset     the encoding used to decode the bytes from {@code in}.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null}.
     * @throws IllegalArgumentException if the specified encoding is not supported.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Closes this LineReader. This implementation closes the
     * target InputStream and releases any system resources associated
     * with it. Once the LineReader has been closed, further
     * readLine() invocations will cause an IOException to be
     * thrown. Closing a previously closed LineReader has no effect.
     *
     * @throws IOException If an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        // A null buf marks the reader closed, so a second close does nothing.
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity.
     *
     * @param inputStream the {@code InputStream} to read data from.
     * @param capacity    the capacity of the buffer.
     * @param charset     the encoding to be used.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null}.
     * @throws IllegalArgumentException if {@code capacity < 0}.
     * @throws IllegalArgumentException if the specified encoding is not supported.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only US-ASCII is accepted; any other charset throws.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = inputStream;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Reads the {@code InputStream} until the next line separator is found.
     * Returns the contents of the line without the line separator characters.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the {@code InputStream} has been reached.
     * @throws IOException if an I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // 填充
            if (pos >= limit) {
                fill();
            }
            for (int i = pos; i != limit; ++i) {
                if (buf[i] == '\n') {
                    // "\r\n" ends a line too: "ab\r\n" gives "ab". An empty line gives "".
                    int length = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, length - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // The line runs past the buffer, so it is gathered across refills. buf and count
            // inside toString belong to this output stream, not the reader.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    int length = count;
                    // Drops a '\r' read just before the buffer ran out, when the '\n' came in the
                    // next fill.
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buf, pos, limit - pos);
                // Marks the buffer empty before refilling. If EOF is thrown, the bytes already
                // copied are discarded rather than read again on the next call.
                limit = -1;
                // 刷新
                fill();
                for (int i = pos; i != limit; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    // Fills the buffer with more data.
    private void fill() throws IOException {
        // May return fewer bytes than buf.length; pos and limit change only after a successful
        // read.
        int result = inputStream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }
}
