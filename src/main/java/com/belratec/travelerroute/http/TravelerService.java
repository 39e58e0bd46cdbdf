/*
 * Retrofit endpoint declarations for the traveler backend: login, user profile, trip planning,
 * scenic spots, payment, feedback and uploads. Most calls return a ResponseBean<T> envelope, which
 * Gson fills from the body ResponseDecryptInterceptor has already rewritten, so T is mapped from
 * objResult or arrayResult. Query values fixed in a path are kept, and @Query values are appended
 * after them. Retrofit leaves out @Query parameters passed as null.
 */
package com.belratec.travelerroute.http;

import com.belratec.travelerroute.bean.CheckStreetScapeResultBean;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.bean.NewLoginBean;
import com.belratec.travelerroute.bean.OrderBean;
import com.belratec.travelerroute.bean.PayPriceBean;
import com.belratec.travelerroute.bean.QuickAddressBean;
import com.belratec.travelerroute.bean.RspUserInfo;
import com.belratec.travelerroute.bean.ScenicDetailsBean;
import com.belratec.travelerroute.bean.ScenicSpotData;
import com.belratec.travelerroute.bean.SystemConfigBean;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.bean.TripProjectBean;
import com.belratec.travelerroute.bean.UnregisterUserResult;
import com.belratec.travelerroute.bean.UploadResultBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TravelerService {
    /**
     * Sends the access token as a URL query. This call differs from the SMS and password logins
     * only by its fixed type value and its parameters.
     */
    @POST("/api/traveler/user/login?type=2")
    Call<DecryptIntercept.ResponseBean<MyUserInfoBean>> loginWithToken(@Query("token") String accessToken);

    @POST("/api/traveler/user/login?type=1")
    Call<DecryptIntercept.ResponseBean<MyUserInfoBean>> loginWithSms(@Query("mobile") String mobile, @Query("code") String code);

    @FormUrlEncoded
    @POST("/api/traveler/user/login?type=3")
    Call<DecryptIntercept.ResponseBean<MyUserInfoBean>> loginWithPassword(@Field("username") String username, @Field("password") String password);

    /**
     * Returns a bare Call<Object>, so Gson yields plain maps, lists, strings, doubles or booleans
     * rather than a ResponseBean.
     */
    @GET("/api/traveler/user/activation")
    Call<Object> activateUser();

    @POST("/api/traveler/trip/consumeFreeNum")
    Call<DecryptIntercept.ResponseBean<Object>> consumeFreeNum();

    @POST("/api/traveler/user/logout")
    Call<DecryptIntercept.ResponseBean<UnregisterUserResult>> logout(@Query("type") int type);

    /**
     * startDate is a long sent as its decimal text. Unlike generateTripData, this path has no
     * fixed type value.
     */
    @GET("/api/traveler/trip/fastGenerateTripData")
    Call<DecryptIntercept.ResponseBean<TripDayBean>> fastGenerateTripData(@Query("city") String city, @Query("days") int days, @Query("start_date") long startDate);

    @POST("/api/traveler/user/sendSms")
    Call<DecryptIntercept.ResponseBean<Object>> sendSms(@Query("mobile") String phone);

    @GET("/api/traveler/trip/getTripScenicSpot")
    Call<DecryptIntercept.ResponseBean<ScenicDetailsBean>> getTripScenicSpot(@Query("id") String id, @Query("type") String type);

    @POST("/api/traveler/user/updateUserInfo?type=2")
    Call<DecryptIntercept.ResponseBean<Object>> updateUserName(@Query("name") String username);

    @POST("/api/traveler/user/updateUserInfo?type=1")
    Call<DecryptIntercept.ResponseBean<Object>> updateHeadImage(@Query("head_image") String imageUrl);

    /**
     * Shares its URL and its fixed state and type values with updateTripDetails. The two differ
     * only in the query parameters they send.
     */
    @POST("/api/traveler/trip/operateTripData?state=1&type=3")
    Call<DecryptIntercept.ResponseBean<Object>> operateTripItem(@Query("id") String id, @Query("trip_id") String trip_id, @Query("trip_plan_id") String trip_plan_id, @Query("title") String title, @Query("address") String address, @Query("desc") String desc, @Query("time") String time, @Query("location_image") String image_url, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("travel_mode") String trip_travel_mode_id);

    @POST("/api/traveler/trip/moveTripPlanData")
    Call<DecryptIntercept.ResponseBean<Object>> moveTripPlanData(@Query("original_trip_plan_id") String original_trip_plan_id, @Query("change_trip_plan_id") String change_trip_plan_id);

    @POST("/api/traveler/trip/changeTrioDate")
    Call<DecryptIntercept.ResponseBean<Object>> changeTripDate(@Query("id") String id, @Query("days") int days, @Query("start_date") long startDate);

    /**
     * data is a single string carried in the URL, so any structure in it must already be encoded
     * by the caller.
     */
    @POST("/api/traveler/trip/dragSortAddressData")
    Call<DecryptIntercept.ResponseBean<Object>> dragSortAddressData(@Query("data") String data);

    @POST("/api/traveler/trip/operateTripData?state=1&type=3")
    Call<DecryptIntercept.ResponseBean<Object>> updateTripDetails(@Query("id") String id, @Query("trip_id") String trip_id, @Query("trip_plan_id") String trip_plan_id, @Query("address") String address, @Query("desc") String desc, @Query("time") String time, @Query("location_image") String image_url, @Query("travel_mode") String travel_mode, @Query("introduce") String introduce, @Query("outbound_trip") String outbound_trip, @Query("return_journey") String return_journey);

    /**
     * Unlike the other operateTripData calls, type here is a caller-supplied parameter rather than
     * fixed in the path; updateTripStatus uses state=2 instead.
     */
    @POST("/api/traveler/trip/operateTripData?state=1")
    Call<DecryptIntercept.ResponseBean<Object>> updateTripDescription(@Query("id") String id, @Query("type") String type, @Query("desc") String desc);

    @GET("/api/traveler/user/getUserInfo")
    Call<DecryptIntercept.ResponseBean<MyUserInfoBean>> getUserInfo();

    /**
     * This path and verifyLogin's have no leading slash, so Retrofit resolves them against the
     * base URL's path. Paths that begin with a slash resolve from the host root.
     */
    @GET("api/enjoy/pay/encodingInfo?is_encryption=1")
    Call<DecryptIntercept.ResponseBean<RspUserInfo>> getEncodingInfo(@Query("encoding") String code, @Query("verify_login") String verify);

    /**
     * The enjoy variant sends encoding and is_encryption in addition to the three fields
     * travelerAndroidPay sends.
     */
    @POST("/api/enjoy/pay/androidPay")
    Call<DecryptIntercept.ResponseBean<OrderBean>> androidPay(@Query("pay_type") int type, @Query("order_price") String order_price, @Query("goods_day") String goods_day, @Query("encoding") String uuid, @Query("is_encryption") String secret);

    @POST("/api/traveler/pay/androidPay")
    Call<DecryptIntercept.ResponseBean<OrderBean>> travelerAndroidPay(@Query("pay_type") int type, @Query("order_price") String order_price, @Query("goods_day") String goods_day);

    /**
     * is_encryption=1 is fixed in the path of the enjoy price, config, encoding and login calls
     * and of both generatePlan calls.
     */
    @GET("/api/enjoy/price?is_encryption=1")
    Call<DecryptIntercept.ResponseBean<PayPriceBean>> getPayPrice();

    @GET("/api/enjoy/open?is_encryption=1&type=1")
    Call<DecryptIntercept.ResponseBean<SystemConfigBean>> getOpenConfig();

    @POST("/api/enjoy/reportFeedback")
    Call<DecryptIntercept.ResponseBean<Object>> reportFeedback(@Query("type_name") String typeName, @Query("content") String content, @Query("mobile") String phoneNumber, @Query("urls") String imageUrl);

    @GET("api/enjoy/verifyLogin?is_encryption=1")
    Call<DecryptIntercept.ResponseBean<NewLoginBean>> verifyLogin(@Query("username") String code, @Query("password") String verify);

    /**
     * T is itself an ArrayList here, so objResult is typed as a list of QuickAddressBean.
     */
    @POST("/api/traveler/generatePlan?type=1&is_encryption=1")
    Call<DecryptIntercept.ResponseBean<ArrayList<QuickAddressBean>>> generatePlanByLocation(@Query("location") String location, @Query("day") int type);

    @POST("/api/traveler/trip/operateTripData?state=2")
    Call<DecryptIntercept.ResponseBean<Object>> updateTripStatus(@Query("id") String id, @Query("type") String type);

    @GET("/api/traveler/trip/getScenicSpotData")
    Call<DecryptIntercept.ResponseBean<ScenicSpotData>> getScenicSpotData(@Query("title") String value);

    /**
     * Sends no parameters of its own. Like every call from RetrofitClient, it carries the headers
     * HeaderInterceptor sets, including the user token.
     */
    @GET("/api/traveler/trip/getTripData")
    Call<DecryptIntercept.ResponseBean<TripProjectBean>> getTripData();

    /**
     * The latitude and longitude doubles are sent in their String.valueOf form.
     */
    @GET("/api/traveler/checkScenic")
    Call<DecryptIntercept.ResponseBean<CheckStreetScapeResultBean>> checkScenic(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("/api/traveler/trip/getTripPlanAddressData")
    Call<DecryptIntercept.ResponseBean<TripDayBean>> getTripPlanAddressData(@Query("id") String tripPlanId);

    /**
     * Unlike the other calls here, the result type is the nested TripDayBean.Location.
     */
    @POST("/api/traveler/trip/addTripPlanAddressData")
    Call<DecryptIntercept.ResponseBean<TripDayBean.Location>> addTripPlanAddressData(@Query("trip_id") String tripId, @Query("trip_plan_id") String tripPlanId, @Query("title") String title, @Query("address") String address, @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * type=1 builds from city, days and start date, while generateTripDataFromUrl sends type=2
     * with a url instead.
     */
    @GET("/api/traveler/trip/generateTripData?type=1")
    Call<DecryptIntercept.ResponseBean<TripDayBean>> generateTripData(@Query("city") String city, @Query("days") int days, @Query("start_date") long startDate);

    @GET("/api/traveler/trip/generateTripData?type=2")
    Call<DecryptIntercept.ResponseBean<TripDayBean>> generateTripDataFromUrl(@Query("url") String url);

    @POST("/api/traveler/generatePlan?type=2&is_encryption=1")
    Call<DecryptIntercept.ResponseBean<ArrayList<QuickAddressBean>>> generatePlanFromUrl(@Query("url") String url);

    /**
     * Multipart upload of one part prepared by the caller. uploadFileRaw posts to the same path
     * without the type=1 value.
     */
    @Multipart
    @POST("/api/traveler/upload?type=1")
    Call<DecryptIntercept.ResponseBean<UploadResultBean>> uploadFile(@Part MultipartBody.Part part);

    @Multipart
    @POST("/api/traveler/upload")
    Call<DecryptIntercept.ResponseBean<UploadResultBean>> uploadFileRaw(@Part MultipartBody.Part part);
}
