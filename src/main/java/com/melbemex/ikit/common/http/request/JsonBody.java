package com.melbemex.ikit.common.http.request;

import java.io.IOException;

import unnamed.mo0;
import unnamed.rl0;
import unnamed.xl0;

public  class JsonBody extends xl0 {
    final byte[] bytes;

    public JsonBody(Object object) {
        // Serialized once here, so later changes to the object are not sent, and contentLength
        // always matches the bytes written.
        bytes = JsonUtils.toJson(object).getBytes();
    }

    @Override
    public long contentLength() throws IOException {
        return bytes.length;
    }

    @Override
    public rl0 contentType() {
        return rl0.b("application/json");
    }

    @Override
    public void writeTo(mo0 sink) throws IOException {
        sink.write(bytes);
    }
}
