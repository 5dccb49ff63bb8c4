/*
 * Supplies the picture selector library with Glide loading for full images, grid thumbnails, album
 * covers and size-capped long images, plus pausing and resuming of Glide requests. One shared
 * instance is created lazily. Each load first checks the context through ActivityCompatHelper and
 * quietly skips the load when that check fails.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melbemex.ikit.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * @describe Glide加载引擎
 *
 */
public class GlideImageEngine implements ImageEngine {
    /**
     * Set once by getInstance; the class check inside the lock stops two threads from each
     * creating an instance on first use.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Skips loading when the check rejects the context, so nothing is started for a context
        // that cannot show the image.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
            .load(url)
            .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Thumbnails are decoded at 200 by 200 and center-cropped to fill the grid cell, with a
        // placeholder shown until they arrive.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片控件
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoded as a bitmap at 180 by 180 then scaled by 0.5, so the cover is loaded at about 90
        // by 90 before cropping and rounding its corners by 8 pixels.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(new CenterCrop(), new RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView);
    }

    /**
     * 加载长图
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param url       资源url
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    @Override
    public void loadImage(@NonNull Context context,
                          @NonNull ImageView imageView,
                          @NonNull String url,
                          int maxWidth,
                          int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's maximum width and height cap the decoded size, which keeps long images from
        // being decoded at full resolution.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView);
    }


    @Override
    public void pauseRequests(Context context) {
        // Unlike the loads, pausing and resuming do not check the context first.
        Glide.with(context).pauseRequests();

    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }


}
