/*
 * Extends the fixed-slot grid so a picked image is uploaded to the server before its slot is
 * filled. onAddClick picks one image and passes its compressed path, or the original path when
 * there is none, to uploadImage. uploadImage turns content URIs into a file path, posts the file
 * as a multipart form with the session user id, and on success writes the returned file URL and
 * the local path into the tapped slot. Both a delete and a successful upload report the whole slot
 * list to an optional ImageDataChangeListener.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.model.ImageResultModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.HttpServiceFactory;
import unnamed.LoadingTransformer;
import unnamed.PhotoPicker;
import unnamed.RequestType;
import unnamed.ToastUtils;
import unnamed.UriUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageFixRecyclerView extends ImageFixRecyclerView {

    /**
     * Optional; when null, changes are made without any notification.
     */
    private ImageDataChangeListener dataChangeListener;

    /**
     * Receives the list returned by getData, which is the view's own slot list, after each delete
     * or successful upload.
     */
    public interface ImageDataChangeListener {
        void onDataChanged(List<ImageFixModel> data);
    }

    public void setOnDataChangeListener(ImageDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The parent resets the slot first, so the listener sees it already cleared.
        super.onDeleteClick(view, position);
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(getData());
        }
    }

    @Override
    public void onAddClick(View view, int position) {

        new PhotoPicker(((FragmentActivity) getContext()), new PhotoPicker.Callback() {
            @Override
            public void onResult(ArrayList<ImageModel> images) {
                // pick(1) limits the result to one image, and every upload here targets the same
                // tapped position.
                for (ImageModel imageModel : images) {
                    // The compressed file is preferred when the picker supplied one.
                    if (TextUtils.isEmpty(imageModel.getCompressPath())) {
                        uploadImage(imageModel.getPath(), imageModel, position);
                    } else {
                        uploadImage(imageModel.getCompressPath(), imageModel, position);
                    }
                }
            }
        }).pick(1);
    }

    public void uploadImage(String url, ImageModel imageModel, int position) {
        // Returns silently, with no toast, when the path is empty or the file does not exist; the
        // slot stays empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // java.io.File needs a filesystem path, so content URIs are resolved to one first.
        if (url.startsWith("content:")) {
            Uri uri = Uri.parse(url);
            url = UriUtils.getFilePath(getContext(), uri);
        }
        File file = new File(url);
        if (!file.exists()) {
            return;
        }
        UserHService userHService = HttpServiceFactory.create(UserHService.class);
        // 创建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 这里的partName是用file
        String fileName = file.getName();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The form sends the file under part name "file" with its own file name, plus the user id
        // from the session.
        builder.addFormDataPart("file", fileName, requestFile);
        builder.addFormDataPart("userId", SessionManager.getInstance().getUserId());
        builder.setType(MultipartBody.FORM);
        // Results are observed on the main thread because onSuccess changes data and the adapter.
        userHService.uploadPhoto(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(getContext(), RequestType.submit))
                .subscribe(new ResponseObserver<ImageResultModel>(getContext()) {
                    @Override
                    public void onSuccess(ImageResultModel result) {
                        // A null body counts as a failed upload and leaves the slot unchanged.
                        if (null == result) {
                            ToastUtils.show("上传失败");
                            return;
                        }
                        // PhotoPath takes the server's file URL, while Path takes the picker's
                        // original local path, not the compressed path that was uploaded.
                        ImageFixModel imageFixModel = data.get(position);
                        imageFixModel.setPhotoPath(result.getFileUrl());
                        imageFixModel.setPath(imageModel.getPath());
                        imageFixModel.setAdd(false);
                        adapter.notifyItemChanged(position);
                        //返回modal
                        if (dataChangeListener != null) {
                            dataChangeListener.onDataChanged(getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer handles the failure first, then a generic
                        // upload-failed toast is shown.
                        super.onFailure(code, msg);
                        ToastUtils.show("上传失败");
                    }
                });
    }

    public UploadImageFixRecyclerView(Context context) {
        super(context);
    }

    public UploadImageFixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadImageFixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
