package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import javax.annotation.Nullable;

public final class RealResponseBody extends ResponseBody {
    @Nullable private final String contentTypeValue;
    private final long contentLength;
    private final BufferedSource bodySource;

    public RealResponseBody(@Nullable String contentTypeValue, long contentLength, BufferedSource bodySource) {
        this.contentTypeValue = contentTypeValue;
        this.contentLength = contentLength;
        this.bodySource = bodySource;
    }

    @Override
    public MediaType contentType() {
        // A null content type string gives a null media type; otherwise the string goes through
        // MediaType.parse on every call, with no caching.
        return contentTypeValue != null ? MediaType.parse(contentTypeValue) : null;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return bodySource;
    }

}
