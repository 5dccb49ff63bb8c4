/*
 * Moves verification-record values between a CheckerNewRecordBean.ErrorAndTimeDTO and the inputs
 * of one screen. fillRecordInputs builds seven input rows each for zeroWander and mileageDrift on
 * the executor and posts them to the view, and the two save methods copy edited rows back by
 * position. The bind methods load six-point, response-time and repeatability values into EditTexts
 * and attach watchers that write each edit straight into the bean's sub-objects, then call
 * view.saveRecord. bindSixData reads entry i of getAppSixDataResults, so that list must already
 * hold it; addDefaultSixData fills indexes 0 to 2 when the list is empty.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public class CheckerNewRecordFourPresenter extends MvpView<CheckerNewRecordFourView> {

    public CheckerNewRecordFourPresenter(BaseFragment context) {
        super(context);
        // fillRecordInputs submits its work to executor, which is set up here when the presenter
        // is built.
        initExecutor();
    }

    /**
     * 填充表格检定数据
     */
    public void fillRecordInputs(int type, CheckerNewRecordBean.ErrorAndTimeDTO v3Bean) {
        // The rows are built on the executor and handed to the view through handler.post, so
        // setInputModels runs on the handler's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Indexed 0 to 6 below, so this string array needs at least seven entries or the
                // loop throws ArrayIndexOutOfBoundsException.
                String[] hintList = context.getResources().getStringArray(R.array.checker_record_input_time);
                List<CheckerRecordInputModel> zeroWanderList = new ArrayList<>();
                List<CheckerRecordInputModel> mileageDriftList = new ArrayList<>();
                // Row i gets i*10 minutes and i hours, e.g. row 3 is labelled "30min" and "3h";
                // both labels are stored on every model.
                String[] minUnitList = new String[]{"0min", "10min", "20min", "30min", "40min", "50min", "60min"};
                String[] hourUnitList = new String[]{"0h", "1h", "2h", "3h", "4h", "5h", "6h"};
                //零点漂移
                CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO zeroWander = v3Bean.getAppZeroWander();
                // Collected in order One to Seven so that list index i lines up with row i of the
                // loop; a null indication goes into its row unchanged, but a null getAppZeroWander
                // makes these getters throw.
                List<String> zeroWanderIndications = new ArrayList<>();
                zeroWanderIndications.add(zeroWander.getIndicationOne());
                zeroWanderIndications.add(zeroWander.getIndicationTwo());
                zeroWanderIndications.add(zeroWander.getIndicationThree());
                zeroWanderIndications.add(zeroWander.getIndicationFour());
                zeroWanderIndications.add(zeroWander.getIndicationFive());
                zeroWanderIndications.add(zeroWander.getIndicationSix());
                zeroWanderIndications.add(zeroWander.getIndicationSeven());
                //行程漂移
                List<String> mileageDriftIndications = new ArrayList<>();
                // Same DTO type and the same order as for zeroWander, so the two lists stay
                // row-aligned.
                CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO mileageDrift = v3Bean.getAppMileageDrift();
                mileageDriftIndications.add(mileageDrift.getIndicationOne());
                mileageDriftIndications.add(mileageDrift.getIndicationTwo());
                mileageDriftIndications.add(mileageDrift.getIndicationThree());
                mileageDriftIndications.add(mileageDrift.getIndicationFour());
                mileageDriftIndications.add(mileageDrift.getIndicationFive());
                mileageDriftIndications.add(mileageDrift.getIndicationSix());
                mileageDriftIndications.add(mileageDrift.getIndicationSeven());
                // Both lists are built in one pass with the same hint, units and type per row;
                // only the value differs.
                for (int i = 0; i < 7; i++) {
                    //零点漂移
                    CheckerRecordInputModel zeroWanderModel = new CheckerRecordInputModel();
                    zeroWanderModel.setHint(hintList[i]);
                    zeroWanderModel.setUnitMin(minUnitList[i]);
                    zeroWanderModel.setUnitHour(hourUnitList[i]);
                    zeroWanderModel.setType(type);
                    zeroWanderModel.setValue(zeroWanderIndications.get(i));
                    zeroWanderList.add(zeroWanderModel);
                    //行程漂移
                    CheckerRecordInputModel mileageDriftModel = new CheckerRecordInputModel();
                    mileageDriftModel.setHint(hintList[i]);
                    mileageDriftModel.setUnitMin(minUnitList[i]);
                    mileageDriftModel.setUnitHour(hourUnitList[i]);
                    mileageDriftModel.setType(type);
                    mileageDriftModel.setValue(mileageDriftIndications.get(i));
                    mileageDriftList.add(mileageDriftModel);
                }
                // The lists are not touched again after posting, so the view becomes their only
                // user.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setInputModels(zeroWanderList, mileageDriftList);
                    }
                });
            }
        });
    }

    /**
     * 保存"零点漂移"的数据
     * @param zeroWanderList  数据
     */
    public void saveZeroWander(CheckerNewRecordBean.ErrorAndTimeDTO v3Bean,List<CheckerRecordInputModel> zeroWanderList) {
        // Inverse of fillRecordInputs: row i goes to indication i+1, so the list must have at
        // least seven rows (fewer throws IndexOutOfBoundsException) and rows past index 6 are
        // ignored. Values are written into the bean in place.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO zeroWander = v3Bean.getAppZeroWander();
        zeroWander.setIndicationOne(zeroWanderList.get(0).getValue());
        zeroWander.setIndicationTwo(zeroWanderList.get(1).getValue());
        zeroWander.setIndicationThree(zeroWanderList.get(2).getValue());
        zeroWander.setIndicationFour(zeroWanderList.get(3).getValue());
        zeroWander.setIndicationFive(zeroWanderList.get(4).getValue());
        zeroWander.setIndicationSix(zeroWanderList.get(5).getValue());
        zeroWander.setIndicationSeven(zeroWanderList.get(6).getValue());
    }

    /**
     * 绑定“六点试验”的数据
     * @param editOne 编号一
     * @param editTwo 编号二
     * @param editThree 编号三
     * @param v3Bean v3数据
     * @param i 对应第几个点
     */
    public void bindSixData(EditText editOne, EditText editTwo, EditText editThree,CheckerNewRecordBean.ErrorAndTimeDTO v3Bean,int i) {
        // get(i) throws if the list has fewer than i+1 entries; the watchers below keep this
        // sixResult, so later edits go to that same object.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO sixResult = v3Bean.getAppSixDataResults().get(i);
        // The text is set before the watcher is attached, so loading the stored value neither
        // writes back nor triggers saveRecord.
        editOne.setText(sixResult.getIndicationOne());
        // Each watcher runs the base SimpleTextWatcher handling first, then stores the text and
        // asks the view to save, so every change in the field leads to one saveRecord call.
        editOne.addTextChangedListener(new SimpleTextWatcher(editOne,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sixResult.setIndicationOne(s.toString());
                view.saveRecord();
            }
        });
        editTwo.setText(sixResult.getIndicationTwo());
        editTwo.addTextChangedListener(new SimpleTextWatcher(editTwo,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sixResult.setIndicationTwo(s.toString());
                view.saveRecord();
            }
        });
        editThree.setText(sixResult.getIndicationThree());
        editThree.addTextChangedListener(new SimpleTextWatcher(editThree,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sixResult.setIndicationThree(s.toString());
                view.saveRecord();
            }
        });
    }

    /**
     * 绑定"响应时间"的数据
     * @param editOne 编号一
     * @param editTwo 编号二
     * @param editThree 编号三
     * @param v3Bean v3数据
     */
    public void bindResponseTime(EditText editOne, EditText editTwo,EditText editThree,CheckerNewRecordBean.ErrorAndTimeDTO v3Bean) {
        // As in bindSixData, text is set before each watcher is attached; unlike the six-point and
        // repeatability fields, these watchers use the two-argument SimpleTextWatcher constructor
        // without 100.0.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO responseTime = v3Bean.getAppResponseTime();
        editOne.setText(responseTime.getIndicationOne());
        editOne.addTextChangedListener(new SimpleTextWatcher(editOne,true) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                responseTime.setIndicationOne(s.toString());
                view.saveRecord();
            }
        });
        editTwo.setText(responseTime.getIndicationTwo());
        editTwo.addTextChangedListener(new SimpleTextWatcher(editTwo,true) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                responseTime.setIndicationTwo(s.toString());
                view.saveRecord();
            }
        });
        editThree.setText(responseTime.getIndicationThree());
        editThree.addTextChangedListener(new SimpleTextWatcher(editThree,true) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                responseTime.setIndicationThree(s.toString());
                view.saveRecord();
            }
        });
    }

    /**
     * 绑定“重复性”的数据
     * @param editOne 编号一
     * @param editTwo 编号二
     * @param editThree 编号三
     * @param editFour 编号四
     * @param editFive 编号五
     * @param editSix 编号六
     * @param v3Bean  电子数据
     */
    public void bindRepeatability(EditText editOne, EditText editTwo,EditText editThree
            ,EditText editFour,EditText editFive,EditText editSix,CheckerNewRecordBean.ErrorAndTimeDTO v3Bean) {
        // Repeatability is stored in the same DTO type as the drift data, but only indications One
        // to Six are bound here; Seven is left as it is.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO repeatability = v3Bean.getAppRepeatability();
        editOne.setText(repeatability.getIndicationOne());
        editOne.addTextChangedListener(new SimpleTextWatcher(editOne,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationOne(s.toString());
                view.saveRecord();
            }
        });
        editTwo.setText(repeatability.getIndicationTwo());
        editTwo.addTextChangedListener(new SimpleTextWatcher(editTwo,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationTwo(s.toString());
                view.saveRecord();
            }
        });
        editThree.setText(repeatability.getIndicationThree());
        editThree.addTextChangedListener(new SimpleTextWatcher(editThree,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationThree(s.toString());
                view.saveRecord();
            }
        });
        editFour.setText(repeatability.getIndicationFour());
        editFour.addTextChangedListener(new SimpleTextWatcher(editFour,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationFour(s.toString());
                view.saveRecord();
            }
        });
        editFive.setText(repeatability.getIndicationFive());
        editFive.addTextChangedListener(new SimpleTextWatcher(editFive,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationFive(s.toString());
                view.saveRecord();
            }
        });
        editSix.setText(repeatability.getIndicationSix());
        editSix.addTextChangedListener(new SimpleTextWatcher(editSix,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                repeatability.setIndicationSix(s.toString());
                view.saveRecord();
            }
        });
    }

    /**
     * 添加默认的“六点试验”
     * @param v3Bean 电子数据
     */
    public void addDefaultSixData(CheckerNewRecordBean.ErrorAndTimeDTO v3Bean) {
        // An empty list gets three default points; a non-empty one is left alone, so repeated
        // calls never add more than three.
        List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> data = v3Bean.getAppSixDataResults();
        if (data.size() > 0){
            return;
        }
        // Added in this order, so indexes 0, 1 and 2 hold "10", "40" and "60" for bindSixData to
        // read.
        data.add(new CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO("10"));
        data.add(new CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO("40"));
        data.add(new CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO("60"));
    }

    /**
     * 保存“漂移”的数据
     * @param v3Bean 电子数据
     * @param mileageDriftList 数据
     */
    public void saveMileageDrift(CheckerNewRecordBean.ErrorAndTimeDTO v3Bean ,List<CheckerRecordInputModel> mileageDriftList) {
        // Mirror of saveZeroWander for getAppMileageDrift: rows 0 to 6 go to indications One to
        // Seven, and the list needs at least seven rows.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO mileageDrift = v3Bean.getAppMileageDrift();
        mileageDrift.setIndicationOne(mileageDriftList.get(0).getValue());
        mileageDrift.setIndicationTwo(mileageDriftList.get(1).getValue());
        mileageDrift.setIndicationThree(mileageDriftList.get(2).getValue());
        mileageDrift.setIndicationFour(mileageDriftList.get(3).getValue());
        mileageDrift.setIndicationFive(mileageDriftList.get(4).getValue());
        mileageDrift.setIndicationSix(mileageDriftList.get(5).getValue());
        mileageDrift.setIndicationSeven(mileageDriftList.get(6).getValue());
    }
}
