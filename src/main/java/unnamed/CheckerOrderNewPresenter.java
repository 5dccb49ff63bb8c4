/*
 * Backs a checker order form: it creates and saves a locally cached order, maps photo lists and
 * location data into and out of the order bean, loads device models and areas from the server, and
 * submits the order. Results reach the view through callbacks such as onLoadEnd,
 * onDevModelNamesAdded, showRegionPicker and onSubmitSuccess. validateOrder should run before
 * submitOrder, because it sets detectorCount, which submitOrder compares with the entered
 * verification quantity. validateOrder also sets empty photo groups to null. Back navigation
 * either finishes at once or first offers to save the order to the local database.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.melbemex.ikit.common.db.AppDatabase;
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

public class CheckerOrderNewPresenter extends MvpView<CheckerOrderNewView> {
    // Number of detectors counted during the last validation
    public int detectorCount;

    public CheckerOrderNewPresenter(Context context) {
        super(context);
    }

    /**
     * Cancel only dismisses the dialog; exit also finishes the hosting activity. Context must be
     * a BaseActivity.
     */
    private void showExitDialog() {
        ConfirmDialog dg = new ConfirmDialog(context);
        dg.setTitle(getString(R.string.dialog_title_hint));
        dg.setMessage("是否退出？");
        dg.applyPrimaryStyle();
        dg.setLeftText("取消");
        dg.setRightText("退出");

        dg.setRightListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
                ((BaseActivity) context).finish();
            }
        });
        dg.setLeftListener(new ConfirmDialog.LeftClickListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
            }
        });

        dg.show();
    }

    /**
     * Returns three items with photo keys "1", "2" and "3", each carrying the URL stored on the
     * order. applyDocumentPhotos writes URLs back using the same keys, so the two methods must
     * stay in step. The order's document photo group is read without a null check, so it must be
     * set.
     */
    public List<ImageFixModel> buildDocumentPhotos(CheckerOrderBean order) {
        CheckerOrderBean.VoDocumentPhotoBean vo = order.getVoDocumentPhoto();
        List<ImageFixModel> photoModels = new ArrayList ();
        photoModels.add(new ImageFixModel(true, "协议单照片", "1", true, vo.getAgreementUrl()));
        photoModels.add(new ImageFixModel(true, "委托单照片", "2", true, vo.getEntrustmentFormUrl()));
        photoModels.add(new ImageFixModel(true, "其他照片", "3", true, vo.getOtherPhotosUrl()));
        return photoModels;
    }

    /**
     * Returns four items with photo keys "1" to "4", matching the keys that applyStorePhotos maps
     * back onto the store photo fields. The order's store photo group must be non-null here.
     */
    public List<ImageFixModel> buildStorePhotos(CheckerOrderBean order) {
        CheckerOrderBean.VoStorePhotosBean vo = order.getVoStorePhotos();
        List<ImageFixModel> photoModels = new ArrayList();
        photoModels.add(new ImageFixModel(true, "门店照片", "1", true, vo.getDoorHeadUrl()));
        photoModels.add(new ImageFixModel(true, "环境照片", "2", true, vo.getEnvironmentalUrl()));
        photoModels.add(new ImageFixModel(true, "执照照片", "3", true, vo.getLicenseUrl()));
        photoModels.add(new ImageFixModel(true, "其他照片", "4", true, vo.getOtherPhotoUrl()));
        return photoModels;
    }

    /**
     * A non-null order is returned unchanged, with no database work. A null order is replaced by a
     * new one that is inserted into the local database at once. This means later updateOrder calls
     * and the save-on-back path have a stored row to update.
     */
    public CheckerOrderBean ensureOrder(CheckerOrderBean order) {
        if (order == null) {
            order = new CheckerOrderBean();
            order.setCacheId(System.currentTimeMillis() + SessionManager.getInstance().getUserId());
            // The pattern puts colons between year, month and day as well as between the time
            // parts. The same Date also supplies the epoch milliseconds stored alongside it.
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            Date date = new Date();
            order.setCreateCacheTime(format.format(date));
            order.setCreateCacheDate(date.getTime());
            order.setCreator(SessionManager.getInstance().getUser().getRealName());
            AppDatabase.getInstance(context).checkerOrderDao().insertOrder(order);
        }
        return order;
    }

    /**
     * An empty verification quantity, or one equal to detectorCount from the last validateOrder,
     * leads to the normal submit confirmation. Any other number opens a mismatch warning whose
     * right button still submits. For example, a quantity of "5" with 5 counted detectors confirms
     * normally, while "4" warns first. Non-empty text must be numeric, because it goes through
     * Integer.parseInt.
     */
    public void submitOrder(CheckerOrderBean order) {
        if (TextUtils.isEmpty(order.getVerificationQuantity())
                || Integer.parseInt(order.getVerificationQuantity()) == detectorCount) {
            showSubmitDialog(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    submitAcquisitionSheet(order);
                }
            });
        } else {
            // Only the right button gets a listener here, and that button submits the order
            // unchanged.
            ConfirmDialog dg = new ConfirmDialog(context);
            dg.setTitle("温馨提示");
            dg.setLeftText("返回修改");
            dg.setRightText("继续提交");
            dg.setMessage("探测器数量与实际数据不符");
            dg.setRightListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    submitAcquisitionSheet(order);
                }
            });
            dg.show();
        }
    }

    /**
     * Writes the current state of the order to the local database. The row must already exist, as
     * created by ensureOrder.
     */
    public void updateOrder(CheckerOrderBean order) {
        AppDatabase.getInstance(context).checkerOrderDao().updateOrder(order);
    }

    /**
     * Requests device models for id 10196, bound to the activity lifecycle and delivered on the
     * main thread. A null body or a failure ends with onLoadEnd. Otherwise the names are collected
     * in the same order as the data, so index i in the name list belongs to data.get(i).
     */
    public void loadDevModels() {
        HttpServiceFactory.create(BasicService.class)
                .getModel(10196).compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerDevModelModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerDevModelModel> data) {
                        if (data == null) {
                            view.onLoadEnd();
                        } else {
                            ArrayList<String> devModels = new ArrayList<>();
                            for (CheckerDevModelModel model : data) {
                                devModels.add(model.getDevModelName());
                            }
                            view.onDevModelNamesAdded(data, devModels);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer handles the failure first, and then the view is told
                        // that loading ended.
                        super.onFailure(code, msg);
                        view.onLoadEnd();
                    }
                });
    }

    /**
     * Same flow as loadDevModels with a different model id. Failures go to the same
     * onLoadEnd callback.
     */
    public void loadOtherDevModels() {
        HttpServiceFactory.create(BasicService.class)
                .getModel(10168).compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<List<CheckerDevModelModel>>(context) {
                    @Override
                    public void onSuccess(List<CheckerDevModelModel> data) {
                        if (data == null) {
                            view.onLoadEnd();
                        } else {
                            ArrayList<String> devModels = new ArrayList<>();
                            for (CheckerDevModelModel model : data) {
                                devModels.add(model.getDevModelName());
                            }
                            // This results go to onDevModelIdsChanged, not onDevModelNamesAdded.
                            // The names keep the order of data.
                            view.onDevModelIdsChanged(data, devModels);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onLoadEnd();
                    }
                });
    }

    /**
     * Builds six tabs in fixed order, and only the first is marked checked, so it starts selected.
     * A tab's position in this list is its index.
     */
    public List<CheckerTitleModel> buildTitleModels() {
        List<CheckerTitleModel> tabOptions = new ArrayList<>();
        CheckerTitleModel m1 = new CheckerTitleModel();
        m1.setCheck(true);
        m1.setName("委托单位");
        tabOptions.add(m1);
        CheckerTitleModel m2 = new CheckerTitleModel();
        m2.setCheck(false);
        m2.setName("门店照片");
        tabOptions.add(m2);
        CheckerTitleModel m3 = new CheckerTitleModel();
        m3.setCheck(false);
        m3.setName("单据照片");
        tabOptions.add(m3);
        CheckerTitleModel m4 = new CheckerTitleModel();
        m4.setCheck(false);
        m4.setName("控制器");
        tabOptions.add(m4);
        CheckerTitleModel m5 = new CheckerTitleModel();
        m5.setCheck(false);
        m5.setName("独立探测器");
        tabOptions.add(m5);
        CheckerTitleModel m6 = new CheckerTitleModel();
        m6.setCheck(false);
        m6.setName("其它");
        tabOptions.add(m6);
        return tabOptions;
    }

    /**
     * In read-only mode, the plain exit dialog is shown. Otherwise, the left button ("save")
     * writes the order to the database and then finishes the activity, and the right button
     * finishes without saving. Either way, the context is cast to BaseActivity.
     */
    public void handleBackPress(final CheckerOrderBean order, boolean isRead) {
        if (isRead) {
            showExitDialog();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitle(getString(R.string.dialog_title_hint));
            dialog.setMessage("是否保存数据到本地？");
            dialog.applyPrimaryStyle();
            dialog.setLeftText("保存");
            dialog.setRightText("不保存");

            dialog.setRightListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    ((BaseActivity) context).finish();
                }
            });
            dialog.setLeftListener(new ConfirmDialog.LeftClickListener() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    // The update runs before finish, so the order is stored before the activity
                    // closes.
                    AppDatabase.getInstance(context).checkerOrderDao().updateOrder(order);
                    dialog.dismiss();
                    ((BaseActivity) context).finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Fetches the area list. A non-null result opens the region picker with it, and a null result
     * or a failure ends with onLoadEnd.
     */
    public void loadAreas() {
        HttpServiceFactory.create(BasicService.class)
                .getArea().compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ArrayList<String>>(context) {
                    @Override
                    public void onSuccess(ArrayList<String> data) {
                        if (data == null) {
                            view.onLoadEnd();
                        } else {
                            view.showRegionPicker(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onLoadEnd();
                    }
                });
    }

    /**
     * Sends the whole order as a JSON body. The loading transformer is applied after switching to
     * the main thread, so its indicator is driven there. Failure passes through base handling and
     * then onSubmitFailed, and success ignores the returned data.
     */
    private void submitAcquisitionSheet(final CheckerOrderBean order) {
        HttpServiceFactory.create(BasicService.class)
                .createAcquisitionSheet(new JsonBody(order))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onSubmitFailed();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.onSubmitSuccess();
                    }
                });
    }

    /**
     * Builds three fixed cutoff-valve options, each given the same current value, cutoff.
     */
    public List<CheckerMoreModel> buildCutoffOptions(String cutoff) {
        List<CheckerMoreModel> moreModels = new ArrayList<>();
        moreModels.add(new CheckerMoreModel("有切断阀动作正常", cutoff));
        moreModels.add(new CheckerMoreModel("有切断阀不动作", cutoff));
        moreModels.add(new CheckerMoreModel("无切断阀", cutoff));
        return moreModels;
    }

    /**
     * Builds three fixed invoice options, each given the same current value, invoice.
     */
    public List<CheckerMoreModel> buildInvoiceOptions(String invoice) {
        List<CheckerMoreModel> invoiceModels = new ArrayList<>();
        invoiceModels.add(new CheckerMoreModel("不开票", invoice));
        invoiceModels.add(new CheckerMoreModel("开纸质票", invoice));
        invoiceModels.add(new CheckerMoreModel("开电子发票", invoice));
        return invoiceModels;
    }

    /**
     * Each item's photo path is copied to the field chosen by its key, and a null path clears that
     * field. Any key other than "1" to "3", including null, goes to the other-photo field. If two
     * items share a key, the later one wins.
     */
    public void applyStorePhotos(List<ImageFixModel> models, CheckerOrderBean order) {
        CheckerOrderBean.VoStorePhotosBean voStorePhotosBean = order.getVoStorePhotos();
        for (ImageFixModel model : models) {
            String url = model.getPhotoPath();
            if ("1".equals(model.getPhotoKey())) {
                voStorePhotosBean.setDoorHeadUrl(url);
            } else if ("2".equals(model.getPhotoKey())) {
                voStorePhotosBean.setEnvironmentalUrl(url);
            } else if ("3".equals(model.getPhotoKey())) {
                voStorePhotosBean.setLicenseUrl(url);
            } else {
                voStorePhotosBean.setOtherPhotoUrl(url);
            }
        }
    }

    /**
     * Keys "1" and "2" map to the agreement and entrustment fields. Every other key, including
     * null, lands on the other-photos field, and a later item overwrites an earlier one with the
     * same key.
     */
    public void applyDocumentPhotos(List<ImageFixModel> models, CheckerOrderBean order) {
        CheckerOrderBean.VoDocumentPhotoBean documentPhotoBean = order.getVoDocumentPhoto();
        for (ImageFixModel model : models) {
            String url = model.getPhotoPath();
            if ("1".equals(model.getPhotoKey())) {
                documentPhotoBean.setAgreementUrl(url);
            } else if ("2".equals(model.getPhotoKey())) {
                documentPhotoBean.setEntrustmentFormUrl(url);
            } else {
                documentPhotoBean.setOtherPhotosUrl(url);
            }
        }
    }

    /**
     * Copies each location field across by the same name, except that the address string goes into
     * details. No other fields are derived.
     */
    public CheckerLocationBean toLocationBean(CommonLocationModel data) {
        CheckerLocationBean bean = new CheckerLocationBean();
        bean.setBuildNum(data.getBuildNum());
        bean.setDetails(data.getAddStr());
        bean.setCity(data.getCity());
        bean.setCommunities(data.getCommunities());
        bean.setDistrict(data.getDistrict());
        bean.setLatitude(data.getLatitude());
        bean.setLongitude(data.getLongitude());
        bean.setProvince(data.getProvince());
        bean.setDoorplateNum(data.getDoorplateNum());
        bean.setStoreyNum(data.getStoreyNum());
        bean.setStreet(data.getStreet());
        bean.setTown(data.getTown());
        bean.setUnitNum(data.getUnitNum());
        return bean;
    }

    /**
     * Counts detectors and checks each one's state. It returns false at the first detector in
     * state 1, after a toast naming its 1-based position. Detectors in state 0 have their
     * verification cleared, and other states are kept. Once every detector passes, photo groups
     * with no URLs are set to null. Controller and independent detector lists are iterated
     * directly, so they must be non-null.
     */
    public boolean validateOrder(CheckerOrderBean order) {
        List<CheckerControlBean> controlBeans = order.getVoControllerList();
        // The count restarts on every call. On an early return, it keeps only the detectors
        // counted so far.
        detectorCount = 0;
        for (CheckerControlBean control : controlBeans) {
            List<CheckerDetectorBean> detectorBeans = control.getVoDetectorList();
            for (CheckerDetectorBean bean : detectorBeans) {
                detectorCount++;
                if (bean.getCheckerState() == 1) {
                    // Positions are stored 0-based and shown 1-based. For example, controller 0
                    // and detector 2 appear as 1-3.
                    showToast("探测器" + (bean.getControlPosition()+1) + "-" + (bean.getDetectorPosition() + 1) + "的检定记录未填写完");
                    return false;
                } else if (bean.getCheckerState() == 0) {
                    bean.setVerification(null);
                }
            }
        }

        List<CheckerAloneDetectorBean> aloneDetectorBeans = order.getVoIndependentDetectorList();
        for (CheckerAloneDetectorBean bean : aloneDetectorBeans) {
            if (bean.getCheckerState() == 1) {
                showToast("独立探测器" + (bean.getAloneDetectorPosition() + 1) + "的检定记录未填写完");
                return false;
            } else if (bean.getCheckerState() == 0) {
                bean.setVerification(null);
            }
        }
        // Independent detectors are added by list size, and only after all of them pass. For
        // example, controllers with 3 and 2 detectors plus 4 independent ones give 9.
        detectorCount += aloneDetectorBeans.size();
        CheckerOrderBean.VoStorePhotosBean storePhotosBean = order.getVoStorePhotos();
        // The group is dropped only when all four URLs are null. An empty string still counts as a
        // photo.
        if (storePhotosBean.getDoorHeadUrl() == null
                && storePhotosBean.getEnvironmentalUrl() == null
                && storePhotosBean.getLicenseUrl() == null
                && storePhotosBean.getOtherPhotoUrl() == null) {
            order.setVoStorePhotos(null);
        }
        // Same rule for the document group: it is set to null only if its three URLs are all null.
        CheckerOrderBean.VoDocumentPhotoBean documentPhotoBean = order.getVoDocumentPhoto();
        if (documentPhotoBean.getAgreementUrl() == null
                && documentPhotoBean.getOtherPhotosUrl() == null
                && documentPhotoBean.getEntrustmentFormUrl() == null) {
            order.setVoDocumentPhoto(null);
        }
        return true;
    }
}
