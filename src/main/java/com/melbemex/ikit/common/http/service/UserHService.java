/*
 * Declares user-side calls for fetching the user's device list, uploading an image and checking
 * the app version. Results arrive as RxJava Observables of the Response envelope, with
 * ImageResultModel for uploads and VersionModel for the version check.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.model.ImageResultModel;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.user.home.model.UserDevListModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.BaseUrl;
import okhttp3.RequestBody;
import unnamed.JsonRequest;
import io.reactivex.Observable;

/**
 * The two upload methods take a raw okhttp3 RequestBody, which Retrofit sends unchanged, and
 * differ only in path. getUserDevList sends the header value UserService, while the other three
 * send UserHService.
 */
@BaseUrl("ikitmanage")
public interface UserHService {

    /**
     * 获取用户设备查询的列表
     */
    @Headers("apiTerritory:UserService")
    @POST("appDevice/getDevicesByPage")
    Observable<Response<List<UserDevListModel>>> getUserDevList(@Body JsonRequest body);


    /**
     * 用户上传图片
     */
    @Headers("apiTerritory:UserHService")
    @POST("ossManagement/uploadOneImgToOss")
    Observable<Response<ImageResultModel>> uploadPhoto(@Body RequestBody body);

    /**
     * 用户上传图片
     */
    @Headers("apiTerritory:UserHService")
    @POST("commonUpload/commonUploadImg")
    Observable<Response<ImageResultModel>> uploadPhotoTest(@Body RequestBody body);

    /**
     * 检测版本升级
     */
    @GET("appMine/getAndrVersion")
    @Headers("apiTerritory:UserHService")
    Observable<Response<VersionModel>> getServiceVersion();
}
