/*
 * Presents a record-entry screen by wiring EditText fields and input rows into one
 * CheckerSubmitModel.ErrorAndTimeDTO. Text watchers copy each edit straight into a sub-object of
 * that DTO, while the fill methods copy a list of seven input rows into the zero-wander and
 * mileage-drift parts in one go. A confirmation dialog, built once and reused, calls the view's
 * collectData from its click callback, and the check methods report whether fields or rows still
 * hold empty text. Input rows are built on the inherited executor and handed back through the
 * inherited handler, and the constructor's initExecutor call runs before any of this.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;
import com.melbemex.ikit.checker.home.model.CheckerSubmitModel;
import com.melbemex.ikit.checker.home.wedget.CheckerMessageDialog;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type AddRecordView is reached by casting this.view, which receives the collectData and
 * setRecords calls.
 */
public class CheckerAddRecordPresenter extends MvpView<AddRecordView> {
    /**
     * Created on the first showSubmitDialog call and kept afterwards, so its title, message,
     * button texts and listener are set exactly once.
     */
    private CheckerMessageDialog recordDialog;

    public CheckerAddRecordPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        initExecutor();
    }

    // Shows the record confirmation dialog, creating it on first use.
    public void showSubmitDialog() {
        if (recordDialog == null) {
            recordDialog = new CheckerMessageDialog(this.context);
            recordDialog.setTitle(getString(R.string.checker_record_dialog_title));
            recordDialog.setMessage(this.context.getString(R.string.checker_record_dialog_message));
            recordDialog.setCancelText(getString(R.string.public_cancel));
            recordDialog.setSureText(getString(R.string.public_sure));
            recordDialog.setOnDialogClickListener(new CheckerMessageDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(View view, Dialog dialog) {
                    // Dismisses before asking the view to collect its data, so the dialog is
                    // already closed when collectData runs; each time this callback fires, one
                    // collection happens.
                    dialog.dismiss();
                    ((AddRecordView) CheckerAddRecordPresenter.this.view).collectData();
                }
            });
        }
        // Runs on every call, including the first, after the one-time setup above.
        recordDialog.show();
    }

    /**
     * Appends three new six-data entries, built from "10", "40" and "60" in that order, to the
     * DTO's existing list rather than replacing it. After one call on an empty list, indexes 0, 1
     * and 2 hold those entries, which is what bindSixDataWatchers looks up by index; a second call
     * would add three more at 3 to 5.
     */
    public void addDefaultSixDataResults(CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO) {
        List<CheckerSubmitModel.ErrorAndTimeDTO.AppSixDataResultsDTO> appSixDataResults = errorAndTimeDTO.getAppSixDataResults();
        appSixDataResults.add(new CheckerSubmitModel.ErrorAndTimeDTO.AppSixDataResultsDTO("10"));
        appSixDataResults.add(new CheckerSubmitModel.ErrorAndTimeDTO.AppSixDataResultsDTO("40"));
        appSixDataResults.add(new CheckerSubmitModel.ErrorAndTimeDTO.AppSixDataResultsDTO("60"));
    }

    /**
     * Copies the values of the first seven rows, in order, into indications one to seven of the
     * zero-wander object, e.g. list.get(3) goes to setIndicationFour. The list needs at least
     * seven rows or get throws IndexOutOfBoundsException; rows past the seventh are ignored.
     * loadInputModels builds lists of exactly seven rows, matching this.
     */
    public void fillZeroWanderIndications(CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO, List<CheckerRecordInputModel> list) {
        CheckerSubmitModel.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander = errorAndTimeDTO.getAppZeroWander();
        appZeroWander.setIndicationOne(list.get(0).getValue());
        appZeroWander.setIndicationTwo(list.get(1).getValue());
        appZeroWander.setIndicationThree(list.get(2).getValue());
        appZeroWander.setIndicationFour(list.get(3).getValue());
        appZeroWander.setIndicationFive(list.get(4).getValue());
        appZeroWander.setIndicationSix(list.get(5).getValue());
        appZeroWander.setIndicationSeven(list.get(6).getValue());
    }

    /**
     * Same seven-row copy as fillZeroWanderIndications, but into the mileage-drift object; both
     * targets share the AppMileageDriftDTO type, so the same setters apply.
     */
    public void fillMileageDriftIndications(CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO, List<CheckerRecordInputModel> list) {
        CheckerSubmitModel.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift = errorAndTimeDTO.getAppMileageDrift();
        appMileageDrift.setIndicationOne(list.get(0).getValue());
        appMileageDrift.setIndicationTwo(list.get(1).getValue());
        appMileageDrift.setIndicationThree(list.get(2).getValue());
        appMileageDrift.setIndicationFour(list.get(3).getValue());
        appMileageDrift.setIndicationFive(list.get(4).getValue());
        appMileageDrift.setIndicationSix(list.get(5).getValue());
        appMileageDrift.setIndicationSeven(list.get(6).getValue());
    }

    /**
     * Looks up the six-data entry once, so index must already exist in the list (0 to 2 after one
     * addDefaultSixDataResults call), and each watcher then writes its field's raw text into
     * indication one, two or three of that entry. Text already in a field at binding time is not
     * copied; only later edits reach the DTO.
     */
    public void bindSixDataWatchers(EditText editText, EditText editText2, EditText editText3, CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO, final int index) {
        final CheckerSubmitModel.ErrorAndTimeDTO.AppSixDataResultsDTO appSixDataResultsDTO = errorAndTimeDTO.getAppSixDataResults().get(index);
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher(editText, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                // The base watcher's handling runs first on every change; only then is the text
                // stored.
                super.afterTextChanged(editable);
                appSixDataResultsDTO.setIndicationOne(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher2 = new SimpleTextWatcher(editText2, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appSixDataResultsDTO.setIndicationTwo(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher3 = new SimpleTextWatcher(editText3, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appSixDataResultsDTO.setIndicationThree(editable.toString());
            }
        };
        // Each call adds new listeners without removing old ones, so binding the same fields twice
        // makes every edit run both sets of watchers.
        editText.addTextChangedListener(simpleTextWatcher);
        editText2.addTextChangedListener(simpleTextWatcher2);
        editText3.addTextChangedListener(simpleTextWatcher3);
    }

    /**
     * Binds six fields in order to indications one through six of the repeatability object, which
     * also has the AppMileageDriftDTO type; each field writes only its own indication, as typed,
     * on every change.
     */
    public void bindRepeatabilityWatchers(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO) {
        final CheckerSubmitModel.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatability = errorAndTimeDTO.getAppRepeatability();
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher(editText, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationOne(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher2 = new SimpleTextWatcher(editText2, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationTwo(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher3 = new SimpleTextWatcher(editText3, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationThree(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher4 = new SimpleTextWatcher(editText4, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationFour(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher5 = new SimpleTextWatcher(editText5, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationFive(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher6 = new SimpleTextWatcher(editText6, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appRepeatability.setIndicationSix(editable.toString());
            }
        };
        editText.addTextChangedListener(simpleTextWatcher);
        editText2.addTextChangedListener(simpleTextWatcher2);
        editText3.addTextChangedListener(simpleTextWatcher3);
        editText4.addTextChangedListener(simpleTextWatcher4);
        editText5.addTextChangedListener(simpleTextWatcher5);
        editText6.addTextChangedListener(simpleTextWatcher6);
    }

    /**
     * Same pattern for three fields and the response-time object: first field to indication one,
     * second to two, third to three.
     */
    public void bindResponseTimeWatchers(EditText editText, EditText editText2, EditText editText3, CheckerSubmitModel.ErrorAndTimeDTO errorAndTimeDTO) {
        final CheckerSubmitModel.ErrorAndTimeDTO.AppResponseTimeDTO appResponseTime = errorAndTimeDTO.getAppResponseTime();
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher(editText, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appResponseTime.setIndicationOne(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher2 = new SimpleTextWatcher(editText2, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appResponseTime.setIndicationTwo(editable.toString());
            }
        };
        SimpleTextWatcher simpleTextWatcher3 = new SimpleTextWatcher(editText3, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                appResponseTime.setIndicationThree(editable.toString());
            }
        };
        editText.addTextChangedListener(simpleTextWatcher);
        editText2.addTextChangedListener(simpleTextWatcher2);
        editText3.addTextChangedListener(simpleTextWatcher3);
    }

    /**
     * Sets each field to empty text; for fields bound by the methods above this fires their
     * watchers, so the matching DTO indications also become the empty string. An empty argument
     * list does nothing.
     */
    public void clearTexts(EditText... editTextArr) {
        for (int i = 0; i < editTextArr.length; i++) {
            editTextArr[i].setText("");
        }
    }

    /**
     * Stops at the first field whose text is empty and returns false; text of only spaces still
     * counts as filled, and an empty argument list returns true.
     */
    public boolean areTextsFilled(EditText... editTextArr) {
        for (int i = 0; i < editTextArr.length; i++) {
            if (TextUtils.isEmpty(editTextArr[i].getText().toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check over row values; TextUtils.isEmpty treats a null value as empty, so rows whose
     * value was never set also make this false, while an empty list returns true.
     */
    public boolean areValuesFilled(List<CheckerRecordInputModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getValue())) {
                return false;
            }
        }
        return true;
    }

    // Builds two identical lists of seven input rows in the background and hands them to the view on the main thread.
    public void loadInputModels(final int type) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The hint array must hold at least seven entries, since the loop reads indexes 0
                // to 6.
                String[] stringArray = CheckerAddRecordPresenter.this.context.getResources().getStringArray(R.array.checker_record_input_time);
                final ArrayList firstModels = new ArrayList();
                final ArrayList secondModels = new ArrayList();
                // Parallel label arrays: row index i gets minuteUnits[i] and hourUnits[i], e.g.
                // row 2 gets "20min" and "2h".
                String[] minuteUnits = {"0min", "10min", "20min", "30min", "40min", "50min", "60min"};
                String[] hourUnits = {"0h", "1h", "2h", "3h", "4h", "5h", "6h"};
                // Separate model objects go into the two lists, so a value entered in a row of one
                // list never appears in the other.
                for (int index = 0; index < 7; index++) {
                    CheckerRecordInputModel firstModel = new CheckerRecordInputModel();
                    firstModel.setHint(stringArray[index]);
                    firstModel.setUnitMin(minuteUnits[index]);
                    firstModel.setUnitHour(hourUnits[index]);
                    firstModel.setType(type);
                    firstModels.add(firstModel);
                    CheckerRecordInputModel secondModel = new CheckerRecordInputModel();
                    secondModel.setHint(stringArray[index]);
                    secondModel.setUnitMin(minuteUnits[index]);
                    secondModel.setUnitHour(hourUnits[index]);
                    secondModel.setType(type);
                    secondModels.add(secondModel);
                }
                // Both lists are fully built before posting, and this thread does not touch them
                // afterwards.
                CheckerAddRecordPresenter.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((AddRecordView) CheckerAddRecordPresenter.this.view).setRecords(firstModels, secondModels);
                    }
                });
            }
        });
    }
}
