/*
 * Supports a checker's device detail and inspection-record screens. It loads a device by id and
 * hands it to the CheckerDetectorView. It moves photo URLs between a CheckerAloneDetectorBean and
 * a four-slot ImageFixModel list keyed "1" to "4", and copies server photo and address data into
 * bean types. For inspection records it offers two passes over a CheckerNewRecordBean: one nulls
 * error-and-time sections whose indications are all empty, the other decides whether every field
 * required for the record's type is filled in. Only loadDeviceInfo touches the network; the other
 * methods are plain data mapping.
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

public class CheckerInfoPresenter extends MvpView<CheckerDetectorView> {


    public CheckerInfoPresenter(BaseFragment context) {
        super(context);
    }

    /**
     * 处理照片列表 作为 照片框架传参
     */
    public List<ImageFixModel> buildPhotoList(CheckerAloneDetectorBean dataModel) {

        // Slots are always built in the same order with keys "1" to "4"; applyPhotoUrls relies on
        // those keys to write edited paths back to the bean.
        List<ImageFixModel> imageFixModels = new ArrayList<>();

        // Every slot is created with the same two true flags; only the label, key and current URL
        // differ.
        imageFixModels.add(new ImageFixModel(true, "设备照片", "1", true, dataModel.getEquipmentPhotosUrl()));
        imageFixModels.add(new ImageFixModel(true, "环境照片", "2", true, dataModel.getEnvironmentalPhotosUrl()));
        imageFixModels.add(new ImageFixModel(true, "安装照片", "3", true, dataModel.getInstallatioPhotosUrl()));
        imageFixModels.add(new ImageFixModel(true, "其他照片", "4", true, dataModel.getOtherPhotosUrl()));
        return imageFixModels;
    }

    /**
     * Fetches the device detail; the result is delivered on the main thread and the request is
     * bound to the host activity's lifecycle.
     */
    public void loadDeviceInfo(String devId) {

        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(devId, 10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {

                    @Override
                    public void onSuccess(CheckerDevInfoModel obj) {

                        // A successful response with no body is dropped silently, so the view gets
                        // neither data nor an error.
                        if (null == obj) {
                            return;
                        }
                        view.showDeviceInfo(obj);
                    }

                    // Overrides the failure path without calling super, so the base observer's
                    // handling is replaced by the view's own error display.
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLoadError();
                    }
                });
    }

    /**
     * Reverse of buildPhotoList: each slot's path is written to the bean field chosen by its key.
     * Entries are applied in list order, so if two share a key the later path wins.
     */
    public void applyPhotoUrls(List<ImageFixModel> list, CheckerAloneDetectorBean dataModel) {

        for (ImageFixModel imageFixModel : list) {
            String photoPath = imageFixModel.getPhotoPath();
            String photoKey = imageFixModel.getPhotoKey();
            if ("1".equals(photoKey)) {
                dataModel.setEquipmentPhotosUrl(photoPath);
            } else if ("2".equals(photoKey)) {
                dataModel.setEnvironmentalPhotosUrl(photoPath);
            } else if ("3".equals(photoKey)) {
                dataModel.setInstallatioPhotosUrl(photoPath);
            } else {
                // Any key other than "1", "2" or "3", including "4", a null key or an unknown one,
                // lands in the other-photos field.
                dataModel.setOtherPhotosUrl(photoPath);
            }
        }
    }

    /**
     * Copies server photos into the bean by their server-side keys: "dev" to equipment, "env" to
     * environment and "card" to installation. Other keys are skipped, so the other-photos field is
     * never set here, and a null or empty list leaves the bean untouched.
     */
    public void applyDevPhotos(List<CheckerDevInfoModel.PhotosDTO> photos, CheckerAloneDetectorBean dataModel) {
        if (null != photos && photos.size() > 0) {
            for (CheckerDevInfoModel.PhotosDTO photosDTO : photos) {
                String photoKey = photosDTO.getPhotoKey();
                if ("dev".equals(photoKey)) {
                    dataModel.setEquipmentPhotosUrl(photosDTO.getPhotoPath());
                } else if ("env".equals(photoKey)) {
                    dataModel.setEnvironmentalPhotosUrl(photosDTO.getPhotoPath());
                } else if ("card".equals(photoKey)) {
                    dataModel.setInstallatioPhotosUrl(photosDTO.getPhotoPath());
                }
            }
        }
    }

    /**
     * 剔除数据不完整的数据
     */
    public void clearEmptyIndications(CheckerNewRecordBean dataModel) {
        // Each of the four sections is nulled only when every indication it has is empty; one
        // filled value keeps the whole section. For example, a response-time section with only its
        // second indication set stays as it is. The sections and errorAndTime are read without
        // null checks, so they must all be present.
        CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime = dataModel.getErrorAndTime();
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander = errorAndTime.getAppZeroWander();
        if (TextUtils.isEmpty(appZeroWander.getIndicationOne()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationTwo()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationThree()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationFour()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationFive()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationSix()) &&
                TextUtils.isEmpty(appZeroWander.getIndicationSeven())) {
            errorAndTime.setAppZeroWander(null);
        }
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift = errorAndTime.getAppMileageDrift();
        if (TextUtils.isEmpty(appMileageDrift.getIndicationOne()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationTwo()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationThree()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationFour()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationFive()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationSix()) &&
                TextUtils.isEmpty(appMileageDrift.getIndicationSeven())) {
            errorAndTime.setAppMileageDrift(null);
        }

        // Response time has only three indications, so only those are checked.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO appResponseTime = errorAndTime.getAppResponseTime();
        if (TextUtils.isEmpty(appResponseTime.getIndicationOne()) &&
                TextUtils.isEmpty(appResponseTime.getIndicationTwo()) &&
                TextUtils.isEmpty(appResponseTime.getIndicationThree())) {
            errorAndTime.setAppResponseTime(null);
        }

        // Repeatability uses the same DTO type as drift, but only its first six indications
        // decide; a seventh value, if set, does not keep the section.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatability = errorAndTime.getAppRepeatability();
        if (TextUtils.isEmpty(appRepeatability.getIndicationOne()) &&
                TextUtils.isEmpty(appRepeatability.getIndicationTwo()) &&
                TextUtils.isEmpty(appRepeatability.getIndicationThree()) &&
                TextUtils.isEmpty(appRepeatability.getIndicationFour()) &&
                TextUtils.isEmpty(appRepeatability.getIndicationFive()) &&
                TextUtils.isEmpty(appRepeatability.getIndicationSix())) {
            errorAndTime.setAppRepeatability(null);
        }


    }

    /**
     * Copies a picked location into a CheckerLocationBean for the given device. The device id
     * becomes the bean id and the model's address string becomes its details text. The model is
     * read without a null check.
     */
    public CheckerLocationBean toLocationBean(CommonLocationModel commonLocationModel, String devId) {

        CheckerLocationBean bean = new CheckerLocationBean();
        bean.setBuildNum(commonLocationModel.getBuildNum());
        bean.setId(devId);
        bean.setDetails(commonLocationModel.getAddStr());
        bean.setCity(commonLocationModel.getCity());
        bean.setCommunities(commonLocationModel.getCommunities());
        bean.setDistrict(commonLocationModel.getDistrict());
        bean.setLatitude(commonLocationModel.getLatitude());
        bean.setLongitude(commonLocationModel.getLongitude());
        bean.setProvince(commonLocationModel.getProvince());
        bean.setDoorplateNum(commonLocationModel.getDoorplateNum());
        bean.setStoreyNum(commonLocationModel.getStoreyNum());
        bean.setStreet(commonLocationModel.getStreet());
        bean.setTown(commonLocationModel.getTown());
        bean.setUnitNum(commonLocationModel.getUnitNum());
        return bean;
    }


    /**
     * 记录数据检查
     */

    public boolean isRecordComplete(CheckerNewRecordBean checkerNewRecordBean) {
        // Checks run in a fixed order and stop at the first gap by returning false; true comes
        // back only when every check passes. A null record, or a null section that is read through
        // a null check, counts as incomplete.
        if (null == checkerNewRecordBean) {
            return false;
        }

        CheckerNewRecordBean.AppBasicInformationDTO appBasicInformation = checkerNewRecordBean.getAppBasicInformation();

        if (null == appBasicInformation) {
            return false;
        }

        // Mileage, temperature and humidity must be non-empty text; TextUtils.isEmpty treats null
        // and "" alike.
        if (TextUtils.isEmpty(appBasicInformation.getMileage())) {
            return false;
        }

        // Mileage must start with "0" or "3": for example "0.5" or "30" passes while "1.2" fails.
        if (!appBasicInformation.getMileage().startsWith("0") && !appBasicInformation.getMileage().startsWith("3")) {
            return false;
        }


        if (TextUtils.isEmpty(appBasicInformation.getTemperature())) {
            return false;
        }

        if (TextUtils.isEmpty(appBasicInformation.getHumidity())) {
            return false;
        }

        // Method, type and sampling equipment are numeric fields; zero or a negative value counts
        // as missing.
        if (appBasicInformation.getMethod() <= 0) {
            return false;
        }

        if (appBasicInformation.getType() <= 0) {
            return false;
        }

        if (appBasicInformation.getSamplingEquipment() <= 0) {
            return false;
        }

        CheckerNewRecordBean.AppResultDTO appResult = checkerNewRecordBean.getAppResult();

        if (null == appResult) {
            return false;
        }

        // A result flag of -1 counts as unanswered; any other value, including 0, passes.
        if (appResult.getPowerOnTest() == -1) {
            return false;
        }

        if (appResult.getSignsAndMarks() == -1) {
            return false;
        }

        if (appResult.getAppearanceAndStructure() == -1) {
            return false;
        }

        if (appResult.getWarningFunction() == -1) {
            return false;
        }

        // Insulation resistance is required only when the record type is 1.
        if (appBasicInformation.getType() == 1) {
            if (TextUtils.isEmpty(appResult.getInsulationResistance())) {
                return false;
            }
        }

        // All three warning-function indications must be filled in.
        CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO appWarningFunction = appResult.getAppWarningFunction();

        if (null == appWarningFunction) {
            return false;
        }

        if (TextUtils.isEmpty(appWarningFunction.getIndicationOne())) {
            return false;
        }

        if (TextUtils.isEmpty(appWarningFunction.getIndicationTwo())) {
            return false;
        }

        if (TextUtils.isEmpty(appWarningFunction.getIndicationThree())) {
            return false;
        }

        CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime = checkerNewRecordBean.getErrorAndTime();
        if (null == errorAndTime) {
            return false;
        }

        List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> appSixDataResults = errorAndTime.getAppSixDataResults();
        // Exactly three six-data result rows are required, and each must have its first three
        // indications; two or four rows both fail.
        if (null == appSixDataResults || appSixDataResults.size() != 3) {
            return false;
        }

        for (CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO appSixDataResult : appSixDataResults) {
            if (TextUtils.isEmpty(appSixDataResult.getIndicationOne())) {
                return false;
            }

            if (TextUtils.isEmpty(appSixDataResult.getIndicationTwo())) {
                return false;
            }

            if (TextUtils.isEmpty(appSixDataResult.getIndicationThree())) {
                return false;
            }
        }

        // Response time is required for every record type.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO appResponseTime = errorAndTime.getAppResponseTime();
        if (null == appResponseTime) {
            return false;
        }

        if (TextUtils.isEmpty(appResponseTime.getIndicationOne())) {
            return false;
        }

        if (TextUtils.isEmpty(appResponseTime.getIndicationTwo())) {
            return false;
        }

        if (TextUtils.isEmpty(appResponseTime.getIndicationThree())) {
            return false;
        }

        // Type-dependent sections: repeatability's six indications are required for every type
        // except 3. Zero wander and mileage drift, seven indications each, are required only for
        // type 1. Type 1 therefore needs all three sections and type 3 none of them.
        if (appBasicInformation.getType() != 3) {
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatability = errorAndTime.getAppRepeatability();
            if (TextUtils.isEmpty(appRepeatability.getIndicationOne())) {
                return false;
            }

            if (TextUtils.isEmpty(appRepeatability.getIndicationTwo())) {
                return false;
            }

            if (TextUtils.isEmpty(appRepeatability.getIndicationThree())) {
                return false;
            }

            if (TextUtils.isEmpty(appRepeatability.getIndicationFour())) {
                return false;
            }

            if (TextUtils.isEmpty(appRepeatability.getIndicationFive())) {
                return false;
            }

            if (TextUtils.isEmpty(appRepeatability.getIndicationSix())) {
                return false;
            }
        }

        if (appBasicInformation.getType() == 1) {
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander = errorAndTime.getAppZeroWander();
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

            // Mileage drift is checked only after all seven zero-wander indications pass.
            CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift = errorAndTime.getAppMileageDrift();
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
     * Maps a device's server address into a CheckerLocationBean and returns null for a null
     * address. Unlike toLocationBean it sets no id and no building, unit, storey, doorplate or
     * town fields, so those stay at the bean's defaults.
     */
    public CheckerLocationBean addressToLocation(CheckerDevInfoModel.AddressDTO address) {

        if (null == address) {
            return null;
        }
        CheckerLocationBean bean = new CheckerLocationBean();

        bean.setDetails(address.getLocation());
        bean.setCity(address.getCity());
        bean.setCommunities(address.getCommunities());
        bean.setDistrict(address.getDistrict());
        bean.setLatitude(address.getLatitude());
        bean.setLongitude(address.getLongitude());
        bean.setProvince(address.getProvince());
        bean.setStreet(address.getStreet());
        return bean;
    }
}
