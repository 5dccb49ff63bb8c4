/*
 * A Glide transcoder that turns a decoded Bitmap resource into a byte-array resource. It
 * compresses the bitmap into memory with a fixed format and quality.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder() {
        // The defaults are JPEG at quality 100.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * The quality value is passed straight to Bitmap.compress, which takes values from 0 to 100.
     */
    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, com.bumptech.glide.load.Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, stream);
        // The input is recycled only after compress has finished, because recycling first would
        // leave no bitmap to read. The caller must not use toTranscode after this call.
        toTranscode.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
