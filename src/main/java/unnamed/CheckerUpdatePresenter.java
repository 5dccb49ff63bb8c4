/*
 * Presenter for the screen that edits a checker acquisition sheet. It loads a sheet by number,
 * fetches the area list and two device model lists for pickers, and builds the tab titles, photo
 * slots and option lists. It copies edited photo paths back into the sheet, checks and prunes the
 * sheet before upload, and asks for confirmation before submit and exit. Every network call goes
 * through BasicService, is bound to the activity lifecycle, delivers on the main thread and
 * reports to the CheckerUpdateView in `view`. validateOrder can set the photo groups to null, so
 * the photo build and set methods must not run on a bean after that.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;
import com.melbemex.ikit.checker.home.model.CheckerMoreModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.checker.home.model.CheckerTitleModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckerUpdatePresenter extends MvpView<CheckerUpdateView> {
    public CheckerUpdatePresenter(Context context) {
        super(context);
    }

    /**
     * Cancel only dismisses the dialog; exit also finishes the hosting activity, so the context
     * must be a BaseActivity.
     */
    private void showExitDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(getString(R.string.dialog_title_hint));
        confirmDialog.setMessage("是否退出？");
        confirmDialog.applyPrimaryStyle();
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("退出");
        // The right button is the exit action and the left button is cancel, matching the texts
        // set just above.
        confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                ((BaseActivity) context).finish();
            }
        });
        confirmDialog.setLeftListener(new ConfirmDialog.LeftClickListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Builds three slots in a fixed order, keyed "1", "2" and "3". setDocumentPhotos reads those
     * keys back, so a key and its URL field must stay paired in both methods. The bean must still
     * have its document photo group, or getAgreementUrl throws.
     */
    public List<ImageFixModel> buildDocumentPhotos(CheckerOrderBean orderBean) {
        CheckerOrderBean.VoDocumentPhotoBean voDocumentPhoto = orderBean.getVoDocumentPhoto();
        List<ImageFixModel> lists = new ArrayList<>();
        lists.add(new ImageFixModel(true, "协议单照片", "1", true, voDocumentPhoto.getAgreementUrl()));
        lists.add(new ImageFixModel(true, "委托单照片", "2", true, voDocumentPhoto.getEntrustmentFormUrl()));
        lists.add(new ImageFixModel(true, "其他照片", "3", true, voDocumentPhoto.getOtherPhotosUrl()));
        return lists;
    }

    /**
     * Fetches one sheet by number. A successful response with a null body is handled the same way
     * as a failure: the view gets onQueryFailed.
     */
    public void loadOrder(String orderNo) {
        HttpServiceFactory.create(BasicService.class)
                .geOneAcquisitionSheet(orderNo)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<CheckerOrderBean>(context) {
                    @Override
                    public void onSuccess(CheckerOrderBean orderBean) {
                        if (orderBean == null) {
                            view.onQueryFailed();
                            return;
                        }
                        view.onOrderLoaded(orderBean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super runs the base observer's own failure handling before the view is
                        // told.
                        super.onFailure(code, message);
                        view.onQueryFailed();
                    }
                });
    }

    /**
     * Returns a non-null bean unchanged. For null it creates a fresh local draft with a cache id
     * built from the current time in milliseconds and the user id, plus the creator's real name.
     */
    public CheckerOrderBean initOrderBean(CheckerOrderBean orderBean) {
        if (orderBean == null) {
            orderBean = new CheckerOrderBean();
            orderBean.setCacheId(System.currentTimeMillis() + SessionManager.getInstance().getUserId());
            // The pattern separates the date parts with colons rather than dashes. Both cache time
            // fields come from the same curDate, so the text and the epoch-millis value describe
            // the same instant.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            Date curDate = new Date();//获取当前时间
            orderBean.setCreateCacheTime(formatter.format(curDate));
            orderBean.setCreateCacheDate(curDate.getTime());
            orderBean.setCreator(SessionManager.getInstance().getUser().getRealName());
        }
        return orderBean;
    }

    /**
     * Nothing is uploaded until the user confirms. The dialog is dismissed before submitOrder
     * starts its own loading UI.
     */
    public void confirmAndSubmit(CheckerOrderBean checkerOrderBean) {
        showSubmitDialog(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                submitOrder(checkerOrderBean);
            }
        });
    }

    /**
     * Unlike loadOrder, this call adds no LoadingTransformer. A null list and a failure both end
     * in hideLoading, and only a non-null list opens the area picker.
     */
    public void loadAreas() {
        HttpServiceFactory.create(BasicService.class)
                .getArea()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ArrayList<String>>(context) {
                    @Override
                    public void onSuccess(ArrayList<String> categories) {
                        if (categories == null) {
                            view.hideLoading();
                            return;
                        }
                        view.showAreaPicker(categories);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches the model list for category 10196 and builds a parallel list of names. Index i in
     * the names list matches index i in the models list, so the view can map a picked name back to
     * its model. An empty list passes through as two empty lists.
     */
    public void loadControllerModels() {
        HttpServiceFactory.create(BasicService.class)
                .getModel(10196)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerDevModelModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerDevModelModel> devModelModels) {
                        if (devModelModels == null) {
                            view.hideLoading();
                            return;
                        }
                        ArrayList<String> strings = new ArrayList<>();
                        for (CheckerDevModelModel devModel : devModelModels) {
                            strings.add(devModel.getDevModelName());
                        }
                        view.onDevNamesLoaded(devModelModels, strings);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.hideLoading();
                    }
                });

    }

    /**
     * Same flow as loadControllerModels, but for category 10168, and the result goes to
     * onDevIdsLoaded.
     */
    public void loadDetectorModels() {
        HttpServiceFactory.create(BasicService.class)
                .getModel(10168)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerDevModelModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerDevModelModel> devModelModels) {
                        if (devModelModels == null) {
                            view.hideLoading();
                            return;
                        }
                        ArrayList<String> strings = new ArrayList<>();
                        for (CheckerDevModelModel devModel : devModelModels) {
                            strings.add(devModel.getDevModelName());
                        }
                        view.onDevIdsLoaded(devModelModels, strings);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Six tab titles in a fixed order. Only the first starts checked, so the first tab is the
     * initial selection.
     */
    public List<CheckerTitleModel> buildTitleModels() {
        List<CheckerTitleModel> titles = new ArrayList<>();
        CheckerTitleModel title1 = new CheckerTitleModel();
        title1.setCheck(true);
        title1.setName("委托单位");
        titles.add(title1);
        CheckerTitleModel title2 = new CheckerTitleModel();
        title2.setCheck(false);
        title2.setName("门店照片");
        titles.add(title2);
        CheckerTitleModel title3 = new CheckerTitleModel();
        title3.setCheck(false);
        title3.setName("单据照片");
        titles.add(title3);
        CheckerTitleModel title4 = new CheckerTitleModel();
        title4.setCheck(false);
        title4.setName("控制器");
        titles.add(title4);
        CheckerTitleModel title5 = new CheckerTitleModel();
        title5.setCheck(false);
        title5.setName("独立探测器");
        titles.add(title5);
        CheckerTitleModel title6 = new CheckerTitleModel();
        title6.setCheck(false);
        title6.setName("其它");
        titles.add(title6);
        return titles;
    }

    public void handleBack(CheckerOrderBean checkerOrderBean, boolean mCreate) {
        // Both branches show an exit confirmation whose exit button finishes the activity. Only
        // the message text differs.
        if (mCreate) {
            // The create path reuses showExitDialog. The branch below builds the same dialog
            // inline.
            showExitDialog();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitle(getString(R.string.dialog_title_hint));
            confirmDialog.setMessage("是否退出");
            confirmDialog.applyPrimaryStyle();
            confirmDialog.setLeftText("取消");
            confirmDialog.setRightText("退出");
            confirmDialog.setRightListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    dialog.dismiss();
                    ((BaseActivity) context).finish();
                }
            });
            confirmDialog.setLeftListener(new ConfirmDialog.LeftClickListener() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    dialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Sends the whole bean as a JSON body. On failure the view gets onRetry after the base
     * handling. On success the response body is ignored and only onSubmitSuccess is called.
     */
    private void submitOrder(CheckerOrderBean checkerOrderBean) {
        HttpServiceFactory.create(BasicService.class)
                .updataAcquisitionSheet(new JsonBody(checkerOrderBean))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        view.onRetry();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.onSubmitSuccess();
                    }
                });
    }

    /**
     * Three fixed choices. Each carries the same key, so every entry records which field the list
     * was built for.
     */
    public ArrayList<CheckerMoreModel> buildBreakerOptions(String key) {
        ArrayList<CheckerMoreModel> voices = new ArrayList<>();
        voices.add(new CheckerMoreModel("有切断阀动作正常", key));
        voices.add(new CheckerMoreModel("有切断阀不动作", key));
        voices.add(new CheckerMoreModel("无切断阀", key));
        return voices;
    }

    /**
     * Four slots keyed "1" to "4", read back by setStorePhotos. A missing store photo group makes
     * getDoorHeadUrl throw.
     */
    public List<ImageFixModel> buildStorePhotos(CheckerOrderBean storeScreenBean) {
        CheckerOrderBean.VoStorePhotosBean voStorePhotos = storeScreenBean.getVoStorePhotos();
        List<ImageFixModel> lists = new ArrayList<>();
        lists.add(new ImageFixModel(true, "门店照片", "1", true, voStorePhotos.getDoorHeadUrl()));
        lists.add(new ImageFixModel(true, "环境照片", "2", true, voStorePhotos.getEnvironmentalUrl()));
        lists.add(new ImageFixModel(true, "执照照片", "3", true, voStorePhotos.getLicenseUrl()));
        lists.add(new ImageFixModel(true, "其他照片", "4", true, voStorePhotos.getOtherPhotoUrl()));
        return lists;
    }

    /**
     * Writes each slot's path into the field for its key. Keys "1" to "3" map to their own fields,
     * and any other key, including "4" and null, goes to the other-photo field. If two models
     * share a key, the later one wins. For example, a model keyed "4" with path p sets
     * otherPhotoUrl to p.
     */
    public void setStorePhotos(List<ImageFixModel> photoModels, CheckerOrderBean storeScreenBean) {
        CheckerOrderBean.VoStorePhotosBean voStorePhotos = storeScreenBean.getVoStorePhotos();
        for (ImageFixModel photoModel : photoModels) {
            String photoPath = photoModel.getPhotoPath();
            if ("1".equals(photoModel.getPhotoKey())) {
                voStorePhotos.setDoorHeadUrl(photoPath);
            } else if ("2".equals(photoModel.getPhotoKey())) {
                voStorePhotos.setEnvironmentalUrl(photoPath);
            } else if ("3".equals(photoModel.getPhotoKey())) {
                voStorePhotos.setLicenseUrl(photoPath);
            } else {
                voStorePhotos.setOtherPhotoUrl(photoPath);
            }
        }
    }

    /**
     * Three invoice choices, each tagged with the caller's key in the same way as
     * buildBreakerOptions.
     */
    public ArrayList<CheckerMoreModel> buildInvoiceOptions(String key) {
        ArrayList<CheckerMoreModel> voices = new ArrayList<>();
        voices.add(new CheckerMoreModel("不开票", key));
        voices.add(new CheckerMoreModel("开纸质票", key));
        voices.add(new CheckerMoreModel("开电子发票", key));
        return voices;
    }

    /**
     * Keys "1" and "2" map to the agreement and entrustment fields. Every other key, including "3"
     * and null, falls through to the other-photos field.
     */
    public void setDocumentPhotos(List<ImageFixModel> photoModels, CheckerOrderBean orderBean) {
        CheckerOrderBean.VoDocumentPhotoBean voDocumentPhoto = orderBean.getVoDocumentPhoto();
        for (ImageFixModel photoModel : photoModels) {
            String photoPath = photoModel.getPhotoPath();
            if ("1".equals(photoModel.getPhotoKey())) {
                voDocumentPhoto.setAgreementUrl(photoPath);
            } else if ("2".equals(photoModel.getPhotoKey())) {
                voDocumentPhoto.setEntrustmentFormUrl(photoPath);
            } else {
                voDocumentPhoto.setOtherPhotosUrl(photoPath);
            }
        }
    }

    /**
     * Field-by-field copy of a picked location. The id is the caller's key rather than anything
     * from the result, and the address string is stored in details.
     */
    public CheckerLocationBean toLocationBean(CommonLocationModel result, String key) {
        CheckerLocationBean checkerLocationBean = new CheckerLocationBean();
        checkerLocationBean.setId(key);
        checkerLocationBean.setBuildNum(result.getBuildNum());
        checkerLocationBean.setDetails(result.getAddStr());
        checkerLocationBean.setCity(result.getCity());
        checkerLocationBean.setCommunities(result.getCommunities());
        checkerLocationBean.setDistrict(result.getDistrict());
        checkerLocationBean.setLatitude(result.getLatitude());
        checkerLocationBean.setLongitude(result.getLongitude());
        checkerLocationBean.setProvince(result.getProvince());
        checkerLocationBean.setDoorplateNum(result.getDoorplateNum());
        checkerLocationBean.setStoreyNum(result.getStoreyNum());
        checkerLocationBean.setStreet(result.getStreet());
        checkerLocationBean.setTown(result.getTown());
        checkerLocationBean.setUnitNum(result.getUnitNum());
        return checkerLocationBean;
    }

    /**
     * Walks every controller's detectors, then the independent detectors, and stops at the first
     * record in state 1 with a toast and false. Records checked before that stop keep the changes
     * already made, such as cleared verifications. When it returns true, the bean has been pruned
     * in place and is ready for confirmAndSubmit.
     */
    public boolean validateOrder(CheckerOrderBean checkerOrderBean) {
        // Checker state 1 marks an unfinished verification record, state 0 one that was never filled in
        List<CheckerControlBean> voControllerList = checkerOrderBean.getVoControllerList();
        for (CheckerControlBean checkerControlBean : voControllerList) {
            List<CheckerDetectorBean> voDetectorList = checkerControlBean.getVoDetectorList();
            for (CheckerDetectorBean checkerDetectorBean : voDetectorList) {
                if (checkerDetectorBean.getCheckerState() == 1) {
                    // Positions are zero-based, so the message adds one to each. A detector at
                    // control position 0 and detector position 2 is reported as 1-3.
                    showToast("探测器" + (checkerDetectorBean.getControlPosition() + 1) + "-" + (checkerDetectorBean.getDetectorPosition() + 1) + "的检定记录未填写完");
                    return false;
                }
                // A record that was never filled in is sent without a verification object.
                if (checkerDetectorBean.getCheckerState() == 0) {
                    checkerDetectorBean.setVerification(null);
                }
            }
        }

        List<CheckerAloneDetectorBean> voIndependentDetectorList = checkerOrderBean.getVoIndependentDetectorList();
        for (CheckerAloneDetectorBean checkerAloneDetectorBean : voIndependentDetectorList) {
            if (checkerAloneDetectorBean.getCheckerState() == 1) {
                showToast("独立探测器" + (checkerAloneDetectorBean.getAloneDetectorPosition() + 1) + "的检定记录未填写完");
                return false;
            }
            // A verification whose basic information is null counts as empty and is dropped. A
            // null verification is left as it is.
            if (checkerAloneDetectorBean.getVerificationCanNull() != null
                    && checkerAloneDetectorBean.getVerificationCanNull().getAppBasicInformationCanNull() == null) {
                checkerAloneDetectorBean.setVerification(null);
            }
        }

        CheckerOrderBean.VoStorePhotosBean voStorePhotos = checkerOrderBean.getVoStorePhotos();
        // When all four URLs are null, the group is removed so no empty object is sent. After
        // this, buildStorePhotos and setStorePhotos would throw on this bean.
        if (voStorePhotos.getDoorHeadUrl() == null && voStorePhotos.getEnvironmentalUrl() == null && voStorePhotos.getLicenseUrl() == null && voStorePhotos.getOtherPhotoUrl() == null) {
            checkerOrderBean.setVoStorePhotos(null);
        }

        CheckerOrderBean.VoDocumentPhotoBean voDocumentPhoto = checkerOrderBean.getVoDocumentPhoto();
        // Same pruning for the document group, using its three URLs.
        if (voDocumentPhoto.getAgreementUrl() == null && voDocumentPhoto.getOtherPhotosUrl() == null && voDocumentPhoto.getEntrustmentFormUrl() == null) {
            checkerOrderBean.setVoDocumentPhoto(null);
        }

        return true;
    }
}
