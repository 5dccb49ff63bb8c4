/*
 * Declares the Retrofit client for the verification back end, covering registration, pending
 * tasks, the current verifier, entrust records, acquisition sheets and alarm device lookups. Each
 * method maps to one relative GET or POST path and returns an RxJava Observable that emits the
 * shared Response envelope typed with the payload model. With Retrofit's RxJava adapter, the
 * request goes out when the Observable is subscribed, not when the method is called. GET methods
 * take their inputs as @Query parameters, while POST methods take a JsonRequest body that the
 * caller builds.
 */
package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.checker.home.model.CheckerAlarmModel;
import com.melbemex.ikit.checker.home.model.CheckerAlarmModelBean;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.checker.home.model.CheckerCreateResultModel;
import com.melbemex.ikit.checker.home.model.CheckerDevInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerDevModelModel;
import com.melbemex.ikit.checker.home.model.CheckerFactoryAndTypeModel;
import com.melbemex.ikit.checker.home.model.CheckerNowInfoModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.checker.home.model.CheckerOrderListModel;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.checker.home.model.CheckerRecordModel;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.checker.home.model.CheckerStandModel;
import com.melbemex.ikit.checker.home.model.CheckerStartNumberModel;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.start.model.TaskModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.BaseUrl;
import unnamed.JsonRequest;
import io.reactivex.Observable;

@BaseUrl("app/verification")
public interface BasicService {

    //用户中心
    /**
     * 注册
     */
    @Headers("apiTerritory:BasicService")
    @POST("ignoreAuth/register")
    Observable<Response> register(@Body JsonRequest body);

    /**
     * 获取待办任务
     */
    @Headers("apiTerritory:BasicService")
    @POST("omsApi/appApi/taskList")
    Observable<Response<List<TaskModel>>> getTask(@Body JsonRequest body);

    /**
     * 获取当前检查人的信息
     */
    @GET("userApp/management/getVerifierinfo")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerNowInfoModel>> getVerifierinfo(@Query("organizationId") String organizationId);

    //oms检定
    /**
     * 提交报警器检定记录
     */
    @POST("entrustApp/managements/gasAlarmVerifierRecord")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerCreateResultModel>> gasAlarmVerifierRecord(@Body JsonRequest body);

    /**
     * 获取委托书列表
     */
    @POST("entrustApp/managements/getEntrustList")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerOrderModel>>> getEntrustList(@Body JsonRequest body);

    /**
     * 获取某一个委托书
     */
    @GET("entrustApp/managements/getOneEntrust")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerRecordModel>> getOneEntrust(@Query("entrustId") String entrustId);

    /**
     * 获取工厂编号列表
     */
    @GET("entrustApp/managements/getStartNumberByEntrustNum")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<String>>> getFactoryNoList(@Query("entrustNum") String entrustNum);

    /**
     * 获取浓度列表
     */
    @GET("entrustApp/managements/getCylinderList")
    @Headers("apiTerritory:BasicService")
    Observable<Response<Map<String, List<CheckerConcentrationModel>>>> getConcentrationList(@Query("data") String data);

    /**
     * 获取工厂编号查报警器
     */
    @GET("entrustApp/managements/getAlarmByStratNumber")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerStartNumberModel>> getAlarmByStartNumber(@Query("startNumber") String startNumber,
                                                                     @Query("entrustNum") String entrustNum);

    /**
     * 检查工厂编号
     */
    @GET("entrustApp/managements/getAlarmByStratNumber")
    @Headers("apiTerritory:BasicService")
    Observable<Response<Object>> CheckAlarmByStartNumber(@Query("startNumber") String startNumber,
                                                                     @Query("entrustNum") String entrustNum);

    /**
     * 查询委托单位(模糊)
     */
    @GET("entrustApp/managements/getEntrustFuzzy")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerSearchUnitModel>>> getEntrustFuzzyAll();

    /**
     * 查询委托单位
     */
    @GET("entrustApp/managements/getEntrustFuzzy")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerSearchUnitModel>>> getEntrustFuzzy(@Query("entrustUnit") String entrustUnit);

    /**
     * 根据检定员id查委托书信息
     */
    @GET("myVerificationRecord/management/getEntrustInfoByVerifierId")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerOrderModel>>> getEntrustInfoByVerifierId(@Query("verifierId") String verifierId,
                                                                          @Query("entrustNum") String entrustNum);

    /**
     * 校准结果创建
     */
    @POST("entrustApp/managements/insertEntrusts")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerCreateResultModel>> insertEntrusts(@Body JsonRequest body);


    //数据中心
    /**
     * 查询采集单(分页)
     */
    @POST("acquisitionSheetApp/management/geAcquisitionSheetList")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerOrderListModel>>> geAcquisitionSheetList(@Body JsonRequest body);

    /**
     * 查选某一个采集单详情
     */
    @GET("acquisitionSheetApp/management/geOneAcquisitionSheet")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerOrderBean>> geOneAcquisitionSheet(@Query("id") String id);

    /**
     * 获取区域列表
     */
    @GET("acquisitionSheetApp/management/getArea")
    @Headers("apiTerritory:BasicService")
    Observable<Response<ArrayList<String>>> getArea();

    /**
     * Fetches the equipment name list as CheckerAlarmModel entries, sending no query or body.
     * Unlike the neighbouring acquisitionSheetApp calls, it sits under the myVerificationRecord
     * path, as getEntrustInfoByVerifierId does.
     */
    @GET("myVerificationRecord/management/getEquipmentName")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerAlarmModel>>> getEquipmentName();

    /**
     * 查询器具名称与报警器名
     */
    @GET("alarm/management/getModelByAlaramId")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerAlarmModelBean>>> getModelByAlaramId(@Query("alaramId") String alaramId);

    /**
     * 查询报警器型号
     */
    @GET("acquisitionSheetApp/management/getModel")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerDevModelModel>>> getModel(@Query("deviceClassId") int deviceClassId);

    /**
     * 新建采集单
     */
    @POST("acquisitionSheetApp/management/createAcquisitionSheet")
    @Headers("apiTerritory:BasicService")
    Observable<Response<Object>> createAcquisitionSheet(@Body JsonRequest body);

    /**
     * 修改采集单
     */
    @POST("acquisitionSheetApp/management/updataAcquisitionSheet")
    @Headers("apiTerritory:BasicService")
    Observable<Response<Object>> updataAcquisitionSheet(@Body JsonRequest body);

    /**
     * 检验单模糊查询
     */
    @POST("acquisitionSheetApp/management/getEntrustFuzzy")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerSearchUnitModel>>> getEntrustFuzzyNew(@Body JsonRequest body);

    /**
     * 获取工厂序列号和公司列表
     */
    @GET("entrustApp/managements/getAll")
    @Headers("apiTerritory:BasicService")
    Observable<Response<List<CheckerFactoryAndTypeModel>>> getFactoryAndTypeList();

    /**
     * 获取检定器具（标准器）列表
     */
    @GET("entrustApp/managements/getMeasuringDevice")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerStandModel>> getStandData();

    /**
     * 根据报警器id获取设备信息
     */
    @GET("acquisitionSheetApp/management/getDeviceById")
    @Headers("apiTerritory:BasicService")
    Observable<Response<CheckerDevInfoModel>> getDeviceById(@Query("alaramId") String alaramId, @Query("type") int type);
}
