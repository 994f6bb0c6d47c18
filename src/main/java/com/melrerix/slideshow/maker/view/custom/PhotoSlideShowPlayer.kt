/*
 * Plays a photo slideshow inside a FrameLayout, with each photo loaded by Glide into its own
 * ImageView. setPhotos stores the photos once and builds one slide per photo; with more than one
 * photo, each slide gets an AnimatorSet that moves it 200 px in its chosen direction over the
 * slide duration and then fades it out. start runs two clocks: a CountDownTimer that plays one
 * slide's animation per slide duration and attaches slides that come later, and a java.util.Timer
 * whose 100 ms runs are posted to the main looper to advance progress until it reaches the
 * playback duration. stop cancels both clocks, rebuilds the slides from the stored photos, resets
 * progress and notifies the data-binding listeners. updatePlayingTimeDuration reads the current
 * slide count, so its result depends on setPhotos having built the slides first.
 */
package com.melrerix.slideshow.maker.view.custom

import androidx.databinding.InverseBindingListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.agent.PropertyPhoto
import binding2.ImageItem
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class PhotoSlideShowPlayer : FrameLayout {

    /**
     * Fires on its own thread; its tasks only post to handler, so progress and listeners change on
     * the main thread.
     */
    private var timer: Timer? = null

    private var handler: Handler? = null
    /**
     * Guards start and stop against running twice; the posted progress runs also check it.
     */
    var isPlaying = false

    var playingTimeProgressInMs: Long = 0
    private val tickIntervalMs: Long = 100


    /**
     * Set by updatePlayingTimeDuration; it is both the CountDownTimer's length and the point at
     * which the progress clock calls stop.
     */
    var playingTimeDurationInMs: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var playListener: InverseBindingListener? = null
    private var progressListener: InverseBindingListener? = null
    private var durationListener: InverseBindingListener? = null
    /**
     * Kept in photo order, because SlideshowTickTimer indexes it by position.
     */
    private var slides: ArrayList<ImageItem> = arrayListOf()
    /**
     * Also used as the CountDownTimer tick interval, so one slide animation starts per slide
     * duration.
     */
    private var slideDurationInMs: Long = 3000

    /**
     * Filled only once, and reused by stop and setPhotos to rebuild the slides.
     */
    private val photos: ArrayList<PropertyPhoto> = arrayListOf()


    /**
     * counter holds the index of the next slide to animate, and count is the number of slides.
     */
    class SlideshowTickTimer(
        private val counter: Ref.IntRef,
        private val count: Int,
        private val player: PhotoSlideShowPlayer,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {



            // Only a single-slide show can reach counter == count, after its one tick; later ticks
            // then do nothing.
            if (counter.element < count) {
                if (count > 3) {

                    // Attach the slide three positions ahead if it is not in the layout yet
                    try {
                        // For the last three indexes counter + 3 is out of range; the exception is
                        // swallowed and nothing is attached. For example, with 5 slides and
                        // counter 1, slide 4 is attached.
                        val viewToShow: ImageView =
                            player.slides[counter.element + 3].imageView
                        val viewIndex = player.indexOfChild(viewToShow)

                        if (viewIndex == -1) {


                            // Index 0 puts the new view under the existing children, so it shows
                            // once the slides above have faded out.
                            player.addView(viewToShow, 0)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }
                }
                player.slides[counter.element].playAnimation()

                if (count > 1) {
                    if (counter.element < count - 1) {
                        counter.element++
                    } else {
                        // With an odd slide count the first slide is hidden and playback restarts from the second one
                        val reminder = count % 2
                        // With 4 slides, the counter goes back to 0 after slide 3. With 3 slides,
                        // slide 0 becomes transparent and the counter goes back to 1.
                        counter.element = when (reminder) {
                            0 -> 0
                            else -> {
                                player.slides[0].imageView.alpha = 0F
                                1
                            }
                        }
                    }

                } else {
                    counter.element++
                }

            }

        }

        // Nothing happens at the end; stopping is left to the progress clock in start.
        override fun onFinish() {

        }
    }


    /**
     * Returning false from both callbacks leaves Glide's default handling in place, so the
     * drawable or error is still set on the target.
     */
    class ImageLoadListener : RequestListener<Drawable> {

        constructor()


        override fun onLoadFailed( e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean ): Boolean {

            return false
        }

        override fun onResourceReady( resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean ): Boolean {

            return false
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
    }


    /**
     * Directions 0 to 3 pick the animator, and any other value falls back to sliding left. When
     * isLast is false, the one-second fade plays after the slide, so a slide takes
     * slideDurationInMs + 1000 ms.
     */
    private fun createSlideAnimatorSet(
        imageView: ImageView,
        slideDirection: Int,
        isLast: Boolean
    ): AnimatorSet {
        val animatorSet = AnimatorSet()

        val fadeAnimator = createFadeAnimator(imageView)

        val slideAnimator = when (slideDirection) {
            0 -> createSlideOutLeftAnimator(imageView)
            1 -> createSlideInRightAnimator(imageView)
            2 -> createSlideOutUpAnimator(imageView)
            3 -> createSlideInBottomAnimator(imageView)
            else -> createSlideOutLeftAnimator(imageView)
        }

        if (isLast) {
            animatorSet.play(slideAnimator)
        } else {
            animatorSet.play(fadeAnimator).after(slideAnimator)
        }

        return animatorSet
    }

    /**
     * Slides for multi-photo shows are enlarged 1.3 times before any translation is applied.
     */
    private fun createSlideView(isScale: Boolean): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        if (isScale) {
            imageView.scaleX = 1.3F
            imageView.scaleY = 1.3F
        }
        return imageView
    }


    /**
     * Returns early when slides exist, so every caller that rebuilds must clear slides and views
     * first. A single photo gets no scale and a null animator.
     */
    private fun populateSlides(photos: ArrayList<PropertyPhoto>) {
        if (slides.isNotEmpty()) {
            return
        }


        val isScale = photos.size > 1
        for (photo in photos) {
            val imageView = createSlideView(isScale)
            loadPhotoWithGlide(imageView, photo)

            val slide = if ( isScale ) {
                val animatorSet = createSlideAnimatorSet(
                    imageView,
                    photo.slideDirection,
                    false
                )
                ImageItem( imageView, animatorSet, photo.slideDirection )

            } else{
                ImageItem(imageView, null, photo.slideDirection )
            }

            slides.add(slide)
        }


        // Only the first three slides are attached here; SlideshowTickTimer attaches the rest,
        // three positions ahead.
        val slideLimit = if (slides.size > 3) 3 else slides.size
        for (i in 0 until slideLimit) {
            // Each view is added at index 0, so with three slides the child order is 2, 1, 0 and
            // slide 0 is drawn on top.
            addView(slides[i].imageView, 0)

        }
    }

    private fun createFadeAnimator(imageView: ImageView): ObjectAnimator {
        val fadeAnimator = ObjectAnimator.ofFloat(
            imageView,
            "alpha",
            1f,
            0f
        )

        // Fades alpha from 1 to 0 over 1000 ms at a constant rate.
        fadeAnimator.duration = 1000
        fadeAnimator.interpolator = LinearInterpolator()

        return fadeAnimator
    }


    /**
     * Each slide animator moves 200 px along one axis over slideDurationInMs. The duration is read
     * when the animator is created, so a later duration change takes effect only after the slides
     * are rebuilt.
     */
    private fun createSlideInBottomAnimator(slideImageView: ImageView): ObjectAnimator {
        val slideAnimator = ObjectAnimator.ofFloat(
            slideImageView,
            "translationY",
            0f,
            200f
        )
        slideAnimator.duration = slideDurationInMs
        slideAnimator.interpolator = LinearInterpolator()
        return slideAnimator
    }

    private fun createSlideInRightAnimator(slideImageView: ImageView): ObjectAnimator {
        val slideAnimator = ObjectAnimator.ofFloat(
            slideImageView,
            "translationX",
            0f,
            200f
        )
        slideAnimator.duration = slideDurationInMs
        slideAnimator.interpolator = LinearInterpolator()
        return slideAnimator
    }

    private fun createSlideOutUpAnimator(slideImageView: ImageView): ObjectAnimator {
        val slideAnimator = ObjectAnimator.ofFloat(
            slideImageView,
            "translationY",
            0f,
            -200f
        )
        slideAnimator.duration = slideDurationInMs
        slideAnimator.interpolator = LinearInterpolator()
        return slideAnimator
    }

    private fun createSlideOutLeftAnimator(slideImageView: ImageView): ObjectAnimator {
        val slideAnimator = ObjectAnimator.ofFloat(
            slideImageView,
            "translationX",
            0f,
            -200f
        )
        slideAnimator.duration = slideDurationInMs
        slideAnimator.interpolator = LinearInterpolator()
        return slideAnimator
    }

    /*----------- VIEW ACTIONS --------------*/


    private fun loadPhotoWithGlide(imageView: ImageView, photo: PropertyPhoto) {


        try {

            // Clears any request Glide holds for the player view itself; the ImageView's own
            // earlier request is replaced by into().
            Glide.with(context).clear(this)

            Glide.with(context).load(photo.url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(ImageLoadListener())
                .into(imageView)

        } catch (e: Exception) {
            // A failure while starting the request is only logged, and the slide stays empty.
            Log.e("dvs_error", "PhotoSlideShowPlayer.initGlide(): ${e.localizedMessage}")
        }


    }

    /**
     *
     *
     *
     * EXTERNAL ACTIONS
     *
     *
     *
     ***/
    fun start() {
        // Calls made while already playing, or with no slides, change nothing.
        if ( isPlaying ) {
            return
        }


        if ( slides.isEmpty() ) {
            return
        }


        // If playingTimeDurationInMs is 0, CountDownTimer finishes without ticking. The first
        // posted Timer run also sees 0 >= 0 and calls stop().
        countDownTimer = SlideshowTickTimer(

            Ref.IntRef(),
            slides.size,
            this,
            playingTimeDurationInMs,
            slideDurationInMs
        ).apply {
            this.start()
        }


        // Uses the main looper, so the posted progress runs can touch views and binding listeners.
        handler = Handler(Looper.getMainLooper())

        timer = Timer().apply {
            // First run right away, then every 100 ms.
            this.schedule(object : TimerTask() {
                override fun run() {
                    handler?.post {
                        // Runs posted after stop() are ignored.
                        if (!isPlaying) return@post
                        if (playingTimeProgressInMs >= playingTimeDurationInMs) {

                            stop()
                        } else {
                            // Updated on the main thread in 100 ms steps. A 9000 ms duration takes
                            // 90 steps before stop is called.
                            playingTimeProgressInMs += tickIntervalMs
                            progressListener?.onChange()
                        }
                    }
                }

            }, 0, tickIntervalMs)
        }

        // Set only after both clocks exist. The posted runs execute later on the main thread, so
        // they see true.
        isPlaying = true
    }

    fun stop() {
        if ( !isPlaying ) {
            return
        }

        // The clocks are cancelled and queued posts removed before progress is reset, so no stale
        // increment lands after the reset.
        countDownTimer?.cancel()
        timer?.cancel()
        handler?.removeCallbacksAndMessages(null)


        isPlaying = false
        // Rebuilds fresh ImageViews, reloaded through Glide, so translation and alpha start from
        // the beginning on the next start.
        slides.clear()
        removeAllViews()
        populateSlides(photos)
        // Sent after isPlaying is false, so a bound value reads the stopped state.
        playListener?.onChange()
        playingTimeProgressInMs = 0
        progressListener?.onChange()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels the clocks; stop also rebuilds the slides while the view is detached.
        stop()
    }

    /**
     * With one slide and no PiP recording, a duration of 0 or 5000 becomes 10000 and 15000 stays
     * 15000. PiP recording always gives 180000. With 4 slides at 3000 ms, requests of 0 or 9000
     * become 12000 and 20000 stays 20000.
     */
    fun updatePlayingTimeDuration(durationInMs: Long, isPiPRecording: Boolean) {


        val durationBefore = playingTimeDurationInMs

        val durationAfter: Long
        if ( slides.size == 1 ) {
            when {
                ( durationInMs == 0L && !isPiPRecording )
                        || ( durationInMs < 10000L && !isPiPRecording ) -> {
                    durationAfter = 10000L
                }
                isPiPRecording -> {
                    durationAfter = 3 * 60 * 1000

                }
                else -> {
                    durationAfter = durationInMs
                }
            }
        } else{
            when {
                isPiPRecording -> {
                    durationAfter = ( 3 * 60 * 1000 )
                }
                else -> {

                    val maxDuration = ( slides.size * slideDurationInMs )
                    durationAfter = if ( durationInMs == 0L || maxDuration >= durationInMs ) {
                        maxDuration

                    } else{
                        durationInMs
                    }
                }
            }
        }

        playingTimeDurationInMs = durationAfter


        // Listeners hear only real changes.
        if (durationBefore != durationAfter) {
            durationListener?.onChange()
        }

    }

    fun setListeners(
        playListener: InverseBindingListener?,
        timeProgressListener: InverseBindingListener?,
        timeDurationListener: InverseBindingListener?,
    ) {
        this.playListener = playListener
        this.progressListener = timeProgressListener
        this.durationListener = timeDurationListener
    }

    /**
     * A single photo forces a 10000 ms slide duration. Any other positive duration that differs
     * from the current one replaces it and rebuilds from the stored photos; on the first call that
     * list is still empty, so nothing is built there.
     */
    fun setPhotos(photos: ArrayList<PropertyPhoto>, slideDurationInMs: Long?) {
        when {
            photos.size == 1 -> {
                this.slideDurationInMs = 10000L
            }
            ( slideDurationInMs ?: 0L ) > 0L -> {

                if (
                    this.slideDurationInMs != slideDurationInMs
                        || slideDurationInMs == null
                ) {
                    this.slideDurationInMs = slideDurationInMs ?: 3000L

                    slides.clear()
                    removeAllViews()
                    populateSlides(this.photos)
                }
            }
        }


        // Photos from later calls are ignored once a list is stored; those calls can only change
        // the slide duration.
        if (this.photos.isNotEmpty()) {
            return
        }

        this.photos.addAll(photos)
        populateSlides(photos)
    }

}
