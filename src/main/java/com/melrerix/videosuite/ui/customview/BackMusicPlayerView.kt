/*
 * TextureView that loops a background music file through a MediaPlayer. Callers give the file and
 * volume to setMusic; start then creates the player and registers a prepared listener that loops
 * it from the beginning at that volume. stop and releasePlayer stop, reset and release the player
 * and drop the reference. The started flag makes a repeated start or stop return early, and when
 * the surface texture is destroyed the player is released and the flag cleared.
 */
package com.melrerix.videosuite.ui.customview

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import java.io.File

/**
 * TextureView to play music as background.
 */
class BackMusicPlayerView : TextureView {

    private var musicFile: File? = null
    private var musicVolume: Int = 0
    private var mediaPlayer: MediaPlayer? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun startPlayback(volume: Float, mediaPlayer: MediaPlayer) {
        mediaPlayer.apply {
            isLooping = true
            seekTo(0)
            setVolume(volume, volume)
            start()
        }
    }

    fun init(context: Context, attrs: AttributeSet?) {
        surfaceTextureListener = object : SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                releasePlayer()
                // Clearing the flag lets a later start build a new player.
                started = false
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    fun preparePlayer() {
        val file = musicFile
        if (file == null) {
            return
        } else {
            // The stored volume is divided by 200, so a setting of 100 gives 0.5 and 200 gives 1.0
            // on both channels.
            val volume = musicVolume.toFloat() / 200

            // MediaPlayer.create returns null when creation fails, which is why the calls that
            // follow are null-safe.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(file.absolutePath))
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

            mediaPlayer?.setOnPreparedListener { mp -> startPlayback(volume, mp) }
        }
    }


    /**
     * Release media player resources
     */
    fun releasePlayer() {
        mediaPlayer?.also { player ->
            if (player.isPlaying) player.stop()
            player.reset()
            player.release()
        }
        mediaPlayer = null
    }


    fun setMusic(musicFile: File?, musicVolume: Int) {
        // A null file leaves the earlier file and volume in place.
        if (musicFile == null) return else {
            this.musicFile = musicFile
            this.musicVolume = musicVolume
        }
    }


    private var started = false
    fun start() {
        if (started) return else {
            started = true
            preparePlayer()
        }
    }

    fun stop() {
        if (!started) return else {
            started = false
            mediaPlayer?.also { player ->
                player.stop()
                player.reset()
                player.release()
            }
            mediaPlayer = null
        }
    }


}
