/*
 * Contract for fetching, storing and counting video forms, each exposed as a Single over
 * app.model2 types.
 */
package app.videoform.repository;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.MergedVideo;
import app.model2.VideoForm;

public interface VideoFormRepository {
   /**
    * Keys that are null or empty are skipped by the implementation.
    */
   Single<ArrayList<VideoForm>> getVideoFormsByIds(ArrayList<String> videoFormKeys);

   Single<MergedVideo> getVideoForm(String videoFormKey);

   Single<Boolean> saveMergedVideo(MergedVideo video);

   Single<Integer> getVideoFormCount();
}
