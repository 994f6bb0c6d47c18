/*
 * Plays one YouTube video whose ID arrives as an intent extra. onCreate reads the ID into videoId
 * and starts player initialization with a developer key from resources. On success the video is
 * cued unless the player restored its own state. On failure the activity shows either a recovery
 * dialog, whose result runs initialization again, or a toast. onCreate sets videoId before calling
 * initPlayer, so the ID is already in place when the success callback cues it.
 */
package com.melrerix.videosuite.ui.youtubeplayer.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melrerix.videosuite.R;

/**
 * Play Youtube Video
 */

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Intent extra key under which callers pass the video ID.
     */
    public static final String EXTRA_VIDEO_ID = "extra.youtube.video.id";
    /**
     * Request code given to the recovery dialog and matched in onActivityResult to retry.
     */
    public static final int REQUEST_RECOVER = 1;

    /**
     * Stays null when the extra is missing; in that case onCreate never starts the player.
     */
    public String videoId;

    /**
     * Looks up the view from activity_youtube_player, so it works only after setContentView in
     * onCreate.
     */
    public final YouTubePlayer.Provider getPlayerView() {
        return (YouTubePlayerView) findViewById(R.id.youtube_player_view);
    }

    public final void initPlayer() {
        getPlayerView().initialize(getResources().getString(R.string.youtube_developer_key), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries initialization whatever resultCode the recovery dialog returned.
        if (requestCode == REQUEST_RECOVER) {
            initPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        //check for params
        Intent intent = getIntent();
        // The extra can be present but hold null, and then videoId is set to null.
        if (null != intent
                && null != intent.getExtras()
                && intent.hasExtra(EXTRA_VIDEO_ID)) {
            Bundle args = intent.getExtras();
            videoId = args.getString(EXTRA_VIDEO_ID);

            //initialize YouTube player
            initPlayer();

        } else {
            //wrong video id
            Toast.makeText(this, "Wrong Youtube Video ID", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, REQUEST_RECOVER, null).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so the video is cued only on a fresh start.
        if (!wasRestored) {
            player.cueVideo(videoId);    //cue video
        }
    }
}
