/*
 * Fragment side of the drawing contract. newInstance puts the target path in the arguments, and
 * onViewCreated creates SaveDrawingPresenter with this fragment as host and calls setup. The Done
 * menu item calls save, and onDestroyView calls teardown. The presenter reads the canvas and path
 * back through getDrawingView and getDrawingPath, and the binding made in onCreateView already
 * exists when setup runs.
 */
package drawing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.drawing.view.DrawingView;

import app.binding3.DrawingBinding;
import app.drawing.DrawingContract;
import app.drawing.SaveDrawingPresenter;

/**
 * Signature capture: a square DrawingView the user signs on; Done saves it as a PNG at the path given to
 * newInstance (SaveDrawingPresenter), which then returns that path to the calling screen.
 */
public class DrawingFragment extends Fragment implements DrawingContract.DrawingHost {

    public static final String KEY_DRAWING_PATH = "key.drawing.path";

    public DrawingBinding binding;
    public DrawingContract.DrawingActions presenter;

    public static DrawingFragment newInstance(String agreementPath) {
        Bundle args = new Bundle();
        args.putString(KEY_DRAWING_PATH, agreementPath);

        DrawingFragment fragment = new DrawingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the Done item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DrawingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreate so the binding, and with it getDrawingView, is
        // ready for setup; a recreated view gets a new presenter.
        presenter = new SaveDrawingPresenter(this);
        presenter.setup();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Teardown runs while the binding is still set, so the presenter can still reach the
            // view.
            presenter.teardown();
        }
        // Dropped so the destroyed view is not held; getDrawingView returns null from here on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_action, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            presenter.save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public DrawingView getDrawingView() {
        return binding != null ? binding.drawingView : null;
    }

    @Override
    public String getDrawingPath() {
        Bundle args = getArguments();
        // Empty string when there are no arguments or no path was stored.
        return args != null ? args.getString(KEY_DRAWING_PATH, "") : "";
    }
}
