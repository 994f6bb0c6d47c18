/*
 * Shows a search field in the toolbar, passes typed and submitted text to the view model, and
 * reacts to the view model's navigation, message and loading events. Koin supplies the view model
 * from a scope tied to this fragment. The module is loaded at construction, and the view model is
 * resolved lazily on first use. In onViewCreated the navigation destination's label picks the
 * screen the view model works for. The search field starts from the view model's current query
 * text and then follows it by observing it.
 */
package com.melrerix.property.search.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import guide.PropertyVideoGuideView
import navigation.FragmentNavigator
import navigation.Screen
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import di.modules.AppModules
import app.ui.layout.ToolbarBinding
import app.property.search.PropertySearchViewModel
import ui.BaseFragment
import ui.FragmentConfig

internal class PropertySearchFragment : BaseFragment<ToolbarBinding>(
    layoutId = R.layout.fragment_property_search,
    fragmentConfig = FragmentConfig(
        menuLayoutId = R.menu.menu_search
    )
), KoinScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * With LazyThreadSafetyMode.NONE the lookup takes no lock, so the first read is expected on
     * the main thread, where fragment callbacks run.
     */
    private val viewModel: PropertySearchViewModel by scope.inject(mode = LazyThreadSafetyMode.NONE)

    init {
        // Runs at construction, so the module's definitions are registered before the lazy view
        // model is first read in bindViewModel or later callbacks.
        loadKoinModules(AppModules.getAppModule())
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        (requireActivity() as AppCompatActivity)
            .setSupportActionBar(toolbar)
            .run {
                (requireActivity() as AppCompatActivity)
                    .supportActionBar
                    ?.apply {
                        // Clears the title and hides the up arrow on the action bar that now wraps
                        // the binding's toolbar.
                        title = ""
                        setDisplayHomeAsUpEnabled(false)
                    }
            }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
        // Registers the view model with the fragment's own lifecycle, not the view lifecycle used
        // by the observers below.
        lifecycle.addObserver(viewModel)

    }

    override fun observeViewModel() {

        viewModel.navigationEventLive.observe(viewLifecycleOwner) {
            it.getContent()?.also {
                FragmentNavigator.navigate(this, it)
            }
        }

        viewModel.messageEventLive.observe(viewLifecycleOwner) { message ->
            message.getContent()?.also {
                showMessageDialog(it)
            }
        }

        viewModel.loadingEventLive.observe(viewLifecycleOwner) { event ->
            //hide keyboard
            event.getContent()?.apply {
                // The event's content is never read; any non-null content hides the keyboard. With
                // no focused view the token passed is null.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

                imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
            }
        }
    }

    /**
     * The first value of the pair is the dialog title and the second is its body.
     */
    private fun showMessageDialog(message: Pair<String, String>) {
        AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme).run {
            setTitle(message.first)
            setMessage(message.second)
            setNegativeButton(R.string.btn_dismiss) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            create()
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Only the label "fragment_property_search_real_video" selects the real-video screen; any
        // other label, or a null destination, falls back to the photo gallery.
        viewModel.setScreen(
            when (findNavController().currentDestination?.label) {
                "fragment_property_search_real_video" -> Screen.SCREEN_PROPERTY_ADD_REAL_VIDEO
                else -> Screen.SCREEN_PROPERTY_PHOTO_GALLERY
            }
        )

        (requireActivity() as? PropertyVideoGuideView)?.setGuideVisible(false)

    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu before the base class handles it, then the search item
        // is looked up in the result.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        setupSearchView(menu.findItem(R.id.action_search))
    }

    private fun setupSearchView(menuItem: MenuItem?) {

        (menuItem?.actionView as SearchView?)?.also { searchView ->
            searchView.queryHint = getString(R.string.label_search_hint)

            searchView.isIconified = false
            // Expands the field and lifts the default width cap so it can span the toolbar.
            searchView.maxWidth = Integer.MAX_VALUE

            viewModel
                .queryTextLive
                .value
                .also {
                    // A stored non-null query is restored and submitted. The query listener is
                    // attached further down, so this restore does not call back into the view
                    // model.
                    searchView.setQuery(it ?: "", it != null)
                }

            // keep the search field open
            searchView.setOnCloseListener { true }

            //listen query
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.onQuerySubmit(query)
                    // Returning false leaves SearchView's default handling of the submit in place.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onQueryTextChange(newText)
                    return false
                }
            })

            //observe query
            viewModel
                .queryTextLive
                .observe(viewLifecycleOwner) {
                    // Keeps the field in step with later query values without submitting them;
                    // null shows as empty text.
                    searchView.setQuery(it ?: "", false)
                }

        }
    }
}
