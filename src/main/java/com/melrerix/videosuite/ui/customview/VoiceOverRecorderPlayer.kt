/*
 * Records audio into audioFile with a MediaRecorder and plays it back with a MediaPlayer; it adds
 * no child views of its own. startRecording prepares and starts the recorder, and stopRecording
 * stops and releases it and then builds a new player from the file. Playback start and stop go
 * through that player. The recording and playing flags make repeated start or stop calls do
 * nothing.
 */
package com.melrerix.videosuite.ui.customview

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import java.io.File

class VoiceOverRecorderPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    //region Fields
    private var player: MediaPlayer? = null
    /**
     * Exists only from prepareRecorder until releaseRecorder.
     */
    private var recorder: MediaRecorder? = null

    var audioFile: File? = null

    //endregion

    var recording = false
    var playing = false

    init {
        keepScreenOn = true
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        keepScreenOn = true
    }

    /**
     * Each call with a non-empty file releases the old player and builds a new one rewound to 0;
     * without such a file the old player is kept.
     */
    fun preparePlayer() {
        if (audioFile?.exists() == true && (audioFile?.length() ?: 0) > 0) {
            player?.release()
            val mediaPlayer = MediaPlayer()
            player = mediaPlayer
            mediaPlayer.apply {
                reset()
                setDataSource(audioFile?.absolutePath)
                setOnPreparedListener { rewindPlayer(it) }
                prepare()
            }

        }
    }

    /**
     * Setters follow MediaRecorder's required order: source, then format, then encoder settings,
     * with the output file set before prepare(). Audio is 2 channels at 44100 Hz and 128000 bit/s.
     */
    private fun prepareRecorder() {

        recorder = MediaRecorder()

        try {
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(2)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(128000)

                setOutputFile(audioFile?.absolutePath)
                setOnErrorListener { mediaRecorder, what, extra -> logRecorderError(mediaRecorder, what, extra) }
            }
            recorder?.prepare()

        } catch (e: Exception) {
            // A failed setup frees the recorder and clears recording before the error is rethrown.
            releaseRecorder()
            throw RuntimeException("Failed to prepare Voiceover recorder: ${e.localizedMessage}")
        }
    }

    private fun releaseRecorder() {
        recording = false
        recorder?.reset()
        recorder?.release()
        recorder = null
    }

    fun startRecording() {
        if (recording) {
            return
        }

        recording = true

        prepareRecorder()

        recorder?.start()
    }

    fun stopRecording() {
        if (!recording) {
            return
        }

        recording = false

        // A failing stop() is not caught here; the recorder is still released and the exception
        // reaches the caller.
        try {
            recorder?.stop()
        } finally {
            releaseRecorder()
        }

        preparePlayer()
    }

    fun startPlayback() {
        if (playing) {
            return
        }

        playing = true

        // Before stopRecording or preparePlayer has run, player is null and only the flag changes.
        player?.start()
    }

    fun stopPlayback() {

        if (!playing) {
            return
        }

        playing = false

        player?.stop()
        // A stopped MediaPlayer can't be started again until it is prepared, so a freshly prepared
        // player replaces it.
        preparePlayer()
    }

    companion object {

        /**
         * Runs once the player is prepared, so playback starts at the beginning.
         */
        private fun rewindPlayer(player: MediaPlayer) = player.seekTo(0)

        private fun logRecorderError(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
            val errorMessage =
                if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) "Unspecified media recorder error" else "Prepare video recorder Error: $extra"
            Log.e("dvs_error", "MediaRecorder error: $errorMessage")
        }

    }
}
