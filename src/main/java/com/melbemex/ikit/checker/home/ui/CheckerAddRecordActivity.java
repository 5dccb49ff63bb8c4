package com.melbemex.ikit.checker.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerPageAdapter;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerAddRecordNewPresenter;
import unnamed.FinishableView;
import unnamed.HttpServiceFactory;

/**
 * Adds one alarm's verification record to an entrust, in four steps (basic information, standard,
 * results, errors and times), then submits it. Closes with result 111 once the server took it.
 */
public class CheckerAddRecordActivity extends BaseActivity<CheckerAddRecordNewPresenter> implements FinishableView {
    private TextView[] stepTexts;
    private TextView tvStepOne;
    private TextView tvStepTwo;
    private TextView tvStepThree;
    private TextView tvStepFour;
    private View vStepOne;
    private View vStepTwo;
    private View vStepThree;
    private ViewPager2 vpPager;

    /**
     * The alarm the record is for, set by step one once a factory number is looked up.
     */
    public String alarmId;
    private int entrustId;
    private final List<BaseFragment> fragments = new ArrayList<>();
    private CheckerAddRecordOneFragment oneFragment;
    private CheckerAddRecordTwoFragment twoFragment;
    private CheckerAddRecordThreeFragment threeFragment;
    private CheckerAddRecordFourFragment fourFragment;
    /**
     * What step one asked of steps three and four; applied again before each step is shown, as a
     * step may not have its views yet when asked.
     */
    private boolean zeroAndRangeVisible = true;
    private boolean repeatVisible = true;
    private boolean electricMust = true;
    private int fourStep = -1;

    /**
     * Opens the record of a new alarm for the entrust with that number and id, for request 123.
     */
    public static void start(Context context, String orderNo, int id, String unitName) {
        Intent intent = new Intent(context, CheckerAddRecordActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("id", id);
        intent.putExtra("unitName", unitName);
        ((Activity) context).startActivityForResult(intent, 123);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_add_record);
        initTitleBar(getString(R.string.title_checker_add_record));
        stepTexts = new TextView[]{findViewById(R.id.tvStep1), findViewById(R.id.tvStep2),
                findViewById(R.id.tvStep3), findViewById(R.id.tvStep4)};
        tvStepOne = findViewById(R.id.tvStepOne);
        tvStepTwo = findViewById(R.id.tvStepTwo);
        tvStepThree = findViewById(R.id.tvStepThree);
        tvStepFour = findViewById(R.id.tvStepFour);
        vStepOne = findViewById(R.id.vStepOne);
        vStepTwo = findViewById(R.id.vStepTwo);
        vStepThree = findViewById(R.id.vStepThree);
        vpPager = findViewById(R.id.vpPager);
        entrustId = getIntent().getIntExtra("id", 0);

        Bundle args = new Bundle();
        args.putString("orderNo", getIntent().getStringExtra("orderNo"));
        args.putString("unitName", getIntent().getStringExtra("unitName"));
        oneFragment = new CheckerAddRecordOneFragment();
        twoFragment = new CheckerAddRecordTwoFragment();
        threeFragment = new CheckerAddRecordThreeFragment();
        fourFragment = new CheckerAddRecordFourFragment();
        oneFragment.setArguments(args);
        twoFragment.setArguments(args);
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);
        vpPager.setAdapter(new CheckerPageAdapter(this, fragments));
        // All four steps stay alive, so what was entered survives moving between them.
        vpPager.setOffscreenPageLimit(fragments.size());
        vpPager.setUserInputEnabled(false);
    }

    @Override
    public CheckerAddRecordNewPresenter createPresenter() {
        return new CheckerAddRecordNewPresenter(this);
    }

    /**
     * Step one's verification type: type 1 shows the zero and range drift of step four.
     */
    public void setFourFragmentVisible(boolean visible) {
        zeroAndRangeVisible = visible;
        applySteps();
    }

    /**
     * Step one's verification type: type 3 leaves out the repeatability of step four.
     */
    public void setFourFragmentEnabled(boolean enabled) {
        repeatVisible = enabled;
        applySteps();
    }

    /**
     * Step one's verification type: type 1 requires the insulation resistance of step three.
     */
    public void setThreeFragmentEnabled(boolean enabled) {
        electricMust = enabled;
        applySteps();
    }

    /**
     * Step one's sampling equipment: the drift rows of step four read in minutes or hours.
     */
    public void refreshFourStep(int position) {
        fourStep = position;
        applySteps();
    }

    private void applySteps() {
        if (threeFragment.getView() != null) {
            threeFragment.setElectricMustVisible(electricMust);
        }
        if (fourFragment.getView() != null) {
            fourFragment.setZeroAndRangeVisible(zeroAndRangeVisible);
            fourFragment.setRepeatVisible(repeatVisible);
            if (fourStep >= 0) {
                fourFragment.setCurrentStep(fourStep);
                fourStep = -1;
            }
        }
    }

    /**
     * Step index (0 to 2) is done: the next one shows.
     */
    public void goToStep(int index) {
        if (index + 1 >= fragments.size()) {
            return;
        }
        applySteps();
        presenter.updateStepViews(index, tvStepOne, vStepOne, tvStepTwo, vStepTwo, tvStepThree,
                vStepThree, tvStepFour, stepTexts);
        vpPager.setCurrentItem(index + 1);
    }

    /**
     * Back from step index (1 to 3) to the one before.
     */
    public void backToStep(int index) {
        if (index <= 0 || index >= fragments.size()) {
            return;
        }
        presenter.updateStepViews(index - 2, tvStepOne, vStepOne, tvStepTwo, vStepTwo, tvStepThree,
                vStepThree, tvStepFour, stepTexts);
        vpPager.setCurrentItem(index - 1);
    }

    /**
     * Every step has its values: the record is submitted.
     */
    public void onDataCollected() {
        CheckerSubmitModel record = new CheckerSubmitModel();
        record.setAlarmId(alarmId);
        record.setEntrustId(String.valueOf(entrustId));
        record.setAppBasicInformation(oneFragment.getBasicInfo());
        record.setAppVerificationStandard(twoFragment.getVerificationStandard());
        record.setAppResult(threeFragment.getAppResult());
        record.setErrorAndTime(fourFragment.getErrorAndTime());
        CheckCreateOrderActivity.submit(this,
                HttpServiceFactory.create(BasicService.class).gasAlarmVerifierRecord(new JsonBody(record)), "提交成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker answers request 123 with result 111.
        if (requestCode == 123 && resultCode == 111 && data != null) {
            ChooseAddressModel bean = data.getParcelableExtra("bean");
            CommonLocationModel location = data.getParcelableExtra("locationBean");
            if (location != null) {
                oneFragment.getBasicInfo().setVoArea(location);
            }
            if (bean != null) {
                oneFragment.setAddress(bean.getAddress());
            }
        }
    }

    @Override
    public void onBackPressed() {
        presenter.handleBack();
    }

    @Override
    public void finishPage() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
