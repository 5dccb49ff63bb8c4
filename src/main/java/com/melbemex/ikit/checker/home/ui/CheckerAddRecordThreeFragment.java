/*
 * Holds the third step of adding a check record: four pass/fail radio groups and five text fields
 * whose changes are copied straight into one AppResultDTO as the user edits. init attaches the
 * listeners and then hands the radio groups to the presenter. The parent activity reads the
 * collected result through getAppResult. The next button runs its checks in a fixed order before
 * asking CheckerAddRecordActivity to move on: the presenter's isAllChecked on the groups, then the
 * four warning inputs, then the electric input only while its required marker is visible.
 */
package com.melbemex.ikit.checker.home.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseFragment;

import unnamed.CheckerAddRecordThreePresenter;
import unnamed.SimpleTextWatcher;

public class CheckerAddRecordThreeFragment extends BaseFragment<CheckerAddRecordThreePresenter> {

    @BindView(R.id.rgSign)
    RadioGroup rgSign;
    @BindView(R.id.rgOut)
    RadioGroup rgOut;
    @BindView(R.id.rgWarning)
    RadioGroup rgWarning;
    @BindView(R.id.rgChecker)
    RadioGroup rgChecker;
    @BindView(R.id.etOne)
    EditText etOne;
    @BindView(R.id.etTwo)
    EditText etTwo;
    @BindView(R.id.etThree)
    EditText etThree;
    @BindView(R.id.etWaringValue)
    EditText etWaringValue;
    @BindView(R.id.etElectric)
    EditText etElectric;
    @BindView(R.id.tvElectricMust)
    TextView tvElectricMust;

    /**
     * Created with the fragment and never replaced, so the listeners always write into the same
     * object that getAppResult hands out.
     */
    private CheckerSubmitModel.AppResultDTO appResult = new CheckerSubmitModel.AppResultDTO();


    private void setupListeners() {
        rgChecker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a checkedId of exactly 0 stores 0, and every other id stores 1; the other
                // three groups use the same mapping.
                appResult.setPowerOnTest(checkedId == 0 ? 0 : 1);
            }
        });

        rgSign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                appResult.setSignsAndMarks(checkedId == 0 ? 0 : 1);
            }
        });

        rgOut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                appResult.setAppearanceAndStructure(checkedId == 0 ? 0 : 1);
            }
        });

        rgWarning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                appResult.setWarningFunction(checkedId == 0 ? 0 : 1);
            }
        });

        etOne.addTextChangedListener(new SimpleTextWatcher(etOne) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The whole current text replaces the stored value on every edit, so the DTO
                // always matches the field, and an emptied field stores an empty string.
                appResult.getAppWarningFunction().setIndicationOne(s.toString());
            }
        });

        etTwo.addTextChangedListener(new SimpleTextWatcher(etTwo) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                appResult.getAppWarningFunction().setIndicationTwo(s.toString());
            }
        });

        etThree.addTextChangedListener(new SimpleTextWatcher(etThree) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                appResult.getAppWarningFunction().setIndicationThree(s.toString());
            }
        });

        etWaringValue.addTextChangedListener(new SimpleTextWatcher(etWaringValue) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                appResult.getAppWarningFunction().setOperateValue(s.toString());
            }
        });

        etElectric.addTextChangedListener(new SimpleTextWatcher(etElectric) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                appResult.setInsulationResistance(s.toString());
            }
        });
        addInputWatchers(etElectric, etOne, etTwo, etThree);
        // Runs after every listener is attached, so any check state the presenter sets on these
        // groups passes through the listeners above into appResult.
        presenter.initRadioGroups(rgChecker, rgOut, rgSign, rgWarning);
    }

    /**
     * Called from outside this fragment; onClick later reads this marker's visibility to decide
     * whether etElectric must be filled. INVISIBLE keeps the marker's layout space.
     */
    public void setElectricMustVisible(boolean isMust) {
        tvElectricMust.setVisibility(isMust ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.btnOldStep, R.id.btnNextStep, R.id.tvAllChange})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOldStep:
                if (getActivity() instanceof CheckerAddRecordActivity) {
                    ((CheckerAddRecordActivity) getActivity()).backToStep(2);
                }
                break;
            case R.id.tvAllChange:
                // tvAllChange passes all four groups to the presenter in one call.
                presenter.changeAll(rgWarning, rgSign, rgOut, rgChecker);
                break;
            case R.id.btnNextStep:
                // Each check returns at its first failure, so the user sees one problem at a time
                // and the step advances only when every check passes.
                if (!presenter.isAllChecked(rgOut, rgSign, rgWarning, rgChecker)) {
                    showToast(getString(R.string.checker_record_result_empty));
                    return;
                }
                if (!checkInputs(etOne, etTwo, etThree, etWaringValue)) {
                    return;
                }
                // etElectric is checked only while tvElectricMust is VISIBLE; while the marker is
                // INVISIBLE, an empty etElectric is accepted.
                if (tvElectricMust.getVisibility() == View.VISIBLE) {
                    if (!checkInputs(etElectric)) {
                        return;
                    }
                }
                if (getActivity() instanceof CheckerAddRecordActivity) {
                    ((CheckerAddRecordActivity) getActivity()).goToStep(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_record_three);
    }

    @Override
    public void init() {
        setupListeners();
    }

    /**
     * Returns the live instance, so later edits on this page still change what a caller already
     * holds.
     */
    public CheckerSubmitModel.AppResultDTO getAppResult() {
        return appResult;
    }

    @Override
    public CheckerAddRecordThreePresenter createPresenter() {
        return new CheckerAddRecordThreePresenter(this);
    }
}
