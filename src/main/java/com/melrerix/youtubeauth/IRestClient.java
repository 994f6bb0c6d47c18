/*
 * Retrofit declarations for Google's OAuth2 endpoints. Two form-encoded POSTs to the same token
 * path differ only in their response type: one exchanges a code, the other refreshes a token.
 * Revocation is a GET with query parameters.
 */
package com.melrerix.youtubeauth;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * REST Client interface
 */

interface IRestClient {


    @FormUrlEncoded
    @POST("oauth2/v4/token")
    Call<YoutubeAuthModels.ExchangeModels.TokenResponse> getTokens(
            @FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("oauth2/v4/token")
    Call<YoutubeAuthModels.RefreshModels.RefreshTokenResponse> refreshAccessToken(
            @FieldMap Map<String, String> request);

    @GET("o/oauth2/revoke")
    Call<ResponseBody> revokeToken(@QueryMap Map<String, String> options);

}
