package app.repository;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.MergedVideo;

/**
 * The merged videos waiting for upload, as MainService works through them: the id they are listed
 * for, the list itself, an upload source per video file, and the upload of one video.
 */
public interface VideoRepository {

    Single<Integer> fetchPendingId();

    Single<ArrayList<MergedVideo>> prepare(Integer id);

    Single<String> getUploadSource(String videoFormId, String path);

    Single<Boolean> upload(MergedVideo mergedVideo);
}
