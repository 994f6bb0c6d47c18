package com.melrerix.videosuite.ui.login.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import databinding.ItemDetailBinding
import base.BaseFragment
import app.login.viewmodel.LoginViewModel
import navigation.FragmentNavigator
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

class LoginFragment : BaseFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    // the scope is resolved when the fragment is created, the view model on first use
    val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) { scope.get<LoginViewModel>() }

    override fun getMenuResId(): Int = 0

    override fun getTitleResId(): Int = 0

    override fun getLayoutId(): Int = 2131492984

    override fun initViews(layoutView: View, savedInstanceState: Bundle?): View {
        // The view model's LiveData is bound to the view lifecycle, so updates stop when the view
        // is destroyed, even while the fragment lives on.
        return ItemDetailBinding.bind(layoutView).apply {
            item = viewModel
            lifecycleOwner = viewLifecycleOwner

        }.root
    }

    override fun initPresenter() {
    }

    fun observeEvents() {
        with(viewModel) {
            // Each event hands out its content only once, so observing again on a re-created view
            // does not replay a navigation or a dialog.
            navigationEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { FragmentNavigator.navigate(this@LoginFragment, it) }
            }
            dialogEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { (t, a) ->
                    FragmentNavigator.showErrorDialog(this@LoginFragment, t, a)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()

        // This changes the host activity's window, so the keyboard stays hidden after this
        // fragment leaves.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}
