package app.videos;

import android.content.Context;

import app.videoform.repository.VideoFormRepository;
import app.videoform.repository.VideoFormRepositoryImpl;

import java.util.ArrayList;

import app.model2.VideoForm;

import ka.K_2;

public class VideoListRepository implements VideoListSource {

    public VideoFormRepository storage;

    public VideoListRepository(Context mContext) {
        storage = new VideoFormRepositoryImpl(mContext);
    }

    @Override
    public K_2<ArrayList<VideoForm>> getVideos() {
        // Starts from an empty list, so the non-empty check makes this always end in the "This
        // feature has been disabled" error. Storage is not read.
        return K_2.q0(new ArrayList())
                .s0(new NonEmptyListMapper(0))
                .c1(Pa.b_2.d())
                .H0(na.a_2.c());
    }

    /**
     * Throws for an empty list. A null list throws NullPointerException from isEmpty.
     */
    public static ArrayList requireNonEmpty(ArrayList it) throws Exception {
        if (it.isEmpty()) {
            throw new RuntimeException("This feature has been disabled");
        }
        return it;
    }

    @Override
    public K_2<Boolean> checkVideoExists(String videoName, String videoUrl) {
        // Always reports FALSE, whatever the name or URL.
        return K_2.q0(Boolean.FALSE)
                .c1(Pa.b_2.d())
                .H0(na.a_2.c());
    }

}
