/*
 * Opens the play-video screen by inflating the navigation graph from the DynamicNavHostFragment
 * and choosing its start destination from the intent's video type. For a virtual tour it also
 * passes the video key as a navigation argument. The graph is changed in memory first and attached
 * to the NavController only at the end with setGraph, so the start destination and arguments must
 * be ready before that last call.
 */
package com.melrerix.ui.play.video.view

import app.di6.AppModulesKt.module as appModules
import app.ui2.ActivitySettings
import app.ui2.BaseActivity
import org.koin.core.context.loadKoinModules
import playvideo.PlayVideoContract

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment

class PlayVideoActivity : BaseActivity(
    layoutRes = R.layout.activity_play_video,
    settings = ActivitySettings(
        enterAnim = android.R.anim.fade_in,
        exitAnim = android.R.anim.fade_out,
        finishEnterAnim = android.R.anim.fade_in,
        finishExitAnim = android.R.anim.fade_out,
        windowFlags = listOf(
            0x08000000,
            0x04000000
        )
    )
) {

    init {
        // Runs during construction, before any lifecycle callback, so the app modules are
        // registered before the hosted fragments ask Koin for their dependencies.
        loadKoinModules(appModules)
    }

    private lateinit var navController: NavController

    private lateinit var navGraph: NavGraph

    override fun initViews(layoutView: View) {
        with(
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as DynamicNavHostFragment
        )
        {
            // Inflated but not yet attached, which lets the start destination be changed before
            // setGraph.
            navGraph = this.navController
                .navInflater
                .inflate(R.navigation.play_video_graph)

            this@PlayVideoActivity.navController = this.navController
        }

        //arguments for navigation
        val bundle = Bundle()

        // With no extras the bundle stays empty and the graph keeps its XML start destination.
        intent?.extras?.let { extras ->
            when (extras.get("extra.key.play.video.type")) {
                PlayVideoContract.VideoType.VIRTUAL_TOUR -> {
                    //navigate to video
                    navGraph.setStartDestination(R.id.playVeltaVoFragment)

                    //get video key to navigation arguments
                    val videoKey = extras.getString("extra.key.virtual.tour.video.key")
                    // A null or empty key is left out, so the fragment receives no videoKey
                    // argument.
                    if (!videoKey.isNullOrEmpty()) {
                        bundle.putString("videoKey", videoKey)
                    }
                }

                else -> {
                    // Unknown types only get a toast; the graph is still set below with its
                    // default start destination and an empty bundle.
                    Toast.makeText(
                        this,
                        "Sorry, wrong video type. Try again or contact to support.", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        // Attaching the graph is what starts navigation, using the chosen start destination and
        // the bundle as its arguments.
        navController.setGraph(navGraph, bundle)
    }

    override fun initData() {
        //do nothing
    }
}
