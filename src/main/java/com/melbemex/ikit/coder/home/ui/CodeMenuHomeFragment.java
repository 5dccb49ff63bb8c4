/*
 * Home menu screen: a three-column grid of menu entries, each opening the activity its model
 * names, plus a scan button that looks up a device from a QR code. init must run after the views
 * are bound. It registers with the host CoderMainActivity for scan results and takes its launcher,
 * offsets the title below the status bar, builds the grid and starts loading device types. A scan
 * comes back through onScanResult, which maps the code's prefix to a device type and asks the
 * presenter to query it. The presenter answers with showDevDetail or dismissLoading.
 */
package com.melbemex.ikit.coder.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeMenuAdapter;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeMenuModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.List;

import unnamed.CodeMenuView;
import unnamed.CodeMenuPresenter;
import unnamed.DeviceTypeUtil;
import unnamed.QrScanHelper;

/**
 * 首页菜单
 */
public class CodeMenuHomeFragment extends BaseFragment<CodeMenuPresenter> implements CodeMenuView, QrScanHelper.ScanCallback {
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llScan)
    LinearLayout llScan;

    private List<CodeMenuModel> menuModels;
    private CodeMenuAdapter menuAdapter;
    /**
     * Owned by the host activity; it stays null when the fragment sits in any other activity.
     */
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    private void getAppResult() {
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 2 must match the type onScanResult checks; results with any other type are
                // ignored there.
                QrScanHelper.launchScanWithPermission(context, scanLauncher, 2);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CodeMenuModel menuModel = menuModels.get(position);
                // Entries without a target activity only show a not-available toast.
                if (menuModel.gettClass() == null) {
                    showToast(getString(R.string.public_menu_no));
                    return;
                }
                Intent intent = new Intent(context, menuModel.gettClass());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the same device-not-found toast as showDevDetail instead of hiding a progress
     * indicator.
     */
    @Override
    public void dismissLoading() {
        showToast("未查询到设备信息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_code_menu_home);
    }

    @Override
    public void init() {
        if (getActivity() instanceof CoderMainActivity) {
            ((CoderMainActivity) getActivity()).addListener(this);
            scanLauncher = ((CoderMainActivity) getActivity()).getScanLauncher();
        }
        int statusBarHeight = BaseActivity.getStatusBarHeight(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // Pushes the title down by the status bar height so it is not drawn under the status bar.
        layoutParams.topMargin = statusBarHeight;
        setGridLayout(3, rvMenu);
        // The adapter gets this same list object, so a clicked position maps straight into
        // menuModels.
        menuModels = presenter.getMenuModels();
        menuAdapter = new CodeMenuAdapter(menuModels, context);
        rvMenu.setAdapter(menuAdapter);
        getAppResult();
        presenter.loadDeviceTypes();
    }

    @Override
    public void onScanResult(String data, int type) {
        if (type == 2) {
            int deviceType;
            // The prefix picks the type: e.g. "BK..." is queried as 10196 and "BT..." as 10168;
            // any other code shows a toast and sends nothing.
            if (data.startsWith("BK")) {
                deviceType = 10196;
            } else if (data.startsWith("BT")) {
                deviceType = 10168;
            } else {
                showToast("暂时只支持扫描控制器和报警探测器");
                return;
            }
            presenter.queryDevice(data, deviceType);
        }
    }

    @Override
    public CodeMenuPresenter createPresenter() {
        return new CodeMenuPresenter(this);
    }

    @Override
    public void showDevDetail(String devOnlyNo, CodeDevDetailModel devDetail, int devType) {
        if (devDetail == null || devDetail.getDevice() == null) {
            showToast("未查询到设备信息");
            return;
        }
        // The lookup takes the type as text, e.g. 10168 becomes "10168".
        String typeName = DeviceTypeUtil.getTypeName(devType + "");
        // Only the two scannable types open a screen; any other devType matches no case and does
        // nothing.
        switch (devType) {
            case 10168:
                CodeManageDetectorDetailActivity.start(context, devType + "", devOnlyNo, typeName);
                break;
            case 10196:
                CodeManageControlDetailActivity.start(context, devType + "", devOnlyNo, typeName);
                break;
        }
    }
}
