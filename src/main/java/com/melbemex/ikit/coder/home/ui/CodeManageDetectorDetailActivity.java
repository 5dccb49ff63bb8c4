/*
 * Shows the detail of one detector: it reads the device type id, device id and type name from the
 * launching intent, asks the presenter for the record, and fills the screen in onDetailLoaded.
 * That callback also decides whether the detector is bound to a controller and stores the bound
 * flag and hdstNo. The bind button uses them to open either the bind or the unbind screen. When a
 * screen started with request code 123 returns data, the detail is loaded again so the bind state
 * on screen follows the change.
 */
package com.melbemex.ikit.coder.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ImageFixRecyclerView;

import java.util.List;

import unnamed.CodeDevDetailPresenter;
import unnamed.CodeDevDetailView;
import unnamed.QrScanHelper;

public class CodeManageDetectorDetailActivity extends BaseActivity<CodeDevDetailPresenter> implements CodeDevDetailView {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvServiceId)
    TextView tvServiceId;
    @BindView(R.id.tvDevName)
    TextView tvDevName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvControlNo)
    TextView tvControlNo;
    @BindView(R.id.tvOnlyCode)
    TextView tvOnlyCode;
    @BindView(R.id.rvImage)
    ImageFixRecyclerView rvImage;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvModel)
    TextView tvModel;

    private String devTypeId;
    private String onlyId;
    /**
     * Copied from the loaded device and passed to both bind screens; it is null until the detail
     * has loaded.
     */
    private String hdstNo;
    /**
     * Set only by onDetailLoaded: true when the device has both a parent number and a parent id.
     * Until the first load finishes it stays false, so an early tap opens the bind screen.
     */
    private boolean bound = false;
    private String typeName;

    private void initData() {
        initTitleBar(getString(R.string.title_code_detector_detail));
        rvImage.setCanDelete(false);
        // These extras come from start, where onlyId is the device id of the tapped list row;
        // every later reload reuses devTypeId and onlyId.
        devTypeId = getIntent().getStringExtra("devTypeId");
        onlyId = getIntent().getStringExtra("onlyId");
        typeName = getIntent().getStringExtra("typeName");
        presenter.loadDetail(devTypeId, onlyId);
    }


    private void initListeners() {
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bound) {
                    // The unbind screen receives onlyId, the controller number as currently shown,
                    // and hdstNo. Its start casts the context to Activity and starts it for result
                    // with code 123, so context must be an Activity.
                    CodeManageUnBindActivity.start(context, onlyId, tvControlNo.getText().toString(), hdstNo);
                } else {
                    CodeManageBindActivity.start(context, onlyId, hdstNo);
                }
            }
        });
    }

    /**
     * Wraps a channel number in the channel label, e.g. "3" gives "第3路"; null or empty gives an
     * empty string, so the name shows only the type.
     */
    private String formatChannel(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return "第" + value + "路";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent triggers the reload, and any result code is accepted; the
        // unbind screen returns a non-null intent on success.
        if (data != null) {
            if (requestCode == 123) {
                presenter.loadDetail(devTypeId, onlyId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_detector_detail);
        initData();
        initListeners();
    }

    /**
     * initData reads the extras back under the same keys; typeName is shown as the device type and
     * appended to the channel label.
     */
    public static void start(Context context, String devTypeId, String onlyId, String typeName) {
        Intent intent = new Intent(context, CodeManageDetectorDetailActivity.class);
        intent.putExtra("devTypeId", devTypeId);
        intent.putExtra("onlyId", onlyId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    @Override
    public CodeDevDetailPresenter createPresenter() {
        return new CodeDevDetailPresenter(this);
    }

    @Override
    public void onDetailLoaded(CodeDevDetailModel model) {
        // Customer fields are written only when the customer is present; a null customer leaves
        // the previous text in place.
        if (model.getCustomer() != null) {
            CodeDevDetailModel.CustomerDTO customer = model.getCustomer();
            tvUserAddress.setText(customer.getAddress());
            tvPhone.setText(customer.getPhone());
            tvUserName.setText(customer.getName());
        }
        if (model.getDevice() != null) {
            CodeDevDetailModel.DeviceDTO device = model.getDevice();
            tvDevType.setText(typeName);
            tvOnlyCode.setText(device.getHdstno());
            tvNo.setText(device.getId());
            tvServiceId.setText(device.getCommunicateno());
            tvTime.setText(device.getInstallDate());
            tvFactory.setText(device.getProducter());
            // The bind button is hidden when the device has no install date, so binding is offered
            // only for devices with one.
            if (TextUtils.isEmpty(device.getInstallDate())) {
                tvBind.setVisibility(View.GONE);
            } else {
                tvBind.setVisibility(View.VISIBLE);
            }
            // Kept for the bind button, which passes it to the bind and unbind screens.
            hdstNo = device.getHdstno();
            tvLocation.setText(device.getInstallPosition());
            tvModel.setText(device.getModel());
            // E.g. communicateno "2" and type name T give "第2路T"; with no number the name is just
            // T.
            tvDevName.setText(formatChannel(device.getCommunicateno()) + typeName);
            // Counts as bound only when both parent number and parent id are non-empty. If either
            // is missing, the screen shows the add-binding label, no controller and blue text.
            if (TextUtils.isEmpty(device.getParentNo()) || TextUtils.isEmpty(device.getParentId())) {
                tvBind.setText("添加绑定");
                tvControlNo.setText("无");
                tvBind.setTextColor(getColor(R.color.blue));
                bound = false;
            } else {
                bound = true;
                tvControlNo.setText(device.getParentNo());
                // 解除绑定为橙色
                tvBind.setTextColor(Color.parseColor("#FA6400"));
                tvBind.setText("解除绑定");
            }
            List<ImageFixModel> images = device.getPhotos();
            // The view is cleared before new data so a reload replaces the photos rather than
            // adding to them; preparePhotos runs on the list before the view receives it.
            rvImage.clear();
            presenter.preparePhotos(images);
            rvImage.setData(images);
        }
        // Checked separately because the address object can be null even when the device is
        // present.
        if (model.getDevice() != null && model.getDevice().getAddress() != null) {
            tvAddress.setText(model.getDevice().getAddress().getLocation());
        }
        if (!TextUtils.isEmpty(model.getCode())) {
            // The QR bitmap is square, with both sides taken from the x140 dimension cut down to
            // whole pixels. When the code is empty, the image keeps what it showed before and only
            // the text changes.
            int width = (int) context.getResources().getDimension(R.dimen.x140);
            Bitmap b = QrScanHelper.createQrCode(model.getCode(), width, width);
            tvCode.setText(model.getCode());
            ivCode.setImageBitmap(b);
        } else {
            tvCode.setText("未绑定");
        }
    }

    @Override
    public void onLoadFailed() {

    }
}
