/*
 * Address picker: once location permission is granted, it locates the device, centres the map
 * there and searches nearby places. The results are listed in a bottom sheet that can expand and
 * collapse. Moving the map, tapping a list entry or typing a query each start a new search.
 * Results land in onAddressesLoaded, which fills addressList in place for the adapter. A tap on an
 * entry marks it and moves the map, and ignoreMapMove makes that one move skip the nearby search
 * it would otherwise start. Confirming returns the selected entry and the last located
 * CommonLocationModel with result 111.
 */
package com.melbemex.ikit.start.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.adapter.AddressAdapter;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.wedget.MapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseAddressPresenter;
import unnamed.LocationHelper;
import unnamed.MapHelper;
import unnamed.NearbyAddressSearcher;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.SimpleTextWatcher;
import unnamed.StatusBarUtils;

public class ChooseAddressActivity extends BaseActivity<ChooseAddressPresenter> implements LocationHelper.LocationCallback, NearbyAddressSearcher.AddressCallback {

    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.slBottom)
    LinearLayout slBottom;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.rvData)
    MapRecyclerView rvData;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    /**
     * Both must already be held for the explanation dialog to be skipped.
     */
    private String[] permissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    /**
     * Null until every requested permission is granted; a denial finishes the screen instead.
     */
    private LocationHelper locationPresenter;
    private AddressAdapter addressAdapter;
    /**
     * Handed to the adapter at creation, then changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ChooseAddressModel> addressList = new ArrayList<>();
    private NearbyAddressSearcher geoSearcher;
    private MapHelper mapHelper;
    // 为false时跳过下一次地图中心改变后的周边搜索，点击列表项后置为false
    private boolean ignoreMapMove = true;
    /**
     * Taken from the latest location fix and used to scope suggestion searches; null before the
     * first fix.
     */
    private String city;

    private void initViews() {
        initDefaultTitleBar();

        StatusBarUtils.setTransparent(this);

        setVerticalList(rvData);

        // Falls back to the x76 dimension when the presenter reports no padding. The offset
        // becomes the top bar's margin and is added to the background height, so an offset of 60
        // px makes the background 60 px taller.
        int offset = presenter.getDefaultPaddingPx();
        if (offset <= 0) {
            offset = (int) getResources().getDimension(R.dimen.x76);
        }

        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        topParams.topMargin = offset;
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        bgParams.height += offset;

        addressAdapter = new AddressAdapter(addressList, context);
        rvData.setAdapter(addressAdapter);
        // The list starts collapsed until the search box or sheet opens it.
        rvData.collapse();

        geoSearcher = new NearbyAddressSearcher(this);
        mapHelper = new MapHelper(mapView);

        // If either permission is missing, an explanation dialog is shown first; confirming
        // dismisses it and then requests the permissions.
        if (!(PermissionRequest.hasPermission(context, permissions[0]) && PermissionRequest.hasPermission(context, permissions[1]))) {
            presenter.showConfirmDialog("我们将获取您的位置信息，用来在地图上显示您当前位置", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    dialog.dismiss();
                    checkLocationPermission();
                }
            });
        } else {
            checkLocationPermission();
        }
    }

    private void checkLocationPermission() {
        PermissionRequest.with(this)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            locationPresenter = new LocationHelper(context, ChooseAddressActivity.this);
                            locationPresenter.start();
                        } else {
                            showToastMessage(getString(R.string.error_location_persimiss));
                            finish();
                        }
                    }
                });
    }

    private void initListeners() {
        rvData.setCallback(new MapRecyclerView.RecyclerScrollCallback() {
            @Override
            public void onStateChanged(int sheetState) {
                // State 0 shows the collapse button; any other state hides it and smooth-scrolls
                // the list back to its first item.
                if (sheetState == 0) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context);
                    smoothScroller.setTargetPosition(0);
                    ((LinearLayoutManager) rvData.getLayoutManager()).startSmoothScroll(smoothScroller);
                }
            }

            @Override
            public boolean canChangeState(int sheetState) {
                // Moving to state 0 is allowed only while the button is hidden. Moving to state 1
                // is allowed only while it is visible and the list cannot scroll further up. Every
                // other combination is refused.
                if (sheetState == 0 && ivMore.getVisibility() == View.GONE) {
                    return true;
                } else if (sheetState == 1 && ivMore.getVisibility() == View.VISIBLE) {
                    return !rvData.canScrollVertically(-1);
                } else {
                    return false;
                }
            }
        });
        addressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(View view, int position) {
                etSearch.clearFocus();
                // The presenter's clearChoose runs over the whole list before the tapped entry's
                // flag is flipped and the adapter refreshed.
                presenter.clearChoose(addressList);
                ChooseAddressModel bean = addressList.get(position);
                bean.setChoose(!bean.isChoose());
                addressAdapter.notifyDataSetChanged();
                // Makes the map move caused by this tap skip its nearby search, so the list the
                // user picked from stays in place.
                ignoreMapMove = false;
                mapHelper.moveTo(bean.getLocation().latitude, bean.getLocation().longitude);
            }
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        });
        mapHelper.setCallback(new MapHelper.CenterCallback() {
            @Override
            public void onCenterChanged(double latitude, double Longitude) {
                // The searcher's stored location is updated even when the search itself is
                // skipped.
                geoSearcher.setLocation(latitude, Longitude);
                if (!ignoreMapMove) {
                    // The flag is reset here, so each list tap suppresses exactly one search.
                    ignoreMapMove = true;
                    return;
                }
                geoSearcher.searchNearby(latitude, Longitude, true);
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rvData.expand();
                    ivMore.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvData.expand();
                ivMore.setVisibility(View.VISIBLE);
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String key = s.toString();
                // Every text change, including clearing the box, starts a suggestion search scoped
                // by city, which may still be null before the first fix.
                geoSearcher.searchSuggestion(city, key);
                if (TextUtils.isEmpty(key)) {
                    tvSearch.setVisibility(View.GONE);
                } else {
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.ivMore, R.id.tvSure, R.id.ivMoveToMy, R.id.tvSearch})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMore:
                rvData.collapse();
                ivMore.setVisibility(View.GONE);
                break;
            case R.id.tvSure:
                // With no entries, confirming does nothing and the screen stays open.
                if (null == addressList || addressList.size() <= 0) {
                    break;
                }
                // The adapter's selected position picks the entry returned as "bean", together
                // with the located address as "locationBean".
                int pos = addressAdapter.getSelectedPosition();
                ChooseAddressModel bean = addressList.get(pos);
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                intent.putExtra("locationBean", locationModel);
                setResult(111, intent);
                finish();
                break;
            case R.id.ivMoveToMy:
                locationPresenter.start();
                break;
            case R.id.tvSearch:
                // Clears the query and restarts location, so the map re-centres on the device and
                // a fresh nearby search follows.
                presenter.hideKeyboard();
                etSearch.setText("");
                etSearch.clearFocus();
                locationPresenter.start();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useStatusBar = false;

        setContentView(R.layout.activity_choose_address);

        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // 未获得定位权限时不会创建定位
        if (locationPresenter != null) {
            locationPresenter.release();
        }
        // mapHelper is always created in initViews, so it is released unconditionally, unlike the
        // location helper.
        mapHelper.release();
        super.onDestroy();
    }

    /**
     * Filled on each location fix and returned on confirm; it keeps its defaults until the first
     * fix arrives.
     */
    private CommonLocationModel locationModel = new CommonLocationModel();

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored and location keeps running until a real one arrives.
        if (null == location) {
            return;
        }

        Address address = location.getAddress();
        city = location.getCity();
        mapHelper.updateLocation(location);
        // Location stops after the first usable fix; the my-location and clear-search buttons
        // start it again.
        locationPresenter.stop();
        geoSearcher.searchNearby(location.getLatitude(), location.getLongitude(), true);

        locationModel.setCity(location.getCity());
        locationModel.setBuildNum(location.getBuildingName());
        locationModel.setLatitude(String.valueOf(location.getLatitude()));
        locationModel.setLongitude(String.valueOf(location.getLongitude()));
        locationModel.setStreet(location.getStreet());
        locationModel.setProvince(location.getProvince());
        locationModel.setStoreyNum(location.getFloor());
        // Town and district are set only when the fix carries a structured address; otherwise they
        // keep earlier values.
        if (address != null) {
            locationModel.setTown(address.town);
            locationModel.setDistrict(address.district);
        }
        locationModel.setAddStr(location.getAddrStr());
    }

    /**
     * Builds the intent without starting it, so the caller chooses how to launch.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        return intent;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        ((Activity) context).startActivityForResult(intent, 123);
    }

    @Override
    public void onSearchFailed() {
        // nothing to do
    }

    @Override
    public ChooseAddressPresenter createPresenter() {
        return new ChooseAddressPresenter(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onAddressesLoaded(List<ChooseAddressModel> items, boolean fromGeoCode) {
        // A true flag replaces the list and false appends to it; in both cases the presenter then
        // picks the first entry before the adapter refreshes.
        if (fromGeoCode) {
            addressList.clear();
        }
        addressList.addAll(items);
        presenter.chooseFirst(addressList);
        addressAdapter.notifyDataSetChanged();
    }
}
