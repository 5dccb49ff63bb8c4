/*
 * Serves a device detail view. loadDeviceInfo fetches device information and passes it to the view
 * through callbacks on the main thread. fromAddress and fromCommonLocation turn device and picked
 * addresses into CheckerLocationBean. fillPhotoUrls writes server photo paths into a
 * CheckerDetectorBean, and buildPhotoList later reads them into four photo slots. isRecordValid
 * decides whether a new inspection record is complete enough to submit, with the required sections
 * depending on the record's type. Apart from the request, every method is a plain conversion or
 * check on the beans it is given.
 */
package unnamed;

import android.text.TextUtils;

import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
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

public class CheckerDetectorPresenter extends MvpView<CheckerDetectorDetailView> {

    public CheckerDetectorPresenter(BaseFragment activity) {
        super(activity);
    }

    /**
     * 组装图片
     */
    public List<ImageFixModel> buildPhotoList(CheckerDetectorBean detail) {
        // Slots come in a fixed order with codes "1" to "4" (equipment, environment, installation,
        // other). A URL may be null when fillPhotoUrls found no matching photo.
        List<ImageFixModel> modelList = new ArrayList<>();
        modelList.add(new ImageFixModel(true, "设备照片", "1", true, detail.getEquipmentPhotosUrl()));
        modelList.add(new ImageFixModel(true, "环境照片", "2", true, detail.getEnvironmentalPhotosUrl()));
        modelList.add(new ImageFixModel(true, "安装照片", "3", true, detail.getInstallationPhotosUrl()));
        modelList.add(new ImageFixModel(true, "其他照片", "4", true, detail.getOtherPhotosUrl()));
        return modelList;
    }

    /**
     * 获取设备信息
     */
    public void loadDeviceInfo(String deviceNumber) {
        // The request is composed with the host's bindToLifecycle transformer and observed on the
        // Android main thread, so the view callbacks run on the UI thread.
        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(deviceNumber, 10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {
                    @Override
                    public void onSuccess(CheckerDevInfoModel data) {
                        // A successful response without data is ignored, and the view gets neither
                        // callback.
                        if (data == null) {
                            return;
                        }
                        view.onDevInfoLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Any failure shows the empty state; the code and message are not used.
                        view.onDataEmpty();
                    }
                });
    }

    /**
     * 转化为想要的内容
     */
    public CheckerLocationBean fromCommonLocation(CommonLocationModel data, String type) {
        // data must be non-null. The id is the caller's type argument rather than a field of data,
        // and the details text comes from getAddStr.
        CheckerLocationBean locationBean = new CheckerLocationBean();
        locationBean.setBuildNum(data.getBuildNum());
        locationBean.setId(type);
        locationBean.setDetails(data.getAddStr());
        locationBean.setCity(data.getCity());
        locationBean.setCommunities(data.getCommunities());
        locationBean.setDistrict(data.getDistrict());
        locationBean.setLatitude(data.getLatitude());
        locationBean.setLongitude(data.getLongitude());
        locationBean.setProvince(data.getProvince());
        locationBean.setDoorplateNum(data.getDoorplateNum());
        locationBean.setStoreyNum(data.getStoreyNum());
        locationBean.setStreet(data.getStreet());
        locationBean.setTown(data.getTown());
        locationBean.setUnitNum(data.getUnitNum());
        return locationBean;
    }

    /**
     * 是否可以提交
     */
    public boolean isRecordValid(CheckerNewRecordBean recordBean) {
        //基本数据过滤
        if (recordBean == null) {
            return false;
        }
        // Checks run section by section and stop at the first gap, so a null section or empty
        // field makes the record unsubmittable instead of throwing.
        CheckerNewRecordBean.AppBasicInformationDTO information = recordBean.getAppBasicInformation();
        if (information == null) {
            return false;
        }
        if (TextUtils.isEmpty(information.getMileage())) {
            return false;
        }
        // Mileage must begin with "0" or "3": "30" passes, "10" fails.
        if (!information.getMileage().startsWith("0") && !information.getMileage().startsWith("3")) {
            return false;
        }
        // Temperature and humidity are kept as strings and only need to be non-empty; their
        // content is not parsed.
        if (TextUtils.isEmpty(information.getTemperature())) {
            return false;
        }
        if (TextUtils.isEmpty(information.getHumidity())) {
            return false;
        }
        // Method, type and sampling equipment must all be positive codes; type is reused below to
        // choose which sections are required.
        if (information.getMethod() <= 0) {
            return false;
        }
        if (information.getType() <= 0) {
            return false;
        }
        if (information.getSamplingEquipment() <= 0) {
            return false;
        }
        CheckerNewRecordBean.AppResultDTO result = recordBean.getAppResult();
        if (result == null) {
            return false;
        }
        // Each of these four result items is rejected only when it equals -1; any other value, 0
        // included, passes.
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
        // Type decides the extra sections. Type 1 needs insulation resistance, repeatability, zero
        // wander and mileage drift. Any other positive type except 3 needs repeatability only.
        // Type 3 needs none of them.
        if (information.getType() == 1) {
            if (TextUtils.isEmpty(result.getInsulationResistance())) {
                return false;
            }
        }
        // The warning function detail needs all three indications, even though the warning result
        // above only has to differ from -1.
        CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO function = result.getAppWarningFunction();
        if (function == null) {
            return false;
        }
        if (TextUtils.isEmpty(function.getIndicationOne())) {
            return false;
        }
        if (TextUtils.isEmpty(function.getIndicationTwo())) {
            return false;
        }
        if (TextUtils.isEmpty(function.getIndicationThree())) {
            return false;
        }
        CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime = recordBean.getErrorAndTime();
        if (errorAndTime == null) {
            return false;
        }
        List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> sixResults = errorAndTime.getAppSixDataResults();
        // Exactly three six-data results are required, no more and no fewer, each with all three
        // indications filled.
        if (sixResults == null || sixResults.size() != 3) {
            return false;
        }
        // valid turns false at the first entry with an empty indication, and the loop stops there.
        boolean valid = true;
        for (CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO sixResult : sixResults) {
            if (TextUtils.isEmpty(sixResult.getIndicationOne())) {
                valid = false;
                break;
            }
            if (TextUtils.isEmpty(sixResult.getIndicationTwo())) {
                valid = false;
                break;
            }
            if (TextUtils.isEmpty(sixResult.getIndicationThree())) {
                valid = false;
                break;
            }
        }
        if (!valid) {
            return false;
        }
        // Response time needs its three indications for every type.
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
        if (information.getType() != 3) {
            // Repeatability is read into the same AppMileageDriftDTO type as zero wander and
            // mileage drift, but only indications one to six are checked here.
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO mileageDrift = errorAndTime.getAppRepeatability();
            if (mileageDrift == null) {
                return false;
            }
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
        }
        if (information.getType() == 1) {
            // Zero wander and mileage drift each need all seven indications filled.
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander = errorAndTime.getAppZeroWander();
            if (appZeroWander == null) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationThree())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationFour())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationFive())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationSix())) {
                return false;
            }
            if (TextUtils.isEmpty(appZeroWander.getIndicationSeven())) {
                return false;
            }
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift = errorAndTime.getAppMileageDrift();
            if (appMileageDrift == null) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationOne())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationTwo())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationThree())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationFour())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationFive())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationSix())) {
                return false;
            }
            if (TextUtils.isEmpty(appMileageDrift.getIndicationSeven())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从设备地址生成出
     */
    public CheckerLocationBean fromAddress(CheckerDevInfoModel.AddressDTO deviceAddress) {
        // Unlike fromCommonLocation, a null input yields null. Only region, street, coordinates
        // and details are copied; id and the building, unit, storey and doorplate fields stay
        // unset.
        if (deviceAddress == null) {
            return null;
        }
        CheckerLocationBean checkerLocationBean = new CheckerLocationBean();
        checkerLocationBean.setDetails(deviceAddress.getLocation());
        checkerLocationBean.setCity(deviceAddress.getCity());
        checkerLocationBean.setCommunities(deviceAddress.getCommunities());
        checkerLocationBean.setDistrict(deviceAddress.getDistrict());
        checkerLocationBean.setLatitude(deviceAddress.getLatitude());
        checkerLocationBean.setLongitude(deviceAddress.getLongitude());
        checkerLocationBean.setProvince(deviceAddress.getProvince());
        checkerLocationBean.setStreet(deviceAddress.getStreet());
        return checkerLocationBean;
    }

    /**
     * 设备图片拉取
     */
    public void fillPhotoUrls(List<CheckerDevInfoModel.PhotosDTO> photos, CheckerDetectorBean detail) {
        // A null or empty list changes nothing; otherwise detail must be non-null.
        if (photos == null || photos.size() <= 0) {
            return;
        }
        for (CheckerDevInfoModel.PhotosDTO photo : photos) {
            // Only the keys "dev", "env" and "card" are used. A repeated key overwrites the
            // earlier path, and the other-photos URL is never set here.
            if ("dev".equals(photo.getPhotoKey())) {
                detail.setEquipmentPhotosUrl(photo.getPhotoPath());
            } else if ("env".equals(photo.getPhotoKey())) {
                detail.setEnvironmentalPhotosUrl(photo.getPhotoPath());
            } else if ("card".equals(photo.getPhotoKey())) {
                detail.setInstallationPhotosUrl(photo.getPhotoPath());
            }
        }
    }
}
