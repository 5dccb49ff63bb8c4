/*
 * Serializes any object to JSON once, in the constructor, and sends those bytes as an
 * application/json request body. contentLength reports the byte count rather than the string
 * length, so it matches what writeTo writes.
 */
package com.melbemex.ikit.common.http.request;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import unnamed.JsonRequest;
import unnamed.JsonUtils;

public  class JsonBody extends JsonRequest {
    final byte[] bytes;

    public JsonBody(Object object) {
        bytes = JsonUtils.toJson(object).getBytes();
    }

    @Override
    public long contentLength() throws IOException {
        return bytes.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
