/*
 * Declares one Retrofit call that posts a caller-built JsonRequest to the logout path and emits
 * the shared Response envelope with an untyped payload.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.BaseUrl;
import unnamed.JsonRequest;
import io.reactivex.Observable;

@BaseUrl("app/qrcode/")
public interface AccountService {

    /**
     * 退出登录
     */
    @Headers("apiTerritory:UserService")
    @POST("adminApp/user/userLogout")
    Observable<Response<Object>> userLogout(@Body JsonRequest body);
}
