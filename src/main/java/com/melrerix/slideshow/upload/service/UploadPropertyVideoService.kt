package com.melrerix.slideshow.upload.service

import com.melrerix.slideshow.upload.R
import app.di3.AppModule
import org.greenrobot.eventbus.EventBus
import events.ServiceStopEvent
import upload.slideshow.PropertySlideshowUploader
import upload.slideshow.VideoFormUpdateUseCase
import app.videoform2.GetVideoFormUseCase
import app.videoform2.GetVideoFormsListUseCase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Service for uploading property slideshows in background mode.
 * Can be run from anywhere from the app
 *
 * To make it work, we need to send a correct command under "key.command" with additional data:
 *  - 1001 observing all saved video forms
 *  - 1002 observing for one video form by its id passed under "key.videoform.id"
 *  - 1003 fixing slideshow video status
 *
 */
class UploadPropertyVideoService : Service() {

    /**
     * This lives in the companion, so it is shared by every instance in the process.
     */
    companion object {
        //Flag for enabling/disabling service observing for video forms list and running for upload
        var enabled = true
    }

    private val disposables = CompositeDisposable()

    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationId = 0

    private lateinit var wakeLock: PowerManager.WakeLock

    private lateinit var diScope: Scope

    private lateinit var getSavedVideoFormsListUseCase: GetVideoFormsListUseCase

    private lateinit var getSavedVideoFormByIdUseCase: GetVideoFormUseCase

    private lateinit var uploadPropertySlideShowUseCase: PropertySlideshowUploader

    private lateinit var fixSlideshowVideoStatusUseCase: VideoFormUpdateUseCase

    /**
     * This runs on each construction, before onCreate, so the definitions resolved through diScope
     * are loaded by then.
     */
    init {
        loadKoinModules(AppModule.getModule())
    }

    /**
     * Internally call of [fixSlideshowVideoStatusUseCase]
     */
    private fun fixSlideshowVideoStatus() {
        //Skip if service is disabled
        if (!enabled) return

        //Update status for videos
        fixSlideshowVideoStatusUseCase.execute(null)
            .subscribeAndStopOnError()
    }

    /**
     * Create notification channel for Android >= 8.0 (Oreo)
     * and start the service with a foreground notification
     */
    private fun createForegroundNotification() {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE)
                    as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "1005" must match the channel id given to the builder below. Once a channel
            // exists, the system keeps its sound and vibration settings even if this code changes
            // them.
            val channel = NotificationChannel(
                "1005",
                "Main notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(true)
                setVibrationPattern(null)
                setSound(null, null)
            }

            notificationManager?.createNotificationChannel(channel)
        }

        val builder =
            NotificationCompat.Builder(this, "1005")
                .apply {
                    setContentTitle(applicationContext.resources.getString(R.string.slideshow_upload_service_description))
                    setAutoCancel(true)
                }
        notificationBuilder = builder

        //Start service in foreground mode
        startForeground(101, builder.build())
    }

    private fun updateNotification(text: String, @DrawableRes notificationIcon: Int) {
        val notificationIntent = Intent("com.example.realestate.OPEN_APP")
        val pendingIntent =
            PendingIntent.getActivity(baseContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        notificationBuilder?.apply {
            // 0 clears the default sound, vibration and lights, so repeated progress updates stay
            // silent.
            setDefaults(0)
            setContentTitle(text)
            setSmallIcon(notificationIcon)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            setContentIntent(pendingIntent)
        }

        // notificationId is 0, unlike the foreground id 101, so status updates post a separate
        // notification instead of replacing the foreground one.
        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }

    /**
     * Call use case for upload slideshow to remote server
     * with one slideshow video form, which search in db by ID coming from command 1002
     */
    private fun uploadSavedVideoForm(videoFormId: String?) {
        // Without an id nothing is uploaded and enabled keeps its current value. A running upload
        // stops the service itself when it ends.
        if (videoFormId == null) {
            if (enabled) stopSelf()
            return
        }

        // Cleared before the upload starts so that a 1003 command arriving meanwhile is skipped.
        // It is set back to true only in the onError and onComplete of subscribeUploadStatus.
        enabled = false

        getSavedVideoFormByIdUseCase.execute(videoFormId)
            .flatMapObservable { uploadPropertySlideShowUseCase.execute(arrayListOf(it)) }
            .subscribeUploadStatus()
    }

    /**
     * Call use case for upload slideshow to remote server
     * with without video form obkects
     * all video form objects will find from db using use case
     *
     * The command for it: 1001
     */
    private fun uploadAllSavedVideoForms() {
        // Like 1003, this command is skipped while an upload is already running.
        if (!enabled) return

        enabled = false

        getSavedVideoFormsListUseCase.execute(Pair(14, 4))
            .flatMapObservable { uploadPropertySlideShowUseCase.execute(it) }
            .subscribeUploadStatus()
    }


    private fun Completable.subscribeAndStopOnError(): Disposable {
        return this
            .subscribeBy(
                onError = {
                    val error = when (it) {
                        is CompositeException -> {
                            // Only the first inner exception is used for the message. The whole
                            // throwable is still passed to the log.
                            it.exceptions.first()
                        }
                        else -> it
                    }
                    Log.e("dvs_error", "UploadPropertyVideoService: ${error.localizedMessage}", it)
                    EventBus.getDefault().post(ServiceStopEvent())
                    stopSelf()
                },
                onComplete = {
                    EventBus.getDefault().post(ServiceStopEvent())
                    stopSelf()
                }
            ).addTo(disposables)
    }

    /**
     * Subscribe to upload status
     */
    private fun Observable<String>.subscribeUploadStatus(): Disposable {
        return this.subscribeBy(
            onError = {
                enabled = true

                //get first error in case of Composite Exception
                val formattedError = if (it is CompositeException) {
                    // The notification shows the first inner error of a CompositeException, not
                    // the wrapper's combined message.
                    it.exceptions.first()
                } else {
                    it
                }

                updateNotification(
                    text = formattedError.localizedMessage ?: "Something went wrong",
                    notificationIcon = R.drawable.ic_error_outline_24px
                )
                EventBus.getDefault().post(ServiceStopEvent())
                stopSelf()
            },
            onComplete = {
                enabled = true
                EventBus.getDefault().post(ServiceStopEvent())
                stopSelf()
            },
            onNext = {
                if (it.isNotEmpty()) {
                    updateNotification(
                        text = it,
                        notificationIcon = R.drawable.ic_slideshow_24px
                    )
                }
            }
        ).addTo(disposables)
    }


    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported. The service only runs through start commands.
        throw UnsupportedOperationException("It's not implemented")
    }

    override fun onCreate() {
        super.onCreate()

        // The scope is tied to this service instance and closed in onDestroy.
        diScope = getKoin().createScope("service", TypeQualifier(UploadPropertyVideoService::class))
        getSavedVideoFormsListUseCase = diScope.get()
        getSavedVideoFormByIdUseCase = diScope.get()
        uploadPropertySlideShowUseCase = diScope.get()
        fixSlideshowVideoStatusUseCase = diScope.get()

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "RealEstate:UploadPropertyVideoService")
        //Set timeout 10 min for acquiring wake lock
        wakeLock.acquire(10 * 60 * 1000L)

        //Create foreground notification
        createForegroundNotification()
    }

    override fun onDestroy() {
        // Disposing here cancels any running subscription, so none of its callbacks reach the
        // closed scope or the notification manager afterwards.
        diScope.close()
        disposables.dispose()
        // Disposed uploads never reach onError or onComplete, so the flag is reset here.
        enabled = true

        //Cancel foreground mode
        stopForeground(true)

        //Cancel wake lock
        if (wakeLock.isHeld) wakeLock.release()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent, missing extras or an unknown command falls back to -1 and stops the
        // service.
        when (intent?.extras?.getInt("key.command") ?: -1) {
            1001 -> {
                uploadAllSavedVideoForms()
            }
            1002 -> {
                uploadSavedVideoForm(intent?.extras?.getString("key.videoform.id"))
            }
            1003 -> {
                fixSlideshowVideoStatus()
            }
            else -> {
                stopSelf()
            }
        }
        // The system may restart the service with a null intent, which maps to command -1 and so
        // only calls stopSelf.
        return START_STICKY
    }
}
