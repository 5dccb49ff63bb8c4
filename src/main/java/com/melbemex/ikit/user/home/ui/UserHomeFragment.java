/*
 * Builds the user's home screen: user name, a use count, a device summary list and shortcut
 * buttons to other screens. On each resume it asks the presenter for device counts and, once, for
 * the device types; the presenter answers through showDevices, showUseNumber and addDevTitles.
 * When the host is UserMainActivity the fragment registers itself there as a scan callback, starts
 * QR scans with request code 12, maps the scanned prefix to a device type and asks the presenter
 * for that device's certificates, which onBooksQueried opens or reports as not found.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.MyRecyclerView;
import com.melbemex.ikit.user.home.adapter.UserHomeDevAdapter;
import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.model.UserDevModel;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;
import com.melbemex.ikit.user.home.wedget.WarningDialog;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.QrScanHelper;
import unnamed.UserDevicePresenter;
import unnamed.UserHomeView;

public class UserHomeFragment extends BaseFragment<UserDevicePresenter>
        implements UserHomeView, QrScanHelper.ScanCallback {
    @BindView(R.id.tvUseNumber)
    TextView tvUseNumber;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvData)
    MyRecyclerView rvData;

    private UserHomeDevAdapter homeAdapter;
    /**
     * Filled only by addDevTitles and passed to the device list screen; it stays empty until the
     * presenter delivers the types.
     */
    private final ArrayList<UserDevTitleModel> devTitles = new ArrayList<>();
    /**
     * Backing list for homeAdapter, replaced as a whole by showDevices.
     */
    private List<UserDevModel> devList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_user_home);
    }

    @Override
    public void init() {
        setVerticalList(new RecyclerView[]{rvData});
        // Registration is only possible when hosted by UserMainActivity; onDestroy removes it
        // again so the activity drops its reference.
        if (getActivity() instanceof UserMainActivity) {
            ((UserMainActivity) getActivity()).addListener(this);
        }
        setFixedSize(rvData);
        homeAdapter = new UserHomeDevAdapter(devList, context);
        rvData.setAdapter(homeAdapter);
        initListeners();
    }

    private void initListeners() {
        homeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Builds a title model from the tapped device's type and type name and passes it
                // to the product screen with the type as an int.
                UserDevModel model = devList.get(position);
                UserDevTitleModel titleModel = new UserDevTitleModel();
                titleModel.setId(model.getDeviceType());
                titleModel.setName(model.getDeviceTypeName());
                UserProductActivity.start(context, model.getDeviceType().intValue(), titleModel);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rlDev, R.id.rlBook, R.id.rlService, R.id.tvAddDev, R.id.llWaring,
            R.id.tvService, R.id.rlLookBook})
    void onClick(View v) {
        // Each id in the @OnClick list above has a case here; the generated binding routes all
        // seven views to this method.
        switch (v.getId()) {
            case R.id.rlDev:
                UserMyDevListActivity.start(context, devTitles);
                break;
            case R.id.rlLookBook:
                // Under any other host the scan button does nothing.
                if (getActivity() instanceof UserMainActivity) {
                    ActivityResultLauncher<ScanOptions> scanLauncher = ((UserMainActivity) getActivity()).getScanLauncher();
                    // 12 is the request code. onScanResult ignores results with any other code, so
                    // the two values must stay equal.
                    QrScanHelper.launchScanWithPermission(context, scanLauncher, 12);
                }
                break;
            case R.id.rlBook:
                // This shortcut only shows a toast and opens nothing.
                showToast("该功能暂未开放");
                break;
            case R.id.rlService:
                UserServiceRecordActivity.start(context);
                break;
            case R.id.tvService:
                UserServiceListActivity.start(context);
                break;
            case R.id.tvAddDev:
                UserAddDevActivity.launch(context);
                break;
            case R.id.llWaring:
                new WarningDialog(context).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the activity stops calling back into a fragment being
        // torn down.
        if (getActivity() instanceof UserMainActivity) {
            ((UserMainActivity) getActivity()).removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so a changed session user shows up; with no user the name text
        // is left as it was.
        User user = SessionManager.getInstance().getUser();
        if (user != null) tvName.setText(user.getUserName());
        // Counts are reloaded on every resume.
        presenter.loadDeviceCounts();
        // Types are requested only while the list is empty, so after the first delivery they are
        // not fetched again.
        if (devTitles == null || devTitles.size() <= 0) presenter.loadDeviceTypes();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showDevices(List<UserDevModel> models) {
        // Replaces the whole list; nothing from the previous load is kept.
        devList.clear();
        devList.addAll(models);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUseNumber(int total) {
        tvUseNumber.setText(String.valueOf(total));
    }

    @Override
    public void showNoCertificate() {
        showToast("未查询到证书");
    }

    @Override
    public void addDevTitles(List<UserDevTitleModel> titles) {
        // A null list is ignored; otherwise the titles are appended to those already held.
        if (titles == null) return;
        devTitles.addAll(titles);
    }

    @Override
    public void onLoadFinished() {

    }


    @Override
    public UserDevicePresenter createPresenter() {
        return new UserDevicePresenter(this);
    }

    @Override
    public void onScanResult(String result, int reqCode) {
        // Results for any other request code are ignored.
        if (reqCode == 12) {
            // map the scanned code prefix to its device type
            int deviceType;
            // For example "BK123" gives 10196 and "BT9" gives 10168; any other code shows a toast
            // and queries nothing.
            if (result.startsWith("BK")) {
                deviceType = 10196;
            } else if (result.startsWith("BT")) {
                deviceType = 10168;
            } else {
                showToast("暂时只支持扫描控制器和报警探测器");
                return;
            }
            presenter.loadBooksForDevice(result, deviceType);
        }
    }

    @Override
    public void onBooksQueried(String code, List<UserBookModel> books, int reqCode) {
        // A null or empty result shows a toast; otherwise the certificates and the request code
        // are passed on to the query screen.
        if (books != null && books.size() > 0) {
            UserQueryBookActivity.start(context, (ArrayList<UserBookModel>) books, reqCode);
        } else {
            showToast("未查询到证书");
        }
    }
}
