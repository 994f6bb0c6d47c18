// Plain stand-in for the Facebook SDK's GraphRequest (facebook-core 16.0.0; this class replaces the served one):
// Facebook's Graph API (graph.facebook.com) can't be reached here. Only the members the app calls (facebook/
// FacebookHelper) and the SDK's own settings and gatekeeper fetches call. A request goes over HTTP to
// https://graph.facebook.com/<path>, through app.network.ServerUrls, so the setting that points the app's other servers
// at the replacement server (stubs/server) sends it there too. The access token (the request's, or for an application
// request the app's own, unless the parameters carry one) and the parameters go in the query of a GET, in a
// form body of a POST (multipart when a parameter is a file). The answer becomes the served GraphResponse: its JSON
// object, or a FacebookRequestError made of Graph's {"error": {...}} or of the failure. executeAsync runs the request
// off the main thread and calls the callback on the main thread, as the SDK does. Nothing here answers a request.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.network.ServerUrls;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** The SDK's own classes (FetchedAppSettingsManager, FetchedAppGateKeepersManager) make requests through it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
            return GraphRequest.newGraphPathRequest(accessToken, graphPath, callback);
        }
    }

    private static final String GRAPH_URL = "https://graph.facebook.com/";

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private boolean forceApplicationRequest;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                callback == null ? null : response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, null, HttpMethod.GET, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void setForceApplicationRequest(boolean forceApplicationRequest) {
        this.forceApplicationRequest = forceApplicationRequest;
    }

    public GraphResponse executeAndWait() {
        return execute();
    }

    public void executeAsync() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            GraphResponse response = execute();
            if (callback != null) {
                main.post(() -> callback.onCompleted(response));
            }
        }, "GraphRequest " + graphPath).start();
    }

    private GraphResponse execute() {
        HttpURLConnection connection = null;
        try {
            Bundle values = new Bundle(parameters);
            if (!values.containsKey("access_token") && accessToken != null) {
                values.putString("access_token", accessToken.getToken());
            } else if (!values.containsKey("access_token") && forceApplicationRequest) {
                values.putString("access_token", FacebookSdk.getApplicationId() + "|" + FacebookSdk.getClientToken());
            }
            boolean post = httpMethod == HttpMethod.POST;
            boolean multipart = false;
            for (String key : values.keySet()) {
                multipart |= values.get(key) instanceof ParcelFileDescriptor;
            }
            String query = post ? "" : "?" + formOf(values);
            connection = (HttpURLConnection) new URL(ServerUrls.of(GRAPH_URL + graphPath) + query).openConnection();
            connection.setRequestMethod(httpMethod.name());
            if (post) {
                connection.setDoOutput(true);
                String boundary = "graph" + System.nanoTime();
                connection.setRequestProperty("Content-Type", multipart
                        ? "multipart/form-data; boundary=" + boundary : "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(multipart ? multipartOf(values, boundary) : formOf(values).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
            JSONObject error = json.optJSONObject("error");
            if (status >= 400 || error != null) {
                error = error != null ? error : new JSONObject();
                return new GraphResponse(this, connection, new FacebookRequestError(error.optInt("code", status),
                        error.optString("type"), error.optString("message", "HTTP " + status)));
            }
            return new GraphResponse(this, connection, body, json);
        } catch (Exception e) {
            return new GraphResponse(this, connection,
                    new FacebookRequestError(-1, e.getClass().getSimpleName(), String.valueOf(e.getMessage())));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String formOf(Bundle values) throws Exception {
        StringBuilder form = new StringBuilder();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value != null && !(value instanceof ParcelFileDescriptor)) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value.toString(), "UTF-8"));
            }
        }
        return form.toString();
    }

    private static byte[] multipartOf(Bundle values, String boundary) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value == null) {
                continue;
            }
            out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"");
            if (value instanceof ParcelFileDescriptor) {
                out.writeBytes("; filename=\"" + key + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) value)) {
                    out.write(in.readAllBytes());
                }
            } else {
                out.writeBytes("\r\n\r\n");
                out.write(value.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.writeBytes("\r\n");
        }
        out.writeBytes("--" + boundary + "--\r\n");
        return bytes.toByteArray();
    }
}
