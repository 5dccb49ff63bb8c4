/*
 * Collects the fourth step of a verification record: three readings at each of three concentration
 * levels, three response times, six repeatability values, and two grids of input models. init
 * attaches adapters to zeroRecords and rangeRecords, then asks the presenter to load the models
 * and bind text watchers that write each input into errorAndTime. The host then drives the
 * fragment: setRecords refills the grids, the two visibility setters decide which sections count,
 * and collectData adjusts errorAndTime before reporting back. onClick checks every visible section
 * in a fixed order before the presenter opens the submit dialog.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordZeroAdapter;
import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AddRecordView;
import unnamed.CheckerAddRecordPresenter;
import unnamed.DateUtils;

public class CheckerAddRecordFourFragment extends BaseFragment<CheckerAddRecordPresenter>
    implements AddRecordView {

  @BindView(R.id.etConOne10)
  EditText etConOne10;
  @BindView(R.id.etConOne40)
  EditText etConOne40;
  @BindView(R.id.etConOne60)
  EditText etConOne60;
  @BindView(R.id.etConThree10)
  EditText etConThree10;
  @BindView(R.id.etConThree40)
  EditText etConThree40;
  @BindView(R.id.etConThree60)
  EditText etConThree60;
  @BindView(R.id.etConTwo10)
  EditText etConTwo10;
  @BindView(R.id.etConTwo40)
  EditText etConTwo40;
  @BindView(R.id.etConTwo60)
  EditText etConTwo60;
  @BindView(R.id.etResponseOne)
  EditText etResponseOne;
  @BindView(R.id.etResponseThree)
  EditText etResponseThree;
  @BindView(R.id.etResponseTwo)
  EditText etResponseTwo;
  @BindView(R.id.etSetFive)
  EditText etSetFive;
  @BindView(R.id.etSetFour)
  EditText etSetFour;
  @BindView(R.id.etSetOne)
  EditText etSetOne;
  @BindView(R.id.etSetSix)
  EditText etSetSix;
  @BindView(R.id.etSetThree)
  EditText etSetThree;
  @BindView(R.id.etSetTwo)
  EditText etSetTwo;
  /**
   * Both grids use the same adapter class, each over its own list; the adapters are created in
   * init, so they are null until then.
   */
  private CheckerRecordZeroAdapter zeroAdapter;
  private CheckerRecordZeroAdapter rangeAdapter;
  @BindView(R.id.llRange)
  LinearLayout llRange;
  @BindView(R.id.llRepeat)
  LinearLayout llRepeat;
  @BindView(R.id.llZero)
  LinearLayout llZero;
  @BindView(R.id.rvRange)
  MyRecyclerView rvRange;
  @BindView(R.id.rvZero)
  MyRecyclerView rvZero;
  @BindView(R.id.tvChecker)
  TextView tvChecker;
  @BindView(R.id.tvTime)
  TextView tvTime;

  /**
   * setRecords clears and refills these same list instances rather than replacing them, because
   * init handed these instances to the adapters.
   */
  private List<CheckerRecordInputModel> zeroRecords = new ArrayList<>();
  private List<CheckerRecordInputModel> rangeRecords = new ArrayList<>();

  /**
   * Shared target of every watcher bound in init; the host reads it through getErrorAndTime.
   */
  private CheckerSubmitModel.ErrorAndTimeDTO errorAndTime = new CheckerSubmitModel.ErrorAndTimeDTO();

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void setRecords(List<CheckerRecordInputModel> zeroRecords, List<CheckerRecordInputModel> rangeRecords) {
    // Needs init to have run first, since the adapters it notifies are only assigned there;
    // otherwise the notify calls throw.
    this.zeroRecords.clear();
    this.rangeRecords.clear();
    this.zeroRecords.addAll(zeroRecords);
    this.rangeRecords.addAll(rangeRecords);
    rangeAdapter.notifyDataSetChanged();
    zeroAdapter.notifyDataSetChanged();
  }

  /**
   * Uses only VISIBLE or GONE, the two states that collectData and onClick compare against.
   */
  public void setRepeatVisible(boolean isVisible) {

    if ( isVisible )
      llRepeat.setVisibility(View.VISIBLE);
    else
      llRepeat.setVisibility(View.GONE);
  }

  /**
   * The zero and range sections always share one visibility, so either both are validated and
   * filled, or neither is.
   */
  public void setZeroAndRangeVisible(boolean isVisible) {
    if ( isVisible ){
      llRange.setVisibility(View.VISIBLE);
      llZero.setVisibility(View.VISIBLE);
    }
    else{
      llRange.setVisibility(View.GONE);
      llZero.setVisibility(View.GONE);
    }
  }

  @Override
  public void collectData() {

    // A hidden repeatability section is not submitted
    if ( llRepeat.getVisibility() == View.GONE ){
      errorAndTime.setAppRepeatability(null);
      presenter.clearTexts(etSetOne, etSetTwo, etSetThree, etSetFour, etSetFive, etSetSix);
    }
    // Each grid is copied into errorAndTime only while its section is shown, so hidden grid data
    // is never written.
    if ( llZero.getVisibility() == View.VISIBLE ){
      presenter.fillZeroWanderIndications(errorAndTime, zeroRecords);
    }
    if ( llRange.getVisibility() == View.VISIBLE ){
      presenter.fillMileageDriftIndications(errorAndTime, rangeRecords);
    }
    // The host is told the data is ready only when it is a CheckerAddRecordActivity; under any
    // other host the call silently does nothing more.
    if ( getActivity() instanceof CheckerAddRecordActivity ){
      ((CheckerAddRecordActivity) getActivity()).onDataCollected();
    }
  }

  @OnClick({R.id.btnOldStep, R.id.btnNextStep})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnOldStep:
        // The previous button hands control back to the host at step 3 and skips all validation.
        if (getActivity() instanceof CheckerAddRecordActivity) {
          ( (CheckerAddRecordActivity) getActivity() ).backToStep(3);
        }
        break;
      case R.id.btnNextStep:
        // Checks stop at the first incomplete group, so a tap shows one toast naming that group
        // and the dialog stays closed.
        if (!presenter.areTextsFilled(etConOne10, etConTwo10, etConThree10)) {
          showToast("请完善标气浓度10%的数据");
          return;
        }
        if (!presenter.areTextsFilled(etConOne40, etConTwo40, etConThree40)) {
          showToast("请完善标气浓度40%的数据");
          return;
        }
        if (!presenter.areTextsFilled(etConOne60, etConTwo60, etConThree60)) {
          showToast("请完善标气浓度60%的数据");
          return;
        }
        if (!presenter.areTextsFilled(etResponseOne, etResponseTwo, etResponseThree)) {
          showToast("请完善响应时间的数据");
          return;
        }
		  // The six repeatability inputs are required only while their section is shown, matching
		  // collectData, which drops them when it is hidden.
		  if ( llRepeat.getVisibility() == View.VISIBLE ){
			  if (!presenter.areTextsFilled(etSetOne, etSetTwo, etSetThree, etSetFour, etSetFive, etSetSix)) {
				  showToast("请完善重复性的数据");
				  return;
			  }
		  }
        if ( llZero.getVisibility() == View.VISIBLE ){
          if ( !presenter.areValuesFilled(zeroRecords) ){
            showToast("请完善零点漂移的数据");
            return;
          }
        }
        if ( llRange.getVisibility() == View.VISIBLE ){
          if ( !presenter.areValuesFilled(rangeRecords) ){
            showToast("请完善量程漂移的数据");
            return;
          }
        }

        // Reached only when every shown section passed its check.
        presenter.showSubmitDialog();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflateView(R.layout.fragment_checker_record_four);
    return view;
  }

  @Override
  public void init() {
    // Both grids lay out in two columns.
    setGridLayout(2, new RecyclerView[]{rvRange, rvZero});
    User checker = SessionManager.getInstance().getUser();
    // Shows the real name, falls back to the user name when the real name is empty, and shows an
    // empty string when there is no session user.
    tvChecker.setText(checker == null ? "" : TextUtils.isEmpty(checker.getRealName()) ? checker.getUserName() : checker.getRealName());
    tvTime.setText(DateUtils.formatDate(new Date()));

    zeroAdapter = new CheckerRecordZeroAdapter(zeroRecords, context);
    rangeAdapter = new CheckerRecordZeroAdapter(rangeRecords, context);
    rvRange.setAdapter(rangeAdapter);
    rvZero.setAdapter(zeroAdapter);
    setFixedSize(rvZero, rvRange);

    // Loads with index 0 at start; setCurrentStep reloads with another index later.
    presenter.loadInputModels(0);
    // Default results are added before the watchers are bound; the last argument 0, 1 or 2 ties
    // each trio of inputs to the 10, 40 or 60 group.
    presenter.addDefaultSixDataResults(errorAndTime);
    presenter.bindSixDataWatchers(etConOne10, etConTwo10, etConThree10, errorAndTime, 0);
    presenter.bindSixDataWatchers(etConOne40, etConTwo40, etConThree40, errorAndTime, 1);
    presenter.bindSixDataWatchers(etConOne60, etConTwo60, etConThree60, errorAndTime, 2);
    presenter.bindResponseTimeWatchers(etResponseOne, etResponseTwo, etResponseThree, errorAndTime);
    presenter
        .bindRepeatabilityWatchers(etSetOne, etSetTwo, etSetThree, etSetFour, etSetFive, etSetSix,
            errorAndTime);
    // The watchers are already bound by now, so a missing user still leaves a working form, only
    // without verifier data.
    User user = SessionManager.getInstance().getUser();
    if (user == null) {
      showToast("无法获取用户信息");
      return;
    }
    // The verifier is the real name, or the user name when the real name is empty.
    errorAndTime.setVerifier(user.getRealName());
    if ( TextUtils.isEmpty(errorAndTime.getVerifier()) ){
      errorAndTime.setVerifier(user.getUserName());
    }
    errorAndTime.setVerifierId(user.getUserId());
  }

  public CheckerSubmitModel.ErrorAndTimeDTO getErrorAndTime() {
    return errorAndTime;
  }

  @Override
  public CheckerAddRecordPresenter createPresenter() {
    return new CheckerAddRecordPresenter(this);
  }

  public void setCurrentStep(int index) {
    presenter.loadInputModels(index);
  }
}
