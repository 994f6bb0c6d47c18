/*
 * Shows a small picture-in-picture box that stacks a camera preview over a video player, so a clip
 * can be recorded with the camera and then played back in the same place. The box is a FrameLayout
 * sized from the screen width and pinned to the top or bottom of this RelativeLayout. Its two
 * texture views create the MediaPlayer and the camera preview when their surfaces appear, and free
 * them when the surfaces go away. startRecording and stopRecording drive a MediaRecorder that
 * writes to videoFile; once a non-empty file exists, the player is prepared from it and shown. The
 * recording and playing flags make repeated start and stop calls do nothing.
 */
package com.melrerix.videosuite.ui.customview

import androidx.databinding.InverseBindingListener
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.videocapture.VideoCameraView
import app.permission2.DimensionUtils
import java.io.File
import kotlin.math.roundToInt

class PipRecorderPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val previewWidthFraction = 0.25f // 25% of screen width
    private val aspectRatio = 1.7777778f // 16:9
    //region Fields
    private var player: MediaPlayer? = null
    /**
     * Recreated each time the camera texture surface becomes available or updates; its camera is
     * what the recorder borrows.
     */
    private var cameraPreview: VideoCameraView? = null
    /**
     * Non-null only from prepareRecorder until releaseRecorder.
     */
    private var recorder: MediaRecorder? = null

    private var playerTextureView: TextureView? = null
    private var cameraTextureView: TextureView? = null
    private var container: FrameLayout? = null

    var videoFile: File? = null
        set(value) {
            if (value == null) {
                field = value
                return
            }

            // A file with the current file's path is treated as unchanged; null always clears.
            if (value == field) {
                return
            }

            field = value
            // The new file is loaded at once only when a player exists, is idle and the file
            // already has data; otherwise it is just stored for the next recording or
            // preparePlayer call.
            if (player != null && player?.isPlaying == false && videoFile?.exists() == true && (videoFile?.length()
                    ?: 0) > 0
            ) {
                reinitVideoPreview()
            }
        }
    //endregion

    private var warmUpView: TextView? = null

    /**
     * Set before the recorder starts; releaseRecorder clears it, so a failed prepare also leaves
     * it false.
     */
    var recording = false
    /**
     * Tracks requested playback only; startPlayback sets it even when no player exists yet.
     */
    var playing = false

    /**
     * Data binding inverse listener, told when durationMs takes a positive value from a prepared
     * clip.
     */
    private var durationListener: InverseBindingListener? = null

    var durationMs: Int = 0

    /**
     * 1 pins the preview box to the top of this layout; any other value pins it to the bottom.
     */
    var position: Int = 1
        set(value) {
            if (field == value) {
                return
            }
            field = value

            container?.run {
                val layoutParams = this.layoutParams as LayoutParams
                if (layoutParams != null) {
                    when (value) {
                        1 -> {
                            layoutParams.removeRule(ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(ALIGN_PARENT_TOP)
                        }
                        else -> {
                            layoutParams.removeRule(ALIGN_PARENT_TOP)
                            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                        }
                    }
                }

                // Assigning the params back is what makes the box lay out again under the new
                // rule.
                this.layoutParams = layoutParams
            }
        }

    /**
     * Built fresh on each read from the window's default display, so every read reflects the
     * display's current size.
     */
    private val displayMetrics: DisplayMetrics
        get() {
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            return metrics
        }

    init {
        initView(context, attrs)
    }

    fun setInverseListener(durationMsListener: InverseBindingListener?) {
        durationListener = durationMsListener
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        keepScreenOn = true

        // A view that starts hidden never builds its container or texture views, so later calls
        // find null views and show nothing.
        if (visibility != View.VISIBLE) {
            return
        }

        val displayMetrics = displayMetrics

        val previewSize = computePreviewSize(displayMetrics)

        val containerMargin = computeMargin(context, displayMetrics)

        container = createContainer(previewSize, containerMargin)

        //video player preview
        playerTextureView = createPlayerTextureView()

        //camera preview
        cameraTextureView = createCameraTextureView()

        attachViews()
    }

    /**
     * Width is a quarter of the screen width and height follows 16:9, e.g. a 2560 px wide screen
     * gives 640 x 360.
     */
    private fun computePreviewSize(displayMetrics: DisplayMetrics): Size {
        val width = (displayMetrics.widthPixels * previewWidthFraction).roundToInt()
        val height: Int = (width / aspectRatio).roundToInt()
        return Size(width, height)
    }

    private fun computeMargin(
        context: Context,
        displayMetrics: DisplayMetrics
    ): Int {
        val containerMargin = DimensionUtils.dpToPx(context, 16f).toInt()

        // Extra offset when the screen is wider than the preview aspect ratio
        val screenAspectRatio: Float = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels.toFloat()
        // On screens wider than 16:9, half the unused width is added, e.g. 2560 x 1080: 1080 *
        // 16/9 = 1920, so (2560 - 1920) / 2 = 320 extra px.
        val containerHorMarginOffset: Int =
            if (screenAspectRatio > aspectRatio) {
                val targetWidth = displayMetrics.heightPixels * aspectRatio
                val emptyWidth = displayMetrics.widthPixels - targetWidth
                emptyWidth.toInt() / 2
            } else {
                0
            }

        return containerMargin + containerHorMarginOffset
    }

    private fun createContainer(previewSize: Size, containerMargin: Int): FrameLayout? {
        val container = FrameLayout(context)

        val containerLayoutParams = LayoutParams(
            previewSize.width,
            previewSize.height
        ).apply {
            when (position) {
                1 -> addRule(ALIGN_PARENT_TOP)
                else -> addRule(ALIGN_PARENT_BOTTOM)
            }
            // Half the combined margin goes on each side, so the 320 px offset above adds 160 px
            // around the box on top of half the base margin.
            setMargins(
                containerMargin / 2,
                containerMargin / 2,
                containerMargin / 2,
                containerMargin / 2
            )
        }

        container.layoutParams = containerLayoutParams
        return container
    }

    private fun createWarmUpView(): TextView {
        return TextView(context).apply {
            text = "Warming up..."
            gravity = Gravity.CENTER
            textSize = 20f
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun createPlayerTextureView(): TextureView {
        return TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Each new surface gets a fresh MediaPlayer and any earlier player is released, so
                // the player is tied to this surface.
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    i: Int,
                    i1: Int
                ) {
                    val surface = Surface(surfaceTexture)
                    player?.release()
                    player = MediaPlayer()
                    player?.setSurface(surface)
                    // The player holds its own reference to the surface.
                    surface.release()
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    i: Int,
                    i1: Int
                ) {

                }

                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    player?.release()
                    player = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
            }
        }
    }

    private fun createCameraTextureView(): TextureView {
        return TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    i: Int, i1: Int
                ) {
                    onCameraSurfaceAvailable()
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    i: Int, i1: Int
                ) {
                }

                // The recorder is released first because releaseRecorder relocks the camera; only
                // after that is the camera itself released.
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    onCameraSurfaceDestroyed()
                    cameraPreview?.camera?.release()
                    return true
                }

                // Runs on every new camera frame: the camera preview is rebuilt and, when
                // videoFile already holds data, the recorder is stopped and the player prepared
                // again.
                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                    onCameraSurfaceAvailable()
                    reinitVideoPreview()
                }
            }
        }
    }

    private fun createCameraPreview(): VideoCameraView? {
        return VideoCameraView(context, true, false, true)
    }

    private fun onCameraSurfaceAvailable() = recreateCameraPreview()

    private fun onCameraSurfaceDestroyed() = releaseRecorder()

    /**
     * The old preview is removed first, so the container holds one VideoCameraView at a time.
     */
    private fun recreateCameraPreview() {
        container?.removeView(cameraPreview)
        cameraPreview = createCameraPreview()
        cameraPreview?.setZOrderMediaOverlay(true)

        container?.addView(cameraPreview)

        // Once a recorded file exists, the new preview is hidden straight away so playback stays
        // in front.
        if (videoFile?.exists() == true && (videoFile?.length() ?: 0) > 0) {
            hidePreviews()
        }
    }

    /**
     * Order matters: reset and release free the recorder, then lock takes back the camera that
     * prepareRecorder unlocked for MediaRecorder.
     */
    private fun releaseRecorder() {
        recording = false
        recorder?.reset()
        recorder?.release()
        recorder = null
        cameraPreview?.camera?.lock()
    }

    /**
     * Runs only when a finished file is present. Any running recording is stopped, with stop
     * failures only logged; the recorder is then always released and the player is pointed at the
     * file.
     */
    private fun reinitVideoPreview() {
        if (videoFile?.exists() == true && (videoFile?.length() ?: 0) > 0) {
            try {
                recorder?.stop()
            } catch (e: RuntimeException) {
                Log.e("dvs_error", "reInitVideoPlayerPreview: ${e.localizedMessage}", e)
            } finally {
                releaseRecorder()
            }

            hidePreviews()

            if (videoFile?.exists() == true && (videoFile?.length() ?: 0) > 0) {
                showPlayerPreview()
            }

            preparePlayer()
        }
    }

    /**
     * Child order sets drawing order: the warm-up text is at the back, the player above it and the
     * camera view on top. A blank TextView is added when warmUpView is null.
     */
    private fun attachViews() {
        removeAllViews()
        container?.apply {
            removeAllViews()

            addView(warmUpView ?: TextView(context))
            addView(playerTextureView ?: TextureView(context))
            addView(cameraTextureView ?: TextureView(context))
        }
        this.addView(container)
    }

    /**
     * Does nothing without a non-empty file or a player. The prepared listener rewinds to the
     * start and publishes the duration, and completion fades the player view out.
     */
    private fun preparePlayer() {
        if (videoFile?.exists() == true && (videoFile?.length() ?: 0) > 0) {
            player?.apply {
                reset()
                setDataSource(videoFile?.absolutePath)
                setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(player: MediaPlayer) {

                        player.seekTo(0)

                        this@PipRecorderPlayer.durationMs = player.duration

                        // A zero or negative duration is stored but not announced to data binding.
                        if (player.duration > 0) {
                            durationListener?.onChange()
                        }
                    }
                })
                setOnCompletionListener { fadePlayerOut() }
                prepare()
            }
        }
    }

    /**
     * With no camera from the preview, recorder stays null and startRecording's start() has no
     * effect. Unlocking hands the camera to MediaRecorder, which must get its camera, sources,
     * profile and output file before prepare().
     */
    private fun prepareRecorder() {
        val camera = cameraPreview?.camera

        if (camera != null) {
            recorder = MediaRecorder()
            camera.unlock()
            try {
                recorder?.apply {
                    setCamera(camera)
                    setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                    setVideoSource(MediaRecorder.VideoSource.CAMERA)
                    setProfile(cameraPreview?.camcorderProfile)

                    setOutputFile(videoFile?.absolutePath)
                    setOnErrorListener { mediaRecorder, what, extra -> logRecorderError(mediaRecorder, what, extra) }
                }
                recorder?.prepare()

            } catch (e: Exception) {
                // Releasing here also relocks the camera and clears recording before the error is
                // rethrown.
                releaseRecorder()
                throw RuntimeException("Failed to prepare PiP video recorder: ${e.localizedMessage}")
            }
        }
    }

    fun startRecording() {
        if (recording) {
            return
        }

        recording = true

        // Previews are made visible before the recorder starts, so the camera view is on screen
        // while recording.
        showAllPreviews()

        prepareRecorder()

        recorder?.start()
    }

    fun stopRecording() {
        if (!recording) {
            return
        }

        recording = false

        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stop() throws when no data was recorded yet; the unfinished file can't be played.
            videoFile?.delete()
        } finally {
            releaseRecorder()
        }

        // The camera view is hidden; only the player fades back in, and only if a playable file
        // was left.
        hidePreviews()
        if (videoFile?.exists() == true && (videoFile?.length() ?: 0) > 0) {
            showPlayerPreview()
        }
        preparePlayer()
    }

    fun startPlayback() {
        if (playing) {
            return
        }

        playing = true

        if (player?.isPlaying == false) {
            player?.start()
        }
    }

    /**
     * Setting the container alpha to 0 also hides the player view inside it.
     */
    fun hidePreviews() {
        cameraPreview?.alpha = 0f
        cameraTextureView?.alpha = 0f
        container?.alpha = 0f
    }

    fun showPlayerPreview() {
        container?.alpha = 1f
        // The container becomes visible at once, the player fades in over 200 ms, and the camera
        // views keep their current alpha.
        playerTextureView?.animate()?.alpha(1f)?.setDuration(200)?.start()
    }

    fun showAllPreviews() {
        container?.alpha = 1f
        cameraPreview?.alpha = 1f
        cameraTextureView?.alpha = 1f
    }

    fun fadePlayerOut() {
        // Fades over 1000 ms and leaves the container visible; runs when playback completes.
        playerTextureView?.animate()?.alpha(0f)?.setDuration(1000)?.start()
    }

    fun stopPlayback() {
        // The player view is shown whenever the file has data, even if playback was not running.
        if (videoFile?.length() ?: 0 > 0) {
            showPlayerPreview()
        }

        if (!playing) {
            return
        }

        playing = false

        // A clip that has already finished is not playing, so it is not prepared again here. A
        // running clip is stopped and prepared again, so the next start plays from the beginning.
        if (player?.isPlaying == true) {
            player?.stop()
            player?.reset()
            preparePlayer()
        }
    }

    companion object {
        /**
         * MEDIA_RECORDER_ERROR_UNKNOWN gets a fixed message; any other code logs only the extra
         * value.
         */
        private fun logRecorderError(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
            val errorMessage =
                if (what == MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN) "Unspecified media recorder error" else "Prepare video recorder Error: $extra"
            Log.e("dvs_error", "MediaRecorder error: $errorMessage")
        }
    }
}
