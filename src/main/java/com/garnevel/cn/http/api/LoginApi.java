/*
 * Declares the app's server endpoints as a Retrofit service. Each method POSTs a form-encoded map
 * of fields to a path under URL_PREFIX and returns a LiveData holding an ApiResponse of the parsed
 * body. ApiUtil builds the implementation against APP_DOMAIN, or against a base URL given by a
 * system property. The LiveData return type is what makes LiveDataCallAdapterFactory handle each
 * call. The constants at the top supply the base URL, path prefix, content header and numeric
 * order and pay-channel codes.
 */
package com.garnevel.cn.http.api;

import androidx.lifecycle.LiveData;

import com.garnevel.cn.bean.ChannelSwitchInfo;
import com.garnevel.cn.bean.DetectInfo;
import com.garnevel.cn.bean.ImageResultInfo;
import com.garnevel.cn.bean.IndexInfo;
import com.garnevel.cn.bean.Product;
import com.garnevel.cn.bean.SpecInfo;
import com.garnevel.cn.bean.TagInfo;
import com.garnevel.cn.bean.TempInfo;
import com.garnevel.cn.bean.User;
import com.garnevel.cn.bean.VideoResultInfo;
import com.garnevel.cn.bean.WxOrder;
import com.garnevel.cn.http.livedata.ApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * ApiUtil.BASE_URL takes this value.
     */
    String APP_DOMAIN  = "https://api.example/";
    /**
     * Relative path segment with no leading slash. With a base URL ending in a slash, Retrofit
     * resolves "capi/getUserInfo" to the base followed by capi/getUserInfo; a leading slash would
     * replace the base's own path.
     */
    String URL_PREFIX  = "capi/";
    String C_API_SIGN_PARAM = "capiSignParam";
    String DEFAULT_SIGN_PARAM = "mark";
    String HEADER = "Content-Type:application/x-www-form-urlencoded";

    /**
     * The pay-channel codes 1, 2 and 3 must stay distinct so that a channel can be identified by
     * its number alone.
     */
    int ORDER_TYPE_COMMON = 0;
    /**微信支付*/
    int PAY_CHANNEL_WEPAY = 2;
    /**支付宝支付*/
    int PAY_CHANNEL_ALIPAY = 1;
    /**小米支付*/
    int PAY_CHANNEL_XIAOMI = 3;

    /**
     * This method and tpRegisterLogin post to the same tpRegisterLogin path with the same return
     * type, so only the fields in params can tell the two calls apart.
     */
    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "tpRegisterLogin")
    LiveData<ApiResponse<User>> xiaomiRegisterLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "tpRegisterLogin")
    LiveData<ApiResponse<User>> tpRegisterLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "wxRegisterLogin")
    LiveData<ApiResponse<User>> wxRegisterLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getUserInfo")
    LiveData<ApiResponse<User>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * Raw ApiResponse with no type argument, like autoQueryOrder, confirmPayment and
     * advertiseInfo. LiveDataCallAdapterFactory still flags these as ApiResponse, but logs its
     * not-parameterized message for them.
     */
    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "delAccount")
    LiveData<ApiResponse> delAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "autoQueryOrder")
    LiveData<ApiResponse> autoQueryOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "confirmPayment")
    LiveData<ApiResponse> confirmPayment(@FieldMap Map<String, String> params);

    /**
     * The method name and the path spelling differ. The path string is what gets sent, so it must
     * match the server route character for character.
     */
    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "wxPalceAnOrder")
    LiveData<ApiResponse<WxOrder>> wxPlaceAnOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getSpcList")
    LiveData<ApiResponse<List<SpecInfo>>> getSpcList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getProductList")
    LiveData<ApiResponse<List<Product>>> getProductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "queryChannelSwitch")
    LiveData<ApiResponse<ChannelSwitchInfo>> queryChannelSwitch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "analysisLink")
    LiveData<ApiResponse<String>> getVideoUrl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "advertiseInfo")
    LiveData<ApiResponse> advertiseInfo(@FieldMap Map<String, String> params);

    // region---------------------------滤镜---------------------------

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getTeTypeList")
    LiveData<ApiResponse<TagInfo>> getTeTypeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getTeIndexList")
    LiveData<ApiResponse<IndexInfo>> getTeIndexList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "getTeTemplateList")
    LiveData<ApiResponse<TempInfo>> getTeTemplateList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceBeautify")
    LiveData<ApiResponse<ImageResultInfo>> teToFaceBeautify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceLipcolourize")
    LiveData<ApiResponse<ImageResultInfo>> teToFaceLipcolourize(@FieldMap Map<String, String> params);

    /**
     * Returns DetectInfo, while the other teToFace endpoints return ImageResultInfo, or
     * VideoResultInfo for video fusion.
     */
    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceDetect")
    LiveData<ApiResponse<DetectInfo>> teToFaceDetect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceFusion")
    LiveData<ApiResponse<ImageResultInfo>> teToFaceFusion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceVideoFusion")
    LiveData<ApiResponse<VideoResultInfo>> teToFaceVideoFusion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers(HEADER)
    @POST(URL_PREFIX + "teToFaceGender")
    LiveData<ApiResponse<ImageResultInfo>> teToFaceGender(@FieldMap Map<String, String> params);

    // endregion---------------------------分割线---------------------------
}
