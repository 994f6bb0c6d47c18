/*
 * Wraps the Retrofit service interface in lazily created, per-endpoint singletons and turns each
 * call's outcome into callbacks or result objects. Each static getter builds its client once under
 * the class lock, pairing a base URL with a response format that picks the converter. Most methods
 * run their call synchronously with execute, so they block the calling thread, which Android does
 * not allow on the main thread for network work. getDealerInfo is the exception: it enqueues the
 * call and reports later. Failures that a method catches reach the caller as onFail text or as a
 * response object carrying an error code.
 */
package com.melrerix.data.network;

import app.network.ServerUrls;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melrerix.data.network.converter.gson.CustomGsonConverterFactory;
import com.melrerix.data.network.converter.xml.CustomXmlConverterFactory;
import com.melrerix.data.network.model.RestApiAuth;
import com.melrerix.data.network.model.RestApiDownloadFile;
import com.melrerix.data.network.model.RestApiGetCGSToken;
import com.melrerix.data.network.model.RestApiPreUploadVideoToWebPage;
import com.melrerix.data.network.model.RestApiSendEmail;
import com.melrerix.data.network.model.RestApiSendSMS;
import com.melrerix.data.network.model.RestApiUploadVideoToGoogleStorage;

import api.upload.PhotoUploadApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import res.ResourceIds;

public class RestApiClient {

    /**
     * Each base URL is passed through ServerUrls.of before Retrofit uses it.
     */
    public static final String BASE_URL = "https://service.example/member/";
    public static final String BASE_URL_NEW = "https://api.service.example/api/";
    public static final String VIDEO_UPLOAD_URL = "https://storage.googleapis.com/";

    /**
     * No case in the constructor's switch matches this value, so no converter is added. Retrofit's
     * built-in converters then handle only ResponseBody and RequestBody types.
     */
    private static final int RESP_NO_CONVERTER = -1;
    private static final int RESP_FMT_XML = 0;
    private static final int RESP_FMT_JSON = 1;

    //---------------------------------------------------------------------------------
    // Singleton
    //---------------------------------------------------------------------------------
    private static RestApiClient sApiBaseClient;
    /**
     * Each field holds one lazily created client. Instances that share a format and URL are still
     * separate objects, each with its own OkHttp client.
     */
    private static RestApiClient sApiInventoryClient;
    private static RestApiClient sApiJsonInstance;
    private static RestApiClient sApiTxtMessageInstance;
    private static RestApiClient sApiClientUploadVideo;
    private static RestApiClient sNoConverterInstance;

    //---------------------------------------------------------------------------------
    // Connection settings
    //---------------------------------------------------------------------------------
    private static final int HTTP_TIMEOUT = 180; //sec

    //---------------------------------------------------------------------------------
    // Retrofit
    //---------------------------------------------------------------------------------
    private Retrofit mRetrofit;

    //---------------------------------------------------------------------------------
    // Interface of this Class
    //---------------------------------------------------------------------------------
    private IRestApiClient mApiInterface;

    //---------------------------------------------------------------------------------
    // Resources
    //---------------------------------------------------------------------------------
    private Resources mResources;

    //---------------------------------------------------------------------------------
    // Constructors and initialization
    //---------------------------------------------------------------------------------
    /**
     * Create new client instance for API with xml and json converter
     *
     * @param context  context
     * @param respFmt  defines response format
     * @param endpoint endpoint url
     */
    private RestApiClient(Context context, int respFmt, String endpoint) {

        // The constructor sets up transport, converter and proxy in that order, because the
        // Retrofit build needs the finished OkHttp client.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        // Read and connect timeouts are 180 seconds each; the write timeout keeps the OkHttp
        // default.
        okHttpClient.readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);

        // The RxJava2 adapter is what lets interface methods return Single.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(ServerUrls.of(endpoint))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // A format value with no matching case, such as RESP_NO_CONVERTER, leaves the builder
        // without a custom converter.
        switch (respFmt) {
            case RESP_FMT_XML:
                builder.addConverterFactory(CustomXmlConverterFactory.create());
                break;
            case RESP_FMT_JSON:
                builder.addConverterFactory(CustomGsonConverterFactory.create(new Gson()));
                break;
        }

        mRetrofit = builder.client(okHttpClient.build())
                .build();

        // A single proxy is created per client and reused for every call.
        mApiInterface = mRetrofit.create(IRestApiClient.class);

        // Only the Resources are kept from the context; getDealerInfo reads them for its failure
        // text.
        mResources = context.getResources();
    }

    /**
     * The lock is the class itself. The context matters only on the first call; contexts passed
     * later are ignored.
     */
    public static synchronized RestApiClient getInstance(Context context) {
        if (sApiBaseClient == null)
            sApiBaseClient = new RestApiClient(context, RESP_FMT_XML, BASE_URL);

        return sApiBaseClient;
    }

    public static synchronized RestApiClient getInstanceJson(Context context) {
        if (sApiJsonInstance == null)
            sApiJsonInstance = new RestApiClient(context, RESP_FMT_JSON, BASE_URL);

        return sApiJsonInstance;
    }

    /**
     * This points at the storage host with no converter, so only ResponseBody-based methods such
     * as uploadVideoIntoStorage can be decoded through it.
     */
    public static synchronized RestApiClient getInstanceToUploadFiles(Context context) {
        if (sApiClientUploadVideo == null)
            sApiClientUploadVideo = new RestApiClient(context, RESP_NO_CONVERTER, VIDEO_UPLOAD_URL);

        return sApiClientUploadVideo;
    }

    /**
     * This builds a JSON client on BASE_URL_NEW, the same pairing as the SMS and up/down file
     * getters, but as a separate instance.
     */
    public static synchronized RestApiClient getInventoryInstance(Context context) {
        if (sApiInventoryClient == null)
            sApiInventoryClient =
                    new RestApiClient(context, RESP_FMT_JSON, BASE_URL_NEW);

        return sApiInventoryClient;
    }

    public static synchronized RestApiClient getSMSSendingInstance(Context context) {
        if (sApiTxtMessageInstance == null) {
            sApiTxtMessageInstance =
                    new RestApiClient(
                            context,
                            RESP_FMT_JSON,
                            BASE_URL_NEW);

        }

        return sApiTxtMessageInstance;
    }

    /**
     * This builds a JSON client on BASE_URL_NEW.
     */
    public static synchronized RestApiClient getUpDownFileInstance(Context context) {

        if (sNoConverterInstance == null) {
            sNoConverterInstance = new RestApiClient(context, RESP_FMT_JSON, BASE_URL_NEW);
        }

        return sNoConverterInstance;
    }

    /**
     * Exposes the proxy for callers that use the Single-returning methods directly.
     */
    public IRestApiClient getApiInterface() {
        return mApiInterface;
    }

    /**
     * This runs asynchronously: enqueue returns at once, and on Android Retrofit delivers the
     * callback on the main thread by default.
     */
    public void getDealerInfo(RestApiAuth.Request apiInterface, final ICallBacks outCallbacks) {
        Call<RestApiAuth.Response> call = mApiInterface.getDealerInfo(apiInterface.getQueryParams());

        Callback<RestApiAuth.Response> callback = new Callback<RestApiAuth.Response>() {

            @Override
            public void onResponse(Call<RestApiAuth.Response> call, final Response<RestApiAuth.Response> response) {

                // There are three outcomes. A 2xx reply whose body reports success goes to
                // onSuccess with the code and the body. A 2xx reply whose body reports failure
                // sends the localized dealerInfoFailed string. Any other reply sends text such as
                // "404 - Not Found".
                if (response.isSuccessful()) {
                    if (response.body().isSuccess())
                        outCallbacks.onSuccess(response.code(), response.body());
                    else
                        outCallbacks.onFail(getResources(RestApiClient.this).getString(ResourceIds.StringResources.dealerInfoFailed));
                } else
                    outCallbacks.onFail(response.code() + " - " + response.message());
            }

            @Override
            public void onFailure(Call<RestApiAuth.Response> call, Throwable t) {

                Log.e("estate_debug", "RestApiClient.onFailure(): err message - " + t.getLocalizedMessage());

                // A null or empty message is replaced with "Network error", so onFail always
                // receives text.
                String errMsg = t.getMessage();
                if (TextUtils.isEmpty(errMsg))
                    errMsg = "Network error";

                outCallbacks.onFail(errMsg);
            }
        };

        call.enqueue(callback);
    }

    /**
     * This runs synchronously. The body is handed to onSuccess unread, and because the endpoint
     * streams, the receiver must consume and close it.
     */
    public void downloadFile(RestApiDownloadFile.Request request, final ICallBacks outCallbacks) {
        Call<ResponseBody> call = mApiInterface.downloadFile(request.getFileNetworkUrl());
        try {
            Response response = call.execute();
            if (response.isSuccessful())
                outCallbacks.onSuccess(response.code(), response.body());
            else {
                outCallbacks.onFail(response.code() + " - " + response.message());
            }
        } catch (IOException e) {
            // The failure is reported first and then logged as "RestApiClient.downloadFile:
            // IOException - " followed by the message.
            outCallbacks.onFail(e.getLocalizedMessage());
            ErrorLogger.appendAndLog(e, new StringBuilder("RestApiClient.downloadFile: IOException - "), "estate_error", e);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised while executing is reported together with the URL
            // that was requested.
            outCallbacks.onFail("Wrong video Url: " + request.getFileNetworkUrl());
            Log.e("estate_error", "RestApiClient.downloadFile: IllegalArgumentException - " + e.getLocalizedMessage(), e);
        }
    }


    //====================================================================================
    // API public methods
    //====================================================================================
    public void sendTwillioSMS(RestApiSendSMS.Request request, final ICallBacks outCallbacks) {
        // There are four possible results: no response, an HTTP error, a payload that reports
        // failure, or success.
        Call<RestApiSendSMS.Response> call = mApiInterface.sendTwillioSMS(request.getBody());
        try {
            Response response = call.execute();
            if (response == null) {
                outCallbacks.onFail("Response is not received");
                return;
            }

            if (!response.isSuccessful()) {
                // The error body is read as text, giving for example "500 - " followed by the raw
                // body. An IOException thrown while reading it is caught below.
                if (response.errorBody() != null) {
                    outCallbacks.onFail(response.code() + " - " + response.errorBody().string());
                } else {
                    outCallbacks.onFail(response.code() + " - fail");
                }
                return;
            }

            // An HTTP success can still carry a failed payload; that case is reported as the code
            // plus the payload's message.
            if (!((RestApiSendSMS.Response) response.body()).isSuccessful()) {
                outCallbacks.onFail(response.code() + " - " + ((RestApiSendSMS.Response) response.body()).getMessage());
                return;
            }

            // Unlike the other callbacks, onSuccess receives the payload's message string here,
            // not the body object.
            outCallbacks.onSuccess(response.code(), ((RestApiSendSMS.Response) response.body()).getMessage());

        } catch (IOException e) {
            outCallbacks.onFail(e.getLocalizedMessage());
        }
    }

    /**
     * Returns a result object and never uses callbacks.
     */
    public RestApiSendEmail.Response sendEmail(RestApiSendEmail.Request request) {
        Call<ResponseBody> call = mApiInterface.sendEmail(request.getPartMap(), request.getPartFile());
        try {
            Response<ResponseBody> response = call.execute();
            // For a non-2xx reply, body() is null, so the text is null and the error body is left
            // unread.
            return new RestApiSendEmail.Response(response.code(), response.message(),
                    (response.body() != null) ? response.body().string() : null);

        } catch (IOException e) {
            // A code of 0 together with an "ERROR: " prefix marks a transport failure, which no
            // HTTP reply produces.
            return new RestApiSendEmail.Response(0,
                    "ERROR: " + e.getLocalizedMessage(), null);
        }
    }

    public void uploadImage(PhotoUploadApi.Request request, final ICallBacks outCallbacks) {
        Call<PhotoUploadApi.Response> call = mApiInterface.uploadImage(request.toMultipartBody());
        try {
            Response response = call.execute();
            if (response.isSuccessful())
                outCallbacks.onSuccess(response.code(), response.body());
            else {
                outCallbacks.onFail(response.code() + " - " + response.message());
            }
        } catch (IOException e) {
            outCallbacks.onFail(e.getLocalizedMessage());
        }
    }

    /**
     * Every exception is caught, so callers always get a response object and must check it instead
     * of catching.
     */
    public RestApiGetCGSToken.Response getStorageTokenForUploadVideo(RestApiGetCGSToken.Request request) {
        Call<RestApiGetCGSToken.Response> call = mApiInterface.getStorageTokenForUploadVideo(request.getQueryParams());
        try {
            Response response = call.execute();

            // On failure, a response is built from 0, an empty string and text such as "...Http
            // response: 403 Forbidden".
            if (response.isSuccessful())
                return ((RestApiGetCGSToken.Response) response.body());
            else
                return new RestApiGetCGSToken.Response(0, "",
                        "Failed to get GCS token from the server. " + "Http response: " + response.code() + " " + response.message());
        } catch (Exception e) {
            return new RestApiGetCGSToken.Response(0, "",
                    "Failed to get GCS token from the server. " + "Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Meant for the converter-less upload client. Only the code and message are returned and the
     * body is never read, so a non-2xx code must be checked by the caller.
     */
    public RestApiUploadVideoToGoogleStorage.Response uploadVideoToGoogleStorage(RestApiUploadVideoToGoogleStorage.Request request) {

        Call<ResponseBody> call = mApiInterface.uploadVideoIntoStorage(request.getGoogleToken(),
                request.getFileName(),
                request.getBody());

        try {
            Response<ResponseBody> response = call.execute();
            return new RestApiUploadVideoToGoogleStorage.Response(response.code(),
                    response.message());
        } catch (Exception e) {
            // Any exception becomes code 0 with an "Error: " message.
            return new RestApiUploadVideoToGoogleStorage.Response(0,
                    "Error: " + e.getLocalizedMessage());
        }
    }

    public RestApiPreUploadVideoToWebPage.Response preUploadVideoToWebPage(RestApiPreUploadVideoToWebPage.Request request) {
        Call<RestApiPreUploadVideoToWebPage.Response> call = mApiInterface.preUploadVideoToWebPage(request.getBody());

        try {
            Response response = call.execute();
            // Every failure is reported as 400 whatever the real status was. For example, a 500
            // reply gives 400 with "Server response 500 - ..." in the message.
            if (response.isSuccessful())
                return ((RestApiPreUploadVideoToWebPage.Response) response.body());
            else
                return new RestApiPreUploadVideoToWebPage.Response(400,
                        "Failed to send video info to server. " +
                                "Server response " + response.code() + " - " + response.message(),
                        null);
        } catch (Exception e) {
            return new RestApiPreUploadVideoToWebPage.Response(400,
                    "Failed to send video info to server: " + e.getLocalizedMessage(),
                    null);
        }
    }

    /**
     * A static accessor, used by the anonymous callback in getDealerInfo to reach the instance's
     * Resources.
     */
    public static Resources getResources(RestApiClient client) {
        return client.mResources;
    }

    /**
     * The check is deferred until subscription and runs on the subscribing thread; nothing is
     * emitted if the subscriber has already disposed.
     */
    public static Single<Boolean> isDeviceOnlineRx(Context context) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) return;
            emitter.onSuccess(RestApiClient.isDeviceOnline(context));
        });
    }

    /**
     * Check if there is any connectivity
     *
     * @param context Context
     * @return true, if there is any connectivity, otherwise - false
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the ACCESS_NETWORK_STATE permission. The result is null when there is no default
        // network, which yields false.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * data is specific to each method: a decoded body, a raw ResponseBody, or, for SMS, the
     * message string.
     */
    public interface ICallBacks {
        void onSuccess(int resutl, Object data);

        void onFail(String message);
    }
}
