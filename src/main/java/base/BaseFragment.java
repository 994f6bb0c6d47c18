package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.ActionBarHost;

/**
 * Base fragment template: inflates getLayoutId(), lets the subclass build its presenter in onCreate
 * and set up the inflated view, and pushes its title, navigation icon and menu to the host.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {}

    /**
     * Layout inflated by onCreateView. Its root is passed to initViews.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called from onCreate with getArguments(), which may be null.
     */
    public void initArguments(@Nullable Bundle args) {}

    /**
     * Called from onCreate, after initArguments and before any view exists.
     */
    public void initPresenter() {}

    /**
     * Sets up the inflated layout; the returned view becomes the fragment's view.
     */
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        return view;
    }

    /**
     * 0 leaves the host's title unchanged.
     */
    @StringRes
    public int getTitleResId() {
        return 0;
    }

    /**
     * 0 leaves the host's navigation icon unchanged.
     */
    @DrawableRes
    public int getNavigationIconResId() {
        return 0;
    }

    /**
     * 0 means no menu.
     */
    @MenuRes
    public int getMenuResId() {
        return 0;
    }

    public boolean hasMenu() {
        return getMenuResId() != 0;
    }

    /**
     * The activity this fragment is attached to; fails when it is not attached.
     */
    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) requireActivity();
    }

    public FragmentManager getHostFragmentManager() {
        return getHostActivity().getSupportFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(hasMenu());
        initArguments(getArguments());
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return initViews(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host shows the title and icon of the fragment whose view was created last.
        Activity activity = getActivity();
        if (activity instanceof ActionBarHost) {
            ActionBarHost host = (ActionBarHost) activity;
            if (getTitleResId() != 0) {
                host.setTitle3(getString(getTitleResId()));
            }
            if (getNavigationIconResId() != 0) {
                host.setHomeIndicator(getNavigationIconResId());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (getMenuResId() != 0) {
            inflater.inflate(getMenuResId(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
}
