/*
 * Declares the registration calls: company lookup by type, SMS verification code request, account
 * creation and password reset.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.start.model.CompanyModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.BaseUrl;
import unnamed.JsonRequest;
import io.reactivex.Observable;

@BaseUrl("reg")
public interface RegisterService {
    /**
     * Fetches the CompanyModel list for the given type, and Retrofit leaves a null type out of the
     * query string. This is the only GET here; the other calls post a JsonRequest body and read an
     * untyped Object payload.
     */
    @GET("adminApp/user/getCompany")
    @Headers("apiTerritory:RegisterService")
    Observable<Response<List<CompanyModel>>> getCompany(@Query("type") String type);

    /**
     * 获取短信验证码
     */
    @Headers("apiTerritory:RegisterService")
    @POST("adminApp/user/getCode")
    Observable<Response<Object>> getCode(@Body JsonRequest body);

    /**
     * 新增用户讯息接口
     */
    @Headers("apiTerritory:RegisterService")
    @POST("adminApp/user/addAccount")
    Observable<Response<Object>> addAccount(@Body JsonRequest body);

    /**
     * 重置密码接口
     */
    @Headers("apiTerritory:RegisterService")
    @POST("adminApp/user/resetPassword")
    Observable<Response<Object>> resetPassword(@Body JsonRequest body);

}
