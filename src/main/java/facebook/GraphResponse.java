/*
 * Holds a response status code, error message and path. From these it derives a success flag, a
 * fallback error text, and a URL built from BASE_URL, a video id and the path.
 */
package facebook;

import android.text.TextUtils;

import url.UrlBuilder;

import joiners.PathJoiner;

public class GraphResponse {
    public static final String BASE_URL = "https://fb.com";
    public String path;
    public String errorMessage;
    public int errorCode;

    public GraphResponse(int errorCode, String errorMessage, String path) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.path = path;
    }

    public String getErrorMessage() {
        return !TextUtils.isEmpty(errorMessage) ? errorMessage : "Facebook response error: Something went wrong";
    }

    public String getUrl(String videoId) {
        // If either the path or the video id is missing, the method returns an empty string rather
        // than a partial URL.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(videoId)) {
            return "";
        }

        return PathJoiner.finish(UrlBuilder.build(BASE_URL + "/", videoId, "/"), path, "/");
    }

    public boolean isSuccess() {
        // Only status codes 200 and 201 count as success; any other code, including other 2xx
        // codes, is an error.
        return errorCode == 200 || errorCode == 201;
    }
}
