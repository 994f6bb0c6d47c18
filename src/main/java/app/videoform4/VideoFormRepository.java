package app.videoform4;

import java.util.ArrayList;

import ka.K_2;

import app.model2.PendingSms;
import model.VideoForm;

public interface VideoFormRepository {


    /**
     * Despite the name, this yields PendingSms records rather than video forms.
     */
    K_2<ArrayList<PendingSms>> getAllVideoForms();


    K_2<String> getVideoFormPath(VideoForm form);

    K_2<ArrayList<VideoForm>> loadVideoForms(ArrayList<String> uids);

    K_2<Boolean> hasVideoForm(String uid);

}
