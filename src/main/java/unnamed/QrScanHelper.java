/*
 * Wraps camera QR scanning and QR image generation. registerScannerWithCode registers a
 * ScanContract on the activity. launchScanWithPermission checks the camera permission, asking
 * through a confirm dialog if needed, and launches the scan with a request code in the options as
 * the "code" extra. The contract keeps that code while building the intent and copies it into the
 * result intent as "requestCode", so the callback can report which launch a result belongs to.
 * createQrCode stands apart and renders text into a black-and-white bitmap.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.common.wedget.ZXScanActivity;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.HashMap;
import java.util.Map;

public class QrScanHelper {
    public interface ScanCallback {
        void onScanResult(String data, int code);
    }

    /**
     * Only the first entry is checked by requestCameraPermission.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
    };

    /**
     * Like any registerForActivityResult call, this must run while the activity is still allowed
     * to register.
     */
    public static ActivityResultLauncher<ScanOptions> registerScanner(BaseActivity baseActivity, ScanCallback scanCallback) {
        return registerScannerWithCode(baseActivity, 0, scanCallback);
    }

    public static ActivityResultLauncher<ScanOptions> registerScannerWithCode(BaseActivity baseActivity, int code, ScanCallback scanCallback) {
        final ScanContract contact = new ScanContract() {
            // Holds the code read in createIntent so that parseResult for the same launch can
            // attach it to the result.
            int requestCode;

            @Override
            public Intent createIntent(Context context, ScanOptions scanOptions) {
                Intent intent = super.createIntent(context, scanOptions);
                // Reads the "code" extra that launchScanWithPermission adds to the ScanOptions, or
                // 0 if it is absent.
                requestCode = intent.getIntExtra("code", 0);
                return intent;
            }

            @Override
            public ScanIntentResult parseResult(int resultCode, Intent intent) {
                if (intent != null) {
                    // With a null result intent no code is attached.
                    intent.putExtra("requestCode", requestCode);
                }
                return super.parseResult(resultCode, intent);
            }
        };
        ActivityResultCallback<ScanIntentResult> callback = (ScanIntentResult result) -> {
            // Null contents mean the scan produced no text, for example when it was cancelled;
            // this is reported as data null with code -1.
            if (result.getContents() == null) {
                scanCallback.onScanResult(null, -1);
                Intent originalIntent = result.getOriginalIntent();
                if (originalIntent != null) {
                    originalIntent.hasExtra("MISSING_CAMERA_PERMISSION");
                }
            } else {
                // For a launch with requestCode 5, parseResult stored 5 under "requestCode", so
                // the callback receives the formatted text and 5.
                int requestCode = result.getOriginalIntent().getIntExtra("requestCode", 0);
                String sDataContent = ScanTextFormatter.format(result.getContents());
                scanCallback.onScanResult(sDataContent, requestCode);
            }
        };
        return baseActivity.registerForActivityResult(contact, callback);
    }

    public static void launchScanWithPermission(Context context, final ActivityResultLauncher<ScanOptions> launcher, final int requestCode) {
        requestCameraPermission(context, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                // This runs either at once when the permission is already held or from the
                // dialog's right button, so the dialog is dismissed before the scan starts.
                dialog.dismiss();
                final ScanOptions options = new ScanOptions();
                options.setCaptureActivity(ZXScanActivity.class);
                options.addExtra("code", requestCode);
                launcher.launch(options);
            }
        });
    }

    public static void requestCameraPermission(Context context, ConfirmDialog.ConfirmListener confirmListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        // When permission is already granted, the listener runs straight away with a null view and
        // a dialog that is never shown.
        if (PermissionRequest.hasPermission(context, permissions[0])) {
            confirmListener.onClick(null, dialog);
        } else {
            dialog.setTitle("温馨提示");
            dialog.setMessage("我们将使用您的摄像头");
            dialog.setRightText("允许");
            dialog.setLeftText("不允许");
            dialog.applyPrimaryStyle();
            dialog.setRightListener(confirmListener);
            dialog.show();
        }
    }

    public static Bitmap createQrCode(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // The UTF-8 hint lets non-ASCII content be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: for width 200, the module at x=3, y=2 lands at index
            // 2*200+3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // Set modules become black; RGB_565 has no alpha channel, so the zero
                        // alpha is dropped.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // After a WriterException the stack trace is printed and null is returned, so callers must
        // handle a null bitmap.
        return null;
    }
}
