package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui2.ToolbarHost

/**
 * Base for data-binding screens: inflates layoutId into binding (bound to the view lifecycle),
 * lets the subclass hand its view model to the binding and then observe it, and applies the
 * status bar color and options menu of fragmentConfig.
 */
abstract class BaseFragment<B : ViewDataBinding>(
    private val layoutId: Int,
    private val fragmentConfig: FragmentConfig
) : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    protected lateinit var binding: B
        private set

    /**
     * Called from onCreateView, once binding exists.
     */
    open fun bindViewModel() {}

    /**
     * Called from onViewCreated, so viewLifecycleOwner can be used.
     */
    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(fragmentConfig.menuLayoutId != 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fragmentConfig.statusBarColor != 0) {
            (activity as? ToolbarHost)?.setStatusBarColor(fragmentConfig.statusBarColor)
        }
        observeViewModel()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (fragmentConfig.menuLayoutId != 0) {
            inflater.inflate(fragmentConfig.menuLayoutId, menu)
        }
        @Suppress("DEPRECATION")
        super.onCreateOptionsMenu(menu, inflater)
    }
}
