/*
 * Crop engine for the picture selector that opens a UCrop screen on the chosen image. onStartCrop
 * resolves the input URI and creates a destination file in an app-private "Sandbox" folder. It
 * collects the paths of every selected item so several images can be cropped in turn, applies the
 * options from createCropOptions and installs a Glide-based image loader. It then starts the crop
 * screen from the given fragment, which returns its result under requestCode. The context for
 * colors and folders comes from the application-wide MyApplication.instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.melbemex.ikit.common.application.MyApplication;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class PictureCropEngine implements CropEngine {

    /**
     * Crop options: no frame or grid, a circular dimmed overlay, and zoom limited to 100 times.
     */
    private UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(false);
        // 放大缩放限制倍数
        options.setMaxScaleMultiplier(100);
        // A newly built style holds only the library's default colors. When its status bar color
        // is 0, the else branch uses grey bars and a white toolbar widget color.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        if (selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A color that fails the library's validity check falls back to grey for both bars.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // The toolbar widget color follows the title text color when that color is valid, and
            // is white otherwise.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), com.melbemex.ikit.R.color.ps_color_white));
        }
        return options;
    }

    /**
     * Every color lookup and folder path depends on MyApplication.instance having been set before
     * cropping starts.
     */
    private Context getContext() {
        return MyApplication.instance;
    }

    /**
     * 沙盒路径
     */
    private String getSandboxPath() {
        File externalFilesDir = getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        // The folder is created on first use; the mkdirs result is not checked.
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return customFile.getAbsolutePath() + File.separator;
    }
    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                            ArrayList<LocalMedia> dataSource, int requestCode) {
        String currentCropPath = currentLocalMedia.getAvailablePath();
        Uri inputUri;
        // Content and http sources are parsed as URIs as they stand, while plain paths become file
        // URIs; for example "/sdcard/a.jpg" becomes a file URI for that path.
        if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
            inputUri = Uri.parse(currentCropPath);
        } else {
            inputUri = Uri.fromFile(new File(currentCropPath));
        }
        // Each crop gets a fresh name from the library's createFileName helper with a "CROP_"
        // prefix and ".jpg" extension, so earlier outputs are not overwritten.
        String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
        Uri destinationUri = Uri.fromFile(new File(getSandboxPath(), fileName));

        UCrop.Options options = createCropOptions();
        ArrayList<String> dataCropSource = new ArrayList<>();
        // Paths keep the order of dataSource, so UCrop lists the images in the same order as the
        // selection.
        for (int i = 0; i < dataSource.size(); i++) {
            LocalMedia media = dataSource.get(i);
            dataCropSource.add(media.getAvailablePath());
        }

        UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
        // 配制UCrop，根据你的需求
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // When ActivityCompatHelper rejects the context, nothing is loaded.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // Thumbnails are always requested at 180 by 180 pixels.
                Glide.with(context)
                        .load(url)
                        .override(180, 180)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // Returning here means the callback is never called for this request.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // The bitmap is decoded within maxWidth by maxHeight, as UCrop asks.
                Glide.with(context)
                        .asBitmap()
                        .override(maxWidth, maxHeight)
                        .load(uri)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable placeholder) {
                                // A failed load reports a null bitmap so UCrop can react to the
                                // failure.
                                if (call != null) {
                                    call.onCall(null);
                                }
                                // 失败时
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            // Nothing is released here, as the bitmap has already been handed to
                            // UCrop.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        });

        // 调用Activity方式
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

}
