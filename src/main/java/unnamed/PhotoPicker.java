package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melbemex.ikit.common.model.ImageModel;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Picks up to a given number of images from the gallery for the image grids. Each pick comes back
 * as an ImageModel holding the image's path and, when it could be made smaller, the path of a
 * compressed copy.
 */
public class PhotoPicker {
    /** Images below this size in KB are uploaded as they are. */
    private static final int COMPRESS_ABOVE_KB = 100;

    public interface Callback {
        void onResult(ArrayList<ImageModel> images);
    }

    private final FragmentActivity activity;
    private final Callback callback;

    public PhotoPicker(FragmentActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Opens the gallery for at most maxCount images; nothing opens when no more may be added.
     */
    public void pick(int maxCount) {
        if (maxCount <= 0) {
            ToastUtils.show("图片数量已达上限");
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(compressEngine)
                .setSelectionMode(maxCount == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<ImageModel> images = new ArrayList<>();
                        for (LocalMedia media : result) {
                            ImageModel model = new ImageModel();
                            model.setPath(media.getAvailablePath());
                            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                                model.setCompressPath(media.getCompressPath());
                            }
                            images.add(model);
                        }
                        callback.onResult(images);
                    }

                    @Override
                    public void onCancel() {
                        // Nothing was picked, so the grid stays as it is.
                    }
                });
    }

    private final CompressFileEngine compressEngine = new CompressFileEngine() {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(COMPRESS_ABOVE_KB)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                            // Compression reports only its outcome.
                        }

                        @Override
                        public void onSuccess(String src, File compressFile) {
                            call.onCallback(src, compressFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(String src, Throwable e) {
                            call.onCallback(src, null);
                        }
                    }).launch();
        }
    };
}
