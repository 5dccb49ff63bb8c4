/*
 * Lets the user edit an existing order: its unit, contact, phone, region, address, amount, invoice
 * and valve choices, photos, problem text, and lists of controllers and independent detectors.
 * initData builds a working order from the presenter, sets up the section tabs and photo grids,
 * and asks the presenter to load the order, areas and device models. bindListeners then wires each
 * input so that it writes straight into the order field. When the presenter calls back with the
 * order, onOrderLoaded replaces that field and refills the views and the fragments. Controller and
 * detector fragments are kept in lists whose indexes match the order's bean lists, so removal must
 * update both.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;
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
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerUpdatePresenter;
import unnamed.CheckerUpdateView;
import unnamed.PhoneUtils;
import unnamed.QrScanHelper;
import unnamed.SimpleTextWatcher;

/**
 * Acts as the presenter's view and as the single scan callback registered with QrScanHelper; scan
 * results are then passed on to the callbacks held in listeners.
 */
public class CheckerUpdateOrderActivity extends BaseActivity<CheckerUpdatePresenter> implements CheckerUpdateView, QrScanHelper.ScanCallback {


    @BindView(R.id.etSendUnit)
    EditText etSendUnit;
    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etDevNum)
    EditText etDevNum;
    @BindView(R.id.tvChooseStop)
    TextView tvChooseStop;
    @BindView(R.id.tvChooseTick)
    TextView tvChooseTick;
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.tvPersonAddress)
    TextView tvPersonAddress;

    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    /**
     * The six tab models; index i here matches tabTitleViews[i], and the scroll handler relies on
     * that.
     */
    private List<CheckerTitleModel> titleList;
    private CheckerTitleAdapter titleAdapter;
    /**
     * The section header views in on-screen order, from top to bottom. The scroll loop reads
     * exactly six entries.
     */
    private TextView[] tabTitleViews;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.llControl)
    LinearLayout llControl;
    /**
     * Index i holds the fragment for order.getVoControllerList().get(i); add and remove keep the
     * two lists in step.
     */
    private final List<CheckerControlFragment> controlFragments = new ArrayList<>();

    private final List<CheckerAloneDetectorFragment> aloneDetectorFragments = new ArrayList<>();

    @BindView(R.id.tvTitleOrder)
    TextView tvTitleOrder;
    @BindView(R.id.tvTitleStore)
    TextView tvTitleStore;
    @BindView(R.id.tvTitleTick)
    TextView tvTitleTick;
    @BindView(R.id.tvTitleControl)
    TextView tvTitleControl;
    @BindView(R.id.tvTitleDetector)
    TextView tvTitleDetector;
    @BindView(R.id.tvTitleOther)
    TextView tvTitleOther;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rvTick)
    UploadImageFixRecyclerView rvTick;
    @BindView(R.id.rvStore)
    UploadImageFixRecyclerView rvStore;

    private ActivityResultLauncher<ScanOptions> scanLauncher;
    /**
     * Callbacks that receive each scan result forwarded by onScanResult, in the order they were
     * added.
     */
    private final List<QrScanHelper.ScanCallback> listeners = new ArrayList<>();
    private CheckerMoreChoosePop invoicePop;
    private CheckerMoreChoosePop valvePop;
    /**
     * Passed to presenter.handleBack when the user goes back.
     */
    private boolean dirty = false;
    /**
     * Set only when the launching intent has an "id" extra; otherwise loadOrder receives null.
     */
    private String orderId;
    private CheckerOrderBean order;
    /**
     * Filled through onDevNamesLoaded and exposed to fragments by getDevNames.
     */
    private ArrayList<String> devNames = new ArrayList<>();
    private ArrayList<String> devIds = new ArrayList<>();

    /**
     * Copies the order's scalar fields into the views, then adds one fragment per controller and
     * per detector. Each fragment gets its bean under "model" and its list index under "position".
     * The text watchers from bindListeners are registered by then, so these setText calls also
     * write the same values back into order and call onOrderChanged.
     */
    private void fillOrderData() {
        etSendUnit.setText(order.getEntrustUnit());
        etContacts.setText(order.getCustomerName());
        etPhone.setText(order.getPhone());
        tvChooseStop.setText(order.getValveSwitch());
        tvArea.setText(order.getRegion());
        tvChooseTick.setText(order.getInvoiceSelection());
        etMoney.setText(order.getAgreementAmount());
        etDevNum.setText(order.getVerificationQuantity());

        etContent.setText(order.getProblemDescription());

        CheckerLocationBean voArea = order.getVoArea();
        if (voArea != null) {
            tvPersonAddress.setText(voArea.getDetails());
        }

        List<CheckerControlBean> voControllerList = order.getVoControllerList();
        // getVoControllerList must not be null here, because size() on null throws; the detector
        // list below has the same need.
        int len = voControllerList.size();
        for (int i=0; i<len; i++) {
            CheckerControlBean control = voControllerList.get(i);
            CheckerControlFragment fragment = new CheckerControlFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", control);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            controlFragments.add(fragment);

            // Each fragment is committed in its own transaction in list order, so the fragments
            // stack in llControl in the same order as the beans.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.llControl, fragment);
            transaction.commit();
        }

        List<CheckerAloneDetectorBean> voIndependentDetectorList = order.getVoIndependentDetectorList();
        len = voIndependentDetectorList.size();
        for (int i=0; i<len; i++) {
            CheckerAloneDetectorBean detector = voIndependentDetectorList.get(i);
            CheckerAloneDetectorFragment fragment = new CheckerAloneDetectorFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", detector);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            aloneDetectorFragments.add(fragment);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.llAloneDetector, fragment);
            transaction.commit();
        }

    }


    /**
     * Runs before bindListeners because the listeners need titleAdapter and a non-null order. On
     * the first call the order field is still null, so presenter.initOrderBean gets null, and its
     * return value is the working order until onOrderLoaded replaces it.
     */
    private void initData() {
        initTitleBar("委托单");
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            orderId = intent.getStringExtra("id");
        }
        order = presenter.initOrderBean(order);

        // Fixed to six headers; the order here must match the tab models that buildTitleModels
        // returns.
        tabTitleViews = new TextView[] {
                tvTitleOrder, tvTitleStore, tvTitleTick,
                tvTitleControl, tvTitleDetector, tvTitleOther
        };
        setListLayout(false, rvTitle);

        titleList = presenter.buildTitleModels();
        titleAdapter = new CheckerTitleAdapter(titleList, context);
        rvTitle.setAdapter(titleAdapter);

        rvTick.setSpanCount(4);
        rvStore.setSpanCount(4);

        // The grids are first filled from the working order. onOrderLoaded clears them and fills
        // them again from the loaded order.
        List<ImageFixModel> storeImages = presenter.buildStorePhotos(order);
        rvStore.setData(storeImages);
        List<ImageFixModel> tickImages = presenter.buildDocumentPhotos(order);
        rvTick.setData(tickImages);

        // These two static fields live beyond any one screen, so each time this screen is created
        // it resets them to null.
        CheckerAddRecordNewActivity.positionKey = null;
        CheckerAddRecordNewActivity.modelKey = null;
        // The loads start only after the views and the working order exist, since their callbacks
        // (onOrderLoaded, showAreaPicker, onDevIdsLoaded, onDevNamesLoaded) write into both.
        presenter.loadOrder(orderId);
        presenter.loadAreas();
        presenter.loadControllerModels();
        presenter.loadDetectorModels();
    }

    /**
     * Each input listener reads the order field when it fires, not when it is bound, so edits made
     * after onOrderLoaded go into the loaded order.
     */
    private void bindListeners() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                // Walks from the last header upward and picks the first one whose top is at or
                // above the scroll position. Example: with header tops 0, 400, 900, 1500, 2000 and
                // 2600 and y = 950, indexes 5, 4 and 3 fail, and index 2 is selected. If y is
                // above header 0's top, no tab changes.
                for (int i=5; i>=0; i--) {
                    if (y >= tabTitleViews[i].getTop()) {
                        selectTitle(i);
                        rvTitle.scrollToPosition(i);
                        break;
                    }
                }
            }
        });

        titleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTitle(position);
                // Scrolling so that y equals this header's top makes the scroll listener pick the
                // same index again, so the tab and the scroll position agree.
                int top = tabTitleViews[position].getTop();
                scrollView.scrollTo(0, top);
            }
        });

        etMoney.addTextChangedListener(new SimpleTextWatcher(etMoney) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String money = s.toString();
                // When input is rejected, order keeps its previous amount. lastText changes only
                // when input is accepted below, so it always holds the last accepted value.
                if (!isValidInput(money)) {
                    restoreLastValue();
                    return;
                }
                lastText = money;
                order.setAgreementAmount(money);
                onOrderChanged();
            }
        });

        etDevNum.addTextChangedListener(new SimpleTextWatcher(etDevNum) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String num = s.toString();
                order.setVerificationQuantity(num);
                onOrderChanged();
            }
        });

        // Both option lists are built once, from the invoice and valve values order holds when
        // bindListeners runs. Later changes to order do not rebuild them.
        ArrayList<CheckerMoreModel> invoices = presenter.buildInvoiceOptions(order.getInvoiceSelection());
        ArrayList<CheckerMoreModel> valves = presenter.buildBreakerOptions(order.getValveSwitch());
        // Choosing an option updates the label and the matching order field together.
        invoicePop = new CheckerMoreChoosePop(context, invoices, new CheckerMoreChoosePop.OnItemSelectedListener() {
            @Override
            public void onMoreChosen(String content) {
                tvChooseTick.setText(content);
                order.setInvoiceSelection(content);
                onOrderChanged();
            }
        });
        valvePop = new CheckerMoreChoosePop(context, valves, new CheckerMoreChoosePop.OnItemSelectedListener() {
            @Override
            public void onMoreChosen(String content) {
                tvChooseStop.setText(content);
                order.setValveSwitch(content);
                onOrderChanged();
            }
        });
        
        etPhone.addTextChangedListener(new SimpleTextWatcher(etPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phone = s.toString();
                order.setPhone(phone);
                onOrderChanged();
            }
        });

        etContacts.addTextChangedListener(new SimpleTextWatcher(etContacts) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String name = s.toString();
                order.setCustomerName(name);
                onOrderChanged();
            }
        });

        etSendUnit.addTextChangedListener(new SimpleTextWatcher(etSendUnit) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String unit = s.toString();
                order.setEntrustUnit(unit);
                onOrderChanged();
            }
        });

        // The presenter turns the grid's current image list back into the order's store photo
        // data; the document grid below does the same through setDocumentPhotos.
        rvStore.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> beans) {
                presenter.setStorePhotos(beans, order);
                onOrderChanged();
            }
        });

        rvTick.setOnDataChangeListener(new UploadImageFixRecyclerView.ImageDataChangeListener() {
            @Override
            public void onDataChanged(List<ImageFixModel> beans) {
                presenter.setDocumentPhotos(beans, order);
                onOrderChanged();
            }
        });

        etContent.addTextChangedListener(new SimpleTextWatcher(etContent) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = s.toString();
                order.setProblemDescription(text);
                onOrderChanged();
            }
        });
    }

    /**
     * Every edit path calls this after changing order. The body is empty, so editing has no effect
     * beyond that change.
     */
    public void onOrderChanged() {

    }

    @SuppressLint({"NotifyDataSetChanged"})
    private void selectTitle(int pos) {
        CheckerTitleModel selectedTitle = titleList.get(pos);
        for (CheckerTitleModel title: titleList) {
            title.setCheck(false);
        }
        selectedTitle.setCheck(true);
        titleAdapter.notifyDataSetChanged();
    }



    /**
     * Returns the field itself, not a copy. onDevIdsLoaded later replaces this field, so a list
     * obtained earlier is no longer the one the activity holds.
     */
    public ArrayList<String> getDevIds() {
        return devIds;
    }

    public ArrayList<String> getDevNames() {
        return devNames;
    }

    public ActivityResultLauncher<ScanOptions> getScanLauncher() {
        return scanLauncher;
    }

    /**
     * Fragments read and change this same instance. onOrderLoaded can replace it, so callers
     * should not cache it.
     */
    public CheckerOrderBean getOrder() {
        return order;
    }

    /**
     * Removes the fragment and the bean at the same index, then renumbers what remains so
     * positions run from 0 to n-1 again. Example: with three controllers, removing position 1
     * makes the former index 2 into index 1 in both the fragment and the bean. position must be
     * valid for both lists.
     */
    public void removeControl(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(controlFragments.get(position));
        transaction.commit();

        controlFragments.remove(position);
        int len = controlFragments.size();

        List<CheckerControlBean> voControllerList = order.getVoControllerList();
        voControllerList.remove(position);
        for (int i=0; i<len; i++) {
            controlFragments.get(i).updatePosition(i);
            voControllerList.get(i).setControlPosition(i);
        }
        onOrderChanged();
    }

    /**
     * Removes the detector fragment and bean at the same index. Only the fragments are renumbered
     * here, and onOrderChanged is not called.
     */
    public void removeAloneDetector(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(aloneDetectorFragments.get(position));
        transaction.commit();

        List<CheckerAloneDetectorBean> voIndependentDetectorList = order.getVoIndependentDetectorList();
        voIndependentDetectorList.remove(position);

        aloneDetectorFragments.remove(position);
        int len = aloneDetectorFragments.size();
        for (int i=0; i<len; i++) {
            aloneDetectorFragments.get(i).updatePosition(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 123) && (data != null) && (resultCode == RESULT_OK)) {
            CheckerSearchUnitModel model = (CheckerSearchUnitModel)data.getSerializableExtra("model");
            if (model == null) return;
            order.setCustomerId(model.getCustomerId());
            // These setText calls fire the text watchers, which copy contact, unit and phone into
            // order, so only customerId needs a direct setter.
            etContacts.setText(model.getPrincipal());
            etSendUnit.setText(model.getEntrustUnit());
            etPhone.setText(model.getPhone());
            onOrderChanged();
        }
        else if ((requestCode == 123) && (resultCode == 111) && (data != null)) {
            ChooseAddressModel bean = data.getParcelableExtra("bean");
            CommonLocationModel locationModel = data.getParcelableExtra("locationBean");
            // Only locationModel is checked; bean must also be non-null, or the next line throws.
            if (locationModel == null) {
                return;
            }
            locationModel.setAddStr(bean.getAddress());

            // The existing area id is reused, so the new address replaces the old one under the
            // same id; with no prior area the id is null.
            CheckerLocationBean older = order.getVoArea();
            String id = older != null ? older.getId() : null;
            older = presenter.toLocationBean(locationModel, id);
            order.setVoArea(older);
            tvPersonAddress.setText(older.getDetails());
            onOrderChanged();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(2, new Intent());
        presenter.handleBack(order, dirty);
    }

    @OnClick({R.id.btnAddControl, R.id.btnAddAloneDetector,
            R.id.btnSubmit, R.id.ivChooseUnit,
            R.id.tvChooseStop, R.id.tvPersonAddress,
            R.id.tvArea, R.id.tvChooseTick})
    void onClick(View view) {
        int id = view.getId();
        // The new bean gets a clone of the order's area, not the shared instance. Its position is
        // the fragment count before the add, which equals its index in voControllerList as long as
        // both lists were the same length.
        if(id == R.id.btnAddControl) {
            Fragment fragment = new CheckerControlFragment();
            Bundle bundle = new Bundle();

            CheckerControlBean controlBean = new CheckerControlBean();
            List<CheckerControlBean> voControllerList = order.getVoControllerList();

            CheckerLocationBean voArea = order.getVoArea();
            if (voArea != null) {
                controlBean.setVoArea(voArea.clone());
            }
            voControllerList.add(controlBean);

            bundle.putSerializable("model", controlBean);
            bundle.putInt("position", controlFragments.size());
            fragment.setArguments(bundle);
            controlFragments.add((CheckerControlFragment) fragment);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.llControl, fragment);
            transaction.commit();
        }

        else if (id == R.id.btnAddAloneDetector) {
            List<CheckerAloneDetectorBean> voIndependentDetectorList = order.getVoIndependentDetectorList();

            CheckerAloneDetectorBean detectorBean = new CheckerAloneDetectorBean();
            CheckerLocationBean voArea = order.getVoArea();
            if (voArea != null) {
                detectorBean.setVoArea(voArea.clone());
            }
            voIndependentDetectorList.add(detectorBean);

            CheckerAloneDetectorFragment fragment = new CheckerAloneDetectorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", aloneDetectorFragments.size());
            bundle.putSerializable("model", detectorBean);
            fragment.setArguments(bundle);
            aloneDetectorFragments.add(fragment);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.llAloneDetector, fragment);
            transaction.commit();
        }

        else if (id == R.id.btnSubmit) {
            // An empty phone passes; only a non-empty number must pass PhoneUtils.isMobile.
            String phone = etPhone.getText().toString();
            if (!TextUtils.isEmpty(phone) && !PhoneUtils.isMobile(phone)) {
                showToastMessage("请输入正确的手机号码");
                return;
            }
            // The required views are checked next. Each failed check returns early, so presenter
            // validation and submission run only when everything before them passes.
            if (!checkInputs(
                    etSendUnit,
                    tvPersonAddress,
                    tvChooseTick
            )) {
                return;
            }
            if (!presenter.validateOrder(order)) {
                return;
            }
            presenter.confirmAndSubmit(order);
        }

        else if (id == R.id.ivChooseUnit) {
            CheckerSearchUnitActivity.start(this);
        }

        else if (id == R.id.tvChooseStop) {
            presenter.hideKeyboard();
            valvePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        else if (id == R.id.tvPersonAddress) {
            ChooseAddressActivity.launch(context);
        }

        else if (id == R.id.tvArea) {
            // areaPicker stays null until the presenter calls showAreaPicker, so a tap before the
            // areas load does nothing.
            if (areaPicker != null) {
                areaPicker.show();
            }
        }

        else if (id == R.id.tvChooseTick) {
            presenter.hideKeyboard();
            invoicePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Built in showAreaPicker; each call there replaces it.
     */
    private ListPickerDialog areaPicker;

    @Override
    public CheckerUpdatePresenter createPresenter() {
        return new CheckerUpdatePresenter(this);
    }

    /**
     * scanLauncher is registered in onCreate, before the activity starts, as the Activity Result
     * API requires. Listener binding comes last because it uses the order and adapter that
     * initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_update_order);
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initData();
        bindListeners();
    }

    @Override
    public void onSubmitSuccess() {
        setResult(2, new Intent());
        showToastMessage("提交成功");
        finish();
    }

    @Override
    public void onRetry() {

    }

    public void removeListener(QrScanHelper.ScanCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public void onDevIdsLoaded(List<CheckerDevModelModel> models, ArrayList<String> ids) {
        devIds = ids;
    }

    @Override
    public void onQueryFailed() {
        showToastMessage("查询数据失败");
        finish();
    }

    @Override
    public void onScanResult(String result, int type) {
        // A callback must not call removeListener from inside onScanResult. Changing the list during
        // this for-each loop throws ConcurrentModificationException.
        for (QrScanHelper.ScanCallback callback: listeners) {
            callback.onScanResult(result, type);
        }
    }

    /**
     * contains checks with equals, so a callback added twice still gets each result only once.
     */
    public void addListener(QrScanHelper.ScanCallback callback) {
        if (listeners.contains(callback)) {
            return;
        }
        listeners.add(callback);
    }

    @Override
    public void onDevNamesLoaded(List<CheckerDevModelModel> models, ArrayList<String> names) {
        // Adds to the existing list rather than replacing it.
        devNames.addAll(names);
    }

    @Override
    public void showAreaPicker(ArrayList<String> areas) {
        areaPicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tvArea.setText(item);
                order.setRegion(item);
                onOrderChanged();
            }
        });
        areaPicker.setData(areas);
    }

    @Override
    public void onOrderLoaded(CheckerOrderBean order) {
        this.order = order;
        rvStore.clear();
        List<ImageFixModel> storeImages = presenter.buildStorePhotos(this.order);
        rvStore.setData(storeImages);
        List<ImageFixModel> tickImages = presenter.buildDocumentPhotos(this.order);
        rvTick.clear();
        rvTick.setData(tickImages);

        fillOrderData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
