/*
 * Binds the profile form layout to a FormViewModel taken from this fragment's Koin scope. It
 * forwards the view model's navigation events to FragmentNavigator and shows its errors through
 * FragmentNavigator.showErrorDialog. Unlike the description screen, it picks no screen and handles
 * no activity results.
 */
package com.melrerix.videosuite.ui.propertyinfo.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import base.BaseFragment
import app.binding3.ProfileFormBinding
import com.melrerix.videosuite.R
import event.Event
import guide.PropertyVideoGuideView
import viewmodel.FormViewModel
import navigation.FragmentNavigator
import navigation.Navigation
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * Fragment for enter property information
 *
 */
class PropertyInfoFragment : BaseFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * No locking on first access, which is safe only while every access stays on the main thread.
     */
    private val viewModel: FormViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    override fun getLayoutId() = R.layout.profile_form

    override fun initPresenter() {
        lifecycle.addObserver(viewModel)
    }

    override fun initViews(layoutView: View, savedInstanceState: Bundle?): View {
        val binding = ProfileFormBinding.bind(layoutView).apply {
            this.viewModel = this@PropertyInfoFragment.viewModel
            // The view lifecycle owner keeps the bound LiveData from updating a destroyed view.
            this.lifecycleOwner = this@PropertyInfoFragment.viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        //enable video guide button
        (requireActivity() as? PropertyVideoGuideView)?.setGuideVisible(true)
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner removes these observers with the view, so
        // re-registering in onViewCreated does not stack them.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer { event: Event<Navigation> ->
                event.contentIfNotHandled?.let { navigation ->
                    FragmentNavigator.navigate(this, navigation)
                }
            })

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer {
                // The pair's first element becomes the dialog title and its second the message.
                it.contentIfNotHandled
                    ?.let { message ->
                        FragmentNavigator.showErrorDialog(
                            this,
                            message.first,
                            message.second
                        )
                    }
            })

    }

}
