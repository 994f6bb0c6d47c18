/*
 * Routes every HTTP request of the view-count client through ViewersCounterJob.initializeRequest
 * when the request is built.
 */
package app.youtube;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public final class ViewersRequestInitializer implements HttpRequestInitializer {
    @Override
    public final void initialize(HttpRequest request) {
        ViewersCounterJob.initializeRequest(request);
    }
}
