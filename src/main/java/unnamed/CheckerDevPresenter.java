/*
 * Moves photo and address data between a device-check bean, server models and the view.
 * buildPhotoList turns the bean's four photo URLs into editable slots keyed "1" to "4", and
 * fillPhotoUrls writes edited slots back by those same keys, so the two must agree. applyDevPhotos
 * copies server photos keyed "dev", "env" and "card" into the bean. loadDevice fetches device info
 * and reports either the data or an empty state to the view. The two toLocationBean overloads
 * build a CheckerLocationBean from a picked location or from the server address.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckerDevPresenter extends MvpView<CheckerDevView> {


    public CheckerDevPresenter(BaseFragment activity) {
        super(activity);

    }

    /***
     * 图片数据初始化
     */
    public List<ImageFixModel> buildPhotoList(CheckerControlBean controlBean) {
        // The keys given here ("1" controller, "2" environment, "3" installation, "4" other) are
        // the ones fillPhotoUrls switches on, so changing one needs the same change there.
        List<ImageFixModel> fixList = new ArrayList<>();
        fixList.add(new ImageFixModel(true,"控制器照片","1",true, controlBean.getControllerPhotosUrl()));
        fixList.add(new ImageFixModel(true,"环境照片","2",true, controlBean.getEnvironmentalPhotosUrl()));
        fixList.add(new ImageFixModel(true,"安装照片","3",true, controlBean.getInstallationPhotosUrl()));
        fixList.add(new ImageFixModel(true,"其他照片","4",true, controlBean.getOtherPhotoUrl()));
        return  fixList;
    }


    /***
     * 加载设备
     */
    public void loadDevice(String devId) {
        // The request is tied to the fragment through bindToLifecycle, and results are observed on
        // the Android main thread so the view callbacks can touch the UI.
        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(devId, 10196)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {
                    @Override
                    public void onSuccess(CheckerDevInfoModel data) {
                        // A null body reaches neither onDevInfoLoaded nor onEmpty, so the view
                        // gets no callback at all.
                        if (data == null ) return;
                        view.onDevInfoLoaded(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Every failure, whatever its code, is shown as the empty state.
                        view.onEmpty();
                    }
                });

    }


    /***
     * 合并图片
     */
    public void fillPhotoUrls(List<ImageFixModel> fixList, CheckerControlBean controlBean) {
        // Any key other than "1", "2" or "3", including "4" or null, ends up as the other photo;
        // for example a slot with key "4" and path "a.jpg" calls setOtherPhotoUrl("a.jpg").
        for (ImageFixModel fixModel : fixList) {
            String path = fixModel.getPhotoPath();
            String key = fixModel.getPhotoKey();
            if ("1".equals(key)) {
                controlBean.setControllerPhotosUrl(path);
            } else if ("2".equals(key)) {
                controlBean.setEnvironmentalPhotosUrl(path);
            } else if ("3".equals(key)) {
                controlBean.setInstallationPhotosUrl(path);
            } else {
                controlBean.setOtherPhotoUrl(path);
            }
        }

    }

    /***
     * 读取网络的图片 地址
     */
    public void applyDevPhotos(List<CheckerDevInfoModel.PhotosDTO> dto, CheckerControlBean controlBean) {
        // A null or empty list leaves the bean unchanged. Keys other than the three below are
        // ignored, so the other photo is never set from the server, and a later entry with the
        // same key overwrites an earlier one.
        if (dto != null && dto.size() > 0) {
            for (CheckerDevInfoModel.PhotosDTO photosDTO:dto) {
                if ("dev".equals(photosDTO.getPhotoKey())){
                    controlBean.setControllerPhotosUrl(photosDTO.getPhotoPath());
                }else if ("env".equals(photosDTO.getPhotoKey())){
                    controlBean.setEnvironmentalPhotosUrl(photosDTO.getPhotoPath());
                }else if ("card".equals(photosDTO.getPhotoKey())){
                    controlBean.setInstallationPhotosUrl(photosDTO.getPhotoPath());
                }

            }
        }

    }


    /**
     * The location string becomes the bean id and the model's address string becomes the details;
     * locationModel must not be null.
     */
    public CheckerLocationBean toLocationBean(CommonLocationModel locationModel, String location) {
        CheckerLocationBean bean = new CheckerLocationBean();
        bean.setId(location);
        bean.setBuildNum(locationModel.getBuildNum());
        bean.setDetails(locationModel.getAddStr());
        bean.setCity(locationModel.getCity());
        bean.setCommunities(locationModel.getCommunities());
        bean.setDistrict(locationModel.getDistrict());
        bean.setLatitude(locationModel.getLatitude());
        bean.setLongitude(locationModel.getLongitude());
        bean.setProvince(locationModel.getProvince());
        bean.setDoorplateNum(locationModel.getDoorplateNum());
        bean.setStoreyNum(locationModel.getStoreyNum());
        bean.setStreet(locationModel.getStreet());
        bean.setTown(locationModel.getTown());
        bean.setUnitNum(locationModel.getUnitNum());
        return bean;
    }

    /**
     * A null address gives null rather than an empty bean; id, build, doorplate, storey, unit and
     * town stay unset, as the server address supplies none of them here.
     */
    public CheckerLocationBean toLocationBean(CheckerDevInfoModel.AddressDTO dto) {
        if (dto == null) return null;
        CheckerLocationBean bean = new CheckerLocationBean();
        bean.setDetails(dto.getLocation());
        bean.setCity(dto.getCity());
        bean.setCommunities(dto.getCommunities());
        bean.setDistrict(dto.getDistrict());
        bean.setLatitude(dto.getLatitude());
        bean.setLongitude(dto.getLongitude());
        bean.setProvince(dto.getProvince());
        bean.setStreet(dto.getStreet());
        return bean;
    }
}
