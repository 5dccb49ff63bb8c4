/*
 * Declares a closeable source that reads up to a byte count into an Okio Buffer, governed by a
 * Timeout.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;
import java.io.Closeable;
import java.io.IOException;

public interface BufferSource extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
