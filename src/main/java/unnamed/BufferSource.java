package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Extends Closeable, so implementations work in try-with-resources blocks.
 */
public interface BufferSource extends Closeable {
    long read(lo0 sink, long byteCount) throws IOException;

    dp0 timeout();

    @Override
    void close() throws IOException;
}
