/*
 * Prepares and checks the data of a detector check record for the fragment that owns it. Photo
 * slots are built from an upload bean as four keyed ImageFixModel entries and are written back to
 * the bean by key once edited. Device photos fetched from the server can be copied into the same
 * bean. loadDeviceInfo requests a device and hands the result to the view on the main thread.
 * clearEmptyIndications drops reading groups that hold no values, isRecordComplete decides whether
 * every required field is filled for the record's type, and two helpers copy address data into a
 * CheckerLocationBean.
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

/**
 * Presenter for a DevInfoView; the view and context used inside the request callbacks are
 * inherited from MvpView.
 */
public class CheckerPresenter extends MvpView<DevInfoView> {

    public CheckerPresenter(BaseFragment context) {
        super(context);
    }

    // 构建照片列表
    public List<ImageFixModel> buildPhotoList(CheckerDetectorBean upload) {
        // The keys "1" to "4" set here are the ones applyPhotoUrls switches on, so the two methods
        // must keep the same mapping; the slots come out in a fixed order of equipment,
        // environment, installation, other.
        List<ImageFixModel> data = new ArrayList<>();

        data.add(new ImageFixModel(true, "设备照片", "1",
                true, upload.getEquipmentPhotosUrl()));
        data.add(new ImageFixModel(true, "环境照片", "2",
                true, upload.getEnvironmentalPhotosUrl()));
        data.add(new ImageFixModel(true, "安装照片", "3",
                true, upload.getInstallationPhotosUrl()));
        data.add(new ImageFixModel(true, "其他照片", "4",
                true, upload.getOtherPhotosUrl()));

        return data;
    }

    // 加载设备信息
    public void loadDeviceInfo(String devNum) {

        // The request is bound to the owning activity's lifecycle through bindToLifecycle, and
        // results are observed on the Android main thread because the callbacks call the view
        // directly.
        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(devNum, 10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {
                    @Override
                    public void onSuccess(CheckerDevInfoModel data) {
                        // A null payload is ignored, so neither onDevInfoLoaded nor
                        // onRequestFinish reaches the view in that case.
                        if (data == null) return;
                        CheckerPresenter.this.view.onDevInfoLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure only onRequestFinish is called; the code and message are not
                        // passed to the view.
                        CheckerPresenter.this.view.onRequestFinish();
                    }
                });
    }

    // 应用照片地址
    public void applyPhotoUrls(List<ImageFixModel> data, CheckerDetectorBean upload) {
        // Each entry is routed by its key; any key other than "1", "2" or "3" lands in the
        // other-photos field, and when two entries share a key the later one overwrites the
        // earlier.
        for (ImageFixModel e : data) {
            String url = e.getPhotoPath();
            if ("1".equals(e.getPhotoKey())) {
                upload.setEquipmentPhotosUrl(url);
            } else if ("2".equals(e.getPhotoKey())) {
                upload.setEnvironmentalPhotosUrl(url);
            } else if ("3".equals(e.getPhotoKey())) {
                upload.setInstallationPhotosUrl(url);
            } else {
                upload.setOtherPhotosUrl(url);
            }
        }
    }

    // 拷贝设备照片地址
    public void copyDevPhotoUrls(List<CheckerDevInfoModel.PhotosDTO> dev,
                                  CheckerDetectorBean upload) {
        // A null or empty list leaves the bean unchanged. Keys "dev", "env" and "card" fill the
        // equipment, environment and installation photos; any other key is skipped, so the
        // other-photos field is never set here.
        if (dev != null && dev.size() > 0) {
            for (CheckerDevInfoModel.PhotosDTO e : dev) {
                if ("dev".equals(e.getPhotoKey())) {
                    upload.setEquipmentPhotosUrl(e.getPhotoPath());
                } else if ("env".equals(e.getPhotoKey())) {
                    upload.setEnvironmentalPhotosUrl(e.getPhotoPath());
                } else if ("card".equals(e.getPhotoKey())) {
                    upload.setInstallationPhotosUrl(e.getPhotoPath());
                }
            }
        }
    }

    // 清除全部为空的读数
    public void clearEmptyIndications(CheckerNewRecordBean uploadBean) {
        // Each reading group is replaced by null when every one of its indications is empty, and a
        // group with even one value is kept whole. For example, if only indicationThree of zero
        // wander is filled, zero wander stays on the record.
        CheckerNewRecordBean.ErrorAndTimeDTO times = uploadBean.getErrorAndTime();
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO mileageDriftDTO =
                times.getAppZeroWander();
        if (TextUtils.isEmpty(mileageDriftDTO.getIndicationOne())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationTwo())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationThree())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationFour())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationFive())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationSix())
                && TextUtils.isEmpty(mileageDriftDTO.getIndicationSeven())) {
            times.setAppZeroWander(null);
        }
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO driftDTO =
                times.getAppMileageDrift();
        if (TextUtils.isEmpty(driftDTO.getIndicationOne())
                && TextUtils.isEmpty(driftDTO.getIndicationTwo())
                && TextUtils.isEmpty(driftDTO.getIndicationThree())
                && TextUtils.isEmpty(driftDTO.getIndicationFour())
                && TextUtils.isEmpty(driftDTO.getIndicationFive())
                && TextUtils.isEmpty(driftDTO.getIndicationSix())
                && TextUtils.isEmpty(driftDTO.getIndicationSeven())) {
            times.setAppMileageDrift(null);
        }
        // Response time has only three indications to test.
        CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO time =
                times.getAppResponseTime();
        if (TextUtils.isEmpty(time.getIndicationOne())
                && TextUtils.isEmpty(time.getIndicationTwo())
                && TextUtils.isEmpty(time.getIndicationThree())) {
            times.setAppResponseTime(null);
        }
        CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatabilityDTO =
                times.getAppRepeatability();
        // Repeatability shares the drift type with seven fields, but only its first six
        // indications decide whether it is cleared.
        if (TextUtils.isEmpty(appRepeatabilityDTO.getIndicationOne())
                && TextUtils.isEmpty(appRepeatabilityDTO.getIndicationTwo())
                && TextUtils.isEmpty(appRepeatabilityDTO.getIndicationThree())
                && TextUtils.isEmpty(appRepeatabilityDTO.getIndicationFour())
                && TextUtils.isEmpty(appRepeatabilityDTO.getIndicationFive())
                && TextUtils.isEmpty(appRepeatabilityDTO.getIndicationSix())) {
            times.setAppRepeatability(null);
        }
    }

    // 公共位置转位置实体
    public CheckerLocationBean commonLocationToBean(CommonLocationModel loc, String locId) {
        // Fields are copied one by one; locId becomes the id and the address string becomes the
        // details.
        CheckerLocationBean locationBean = new CheckerLocationBean();
        locationBean.setBuildNum(loc.getBuildNum());
        locationBean.setId(locId);
        locationBean.setDetails(loc.getAddStr());
        locationBean.setCity(loc.getCity());
        locationBean.setCommunities(loc.getCommunities());
        locationBean.setDistrict(loc.getDistrict());
        locationBean.setLatitude(loc.getLatitude());
        locationBean.setLongitude(loc.getLongitude());
        locationBean.setProvince(loc.getProvince());
        locationBean.setDoorplateNum(loc.getDoorplateNum());
        locationBean.setStoreyNum(loc.getStoreyNum());
        locationBean.setStreet(loc.getStreet());
        locationBean.setTown(loc.getTown());
        locationBean.setUnitNum(loc.getUnitNum());
        return locationBean;
    }

    // 判断记录是否完成
    public boolean isRecordComplete(CheckerNewRecordBean uploadBean) {
        // Returns false at the first missing or invalid field, checking basic information, then
        // result items, warning readings and the error-and-time readings, in that order.
        if (uploadBean == null) return false;

        CheckerNewRecordBean.AppBasicInformationDTO basic =
                uploadBean.getAppBasicInformation();
        if (basic == null) return false;
        if (TextUtils.isEmpty(basic.getMileage())) return false;
        // Mileage must start with "0" or "3"; for example "0.25" and "3" pass while "1.5" fails.
        if (!basic.getMileage().startsWith("0") && !basic.getMileage().startsWith("3")) {
            return false;
        }
        if (TextUtils.isEmpty(basic.getTemperature())) return false;
        if (TextUtils.isEmpty(basic.getHumidity())) return false;

        // Method, type and sampling equipment count as chosen only when greater than zero.
        if (basic.getMethod() <= 0) return false;
        if (basic.getType() <= 0) return false;
        if (basic.getSamplingEquipment() <= 0) return false;

        CheckerNewRecordBean.AppResultDTO result = uploadBean.getAppResult();
        if (result == null) return false;
        // Each of these four result items leaves the record incomplete while it equals -1; any
        // other value, including 0, passes.
        if (result.getPowerOnTest() == -1) return false;
        if (result.getSignsAndMarks() == -1) return false;
        if (result.getAppearanceAndStructure() == -1) return false;
        if (result.getWarningFunction() == -1) return false;

        // Insulation resistance is required only when the type is 1.
        if (basic.getType() == 1) {
            if (TextUtils.isEmpty(result.getInsulationResistance())) return false;
        }

        CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO warning =
                result.getAppWarningFunction();
        if (warning == null) return false;
        if (TextUtils.isEmpty(warning.getIndicationOne())) return false;
        if (TextUtils.isEmpty(warning.getIndicationTwo())) return false;
        if (TextUtils.isEmpty(warning.getIndicationThree())) return false;

        CheckerNewRecordBean.ErrorAndTimeDTO times = uploadBean.getErrorAndTime();
        if (times == null) return false;
        List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> sixList =
                times.getAppSixDataResults();
        // A complete record needs exactly three six-data entries; a null list or any other size
        // falls through to the final return false. Each entry must have all three indications.
        if (sixList != null && sixList.size() == 3) {
            for (CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO e : sixList) {
                if (TextUtils.isEmpty(e.getIndicationOne())) return false;
                if (TextUtils.isEmpty(e.getIndicationTwo())) return false;
                if (TextUtils.isEmpty(e.getIndicationThree())) return false;
            }

            CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO responseTime =
                    times.getAppResponseTime();
            if (responseTime == null) return false;
            if (TextUtils.isEmpty(responseTime.getIndicationOne())) return false;
            if (TextUtils.isEmpty(responseTime.getIndicationTwo())) return false;
            if (TextUtils.isEmpty(responseTime.getIndicationThree())) return false;

            // Repeatability is checked for every type except 3, and only its first six indications
            // are read.
            if (basic.getType() != 3) {
                CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO repeatabilityDTO =
                        times.getAppRepeatability();
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationOne())) return false;
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationTwo())) return false;
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationThree())) return false;
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationFour())) return false;
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationFive())) return false;
                if (TextUtils.isEmpty(repeatabilityDTO.getIndicationSix())) return false;
            }

            // Type 1 also needs all seven zero-wander and all seven mileage-drift indications.
            // Example: type 2 skips these two groups but still needs repeatability, while type 3
            // skips all three groups.
            if (basic.getType() == 1) {
                CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO zeroWander =
                        times.getAppZeroWander();
                if (TextUtils.isEmpty(zeroWander.getIndicationOne())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationTwo())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationThree())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationFour())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationFive())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationSix())) return false;
                if (TextUtils.isEmpty(zeroWander.getIndicationSeven())) return false;

                CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO drift =
                        times.getAppMileageDrift();
                if (TextUtils.isEmpty(drift.getIndicationOne())) return false;
                if (TextUtils.isEmpty(drift.getIndicationTwo())) return false;
                if (TextUtils.isEmpty(drift.getIndicationThree())) return false;
                if (TextUtils.isEmpty(drift.getIndicationFour())) return false;
                if (TextUtils.isEmpty(drift.getIndicationFive())) return false;
                if (TextUtils.isEmpty(drift.getIndicationSix())) return false;
                if (TextUtils.isEmpty(drift.getIndicationSeven())) return false;
            }

            return true;
        }

        return false;
    }

    // 设备地址转位置实体
    public CheckerLocationBean addressToBean(CheckerDevInfoModel.AddressDTO loc) {
        // A null address yields null rather than an empty bean. Unlike commonLocationToBean, no
        // id, building, unit, storey, doorplate or town is set here.
        if (loc == null) return null;
        CheckerLocationBean data = new CheckerLocationBean();
        data.setDetails(loc.getLocation());
        data.setCity(loc.getCity());
        data.setCommunities(loc.getCommunities());
        data.setDistrict(loc.getDistrict());
        data.setLatitude(loc.getLatitude());
        data.setLongitude(loc.getLongitude());
        data.setProvince(loc.getProvince());
        data.setStreet(loc.getStreet());
        return data;
    }
}
