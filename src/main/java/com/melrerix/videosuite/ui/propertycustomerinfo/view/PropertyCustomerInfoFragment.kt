/*
 * Shows the customer details form of the property video flow, bound to a PropertyVideoViewModel
 * from the fragment's Koin scope. The view model drives the screen through three event streams.
 * Navigation events open the cancel confirmation, start the contacts permission flow for the
 * address book, or navigate anywhere else. Message events open an error dialog, and validation
 * events show or dismiss a progress dialog. Activity results carry a picked contact or a customer
 * ID back into the view model. A back-press callback either lets the press through once the form
 * is saved or asks the view model to cancel.
 */
package com.melrerix.videosuite.ui.propertycustomerinfo.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import base.BaseFragment
import com.melrerix.videosuite.R
import app.binding3.FormBinding
import dialog.PermissionDialogsKt.showPermissionDialog
import dialog.PermissionDialogsKt.showSettingsDialog
import event.Event
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import navigation.Navigation
import navigation.Screen
import org.koin.core.scope.Scope
import app.permission.PermissionRequester
import property.PropertyVideoViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class PropertyCustomerInfoFragment : BaseFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    private val viewModel: PropertyVideoViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Assigned in initPresenter, so calling requestContactsPermission before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var runtimePermissionObserver: PermissionRequester

    override fun getLayoutId() = R.layout.form

    lateinit var viewBinding: FormBinding

    fun getCustomerViewModel() = viewModel

    override fun initPresenter() {
        // The view model and the permission requester are added as lifecycle observers, so both
        // follow this fragment's lifecycle events.
        lifecycle.addObserver(getCustomerViewModel())
        runtimePermissionObserver = PermissionRequester(requireActivity())
        lifecycle.addObserver(runtimePermissionObserver)
    }

    override fun initViews(
        layoutView: View,
        savedInstanceState: Bundle?,
    ): View {
        val b = FormBinding.bind(layoutView)
        b.model = getCustomerViewModel()
        b.lifecycleOwner = viewLifecycleOwner
        // Kept in a field because onViewCreated configures the inputs through it after initViews
        // returns.
        viewBinding = b

        return viewBinding.root
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request codes 1012 and 1033 are handled here; any result other than RESULT_OK for
        // those codes is dropped without effect. Every other code goes to super.
        when (requestCode) {
            // contact picked from the device contacts
            1012 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        getCustomerViewModel().importContact(
                            requireActivity().contentResolver,
                            data?.data,
                        )
                    }
                }
            }

            // customer chosen from the address book screen
            1033 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // When the intent or its "CustomerID" extra is missing, -1 is passed on as
                        // the ID.
                        getCustomerViewModel().loadCustomerById(
                            data?.getIntExtra("CustomerID", -1) ?: -1,
                        )
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Yes dismisses the dialog and calls saveProperty on the view model; No only dismisses it.
     */
    private fun showCancelDialog() =
        AlertDialog
            .Builder(requireContext(), R.style.AlertDialogCustom)
            .setTitle(R.string.confirmation_title_cancel)
            .setMessage(R.string.confirmation_message)
            .setPositiveButton(R.string.button_yes) { di, i ->
                di.dismiss()
                getCustomerViewModel().saveProperty()
            }.setNegativeButton(
                R.string.button_no,
                { di, i -> di.dismiss() },
            ).show()

    /**
     * The first lambda passed to showPermissionDialog requests READ_CONTACTS, and the second shows
     * a long toast saying the permission was denied. Of the requester's callbacks, the first
     * navigates to the given destination and the other two both open the settings dialog.
     */
    fun requestContactsPermission(navigation: Navigation) {
        showPermissionDialog(
            this,
            {
                runtimePermissionObserver.requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    {
                        FragmentNavigator.navigate(
                            this@PropertyCustomerInfoFragment,
                            navigation,
                        )
                    },
                    { showSettingsDialog(this@PropertyCustomerInfoFragment) },
                    { showSettingsDialog(this@PropertyCustomerInfoFragment) },
                )
            },
            {
                Toast
                    .makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.permission_contacts_denied),
                        Toast.LENGTH_LONG,
                    ).show()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A saved form disables this callback before calling onBackPressed again, so
                    // the press goes to the next handler instead of looping back here. An unsaved
                    // form is handed to cancelForm.
                    when (getCustomerViewModel().isSaved) {
                        true -> {
                            this.isEnabled = false
                            activity?.onBackPressed()
                        }
                        false -> {
                            getCustomerViewModel().cancelForm()
                        }
                    }
                }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        (requireActivity() as? PropertyVideoGuideView)?.setGuideVisible(true)

        viewBinding.apply {
            // Safe calls leave an input untouched when the bound layout has no view with that ID.
            nameInput?.inputType =
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            addressInput?.inputType =
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            emailInput?.inputType =
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Twelve characters fit a dashed number such as 555-123-4567.
            phoneInput?.inputType = InputType.TYPE_CLASS_PHONE
            // limit phone number to 12 characters
            val maxLength = 12
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            // Assigning the array replaces any filters the phone input already had.
            phoneInput?.filters = fArray

            phoneInput?.addTextChangedListener(
                object : TextWatcher {
                    // Holds the text length from before the edit, so afterTextChanged can tell
                    // typing from deleting.
                    var n = 0

                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i2: Int,
                        i3: Int,
                    ) {
                        n = charSequence.length
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i2: Int,
                        i3: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable) {
                        val str = editable.toString()
                        // Removes every character except digits and dashes. If that changes the
                        // text, setText writes the cleaned value back, which fires this watcher
                        // again.
                        val s = str.replace("[^0-9\\-]".toRegex(), "")
                        if (phoneInput?.text.toString() != s) {
                            phoneInput?.setText(s)
                        }
                        // Adds a dash only while the text grows and the cleaned text is 3 or 7
                        // characters long. Typing "555" (n=2, length 3) gives "555-". The append
                        // fires the watcher again with n=3 and length 4, so no second dash is
                        // added. Deleting leaves n greater than the new length, so backspacing
                        // over a dash does not bring it back.
                        if (n < editable.length && (s.length == 3 || s.length == 7)) {
                            editable.append("-")
                        }
                    }
                },
            )
        }
    }

    private fun observeViewModel() =
        with(getCustomerViewModel()) {
            navigation.observe(viewLifecycleOwner) { event: Event<Navigation> ->
                event.getContent()?.apply {
                    when (destination) {
                        Screen.CONFIRMATION_CANCEL_PROPERTY_VIDEO_FORM -> {
                            showCancelDialog()
                        }

                        // The event itself is passed on, so a granted permission navigates to the
                        // address book target.
                        Screen.SCREEN_ADDRESS_BOOK -> {
                            requestContactsPermission(this)
                        }

                        else -> {
                            FragmentNavigator.navigate(this@PropertyCustomerInfoFragment, this)
                        }
                    }
                }
            }

            messages.observe(viewLifecycleOwner) { event: Event<Pair<String, String>> ->
                event.getContent()?.apply {
                    FragmentNavigator.showErrorDialog(this@PropertyCustomerInfoFragment, first, second)
                }
            }

            // first=true shows a progress dialog with second as its text; false dismisses
            // whichever dialog is active.
            validation.observe(viewLifecycleOwner) { event: Event<Pair<Boolean, String>> ->
                event.getContent()?.apply {
                    if (first) {
                        FragmentNavigator.showProgressDialog(this@PropertyCustomerInfoFragment, second)
                    } else {
                        FragmentNavigator.dismissActiveDialog(this@PropertyCustomerInfoFragment)
                    }
                }
            }
        }
}
