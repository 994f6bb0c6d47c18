package app.videoform.repository;

import java.util.ArrayList;

import ka.K_2;

import app.model2.MergedVideo;
import model.VideoForm;

public interface VideoFormRepository {
   /**
    * VideoFormRepositoryImpl skips blank keys, so fewer forms than keys may come back.
    */
   K_2<ArrayList<VideoForm>> getVideoFormsByIds(ArrayList<String> videoFormKeys);

   K_2<MergedVideo> getVideoForm(String videoFormKey);

   K_2<Boolean> saveMergedVideo(MergedVideo video);

   K_2<Integer> getVideoFormCount();
}
