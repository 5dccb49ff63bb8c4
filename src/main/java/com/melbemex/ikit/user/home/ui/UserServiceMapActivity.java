/*
 * Shows one service location on a map and lets the user navigate to it. start packs a
 * UserServiceModel into the intent under "model", and onCreate reads it back, fills the name and
 * address labels, and centres a MapOverlay with a marker on the service. It then requests location
 * permission: if granted, a LocationHelper reports the device position to onReceiveLocation, which
 * stores it in currentLatLng; if denied, the screen closes. Tapping ivLocation opens a
 * ServiceMapPopup, and the user's choice returns through onServiceSelected, which hands the model
 * and the stored position to the presenter.
 */
package com.melbemex.ikit.user.home.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.user.home.model.UserServiceModel;
import com.melbemex.ikit.user.home.wedget.ServiceMapPopup;

import java.util.List;

import unnamed.LocationHelper;
import unnamed.MapOverlay;
import unnamed.NavigationPresenter;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;

public class UserServiceMapActivity extends BaseActivity<NavigationPresenter> implements ServiceMapPopup.ServiceMapPopupListener,
        LocationHelper.LocationCallback {

    /**
     * Created only after the location permission is granted; it is stopped after the first fix and
     * released in onDestroy.
     */
    private LocationHelper locationHelper;
    private MapOverlay overlay;
    private UserServiceModel serviceModel;
    private ServiceMapPopup navPopup;
    /**
     * Null until onReceiveLocation gets a fix; onServiceSelected passes whatever it holds at the
     * moment of the choice.
     */
    private LatLng currentLatLng;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;

    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes to the views and attaches the overlay to mapView, so the layout has to
        // be set first.
        setContentView(R.layout.activity_user_service_map);
        initData();
        initListeners();
    }

    private void initListeners() {
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused afterwards; this activity is its
                // listener, so the user's pick arrives in onServiceSelected.
                if (navPopup == null) {
                    navPopup = new ServiceMapPopup(context, UserServiceMapActivity.this);
                }
                navPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    private void initData() {
        initTitleBar("近距离服务");
        // The key matches the one written by start; launched without this extra, serviceModel is
        // null and the next line throws.
        serviceModel = (UserServiceModel) getIntent().getSerializableExtra("model");
        tvAddress.setText(serviceModel.getAddress());
        tvCompanyName.setText(serviceModel.getName());
        overlay = new MapOverlay(mapView);
        // Centring and the marker both use the service's own coordinates, since the device
        // position is not known yet at this point.
        overlay.centerOn(serviceModel.getLat(), serviceModel.getLon());
        overlay.addMarker(serviceModel.getLat(), serviceModel.getLon());
        PermissionRequest.with(this)
                .permissions(locationPermissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            locationHelper = new LocationHelper(context, UserServiceMapActivity.this);
                            locationHelper.start();
                        } else {
                            showToastMessage(getString(R.string.error_location_persimiss));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overlay.destroy();
        // Not created when the location permission was denied
        if (locationHelper != null) {
            locationHelper.release();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result is ignored and the helper keeps running, so updates continue until a real
        // fix arrives.
        if (bdLocation == null) return;

        double lat = bdLocation.getLatitude();
        double lng = bdLocation.getLongitude();

        currentLatLng = new LatLng(lat, lng);

        // Only one fix is needed, so updates stop as soon as the position is stored.
        locationHelper.stop();
    }

    @Override
    public NavigationPresenter createPresenter() {
        return new NavigationPresenter(this);
    }

    public static void start(Context context, UserServiceModel serviceModel) {
        Intent intent = new Intent(context, UserServiceMapActivity.class);
        intent.putExtra("model", serviceModel);
        context.startActivity(intent);
    }

    @Override
    public void onServiceSelected(int type) {
        // Type 0 goes to openBaiduNavi; every other value goes to openAmapNavi.
        if (type == 0) {
            presenter.openBaiduNavi(serviceModel, currentLatLng);
        } else {
            presenter.openAmapNavi(serviceModel, currentLatLng);
        }
    }
}
