/*
 * Push data source that also reports a stored-video count.
 */
package app.push;

import io.reactivex.Single;

public interface ExtendedPushDataSource extends PushDataSource {
    Single<Integer> countStoredVideos();
}
