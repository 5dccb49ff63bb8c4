/*
 * Runs step one of the add-record flow: it shows and edits the basic instrument data and builds a
 * single AppBasicInformationDTO from it. Spinner listeners and text watchers write codes and texts
 * into that DTO as the user works. Presenter loads fill the picker dialogs through the show…Dialog
 * callbacks and fill fields through fillFromModel. The next-step button validates the inputs and
 * asks the presenter to check the factory number. submitData then copies the remaining field texts
 * and moves the host CheckerAddRecordActivity to step 0. Spinner choices also switch the host's
 * step three and four fragments on and off.
 */
package com.melbemex.ikit.checker.home.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerSpinnerAdapter;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModel;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModelBean;
import com.melbemex.ikit.checker.home.model.CheckerStartNumberModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CheckerAddRecordOnePresenter;
import unnamed.CheckerAddRecordView;
import unnamed.DateUtils;
import unnamed.SimpleTextWatcher;

public class CheckerAddRecordOneFragment
    extends BaseFragment<CheckerAddRecordOnePresenter> implements CheckerAddRecordView {
  @BindView(R.id.tvOrderNo) TextView tvOrderNo;
  @BindView(R.id.tvDevType) TextView tvDevType;
  @BindView(R.id.spDevType) Spinner spDevType;
  @BindView(R.id.etOutNo) EditText etOutNo;
  @BindView(R.id.etMakePosition) EditText etMakePosition;
  @BindView(R.id.tvCheckerStatus) TextView tvCheckerStatus;
  @BindView(R.id.spCheckerStatus) Spinner spCheckerStatus;
  @BindView(R.id.etSendUnit) TextView etSendUnit;
  @BindView(R.id.tvTodayDate) TextView tvTodayDate;
  @BindView(R.id.etMeterName) TextView etMeterName;
  @BindView(R.id.etFactory) EditText etFactory;
  @BindView(R.id.etNorms) EditText etNorms;
  @BindView(R.id.etRange) EditText etRange;
  @BindView(R.id.tvGetType) TextView tvGetType;
  @BindView(R.id.spGetType) Spinner spGetType;
  @BindView(R.id.etTemperature) EditText etTemperature;
  @BindView(R.id.etHumidity) EditText etHumidity;
  @BindView(R.id.etAddress) EditText etAddress;

  /**
   * One DTO per fragment instance, filled in piece by piece and handed to callers through
   * getBasicInfo; its fields keep their last values until overwritten.
   */
  private CheckerSubmitModel
      .AppBasicInformationDTO basicInfo =
      new CheckerSubmitModel.AppBasicInformationDTO();

  private List<String> checkerStatuses;
  private List<String> getTypes;
  private List<String> devTypes;
  /**
   * Each dialog stays null until the matching show…Dialog callback builds it, and onClick checks
   * for that before showing.
   */
  private ListPickerDialog normsDialog;
  private ListPickerDialog factoryDialog;
  private ListPickerDialog orderNoDialog;
  private ListPickerDialog devNameDialog;
  /**
   * Read from the fragment arguments in initData; it is used for the factory-number lookups and
   * for the final check.
   */
  private String orderNo;

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflateView(R.layout.activity_checker_record);
  }

  /**
   * initData needs the presenter and the arguments, and it sets the adapters that the listeners
   * installed afterwards index into.
   */
  @Override public void init() {
    initData();
    setupListeners();
  }

  @Override public void onEmpty() {}

  public CheckerSubmitModel.AppBasicInformationDTO getBasicInfo() {
    return basicInfo;
  }

  /**
   * Overwrites the DTO with the current field texts, so the model picked in the norms dialog is
   * replaced by whatever etNorms now holds. Mileage, address, type, method and sampling equipment
   * are not set here; the listeners keep those.
   */
  private void collectBasicInfo() {
    basicInfo.setEquipmentName(etMeterName.getText().toString());
    basicInfo.setHumidity(etHumidity.getText().toString());
    basicInfo.setInspectionUnit(etSendUnit.getText().toString());
    basicInfo.setLocation(etMakePosition.getText().toString());
    basicInfo.setManufacturers(etFactory.getText().toString());
    basicInfo.setStarNumber(etOutNo.getText().toString());
    basicInfo.setTemperature(etTemperature.getText().toString());
    basicInfo.setVerifierDate(tvTodayDate.getText().toString());
    basicInfo.setModel(etNorms.getText().toString());
  }

  private void initData() {
    checkerStatuses = presenter.getCheckerStatusList();
    CheckerSpinnerAdapter checkerStatusAdapter = new CheckerSpinnerAdapter(checkerStatuses, context);
    spCheckerStatus.setAdapter(checkerStatusAdapter);

    getTypes = presenter.getGetTypeList();
    CheckerSpinnerAdapter getTypeAdapter = new CheckerSpinnerAdapter(getTypes, context);
    spGetType.setAdapter(getTypeAdapter);
    // Preselecting index 1 maps to method code 1 in the listener below, and it needs at least two
    // entries in the list.
    spGetType.setSelection(1);

    devTypes = presenter.getDevTypeList();
    CheckerSpinnerAdapter devTypeAdapter = new CheckerSpinnerAdapter(devTypes, context);
    spDevType.setAdapter(devTypeAdapter);
    spDevType.setSelection(1);

    // getArguments() must be non-null here; a missing "orderNo" key leaves orderNo null for every
    // later lookup.
    orderNo = getArguments().getString("orderNo");
    String unitName = getArguments().getString("unitName");
    etSendUnit.setText(unitName);
    tvOrderNo.setText(orderNo);
    // collectBasicInfo reads this text back as the verifier date, so the shown date is the one
    // submitted.
    String todayDate = DateUtils.formatDate(new Date());
    tvTodayDate.setText(todayDate);
    basicInfo.setEntrustNum(orderNo);

    // The dialogs these loads feed remain null until results arrive through the show…Dialog
    // callbacks.
    presenter.loadStarNumbers(orderNo);
    presenter.loadDevNames();
    presenter.loadFactories();
  }

  private void setupListeners() {
    spCheckerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 shows step four and enables step three, and only position 2 disables step
        // four. For example, position 1 hides step four, keeps it enabled and disables step three.
        if (getActivity() instanceof CheckerAddRecordActivity) {
          ((CheckerAddRecordActivity) getActivity()).setFourFragmentVisible(position == 0);
          ((CheckerAddRecordActivity) getActivity()).setFourFragmentEnabled(position != 2);
          ((CheckerAddRecordActivity) getActivity()).setThreeFragmentEnabled(position == 0);
        }

        // Example: position 2 shows the third status string and stores type 3.
        String type = checkerStatuses.get(position);
        tvCheckerStatus.setText(type);
        // Status codes are 1-based
        basicInfo.setType(position + 1);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {}
    });

    spGetType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String type = getTypes.get(position);
        tvGetType.setText(type);
        // First entry maps to code 2, all others to code 1
        if (position == 0) {
          basicInfo.setMethod(2);
        } else {
          basicInfo.setMethod(1);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {}
    });

    spDevType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The host rebuilds step four for the chosen device-type position before the DTO code is
        // updated.
        if (getActivity() instanceof CheckerAddRecordActivity) {
          ((CheckerAddRecordActivity) getActivity()).refreshFourStep(position);
        }
        String type = devTypes.get(position);
        tvDevType.setText(type);
        // First entry maps to code 2, all others to code 1
        if (position == 0) {
          basicInfo.setSamplingEquipment(2);
        } else {
          basicInfo.setSamplingEquipment(1);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {}
    });

    etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory));

    etMakePosition.addTextChangedListener(new SimpleTextWatcher(etMakePosition));

    etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory));

    etNorms.addTextChangedListener(new SimpleTextWatcher(etNorms));

    etRange.addTextChangedListener(new SimpleTextWatcher(etRange) {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The range field holds only the lower bound; typing "0" stores "0~100 %LEL".
        basicInfo.setMileage(s.toString() + "~100 %LEL");
      }
    });

    etAddress.addTextChangedListener(new SimpleTextWatcher(etAddress) {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // setAddress also lands here, because setText fires this watcher.
        basicInfo.setDetaile(s.toString());
      }
    });

    // Number checks on the two fields while they are typed in.
    addInputWatchers(etTemperature, etHumidity);

    // Any edit of the factory number clears the host's alarm id. Choosing from the order-number
    // dialog sets the text first, which clears the id, and only then starts the lookup that can
    // set a new one.
    etOutNo.addTextChangedListener(new SimpleTextWatcher(etOutNo) {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        setRemark(null);
      }
    });
  }

  /**
   * Clearing the text also fires the etOutNo watcher, which nulls the alarm id.
   */
  @Override public void clearOrderNo() {
    presenter.clearStarNumber();
    etOutNo.setText("");
  }

  /**
   * Collects the field texts before the host changes step, so the DTO is complete when the next
   * step reads it.
   */
  @Override public void submitData() {
    collectBasicInfo();
    if (getActivity() instanceof CheckerAddRecordActivity) {
      ((CheckerAddRecordActivity) getActivity()).goToStep(0);
    }
  }

  @OnClick({
      R.id.tvDevType, R.id.tvCheckerStatus, R.id.tvGetType, R.id.ivDevName, R.id.ivNorms,
      R.id.ivOutNo, R.id.ivFactory, R.id.btnNextStep, R.id.ivLocation, R.id.tvPhoto
  }) void onClick(View view) {
    // The three text labels only open their spinners; the ivX icons open picker dialogs once they
    // have been built.
    switch (view.getId()) {
      case R.id.tvDevType:
        spDevType.performClick();
        break;
      case R.id.tvCheckerStatus:
        spCheckerStatus.performClick();
        break;
      case R.id.tvGetType:
        spGetType.performClick();
        break;
      case R.id.ivNorms:
        // A null norms dialog means no model list has arrived yet. The message depends on whether
        // an instrument name is already filled in.
        if (normsDialog == null) {
          if (TextUtils.isEmpty(etMeterName.getText().toString())) {
            showToast("请先选择仪器名称");
          } else {
            showToast("请重新选择仪器名称，无法获取当前仪器的型号规格");
          }
        } else {
          normsDialog.show();
        }
        break;
      case R.id.ivFactory:
        // With no factory list loaded yet, the tap does nothing.
        if (factoryDialog != null) {
          factoryDialog.show();
        }
        break;
      case R.id.ivOutNo:
        if (orderNoDialog == null) {
          showToast(getString(R.string.checker_record_no_bianhao));
        } else {
          orderNoDialog.show();
        }
        break;
      case R.id.ivDevName:
        if (devNameDialog != null) {
          devNameDialog.show();
        }
        break;
      case R.id.ivLocation:
        // The presenter is prepared before ChooseAddressActivity starts.
        presenter.prepareChooseAddress();
        ChooseAddressActivity.launch(context);
        break;
      case R.id.btnNextStep:
        // The factory number is checked against the order only when every listed field passes
        // checkInputs.
        if (checkInputs(etOutNo, etMeterName, etFactory, etNorms, etRange, etTemperature,
            etHumidity, etAddress)) {
          // The presenter checks the factory number against the order only after every listed
          // field passes checkInputs; otherwise nothing is sent.
          presenter.checkStarNumber(etOutNo.getText().toString(), orderNo);
        }
        break;
    }
  }

  public void setAddress(String address) {
    // Setting the text fires the etAddress watcher, which copies the address into the DTO.
    etAddress.setText(address);
  }

  // Stores the alarm id on the host activity
  public void setRemark(String alarmId) {
    ((CheckerAddRecordActivity) getActivity()).alarmId = alarmId;
  }

  /**
   * BaseFragment calls this to create its presenter, which gets this fragment as its view.
   */
  @Override public CheckerAddRecordOnePresenter createPresenter() {
    return new CheckerAddRecordOnePresenter(this);
  }

  /**
   * models and names are parallel lists, so index selects the model whose id drives loadNorms.
   * Picking a device clears the norms text, and a later showNormsDialog replaces the old norms
   * dialog.
   */
  @Override public void showDevNameDialog(List<CheckerAlarmModel> models, ArrayList<String> names) {
    devNameDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
      @Override public void onItemSelected(String item, int index) {
        etMeterName.setText(item);
        basicInfo.setEquipmentName(item);
        etNorms.setText("");
        presenter.loadNorms(models.get(index).getId());
      }
    });
    devNameDialog.setItems(names);
  }

  /**
   * Each call replaces the previous dialog; an empty item sets the text but starts no lookup.
   */
  @Override public void showOrderNoDialog(List<String> starNumberList) {
    orderNoDialog =
        presenter.createListDialog(starNumberList, new ListPickerDialog.ItemSelectListener() {
          @Override public void onItemSelected(String item, int index) {
            etOutNo.setText(item);
            if (!TextUtils.isEmpty(item)) {
              presenter.loadStarNumberInfo(item, orderNo);
            }
          }
        });
  }

  @Override public void showNormsDialog(List<CheckerAlarmModelBean> modelList, ArrayList<String> norms) {
    normsDialog = presenter.createListDialog(norms, new ListPickerDialog.ItemSelectListener() {
      @Override public void onItemSelected(String item, int index) {
        basicInfo.setModel(item);
        etNorms.setText(item);
      }
    });
  }

  /**
   * Picking a factory only sets the text; collectBasicInfo later copies it into the DTO.
   */
  @Override public void showFactoryDialog(List<String> factoryNames, List<String> models) {
    factoryDialog =
        presenter.createListDialog(factoryNames, new ListPickerDialog.ItemSelectListener() {
          @Override public void onItemSelected(String item, int index) {
            etFactory.setText(item);
          }
        });
  }

  /**
   * Fills the fields from a factory-number lookup without touching etOutNo, so the alarm id set at
   * the end is not cleared by the etOutNo watcher.
   */
  @Override public void fillFromModel(CheckerStartNumberModel model) {
    String equipmentName = model.getEquipmentName();
    etMeterName.setText(equipmentName);
    etNorms.setText(model.getModel());
    etFactory.setText(model.getManufacturers());
    etMakePosition.setText(model.getLocation());
    etSendUnit.setText(model.getInspectionUnit());
    String mileage = model.getMileage();
    // Keeps the text before the first "-": "0-100" puts "0" in etRange, and a value without "-"
    // leaves etRange unchanged.
    if (!TextUtils.isEmpty(mileage) && mileage.contains("-")) {
      String substring = mileage.substring(0, mileage.indexOf("-"));
      etRange.setText(substring);
    }
    setRemark(model.getAlarmId());
  }
}
