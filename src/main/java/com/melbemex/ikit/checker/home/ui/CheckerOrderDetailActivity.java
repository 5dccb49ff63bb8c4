/*
 * Shows one inspection order, loaded by the id in the launching intent, and keeps a tab strip in
 * step with scrolling through six sections. onCreate runs initViews first, then bindListeners.
 * initViews builds the titles, fills both photo grids from a starting order and asks the presenter
 * for the sheet, the device models and the areas. bindListeners needs the adapter and header array
 * built in initViews. When showOrderDetail swaps in the loaded order, bindOrderDetail writes its
 * fields and adds a fragment for each controller and each detector. The area picker and the
 * address result edit the shared order field afterwards.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerTitleAdapter;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.checker.home.model.CheckerTitleModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerOrderPresenter;
import unnamed.CheckerOrderView;
import unnamed.QrScanHelper;

public class CheckerOrderDetailActivity extends BaseActivity<CheckerOrderPresenter> implements CheckerOrderView, QrScanHelper.ScanCallback {

    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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

    /**
     * Header views in section order. Each index matches the same index in titleModels, and the
     * scroll listener reads indices 5 down to 0, so this array must hold six entries.
     */
    private TextView[] tabTitleViews;

    private CheckerTitleAdapter titleAdapter;
    private List<CheckerTitleModel> titleModels;

    @BindView(R.id.rvStore)
    ImageFixRecyclerView rvStore;
    @BindView(R.id.rvTick)
    ImageFixRecyclerView rvTick;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.tvChooseStop)
    TextView tvChooseStop;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvChooseTick)
    TextView tvChooseTick;
    @BindView(R.id.tvPersonAddress)
    TextView tvPersonAddress;
    @BindView(R.id.etSendUnit)
    TextView etSendUnit;
    @BindView(R.id.etContacts)
    TextView etContacts;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.etContent)
    TextView etContent;
    @BindView(R.id.etMoney)
    TextView etMoney;
    @BindView(R.id.etDevNum)
    TextView etDevNum;

    private ListPickerDialog areaPicker;

    private String orderId;
    private CheckerOrderBean order;
    /**
     * Fragments kept in the order bindOrderDetail created them; bindOrderDetail appends to this
     * list and the one below and never replaces their entries.
     */
    private final List<CheckerControlDetailFragment> controlFragments = new ArrayList<>();
    private final List<CheckerAloneDetectorDetailFragment> detectorFragments = new ArrayList<>();
    /**
     * Receivers that onScanResult forwards each scan to, in list order.
     */
    private final List<QrScanHelper.ScanCallback> detailListeners = new ArrayList<>();
    private final ArrayList<String> devModelNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_order_detail);

        // initViews must run first because bindListeners uses titleAdapter and tabTitleViews,
        // which are still null until initViews creates them.
        initViews();
        bindListeners();

    }

    @Override
    public CheckerOrderPresenter createPresenter() {
        return new CheckerOrderPresenter(this);
    }

    @Override
    public void addDevModels(List<CheckerDevModelModel> modelAdapters, ArrayList<String> modelNames) {
        // Only the names are kept, and each call appends to whatever names are already in the
        // list.
        devModelNames.addAll(modelNames);
    }

    @Override
    public void onScanResult(String content, int scanType) {
        for (QrScanHelper.ScanCallback detailListener : detailListeners) {
            detailListener.onScanResult(content, scanType);
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void showOrderDetail(CheckerOrderBean order) {
        // Replaces the order built in initViews; both grids are cleared so the photos set there
        // are not shown alongside those built from the loaded order.
        this.order = order;
        rvStore.clear();
        List<ImageFixModel> storeModels = presenter.buildStorePhotos(order);
        rvStore.setData(storeModels);
        List<ImageFixModel> docModels = presenter.buildDocumentPhotos(order);
        rvTick.clear();
        rvTick.setData(docModels);
        bindOrderDetail();
    }

    @Override
    public void showAreaPicker(ArrayList<String> areas) {
        (areaPicker = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tvArea.setText(item);
                order.setRegion(item);
                refreshOrder();
            }
        })).setItems(areas);
    }

    /**
     * Copies order fields into the form, then adds the fragments; when voArea is null the address
     * label keeps its current text.
     */
    private void bindOrderDetail() {
        etSendUnit.setText(order.getEntrustUnit());
        etContacts.setText(order.getCustomerName());
        etPhone.setText(order.getPhone());
        tvChooseStop.setText(order.getValveSwitch());
        tvArea.setText(order.getRegion());
        tvChooseTick.setText(order.getInvoiceSelection());
        etMoney.setText(order.getAgreementAmount());
        etDevNum.setText(order.getVerificationQuantity());
        etContent.setText(order.getProblemDescription());
        if (order.getVoArea() != null)
            tvPersonAddress.setText(order.getVoArea().getDetails());
        // 填充控制器
        List<CheckerControlBean> controls = order.getVoControllerList();
        // One fragment per controller, each committed in its own transaction into llControl, so
        // they appear in list order. The position argument is the list index: the third controller
        // gets position 2. An empty list adds nothing.
        for (int i = 0, size = controls.size(); i < size; i++) {
            CheckerControlBean controlBean = controls.get(i);
            CheckerControlDetailFragment fragment = new CheckerControlDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", controlBean);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            controlFragments.add(fragment);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.llControl, fragment);
            fragmentTransaction.commit();
        }
        // 填充独立探测器
        List<CheckerAloneDetectorBean> detectors = order.getVoIndependentDetectorList();
        // Same pattern for independent detectors, placed into llAloneDetector with their own
        // indices starting at 0.
        for (int i = 0, size = detectors.size(); i < size; i++) {
            CheckerAloneDetectorBean detectorBean = detectors.get(i);
            CheckerAloneDetectorDetailFragment fragment = new CheckerAloneDetectorDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", detectorBean);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            detectorFragments.add(fragment);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.llAloneDetector, fragment);
            fragmentTransaction.commit();
        }
    }

    private void initViews() {
        initTitleBar("委托单");

        Intent intent = getIntent();
        // Without an "id" extra, orderId stays null and is still passed to loadAcquisitionSheet
        // below.
        if (intent.hasExtra("id"))
            orderId = intent.getStringExtra("id");

        // The order field is still null here; whatever ensureOrder returns is what the photo
        // builders below receive until showOrderDetail replaces it.
        order = presenter.ensureOrder(order);

        tabTitleViews = new TextView[]{tvTitleOrder, tvTitleStore, tvTitleTick, tvTitleControl, tvTitleDetector, tvTitleOther};
        setListLayout(false, rvTitle);
        titleModels = presenter.buildTitles();
        titleAdapter = new CheckerTitleAdapter(titleModels, context);
        rvTitle.setAdapter(titleAdapter);
        // Both grids show four photos per row and allow deletion.
        rvTick.setSpanCount(4);
        rvStore.setSpanCount(4);
        rvStore.enableDelete();
        rvTick.enableDelete();
        List<ImageFixModel> storeModels = presenter.buildStorePhotos(order);
        rvStore.setData(storeModels);
        List<ImageFixModel> docModels = presenter.buildDocumentPhotos(order);
        rvTick.setData(docModels);
        presenter.loadAcquisitionSheet(orderId);
        presenter.loadDevModels();
        presenter.loadAreas();
    }

    private void bindListeners() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Searches from the bottom for the last section whose header top is at or above
                // the scroll offset. With tops 0, 400 and 900 and scrollY 500, indices 5 down to 2
                // fail and index 1 matches, so the second tab is selected and scrolled into view.
                // If scrollY is below every top, the selection stays as it was.
                for (int i = 5; i >= 0; i--) {
                    if (scrollY >= tabTitleViews[i].getTop()) {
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
                // Moves the scroll view so the tapped section's header is at the top. That scroll
                // also fires the listener above, which normally selects the same index.
                int top = tabTitleViews[position].getTop();
                scrollView.scrollTo(0, top);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectTitle(int position) {
        // Keeps a single selection: clears every check flag, sets the chosen one, then redraws the
        // whole list. position must be a valid index into titleModels.
        CheckerTitleModel model = titleModels.get(position);
        for (CheckerTitleModel checkerTitleModel : titleModels) {
            checkerTitleModel.setCheck(false);
        }
        model.setCheck(true);
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the same instance that the area picker and the address result modify.
     */
    public CheckerOrderBean getOrder() {
        return order;
    }

    public void refreshOrder() {

    }

    @Override
    public void onQueryFailed() {
        // Closes the screen after the message, since there is no order to show.
        showToastMessage("查询数据失败");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 returns two kinds of result, told apart by resultCode. RESULT_OK with a
        // "model" extra fills the unit, contact and phone fields; 111 carries an address.
        if (requestCode == 123 && data != null && resultCode == Activity.RESULT_OK) {
            CheckerSearchUnitModel model = (CheckerSearchUnitModel) data.getSerializableExtra("model");
            if (model == null) return;
            etContacts.setText(model.getPrincipal());
            etSendUnit.setText(model.getEntrustUnit());
            etPhone.setText(model.getPhone());
        } else if (requestCode == 123 && resultCode == 111 && data != null) {
            // Expects a "bean" extra alongside "locationBean"; the address text from "bean" is
            // copied into the location before conversion.
            ChooseAddressModel addressModel = data.getParcelableExtra("bean");
            CommonLocationModel commonLocationModel = data.getParcelableExtra("locationBean");
            if (commonLocationModel == null) return;
            commonLocationModel.setAddStr(addressModel.getAddress());
            // Reuses the id of the existing area, if there is one, so the new location keeps that
            // id; with no area the presenter gets null.
            String id = order.getVoArea() != null ? order.getVoArea().getId() : null;
            CheckerLocationBean bean = presenter.toLocationBean(commonLocationModel, id);
            order.setVoArea(bean);
            tvPersonAddress.setText(bean.getDetails());
            refreshOrder();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 2 with an empty intent is set before super, so the caller receives it when
        // this activity finishes.
        Intent intent = new Intent();
        setResult(2, intent);
        super.onBackPressed();
    }
}
