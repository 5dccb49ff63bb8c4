package unnamed;

import javax.annotation.Nullable;

public final class RealResponseBody extends ResponseBody {
    @Nullable private final String contentTypeValue;
    private final long contentLength;
    private final ReadableBuffer bodySource;

    public RealResponseBody(@Nullable String contentTypeValue, long contentLength, ReadableBuffer bodySource) {
        this.contentTypeValue = contentTypeValue;
        this.contentLength = contentLength;
        this.bodySource = bodySource;
    }

    @Override
    public MediaType contentType() {
        // A null content type string gives a null media type; otherwise the string goes through
        // MediaType.b on every call, with no caching.
        return contentTypeValue != null ? MediaType.b(contentTypeValue) : null;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public ReadableBuffer source() {
        return bodySource;
    }

}
