/*
 * A full-screen barcode scanner built on ZXing's embedded CaptureManager and DecoratedBarcodeView.
 * onCreate sets up the manager from the launching intent and starts decoding. Each later lifecycle
 * callback forwards to the manager, which runs the camera and delivers the scan result. Key
 * presses reach the barcode view before the activity's own handling.
 */
package com.melbemex.ikit.common.wedget;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ZXScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxscan);
        barcodeView = findViewById(R.id.decoratedBarcodeView);
        captureManager = new CaptureManager(this, barcodeView);
        // Reads scan options from the launch intent and restores any saved scanner state.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding; the manager handles the result when a code is read.
        captureManager.decode();
        // Torch changes are reported here, but both callbacks below are empty.
        barcodeView.setTorchListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the manager release its resources when the activity goes away.
        captureManager.onDestroy();
    }

    /**
     * 按键事件先交给扫码视图处理
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of the ||, the activity's default key handling runs only when the scanner view
        // did not consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state is saved into the same bundle that initializeFromIntent reads on
        // recreation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public MvpView createPresenter() {
        // No presenter is attached to this screen.
        return null;
    }
}
