/*
 * Form for adding a device for a company and sending it through the presenter. All inputs collect
 * into one CodeAddDevBean. The device name and model text arrive through text watchers, and the
 * type and model id through picker dialogs. The address comes from the address screen's result,
 * while company data and the production date are added only in submitDevInfo. The presenter first
 * supplies the lists via showDevTypes and showDevModels. The submit button validates the form and
 * asks the presenter for a confirmation. submitDevInfo, a view callback, completes the bean and
 * calls addDevice, and onAddSuccess closes the screen with a result.
 */
package com.melbemex.ikit.coder.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.coder.home.model.CodeDevTypeModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.DatePickerDialog;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AddDevicePresenter;
import unnamed.AddDeviceView;
import unnamed.DateUtils;
import unnamed.SimpleTextWatcher;

public class CodePutDevInfoActivity extends BaseActivity<AddDevicePresenter> implements AddDeviceView {
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.etDevTypeNo)
    EditText etDevTypeNo;
    @BindView(R.id.etDevOnlyNo)
    EditText etDevOnlyNo;
    @BindView(R.id.etDevName)
    EditText etDevName;
    @BindView(R.id.tvDevTime)
    TextView tvDevTime;
    @BindView(R.id.etFactory)
    EditText etFactory;
    @BindView(R.id.ivDevType)
    ImageView ivDevType;
    @BindView(R.id.etAddress)
    EditText etAddress;

    /**
     * Both pickers stay null until the presenter delivers their lists, so taps on their icons
     * before that do nothing.
     */
    private ListPickerDialog devTypeDialog;
    private ListPickerDialog devModelDialog;
    /**
     * Filled in field by field while the screen is open, then sent as it stands by submitDevInfo.
     */
    private CodeAddDevBean devInfo = new CodeAddDevBean();

    private void initViews() {
        initTitleBar(getString(R.string.title_code_put_dev_info));
        addInputWatchers(etDevName, etDevOnlyNo, etDevTypeNo, etFactory);
        String devOnlyNo = getIntent().getStringExtra("devOnlyNo");
        String devTypeId = getIntent().getStringExtra("devType");
        String devTypeName = getIntent().getStringExtra("devName");
        // When the caller passed a type, its models load at once and the type picker icon is
        // hidden; the model text is cleared so no stale value remains.
        if (!TextUtils.isEmpty(devTypeId)) {
            tvDevType.setText(devTypeName);
            etDevTypeNo.setText("");
            devInfo.setDeviceType(devTypeId);
            devInfo.setSerialno(devOnlyNo);
            presenter.loadDeviceModels(devTypeId);
            ivDevType.setVisibility(View.GONE);
        }
        // Set whether or not a type was passed, but the serial number reaches devInfo only inside
        // the branch above.
        etDevOnlyNo.setText(devOnlyNo);
        // The type list still loads, so showDevTypes builds the type dialog either way.
        presenter.loadDeviceTypes();
    }

    private void initListeners() {
        etDevName.addTextChangedListener(new SimpleTextWatcher(etDevName) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devInfo.setDevName(s.toString());
            }
        });
        // Typed text updates only the model name; the model id changes only through the model
        // picker.
        etDevTypeNo.addTextChangedListener(new SimpleTextWatcher(etDevTypeNo) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                devInfo.setDevModelName(s.toString());
            }
        });
    }

    @Override
    public void submitDevInfo() {
        // Reads the company that start passed under "model"; its id is sent as text.
        CodeCompanyModel model = (CodeCompanyModel) getIntent().getSerializableExtra("model");
        devInfo.setCustomerName(model.getName());
        devInfo.setCustomerId(model.getId() + "");
        devInfo.setPhone(model.getPhone());
        String manufacture = etFactory.getText().toString();
        devInfo.setManufacture(manufacture);
        // Converts the shown date from the year/month/day pattern with Chinese unit characters to
        // the dashed yyyy-MM-dd form.
        String manufactureTime = DateUtils.convertDate(tvDevTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd");
        devInfo.setManufactureTime(manufactureTime);
        presenter.addDevice(devInfo);
    }

    @Override
    public void showDevTypes(List<CodeDevTypeModel> typeModels, ArrayList<String> typeNames) {
        devTypeDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tvDevType.setText(item);
                // Changing the type clears the model text and requests that type's models, whose
                // arrival replaces devModelDialog.
                etDevTypeNo.setText("");
                // position indexes typeModels, so typeNames must list the types in the same order.
                String devTypeId = typeModels.get(position).getValue();
                devInfo.setDeviceType(devTypeId);
                presenter.loadDeviceModels(devTypeId);
            }
        });
        devTypeDialog.setItems(typeNames);
    }

    @Override
    public void onAddSuccess() {
        showToastMessage(getString(R.string.code_bind_add_dev_success));
        // The result is set before finish so the caller, which started this screen with request
        // code 12, is told of the add.
        setDefaultResult();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 123 and result code 111 is handled; anything else is
        // ignored.
        if (resultCode == 111 && requestCode == 123) {
            if (data != null) {
                ChooseAddressModel model = data.getParcelableExtra("bean");
                CommonLocationModel location = data.getParcelableExtra("locationBean");
                // The presenter combines the chosen address text and its location into the DTO
                // sent with the device.
                CodeAddDevBean.AddressDTO address = presenter.buildAddress(model.getAddress(), location);
                devInfo.setAddress(address);
                if (model != null) {
                    etAddress.setText(model.getAddress());
                }
            }
        }
    }

    @OnClick({R.id.ivDevType, R.id.ivDevTypeNo, R.id.ivTime, R.id.ivLocation, R.id.btnSubmit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Every listed field must be filled in; checkInputs returning false stops the
                // submit.
                if (!checkInputs(tvDevType, etDevTypeNo, etDevOnlyNo, etDevName, tvDevTime, etFactory, etAddress)) {
                    return;
                }
                if (devInfo.getAddress() == null) {
                    showToastMessage(getString(R.string.code_bind_add_address_choose));
                    return;
                }
                // Nothing is sent here; submitDevInfo adds the company and date fields and calls
                // addDevice.
                presenter.showBindDialog();
                break;
            case R.id.ivDevType:
                if (devTypeDialog != null) {
                    devTypeDialog.show();
                }
                break;
            case R.id.ivDevTypeNo:
                if (devModelDialog != null) {
                    devModelDialog.show();
                }
                break;
            case R.id.ivTime:
                // Opens on the currently shown date and writes back the formatted date; the raw
                // Date callback is left empty.
                DatePickerDialog dialog = new DatePickerDialog(context, tvDevTime.getText().toString(),
                        new DatePickerDialog.DateSelectListener() {
                            @Override
                            public void onDateFormatted(String formatDate) {
                                tvDevTime.setText(formatDate);
                            }

                            @Override
                            public void onDateSelected(String dateStr, Date date) {

                            }
                        });
                dialog.show();
                break;
            case R.id.ivLocation:
                // The chosen address comes back through onActivityResult.
                ChooseAddressActivity.launch(this.context);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_put_dev_info);
        initViews();
        initListeners();
    }

    /**
     * context must be an Activity, since it is cast to start this screen for a result with request
     * code 12; devName is shown as the type name.
     */
    public static void start(Context context, String devOnlyNo, String devName, String devType,
                             CodeCompanyModel model) {
        Intent intent = new Intent(context, CodePutDevInfoActivity.class);
        intent.putExtra("devOnlyNo", devOnlyNo);
        intent.putExtra("devName", devName);
        intent.putExtra("devType", devType);
        intent.putExtra("model", model);
        ((Activity) context).startActivityForResult(intent, 12);
    }

    @Override
    public AddDevicePresenter createPresenter() {
        return new AddDevicePresenter(this);
    }

    @Override
    public void showDevModels(List<CodeDevModelBean> models, ArrayList<String> modelNames) {
        devModelDialog = new ListPickerDialog(context, new ListPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                etDevTypeNo.setText(item);
                devInfo.setDevModelName(item);
                // Picking a model sets both name and id; the id comes from the bean at the same
                // position as the picked name.
                devInfo.setDevModelId(String.valueOf(models.get(position).getDevModelId()));
            }
        });
        devModelDialog.setItems(modelNames);
    }
}
