/*
 * Edits one entrust order held in the shared `order` field, which is either passed in through the
 * "model" intent extra or supplied by the presenter. Every field, picker and photo listener writes
 * its value into `order` and then calls `saveOrder`, which hands the whole object to the
 * presenter. Controller and independent-detector entries each appear as a fragment in a container,
 * and a fragment list is kept index-aligned with the order's matching bean list. A scroll listener
 * and a title strip keep six section headers in step with each other. Scan results are relayed to
 * registered callbacks, and a successful submit deletes the order from the app database and closes
 * the screen.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerTitleAdapter;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerMoreModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.checker.home.model.CheckerTitleModel;
import com.melbemex.ikit.checker.home.wedget.CheckerMoreChoosePop;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerOrderNewPresenter;
import unnamed.CheckerOrderNewView;
import unnamed.PhoneUtils;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * 委托单
 */
public class CheckerOrderNewActivity extends BaseActivity<CheckerOrderNewPresenter> implements CheckerOrderNewView, QrScanHelper.ScanCallback {

    /**
     * Document photo grid, filled from `buildDocumentPhotos`; when its data changes, the new list
     * is written back through `applyDocumentPhotos`.
     */
    @BindView(R.id.rvTick)
    UploadImageFixRecyclerView rvTick;
    /**
     * Store photo grid, filled from `buildStorePhotos`; when its data changes, the new list is
     * written back through `applyStorePhotos`.
     */
    @BindView(R.id.rvStore)
    UploadImageFixRecyclerView rvStore;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.tvPersonAddress)
    TextView tvPersonAddress;
    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvTitleStore)
    TextView tvTitleStore;
    @BindView(R.id.tvTitleTick)
    TextView tvTitleTick;
    @BindView(R.id.tvTitleOrder)
    TextView tvTitleOrder;
    @BindView(R.id.tvTitleControl)
    TextView tvTitleControl;
    @BindView(R.id.tvTitleDetector)
    TextView tvTitleDetector;
    @BindView(R.id.tvTitleOther)
    TextView tvTitleOther;
    /**
     * Section headers in the same order as the title strip items. Index i here must match item i
     * of `titleModels`, because scrolling and title clicks both use one shared index.
     */
    private TextView[] titleViews;
    private List<CheckerTitleModel> titleModels;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    private CheckerTitleAdapter titleAdapter;

    /**
     * One fragment per entry of `order.getVoControllerList()`, in the same order, so one position
     * addresses both lists; `removeControl` depends on this alignment.
     */
    private final List<CheckerControlFragment> controlFragments = new ArrayList<>();
    /**
     * One fragment per entry of `order.getVoIndependentDetectorList()`, aligned by index the same
     * way as `controlFragments`.
     */
    private final List<CheckerAloneDetectorFragment> aloneDetectorFragments = new ArrayList<>();
    /**
     * Shared, mutable order that every listener writes into; it is replaced by whatever
     * `presenter.ensureOrder` returns during `initData`.
     */
    private CheckerOrderBean order;
    /**
     * Scan callbacks that `onScanResult` forwards each result to; `addListener` skips a callback
     * that is already present.
     */
    private final List<QrScanHelper.ScanCallback> listeners = new ArrayList<>();
    @BindView(R.id.etSendUnit)
    EditText etSendUnit;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etDevNum)
    EditText etDevNum;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * True only when the screen was started with a "model" extra; it gates `fillOrderData` and is
     * also passed to `handleBackPress`.
     */
    private boolean isEdit = false;
    private CheckerMoreChoosePop invoicePop;
    private CheckerMoreChoosePop valvePop;
    /**
     * Stays null until the presenter calls `showRegionPicker`, so tapping `tvArea` before that
     * does nothing.
     */
    private ListPickerDialog regionPicker;
    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.tvChooseTick)
    TextView tvChooseTick;
    @BindView(R.id.tvChooseStop)
    TextView tvChooseStop;

    /**
     * Registered in `onCreate`, because the Activity Result API refuses registrations made after
     * the activity has started.
     */
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_order_new);
        // `initData` must run before `bindListeners`, since the listeners use `titleAdapter`,
        // `titleModels` and `order`, which `initData` creates.
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initData();
        bindListeners();
    }

    /**
     * Copies a passed-in order into the views, then rebuilds one collapsed ("isHide" true)
     * fragment per saved controller and per saved detector. It runs before `bindListeners`, so
     * these `setText` calls do not trigger the watchers' `saveOrder`.
     */
    private void fillOrderData() {
        if (!isEdit) {
            return;
        }
        etSendUnit.setText(order.getEntrustUnit());
        etContacts.setText(order.getCustomerName());
        tvArea.setText(order.getRegion());
        etPhone.setText(order.getPhone());
        tvChooseStop.setText(order.getValveSwitch());
        etContent.setText(order.getProblemDescription());
        tvChooseTick.setText(order.getInvoiceSelection());
        etMoney.setText(order.getAgreementAmount());
        etDevNum.setText(order.getVerificationQuantity());
        if (order.getVoArea() != null) {
            tvPersonAddress.setText(order.getVoArea().getDetails());
        }

        // Each fragment receives its bean and index through arguments and is added in its own
        // committed transaction, so fragment order matches bean order.
        List<CheckerControlBean> voControllerList = order.getVoControllerList();
        for (int i = 0, voControllerListSize = voControllerList.size(); i < voControllerListSize; i++) {
            CheckerControlBean controlBean = voControllerList.get(i);
            CheckerControlFragment controlFragment = new CheckerControlFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", controlBean);
            bundle.putInt("position", i);
            bundle.putBoolean("isHide", true);
            controlFragment.setArguments(bundle);
            controlFragments.add(controlFragment);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.llControl, controlFragment);
            beginTransaction.commit();
        }

        List<CheckerAloneDetectorBean> voIndependentDetectorList = order.getVoIndependentDetectorList();
        for (int i = 0, voControllerListSize = voIndependentDetectorList.size(); i < voControllerListSize; i++) {
            CheckerAloneDetectorBean detectorBean = voIndependentDetectorList.get(i);
            CheckerAloneDetectorFragment controlFragment = new CheckerAloneDetectorFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", detectorBean);
            bundle.putInt("position", i);
            bundle.putBoolean("isHide", true);
            controlFragment.setArguments(bundle);
            aloneDetectorFragments.add(controlFragment);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.llAloneDetector, controlFragment);
            beginTransaction.commit();
        }
    }

    /**
     * Decides between edit mode and new-order mode, builds the title strip and photo grids, fills
     * the fields, then starts loading the shared lookup data.
     */
    private void initData() {
        initTitleBar("委托单");
        Intent intent = getIntent();
        // Only the presence of the "model" extra marks edit mode; a new order starts with `order`
        // still null.
        if (intent.hasExtra("model")) {
            isEdit = true;
            order = (CheckerOrderBean) intent.getSerializableExtra("model");
        }
        // `ensureOrder` is called in both modes, and its return value becomes the order that every
        // later step uses.
        order = presenter.ensureOrder(order);
        // This order must match the items returned by `buildTitleModels`, because both are
        // addressed by the same index.
        titleViews = new TextView[]{tvTitleOrder, tvTitleStore, tvTitleTick, tvTitleControl, tvTitleDetector, tvTitleOther};

        setListLayout(false, rvTitle);
        titleModels = presenter.buildTitleModels();
        titleAdapter = new CheckerTitleAdapter(titleModels, context);
        rvTitle.setAdapter(titleAdapter);

        // Both photo grids lay out four images per row.
        rvTick.setSpanCount(4);
        rvStore.setSpanCount(4);
        List<ImageFixModel> modelList = presenter.buildStorePhotos(order);
        rvStore.setData(modelList);
        List<ImageFixModel> modelList2 = presenter.buildDocumentPhotos(order);
        rvTick.setData(modelList2);
        // Called after the photo grids are filled and before any listener exists, so loading the
        // stored values writes nothing back.
        fillOrderData();
        // Clears both static keys on `CheckerAddRecordNewActivity` every time this screen is
        // built.
        CheckerAddRecordNewActivity.positionKey = null;
        CheckerAddRecordNewActivity.modelKey = null;
        /*
         * 公共数据
         */
        presenter.loadOtherDevModels();
        presenter.loadDevModels();
        presenter.loadAreas();
    }

    /**
     * Wires two-way sync between scroll position and the title strip, and connects every input to
     * the order so that each change is stored at once.
     */
    private void bindListeners() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Walks the headers from last to first and selects the first one whose top is at
                // or above the scroll offset. Example: with tops 0, 400, 900 and scrollY 650,
                // indexes 5 down to 2 fail, then index 1 (400 ≤ 650) is selected. The start value
                // 5 is the last index of the six headers.
                for (int i = 5; i >= 0; i--) {
                    if (scrollY >= titleViews[i].getTop()) {
                        selectTitle(i);
                        rvTitle.scrollToPosition(i);
                        break;
                    }
                }
            }
        });

        // A title tap jumps the scroll view to that header's top; the resulting scroll event then
        // selects the same index again through the listener above.
        titleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTitle(position);
                int top = titleViews[position].getTop();
                scrollView.scrollTo(0, top);
            }
        });

        // Only text that passes `isValid` is stored, and it becomes `lastText`; any other edit is
        // rolled back with `restoreLastValid`, so the order keeps the last accepted amount.
        etMoney.addTextChangedListener(new SimpleTextWatcher(etMoney) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newNum = s.toString();
                if (isValid(newNum)) {
                    lastText = newNum;
                    order.setAgreementAmount(newNum);
                    saveOrder();
                } else {
                    restoreLastValid();
                }
            }
        });
        // The verification count is stored exactly as typed, with no validity check.
        etDevNum.addTextChangedListener(new SimpleTextWatcher(etDevNum) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newNum = s.toString();
                order.setVerificationQuantity(newNum);
                saveOrder();
            }
        });
        // Both option lists are built from the order's current selection strings, before either
        // pop-up exists.
        List<CheckerMoreModel> invoiceData = presenter.buildInvoiceOptions(order.getInvoiceSelection());
        List<CheckerMoreModel> buildCutoffOptions = presenter.buildCutoffOptions(order.getValveSwitch());
        // The chosen names arrive as a single string, which is shown as-is and stored as the
        // invoice selection.
        invoicePop = new CheckerMoreChoosePop(context, invoiceData, new CheckerMoreChoosePop.OnItemSelectedListener() {
            @Override
            public void onMoreChosen(String names) {
                tvChooseTick.setText(names);
                order.setInvoiceSelection(names);
                saveOrder();
            }
        });
        valvePop = new CheckerMoreChoosePop(context, buildCutoffOptions, new CheckerMoreChoosePop.OnItemSelectedListener() {
            @Override
            public void onMoreChosen(String names) {
                tvChooseStop.setText(names);
                order.setValveSwitch(names);
                saveOrder();
            }
        });
        etPhone.addTextChangedListener(new SimpleTextWatcher(etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newText = s.toString();
                order.setPhone(newText);
                saveOrder();
            }
        });
        etContacts.addTextChangedListener(new SimpleTextWatcher(etContacts) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newText = s.toString();
                order.setCustomerName(newText);
                saveOrder();
            }
        });
        etSendUnit.addTextChangedListener(new SimpleTextWatcher(etSendUnit) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newText = s.toString();
                order.setEntrustUnit(newText);
                saveOrder();
            }
        });
        // Every add or remove of a photo rewrites the order's photo data from the grid's full
        // list, then saves.
        rvStore.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> data) {
                presenter.applyStorePhotos(data, order);
                saveOrder();
            }
        });
        rvTick.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> data) {
                presenter.applyDocumentPhotos(data, order);
                saveOrder();
            }
        });
        etContent.addTextChangedListener(new SimpleTextWatcher(etContent) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String newText = s.toString();
                order.setProblemDescription(newText);
                saveOrder();
            }
        });
    }

    /**
     * Clears every check mark, sets only the one at `position`, and redraws the whole strip, so
     * exactly one title is checked afterwards.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectTitle(int position) {
        CheckerTitleModel titleModel = titleModels.get(position);
        for (CheckerTitleModel model : titleModels) {
            model.setCheck(false);
        }
        titleModel.setCheck(true);
        titleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btnAddControl, R.id.btnAddAloneDetector, R.id.btnSubmit, R.id.ivChooseUnit, R.id.tvPersonAddress, R.id.tvChooseTick, R.id.tvChooseStop, R.id.tvArea})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChooseStop:
                presenter.hideKeyboard();
                valvePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvArea:
                if (regionPicker != null) {
                    regionPicker.show();
                }
                break;
            case R.id.tvChooseTick:
                presenter.hideKeyboard();
                invoicePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            // Existing controller panels are collapsed first. The new bean gets a clone of the
            // order's area rather than the same object, and it is appended to the order's list
            // before the fragment is created.
            case R.id.btnAddControl:
                for (CheckerControlFragment fragment : controlFragments) {
                    fragment.hideDetail();
                }
                CheckerControlFragment controlFragment = new CheckerControlFragment();

                Bundle bundle = new Bundle();
                CheckerControlBean controlBean = new CheckerControlBean();
                List<CheckerControlBean> voControllerList = order.getVoControllerList();
                if (order.getVoArea() != null) {
                    controlBean.setVoArea(order.getVoArea().clone());
                }
                voControllerList.add(controlBean);
                bundle.putSerializable("model", controlBean);
                // The current fragment count equals the new bean's index only while the two lists
                // stay aligned.
                bundle.putInt("position", controlFragments.size());
                controlFragment.setArguments(bundle);

                controlFragments.add(controlFragment);
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.add(R.id.llControl, controlFragment);
                beginTransaction.commit();
                break;
            // Same as adding a controller, except that existing panels are not collapsed and no
            // "isHide" flag is passed.
            case R.id.btnAddAloneDetector:
                List<CheckerAloneDetectorBean> detectorBeans = order.getVoIndependentDetectorList();
                CheckerAloneDetectorBean newOne = new CheckerAloneDetectorBean();
                if (order.getVoArea() != null) {
                    newOne.setVoArea(order.getVoArea().clone());
                }
                int position = aloneDetectorFragments.size();
                detectorBeans.add(newOne);

                CheckerAloneDetectorFragment detectorFragment = new CheckerAloneDetectorFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", position);
                bundle2.putSerializable("model", newOne);
                detectorFragment.setArguments(bundle2);
                aloneDetectorFragments.add(detectorFragment);

                FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
                beginTransaction2.add(R.id.llAloneDetector, detectorFragment);
                beginTransaction2.commit();
                break;
            // The chosen unit comes back through `onActivityResult`.
            case R.id.ivChooseUnit:
                CheckerSearchUnitActivity.start(this);
                break;
            case R.id.tvPersonAddress:
                ChooseAddressActivity.launch(context);
                break;
            // The phone number is optional and is only format-checked when non-empty. The checks
            // run in this order: phone, then required views, then presenter validation. The first
            // failure returns without submitting.
            case R.id.btnSubmit:
                String text = etPhone.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    if (!PhoneUtils.isPhoneNumber(text)) {
                        showToastMessage("请输入正确的手机号码");
                        return;
                    }
                }
                if (!checkInputs(etSendUnit, tvPersonAddress, tvChooseTick)) {
                    return;
                }
                if (!presenter.validateOrder(order)) {
                    return;
                }
                presenter.submitOrder(order);
                break;
        }
    }

    /**
     * Duplicates are detected with `List.contains`, meaning `equals`, so the same callback is
     * never notified twice.
     */
    public void addListener(QrScanHelper.ScanCallback listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Names accumulate across every `onDevModelNamesAdded` call and are never cleared here. Ids,
     * by contrast, are replaced wholesale.
     */
    private ArrayList<String> selectedDevModelNames = new ArrayList<>();
    private ArrayList<String> selectedDevModelIds = new ArrayList<>();

    public ArrayList<String> getSelectedDevModelIds() {
        return selectedDevModelIds;
    }

    public ArrayList<String> getSelectedDevModelNames() {
        return selectedDevModelNames;
    }

    @Override
    public void onDevModelNamesAdded(List<CheckerDevModelModel> modelList, ArrayList<String> stringList) {
        selectedDevModelNames.addAll(stringList);
    }

    @Override
    public void onDevModelIdsChanged(List<CheckerDevModelModel> checkedModels, ArrayList<String> selectedDevIds) {
        // Replaces the stored reference, so `getSelectedDevModelIds` returns the caller's own list
        // object, not a copy.
        selectedDevModelIds = selectedDevIds;
    }

    public ActivityResultLauncher<ScanOptions> getScanLauncher() {
        return scanLauncher;
    }

    @Override
    public void onScanResult(String content, int position) {
        // Every registered callback receives each result along with the position it came with.
        for (QrScanHelper.ScanCallback listener : listeners) {
            listener.onScanResult(content, position);
        }
    }

    public CheckerOrderBean getOrder() {
        return order;
    }

    public void removeListener(QrScanHelper.ScanCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Called after every single edit; how and where the order is persisted is up to
     * `presenter.updateOrder`.
     */
    public void saveOrder() {
        presenter.updateOrder(order);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public CheckerOrderNewPresenter createPresenter() {
        return new CheckerOrderNewPresenter(this);
    }

    /**
     * Removes the fragment and the bean at the same index, then renumbers the rest so positions
     * stay 0 to n-1. Example: with three controls, removing index 1 makes the old index 2 call
     * `updatePosition(1)` and `setControlPosition(1)`. The bean must be removed before the loop,
     * because the loop indexes `voControllerList` up to the new size.
     */
    public void removeControl(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        CheckerControlFragment fragment = controlFragments.get(position);
        beginTransaction.remove(fragment);
        beginTransaction.commit();
        controlFragments.remove(position);
        int size = controlFragments.size();
        List<CheckerControlBean> voControllerList = order.getVoControllerList();
        voControllerList.remove(position);
        for (int i = 0; i < size; i++) {
            CheckerControlFragment fragment2 = controlFragments.get(i);
            fragment2.updatePosition(i);
            voControllerList.get(i).setControlPosition(i);
        }
        saveOrder();
    }

    /**
     * Only the fragments are renumbered here; the detector beans carry no position, so the bean is
     * simply dropped from the order's list afterwards.
     */
    public void removeAloneDetector(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        CheckerAloneDetectorFragment fragment = aloneDetectorFragments.get(position);
        beginTransaction.remove(fragment);
        beginTransaction.commit();
        aloneDetectorFragments.remove(position);
        int size = aloneDetectorFragments.size();
        for (int i = 0; i < size; i++) {
            CheckerAloneDetectorFragment fragment2 = aloneDetectorFragments.get(i);
            fragment2.updatePosition(i);
        }
        order.getVoIndependentDetectorList().remove(position);
        saveOrder();
    }

    /**
     * Both results share request code 123 and are told apart by result code: `RESULT_OK` carries a
     * searched unit, and 111 carries an address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && data != null && resultCode == Activity.RESULT_OK) {
            CheckerSearchUnitModel model = (CheckerSearchUnitModel) data.getSerializableExtra("model");
            if (model == null) {
                return;
            }
            // The customer id exists only in the order. The three `setText` calls fire their
            // watchers, which store those fields and save, and the final `saveOrder` then covers
            // the id.
            order.setCustomerId(model.getCustomerId());
            etContacts.setText(model.getPrincipal());
            etSendUnit.setText(model.getEntrustUnit());
            etPhone.setText(model.getPhone());
            saveOrder();
        } else if (requestCode == 123 && resultCode == 111 && data != null) {
            // The address string is taken from "bean" and merged into the location before
            // conversion; a missing "locationBean" ends handling without changing anything.
            ChooseAddressModel bean = data.getParcelableExtra("bean");
            CommonLocationModel locationEntity = data.getParcelableExtra("locationBean");
            if (locationEntity == null) {
                return;
            }
            locationEntity.setAddStr(bean.getAddress());
            CheckerLocationBean locationBean = presenter.toLocationBean(locationEntity);
            order.setVoArea(locationBean);
            tvPersonAddress.setText(locationBean.getDetails());
            saveOrder();
        }
    }

    /**
     * Builds a fresh dialog on each call, replacing any earlier one; a selected item is shown,
     * stored as the region, and saved.
     */
    @Override
    public void showRegionPicker(ArrayList<String> areaList) {
        regionPicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tvArea.setText(item);
                order.setRegion(item);
                saveOrder();
            }
        });
        regionPicker.setItems(areaList);
    }

    @Override
    public void onSubmitSuccess() {
        // Removes the submitted order from the app database before setting result code 2 and
        // closing the screen.
        AppDatabase.getInstance(context).checkerOrderDao().deleteOrder(order);
        setResult(2, new Intent());
        showToastMessage("提交成功");
        finish();
    }

    @Override
    public void onSubmitFailed() {
        showToastMessage("提交失败");
    }

    /**
     * Sets result code 2 but does not call super, so whether the screen actually closes is up to
     * `handleBackPress`, which also receives edit mode.
     */
    @Override
    public void onBackPressed() {
        setResult(2, new Intent());
        presenter.handleBackPress(order, isEdit);
    }
}
