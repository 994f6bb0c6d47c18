/*
 * Declares the Retrofit endpoints for the property service: login, paged property search, address
 * autocomplete, single-property lookup, multipart photo and slideshow uploads, and a video status
 * query. Each call returns an RxJava Single that wraps the full Retrofit Response. A non-2xx
 * status therefore arrives as a value carrying its code, not as an error.
 */
package com.melrerix.network.client

import api.upload.AddressSearchContracts
import api.upload.AddressValidationContracts
import api.upload.AuthContracts
import api.upload.PhotoUploadApi
import api.upload.PropertyListContracts
import api.upload.SlideshowUploadApi
import api.upload.VideoContracts
import io.reactivex.Single
import okhttp3.MultipartBody
import app.remote.PropertyRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiLocateMyHouseClient {

    @POST("login.php")
    fun login(@Body body: AuthContracts.LoginRequest): Single<Response<AuthContracts.LoginResponse>>

    @POST("property/search_api_paging.php")
    fun getPropertyList(@Body body: PropertyListContracts.Request): Single<Response<PropertyListContracts.Response>>

    @POST("property/autocomplete.php")
    fun getAddressList(@Body body: AddressSearchContracts.Request): Single<Response<AddressSearchContracts.Response>>

    @POST("property/read_one.php")
    fun getPropertyInfo(@Body body: AddressValidationContracts.Request): Single<Response<PropertyRemote>>

    /**
     * The multipart body is sent as given, so callers must assemble every part before calling.
     */
    @POST("image_video/index.php")
    fun uploadPropertySlideShow(@Body partMap: MultipartBody): Single<Response<SlideshowUploadApi.Response>>

    //Upload photo to web server
    @POST("image_video/upload_image.php")
    fun uploadPhoto(@Body partMap: MultipartBody): Single<Response<PhotoUploadApi.Response>>

    /**
     * Each map entry becomes a query parameter on the GET URL.
     */
    @GET("image_video/check_video_status.php")
    fun getVeltaVoVideo(@QueryMap params: Map<String, String>): Single<Response<VideoContracts.VideoResponse>>
}
