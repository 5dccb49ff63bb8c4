package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options shared by ImageLoader (placeholder, error and fallback images).
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
}
