/*
 * Plays a video through ExoPlayer once the view model supplies its URL. bindViewModel hands the
 * videoKey navigation argument to loadVideo, and the LiveData observers react to the results.
 * contentData and veltaVoState create the player, urlResult shows an error dialog that closes the
 * screen, and loadingLiveData toggles the container. The player is released in onPause on API 23
 * and below, in onStop on newer APIs, or when veltaVoState reports no video. Its play flag, window
 * index and position are saved into fields, so the next preparePlayer resumes from that point.
 */
package com.melrerix.ui.play.video.view.veltavo

import app.binding.PlayerBinding
import ui.BaseFragment
import ui.FragmentConfig
import livedata.observe
import veltavo.PlayVeltaVoFragmentArgs
import veltavo.VeltaVoViewModel

import android.app.AlertDialog
import android.os.Build
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class PlayVeltaVoFragment : BaseFragment<PlayerBinding>(
    R.layout.fragment_play_video,
    FragmentConfig()
), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Holds the navigation arguments; only videoKey is read, in bindViewModel.
     */
    private val sharedViewModel: PlayVeltaVoFragmentArgs by navArgs()

    /**
     * Resolved lazily from the fragment scope on first access, without synchronization.
     */
    private val tourViewModel: VeltaVoViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    private var player: ExoPlayer? = null

    /**
     * Resume state for the next player: it starts at window 0 and position 0 with autoplay, and is
     * overwritten by releasePlayer.
     */
    private var playWhenReady = true
    private var resumeWindowIndex = 0
    private var resumePosition = 0L

    override fun onPause() {
        super.onPause()
        // Exactly one of onPause and onStop releases the player, depending on the API level.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun observeViewModel() {
        with(tourViewModel) {
            //start playback when video url is fetched
            observe(
                this@PlayVeltaVoFragment,
                contentData
            ) { url -> if (url.isNotEmpty() && player == null) preparePlayer(url) }

            observe(
                this@PlayVeltaVoFragment,
                urlResult
            ) { (title, message) -> showErrorDialog(title, message) }

            observe(
                this@PlayVeltaVoFragment,
                loadingLiveData
            ) { binding.container.isVisible = it }


            observe(
                this@PlayVeltaVoFragment,
                veltaVoState
            ) { (isVideoAvailable, url) ->
                when {
                    // A false flag tears the player down, saving its position, and a later true
                    // flag rebuilds it from that point.
                    isVideoAvailable -> {
                        if (player == null)
                            preparePlayer(url)
                    }

                    else -> {
                        releasePlayer()
                    }
                }
            }

        }
    }

    private fun preparePlayer(videoUrl: String?) {
        if (videoUrl == null) return

        // Guards against double creation, since both contentData and veltaVoState call this.
        if (player != null) return

        player = ExoPlayer.Builder(requireContext()).build()

        // Bind the player to the view.
        binding.playerView.run {
            // Inside run, the left side is the PlayerView's player property and the right side is
            // the fragment's instance.
            player = this@PlayVeltaVoFragment.player
            requestFocus()
        }

        // Build the media item.
        val mediaItem = MediaItem.fromUri(videoUrl)

        // Set the media item to be played.
        player?.run {
            setMediaItem(mediaItem)
            playWhenReady = this@PlayVeltaVoFragment.playWhenReady
            // On the first run this seeks to window 0 at 0 ms; after a release at 42000 ms it
            // seeks to 42000 ms.
            seekTo(resumeWindowIndex, resumePosition)

            // Add a listener to receive playback events.
            addListener(
                object : Player.Listener {

                    override fun onPlayerError(error: PlaybackException) {
                        Toast.makeText(
                            requireActivity(),
                            "Cannot play video. Error: ${error.localizedMessage}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            )

            // Prepare the player.
            prepare()
        }
    }

    private fun releasePlayer() {
        // A null player means it is already released, so repeated calls from onPause, onStop or
        // veltaVoState do nothing.
        val localPlayer = player ?: return

        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }

        // Save the current values of the player to the corresponding variables.
        playWhenReady = localPlayer.playWhenReady
        // The values are read before release() because the player cannot report them afterwards.
        resumePosition = localPlayer.currentPosition
        resumeWindowIndex = localPlayer.currentWindowIndex

        // Release the player and set it to null.
        localPlayer.release()
        player = null
    }

    private fun showErrorDialog(title: String, message: String){
        val builder =
            AlertDialog.Builder(requireActivity(), maplibrary.R.style.AlertDialogStyle)
        builder
            .setTitle(title)
            .setMessage(message)
            // Add the buttons
            .setNegativeButton(R.string.label_ok) { dialog, _ ->
                dialog.dismiss()
                // Dismissing the error also finishes the hosting activity, leaving the screen.
                requireActivity().finish()
            }

        // Create the AlertDialog
        builder.create()
        builder.show()
    }

    override fun bindViewModel() {
        binding.playerItem = tourViewModel

        // Registers the view model for this fragment's lifecycle events, so it must implement
        // LifecycleObserver.
        lifecycle.addObserver(tourViewModel)

        // Starts the fetch; its results arrive through the observers set up in observeViewModel.
        tourViewModel.loadVideo(sharedViewModel.videoKey)
    }
}
