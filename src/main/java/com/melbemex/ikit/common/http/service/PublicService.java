/*
 * Declares the profile calls for changing avatar, nickname and phone number, plus logout, each
 * returning an RxJava Observable of the shared Response envelope.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.model.FlagModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.BaseUrl;
import okhttp3.RequestBody;
import unnamed.JsonRequest;
import io.reactivex.Observable;

/**
 * avatarReplacement takes a raw okhttp3 RequestBody, which Retrofit sends unchanged, so the caller
 * supplies its content type and bytes; the other three take JsonRequest. userLogout posts to the
 * same relative path as AccountService.userLogout, but under this base path and with the
 * PublicService header value.
 */
@BaseUrl("app/admin")
public interface PublicService {

    /**
     * 用户更换头像
     */
    @Headers("apiTerritory:PublicService")
    @POST("adminApp/user/avatarReplacement")
    Observable<Response<String>> avatarReplacement(@Body RequestBody body);

    /**
     * 用户更换昵称
     */
    @Headers("apiTerritory:PublicService")
    @POST("adminApp/user/updateNickName")
    Observable<Response<Boolean>> updateNickName(@Body JsonRequest body);

    /**
     * 更换手机号码
     */
    @Headers("apiTerritory:PublicService")
    @POST("adminApp/user/updataUserNumbers")
    Observable<Response<FlagModel>> updateUserNumbers(@Body JsonRequest body);

    /**
     * 退出登录
     */
    @Headers("apiTerritory:PublicService")
    @POST("adminApp/user/userLogout")
    Observable<Response<Object>> userLogout(@Body JsonRequest body);
}
