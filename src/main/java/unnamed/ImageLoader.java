/*
 * Loads images into ImageView widgets with Glide, from a URL or a resource id. Every request goes
 * through the application instance, so no request is tied to an activity's lifecycle. Most methods
 * apply the shared options, which show one failure icon while loading, on error and when the
 * source is null.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melbemex.ikit.R;
import com.melbemex.ikit.common.application.MyApplication;

public class ImageLoader {

    /**
     * One icon serves as the placeholder, the error image and the image shown for a null source.
     */
    public static RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_img_fail)
            .error(R.mipmap.icon_img_fail)
            .fallback(R.mipmap.icon_img_fail);

    /**
     * 加载网络图片
     */
    public static void loadUrl(String url, ImageView imageView) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载本地资源
     */
    public static void loadResource(int resId, ImageView imageView) {
        Glide.with(MyApplication.getInstance())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载本地资源 占位图
     */
    public static void loadResourceWithPlaceholder(int resId, ImageView imageView, int placeholder) {
        // Does not apply the shared options, so only the given placeholder is set and there is no
        // error or null-source image.
        Glide.with(MyApplication.getInstance())
                .load(resId)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * 加载网络图片 占位图
     */
    public static void loadUrlWithPlaceholder(String url, ImageView imageView, int placeholder) {
        // placeholder is applied after options, so it replaces the shared placeholder while the
        // shared error and null-source images stay in effect.
        Glide.with(MyApplication.getInstance())
                .load(url)
                .apply(options)
                .placeholder(placeholder)
                .into(imageView);
    }

}
