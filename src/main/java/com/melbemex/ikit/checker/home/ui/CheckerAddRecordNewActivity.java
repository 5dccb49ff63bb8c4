/*
 * Hosts a four-page editor for the verification record of one detector, taken from an order passed
 * in the intent. initData reads the extras, copies the detector's details into the record's basic
 * information, and gives each page its own section of newRecordBean. It then requests location
 * permission and starts location updates. The pages move between steps through showStep and
 * previousStep and toggle sections through the visibility setters. Leaving by back or save returns
 * newRecordBean with result code 123, and location fixes and address picks are stored in
 * locationModel.
 */
package com.melbemex.ikit.checker.home.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerPageAdapter;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerAddRecordNewPresenter;
import unnamed.FinishableView;
import unnamed.LocationHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;

public class CheckerAddRecordNewActivity extends BaseActivity<CheckerAddRecordNewPresenter> implements
    FinishableView, LocationHelper.LocationCallback {

  public static String modelKey;
  public static String positionKey;

  private List<BaseFragment> fragments;
  private CheckerPageAdapter pagerAdapter;
  /**
   * position picks the detector; parentPosition picks its controller, and -1 means the detector
   * comes from the independent list.
   */
  private int position;
  private int parentPosition;
  private boolean isOnlyLook;
  private CommonLocationModel locationModel = new CommonLocationModel();
  private CheckerOrderBean orderBean;
  private CheckerNewRecordBean newRecordBean;
  @BindView(R.id.tvBack)
  TextView tvBack;
  @BindView(R.id.tvStep1)
  TextView tvStep1;
  @BindView(R.id.tvStep2)
  TextView tvStep2;
  @BindView(R.id.tvStep3)
  TextView tvStep3;
  @BindView(R.id.tvStep4)
  TextView tvStep4;
  @BindView(R.id.tvStepFour)
  TextView tvStepFour;
  @BindView(R.id.tvStepOne)
  TextView tvStepOne;
  @BindView(R.id.tvStepThree)
  TextView tvStepThree;
  @BindView(R.id.tvStepTwo)
  TextView tvStepTwo;
  @BindView(R.id.vStepOne)
  View vStepOne;
  @BindView(R.id.vStepThree)
  View vStepThree;
  @BindView(R.id.vStepTwo)
  View vStepTwo;
  @BindView(R.id.vpPager)
  ViewPager2 vpPager;

  private LocationHelper locationHelper;
  private String [] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION};
  private CheckerNewRecordOneFragment oneFragment;
  private CheckerNewRecordTwoFragment twoFragment;
  private CheckerNewRecordThreeFragment threeFragment;
  private CheckerNewRecordFourFragment fourFragment;

  /**
   * Must run before newRecordBean is used, since this is the only place it is assigned.
   */
  private void fillDetectorData(){
    CheckerNewRecordBean.AppBasicInformationDTO basicInformation;
    // A non-negative parent position selects a detector under a controller
    if ( parentPosition >= 0 ){
      // The controller is picked by parentPosition and the detector within it by position; an
      // out-of-range value throws.
      CheckerControlBean bean = orderBean.getVoControllerList().get(parentPosition);
      CheckerDetectorBean detectorBean = bean.getVoDetectorList().get(position);

      newRecordBean = detectorBean.getVerification();
      basicInformation = newRecordBean.getAppBasicInformation();
      basicInformation.setEquipmentName(detectorBean.getEquipmentName());
      basicInformation.setManufacturers(detectorBean.getManufacturer());
      basicInformation.setStarNumber(detectorBean.getStartNumber());
      basicInformation.setRoadNumber(detectorBean.getRoadNumber());
      basicInformation.setModel(detectorBean.getModel());
      // The numbered field comes from the controller's start number, while starNumber comes from
      // the detector's own.
      basicInformation.setNumbered(bean.getStartNumber());
      basicInformation.setDetaile(detectorBean.getLocation());
      // The record stores the result of clone() rather than the detector's own area object; a
      // detector with no area leaves the field untouched.
      if ( detectorBean.getVoArea() != null )
        basicInformation.setVoArea(detectorBean.getVoArea().clone());
    }
    else{
      // Independent detectors have no road number or controller, so those two fields are not set
      // in this branch.
      CheckerAloneDetectorBean detectorBean = orderBean.getVoIndependentDetectorList().get(position);

      newRecordBean = detectorBean.getVerification();
      basicInformation = newRecordBean.getAppBasicInformation();
      basicInformation.setEquipmentName(detectorBean.getEquipmentName());
      basicInformation.setManufacturers(detectorBean.getManufacturer());
      basicInformation.setStarNumber(detectorBean.getStartNumber());
      basicInformation.setModel(detectorBean.getModel());
      basicInformation.setDetaile(detectorBean.getLocation());
      if ( detectorBean.getVoArea() != null )
        basicInformation.setVoArea(detectorBean.getVoArea().clone());
    }

    // Both branches take the inspection unit from the order.
    basicInformation.setInspectionUnit(orderBean.getEntrustUnit());
  }

  private void initData() {
    initTitleBar(getString(R.string.title_checker_add_record));

    Intent intent = getIntent();
    orderBean = (CheckerOrderBean) intent.getSerializableExtra("model");
    // A missing extra defaults to -1, which selects the independent detector list.
    parentPosition = intent.getIntExtra("parentPosition", -1);
    position = intent.getIntExtra("position", 0);
    isOnlyLook = intent.getBooleanExtra("isOnlyLook", false);
    fragments = new ArrayList<>();

    oneFragment = new CheckerNewRecordOneFragment();
    fragments.add(oneFragment);
    pagerAdapter = new CheckerPageAdapter(this, fragments);
    vpPager.setAdapter(pagerAdapter);
    // A limit of 4 keeps all four pages alive, so a page keeps its input when the user moves to
    // another step.
    vpPager.setOffscreenPageLimit(4);
    // Swiping is off, so pages change only through showStep and previousStep.
    vpPager.setUserInputEnabled(false);
    twoFragment = new CheckerNewRecordTwoFragment();
    fragments.add(twoFragment);
    threeFragment = new CheckerNewRecordThreeFragment();
    fragments.add(threeFragment);
    fourFragment = new CheckerNewRecordFourFragment();
    fragments.add(fourFragment);

    fillDetectorData();
    // Each page gets one section of the record under "model", plus the read-only flag.
    setFragmentArguments(oneFragment, newRecordBean.getAppBasicInformation());
    setFragmentArguments(twoFragment, newRecordBean.getAppVerificationStandard());
    setFragmentArguments(threeFragment, newRecordBean.getAppResult());
    setFragmentArguments(fourFragment, newRecordBean.getErrorAndTime());

    pagerAdapter.notifyItemRangeChanged(1, fragments.size());

    // Location starts only once permission is granted; a refusal shows a toast and closes the
    // activity.
    PermissionRequest.with(this).permissions(locationPermissions)
        .request(new PermissionCallback() {
          @Override
          public void onResult(boolean success, List<String> allPermissions, List<String> deniedPermissions) {
            if ( success ) {
              locationHelper = new LocationHelper(context, CheckerAddRecordNewActivity.this);
              locationHelper.start();
            }
            else{
              showToastMessage(getString(R.string.error_location_persimiss));
              finish();
            }
          }
        });

    tvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

	// Verifier details and the save button are set only in edit mode; the verifier name needs a
	// session user, but the id is always taken from the session.
	if ( !isOnlyLook ){
		User user = SessionManager.getInstance().getUser();
		if (user != null) {
			newRecordBean.setVerifier(user.getRealName());
		}
		newRecordBean.setVerifierId(SessionManager.getInstance().getUserId());
		setMenuButton("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndFinish();
			}
		});
	}
  }

  /**
   * Returns the edited record to the caller with result code 123, the same result the back path
   * sets.
   */
  public void saveAndFinish(){
	Intent intent = new Intent();
	intent.putExtra("model", newRecordBean);
    setResult(123, intent);
    finish();
  }

  /**
   * In read-only mode nothing is saved; otherwise the whole order, not only this record, goes to
   * the presenter.
   */
  public void saveRecord(){
  	if ( isOnlyLook )return;
	presenter.saveOrder(orderBean);
  }

  public void setThreeRepeatVisible(boolean isVisible) {
    threeFragment.setWarningVisible(isVisible);

  }

  public void setFourRepeatVisible(boolean isVisible) {
    fourFragment.setRepeatVisible(isVisible);
  }

  public void setFourZeroAndRangeVisible(boolean isVisible) {
    fourFragment.setRangeVisible(isVisible);
  }

  /**
   * The step indicators are updated for index, then the pager moves to the next page, so
   * showStep(0) goes from the first page to the second.
   */
  public void showStep(int index){
    if ( index >= fragments.size() ){
      return;
    }

    TextView [] stepTexts = {tvStep1, tvStep2, tvStep3, tvStep4};
    presenter.updateStepViews(index, tvStepOne, vStepOne, tvStepTwo, vStepTwo, tvStepThree, vStepThree, tvStepFour, stepTexts);

    vpPager.setCurrentItem(index + 1);
  }

  /**
   * Only indices from 1 up to one less than the page count move back, so previousStep(2) shows the
   * second page and previousStep(0) does nothing.
   */
  public void previousStep(int index){
    if ( index >= fragments.size() || index <= 0 ){
      return;
    }

    vpPager.setCurrentItem(index - 1);
  }

  public void setFourStep(int index){
    fourFragment.onTypeChanged(index);
  }

  @Override
  public void finishPage() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only an address pick with request code 123 and result code 111 is accepted; a missing
    // location falls back to an empty model, and the address goes to the first page.
    if (resultCode == 111 && requestCode == 123 && data != null) {
      ChooseAddressModel bean = data.getParcelableExtra("bean");
      locationModel = data.getParcelableExtra("locationBean");
      if (locationModel == null) {
        locationModel = new CommonLocationModel();
      }
      if (bean != null) {
        oneFragment.setAddress(bean.getAddress());
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The result is set before the branch, so the caller gets the record whichever path closes the
    // activity.
    Intent intent = new Intent();
    intent.putExtra("model", newRecordBean);
    setResult(123, intent);

    // The first page saves its input before leaving; read-only mode then uses the default back
    // behaviour, and edit mode lets the presenter decide.
    oneFragment.saveInput();
	if ( isOnlyLook ){
		super.onBackPressed();
	}
	else{
		presenter.handleBack();
	}
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_checker_add_record_new);
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // locationHelper stays null until permission is granted, so it is released only when it was
    // created.
    if (locationHelper != null) {
      locationHelper.release();
    }
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // A null fix is ignored and updates keep running until a real one arrives.
    if (location == null) {
      return;
    }
    locationModel.setCity(location.getCity());
    locationModel.setBuildNum(location.getBuildingName());
    locationModel.setDistrict(location.getDistrict());
    // Coordinates are stored as strings, so a latitude of 30.5 is stored as "30.5".
    locationModel.setLatitude(String.valueOf(location.getLatitude()));
    locationModel.setLongitude(String.valueOf(location.getLongitude()));
    locationModel.setStreet(location.getStreet());
    locationModel.setProvince(location.getProvince());
    locationModel.setStoreyNum(location.getFloor());
    // Updates stop after the first non-null fix, so later movement is not recorded.
    locationHelper.stop();

  }

  @Override
  protected void onResume() {
    super.onResume();

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 500);
  }

  @Override
  public CheckerAddRecordNewPresenter createPresenter() {
    return new CheckerAddRecordNewPresenter(this);
  }

  /**
   * Pages read their section under the key "model" and the read-only flag under "isOnlyLook".
   */
  private <T extends Serializable> void setFragmentArguments(BaseFragment fragment, T model){
    Bundle bundle = new Bundle();
    bundle.putSerializable("model", model);
    bundle.putBoolean("isOnlyLook", isOnlyLook);
    fragment.setArguments(bundle);
  }
}
