package com.melrerix.videosuite.ui.subscription.view

import app.navigation.FragmentNavigator.showAlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import app.billing.SubscriptionBillingManager
import app.binding3.ItemDetailBinding
import com.melrerix.videosuite.R
import navigation.FragmentNavigator
import app.dialog.AlertDialogConfig
import base.BaseFragment
import livedata.observe
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import app.subscription.SubscriptionViewModel
import org.koin.androidx.scope.fragmentScope

class SubscriptionFragment : BaseFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope(false)

    // The scope is resolved right away, the view model only on first use
    private val viewModel by scope.let { componentScope ->
        lazy(LazyThreadSafetyMode.NONE) { componentScope.get<SubscriptionViewModel>() }
    }
    /**
     * Assigned in initViews. Reading it earlier throws.
     */
    lateinit var viewBinding: ItemDetailBinding

    override fun getLayoutId(): Int =
        R.layout.fragment_subscription

    override fun initViews(layoutView: View, savedInstanceState: Bundle?): View {
        viewBinding = ItemDetailBinding.bind(layoutView).apply {
            item = viewModel
            // viewLifecycleOwner lets bound LiveData stop updating when the view is destroyed,
            // even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinding.root
    }

    override fun initPresenter() {
        // The view model follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        startBillingConnection()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // The container can be null in some layout variants. Then no inset padding is applied.
        viewBinding.constraintContainer?.applyInsetPadding()
        // Needed for link spans in these texts to respond to taps.
        viewBinding.footerText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        observe(viewModel.navigationEvents) { FragmentNavigator.navigate(this, it!!) }
        observe(viewModel.messages) {
            FragmentNavigator.showErrorDialog(this, "", it!!)
        }
        // Every product emitted here starts a new purchase flow.
        observe(viewModel.selectedProduct) {
            SubscriptionBillingManager.INSTANCE.launchPurchaseFlow(
                requireActivity(),
                it!!,
                ::showBillingError
            )
        }
    }

    private fun ViewGroup?.applyInsetPadding() {
        // Padding is captured once, before any insets arrive. Repeated inset passes then add to
        // the original padding, e.g. top 16 + inset 24 = 40 every time, never 64.
        val paddingTopStart = this?.paddingTop ?: 0
        val paddingBottomStart = this?.paddingBottom ?: 0
        val paddingLeftStart = this?.paddingLeft ?: 0
        val paddingRightStart = this?.paddingRight ?: 0
        this?.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(
                paddingLeftStart + insets.systemWindowInsetLeft,
                paddingTopStart + insets.systemWindowInsetTop,
                paddingRightStart + insets.systemWindowInsetRight,
                paddingBottomStart + insets.systemWindowInsetBottom
            )
            // Returned unconsumed, so child views still receive the insets.
            insets
        }
    }

    private fun startBillingConnection() {
        SubscriptionBillingManager.INSTANCE.connect(
            requireContext(),
            ::showBillingError,
            { availableSubscriptions, purchasedSubscriptions ->
                viewModel.setSubscriptions(
                    availableSubscriptions,
                    purchasedSubscriptions
                )
            },
            viewModel::onPurchaseCompleted
        )
    }

    private fun showBillingError(message: String) {
        // Billing callbacks can arrive after the fragment detaches. requireActivity then throws,
        // and the dialog is skipped.
        val resources = try {
            requireActivity().resources
        } catch (e: IllegalStateException) {
            null
        } ?: return
        showAlertDialog(
            childFragmentManager,
            AlertDialogConfig(
                resources.getString(R.string.billing_error_title),
                message,
                resources.getString(R.string.common_alert_dialog_confirm_text),
                "",
                object : AlertDialogConfig.ConfirmDialogListener() {
                    override fun onConfirm() {
                        // Confirming a billing error closes the whole screen, not just the dialog.
                        requireActivity().finish()
                    }
                })
        )
    }
}
