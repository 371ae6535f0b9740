/*
 * Retrofit interface declaring the app's HTTP endpoints. Each returns an RxJava Observable that
 * performs the call when subscribed and emits the Gson-parsed body. Relative paths resolve against
 * the base URL of the Retrofit instance that creates the proxy. Methods marked FormUrlEncoded send
 * their Field values as a form body, while Query values are appended to the URL.
 */
package com.lanranex.lansu.model.httpRetrofit;

import com.lanranex.lansu.bean.CheckLogin;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.LoginBean;
import com.lanranex.lansu.bean.TokenBean;
import com.lanranex.lansu.bean.TokenMsgBean;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.HttpUserResultBean;
import com.lanranex.lansu.model.other.Message;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //获取验证码
    @GET("app/auth-get.jhtml")
    Observable<CheckLogin> fetchAuthCode();
    /**
     * Same endpoint as fetchAuthCode, so either method issues the same request.
     */
    @GET("app/auth-get.jhtml")
    Observable<CheckLogin> toFetchCode();




    @POST("app/equipment/delete.jhtml")
    @FormUrlEncoded
    Observable<DataBlock> deleteDevice(@Field("mobile")String mobile,
                                       @Field("id")String id);

    @POST("app/register/send_mobile.jhtml")
    @FormUrlEncoded
    Observable<DataBlock> doFetchVertifyCode(@Field("mobile")String mobile);



    //用户登录
    @GET("app/auth-login.jhtml")
    Observable<LoginBean> loginToServer(@Query("username") String username,
                                        @Query("password") String password);

    @GET("app/token-get.jhtml")
    Observable<TokenBean> getToken();

    /**
     * Despite its name, this calls the endUpt endpoint, while insertDataEndTime calls
     * addOperatingRecord.
     */
    @GET("app/operatingRecord/endUptOperatingRecord.jhtml")
    Observable<DataBlock> insertDataStartTime(@Query("mobile") String mobile,
                                              @Query("startDate") String startDate,
                                              @Query("userId") String userId,
                                              @Query("uniqueId") String uniqueId);

    /**
     * The auth-login path is reached three ways. loginToServer and this method both use GET with
     * username and password in the query, and this one also sends a fixed header. vetifyPassword
     * uses a form POST whose first field is named mobile instead of username.
     */
    @Headers("Member.CHALLEGE_ATTRIBUTE_NAME:MEMBER.CAPTCHA")
    @GET("app/auth-login.jhtml")
    Observable<DataBlock> vertifyPasswords(@Query("username")String mobile,
                                           @Query("password")String password);

    @FormUrlEncoded
    @POST("app/auth-login.jhtml")
    Observable<HttpUserResultBean> vetifyPassword(@Field("mobile")String mobile,
                                                  @Field("password") String password);




    /**
     * The paths argument replaces {path} and is percent-encoded, so a slash inside it is escaped
     * rather than adding a path segment. pageNumber and pageSize go in the query.
     */
    @GET("app/healthKnowledge/{path}")
    Observable<DataBlock> fetchHealthKnowledge(@Path("path")String paths,
                                               @Query("pageNumber")int pageNumber,
                                               @Query("pageSize")int pageSize);


    @POST("app/equipment/list.jhtml")
    Observable<DataBlock> fetchDevicesList();

    @POST("app/equipment/myList.jhtml")
    @FormUrlEncoded
    Observable<DataBlock> fetchMyDevices(@Field("mobile")String mobile);

    @POST("app/equipment/save.jhtml")
    @FormUrlEncoded
    Observable<DataBlock> saveDevice(@Field("mobile")String mobile,
                                     @Field("name")String name,
                                     @Field("barCode")String barCode,
                                     @Field("mac")String mac,
                                     @Field("pattern")String pattern);

    /**
     * Same endpoint pattern as fetchHealthKnowledge, with an extra mobile query parameter.
     */
    @GET("app/healthKnowledge/{path}")
    Observable<DataBlock> fetchHealthKnowledge_(@Path("path")String paths,
                                                @Query("mobile")String mobile,
                                                @Query("pageNumber")int pageNumber,
                                                @Query("pageSize") int pageSize);

    /**
     * Query keys come from the annotations, not from the parameter names: currentPosition is sent
     * as pageSize and longitude as areaName.
     */
    @GET("wap/common/getStoresByPage.jhtml")
    Observable<DataBlock> fetchShopList(@Query("pageSize")String currentPosition,
                                        @Query("areaName")String longitude);

    @GET("wap/member/getUpdateMemberInfo.jhtml?")
    Observable<DataBlock> fetchPersonalMessage(@Query("mobile")String mobile);


    /**
     * POST with no body; the member data travels as the URL-encoded memberJson query parameter.
     */
    @POST("wap/member/updateMemberInfo.jhtml")
    Observable<Message> submitPersonalMessage(@Query("memberJson")String data);

    /**
     * Fields are bound by annotation, so the username argument goes out as id, id as sign, time as
     * timestamp and token as username. matchingToken uses the same mapping on the same endpoint
     * but parses the reply as Message.
     */
    @FormUrlEncoded
    @POST("app/token-login.jhtml")
    Observable<CommonBean.MessageEntity> checkTokenBean(@Field("id")String username,
                                                        @Field("sign")String id,
                                                        @Field("timestamp")String time,
                                                        @Field("username")String token);

    @FormUrlEncoded
    @POST("app/token-login.jhtml")
     Observable<Message> matchingToken(@Field("id")String username,
                                                           @Field("sign")String id,
                                                           @Field("timestamp")String time,
                                                           @Field("username")String token);

    @FormUrlEncoded
    @POST("app/rongcloud/getToken.jhtml?")
    Observable<TokenMsgBean> getRongyunToken(@Field("phone")String phone);

    @GET("app/operatingRecord/addOperatingRecord.jhtml")
    Observable<DataBlock> insertDataEndTime(@Query("code")String code,
                                            @Query("endTime") String endTime);



    /**
     * All payment data is sent as one JSON string in the jsonPayData form field.
     */
    @FormUrlEncoded
    @POST("alipay/paymentForAlipay.jhtml")
    Observable<DataBlock> getOrderInfoForAlipay(@Field("jsonPayData")String payJson);

    Observable<DataBlock> postLagLan(@Query("Lag")String Lag,
                                     @Query("lat")String lat);

}
