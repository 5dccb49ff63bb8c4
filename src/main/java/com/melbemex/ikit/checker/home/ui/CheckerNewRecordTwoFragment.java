/*
 * Drives the second record page, which shows a standard's measuring device and lets the user pick
 * a concentration for each row of a list. init reads the passed standard from the arguments,
 * builds the row adapter and the choice popup, and asks the presenter to load. The presenter
 * answers through onConModelsLoaded, onConcentrationMapLoaded and onStandModelLoaded. Tapping a
 * row opens the popup with that row's options from concentrationMap. onItemSelected then writes
 * the choice back into the row and the standard and asks the host activity to save. selectPosition
 * links the popup's answer to the tapped row.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordConcentrationAdapter;
import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.checker.home.wedget.CheckerChooseConcentrationPop;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CheckerNewRecordTwoCallback;
import unnamed.CheckerNewRecordTwoPresenter;

/**
 * 记录页面第二页
 */
public class CheckerNewRecordTwoFragment extends BaseFragment<CheckerNewRecordTwoPresenter> implements CheckerNewRecordTwoCallback, CheckerChooseConcentrationPop.OnConcentrationChosenListener {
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
    @BindView(R.id.rvData)
    MyRecyclerView rvData;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    /**
     * 适配器
     */
    private CheckerRecordConcentrationAdapter recordAdapter;
    /**
     * 存储所有的浓度
     */
    private List<CheckerConcentrationModel> concentrationList = new ArrayList<>();
    /**
     * 存储所有的浓度数据
     */
    private List<CheckerConModel> conModelList = new ArrayList<>();
    /**
     * 选择浓度弹窗
     */
    private CheckerChooseConcentrationPop concentrationPop;
    /**
     * 浓度数据
     */
    private Map<String, List<CheckerConcentrationModel>> concentrationMap;
    /**
     * 按列表位置取浓度数据的键
     */
    private String[] levels = new String[]{"0", "10", "40", "60"};
    /**
     * 选中位置
     */
    private int selectPosition = 0;
    /**
     * 标准基数model
     */
    private CheckerNewRecordBean.AppVerificationStandardDTO standardDto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_add_record_two_new);
    }

    @Override
    public void init() {
        // getAppResult must run before initListeners because it creates recordAdapter, which
        // initListeners registers on.
        getAppResult();
        initListeners();
    }

    private void getAppResult() {
        setVerticalList(new RecyclerView[]{rvData});
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // isOnlyLook is false when the argument is absent, and it is handed to the row adapter.
        boolean isOnlyLook = bundle.getBoolean("isOnlyLook", false);
        standardDto = (CheckerNewRecordBean.AppVerificationStandardDTO) bundle.getSerializable("model");
        // The standard's verification basis is copied from tvRule's current text, so it reflects
        // whatever the layout shows at this point.
        standardDto.setVerificationBasis(tvRule.getText().toString());
        // initData runs before the adapter is built. loadData is called only after setStandard has
        // given standardDto to the presenter.
        presenter.initData();
        recordAdapter = new CheckerRecordConcentrationAdapter(conModelList, context, isOnlyLook);
        rvData.setAdapter(recordAdapter);
        // The popup is given concentrationList, the same list the row click handler refills, so
        // popup positions index into it.
        concentrationPop = new CheckerChooseConcentrationPop(context, concentrationList, this);
        presenter.setStandard(standardDto);
        presenter.loadData();
    }

    private void initListeners() {
        recordAdapter.setOnItemClickListener(new CheckerRecordConcentrationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is recorded before any early return so that onItemSelected later knows
                // which row the chosen concentration belongs to.
                selectPosition = position;
                if (concentrationMap == null) {
                    presenter.showNoConcentration();
                    return;
                }
                // The row position picks the map key: row 0 uses levels[0] "0" and row 2 uses
                // "40". If the map has no entry for that key, the no-concentration message is
                // shown instead of the popup.
                List<CheckerConcentrationModel> modelList = concentrationMap.get(levels[position]);
                if (modelList == null) {
                    presenter.showNoConcentration();
                    return;
                }
                presenter.beforeChooseConcentration();

                // concentrationList is refilled with the same options given to the popup. A popup
                // index such as 3 then resolves to the fourth entry of modelList in
                // onItemSelected.
                concentrationList.clear();
                concentrationList.addAll(modelList);
                concentrationPop.updateData(modelList);
                concentrationPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @OnClick({R.id.btnOldStep, R.id.btnNextStep, R.id.ivDetail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOldStep:
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).previousStep(1);
                }
                break;
            case R.id.btnNextStep:
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).showStep(1);
                }
                break;
            case R.id.ivDetail:
                // Toggles the detail panel; the arrow is rotated 180 degrees while the panel is
                // hidden and back to 0 when it is shown.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                    ivDetail.setRotation(180);
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onConModelsLoaded(List<CheckerConModel> modelList) {
        // Appends rather than replaces, then redraws the whole list; conModelList is the list that
        // was passed to the adapter at construction.
        conModelList.addAll(modelList);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public CheckerNewRecordTwoPresenter createPresenter() {
        return new CheckerNewRecordTwoPresenter(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onConcentrationMapLoaded(Map<String, List<CheckerConcentrationModel>> map) {
        // Until this map arrives, every row tap ends in presenter.showNoConcentration.
        concentrationMap = map;
    }

    @Override
    public void onStandModelLoaded(CheckerStandModel model) {
        // Five text views show the device fields. The same model is then attached to standardDto
        // before the activity is asked to save.
        tvStandTime.setText(model.getEffectiveTime());
        tvStandBook.setText(model.getStartNumber());
        tvStandRule.setText(model.getModelDevice());
        tvStandName.setText(model.getDeviceName());
        tvStandRange.setText(model.getUncertainValue());
        standardDto.setAppMeasuringDevices(model);
        notifyActivityStep();
    }

    private void notifyActivityStep() {
        if (getActivity() instanceof CheckerAddRecordNewActivity) {
            ((CheckerAddRecordNewActivity) getActivity()).saveRecord();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes concentrationList, which mirrors the list the popup was showing.
        CheckerConcentrationModel model = concentrationList.get(position);
        model.setChoose(true);

        CheckerConModel checkerModel = conModelList.get(selectPosition);
        // If the row already held a concentration, the new choice takes over that one's id, so
        // changing a choice keeps the earlier identity.
        if (checkerModel.getConcentrationModel() != null) {
            model.setId(checkerModel.getConcentrationModel().getId());
        }
        checkerModel.setConcentrationModel(model);
        checkerModel.setChoose(true);
        // Only the tapped row is redrawn. The whole row list and the standard are then passed to
        // the presenter, and the activity is asked to save.
        recordAdapter.notifyItemChanged(selectPosition);
        presenter.updateConcentrations(conModelList, standardDto);
        notifyActivityStep();
    }
}
