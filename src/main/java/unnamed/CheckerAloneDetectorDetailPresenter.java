/*
 * Backs a detector-detail screen. It turns a record's photo URLs into four display entries,
 * fetches device info over HTTP and passes it to the view, copies a location model into a
 * CheckerLocationBean, and decides whether a new record is complete. Only the fetch is
 * asynchronous; it reports back through showDeviceInfo or showLoadError on the main thread. The
 * other methods are plain conversions or checks with no shared state, so they can be called in any
 * order.
 */
package unnamed;

import android.text.TextUtils;

import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckerAloneDetectorDetailPresenter extends MvpView<CheckerDetectorView> {

    public CheckerAloneDetectorDetailPresenter(BaseFragment fragment) {
        super(fragment);
    }

    public List<ImageFixModel> buildPhotoList(CheckerAloneDetectorBean record) {
        // Entries go in a fixed order with keys "1" to "4", each taking one of the record's photo
        // URL getters; record must be non-null because its getters are called directly.
        List<ImageFixModel> data = new ArrayList<>();
        data.add(new ImageFixModel(true, "设备照片", "1", true, record.getEquipmentPhotosUrl()));
        data.add(new ImageFixModel(true, "环境照片", "2", true, record.getEnvironmentalPhotosUrl()));
        data.add(new ImageFixModel(true, "安装照片", "3", true, record.getInstallatioPhotosUrl()));
        data.add(new ImageFixModel(true, "其他照片", "4", true, record.getOtherPhotosUrl()));
        return data;
    }

    /**
     * Loads the device details for devMark. Results are observed on the main thread and are bound to the
     * activity lifecycle.
     */
    public void loadDeviceInfo(String devMark) {
        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(devMark, 10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {

                    @Override
                    public void onSuccess(CheckerDevInfoModel item) {
                        // A successful response with no body leaves the view untouched: neither
                        // showDeviceInfo nor showLoadError is called.
                        if (item == null) {
                            return;
                        }
                        view.showDeviceInfo(item);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Every failure, whatever its code or message, ends in the same
                        // showLoadError call.
                        view.showLoadError();
                    }
                });
    }

    public CheckerLocationBean toLocationBean(CommonLocationModel locationModel, String id) {
        // Fields are copied name for name, except that details takes the model's getAddStr() value
        // and id comes from the argument; locationModel must be non-null.
        CheckerLocationBean location = new CheckerLocationBean();
        location.setBuildNum(locationModel.getBuildNum());
        location.setId(id);
        location.setDetails(locationModel.getAddStr());
        location.setCity(locationModel.getCity());
        location.setCommunities(locationModel.getCommunities());
        location.setDistrict(locationModel.getDistrict());
        location.setLatitude(locationModel.getLatitude());
        location.setLongitude(locationModel.getLongitude());
        location.setProvince(locationModel.getProvince());
        location.setDoorplateNum(locationModel.getDoorplateNum());
        location.setStoreyNum(locationModel.getStoreyNum());
        location.setStreet(locationModel.getStreet());
        location.setTown(locationModel.getTown());
        location.setUnitNum(locationModel.getUnitNum());
        return location;
    }

    /**
     * Walks the record section by section and returns false at the first missing or out-of-range
     * value, true only when every check passes. The required sections depend on basic.getType():
     * type 1 needs insulation resistance, repeatability, zero wander and mileage drift; type 3
     * skips repeatability; any other type needs repeatability only. A null record, basic info,
     * result, warning function or error-and-time section returns false rather than throwing.
     */
    public boolean isRecordValid(CheckerNewRecordBean record) {
        if (record == null) {
            return false;
        }
        CheckerNewRecordBean.AppBasicInformationDTO basic = record.getAppBasicInformation();
        if (basic == null) {
            return false;
        }
        if (TextUtils.isEmpty(basic.getMileage())) {
            return false;
        }
        // Mileage must begin with "0" or "3": "3.2" passes, while "1.5" returns false here.
        if (!basic.getMileage().startsWith("0") && !basic.getMileage().startsWith("3")) {
            return false;
        }
        if (TextUtils.isEmpty(basic.getTemperature())) {
            return false;
        }
        if (TextUtils.isEmpty(basic.getHumidity())) {
            return false;
        }
        // Method, type and sampling equipment are ints that must be positive; 0 or any negative
        // value fails.
        if (basic.getMethod() <= 0) {
            return false;
        }
        if (basic.getType() <= 0) {
            return false;
        }
        if (basic.getSamplingEquipment() <= 0) {
            return false;
        }
        CheckerNewRecordBean.AppResultDTO result = record.getAppResult();
        if (result == null) {
            return false;
        }
        // Only -1 is rejected for these four result fields; any other int, including 0, passes.
        if (result.getPowerOnTest() == -1) {
            return false;
        }
        if (result.getSignsAndMarks() == -1) {
            return false;
        }
        if (result.getAppearanceAndStructure() == -1) {
            return false;
        }
        if (result.getWarningFunction() == -1) {
            return false;
        }
        // Insulation resistance is required only when type is 1.
        if (basic.getType() == 1) {
            if (TextUtils.isEmpty(result.getInsulationResistance())) {
                return false;
            }
        }
        CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO warning = result.getAppWarningFunction();
        if (warning == null) {
            return false;
        }
        if (TextUtils.isEmpty(warning.getIndicationOne())) {
            return false;
        }
        if (TextUtils.isEmpty(warning.getIndicationTwo())) {
            return false;
        }
        if (TextUtils.isEmpty(warning.getIndicationThree())) {
            return false;
        }
        CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime = record.getErrorAndTime();
        if (errorAndTime == null) {
            return false;
        }
        List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> sixDatas = errorAndTime.getAppSixDataResults();
        // Exactly three entries are required, so a list of two or four returns false, and each
        // entry must have all three indications.
        if (sixDatas == null || sixDatas.size() != 3) {
            return false;
        }
        for (CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO item : sixDatas) {
            if (TextUtils.isEmpty(item.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(item.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(item.getIndicationThree())) {
                return false;
            }
        }
        CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO responseTime = errorAndTime.getAppResponseTime();
        if (responseTime == null) {
            return false;
        }
        if (TextUtils.isEmpty(responseTime.getIndicationOne())) {
            return false;
        }
        if (TextUtils.isEmpty(responseTime.getIndicationTwo())) {
            return false;
        }
        if (TextUtils.isEmpty(responseTime.getIndicationThree())) {
            return false;
        }
        // For every type except 3 the repeatability section needs six indications; it is read with
        // no null check, so it must be present whenever this branch runs.
        if (basic.getType() != 3) {
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO repeatability = errorAndTime.getAppRepeatability();
            if (TextUtils.isEmpty(repeatability.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(repeatability.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(repeatability.getIndicationThree())) {
                return false;
            }
            if (TextUtils.isEmpty(repeatability.getIndicationFour())) {
                return false;
            }
            if (TextUtils.isEmpty(repeatability.getIndicationFive())) {
                return false;
            }
            if (TextUtils.isEmpty(repeatability.getIndicationSix())) {
                return false;
            }
        }
        // Type 1 also needs seven indications each in zero wander and mileage drift, again read
        // with no null check. For example, a type 2 record with everything else filled passes
        // without these sections, while a type 1 record with an empty seventh zero-wander
        // indication returns false.
        if (basic.getType() == 1) {
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO zeroWander = errorAndTime.getAppZeroWander();
            if (TextUtils.isEmpty(zeroWander.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationThree())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationFour())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationFive())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationSix())) {
                return false;
            }
            if (TextUtils.isEmpty(zeroWander.getIndicationSeven())) {
                return false;
            }
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO mileageDrift = errorAndTime.getAppMileageDrift();
            if (TextUtils.isEmpty(mileageDrift.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationThree())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationFour())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationFive())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationSix())) {
                return false;
            }
            if (TextUtils.isEmpty(mileageDrift.getIndicationSeven())) {
                return false;
            }
        }
        return true;
    }
}
