/*
 * Plays a local video file on this TextureView's surface through a MediaPlayer whose lifetime
 * follows the surface. openPlayer builds the player when the surface appears, and
 * onSurfaceTextureDestroyed releases it. The path may be set before or after that point. The
 * prepared flag gates play(), and the view's alpha fades to 0 on completion or stop and back to 1
 * on play.
 */
package app.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;
import java.io.IOException;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Fade length in milliseconds, shared by the fade-out on completion or stop and the fade-in on
     * play.
     */
    public static final int DURATION_MS = 500;
    public MediaPlayer mediaPlayer;
    public String videoFilePath;
    public Context context;
    /**
     * Lets the anonymous completion listener reach this view, where a plain this would mean the
     * listener.
     */
    public VideoTextureView self=this;
    private Surface videoSurface;
    private boolean prepared;

    public VideoTextureView(Context context) {
        super(context);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openPlayer(new Surface(surface));
    }

    /**
     * Makes a fresh MediaPlayer on every call. With no path set, the player only gets the surface
     * and stays unprepared, so play() does nothing until setVideoFilePath prepares it. prepare()
     * is synchronous, so the flag is set only after the file has loaded.
     */
    public final void openPlayer(Surface surface) {
        prepared = false;
        videoSurface = surface;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        if (!TextUtils.isEmpty(videoFilePath)) {
            try {
                mediaPlayer.setDataSource(context, Uri.fromFile(new File(videoFilePath)));
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.seekTo(0);
                    }
                });
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.prepare();
                prepared = true;
            } catch (IOException e) {
                // the player stays unprepared
            }

        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself, which is why it
     * is released here after the player and the Surface wrapper.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        surface.release();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Before a surface exists, this only records the path for openPlayer. Afterwards, reset
     * returns the player to idle, so the surface, data source and completion listener are set
     * again before preparing.
     */
    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
        if (mediaPlayer == null) return;
        try {
            prepared = false;
            mediaPlayer.reset();
            mediaPlayer.setSurface(videoSurface);
            mediaPlayer.setDataSource(context, Uri.fromFile(new File(this.videoFilePath)));
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepare();
            prepared = true;
        } catch (IOException e) {
            // the player stays unprepared
        }
    }

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            self.animate().alpha(0).setDuration(DURATION_MS).start();
        }
    };

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void seekTo(int time) {
        if (mediaPlayer == null) return;

        mediaPlayer.seekTo(time);
    }

    /**
     * Refuses to start until a prepare has succeeded. The fade-in runs only when the view is fully
     * transparent.
     */
    public void play() {
        if (mediaPlayer == null || !prepared) return;

        mediaPlayer.start();
        if (getAlpha() == 0) animate().alpha(1).setDuration(DURATION_MS).start();
    }

    /**
     * A stopped MediaPlayer must be prepared again before start(), so this re-prepares at once; if
     * that fails, prepared goes false and play() is blocked. A paused player is left as it is.
     */
    public void stop() {
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                prepared = false;
            }
            if (getAlpha() == 1) {
                animate().alpha(0).setDuration(DURATION_MS).start();
            }
        }
    }
}
