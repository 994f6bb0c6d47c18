/*
 * Application subclass that, at process start, stores itself in a static holder so code without a
 * Context can reach the application context. It then starts Koin with the app's modules, turns on
 * Crashlytics collection, registers a job creator with the JobManager and initializes Firebase.
 */
package com.melrerix.videosuite

import android.content.Context
import app.commons.BaseApplication
import app.di.AppModules
import app.youtube.VideoJobCreator
import com.evernote.android.job.JobManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.JvmStatic
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : BaseApplication() {


    companion object {

        /**
         * Set only in onCreate, so reading appContext before that throws a NullPointerException
         * through the !! operator.
         */
        var instance: App? = null
            private set

        /**
         * Keeps a reference of the application context
         */
        val appContext: Context
            get() = instance!!.applicationContext

        /**
         * Same as appContext, for Java callers of App.getContext().
         */
        @JvmStatic
        fun getContext(): Context = appContext


        const val facebookAppId = "YOUR_FACEBOOK_APP_ID"


        const val apiKey = "YOUR_API_KEY"


        const val apiSecret = "YOUR_API_SECRET"

    }

    override fun onCreate() {
        super.onCreate()

        if (instance == null) {
            instance = this
        }

        startKoin {
            androidContext(this@App)
            modules(AppModules.getAllModules())
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        JobManager.create(this).addJobCreator(VideoJobCreator())

        FirebaseApp.initializeApp(this)



    }

}
