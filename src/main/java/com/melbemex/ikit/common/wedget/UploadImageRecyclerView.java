/*
 * Extends the growing image grid so each picked image is uploaded before it joins the list.
 * onAddClick asks for as many images as free slots allow and starts one upload per image. Each
 * success stores the server path as the model's URL, inserts the model before the last element and
 * lets refreshAddItem trim or restore the trailing placeholder. Uploads that fail, return null, or
 * have an empty path or missing file add nothing to the list.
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
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.model.ImageResultModel;

import java.io.File;
import java.util.ArrayList;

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

public class UploadImageRecyclerView extends ImageRecyclerView {

    /**
     * url is the local file to send; imageModel is the entry added to the list only after a
     * successful upload.
     */
    public void uploadImage(String url, ImageModel imageModel) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Content URIs are resolved to a filesystem path so a File can be opened.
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

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", file.getName(), requestFile);
        builder.addFormDataPart("userId", SessionManager.getInstance().getUserId());
        builder.setType(MultipartBody.FORM);
        // Observed on the main thread because the success path changes data and the adapter.
        userHService.uploadPhoto(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(getContext(), RequestType.submit))
                .subscribe(new ResponseObserver<ImageResultModel>(getContext()) {
                    @Override
                    public void onSuccess(ImageResultModel result) {
                        if (null == result) {
                            ToastUtils.show("上传失败");
                            return;
                        }
                        // The stored URL is what getImgUrls later collects for this image.
                        imageModel.setUrl(result.getPhotoPath());
                        // Uploads finish independently, so images land before the placeholder in
                        // the order they complete, not the order they were picked.
                        int pos = data.size() - 1;
                        data.add(pos, imageModel);
                        adapter.notifyItemInserted(pos);
                        // Removes the placeholder once maxImgNum real images are held.
                        refreshAddItem();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtils.show("上传失败");
                    }
                });
    }

    @Override
    public void onAddClick(View view, int position) {

        PhotoPicker photoPicker = new PhotoPicker(((FragmentActivity) getContext()), new PhotoPicker.Callback() {
            @Override
            public void onResult(ArrayList<ImageModel> images) {
                for (ImageModel imageModel : images) {
                    // The original picked path is uploaded; each image gets its own request.
                    uploadImage(imageModel.getPath(), imageModel);
                }
            }
        });

        // data.size includes the placeholder when present: with maxImgNum 9 and [a, +], the picker
        // allows 9 - 2 + 1 = 8 images.
        if (hasAddItem){
            photoPicker.pick(maxImgNum - data.size() + 1);
        } else {
            photoPicker.pick(maxImgNum - data.size());
        }
    }

    public UploadImageRecyclerView(Context context) {
        super(context);
    }

    public UploadImageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadImageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
