/*
 * A Retrofit service interface that declares the HTTP endpoints used by RestApiClient. Relative
 * paths resolve against the base URL of the Retrofit instance that creates the proxy, and
 * RestApiClient builds one such instance for each endpoint and format. Methods that return Call
 * are run with execute or enqueue. Methods that return Single depend on the RxJava2 call adapter,
 * which RestApiClient registers. Several methods share ws_youtube.php or wsAPNS.php and differ
 * only in the body or parameters they send.
 */
package com.melrerix.data.network;

import com.melrerix.data.network.model.RestApiAuth;
import com.melrerix.data.network.model.RestApiGetCGSToken;
import com.melrerix.data.network.model.RestApiInventory;
import com.melrerix.data.network.model.RestApiPreUploadVideoToWebPage;
import com.melrerix.data.network.model.RestApiPromoVideos;
import com.melrerix.data.network.model.RestApiSendSMS;

import api.upload.PhotoUploadApi;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IRestApiClient {

    /**
     * Each map entry becomes one query parameter. The response is decoded by whichever converter
     * the creating client registered.
     */
    @GET("ws.php")
    Call<RestApiAuth.Response> getDealerInfo(@QueryMap Map<String, String> params);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("VideoList.aspx")
    Call<ArrayList<RestApiInventory.Response.InventoryItem>> getInventoryList(@QueryMap Map<String, String> params);

    /**
     * Each map entry is sent as a part named by its key, followed by the single file part.
     */
    @POST("email/send.php")
    @Multipart
    Call<ResponseBody> sendEmail(@PartMap Map<String, RequestBody> map,
                                 @Part MultipartBody.Part file);

    /**
     * The caller supplies the complete multipart body, so its boundary and parts are used exactly
     * as built.
     */
    @POST("image_video/upload_image.php")
    Call<PhotoUploadApi.Response> uploadImage(@Body MultipartBody body);

    /**
     * This is a POST, but the parameters still travel in the query string, not in the body.
     */
    @POST("image_video/get-gcs-token.php")
    Call<RestApiGetCGSToken.Response> getStorageTokenForUploadVideo(@QueryMap Map<String, String> params);

    /**
     * The bucket name and uploadType=media are fixed in the path. encoded=true inserts fileName
     * without further percent-encoding, so the caller must encode it. The token is sent as the
     * Authorization header exactly as given.
     */
    @POST("upload/storage/v1/b/example-bucket/o?uploadType=media")
    Call<ResponseBody> uploadVideoIntoStorage(@Header("Authorization") String sAuthGoogleToken,
                                         @Query(value = "name", encoded = true) String fileName, @Body RequestBody file);

    /**
     * The whole multipart body is passed through as built by the request object.
     */
    @POST("image_video/index-real-video2.php")
    Call<RestApiPreUploadVideoToWebPage.Response> preUploadVideoToWebPage(@Body MultipartBody connectionParametersJson);

    /**
     * The request body is sent exactly as supplied, with no form or multipart wrapping.
     */
    @POST("texting/textMessage.php")
    Call<RestApiSendSMS.Response> sendTwillioSMS(@Body RequestBody body);


    //---------------------------------------------------------------------------------
    // Insert video to dealer web
    //---------------------------------------------------------------------------------
    @POST("ws_youtube.php")
    Call<ResponseBody> insertVideoToDealerWeb(@Body RequestBody requestBody);

    /**
     * This hits the same endpoint as insertVideoToDealerWeb. Wrapping the result in Response makes
     * non-2xx replies arrive as a success value; only transport errors reach onError.
     */
    @POST("ws_youtube.php")
    Single<Response<ResponseBody>> insertVideoToDealerWebObservable(@Body RequestBody requestBody);


    //---------------------------------------------------------------------------------
    // Get promo video list
    //---------------------------------------------------------------------------------
    @GET("ws_youtube.php")
    Single<Response<RestApiPromoVideos.Response>> getPromoVideosListObservable(@QueryMap Map<String, String> params);


    //---------------------------------------------------------------------------------
    // Re-order promo video list
    //---------------------------------------------------------------------------------
    @POST("ws_youtube.php")
    Single<Response<ResponseBody>> reorderPromoVideosListObservable(@Body RequestBody requestBody);


    //---------------------------------------------------------------------------------
    // Delete promo video
    //---------------------------------------------------------------------------------
    @POST("ws_youtube.php")
    Single<Response<ResponseBody>> deleteVideoToDealerWebObservable(@Body RequestBody requestBody);


    //---------------------------------------------------------------------------------
    // Save APNS ID
    //---------------------------------------------------------------------------------
    @POST("wsAPNS.php")
    Single<Response<ResponseBody>> updateDeviceToken(@Body RequestBody body);

    //---------------------------------------------------------------------------------
    // Update push videos ID
    //---------------------------------------------------------------------------------
    @POST("wsAPNS.php")
    Single<Response<ResponseBody>> updatePushVideos(@Body RequestBody body);

}
