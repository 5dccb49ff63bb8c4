/*
 * Declares the Retrofit client for the QR-code and device service. It covers device type and model
 * lookups, customer and device lists, device detail, adding or updating devices, and binding,
 * rebinding or unbinding devices to inspection QR codes. Each call returns an RxJava Observable of
 * the shared Response envelope typed by its payload, and Retrofit issues the request on
 * subscription. Lookups by a simple key are GETs with @Query parameters; the other calls are POSTs
 * taking a JsonRequest body built by the caller. The methods after the OMS marker reuse several
 * earlier paths with different result models.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.coder.home.model.CodeDevModelBean;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.coder.home.model.CodeDevTypeModel;
import com.melbemex.ikit.coder.home.model.CodeWatchDetailModel;
import com.melbemex.ikit.common.http.response.Response;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.BaseUrl;
import unnamed.JsonRequest;
import io.reactivex.Observable;

/**
 * All methods send apiTerritory:CodeService. Several paths are bound more than once, and Retrofit
 * reads the same response into whichever model the method declares. device/listDeviceType backs
 * getDevTypeList and listDeviceType2 as CodeDevTitleModel lists, and listDeviceType as a
 * CodeDevTypeModel list. device/getDeviceByCustomerId yields CodeDevListModel or
 * CodeDevDetailModel, and device/addDevice returns either a bare Object or a String.
 * device/getDeviceDetail is read as CodeWatchDetailModel with meterId only, or as
 * CodeDevDetailModel with devType added. A null devType is dropped from the query, which makes the
 * two requests identical.
 */
@BaseUrl("app/qrcode/")
public interface CodeService {

    /**
     * 查询设备类别的标题列表
     */
    @GET("device/listDeviceType")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevTitleModel>>> getDevTypeList();

    /**
     * 根据设备类型查询对应model列表
     */
    @GET("device/listModelByClassId")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevModelBean>>> listModelByClassId(@Query("classId") String classId);

    /**
     * 获取设备分类列表
     */
    @GET("device/listDeviceType")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevTypeModel>>> listDeviceType();

    /**
     * 点检二维码添加绑定设备
     */
    @POST("qrcode/addBindDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> addBindDevice(@Body JsonRequest body);

    /**
     * 扫码添加设备
     */
    @POST("device/addDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> addDevice(@Body JsonRequest body);

    /**
     * 添加设备关联关系
     */
    @POST("device/addDeviceRelation")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> addDeviceRelation(@Body JsonRequest body);

    /**
     * 点检二维码更换绑定设备
     */
    @POST("qrcode/updateBindDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> changeBindDevice(@Body JsonRequest body);

    /**
     * 获取用户列表
     */
    @POST("customer/getAllCustomer")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeCompanyModel>>> getCodeUserList(@Body JsonRequest body);

    /**
     * 获取用户的设备列表
     */
    @POST("device/getDeviceByCustomerId")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevListModel>>> getCodeUserDevList(@Body JsonRequest body);

    /**
     * 获取表具详情(表主信息和表数据信息)
     */
    @GET("device/getDeviceDetail")
    @Headers("apiTerritory:CodeService")
    Observable<Response<CodeWatchDetailModel>> getCodeWatchDetail(@Query("meterId") String meterId);


    //OMS服务的
    /**
     * 查询设备类别的标题列表
     */
    @GET("device/listDeviceType")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevTitleModel>>> listDeviceType2();

    /**
     * 获取用户设备查询的列表
     */
    @POST("device/getDeviceByCustomerId")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevDetailModel>>> getUserDevList(@Body JsonRequest body);

    /**
     * 根据父设备id查询报警器列表
     */
    @POST("device/listAlarmByParentId")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevDetailModel>>> getListAlarmByParentId(@Body JsonRequest body);

    /**
     * 根据编号查设备
     */
    @POST("device/getDeviceByNo")
    @Headers("apiTerritory:CodeService")
    Observable<Response<List<CodeDevListModel>>> getDeviceByNo(@Body JsonRequest body);

    /**
     * 根据设备ID获取设备详情(包含表具信息和表数据)
     */
    @GET("device/getDeviceDetail")
    @Headers("apiTerritory:CodeService")
    Observable<Response<CodeDevDetailModel>> getDeviceDetail(@Query("devType") String devType, @Query("meterId") String meterId);

    /**
     * 扫码添加设备
     */
    @POST("device/addDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<String>> addDeviceWithResult(@Body JsonRequest body);

    /**
     * 更新设备信息
     */
    @POST("device/updateDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<String>> updateDevInfo(@Body JsonRequest body);

    /**
     * 点检二维码解除绑定设备
     */
    @POST("qrcode/removeBindDevice")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> removeBindDevice(@Body JsonRequest body);

    /**
     * 移除设备关联关系
     */
    @POST("device/removeDeviceRelation")
    @Headers("apiTerritory:CodeService")
    Observable<Response<Object>> removeDeviceRelation(@Body JsonRequest body);
}
