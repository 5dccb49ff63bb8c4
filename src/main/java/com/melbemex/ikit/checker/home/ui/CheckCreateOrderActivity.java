/*
 * Entrust form: choosing a unit opens the unit search, and its reply fills the form fields and
 * customerId. Submitting checks the five fields and builds a CheckerCreateOrderModel from them,
 * the session user and the current time. The order goes to insertEntrusts. The static submit sends
 * it and closes the screen on success; CheckerAddRecordActivity sends its record through the same
 * method.
 */
package com.melbemex.ikit.checker.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerCreateOrderModel;
import com.melbemex.ikit.checker.home.model.CheckerCreateResultModel;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.HttpServiceFactory;
import unnamed.LoadingTransformer;
import unnamed.RequestType;

/**
 * Creates an entrust (委托书). Started for request 123; closes with result 111 once the server
 * took it.
 */
public class CheckCreateOrderActivity extends BaseActivity<MvpView<Object>> {
    private EditText etSendUnit;
    private EditText etContacts;
    private EditText etPhone;
    private EditText etAddress;
    private EditText etDevNum;

    /**
     * The customer of the unit picked from the search; a typed unit has none.
     */
    private String customerId;

    /**
     * The context must be an Activity, or the cast throws; the caller's onActivityResult sees
     * request 123.
     */
    public static void start(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, CheckCreateOrderActivity.class), 123);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_create_order);
        initTitleBar("新建委托书");
        etSendUnit = findViewById(R.id.etSendUnit);
        etContacts = findViewById(R.id.etContacts);
        etPhone = findViewById(R.id.etPhone);
        etAddress = findViewById(R.id.etAddress);
        etDevNum = findViewById(R.id.etDevNum);
        // Both views share one onClick, which tells them apart by view id.
        findViewById(R.id.tvChooseUnit).setOnClickListener(this::onClick);
        findViewById(R.id.btnSubmit).setOnClickListener(this::onClick);
    }

    @Override
    public MvpView<Object> createPresenter() {
        return new MvpView<>(this);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.tvChooseUnit) {
            // Returns before the checks; the chosen unit comes back through onActivityResult.
            CheckerSearchUnitActivity.start(this);
            return;
        }
        // Unit, contact, phone (a valid number), address and quantity are all required.
        if (!checkInputs(etSendUnit, etContacts, etPhone, etAddress, etDevNum)) {
            return;
        }
        // With no session user, userId and creator stay unset and the order is still sent.
        User user = SessionManager.getInstance().getUser();
        CheckerCreateOrderModel order = new CheckerCreateOrderModel();
        // Holds whatever the last pick set, even if the unit fields were edited by hand
        // afterwards; it is null when nothing was picked.
        order.setCustomerId(customerId);
        order.setEntrustUnit(etSendUnit.getText().toString());
        order.setPrincipal(etContacts.getText().toString());
        order.setPhone(etPhone.getText().toString());
        order.setAddress(etAddress.getText().toString());
        // The quantity is sent as the text typed, not as a number.
        order.setVerificationQuantity(etDevNum.getText().toString());
        // A new formatter is made on each submit, using the device's default time zone with a
        // 24-hour clock.
        order.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (user != null) {
            order.setUserId(user.getUserId());
            order.setCreator(user.getRealName());
        }
        submit(this, HttpServiceFactory.create(BasicService.class).insertEntrusts(new JsonBody(order)), "创建成功");
    }

    /**
     * Sends what the screen made; once the server has stored it, the screen says so and closes
     * with result 111.
     */
    static void submit(final BaseActivity<?> screen, Observable<Response<CheckerCreateResultModel>> request, final String done) {
        // The request is bound to the screen's lifecycle first; observeOn comes before the loading
        // step and the observer, so the toast, setResult and finish run on the main thread.
        request.compose(screen.<Response<CheckerCreateResultModel>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(screen.context, RequestType.submit))
                .subscribe(new ResponseObserver<CheckerCreateResultModel>(screen.context) {
                    @Override
                    public void onSuccess(CheckerCreateResultModel data) {
                        // Only success is handled here; a failure gets ResponseObserver's default
                        // toast and the screen stays open, so the user can submit again.
                        screen.showToastMessage(done);
                        // Result 111 with an empty Intent: no extras are carried back.
                        screen.setResult(111, new Intent());
                        screen.finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The unit search answers request 123 with RESULT_OK and the unit under "model".
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            // Null when the reply has no "model" extra; the check below then leaves the form as it
            // was.
            CheckerSearchUnitModel unit = (CheckerSearchUnitModel) data.getSerializableExtra("model");
            if (unit == null) {
                return;
            }
            // Overwrites anything typed into these four fields, and customerId becomes null if the
            // chosen unit has none.
            customerId = unit.getCustomerId();
            etSendUnit.setText(unit.getEntrustUnit());
            etContacts.setText(unit.getPrincipal());
            etPhone.setText(unit.getPhone());
            etAddress.setText(unit.getAddress());
        }
    }
}
