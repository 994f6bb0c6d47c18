/*
 * Runs as an IntentService, so each request is handled on a worker thread. onHandleIntent reads a
 * result receiver and a Google token from the extras. It stops early if the device is offline or
 * the token is empty; otherwise it calls checkChannel and sends the outcome to the receiver as a
 * Bundle. checkChannel builds a YouTube Data API client that puts the token into every request's
 * Authorization header and lists the signed-in account's own channels. It turns the response or
 * the exception it catches into a ChannelResult. Result code 1 means success and 0 means failure.
 */
package com.melrerix.data.service;

import app.network.ServerUrls;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.ChannelStatus;
import com.melrerix.data.network.RestApiClient;

import app.receiver.CallbackResultReceiver;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import res.R;

public class CheckYoutubeChannelExists extends IntentService {
    /**
     * These are the extras keys. onHandleIntent reads and writes the same strings as literals, so
     * a change here must also be made there.
     */
    public static final String KEY_RECEIVER = "key.receiver";
    public static final String KEY_GOOGLE_TOKEN = "key.google.token";
    public static final String KEY_CHANNEL_NAME = "key.result.channel.name";

    public CheckYoutubeChannelExists() {
        super("check-youtube-permissions-service");
    }

    /**
     * Replaces the request's headers with a new set that holds only Authorization. The token
     * string is used as the whole header value, exactly as given.
     */
    public static void addAuthHeader(String refreshToken, HttpRequest request)
            throws IOException {
        request.setHeaders(new HttpHeaders().setAuthorization(refreshToken));
    }

    public final ChannelResult checkChannel(final String refreshToken) {
        String resultChannelName = "";

        final YouTube youtube;
        // A new client is built on each call. Its initializer lambda runs for every request it
        // sends, so each request carries the token passed to this call.
        youtube = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(),
                request -> addAuthHeader(refreshToken, request))
                .setApplicationName("com.example.dealervideosuite")
                .setRootUrl(ServerUrls.of(YouTube.DEFAULT_ROOT_URL))
                .build();

        try {
            // The snippet part supplies the channel title and the status part supplies the linked
            // flag; both are read below.
            final YouTube.Channels.List channelListRequest = youtube.channels().list(Arrays.asList("snippet", "status"));
            // Limits the listing to channels owned by the account that the token authorizes.
            channelListRequest.setMine(true);

            final ChannelListResponse response = channelListRequest.execute();
            final int countResponse = response.getItems().size();
            if (response.getItems().size() > 0) {
                final ChannelStatus channelStatus = response.getItems().get(0).getStatus();
                final String responseMessage = response.toString();

                if (channelStatus != null) {
                    final Boolean isChannelLinked = channelStatus.getIsLinked();
                }
            }

            // Only a response with exactly one item counts as a channel. Zero items or, say, two
            // items both lead to the not-found result.
            final Channel channel = response.getItems().size() == 1
                    ? response.getItems().get(0)
                    : null;

            if (channel == null) {
                return new ChannelResult(
                        false,
                        getResources().getString(R.string.youtube_channel_not_found),
                        null,
                        null);
            }
            final ChannelStatus channelStatus = channel.getStatus();
            // The title becomes the success result's channel name; a missing snippet leaves it
            // empty.
            resultChannelName = channel.getSnippet() != null
                    ? channel.getSnippet().getTitle()
                    : "";
            // Fails only when the status explicitly says the channel is not linked; a missing
            // status lets the check pass.
            if (channelStatus != null && !channelStatus.getIsLinked()) {
                return new ChannelResult(
                        false,
                        getResources().getString(R.string.youtube_channel_not_linked),
                        null,
                        null);
            }
        } catch (UserRecoverableAuthIOException ex) {
            // This exception extends IOException, so it must be caught first. Its getIntent() is
            // returned as the resolution intent, which lets the caller send the user to the
            // consent screen.
            Log.e("estate_error", "CheckYoutubePermissionsService.checkChannel: UserRecoverableAuthIOException: " + ex.getLocalizedMessage(), ex);
            return new ChannelResult(
                    false,
                    getResources().getString(R.string.youtube_authorization_required),
                    ex.getIntent(),
                    null);
        } catch (SocketTimeoutException ex) {
            // Also an IOException subtype, caught ahead of the general IOException so a timeout
            // gets its own message.
            Log.e("estate_error", "CheckYoutubePermissionsService.checkChannel: SocketTimeoutException: " + ex.getMessage(), ex);
            return new ChannelResult(
                    false,
                    getResources().getString(R.string.connection_timeout),
                    null,
                    null);
        } catch (IOException ex) {
            Log.e("estate_error", "CheckYoutubePermissionsService.checkChannel: IOException: " + ex.getMessage(), ex);
            String debugMessage;
            String exceptionMessage = ex.getMessage();
            // An error message that contains "youtubeSignupRequired" is reported like an account
            // without a channel. Any other message is passed on raw and may be null;
            // onHandleIntent then leaves the message key out.
            debugMessage = exceptionMessage != null && exceptionMessage.contains("youtubeSignupRequired")
                    ? getResources().getString(R.string.youtube_channel_not_found)
                    : exceptionMessage;

            return new ChannelResult(
                    false,
                    debugMessage,
                    null,
                    null);
        } catch (Exception ex) {
            Log.e("estate_error", "CheckYoutubePermissionsService.checkChannel: Exception: " + ex.getMessage(), ex);
            return new ChannelResult(
                    false,
                    ex.getMessage(),
                    null,
                    null);
        }

        // Reached only when exactly one channel was found and it is not flagged as unlinked. The
        // empty message means no message key is sent.
        return new ChannelResult(
                true,
                "",
                null,
                resultChannelName);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        // The receiver is optional; every send below is guarded, so without one the work still
        // runs but nobody is told.
        CallbackResultReceiver receiver = bundle.getParcelable("key.receiver");

        // When offline, no API call is made and code 0 is sent with the no-connection text.
        if (!RestApiClient.isDeviceOnline(getApplicationContext())) {
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", getResources().getString(R.string.no_internet_connection));
                receiver.send(0, result);
            }

            return;
        }

        String refreshToken = bundle.getString("key.google.token");

        // Covers both a null and an empty token.
        if (TextUtils.isEmpty(refreshToken)) {
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Token is empty");
                receiver.send(0, result);
            }

            return;
        }

        final ChannelResult checkResult = checkChannel(refreshToken);
        final String errorMessage = checkResult.getMessage();
        final Intent resolutionIntent = checkResult.getResolutionIntent();
        final String channelName = checkResult.getChannelName();


        //send result
        if (receiver != null) {
            Bundle result = new Bundle();
            // Only non-empty values are added. A success bundle therefore holds just the channel
            // name, and a failure bundle holds the message plus any resolution intent.
            if (!TextUtils.isEmpty(errorMessage))
                result.putString("key.result.message", errorMessage);

            if (resolutionIntent != null)
                result.putParcelable("key.resolution.intent", resolutionIntent);

            if (!TextUtils.isEmpty(channelName))
                result.putString("key.result.channel.name", channelName);

            receiver.send(
                    checkResult.isSuccess()
                            ? 1
                            : 0,
                    result);
        }
    }

    /**
     * Holds the result of checkChannel. The message is user-facing text or a raw exception
     * message. The resolution intent is set only for recoverable auth errors, and the channel name
     * only on success.
     */
    public static class ChannelResult {

        public boolean success;
        public String message;
        public Intent resolutionIntent;
        public String channelName;

        public ChannelResult(boolean success, String message,
                             Intent rResolutionIntent, String channelName) {
            this.success = success;
            this.message = message;
            this.resolutionIntent = rResolutionIntent;
            this.channelName = channelName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getMessage() {
            return message;
        }

        public Intent getResolutionIntent() {
            return resolutionIntent;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
