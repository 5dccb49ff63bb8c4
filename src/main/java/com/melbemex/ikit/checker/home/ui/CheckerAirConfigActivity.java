/*
 * Shows the same concentration-row list and measuring standard as the record step, but as a
 * standalone screen launched by start. onCreate sets the layout and asks the presenter to load the
 * rows, the concentration map, the standard and the config. The presenter replies through the view
 * callbacks. Tapping a row opens the popup for that row's models, and the chosen model is written
 * into that row. The next button closes the screen once the presenter accepts the rows, storing
 * today's date first.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordConcentrationAdapter;
import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.checker.home.wedget.CheckerChooseConcentrationPop;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CheckerAirConfigPresenter;
import unnamed.CheckerAirConfigView;
import unnamed.DateUtils;
import unnamed.DeviceTypeUtil;

public class CheckerAirConfigActivity extends BaseActivity<CheckerAirConfigPresenter> implements CheckerAirConfigView, CheckerChooseConcentrationPop.OnConcentrationChosenListener {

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
     * Stays null until setConcentrationMap is called; row taps meanwhile only show the empty
     * message.
     */
    private Map<String, List<CheckerConcentrationModel>> concentrationMap;
    private List<CheckerConcentrationModel> concentrationList = new ArrayList<>();
    private CheckerChooseConcentrationPop concentrationPop;
    private List<CheckerConModel> conModels = new ArrayList<>();
    // keys into concentrationMap, indexed by list position
    private String[] concentrationValues = {"0", "10", "40", "60"};
    /**
     * Set on every row tap and read by onItemSelected; it ties the popup's choice to the tapped
     * row.
     */
    private int selectedPosition = 0;
    private void setupViews() {
        initTitleBar("检定器具");
        setVerticalList(rvData);
        ((CheckerAirConfigPresenter)presenter).loadConModels();
        // Shares conModels with showConModels, so appended rows show after the notify.
        adapter = new CheckerRecordConcentrationAdapter(conModels,context);
        rvData.setAdapter(adapter);
        concentrationPop = new CheckerChooseConcentrationPop(context, concentrationList, this);
        ((CheckerAirConfigPresenter)presenter).loadConcentrationMap();
        ((CheckerAirConfigPresenter)presenter).loadStandard();
        ((CheckerAirConfigPresenter)presenter).loadConfig();
    }

    private void setupAdapterListener() {
        adapter.setOnItemClickListener(new CheckerRecordConcentrationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
                if (concentrationMap == null) {
                    ((CheckerAirConfigPresenter)presenter).showConcentrationEmpty();
                    return;
                }
                // The position picks the key: row 1 maps to "10" and row 3 to "60". Rows past
                // index 3 have no key.
                List<CheckerConcentrationModel> models = concentrationMap.get(concentrationValues[position]);
                if (models == null) {
                    ((CheckerAirConfigPresenter)presenter).showConcentrationEmpty();
                    return;
                }
                ((CheckerAirConfigPresenter)presenter).hideSoftInput();
                // Refilled before showing, so the popup index reported back lines up with
                // concentrationList.
                concentrationList.clear();
                concentrationList.addAll(models);
                concentrationPop.updateData(models);
                concentrationPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }
    @OnClick({R.id.btnNextStep})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNextStep:
                // Only the rows are checked here. On success, today's date is stored under
                // KEY_TODAY_TIME and the screen closes without sending a result back.
                if (!((CheckerAirConfigPresenter)presenter).checkData(conModels)) {
                    return;
                }
                //确定
                DeviceTypeUtil.put("KEY_TODAY_TIME", DateUtils.getToday());
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews reaches rvData and the adapter.
        setContentView(R.layout.activity_checker_air_config);
        setupViews();
        setupAdapterListener();
    }
    public static void start(Context context){
        // Launches with no extras, so the screen depends only on what the presenter loads.
        context.startActivity(new Intent(context,CheckerAirConfigActivity.class));
    }
    @Override
    public CheckerAirConfigPresenter createPresenter() {
        return new CheckerAirConfigPresenter(this);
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
        // Unlike the record fragment, the standard is only displayed here; nothing keeps it for
        // the next-button check.
        tvStandRange.setText(standard.getUncertainValue());
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showConModels(List<CheckerConModel> conModels) {
        // Appends, so a repeated call would list the rows twice.
        this.conModels.addAll(conModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int position) {
        // Example: a tap on row 0 and a pick of popup item 2 flags concentrationList.get(2) as
        // chosen and sets it on conModels.get(0), and then only row 0 is redrawn.
        CheckerConcentrationModel item = concentrationList.get(position);
        item.setChoose(true);
        conModels.get(selectedPosition).setConcentrationModel(item);
        conModels.get(selectedPosition).setChoose(true);
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Does nothing, so an empty result leaves the list as it is.
     */
    @Override
    public void onEmptyData() {

    }

}
