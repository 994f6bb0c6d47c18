/*
 * Declares RxJava Single operations over stored video forms; VideoFormRepositoryImpl runs each one
 * as a database or formatter call when subscribed.
 */
package app.videoform4;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.PendingSms;
import app.model2.VideoForm;

public interface VideoFormRepository {


    Single<ArrayList<PendingSms>> getAllVideoForms();


    Single<String> getVideoFormPath(VideoForm form);

    Single<ArrayList<VideoForm>> loadVideoForms(ArrayList<String> uids);

    Single<Boolean> hasVideoForm(String uid);

}
