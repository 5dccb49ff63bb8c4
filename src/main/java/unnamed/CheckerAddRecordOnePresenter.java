/*
 * Backs step one of an entrust record. It loads the lists the step's pickers need (factory
 * numbers, instrument names, manufacturers and models, model specifications), fetches the alarm
 * registered under a chosen factory number, and asks the server to check that number before the
 * step is submitted. Each request is bound to the activity's lifecycle and delivers on the main
 * thread. The list loads call onEmpty on a null body or a failure and pass results to the view's
 * show methods. The only shared state is starNumber, which loadStarNumberInfo sets and
 * clearStarNumber resets, so a late reply for an earlier number is ignored.
 */
package unnamed;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModel;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModelBean;
import com.melbemex.ikit.checker.home.model.CheckerFactoryAndTypeModel;
import com.melbemex.ikit.checker.home.model.CheckerStartNumberModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.wedget.ListPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Step one of an entrust record: the alarm's basic information and the lists its pickers offer.
 */
public class CheckerAddRecordOnePresenter extends MvpView<CheckerAddRecordView> {
    /**
     * The factory number whose alarm was last looked up.
     */
    private String starNumber;

    public CheckerAddRecordOnePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The verification types, type 1 first.
     */
    public List<String> getCheckerStatusList() {
        // Arrays.asList wraps the resource array in a fixed-size list, so add or remove on the
        // result throws UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(R.array.checker_record_status));
    }

    /**
     * Sampling methods: position 0 is method 2, position 1 method 1.
     */
    public List<String> getGetTypeList() {
        // Swapping these two labels would swap which method number each position means.
        return Arrays.asList("吸入式", "扩散式");
    }

    /**
     * Sampling equipment: position 0 is equipment 2, position 1 equipment 1.
     */
    public List<String> getDevTypeList() {
        // As with the sampling methods, the position, not the label text, carries the equipment
        // number.
        return Arrays.asList("便携式", "固定式");
    }

    public ListPickerDialog createListDialog(List<String> items, ListPickerDialog.ItemSelectListener listener) {
        ListPickerDialog dialog = new ListPickerDialog(context, listener);
        // The items are copied into a new ArrayList, so the dialog holds its own list, separate
        // from the fixed-size Arrays.asList lists above.
        dialog.setItems(new ArrayList<>(items));
        return dialog;
    }

    /**
     * The factory numbers registered on the entrust.
     */
    public void loadStarNumbers(String entrustNum) {
        HttpServiceFactory.create(BasicService.class)
                .getFactoryNoList(entrustNum)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<String>>(context) {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Here an empty list counts like a missing one, while the other loads
                        // check only for null, so the number dialog never opens without choices.
                        if (data == null || data.isEmpty()) {
                            view.onEmpty();
                            return;
                        }
                        view.showOrderNoDialog(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The base handling runs first and then onEmpty, so a failed request is
                        // treated like an empty reply, as in the other loads.
                        view.onEmpty();
                    }
                });
    }

    /**
     * The instrument names.
     */
    public void loadDevNames() {
        HttpServiceFactory.create(BasicService.class)
                .getEquipmentName()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerAlarmModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerAlarmModel> data) {
                        // Only null is handled here; an empty list still opens the name dialog
                        // with no entries.
                        if (data == null) {
                            view.onEmpty();
                            return;
                        }
                        // Names are built in the same order as data, so the position picked in the
                        // dialog indexes the matching CheckerAlarmModel.
                        ArrayList<String> names = new ArrayList<>();
                        for (CheckerAlarmModel model : data) {
                            names.add(model.getEquipmentName());
                        }
                        view.showDevNameDialog(data, names);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onEmpty();
                    }
                });
    }

    /**
     * The manufacturers (each once) and the models.
     */
    public void loadFactories() {
        HttpServiceFactory.create(BasicService.class)
                .getFactoryAndTypeList()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerFactoryAndTypeModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerFactoryAndTypeModel> data) {
                        if (data == null) {
                            view.onEmpty();
                            return;
                        }
                        List<String> factories = new ArrayList<>();
                        List<String> models = new ArrayList<>();
                        for (CheckerFactoryAndTypeModel model : data) {
                            // contains scans the list, so each manufacturer appears once, in
                            // first-seen order, while a model is added for every row, so the two
                            // lists can differ in length and do not line up by position. For
                            // example, rows (A, m1), (A, m2), (B, m3) give factories [A, B] and
                            // models [m1, m2, m3].
                            if (!factories.contains(model.getManufacturers())) {
                                factories.add(model.getManufacturers());
                            }
                            models.add(model.getModel());
                        }
                        view.showFactoryDialog(factories, models);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onEmpty();
                    }
                });
    }

    /**
     * The model specifications of the instrument with that id.
     */
    public void loadNorms(String alarmId) {
        HttpServiceFactory.create(BasicService.class)
                .getModelByAlaramId(alarmId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerAlarmModelBean>>(context) {
                    @Override
                    public void onSuccess(List<CheckerAlarmModelBean> data) {
                        if (data == null) {
                            view.onEmpty();
                            return;
                        }
                        // Specification names follow data's order, like the instrument names, so a
                        // picked index selects its CheckerAlarmModelBean.
                        ArrayList<String> norms = new ArrayList<>();
                        for (CheckerAlarmModelBean model : data) {
                            norms.add(model.getDevModelName());
                        }
                        view.showNormsDialog(data, norms);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onEmpty();
                    }
                });
    }

    /**
     * The alarm registered under the factory number on the entrust.
     */
    public void loadStarNumberInfo(final String number, String entrustNum) {
        // starNumber is set before the request goes out, so the reply can be checked against the
        // latest choice; calling again with another number makes any earlier pending reply stale.
        starNumber = number;
        HttpServiceFactory.create(BasicService.class)
                .getAlarmByStartNumber(number, entrustNum)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CheckerStartNumberModel>(context) {
                    // There is no onFailure override here, so a failed lookup gets only the base
                    // observer's handling and the form is left as it was.
                    @Override
                    public void onSuccess(CheckerStartNumberModel data) {
                        // A reply for a number no longer chosen is dropped.
                        if (data == null || !number.equals(starNumber)) {
                            // A null body also returns here, so fillFromModel never receives null.
                            return;
                        }
                        view.fillFromModel(data);
                    }
                });
    }

    /**
     * Resetting to null makes any reply still pending fail the equals check in loadStarNumberInfo,
     * so that reply is dropped.
     */
    public void clearStarNumber() {
        starNumber = null;
    }

    /**
     * The server checks the factory number against the entrust: accepted, the step is done;
     * refused, the number is cleared.
     */
    public void checkStarNumber(String number, String entrustNum) {
        HttpServiceFactory.create(BasicService.class)
                .CheckAlarmByStartNumber(number, entrustNum)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object data) {
                        // The reply body is ignored; any success counts as acceptance, whatever
                        // the body holds.
                        view.submitData();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Any failure reported here, whether a refusal or a request error, clears
                        // the number after the base handling.
                        view.clearOrderNo();
                    }
                });
    }

    /**
     * The address picker works on the keyboard-free screen.
     */
    public void prepareChooseAddress() {
        // Only the soft keyboard is hidden; nothing else is prepared before the address picker
        // opens.
        hideKeyboard();
    }
}
