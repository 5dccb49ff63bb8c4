/*
 * Lets the user edit one controller entry of a checker order and its detectors. The fields are
 * filled from the serializable CheckerControlBean passed in the arguments, and every edit, scan,
 * address pick or device lookup writes into that bean in place and then calls notifyOrderChanged
 * so the host activity saves or marks the order. Detectors are child CheckerDetectorFragments
 * added to llDetector and kept index-aligned with the bean's detector list. init must run first:
 * it reads the arguments, registers with the host, derives the service-id scan code, binds the
 * watchers and then fills the views. Scan results come back through onScanResult and are filtered
 * by request code.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerDevPresenter;
import unnamed.CheckerDevView;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

public class CheckerControlFragment extends BaseFragment<CheckerDevPresenter> implements CheckerDevView, QrScanHelper.ScanCallback {
    @BindView(R.id.rvImage)
    UploadImageFixRecyclerView rvImage;

    @BindView(R.id.tvControlName)
    TextView tvControlName;
    @BindView(R.id.tvControlDetector)
    TextView tvControlDetector;
    @BindView(R.id.tvDevCode)
    TextView tvDevCode;
    @BindView(R.id.etDevNo)
    EditText etDevNo;

    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.etServiceId)
    EditText etServiceId;
    @BindView(R.id.etFactory)
    EditText etFactory;
    @BindView(R.id.tvDevModel)
    EditText tvDevModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etLocation)
    EditText etLocation;
    /**
     * Child fragments in the same order as control.getVoDetectorList(), so index i of both lists
     * is one detector; fillData, removeDetector and the add-detector click keep the two lists in
     * step.
     */
    private final List<CheckerDetectorFragment> detectorFragments = new ArrayList<>();


    /**
     * Read from the "model" argument in init and mutated in place by every watcher and callback
     * below.
     */
    private CheckerControlBean control;
    /**
     * Index of this controller in the order. It is shown as position + 1 in the title, used as the
     * device-code scan request code, passed to detectors as parentPosition and handed to the host
     * by removeControl.
     */
    private int position;
    /**
     * Set in init to -2 - position, e.g. position 0 → -2 and position 2 → -4. It can never equal a
     * non-negative position, which serves as the device-code request code, nor the -1 of a scan
     * that brought no code.
     */
    private int scanServiceIdCode = -1;
    /**
     * From the "isHide" argument; collapses the detail panel in init and is passed to the
     * detectors that fillData creates.
     */
    private boolean hidden;

    /**
     * Refreshed from the host activity on each model-picker click; if the host is neither known
     * activity, the previous value is kept.
     */
    private ArrayList<String> deviceModels;

    /**
     * Because init calls bindListeners first, each setText on an EditText here fires its watcher,
     * which writes the same value back into control and calls notifyOrderChanged; tvDevCode is a
     * plain TextView and has no watcher.
     */
    private void fillData() {
        etServiceId.setText(control.getCommunication());
        etDevNo.setText(control.getStartNumber());
        tvDevModel.setText(control.getModel());
        etFactory.setText(control.getManufacturer());
        etLocation.setText(control.getLocation());
        tvDevCode.setText(control.getDeviceQrCode());

        List<CheckerDetectorBean> voDetectorList = control.getVoDetectorList();
        int size = voDetectorList.size();
        // Creates one child fragment per detector bean, with its index, this controller's
        // position, the bean and the hide flag as arguments. Each fragment is added in its own
        // transaction and recorded in detectorFragments in the same order.
        for (int i = 0; i < size; i++) {
            CheckerDetectorBean detectorBean = voDetectorList.get(i);
            CheckerDetectorFragment fragment = new CheckerDetectorFragment();
            Bundle b = new Bundle();
            b.putInt("position", i);
            b.putInt("parentPosition", position);
            b.putSerializable("model", detectorBean);
            b.putBoolean("isHide", hidden);
            fragment.setArguments(b);
            detectorFragments.add(fragment);

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.llDetector, fragment);
            transaction.commit();
        }

        for (CheckerDetectorFragment fragment : detectorFragments) {
            fragment.collapseDetail();
        }
    }

    private void bindListeners() {
        // Each listener copies the changed value into the matching bean field before notifying the
        // host. Photo changes go through presenter.fillPhotoUrls rather than a setter.
        rvImage.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> data) {
                presenter.fillPhotoUrls(data, control);
                notifyOrderChanged();
            }
        });

        etServiceId.addTextChangedListener(new SimpleTextWatcher(etServiceId) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = editable.toString();
                control.setCommunication(text);
                notifyOrderChanged();
            }
        });

        etFactory.addTextChangedListener(new SimpleTextWatcher(etFactory) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = editable.toString();
                control.setManufacturer(text);
                notifyOrderChanged();
            }
        });

        etDevNo.addTextChangedListener(new SimpleTextWatcher(etDevNo) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = editable.toString();
                control.setStartNumber(text);
                notifyOrderChanged();
            }
        });

        etLocation.addTextChangedListener(new SimpleTextWatcher(etLocation) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = editable.toString();
                control.setLocation(text);
                notifyOrderChanged();
            }
        });

        tvDevModel.addTextChangedListener(new SimpleTextWatcher(tvDevModel) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = editable.toString();
                control.setModel(text);
                notifyOrderChanged();
            }
        });
    }

    /**
     * Precondition: position is a valid index in both detectorFragments and the bean's detector
     * list, otherwise get or remove throws. After both removals, the remaining detectors are
     * renumbered. For example, removing index 0 of three turns the old 1 and 2 into 0 and 1, and
     * each bean and fragment learns its new index and this controller's position.
     */
    public void removeDetector(int position) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(detectorFragments.get(position));
        transaction.commit();

        detectorFragments.remove(position);
        // size is read after the fragment is removed, so the loop covers only the survivors.
        int size = detectorFragments.size();
        List<CheckerDetectorBean> voDetectorList = control.getVoDetectorList();
        voDetectorList.remove(position);
        for (int i = 0; i < size; i++) {
            voDetectorList.get(i).setDetectorPosition(i);
            voDetectorList.get(i).setControlPosition(this.position);
            detectorFragments.get(i).updatePosition(i, this.position);
        }

        notifyOrderChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivDetail, R.id.tvDelete, R.id.tvAddDetector, R.id.ivScanCode, R.id.ivDevModel, R.id.ivAddress, R.id.ivScanServiceId, R.id.tvDefaultNo})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDetail:
                // Toggles the detail panel. The arrow is rotated 0 degrees when expanded and 180
                // degrees when collapsed, matching hideDetail.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    hideDetail();
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDetail.setRotation(0);
                }
                break;

            case R.id.ivDevModel:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    deviceModels = ((CheckerOrderNewActivity) getActivity()).getSelectedDevModelNames();
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    deviceModels = ((CheckerUpdateOrderActivity) getActivity()).getDevNames();
                }

                // With no model names from the host, a toast is shown and no picker opens.
                if (deviceModels == null || deviceModels.size() <= 0) {
                    showToast("未获取到型号数据");
                    return;
                }

                ListPickerDialog picker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        // Setting the text fires the tvDevModel watcher, which stores the model
                        // and notifies the host.
                        tvDevModel.setText(item);
                    }
                });

                picker.setItems(deviceModels);
                picker.show();
                break;

            case R.id.ivScanCode:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    // Uses position as the request code so onScanResult can tell this controller's
                    // device-code scan apart.
                    QrScanHelper.launchScanWithPermission(context,
                            ((CheckerOrderNewActivity) getActivity()).getScanLauncher(), position);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    QrScanHelper.launchScanWithPermission(context,
                            ((CheckerUpdateOrderActivity) getActivity()).getScanLauncher(), position);
                }
                break;

            case R.id.tvDelete:
                presenter.showDeleteDialog(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        dialog.dismiss();

                        // The controller is only removed after the user confirms. The host
                        // receives this controller's current position.
                        if (getActivity() instanceof CheckerOrderNewActivity) {
                            ((CheckerOrderNewActivity) getActivity()).removeControl(position);
                        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                            ((CheckerUpdateOrderActivity) getActivity()).removeControl(position);
                        }
                    }
                });
                break;

            case R.id.tvAddDetector:
                // Any existing detector that reports a duplicate road number stops the add.
                // Detectors checked before it have already been collapsed.
                for (CheckerDetectorFragment fragment : detectorFragments) {
                    if (fragment.checkDuplicateRoad()) return;
                    else {
                        fragment.collapseDetail();
                    }
                }
                List<CheckerDetectorBean> voDetectorList = control.getVoDetectorList();
                CheckerDetectorBean detectorBean = new CheckerDetectorBean();

                // The new detector starts with a clone of the controller's area, so later edits to
                // either area do not affect the other.
                if (control.getVoArea() != null) {
                    detectorBean.setVoArea(control.getVoArea().clone());
                }

                voDetectorList.add(detectorBean);

                int size = detectorFragments.size();
                CheckerDetectorFragment fragment = new CheckerDetectorFragment();
                Bundle b = new Bundle();
                // With size 2, the list now holds three beans, and get(1) is the last existing
                // detector, passed as "leftDetector". The new detector gets index size; unlike
                // fillData, no hide flag is passed, and the host is not notified here.
                if (size > 0) {
                    CheckerDetectorBean leftDetector = voDetectorList.get(size - 1);
                    b.putSerializable("leftDetector", leftDetector);
                }

                b.putInt("position", size);
                b.putInt("parentPosition", position);
                b.putSerializable("model", detectorBean);
                fragment.setArguments(b);
                detectorFragments.add(fragment);

                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.llDetector, fragment);
                transaction.commit();
                break;

            case R.id.ivAddress:
                // The chosen address comes back through onChildResult.
                Intent chooseIntent = new Intent(context, ChooseAddressActivity.class);
                activityResultLauncher.launch(chooseIntent);
                break;

            case R.id.ivScanServiceId:
                if (getActivity() instanceof CheckerOrderNewActivity) {
                    // Uses the negative scanServiceIdCode, so the result fills the service id
                    // instead of the device code.
                    QrScanHelper.launchScanWithPermission(context, ((CheckerOrderNewActivity) getActivity()).getScanLauncher(), scanServiceIdCode);
                } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
                    QrScanHelper.launchScanWithPermission(context, ((CheckerUpdateOrderActivity) getActivity()).getScanLauncher(), scanServiceIdCode);
                }
                break;

            case R.id.tvDefaultNo:
                // Copies the scanned device code into the start number; the etDevNo watcher then
                // stores it in control.
                etDevNo.setText(tvDevCode.getText().toString());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_order_control);
    }

    @Override
    public void onDestroy() {
        // Undoes the host registration made in init, so the host stops sending this fragment scan
        // results.
        super.onDestroy();

        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).removeListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).removeListener(this);
        }
    }

    /**
     * Hosts other than the two known activities are not told of changes.
     */
    public void notifyOrderChanged() {
        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).saveOrder();
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).onOrderChanged();
        }
    }

    @Override
    public void init() {
        Bundle b = getArguments();
        // With no arguments, position stays 0 and control stays unset.
        if (b != null) {
            position = b.getInt("position");
            control = (CheckerControlBean) b.getSerializable("model");
            control.setControlPosition(position);
            if (control.getVoArea() != null) {
                tvAddress.setText(control.getVoArea().getDetails());
            }
            hidden = b.getBoolean("isHide", false);
            if (hidden) {
                hideDetail();
            }
        }

        // The title is a fixed prefix plus position + 1, so position 0 shows 1; updatePosition
        // builds the same strings.
        String name = "控制器" + (position + 1);
        String detector = name + "下的探测器";
        tvControlName.setText(name);
        tvControlDetector.setText(detector);

        List<ImageFixModel> photoList = presenter.buildPhotoList(control);
        rvImage.setSpanCount(4);
        rvImage.setData(photoList);

        if (getActivity() instanceof CheckerOrderNewActivity) {
            ((CheckerOrderNewActivity) getActivity()).addListener(this);
        } else if (getActivity() instanceof CheckerUpdateOrderActivity) {
            ((CheckerUpdateOrderActivity) getActivity()).addListener(this);
        }

        // negative request code tells a service id scan apart from a device code scan
        scanServiceIdCode = -2 - this.position;

        // bindListeners runs before fillData, so filling the fields also writes them back through
        // the watchers.
        bindListeners();
        fillData();
    }

    /**
     * Returns the start number as currently typed, read from the view rather than from control.
     */
    public String getAppResult() {
        return etDevNo.getText().toString();
    }

    @Override
    public CheckerDevPresenter createPresenter() {
        return new CheckerDevPresenter(this);
    }

    @Override
    public void onChildResult(int requestCode, Intent intent) {
        super.onChildResult(requestCode, intent);
        // A result without "locationBean" is ignored. When it is present, "bean" is used without a
        // null check.
        ChooseAddressModel address = intent.getParcelableExtra("bean");
        CommonLocationModel commonLocationModel = intent.getParcelableExtra("locationBean");
        if (commonLocationModel == null) return;
        commonLocationModel.setAddStr(address.getAddress());

        // Keeps the id of any existing area, so the presenter builds the replacement with that id;
        // if no area exists yet, null is passed.
        String eid = null;
        if (control.getVoArea() != null) {
            eid = control.getVoArea().getId();
        }

        CheckerLocationBean voArea = presenter.toLocationBean(commonLocationModel, eid);
        control.setVoArea(voArea);
        tvAddress.setText(voArea.getDetails());
        notifyOrderChanged();
    }

    @Override
    public void onScanResult(String content, int requestCode) {
        // For position 2, only request codes 2 (device code) and -4 (service id) are handled;
        // codes for other controllers are dropped.
        if (requestCode != this.position && requestCode != this.scanServiceIdCode) {
            return;
        }

        if (requestCode == this.scanServiceIdCode) {
            // Setting the text lets the etServiceId watcher store the value and notify the host.
            etServiceId.setText(content);
            return;
        }

        // Device codes must start with "BK"; any other content shows a toast and leaves control
        // unchanged.
        if (!content.startsWith("BK")) {
            showToast("请扫描控制器二维码");
            return;
        }
        control.setDeviceQrCode(content);
        tvDevCode.setText(content);
        notifyOrderChanged();

        // The lookup reports back through onDevInfoLoaded, after the code has already been saved.
        presenter.loadDevice(content);
    }

    @Override
    public void onDevInfoLoaded(CheckerDevInfoModel data) {
        control.setStartNumber(data.getHdstno());
        etDevNo.setText(data.getHdstno());

        CheckerLocationBean vpArea = presenter.toLocationBean(data.getAddress());

        if (vpArea != null) {
            control.setVoArea(vpArea);
        }

        control.setManufacturer(data.getManufacture());
        control.setModel(data.getDevModelName());
        control.setLocation(data.getInstallPosition());
        control.setEquipmentName(data.getDevName());
        control.setCommunication(data.getCommunicateno());

        presenter.applyDevPhotos(data.getPhotos(), control);
        List<ImageFixModel> photoList = presenter.buildPhotoList(control);
        rvImage.clear();
        rvImage.setData(photoList);

        tvDevModel.setText(data.getDevModelName());
        etLocation.setText(data.getInstallPosition());
        etFactory.setText(data.getManufacture());
        etServiceId.setText(data.getCommunicateno());
        if (vpArea != null) {
            tvAddress.setText(vpArea.getDetails());
        }
        notifyOrderChanged();
    }

    @Override
    public void onEmpty() {
    }

    /**
     * Compares roadNo with every other detector's road number, skipping the caller's own index; an
     * empty or null roadNo never counts as a duplicate. For example, with road numbers "1", "2",
     * "1", position 0 and "1" match index 2 and return true.
     */
    public boolean isRoadNumberDuplicate(int position, String roadNo) {
        if (TextUtils.isEmpty(roadNo)) return false;
        int size = control.getVoDetectorList().size();

        for (int i = 0; i < size; i++) {
            if (i == position) continue;

            if (roadNo.equals(control.getVoDetectorList().get(i).getRoadNumber())) {
                return true;
            }
        }

        return false;
    }

    public void hideDetail() {
        // Returns without touching the views when the fragment is not attached.
        if (!isAdded()) return;

        llDetail.setVisibility(View.GONE);
        ivDetail.setRotation(180);
    }

    /**
     * Renumbers this controller, its title and every detector. Both request codes follow the new
     * index, so moving from 3 to 2 gives a device code of 2 and a service code of -4. It does
     * nothing when the fragment is not attached, and control's own controlPosition is not updated
     * here.
     */
    public void updatePosition(int position) {
        if (!isAdded()) return;

        this.position = position;
        scanServiceIdCode = -2 - position;
        String name = "控制器" + (position + 1);
        String detector = name + "下的探测器";
        tvControlName.setText(name);
        tvControlDetector.setText(detector);

        int size = detectorFragments.size();
        List<CheckerDetectorBean> voDetectorList = control.getVoDetectorList();
        for (int i = 0; i < size; i++) {
            voDetectorList.get(i).setDetectorPosition(i);
            voDetectorList.get(i).setControlPosition(position);
            detectorFragments.get(i).updatePosition(i, position);
        }
    }
}
