/*
 * Hosts the slideshow maker editor: it loads the maker's Koin module, takes the view model from
 * this fragment's scope, and turns the view model's LiveData into button states, dialogs and
 * navigation. Confirmation dialogs send the user's choice back through view model calls such as
 * finishWithChanges, setEditing or updateDuration. The back key is swallowed until the view model
 * reports changes as saved. A file picked from the gallery comes back through onActivityResult and
 * is handed to importFile. A three-second countdown, started when pipRedoPending turns true, ends
 * by calling resetEditing.
 */
package com.melrerix.slideshow.maker.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import app.permission2.DimensionUtils
import di.SlideShowMakerModuleKt.getSlideShowMakerModule
import app.slideshow.ui.BaseEditorBinding
import ui.BaseFragment
import ui.FragmentConfig
import kotlin.math.roundToInt
import navigation.FragmentNavigator
import navigation.Screen
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import slideshow.maker.SlideshowMakerViewModel

/**
 * Suppresses warnings for the deprecated onActivityResult and Activity.onBackPressed calls used
 * below.
 */
@Suppress("DEPRECATION")
class SlideShowMakerFragment :
    BaseFragment<BaseEditorBinding>(layoutId = R.layout.fragment_slideshow,
                                    fragmentConfig = FragmentConfig()),
    AndroidScopeComponent {

    /**
     * Koin's fragmentScope delegate ties this scope to the fragment, and viewModel is resolved
     * from it.
     */
    override val scope: Scope by fragmentScope()

    init {
        // Runs in the constructor, so the maker's definitions are registered before the lazy view
        // model first asks the scope for them.
        loadKoinModules(getSlideShowMakerModule())
    }

    /**
     * The view model is resolved from this fragment's scope, where the maker's module defines it.
     * It is created on first access.
     */
    private val viewModel: SlideshowMakerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // NONE mode takes no lock, so the first access must stay on one thread, which is the main
        // thread for every caller in this fragment.
        scope.get<SlideshowMakerViewModel>()
    }

    /**
     * Null when no countdown exists; kept so a new countdown can cancel the old one and
     * onDestroyView can stop it.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Popup "Confirm Cancel Changes"
     */
    private fun showCancelChangesDialog() =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.discard_changes)
            .setMessage(R.string.are_you_sure_you_want_to_discard_your_changes)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                viewModel.saveChanges()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()


    /**
     * Pop-up "Confirm Done Changes"
     */
    private fun showDoneChangesDialog() =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.save_last_change)
            .setMessage(R.string.do_you_want_to_save_latest_changes_or_redo)
            .setPositiveButton(R.string.save) { dialog, _ ->
                dialog.dismiss()
                // Save ends the session with changes, while Redo returns the editor to editing
                // mode.
                viewModel.finishWithChanges()
            }
            .setNegativeButton(R.string.redo) { dialog, _ ->
                dialog.dismiss()
                viewModel.setEditing()
            }.show()


    /**
     * Pop-up "Confirm redo PIP video"
     */
    private fun showRedoPipVideoDialog() =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.change_pip_video)
            .setMessage(R.string.are_you_sure_you_want_to_reset_background)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Confirming resets the PIP step through setPipReady; Cancel leaves it unchanged.
                viewModel.setPipReady()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()


    /**
     * Pop-up "Confirm redo voice-over"
     */
    private fun showRedoVoiceOverDialog() =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.change_voice_over_track)
            .setMessage(R.string.are_you_sure_you_want_to_record_new_voice_over_track)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Confirming readies a new voice-over recording through setVoiceReady.
                viewModel.setVoiceReady()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()


    /**
     * Pop-up "Confirm add file"
     */
    private fun showSelectPipVideoDialog() =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.add_file)
            .setMessage(R.string.are_you_sure_you_want_to_reset_background)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Confirming opens the video gallery; its result returns through onActivityResult.
                viewModel.openVideoGallery()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()

    /**
     * Popup "Slide duration"
     */
    private fun showSlideDurationDialog() {
        //local duration value, ms
        var duration = viewModel.slideshowStateData.value?.slideDuration?.toInt()
        ?: 3000

        // The local duration starts from slideDuration in the current state and falls back to 3000
        // ms when the state or the value is null.
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.layout_slide_duration, null)
        dialogView.findViewById<TextView>(R.id.tv_slide_duration_value)?.let {
            // Integer division by 100 yields tenths and dividing by 10F gives seconds with one
            // decimal, so 3500 ms becomes 35 and then "3.5", and 3549 ms also shows "3.5".
            val value = requireActivity().resources.getString(R.string.value_sec)
                    .format((duration / 100 / 10F).toString())
            it.text = value
        }

        dialogView.findViewById<SeekBar>(R.id.sb_slide_duration)?.apply {
            // The bar runs from 0 to 10000 ms and starts at the current duration.
            max = 10000
            progress = duration

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    //  Snap to 500 ms steps, not less than 3000 ms
                    duration = when {
                        // Values under 3000 clamp to 3000; other values are floored to a 500 ms
                        // step by the integer division, so 4899 gives 9 and then 4500, because
                        // roundToInt on a whole number does not change it.
                        progress < 3000 -> 3000
                        else -> {
                            (progress / 500).toFloat().roundToInt() * 500
                        }
                    }

                    // Writing the snapped value back moves the thumb; a snapped value snaps to
                    // itself, so any callback this triggers changes nothing further.
                    seekBar.progress = duration

                    dialogView.findViewById<TextView>(R.id.tv_slide_duration_value)?.let {
                        val durationText = requireActivity().resources.getString(R.string.value_sec)
                                .format("${duration / 100 / 10F}")
                        it.text = durationText
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}


                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.slide_duration)
            .setView(dialogView)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Only OK commits the local duration to the view model; Cancel drops it.
                viewModel.updateDuration(duration.toLong())
            }
            .setNegativeButton(R.string.btn_cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * The pair's first element is the title and its second is the message body.
     */
    private fun showMessageDialog(message: Pair<String, String>) {

        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme).apply {
            setTitle(message.first)
            setMessage(message.second)
            setNegativeButton(
                R.string.close) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }
        dialogBuilder.create()
        dialogBuilder.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 1011 are handled here; every other code goes to the base
        // implementation.
        if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the first selected URL is imported, and a missing list passes null to
                // importFile.
                val selectedFileList = data.extras?.getStringArrayList("key.selected.file.urls")

                viewModel.importFile(selectedFileList?.get(0))

            }
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as owner, so the callback is removed with the fragment's
        // lifecycle; it is enabled from the start, which swallows back presses until changes are
        // saved.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val editingFinished = viewModel.changesSaved

                    if (editingFinished) {
                        // Disabling first keeps the re-dispatched press from reaching this
                        // callback again, so it falls through to the next handler instead of
                        // looping.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes touches that reach the container itself, so they do not pass on
        // to the views behind it.
        binding.flVideoContainer.setOnTouchListener { _, _ -> true }
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from writing to the binding after the view is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    private fun startProgressCountdown() {
        // The bar's maximum matches the 3000 ms timer, so setting progress to millisLeft drains it
        // from full to empty.
        binding.pbProgressDialog.max = 3000

        // Cancels any running countdown so that two timers never drive the same bar.
        countdownTimer?.cancel()
        //  Run timer
        val timer = object : CountDownTimer(3000L, 100L) {

            override fun onTick(millisLeft: Long) {
                //  update progress bar and text on UI
                binding.pbProgressDialog.progress = millisLeft.toInt()
                // Whole seconds are truncated, so 2950 ms left shows 2; with ticks every 100 ms
                // the label shows mostly 2, 1 and 0.
                binding.tvPipCountdown.text = (millisLeft / 1000).toInt().toString()
            }

            // When the countdown ends, editing is reset.
            override fun onFinish() {
                //  switch to edit mode when timer will be finished
                viewModel.resetEditing()
            }
        }
        countdownTimer = timer
        timer.start()
    }

    /**
     * Observe view model
     */
    override fun observeViewModel() {
        // Each event is acted on only when getContentIfNotHandled returns content; a null result
        // is ignored.
        viewModel.navigationEventsData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navEvent ->
                when (navEvent.destination) {
                    Screen.CONFIRMATION_CANCEL_SLIDESHOW_MAKER_CHANGES -> showCancelChangesDialog()

                    Screen.CONFIRMATION_DONE_SLIDESHOW_MAKER_CHANGES -> showDoneChangesDialog()

                    Screen.CONFIRMATION_REDO_PIP_VIDEO -> showRedoPipVideoDialog()

                    Screen.CONFIRMATION_REDO_VOICE_OVER -> showRedoVoiceOverDialog()

                    Screen.CONFIRMATION_SELECT_PIP_VIDEO -> showSelectPipVideoDialog()

                    // Destinations without a dialog of their own are passed to FragmentNavigator.
                    Screen.DIALOG_CHANGE_SLIDE_DURATION -> showSlideDurationDialog()

                    else -> {
                        //  Default navigation processor
                        FragmentNavigator.navigate(this@SlideShowMakerFragment, navEvent)
                    }
                }
            }
        }

        // Error events carry a title and message pair for showMessageDialog.
        viewModel.errorEventsData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showMessageDialog(it)
            }
        }

        // A true value means editing is active, which shows the done icon; otherwise the next icon
        // is shown.
        viewModel.editingFlag.observe(viewLifecycleOwner) { isEditing ->
            //  Update done button icon
            @DrawableRes val iconId = if (isEditing) R.drawable.ic_done else R.drawable.ic_action_next

            binding.btnNext.setImageDrawable((DimensionUtils.getDrawable(requireContext(), iconId)))

            //  If disable editing mode - disable PIP mode
            if (!isEditing && viewModel.pipEnabled.value == true) {
                viewModel.togglePIP()
            }
        }

        viewModel.pipEnabled.observe(viewLifecycleOwner) { pipEnabled ->
            //  Update PIP button icon
            @DrawableRes val iconId = if (pipEnabled) R.drawable.pip_background_green else R.drawable.pip_background_red

            binding.btnTogglePip.background = (DimensionUtils.getDrawable(requireContext(), iconId))
        }

        // Green backgrounds, the playing icon and a red "stop" label mark playback; the red
        // background, play icon and white label mark the stopped state.
        viewModel.playbackState.observe(viewLifecycleOwner) { isPlaying ->
            //  Update play button background
            @DrawableRes val iconId = if (isPlaying) R.drawable.play_background_green else R.drawable.play_background_red
            binding.btnTogglePlay.background = (DimensionUtils.getDrawable(requireContext(), iconId))

            //  Update play/pause button icon
            binding.ivTogglePlayIcon.apply {

                //  Set icon based on current state
                setImageDrawable(
                    if (isPlaying) {
                        DimensionUtils.getDrawable(activity, R.drawable.bg_icon_slideshow_playing)
                    } else {
                        DimensionUtils.getDrawable(activity, R.drawable.ic_play)
                    }
                )

                //  Start or stop animation of vector drawable depending on current state
                if (drawable is Animatable) {
                    // Only drawables that implement Animatable are started or stopped; static
                    // icons are left alone.
                    if (isPlaying) {
                        (drawable as Animatable).start()
                    } else {
                        (drawable as Animatable).stop()
                    }
                }
            }

            //  Update button text
            with(binding.tvTogglePlayText) {
                text = if (isPlaying) resources.getString(R.string.stop) else resources.getString(R.string.play)
                setTextColor(
                        if (isPlaying) {
                        DimensionUtils.getColor(activity, android.R.color.holo_red_light)
                    } else {
                        DimensionUtils.getColor(activity, android.R.color.white)
                    }
                )
            }
        }

        // Only a true value starts the countdown; false does not cancel one already running.
        viewModel.pipRedoPending.observe(viewLifecycleOwner) {
            if (it) {
                startProgressCountdown()
            }
        }

        // A true first element shows a progress dialog with the second element as its argument,
        // and false dismisses the active dialog.
        viewModel.errorStateData.observe(viewLifecycleOwner) { value ->
            value.getContentIfNotHandled()?.also {
                if (it.first) {
                    //  Show progress dialog
                    FragmentNavigator.showProgressDialog(this@SlideShowMakerFragment, it.second)
                } else {
                    FragmentNavigator.dismissActiveDialog(this@SlideShowMakerFragment)
                }
            }
        }
    }

    /**
     * Bind view model
     */
    override fun bindViewModel() {
        // Gives the layout's data binding the view model for its expressions.
        binding.viewModel = viewModel
        // The view model is added as an observer of this fragment's lifecycle and receives its
        // events.
        lifecycle.addObserver(viewModel)
    }

}
