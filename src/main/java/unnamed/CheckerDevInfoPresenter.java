/*
 * Fetches a device's details over HTTP and hands them to the view on the Android main thread. The
 * subscription is bound to the activity lifecycle. Helper methods map location and address models
 * into a CheckerLocationBean, and copy photo URLs into a CheckerControlBean by photo key. Another
 * helper builds the four-entry photo list from that controller. Calling fillPhotoUrls before
 * buildPhotoList fills the first three list entries with URLs from the response.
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

public class CheckerDevInfoPresenter extends MvpView<CheckerDevInfoView> {
    public CheckerDevInfoPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The number 10196 is always passed as the second argument. Both outcomes arrive on the main
     * thread, so the view methods can touch the UI directly.
     */
    public void loadDevInfo(String deviceNumber){
        HttpServiceFactory.create(BasicService.class)
                .getDeviceById(deviceNumber, 10196)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CheckerDevInfoModel>(context) {
                    @Override
                    public void onSuccess(CheckerDevInfoModel devInfoModel) {
                        // A null body counts as a success but calls neither showDevInfo nor
                        // showLoadError, so the view gets no callback at all.
                        if(devInfoModel == null){
                            return;
                        }
                        view.showDevInfo(devInfoModel);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code and message are dropped, so the view only learns that
                        // loading failed.
                        view.showLoadError();
                    }
                });
    }

    /**
     * Copies the fields of l one for one, with two exceptions: locationDesc becomes the id and
     * getAddStr becomes the details. Here l must not be null.
     */
    public CheckerLocationBean buildLocationBean(CommonLocationModel l,String locationDesc){
        CheckerLocationBean location = new CheckerLocationBean();
        location.setId(locationDesc);
        location.setBuildNum(l.getBuildNum());
        location.setDetails(l.getAddStr());
        location.setCity(l.getCity());
        location.setCommunities(l.getCommunities());
        location.setDistrict(l.getDistrict());
        location.setLatitude(l.getLatitude());
        location.setLongitude(l.getLongitude());
        location.setProvince(l.getProvince());
        location.setDoorplateNum(l.getDoorplateNum());
        location.setStoreyNum(l.getStoreyNum());
        location.setStreet(l.getStreet());
        location.setTown(l.getTown());
        location.setUnitNum(l.getUnitNum());
        return location;
    }

    /**
     * A null address gives null. Unlike buildLocationBean, this sets no id, building, unit,
     * storey, doorplate or town.
     */
    public CheckerLocationBean buildLocationBeanFromAddress(CheckerDevInfoModel.AddressDTO address){
        if(address==null){
            return null;
        }
        CheckerLocationBean location = new CheckerLocationBean();
        location.setDetails(address.getLocation());
        location.setCity(address.getCity());
        location.setCommunities(address.getCommunities());
        location.setDistrict(address.getDistrict());
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        location.setProvince(address.getProvince());
        location.setStreet(address.getStreet());
        return location;
    }

    public void fillPhotoUrls(List<CheckerDevInfoModel.PhotosDTO> photosDTOS,CheckerControlBean controller){
        // A null or empty list leaves the controller unchanged.
        if(photosDTOS==null||photosDTOS.size()<=0) {
            return;
        }
        for (CheckerDevInfoModel.PhotosDTO photo : photosDTOS) {
            String photoKey=photo.getPhotoKey();
            // Keys must match exactly, and any other key is skipped. If a key appears twice, the
            // later photo's path wins.
            if("dev".equals(photoKey)){
                controller.setControllerPhotosUrl(photo.getPhotoPath());
            }else if("env".equals(photoKey)){
                controller.setEnvironmentalPhotosUrl(photo.getPhotoPath());
            }else if("card".equals(photoKey)){
                controller.setInstallationPhotosUrl(photo.getPhotoPath());
            }
        }
    }

    /**
     * Always returns four entries in a fixed order, numbered "1" to "4". They hold the controller,
     * environmental, installation and other photo URLs as the controller holds them right now.
     */
    public List<ImageFixModel> buildPhotoList(CheckerControlBean controller){
        List<ImageFixModel> imgList = new ArrayList<>();
        imgList.add(new ImageFixModel(true,"控制器照片","1",true,controller.getControllerPhotosUrl()));
        imgList.add(new ImageFixModel(true,"环境照片","2",true,controller.getEnvironmentalPhotosUrl()));
        imgList.add(new ImageFixModel(true,"安装照片","3",true,controller.getInstallationPhotosUrl()));
        imgList.add(new ImageFixModel(true,"其他照片","4",true,controller.getOtherPhotoUrl()));
        return imgList;
    }
}
