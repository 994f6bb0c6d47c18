/*
 * Routes every HTTP request of the status client through VideoStatusJob.initStatusRequest when the
 * request is built.
 */
package app.youtube;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public final class StatusRequestInitializer implements HttpRequestInitializer {
    @Override
    public final void initialize(HttpRequest request) {
        VideoStatusJob.initStatusRequest(request);
    }
}
