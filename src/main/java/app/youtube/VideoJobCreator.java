/*
 * Maps job tags to the two video jobs; both jobs schedule themselves with these constants, so the
 * switch must keep matching them.
 */
package app.youtube;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class VideoJobCreator implements JobCreator {

    public static final String VIEWERS_JOB_TAG = "UpdateVideoViewersCounter";
    public static final String VIDEO_STATUS_JOB_TAG = "UpdateVideoStatusJob";

    @Nullable
    @Override
    public Job create(@NonNull String job_tag) {
        switch (job_tag) {
            case VIEWERS_JOB_TAG:
                return new ViewersCounterJob();
            case VIDEO_STATUS_JOB_TAG:
                return new VideoStatusJob();
            default:
                // Returning null tells the job library that this creator has no job for the tag.
                return null;
        }
    }
}
