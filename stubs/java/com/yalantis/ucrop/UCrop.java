// Stand-in for uCrop's UCrop (the uCrop fork the picture selector uses; not served in this form).
// There is no crop screen: start() hands the picked image back as the crop result, copied to the
// destination, to the fragment that asked, under the request code it gave.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Hands the picked image straight back as its own crop result. start() copies the source to the
 * destination path. It then posts onActivityResult to the asking fragment on the main thread, with
 * RESULT_OK and the destination under MediaStore.EXTRA_OUTPUT, or with RESULT_CANCELED if the copy
 * throws.
 */
public class UCrop {
    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options;
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Unlike uCrop, which opens its crop activity for the fragment's result, this shows no screen
     * and never uses the options or the image engine. The result arrives only after start() has
     * returned.
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Intent data = new Intent();
        int resultCode;
        try {
            copy(context, source, destination);
            data.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            Log.e("UCropStandIn", "cannot hand back " + source, e);
            resultCode = Activity.RESULT_CANCELED;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    private static void copy(Context context, Uri from, Uri to) throws Exception {
        File out = new File(to.getPath());
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = "file".equals(from.getScheme()) || from.getScheme() == null
                ? new FileInputStream(from.getPath())
                : context.getContentResolver().openInputStream(from);
        try (InputStream i = in; OutputStream o = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) > 0) {
                o.write(buf, 0, n);
            }
        }
    }

    /** The crop screen's settings; kept only, as there is no crop screen. */
    public static class Options {
        boolean showCropFrame = true;
        boolean showCropGrid = true;
        boolean circleDimmedLayer;
        boolean cropDragSmoothToCenter = true;
        boolean forbidSkipMultipleCrop;
        float maxScaleMultiplier;
        boolean darkStatusBarBlack;
        int statusBarColor;
        int toolbarColor;
        int toolbarWidgetColor;

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean circle) {
            circleDimmedLayer = circle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            cropDragSmoothToCenter = smooth;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            forbidSkipMultipleCrop = forbid;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            maxScaleMultiplier = multiplier;
        }

        public void isDarkStatusBarBlack(boolean black) {
            darkStatusBarBlack = black;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }
    }
}
