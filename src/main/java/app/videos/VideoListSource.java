package app.videos;

import java.util.ArrayList;

import app.model2.VideoForm;

import ka.K_2;

/**
 * Source of video forms, plus a check by name and URL for whether a video already exists.
 */
public interface VideoListSource {

    K_2<ArrayList<VideoForm>> getVideos();

    K_2<Boolean> checkVideoExists(String videoName, String videoUrl);

}
