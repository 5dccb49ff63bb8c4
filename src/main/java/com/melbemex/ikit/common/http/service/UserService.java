package com.melbemex.ikit.common.http.service;

import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.user.home.model.ServiceRecordModel;
import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.model.UserDevModel;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;
import com.melbemex.ikit.user.home.model.UserHistoryFlowModel;
import com.melbemex.ikit.user.home.model.UserQueryDetailModel;
import com.melbemex.ikit.user.home.model.UserSteamInfoModel;
import com.melbemex.ikit.user.home.model.UserStreamDayModel;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;
import unnamed.RequestPayload;
import unnamed.ServerName;

/**
 * 用户相关接口
 */
@ServerName("ikitmanage")
public interface UserService {
    /**
     * 添加设备
     */
    @POST("appDevice/addDevice")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<Boolean>> addDevice(@Body RequestPayload body);

    /**
     * 获取用户设备数量
     */
    @POST("appDevice/getDeviceSumByUserIdAndType")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserDevModel>>> getDeviceSumByUserIdAndType(@Body RequestPayload body);

    /**
     * 获取设备类型
     */
    @GET("appDevice/appGetDeviceTypes")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserDevTitleModel>>>getDevTypeData();

    //根据表具id和设备类型查询设备详情
    @GET("appDevice/getDeviceDetail")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<UserQueryDetailModel>> getDeviceDetail(@Query("meterId")String id, @Query("devType")int devType);

    //通过设备编号查询设备详情
    @GET("appDevice/getDeviceDetailByNo")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<UserQueryDetailModel>> getDeviceDetailByNo(@Query("serialno")String serialno,@Query("deviceType")int deviceType);

    //根据设备id查询设备信息
    @GET("appDevice/queryDeviceByDevId")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<UserSteamInfoModel>>getDeviceDetailMeter(@Query("deviceId")String name);

    /**
     * 查询月度计划
     */
    @GET("appDevice/queryMonthPlan")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserHistoryFlowModel>>> queryMonthPlan(@Query("deviceId")String name,@Query("time")String time);

    /**
     * 保存计划记录
     */
    @POST("appDevice/savePlanRecord")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<Boolean>> savePlanRecord(@Body RequestPayload body);

    /**
     * 根据设备id和时间查询计划记录
     */
    @GET("appDevice/listPlanRecordByPointId")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserStreamDayModel>>> listPlanRecordByPointId(@Query("deviceId")String pointId, @Query("time")String time);

    /**
     * 获取消息列表
     */
    @POST("app/messageManage/info/messageCenterList")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserMessageModel>>> getMessageListData(@Body RequestPayload body);

    /**
     * 更新消息状态
     */
    @GET("app/messageManage/info/updateMessageStatus")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<Object>> updateMessageStatus(@Query("messageId")int id);

    /**
     * 创建用户评论
     */
    @POST("appMine/createCommentByUser")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<Object>> createCommentByUser(@Body RequestPayload requestBody);

    /**
     * 查询证书列表
     */
    @POST("app/messageManage/info/certificateList")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserBookModel>>> getBookList(@Body RequestPayload requestBody);

    /**
     * 查询设备证书
     */
    @POST("app/messageManage/info/getAllDetectorNumbers")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<UserBookModel>>> queryBookListForDev(@Body RequestPayload requestBody);

    /**
     * 查询检定服务记录
     */
    @POST("app/messageManage/info/verificationServicesList")
    @Headers({"apiTerritory:UserService"})
    Observable<Response<List<ServiceRecordModel>>> getServiceRecord(@Body RequestPayload requestBody);

}
