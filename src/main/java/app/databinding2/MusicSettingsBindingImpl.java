package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding4.GridBindingAdapters;
import app.photo4.PropertyPhotosViewModel;

import com.melrerix.videosuite.ui.customview.GridRecyclerView;

import java.util.List;

import adapter.Item;
import adapter.ItemAdapter;

/**
 * Data binding implementation for a grid of items with an empty-state text.
 */
public class MusicSettingsBindingImpl extends MusicSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final GridRecyclerView mboundView2;
    // Writes the grid's items back to viewModel.photos
    public InverseBindingListener gridCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            GridRecyclerView gridRecyclerView = mboundView2;
            List<Item> data = GridBindingAdapters.getItems(gridRecyclerView);

            // Skipped when there is no view model or photos holder, so grid changes made before
            // setViewModel are not written back.
            if (viewModel != null && viewModel.photos != null) {
                viewModel.photos.setValue(data);
            }
        }

    };

    // 0x1 viewModel.photos, 0x2 viewModel.isEmpty(), 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public MusicSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (GridRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets the invalidate-all bit 0x8, so the first executeBindings pass binds every view.
        this.invalidateAll();
    }

    public MusicSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views; the constructor reads bindings[0] to bindings[2].
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds)
        );
    }

    /**
     * Check with this method if there are changes that are not bound yet
     *
     * @return boolean pending status
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 and the 0x8 from invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings as changed and requests {@link #executeBindings()} again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x8 alone is enough because both 0xd and 0xe include
            // it.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                      Object object, int fieldId) {
        // localFieldId matches the first argument given to updateLiveDataRegistration in executeBindings: 0 for photos, 1 for isEmpty().
        switch (localFieldId) {
            case 0:
                return onItemsChanged((MutableLiveData<List<Item>>) object, fieldId);
            case 1:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onItemsChanged(MutableLiveData<List<Item>> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets the photos bit 0x1; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onLoadingChanged(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 sets the isEmpty() bit 0x2; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Sets a binding variable. Returns true if the variable id belongs to this binding, otherwise false
     *
     * @param variableId id of the binding variable
     * @param variable   new variable value
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7995392 is the same id setViewModel passes to notifyPropertyChanged; any other id is reported as not
        // handled.
        if (7995392 == variableId) {
            setViewModel((PropertyPhotosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * set ViewModel to DataBinding default viewModel key
     *
     * @param viewModel data source of type {@link PropertyPhotosViewModel}
     */
    @Override
    public void setViewModel(@Nullable PropertyPhotosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads both photos and
            // isEmpty() on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995392);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under one lock; a change flagged after this point stays
            // pending for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertyPhotosViewModel viewModel = this.viewModel;
        List<Item> viewModelPhotosValue = null;
        ItemAdapter viewModelPhotosListener = null;
        int emptyTextVisibility = 0;
        int gridVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8: re-read photos when the list, the view model or everything
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<Item>> viewModelPhotos = null;

                if (viewModel != null) {
                    // read viewModel.photosListener
                    viewModelPhotosListener = viewModel.photosListener;
                    // read viewModel.photos
                    viewModelPhotos = viewModel.photos;
                }
                // This is also called with null when there is no view model.
                updateLiveDataRegistration(0, viewModelPhotos);

                if (viewModelPhotos != null) {
                    // read viewModel.photos value
                    viewModelPhotosValue = viewModelPhotos.getValue();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8: re-read isEmpty() when it, the view model or everything
            // changed.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelIsEmpty = null;
                Boolean viewModelIsEmptyValue = null;

                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty() value
                    viewModelIsEmptyValue = viewModelIsEmpty.getValue();
                }
                boolean isEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the grid and the empty text always get
                // opposite values.
                gridVisibility = isEmpty ? 8 : 0;
                emptyTextVisibility = isEmpty ? 0 : 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(emptyTextVisibility);
            this.mboundView2.setVisibility(gridVisibility);
        }
        // Items and listener are null when there is no view model, and they are still passed on.
        if ((dirtyFlags & 0xdL) != 0) {
            GridBindingAdapters.setItems(this.mboundView2, viewModelPhotosValue, viewModelPhotosListener,
                    3, gridCallback);
        }
    }

}
