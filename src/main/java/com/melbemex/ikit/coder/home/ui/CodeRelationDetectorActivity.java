/*
 * Shows the detectors linked to one parent device and opens a detector's detail page on tap. start
 * packs the ids into the Intent, and initView reads them back into fields. onResume asks the
 * presenter for the list, and the presenter answers through showDetectorList. That method refills
 * the one list the adapter holds.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeRelationDetectorAdapter;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeRelationDetectorPresenter;
import unnamed.CodeRelationDetectorView;
import unnamed.DeviceTypeUtil;

/**
 * @description: 已关联探测器
 */
public class CodeRelationDetectorActivity extends BaseActivity<CodeRelationDetectorPresenter> implements CodeRelationDetectorView {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvControlNo)
    TextView tvControlNo;
    private CodeRelationDetectorAdapter adapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private List<CodeDevDetailModel> models = new ArrayList<>();
    private String parentId;
    private String typeId;

    /**
     * Must run in onCreate before the first onResume, because onResume reads typeId and parentId.
     * If start skipped hsdtNo because it was empty, getStringExtra returns null here.
     */
    private void initView() {
        initTitleBar("已关联探测器");
        setVerticalList(rvData);
        Intent intent = getIntent();
        String onlyNo = intent.getStringExtra("onlyNo");
        typeId = intent.getStringExtra("typeId");
        parentId = intent.getStringExtra("parentId");
        String hsdtNo = intent.getStringExtra("hsdtNo");
        adapter = new CodeRelationDetectorAdapter(models, context);
        rvData.setAdapter(adapter);
        tvControlNo.setText(hsdtNo);
        // The tapped row's index indexes models directly, so a row always maps to the device
        // currently shown at that position.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CodeDevDetailModel model = models.get(position);
                String title = DeviceTypeUtil.getTypeName(String.valueOf(10168), "探测器");
                CodeManageDetectorDetailActivity.start(context, typeId, model.getDevice().getId(), title);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showDetectorList(List<CodeDevDetailModel> data) {
        models.clear();
        models.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_relation_detector);
        initView();
    }

    /**
     * Reloads on every return to the screen, including after the detail page closes, so edits made
     * there show up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadDetectors(typeId, parentId);
    }

    /**
     * hsdtNo is only added when non-empty; the other three extras are always put, even if null.
     */
    public static void start(Context context, String onlyNo, String typeId, String parentId, String hsdtNo) {
        Intent intent = new Intent(context, CodeRelationDetectorActivity.class);
        intent.putExtra("onlyNo", onlyNo);
        intent.putExtra("parentId", parentId);
        if (!TextUtils.isEmpty(hsdtNo)) {
            intent.putExtra("hsdtNo", hsdtNo);
        }
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    @Override
    public CodeRelationDetectorPresenter createPresenter() {
        return new CodeRelationDetectorPresenter(this);
    }
}
