/*
 * Covers two screens opened over others. The preview is started through its static starter with a
 * list of image models and a start index; the test checks the pager's page count and start page,
 * and that an index past the list closes the preview at once. The scanner intent is built through
 * ScanContract with ZXScanActivity as the capture activity, and the activity is then taken from
 * setup to destroy under Robolectric, with no camera.
 */
package com.melbemex.ikit.common.base;

import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.melbemex.ikit.R;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.wedget.ZXScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ApiConfig;

/**
 * The two screens opened over others: the image preview pager and the barcode scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndScanTest {

    @Test
    public void previewPagesThroughTheImagesFromTheTappedOne() {
        // A bare Activity serves as the host, since the starter needs only a context to launch
        // from.
        Activity host = Robolectric.setupActivity(Activity.class);
        ImageModel local = new ImageModel();
        // One model has a local path and the other a remote URL, so the pager gets both kinds of
        // image.
        local.setPath("/sdcard/DCIM/a.png");
        ImageModel remote = new ImageModel();
        remote.setUrl(ApiConfig.getBaseUrl() + "files/b.png");
        // Index 1 asks the preview to open on the second image.
        ImagePreviewActivity.startWithModels(host, new ArrayList<>(Arrays.asList(local, remote)), 1);
        ImagePreviewActivity preview = follow(ImagePreviewActivity.class);
        ViewPager pager = preview.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(preview.isFinishing());

        // a position past the list closes the preview at once
        ImagePreviewActivity.startWithModels(host, new ArrayList<>(Arrays.asList(local)), 1);
        assertTrue(follow(ImagePreviewActivity.class).isFinishing());
    }

    @Test
    public void scannerStartsWithoutACameraAndClosesCleanly() {
        ScanOptions options = new ScanOptions();
        options.setCaptureActivity(ZXScanActivity.class);
        options.addExtra("code", 2);
        // createIntent targets the capture activity set in the options and carries the added
        // extra.
        Intent intent = new ScanContract().createIntent(Robolectric.setupActivity(Activity.class), options);
        assertEquals(ZXScanActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ZXScanActivity> controller = Robolectric.buildActivity(ZXScanActivity.class, intent).setup();
        // Runs the work that the setup posted to the main looper before the view is inspected.
        idle();
        DecoratedBarcodeView view = controller.get().findViewById(R.id.decoratedBarcodeView);
        assertNotNull(view.getBarcodeView());
        assertFalse(controller.get().isFinishing());
        // Walking the full teardown checks that the scanner can be released without a camera ever
        // having been opened.
        controller.pause().stop().destroy();
    }
}
