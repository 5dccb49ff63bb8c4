/*
 * Declares the login call: onLogin posts a JsonRequest built by the caller to ikit/doLogin and,
 * once subscribed, emits the Response envelope carrying the User model.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.model.User;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.BaseUrl;
import unnamed.JsonRequest;
import io.reactivex.Observable;

@BaseUrl("hdstLogin")
public interface LoginService {

    /**
     * 登录
     */
    @Headers("apiTerritory:LoginService")
    @POST("ikit/doLogin")
    Observable<Response<User>> onLogin(@Body JsonRequest body);
}
