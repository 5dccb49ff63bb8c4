/*
 * Drives a step-by-step device installation. The presenter supplies one mutable step list, and
 * that list feeds both the title strip and a ViewPager2 of step fragments, so changes to it are
 * followed by notifying the adapters. Device lookups arrive through bindDeviceDetail for detectors
 * or showDeviceDetail for controllers. Each of these fills the shared CodeAddDevBean, replaces the
 * step at index 2 with a matching fragment and moves the flow forward. Scan results fan out to
 * registered listeners, and activity results go to every attached step fragment.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeInstallStepAdapter;
import com.melbemex.ikit.coder.home.adapter.CodeInstallStepPagerAdapter;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.coder.home.model.CodeInstallStepModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeDevInstallPresenter;
import unnamed.QrScanHelper;

public class CodeDevInstallActivity extends BaseActivity<CodeDevInstallPresenter> implements QrScanHelper.ScanCallback {

    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.vpPager)
    ViewPager2 vpPager;

    private CodeInstallStepAdapter stepAdapter;
    private CodeInstallStepPagerAdapter pagerAdapter;
    /**
     * The title strip and the pager read this same list instance, so a step index means the same
     * thing in both.
     */
    private List<CodeInstallStepModel> steps;
    /**
     * Scan listeners are called in the order they were added; addListener keeps duplicates out.
     */
    private List<QrScanHelper.ScanCallback> listeners = new ArrayList<>();
    private ActivityResultLauncher<ScanOptions> launcher;
    /**
     * Holds the data for the device being added. It is filled by applyCustomer, applyDeviceType
     * and the detail methods, and handed out by getAddDevBean.
     */
    private CodeAddDevBean addDevBean = new CodeAddDevBean();


    /**
     * Must run before initListeners, which attaches a click listener to the stepAdapter created
     * here.
     */
    private void initView() {
        initTitleBar(getString(R.string.title_code_install));
        setListLayout(false,rvTitle);

        steps = presenter.getInstallSteps();
        stepAdapter = new CodeInstallStepAdapter(steps,context);
        rvTitle.setAdapter(stepAdapter);

        pagerAdapter = new CodeInstallStepPagerAdapter(this,steps);
        vpPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem, called from code or
        // from a tap on a reached step.
        vpPager.setUserInputEnabled(false);
        // Keeps one page on each side of the current one created.
        vpPager.setOffscreenPageLimit(1);

    }

    private void initListeners(){
        // Results under this key are delivered only while the activity is at least started. The
        // toast shows the request key itself, not the bundle contents.
        getSupportFragmentManager().setFragmentResultListener("123", this, new FragmentResultListener() {

            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                showToastMessage(requestKey);
            }
        });

        stepAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Step status: 0 = not reached, 1 = current, 2 = done
                if (steps.get(position).getStatus() != 0){
                    vpPager.setCurrentItem(position);
                }
            }
        });

    }

    /**
     * Returns the launcher registered in onCreate; it is null if read before onCreate has run.
     */
    public ActivityResultLauncher<ScanOptions> getLauncher() {
        return launcher;
    }

    /**
     * Marks step 2 done, appends a new step at status 1 and shows page 3. The new step lands at
     * index 3 only if the list held exactly three steps. Both adapters are fully refreshed because
     * the list grew.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addDetectorStep(){
        steps.get(2).setStatus(2);


        CodeInstallStepModel stepModel = new CodeInstallStepModel("安装探测器",1,new CodeInstallDetectorFragment());
        steps.add(stepModel);

        vpPager.setCurrentItem(3);
        stepAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the picked company into addDevBean as the customer. The numeric id is turned into
     * text by concatenation, so an id of 42 is stored as "42".
     */
    public void applyCustomer(CodeCompanyModel model){
        addDevBean.setPhone(model.getPhone());
        addDevBean.setCustomerName(model.getName());
        addDevBean.setCustomerId(model.getId()+"");
    }

    public CodeAddDevBean getAddDevBean() {
        return addDevBean;
    }

    /**
     * Detector flow. It copies the customer when present, sets the detector type, then replaces
     * step 2 with a new CodeInstallDetectorFragment. Without a device record, the fragment gets
     * the scanned code under onlyId and the flow stops on step 1. With one, it gets the whole
     * detail model, step 1 is filled from addDevBean and the flow advances to step 2.
     */
    public void bindDeviceDetail(CodeDevDetailModel detailModel,String code){
        CodeDevDetailModel.CustomerDTO customer = detailModel.getCustomer();
        if (customer != null){
            addDevBean.setCustomerId(customer.getId()+"");
            addDevBean.setCustomerName(customer.getName());
            addDevBean.setPhone(customer.getPhone());
        }
        CodeDevDetailModel.DeviceDTO device = detailModel.getDevice();

        // 10168: detector
        addDevBean.setDeviceType(String.valueOf(10168));
        if (device == null){
            // Removing index 2 and then appending puts the new step back at index 2 only if the
            // list held exactly three steps.
            steps.remove(2);
            CodeInstallDetectorFragment fragment = new CodeInstallDetectorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("onlyId",code);
            fragment.setArguments(bundle);
            CodeInstallStepModel stepModel = new CodeInstallStepModel("安装探测器",0,fragment);
            steps.add(stepModel);
            pagerAdapter.notifyDataSetChanged();
            setCurrentStep(1);
        } else {
            steps.remove(2);
            CodeInstallDetectorFragment fragment = new CodeInstallDetectorFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model",detailModel);
            fragment.setArguments(bundle);
            CodeInstallStepModel stepModel = new CodeInstallStepModel("安装探测器",0,fragment);
            steps.add(stepModel);
            pagerAdapter.notifyDataSetChanged();
            setCurrentStep(1);
            // Step 1 must hold a CodeInstallUserFragment, or this cast throws.
            CodeInstallUserFragment installUserFragment = (CodeInstallUserFragment) steps.get(1).getFragment();
            installUserFragment.showDevUser(addDevBean,addDevBean.getUserAddress());
            // Calling setCurrentStep(1) and then setCurrentStep(2) leaves steps 0 and 1 done (2)
            // and step 2 current (1).
            setCurrentStep(2);
        }
    }

    /**
     * Marks position as current and only the step just before it as done; earlier steps keep their
     * status. For position 0 nothing else changes. The strip is redrawn before the pager moves.
     */
    public void setCurrentStep(int position){
        steps.get(position).setStatus(1);
        if (position > 0){
            steps.get(position - 1).setStatus(2);
        }
        stepAdapter.notifyDataSetChanged();
        vpPager.setCurrentItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached step fragment gets the result, but only when data is non-null; a result
        // with null data reaches no fragment.
        for (CodeInstallStepModel model:steps){
            if (model.getFragment() != null && model.getFragment().isAdded() && data != null){
                model.getFragment().onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. The presenter shows a confirmation dialog, and
        // only its confirm action dismisses it and finishes.
        presenter.showExitDialog(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_dev_install);
        // The activity itself is passed as the ScanCallback, so scans come back through
        // onScanResult.
        launcher = QrScanHelper.registerScanner(this,this);
        initView();
        initListeners();
    }

    @Override
    public CodeDevInstallPresenter createPresenter() {
        return new CodeDevInstallPresenter(this);
    }

    /**
     * Stores the chosen type value. For the controller and detector values, step 2 is renamed to
     * the prefix plus the type name; for the detector, its fragment is also swapped for a new
     * CodeInstallDetectorFragment. Any other value changes only addDevBean.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void applyDeviceType(CodeDevTitleModel model) {
        addDevBean.setDeviceType(model.getValue());

        // 10196: controller, 10168: detector
        if (String.valueOf(10196).equals(model.getValue())){
            steps.get(2).setStepName("安装"+model.getName());
            stepAdapter.notifyItemRangeChanged(1,steps.size());
            pagerAdapter.notifyDataSetChanged();
        } else if (String.valueOf(10168).equals(model.getValue())){
            steps.get(2).setStepName("安装"+model.getName());
            steps.get(2).setFragment(new CodeInstallDetectorFragment());
            stepAdapter.notifyItemChanged(2);
            pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Controller flow with three outcomes for step 2. With no device record, a
     * CodeInstallControlFragment gets the scanned code under onlyId and the flow stops on step 1.
     * With a device that has no install date, the same fragment gets the detail model. With an
     * installed device, a CodeInstallControlDetailFragment gets it. In the last two cases the user
     * step is filled and the flow advances to step 2.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showDeviceDetail(CodeDevDetailModel detailModel,String code){
        CodeDevDetailModel.CustomerDTO customer = detailModel.getCustomer();
        if (customer != null){
            addDevBean.setCustomerId(customer.getId()+"");
            addDevBean.setCustomerName(customer.getName());
            addDevBean.setPhone(customer.getPhone());
        }

        CodeDevDetailModel.DeviceDTO device = detailModel.getDevice();


        // 10196: controller
        addDevBean.setDeviceType(String.valueOf(10196));
        if (device == null){
            steps.remove(2);
            CodeInstallControlFragment fragment = new CodeInstallControlFragment();
            Bundle bundle = new Bundle();
            bundle.putString("onlyId",code);
            fragment.setArguments(bundle);
            CodeInstallStepModel stepModel = new CodeInstallStepModel("安装控制器",0,fragment);
            steps.add(stepModel);
            pagerAdapter.notifyDataSetChanged();
            setCurrentStep(1);
        } else {

            // The device location becomes the user address that is later passed to the user step.
            if (device.getAddress() != null){
                addDevBean.setUserAddress(device.getAddress().getLocation());
            }
            if (device.getInstallDate() == null){
                steps.remove(2);
                CodeInstallControlFragment fragment = new CodeInstallControlFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("model",detailModel);
                fragment.setArguments(bundle);
                CodeInstallStepModel stepModel = new CodeInstallStepModel("安装控制器",0,fragment);
                steps.add(stepModel);
                pagerAdapter.notifyDataSetChanged();
                setCurrentStep(1);
                CodeInstallUserFragment installUserFragment = (CodeInstallUserFragment) steps.get(1).getFragment();
                installUserFragment.showDevUser(addDevBean,addDevBean.getUserAddress());
                setCurrentStep(2);
            } else {
                steps.remove(2);
                CodeInstallControlDetailFragment fragment = new CodeInstallControlDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("model",detailModel);
                fragment.setArguments(bundle);
                CodeInstallStepModel stepModel = new CodeInstallStepModel("安装控制器",0,fragment);
                steps.add(stepModel);
                pagerAdapter.notifyDataSetChanged();
                setCurrentStep(1);
                CodeInstallUserFragment installUserFragment = (CodeInstallUserFragment) steps.get(1).getFragment();
                installUserFragment.showDevUser(addDevBean,addDevBean.getUserAddress());
                setCurrentStep(2);
            }
        }
    }

    /**
     * A listener already present, compared with equals, is not added again, so it never receives a
     * scan twice.
     */
    public void addListener(QrScanHelper.ScanCallback listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onScanResult(String value, int type) {
        for (QrScanHelper.ScanCallback callback: listeners){
            callback.onScanResult(value, type);
        }
    }
}
