/*
 * Builds the first page of a new inspection record: it shows the shared basic-information model
 * passed in the arguments, lets the user edit it through three list pickers and text fields, and
 * writes every change back into that same model object. init wires the pickers, then the text
 * watchers, then fills the form. Because the watchers are bound before the fill, filling the form
 * also pushes the values back through them. After each edit the host activity is told to save and
 * to show or hide rows on later pages. Temperature and humidity defaults come from two static
 * fields on the host activity, which saveInput sets when they are empty.
 */
package com.melbemex.ikit.checker.home.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.common.wedget.LookLinearLayout;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.Date;

import unnamed.CheckerNewRecordOnePresenter;
import unnamed.DateUtils;
import unnamed.SimpleTextWatcher;

public class CheckerNewRecordOneFragment extends BaseFragment<CheckerNewRecordOnePresenter> {

    /**
     * Each picker is built once in initPickers and reused every time its text view is clicked; the
     * matching options list comes from the presenter.
     */
    private ListPickerDialog devTypePicker;
    private ListPickerDialog getTypePicker;
    private ListPickerDialog checkerStatusPicker;
    private ArrayList<String> devTypeOptions;
    private ArrayList<String> getTypeOptions;
    private ArrayList<String> checkerStatusOptions;
    /**
     * The model from the "model" argument, edited in place, so the host activity sees the changes
     * as soon as it saves.
     */
    private CheckerNewRecordBean.AppBasicInformationDTO basicInfo;

    @BindView(R.id.tvDevType)
    TextView tvDevType;

    @BindView(R.id.tvTodayDate)
    TextView tvTodayDate;
    @BindView(R.id.tvOutNo)
    TextView tvOutNo;
    @BindView(R.id.etMakePosition)
    TextView etMakePosition;
    @BindView(R.id.tvCheckerStatus)
    TextView tvCheckerStatus;
    @BindView(R.id.tvMeterName)
    TextView tvMeterName;

    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.etRange)
    EditText etRange;//量程范围
    @BindView(R.id.tvGetType)
    TextView tvGetType;//抽取方式

    @BindView(R.id.etTemperature)
    EditText etTemperature;
    @BindView(R.id.etHumidity)
    EditText etHumidity;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.tvModel)
    TextView tvModel;

    @BindView(R.id.tvControlNo)
    TextView tvControlNo;
    @BindView(R.id.tvRoadNum)
    TextView tvRoadNum;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.llContent)
    LookLinearLayout llContent;

    private void notifyActivity() {
        // Only a CheckerAddRecordNewActivity host is told to save; with any other host the edits
        // stay in basicInfo.
        if (getActivity() instanceof CheckerAddRecordNewActivity) {
            ((CheckerAddRecordNewActivity) getActivity()).saveRecord();
        }
    }

    private void initPickers() {
        Bundle arguments = getArguments();
        // Without arguments, basicInfo, the pickers and the options lists are all left unset.
        if (arguments == null) {
            return;
        }
        basicInfo = (CheckerNewRecordBean.AppBasicInformationDTO) arguments.getSerializable("model");
        boolean isOnlyLook = arguments.getBoolean("isOnlyLook", false);
        // In read-only mode the content layout is put into intercept mode; when the flag is false,
        // setIntercept is not called.
        if (isOnlyLook) {
            llContent.setIntercept(true);
        }
        checkerStatusOptions = presenter.getCheckerStatusOptions();
        (checkerStatusPicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                showCheckerStatus(position);
                // Picker positions start at 0 but the stored type starts at 1, so position 1 is
                // stored as type 2.
                basicInfo.setType(position + 1);
                notifyActivity();
            }
        })).setData(checkerStatusOptions);
        getTypeOptions = presenter.getGetTypeOptions();
        (getTypePicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                String t = getTypeOptions.get(position);
                tvGetType.setText(t);
                // The first option is stored as method 2 and any other as method 1, the reverse of
                // the list order. fillData labels method 1 with the first of its two fixed
                // strings.
                if (position == 0) {
                    basicInfo.setMethod(2);
                } else {
                    basicInfo.setMethod(1);
                }
                notifyActivity();
            }
        })).setData(getTypeOptions);
        devTypeOptions = presenter.getDevTypeOptions();
        (devTypePicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                // The host gets the raw picker position, which matches the devType == 2 ? 0 : 1
                // mapping used in refreshDevType.
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).setFourStep(position);
                }
                String t = devTypeOptions.get(position);
                tvDevType.setText(t);
                // Same inverted mapping as the sampling method: position 0 gives equipment value
                // 2, any other position gives 1.
                if (position == 0) {
                    basicInfo.setSamplingEquipment(2);
                } else {
                    basicInfo.setSamplingEquipment(1);
                }
                notifyActivity();
            }
        })).setData(devTypeOptions);
    }

    private void fillData() {
        // The equipment name is always overwritten with this fixed string before it is shown,
        // whatever the model held.
        basicInfo.setEquipmentName("可燃气体检测报警器");
        tvMeterName.setText(basicInfo.getEquipmentName());
        tvModel.setText(basicInfo.getModel());
        tvFactory.setText(basicInfo.getManufacturers());
        tvOutNo.setText(basicInfo.getStarNumber());
        tvUnitName.setText(basicInfo.getInspectionUnit());
        tvControlNo.setText(basicInfo.getNumbered());
        // A record with no control number has its whole control row hidden.
        if (TextUtils.isEmpty(basicInfo.getNumbered())) {
            hideControl();
        }
        tvRoadNum.setText(basicInfo.getRoadNumber());
        etMakePosition.setText(basicInfo.getDetaile());
        String mileage = basicInfo.getMileage();
        if (!TextUtils.isEmpty(mileage)) {
            // The range is stored with the "~100 %LEL" suffix, but only the lower part is edited.
            // For example, "0~100 %LEL" is shown as "0", and the etRange watcher adds the suffix
            // back on every change.
            String replace = mileage.replace("~100 %LEL", "");
            etRange.setText(replace);
        }

        // An empty temperature falls back to the activity's static modelKey. Because the watcher
        // is already bound, this setText also writes that value into basicInfo if the watcher
        // accepts it.
        if (TextUtils.isEmpty(basicInfo.getTemperature())) {
            etTemperature.setText(CheckerAddRecordNewActivity.modelKey);
        } else {
            etTemperature.setText(basicInfo.getTemperature());
        }
        if (TextUtils.isEmpty(basicInfo.getHumidity())) {
            etHumidity.setText(CheckerAddRecordNewActivity.positionKey);
        } else {
            etHumidity.setText(basicInfo.getHumidity());
        }
        // A missing or invalid method defaults to 1, so the field always shows a label after this
        // point.
        if (basicInfo.getMethod() <= 0) {
            basicInfo.setMethod(1);
        }
        int method = basicInfo.getMethod();
        if (method != 0) {
            tvGetType.setText(method == 1 ? "扩散式" : "吸入式");
        }
        refreshDevType();
        if (basicInfo.getVoArea() != null) {
            etAddress.setText(basicInfo.getVoArea().getDetails());
        }
        //检测日期
        if (basicInfo.getVerifierDate() != null) {
            tvTodayDate.setText(basicInfo.getVerifierDate());
        } else {
            String today = DateUtils.formatDate(new Date());
            tvTodayDate.setText(today);
        }
    }

    /**
     * 刷新采集方式和检定类型
     */
    private void refreshDevType() {
        // The stored type is 1-based; a type of 0 gives -1, which showCheckerStatus replaces with
        // the third option.
        int checkerStatus = basicInfo.getType() - 1; //从1开始的
        showCheckerStatus(checkerStatus);
        // Like the method, a sampling-equipment value of 0 or less defaults to 1 and is written
        // back before the host is told about it.
        if (basicInfo.getSamplingEquipment() <= 0) {
            basicInfo.setSamplingEquipment(1);
        }
        int devType = basicInfo.getSamplingEquipment();
        if (devType > 0) {
            if (getActivity() instanceof CheckerAddRecordNewActivity) {
                ((CheckerAddRecordNewActivity) getActivity()).setFourStep(devType == 2 ? 0 : 1);
            }
            tvDevType.setText(devType == 1 ? "固定式" : "便携式");
        }
    }


    private void bindTextWatchers() {
        etRange.addTextChangedListener(new SimpleTextWatcher(etRange) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each keystroke stores the range with the suffix that fillData removed, so typing
                // "5" saves "5~100 %LEL".
                basicInfo.setMileage(s.toString() + "~100 %LEL");
                notifyActivity();
            }
        });
        etHumidity.addTextChangedListener(new SimpleTextWatcher(etHumidity) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                // isValid and restoreLastText come from SimpleTextWatcher. A rejected value is
                // replaced by lastText and never reaches the model, and lastText moves forward
                // only on accepted input.
                if (!isValid(value)) {
                    restoreLastText();
                    return;
                }
                lastText = value;
                basicInfo.setHumidity(lastText);
                notifyActivity();
            }
        });
        etTemperature.addTextChangedListener(new SimpleTextWatcher(etTemperature) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                if (!isValid(value)) {
                    restoreLastText();
                    return;
                }
                lastText = value;
                basicInfo.setTemperature(lastText);
                notifyActivity();
            }
        });
    }

    /**
     * Public so the address chosen elsewhere can be pushed back into the form; it changes only the
     * view, not basicInfo.
     */
    public void setAddress(String address) {
        etAddress.setText(address);
    }

    @OnClick({R.id.btnNextStep, R.id.tvCheckerStatus, R.id.tvDevType, R.id.tvGetType, R.id.tvPhoto, R.id.ivLocation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNextStep: {//点击next
                // Before moving on, this re-applies the checker status and sampling defaults to
                // the host, and copies the text fields into the model.
                refreshDevType();
                saveInput();

                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).showStep(0);
                }
                break;
            }
            case R.id.tvDevType: {
                devTypePicker.show();
                break;
            }
            case R.id.tvCheckerStatus: {
                checkerStatusPicker.show();
                break;
            }
            case R.id.tvGetType: {
                getTypePicker.show();
                break;
            }
            case R.id.tvPhoto: {
                // The photo button is bound but does nothing here.
                break;
            }
            case R.id.ivLocation: {
                //添加地址
                presenter.prepareChooseAddress();
                ChooseAddressActivity.launch(context);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_record_new);
    }

    @Override
    public void init() {
        // The order matters: fillData calls showCheckerStatus, which reads checkerStatusOptions
        // from initPickers. Watchers bound before fillData mean the initial values also pass
        // through them.
        initPickers();
        bindTextWatchers();
        fillData();
    }

    public void hideControl() {
        llControl.setVisibility(View.GONE);

    }

    /**
     * 保存页面所有输入项
     */
    public void saveInput() {
        // Nothing is saved when init returned early because there were no arguments.
        if (basicInfo == null) {
            return;
        }
        basicInfo.setHumidity(etHumidity.getText().toString());
        // Writes the position text into the location field, while fillData read it from
        // getDetaile.
        basicInfo.setLocation(etMakePosition.getText().toString());
        basicInfo.setManufacturers(tvFactory.getText().toString());
        basicInfo.setStarNumber(tvOutNo.getText().toString());
        basicInfo.setTemperature(etTemperature.getText().toString());
        basicInfo.setVerifierDate(tvTodayDate.getText().toString());
        basicInfo.setModel(tvModel.getText().toString());
        // The static keys are filled only while they are empty, so the first values saved become
        // the defaults that later forms pre-fill through fillData.
        if (TextUtils.isEmpty(CheckerAddRecordNewActivity.modelKey)) {
            CheckerAddRecordNewActivity.modelKey = etTemperature.getText().toString();
        }
        if (TextUtils.isEmpty(CheckerAddRecordNewActivity.positionKey)) {
            CheckerAddRecordNewActivity.positionKey = etHumidity.getText().toString();
        }
    }

    @Override
    public CheckerNewRecordOnePresenter createPresenter() {
        return new CheckerNewRecordOnePresenter(this);
    }

    /**
     * The index is 0-based: 0 shows the zero/range rows and the third page's repeat rows, 2 hides
     * the fourth page's repeat rows, and 1 shows only the fourth page's repeat rows.
     */
    private void showCheckerStatus(int checkerStatus) {
        // Any negative index, such as type 0 from refreshDevType, becomes the third option, and
        // type 3 is stored to match.
        if (checkerStatus < 0) {
            basicInfo.setType(3);
            checkerStatus = 2;
        }
        if (getActivity() instanceof CheckerAddRecordNewActivity) {
            ((CheckerAddRecordNewActivity) getActivity()).setFourZeroAndRangeVisible(checkerStatus == 0);
            ((CheckerAddRecordNewActivity) getActivity()).setFourRepeatVisible(checkerStatus != 2);
            ((CheckerAddRecordNewActivity) getActivity()).setThreeRepeatVisible(checkerStatus == 0);
        }
        // The index must lie within checkerStatusOptions; the options list must already be loaded
        // by initPickers.
        String checkerStatusName = checkerStatusOptions.get(checkerStatus);
        tvCheckerStatus.setText(checkerStatusName);
    }
}
