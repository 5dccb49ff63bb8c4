/*
 * Lets the installer pick a device type in a three-column grid, either by tapping an item or by
 * scanning a code, inside CodeDevInstallActivity. init builds the adapter over chooseTypes,
 * registers with the host activity, takes its scan launcher and asks the presenter for types,
 * which arrive through showDevTitles. A tap or a scan sets selectedIndex and enables submit.
 * Submit hands the chosen type to the activity, while a scan loads the device detail and ends in
 * showDevDetail. Both paths hide the scan row and the submit button, which also freezes the grid,
 * because item clicks are ignored once submit is hidden.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeChooseTypeAdapter;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseTypePresenter;
import unnamed.CodeInstallView;
import unnamed.DeviceTypeUtil;
import unnamed.QrScanHelper;

public class CodeInstallChooseTypeFragment extends BaseFragment<ChooseTypePresenter> implements CodeInstallView, QrScanHelper.ScanCallback {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llScan)
    LinearLayout llScan;
    private CodeChooseTypeAdapter adapter;
    private List<CodeDevTitleModel> chooseTypes  = new ArrayList<>();
    /**
     * -1 means nothing picked yet. An item click or a scanned type sets it, and that is also what
     * enables the submit button.
     */
    private int selectedIndex = -1;
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    @OnClick({R.id.btnSubmit,R.id.llScan})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btnSubmit:
                // selectedIndex must be a valid position here; the item click and chooseByValue
                // enable the button only while it is 0 or more.
                CodeDevTitleModel choose = chooseTypes.get(selectedIndex);
                // The first test is a substring match on the literal, not equality, so any name
                // contained in it passes; the second must match exactly. Any other type gets a
                // toast and leaves the screen unchanged.
                if (!"报警器探测器".contains(choose.getName()) && !"控制器".equals(choose.getName())){
                    showToast("暂只支持控制器和探测器的安装");
                    return;
                }
                // The activity is moved to step 1 before the chosen type is applied to it.
                if (getActivity() instanceof CodeDevInstallActivity){
                    ((CodeDevInstallActivity)getActivity()).setCurrentStep(1);
                    ((CodeDevInstallActivity)getActivity()).applyDeviceType(choose);
                }
                // Hiding the button also blocks later grid taps, through the visibility check in
                // the item click listener.
                llScan.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                break;
            case R.id.llScan:
                // Tag 1 is the only tag onScanResult acts on; scanLauncher stays null unless the
                // host is CodeDevInstallActivity.
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 1);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_choose_type);
    }



    @Override
    public void showLoadError() {
        showToast("设备信息查询失败");
    }

    @Override
    public void init() {

        setGridLayout(3, rvData);
        // showDevTitles refills this same list in place, so the list object handed to the adapter
        // here is the one it keeps drawing from.
        adapter = new CodeChooseTypeAdapter(chooseTypes,context);
        rvData.setAdapter(adapter);
        if (getActivity() instanceof CodeDevInstallActivity){
            ((CodeDevInstallActivity)getActivity()).addListener(this);
            scanLauncher = ((CodeDevInstallActivity)getActivity()).getLauncher();
        }
        // Must run after the adapter is created above, because it attaches the listener to that
        // adapter.
        setupItemClick();
        presenter.loadTypes();
    }
    private void setupItemClick(){
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView ,int position) {
                // Once submit or a loaded device detail has hidden the button, the selection can
                // no longer change.
                if (btnSubmit.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The previous highlight is cleared first; for example, picking 2 and then 5
                // redraws item 2 unchecked and item 5 checked, leaving selectedIndex at 5.
                if (selectedIndex >= 0){
                    chooseTypes.get(selectedIndex).setChoose(false);
                    adapter.notifyItemChanged(selectedIndex);
                }
                CodeDevTitleModel model = chooseTypes.get(position);
                model.setChoose(true);
                adapter.notifyItemChanged(position);

                selectedIndex = position;
                btnSubmit.setEnabled(true);
            }
        });
    }
    @Override
    public ChooseTypePresenter createPresenter() {
        return new ChooseTypePresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showDevTitles(List<CodeDevTitleModel> types) {
        chooseTypes.clear();
        chooseTypes.addAll(types);
        adapter.notifyDataSetChanged();
        // Records each value-to-name pair in DeviceTypeUtil so that later lookups, such as the
        // detector type name set in CodeInstallControlDetailFragment, can resolve.
        for (CodeDevTitleModel item:chooseTypes){
            DeviceTypeUtil.putTypeName(item.getValue(),item.getName());
        }
    }

    @Override
    public void showDevDetail(String url , CodeDevDetailModel data, int requestCode) {
        // requestCode is the type code picked in onScanResult and passed with the scanned text to
        // loadDeviceDetail.
        switch (requestCode){
            case 10196:
                if (getActivity() != null && getActivity() instanceof CodeDevInstallActivity) {
                    ((CodeDevInstallActivity) getActivity()).showDeviceDetail(data, url);
                }
                break;
            case 10168:
                CodeDevDetailModel.DeviceDTO device = data.getDevice();
                // A device that already has an install date is refused; returning here keeps the
                // scan row and submit visible so another code can be scanned.
                if (device != null && !TextUtils.isEmpty(device.getInstallDate())) {
                    showToast("该设备已安装");
                    return;
                }
                if (getActivity() != null && getActivity() instanceof CodeDevInstallActivity){
                    ((CodeDevInstallActivity)getActivity()).bindDeviceDetail(data,url);
                }
                break;
        }
        // Reached for both codes and for any other requestCode, so after a detail arrives the
        // choice is locked.
        llScan.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onScanResult(String text, int tag) {
        // Only tag 1, the scan started from llScan, is handled; other tags are ignored.
        if (tag == 1){
            // BK codes are controllers, BT codes are alarm detectors
            int type;
            // For example, "BK0012" maps to 10196 and "BT0034" to 10168; the prefix test is
            // case-sensitive.
            if (text.startsWith("BK")){
                type = 10196;
            }else if (text.startsWith("BT")){
                type = 10168;
            }else {
                showToast("暂时只支持扫描控制器和报警探测器");
                return;
            }
            // The grid highlight and selectedIndex are set before loading.
            chooseByValue(type);
            presenter.loadDeviceDetail(text,type);
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private void chooseByValue(int type){
        String str = String.valueOf(type);
        // If no loaded type has a matching value, selectedIndex stays -1 and submit is disabled,
        // yet the detail is still loaded.
        selectedIndex = -1;
        for (int i = 0; i < chooseTypes.size(); i++){
            CodeDevTitleModel model = chooseTypes.get(i);
            // Values are compared as strings, so 10196 matches only a value of exactly "10196";
            // getValue must not return null.
            boolean match = model.getValue().equals(str);
            model.setChoose(match);
            if (match){
                selectedIndex = i;
            }
        }
        btnSubmit.setEnabled(selectedIndex >= 0);
        adapter.notifyDataSetChanged();
    }
}
