/*
 * Serves a checker order screen through the view inherited from MvpView. Three requests made
 * through HttpServiceFactory and BasicService fetch an acquisition sheet, an area list and device
 * models. Each request is bound to the activity lifecycle and switched to the main thread before a
 * ResponseObserver passes its result to the view. A null body or a failure goes to the view's
 * failure or hide callback. Plain helpers build the tab titles and the photo slot lists, create a
 * locally cached order when none exists, and map a picked location onto a location bean.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.checker.home.model.CheckerTitleModel;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Network callbacks use the inherited view and context fields, so a view must be attached before
 * any load method's response arrives.
 */
public class CheckerOrderPresenter extends MvpView<CheckerOrderView> {
    public CheckerOrderPresenter(Context context) {
        super(context);
    }

    /**
     * Returns three document slots in a fixed order with keys "1" to "3", each taking its URL from
     * the order's document photo bean; a null order or a null photo bean throws
     * NullPointerException here.
     */
    public List<ImageFixModel> buildDocumentPhotos(CheckerOrderBean order) {
        CheckerOrderBean.VoDocumentPhotoBean voDocumentPhoto = order.getVoDocumentPhoto();
        List<ImageFixModel> photos = new ArrayList<>();
        photos.add(new ImageFixModel(true, "协议单照片", "1", true, voDocumentPhoto.getAgreementUrl()));
        photos.add(new ImageFixModel(true, "委托单照片", "2", true, voDocumentPhoto.getEntrustmentFormUrl()));
        photos.add(new ImageFixModel(true, "其他照片", "3", true, voDocumentPhoto.getOtherPhotosUrl()));
        return photos;
    }

    /**
     * Requests one sheet by id; bindToLifecycle ends the stream with the activity, and the loading
     * transformer is applied after the switch to the main thread.
     */
    public void loadAcquisitionSheet(String acquisitionId) {
        HttpServiceFactory.create(BasicService.class)
                .geOneAcquisitionSheet(acquisitionId)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<CheckerOrderBean>(context, RequestType.load))
                .subscribe(new ResponseObserver<CheckerOrderBean>(context) {
                    @Override
                    public void onSuccess(CheckerOrderBean checkerOrderBean) {
                        // A successful response with an empty body is handled like a failure, so
                        // showOrderDetail only ever receives a non-null order.
                        if (checkerOrderBean == null){
                            view.onQueryFailed();
                            return;
                        }
                        view.showOrderDetail(checkerOrderBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's own failure handling runs first, then the view is
                        // told the query failed.
                        super.onFailure(code, msg);
                        view.onQueryFailed();
                    }
                });
    }

    // Creates a new locally cached order when none is given.
    public CheckerOrderBean ensureOrder(CheckerOrderBean order) {
        // With no order, a fresh bean is stamped with a cache id, creation time and creator.
        if (order == null) {
            CheckerOrderBean bean = new CheckerOrderBean();
            // The id combines the current millisecond time with the session user's id, so two
            // orders created by the same user in the same millisecond get the same id.
            bean.setCacheId(System.currentTimeMillis() + SessionManager.getInstance().getUserId());
            // The pattern puts colons between year, month and day as well as between the time
            // fields. Text and epoch millis both come from the same Date, so they always describe
            // the same instant.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            Date date = new Date();
            bean.setCreateCacheTime(sdf.format(date));
            bean.setCreateCacheDate(date.getTime());
            // Needs a signed-in user in SessionManager, or getUser() returning null breaks this
            // line.
            bean.setCreator(SessionManager.getInstance().getUser().getRealName());
            return bean;
        }
        // A given order is returned as the same instance, unchanged.
        return order;
    }

    /**
     * Loads area names for a picker; a null list and a failed request both end in onPageHidden
     * instead of a picker.
     */
    public void loadAreas() {
        HttpServiceFactory.create(BasicService.class)
                .getArea()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ArrayList<String>>(context) {
                    @Override
                    public void onSuccess(ArrayList<String> areasBeans) {
                        if (areasBeans == null) {
                            view.onPageHidden();
                            return;
                        }
                        view.showAreaPicker(areasBeans);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onPageHidden();
                    }
                });
    }

    /**
     * Loads device models using the fixed argument 10168; a null list or a failure hides the page
     * the same way loadAreas does.
     */
    public void loadDevModels() {
        HttpServiceFactory.create(BasicService.class)
                .getModel(10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerDevModelModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerDevModelModel> devModelModels) {
                        if (devModelModels == null) {
                            view.onPageHidden();
                            return;
                        }
                        // Names are added in list order, so names.get(i) labels
                        // devModelModels.get(i), which lets the view map a picked name back to its
                        // model.
                        ArrayList<String> names = new ArrayList<>();
                        for (CheckerDevModelModel devModelModel : devModelModels) {
                            names.add(devModelModel.getDevModelName());
                        }
                        view.addDevModels(devModelModels, names);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onPageHidden();
                    }
                });
    }


    /**
     * Builds six tab titles in display order; only the first is marked checked, so the first tab
     * starts selected.
     */
    public List<CheckerTitleModel> buildTitles() {
        List<CheckerTitleModel> titleModels = new ArrayList<>();
        CheckerTitleModel checkerTitleModel1 = new CheckerTitleModel();
        checkerTitleModel1.setCheck(true);
        checkerTitleModel1.setName("委托单位");
        titleModels.add(checkerTitleModel1);

        CheckerTitleModel checkerTitleModel2 = new CheckerTitleModel();
        checkerTitleModel2.setCheck(false);
        checkerTitleModel2.setName("门店照片");
        titleModels.add(checkerTitleModel2);

        CheckerTitleModel checkerTitleModel3 = new CheckerTitleModel();
        checkerTitleModel3.setCheck(false);
        checkerTitleModel3.setName("单据照片");
        titleModels.add(checkerTitleModel3);

        CheckerTitleModel checkerTitleModel4 = new CheckerTitleModel();
        checkerTitleModel4.setCheck(false);
        checkerTitleModel4.setName("控制器");
        titleModels.add(checkerTitleModel4);

        CheckerTitleModel checkerTitleModel5 = new CheckerTitleModel();
        checkerTitleModel5.setCheck(false);
        checkerTitleModel5.setName("独立探测器");
        titleModels.add(checkerTitleModel5);

        CheckerTitleModel checkerTitleModel6 = new CheckerTitleModel();
        checkerTitleModel6.setCheck(false);
        checkerTitleModel6.setName("其它");
        titleModels.add(checkerTitleModel6);
        return titleModels;
    }

    /**
     * Copies each address and coordinate field across, with addStr going into details. The id is
     * set to the order's cache id so the location links to that order; locationModel must not be
     * null.
     */
    public CheckerLocationBean toLocationBean(CommonLocationModel locationModel, String orderCacheID) {
        CheckerLocationBean bean = new CheckerLocationBean();
        bean.setId(orderCacheID);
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
     * Returns four store slots with keys "1" to "4", filled from the order's store photo bean,
     * which must be non-null.
     */
    public List<ImageFixModel> buildStorePhotos(CheckerOrderBean order) {
        CheckerOrderBean.VoStorePhotosBean voStorePhotos = order.getVoStorePhotos();
        List<ImageFixModel> photos = new ArrayList<>();
        photos.add(new ImageFixModel(true, "门店照片", "1", true, voStorePhotos.getDoorHeadUrl()));
        photos.add(new ImageFixModel(true, "环境照片", "2", true, voStorePhotos.getEnvironmentalUrl()));
        photos.add(new ImageFixModel(true, "执照照片", "3", true, voStorePhotos.getLicenseUrl()));
        photos.add(new ImageFixModel(true, "其他照片", "4", true, voStorePhotos.getOtherPhotoUrl()));
        return photos;
    }
}
