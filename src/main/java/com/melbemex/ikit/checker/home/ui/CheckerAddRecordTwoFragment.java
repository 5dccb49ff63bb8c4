/*
 * Runs the second step of adding a check record: a list of concentration rows, each filled by
 * picking a model from a bottom popup, plus the measuring standard shown in text views. setupViews
 * asks the presenter to load the rows, the concentration map and the standard. The presenter
 * answers through showConModels, setConcentrationMap and showStandard. A row tap opens the popup
 * with that row's models, and the popup's choice comes back through onItemSelected, while the
 * parent activity reads verificationStandard through getVerificationStandard.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordConcentrationAdapter;
import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.checker.home.wedget.CheckerChooseConcentrationPop;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CheckerAddRecordTwoPresenter;
import unnamed.CheckerAddRecordTwoView;

public class CheckerAddRecordTwoFragment extends BaseFragment<CheckerAddRecordTwoPresenter> implements CheckerAddRecordTwoView, CheckerChooseConcentrationPop.OnConcentrationChosenListener {

    @BindView(R.id.rvData)
    MyRecyclerView rvData;
    @BindView(R.id.tvStandName)
    TextView tvStandName;
    @BindView(R.id.tvStandRule)
    TextView tvStandRule;
    @BindView(R.id.tvStandBook)
    TextView tvStandBook;
    @BindView(R.id.tvStandRange)
    TextView tvStandRange;
    @BindView(R.id.tvStandTime)
    TextView tvStandTime;
    @BindView(R.id.tvRule)
    TextView tvRule;


    private CheckerRecordConcentrationAdapter adapter;
    /**
     * Null until the presenter calls setConcentrationMap; row taps before then only show the empty
     * message.
     */
    private Map<String, List<CheckerConcentrationModel>> concentrationMap;
    /**
     * One list shared with the popup and refilled on each row tap; onItemSelected indexes into it.
     */
    private List<CheckerConcentrationModel> concentrationList = new ArrayList<>();
    private CheckerChooseConcentrationPop concentrationPop;
    private List<CheckerConModel> conModels = new ArrayList<>();
    // keys into concentrationMap, indexed by list position
    private String[] concentrationValues = {"0", "10", "40", "60"};
    /**
     * Row of the last tap. onItemSelected writes into this row, so a row must be tapped before the
     * popup reports a choice.
     */
    private int selectedPosition = 0;
    private CheckerSubmitModel.AppVerificationStandardDTO verificationStandard = new CheckerSubmitModel.AppVerificationStandardDTO();

    private void setupViews() {
        setVerticalList(rvData);
        Bundle bundle = getArguments();
        String orderNo = bundle.getString("orderNo");
        // The basis comes from tvRule's text as laid out, read once at setup.
        verificationStandard.setVerificationBasis(tvRule.getText().toString());
        ((CheckerAddRecordTwoPresenter)presenter).loadConModels();
        // The adapter wraps the same conModels list that showConModels appends to, so rows appear
        // once notifyDataSetChanged runs.
        adapter = new CheckerRecordConcentrationAdapter(conModels,context);
        rvData.setAdapter(adapter);
        concentrationPop = new CheckerChooseConcentrationPop(context, concentrationList, this);
        ((CheckerAddRecordTwoPresenter)presenter).loadConcentrationMap();
        ((CheckerAddRecordTwoPresenter)presenter).loadStandard();
    }

    private void setupAdapterListener() {
        adapter.setOnItemClickListener(new CheckerRecordConcentrationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
                if (concentrationMap == null) {
                    ((CheckerAddRecordTwoPresenter)presenter).showConcentrationEmpty();
                    return;
                }
                // The row position picks the key: row 0 maps to "0" and row 2 to "40". Only rows 0
                // to 3 have a key.
                List<CheckerConcentrationModel> models = concentrationMap.get(concentrationValues[position]);
                if (models == null) {
                    ((CheckerAddRecordTwoPresenter)presenter).showConcentrationEmpty();
                    return;
                }
                ((CheckerAddRecordTwoPresenter)presenter).hideSoftInput();
                // The shared list is refilled before the popup shows, so the index a later
                // onItemSelected reports matches what the user saw.
                concentrationList.clear();
                concentrationList.addAll(models);
                concentrationPop.updateData(models);
                concentrationPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @OnClick({R.id.btnOldStep, R.id.btnNextStep})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOldStep:
                if (getActivity() instanceof CheckerAddRecordActivity) {
                    ((CheckerAddRecordActivity) getActivity()).backToStep(1);
                }
                break;
            case R.id.btnNextStep:
                // Next moves on only when the presenter accepts both the rows and the standard.
                if (!((CheckerAddRecordTwoPresenter)presenter).checkData(conModels, verificationStandard)) {
                    return;
                }
                if (getActivity() instanceof CheckerAddRecordActivity) {
                    ((CheckerAddRecordActivity) getActivity()).goToStep(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.activity_checker_add_record_two);
    }

    @Override
    public void init() {
        setupViews();
        setupAdapterListener();
    }

    public CheckerSubmitModel.AppVerificationStandardDTO getVerificationStandard() {
        return verificationStandard;
    }

    @Override
    public CheckerAddRecordTwoPresenter createPresenter() {
        return new CheckerAddRecordTwoPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setConcentrationMap(Map<String, List<CheckerConcentrationModel>> concentrationMap) {
        this.concentrationMap = concentrationMap;
    }

    @Override
    public void showStandard(CheckerStandModel standard) {
        tvStandTime.setText(standard.getEffectiveTime());
        tvStandBook.setText(standard.getStartNumber());
        tvStandRule.setText(standard.getModelDevice());
        tvStandName.setText(standard.getDeviceName());
        tvStandRange.setText(standard.getUncertainValue());
        // The standard is also kept in the DTO, not only shown, so the next-step check and the
        // parent activity see it.
        verificationStandard.setAppMeasuringDevices(standard);
    }

    @Override
    public void onItemSelected(int position) {
        // Example: after a tap on row 2 and a choice of popup item 1, concentrationList.get(1) is
        // marked chosen and attached to conModels.get(2), and only row 2 is redrawn.
        CheckerConcentrationModel item = concentrationList.get(position);
        item.setChoose(true);
        conModels.get(selectedPosition).setConcentrationModel(item);
        conModels.get(selectedPosition).setChoose(true);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onEmptyData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showConModels(List<CheckerConModel> conModels) {
        // Appends rather than replaces, so a second call lists the rows twice.
        this.conModels.addAll(conModels);
        adapter.notifyDataSetChanged();
    }
}
