/*
 * Shows the alarm records of one order. initViews reads the order id and number from the launching
 * Intent, attaches an adapter over records and asks the presenter to load. The presenter answers
 * through showRecordList, which refills the list and the header. The menu button opens the
 * add-record screen, and onActivityResult reloads the list when that screen reports a submission.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordListAdapter;
import com.melbemex.ikit.checker.home.model.CheckerRecordModel;
import com.melbemex.ikit.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckerRecordListPresenter;
import unnamed.CheckerRecordListView;

public class CheckerRecordListActivity extends BaseActivity<CheckerRecordListPresenter> implements CheckerRecordListView, View.OnClickListener {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    private CheckerRecordListAdapter adapter;
    /**
     * Cleared and refilled in showRecordList rather than reassigned, so the instance given to the
     * adapter in initViews stays the one that changes.
     */
    private List<CheckerRecordModel.VoGasAlarmRecordsDTO> records = new ArrayList<>();
    private String orderId, orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_record_list);
        initViews();
    }

    @Override
    public CheckerRecordListPresenter createPresenter() {
        return new CheckerRecordListPresenter(this);
    }

    private void initViews() {
        initTitleBar(getString(R.string.title_checker_record_list));
        setVerticalList(rvData);
        // onClick later parses orderId with Integer.parseInt, so it must be a decimal integer
        // string. A missing extra gives null, and that parse then throws NumberFormatException.
        orderId = getIntent().getStringExtra("id");
        orderNo = getIntent().getStringExtra("orderNo");

        adapter = new CheckerRecordListAdapter(records, context);
        rvData.setAdapter(adapter);
        setMenuButton(getString(R.string.checker_record_add_record), this);
        // Requested only after the adapter is attached, because showRecordList notifies that
        // adapter.
        presenter.loadRecordList(orderId);
    }

    /**
     * The extra keys "id" and "orderNo" must match the ones initViews reads.
     */
    public static void start(Context context, String orderId, String orderNo) {
        Intent intent = new Intent(context, CheckerRecordListActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen answers request 123 with result 111 once a record is submitted.
        if (requestCode == 123 && resultCode == 111) {
            presenter.loadRecordList(orderId);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showRecordList(CheckerRecordModel checkerRecord) {
        // The unit name reaches the adapter before the notify below, so rebuilt rows see the new
        // name.
        adapter.setUnitName(checkerRecord.getEntrustUnit());
        records.clear();
        // addAll throws on a null collection, so the model must supply at least an empty record
        // list.
        records.addAll(checkerRecord.getVoGasAlarmRecords());
        adapter.notifyDataSetChanged();
        tvOrderNo.setText(checkerRecord.getEntrustNum());
        tvUnitName.setText(checkerRecord.getEntrustUnit());
    }

    @Override
    public void showEmpty() {

    }

    /**
     * The unit name is read from the header text, which showRecordList only fills after the first
     * successful load.
     */
    @Override
    public void onClick(View v) {
        // 新增报警记录
        CheckerAddRecordActivity.start(context, orderNo, Integer.parseInt(orderId), tvUnitName.getText().toString());
    }
}
