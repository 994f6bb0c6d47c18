/*
 * Declares asynchronous loading of the video list and an existence check by name and URL.
 */
package app.videos;

import java.util.ArrayList;

import app.model2.VideoForm;

import io.reactivex.Single;

public interface VideoListSource {

    Single<ArrayList<VideoForm>> getVideos();

    Single<Boolean> checkVideoExists(String videoName, String videoUrl);

}
