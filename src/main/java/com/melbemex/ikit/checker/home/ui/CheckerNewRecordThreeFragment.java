/*
 * Edits the results page of a new inspection record. It loads the result model passed in the
 * arguments, sets four pass/fail radio groups and four numeric fields from it, and writes every
 * user change back into that same object before asking the host activity to save. init reads the
 * arguments and then calls bindListeners. bindListeners attaches the listeners, lets the presenter
 * set up the radio groups, and only then fills the form, so the initial values also pass through
 * the listeners.
 */
package com.melbemex.ikit.checker.home.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.wedget.LookLinearLayout;

import unnamed.CheckerNewRecordThreePresenter;
import unnamed.SimpleTextWatcher;

public class CheckerNewRecordThreeFragment extends BaseFragment<CheckerNewRecordThreePresenter> {

    /**
     * The model from the "model" argument, edited in place; the host sees the changes when it
     * saves.
     */
    private CheckerNewRecordBean.AppResultDTO result;
    @BindView(R.id.etOne)
    EditText etOne;
    @BindView(R.id.etTwo)
    EditText etTwo;
    @BindView(R.id.etThree)
    EditText etThree;
    @BindView(R.id.etElectric)
    EditText etElectric;

    @BindView(R.id.rgChecker)
    RadioGroup rgChecker;
    @BindView(R.id.rgOut)
    RadioGroup rgOut;
    @BindView(R.id.rgSign)
    RadioGroup rgSign;
    @BindView(R.id.rgWarning)
    RadioGroup rgWarning;
    @BindView(R.id.llTop)
    LookLinearLayout llTop;
    @BindView(R.id.llBottom)
    LookLinearLayout llBottom;
    @BindView(R.id.tvElectricMust)
    TextView tvElectricMust;

    private void notifyActivity() {
        // Only a CheckerAddRecordNewActivity host is told to save; any other host gets no notice.
        if (getActivity() instanceof CheckerAddRecordNewActivity) {
            ((CheckerAddRecordNewActivity) getActivity()).saveRecord();
        }
    }

    private void fillForm() {

        // A stored value of -1 leaves the group with nothing checked. Any other value is used as a
        // child index, so 0 checks the first button and 1 the second.
        int one = result.getPowerOnTest();
        if (one != -1) {
            RadioButton rbOne = (RadioButton) rgChecker.getChildAt(one);
            rbOne.setChecked(true);
        }
        int sign = result.getSignsAndMarks();
        if (sign != -1) {
            RadioButton rbOne = (RadioButton) rgSign.getChildAt(sign);
            rbOne.setChecked(true);
        }
        int appearance = result.getAppearanceAndStructure();
        if (appearance != -1) {
            RadioButton rbOne = (RadioButton) rgOut.getChildAt(appearance);
            rbOne.setChecked(true);
        }
        int warning = result.getWarningFunction();
        if (warning != -1) {
            RadioButton rbOne = (RadioButton) rgWarning.getChildAt(warning);
            rbOne.setChecked(true);
        }
        etElectric.setText(result.getInsulationResistance());
        // The warning-function sub-object is read without a null check, so the model must carry
        // one.
        etOne.setText(result.getAppWarningFunction().getIndicationOne());
        etTwo.setText(result.getAppWarningFunction().getIndicationTwo());
        etThree.setText(result.getAppWarningFunction().getIndicationThree());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_record_three_new);
    }

    @Override
    public void init() {

        // Without arguments the method returns, and no listeners are bound and no data is shown.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        result = (CheckerNewRecordBean.AppResultDTO) arguments.getSerializable("model");
        boolean isOnlyLook = arguments.getBoolean("isOnlyLook", false);
        // Unlike the first page, both layouts get the flag explicitly, so intercept mode is also
        // turned off when the flag is false.
        llTop.setIntercept(isOnlyLook);
        llBottom.setIntercept(isOnlyLook);
        bindListeners();
    }

    private void bindListeners() {
        rgChecker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the checked button's view id, not its position. An id of 0 stores 0
                // and every other id stores 1, so this mapping depends on the ids the buttons
                // carry.
                result.setPowerOnTest(checkedId == 0 ? 0 : 1);
                notifyActivity();
            }
        });
        rgSign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                result.setSignsAndMarks(checkedId == 0 ? 0 : 1);
                notifyActivity();
            }
        });
        rgOut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                result.setAppearanceAndStructure(checkedId == 0 ? 0 : 1);
                notifyActivity();
            }
        });
        rgWarning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                result.setWarningFunction(checkedId == 0 ? 0 : 1);
                notifyActivity();
            }
        });
        // The three indication fields pass the extra arguments true and 100.0 to
        // SimpleTextWatcher; the resistance field uses the single-argument form.
        etOne.addTextChangedListener(new SimpleTextWatcher(etOne, true, 100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is stored exactly as typed, including an empty string after the field
                // is cleared.
                result.getAppWarningFunction().setIndicationOne(s.toString());
                notifyActivity();
            }
        });
        etTwo.addTextChangedListener(new SimpleTextWatcher(etTwo, true, 100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                result.getAppWarningFunction().setIndicationTwo(s.toString());
                notifyActivity();
            }
        });
        etThree.addTextChangedListener(new SimpleTextWatcher(etThree, true, 100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                result.getAppWarningFunction().setIndicationThree(s.toString());
                notifyActivity();
            }
        });
        etElectric.addTextChangedListener(new SimpleTextWatcher(etElectric) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                result.setInsulationResistance(s.toString());
                notifyActivity();
            }
        });
        addInputWatchers(new EditText[]{etElectric, etOne, etTwo, etThree});
        // The presenter configures the radio groups after the listeners are attached and before
        // fillForm, so the checks made by fillForm fire the listeners. Each fired listener writes
        // its value back and triggers a save.
        presenter.initRadioGroups(rgChecker, rgOut, rgSign, rgWarning);
        fillForm();
    }

    @OnClick({R.id.btnNextStep, R.id.btnOldStep, R.id.tvAllChange})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNextStep: {
                // This page moves forward with step 2 and back with previousStep(2); the first
                // page moves forward with step 0.
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).showStep(2);
                }
                break;
            }
            case R.id.btnOldStep: {
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).previousStep(2);
                }
                break;
            }
            case R.id.tvAllChange: {
                // The four groups are handed to the presenter together, and any check it changes
                // fires the listeners above.
                presenter.changeAll(rgWarning, rgSign, rgOut, rgChecker);
                break;
            }
        }
    }

    public void setWarningVisible(boolean visible) {
        // Returns without doing anything when the fragment is not attached, since the host can
        // call this before the view exists.
        if (!isAdded()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift.
        tvElectricMust.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public CheckerNewRecordThreePresenter createPresenter() {
        return new CheckerNewRecordThreePresenter(this);
    }
}
