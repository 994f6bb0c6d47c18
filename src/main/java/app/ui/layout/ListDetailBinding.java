/*
 * Binds a view model's LiveData values to two RecyclerViews, a title, an empty-state text and an
 * included loading view that shows a message. Setting the view model, or a change in an observed
 * LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and re-reads only the values whose masks are hit. It
 * re-registers each LiveData in its slot and applies visibility, text and list items to the views.
 * The included LoadingDataBinding is invalidated, queried, given the lifecycle owner and executed
 * alongside this binding.
 */
package app.ui.layout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.property.search.PropertySearchViewModel;

import binding.RecyclerViewBindings;

import java.util.ArrayList;

import adapter.Item;
import adapter.ItemAdapter;

/**
 * Binding for a layout with two lists, a title, an empty-state text and an included loading view.
 * In mDirtyFlags, bits 0x1 to 0x40 mark local slots 0 to 6, 0x80 a new viewModel and 0x100 a full
 * refresh from invalidateAll.
 */
public class ListDetailBinding extends app.ui.layout.ToolbarBinding  {

    /**
     * Sized for the eight mapped views; setIncludes below records the one included layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Maps view ids to positions in the array that mapBindings returns, for views it finds by id
     * instead of by tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x100
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView firstlist;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout loadingContainer;
    @Nullable
    public final LoadingDataBinding loadingData;

    static {
        // The view at index 5, loadingContainer, holds one include. Its binding goes to index 6 of
        // the mapped array, which the constructor casts to LoadingDataBinding, and the last array
        // names its layout for the library.
        includes.setIncludes(5, new String[]{"include_loading_data"}, new int[]{6}, new int[]{2080505857});
        viewsWithIds = new SparseIntArray();
        // Both ids map to index 7, the position the second constructor casts to Toolbar and hands
        // to ToolbarBinding.
        viewsWithIds.put(2080440321, 7);
        // the same toolbar in the app's one resource table's copy of the layout
        viewsWithIds.put(com.melrerix.videosuite.R.id.loading_container, 7);
    }

    /**
     * mapBindings walks the view tree under root and returns an array of eight entries, indexed as
     * the constructor below reads them.
     */
    public ListDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * p must hold the views in the fixed order the field assignments use: 0 the root
     * ConstraintLayout, 1 and 2 the lists, 3 the title, 4 the empty text, 5 the loading container,
     * 6 the included binding and 7 the toolbar.
     */
    public ListDetailBinding(DataBindingComponent bindingComponent, View root, Object[] p) {
        // localFieldCount 7 matches slots 0 to 6, handled in onFieldChange and passed to updateLiveDataRegistration in executeBindings().
        super(bindingComponent, root, 7, (Toolbar) p[7]);
        this.container = (ConstraintLayout) p[0];
        this.container.setTag(null);
        this.firstlist = (RecyclerView) p[1];
        this.firstlist.setTag(null);
        this.secondList = (RecyclerView) p[2];
        this.secondList.setTag(null);
        this.title = (TextView) p[3];
        this.title.setTag(null);
        this.emptyText = (TextView) p[4];
        this.emptyText.setTag(null);
        this.loadingContainer = (FrameLayout) p[5];
        this.loadingContainer.setTag(null);
        this.loadingData = (LoadingDataBinding) p[6];
        // Registers the include as a child of this binding, which pairs with executeBindingsOn at
        // the end of executeBindings.
        setContainedBinding(this.loadingData);
        setRootTag(root);
        // Called last, after every field is set, because it reaches loadingData and schedules the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows the same lifecycle.
        loadingData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x100 instead of OR-ing it. Every mask tested in executeBindings() contains 0x100, so all
        // expressions are re-evaluated. The included binding is reset too.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        loadingData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the include counts. The lock covers only the read
        // of this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the view model's variable id is accepted. Any other id leaves everything unchanged
        // and returns false.
        if (8126465 == variableId) {
            setViewModel((PropertySearchViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PropertySearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask in executeBindings(), so a new viewModel re-reads all of its fields.
            mDirtyFlags |= 0x80L;
        }
        // The id notified is the same one setVariable accepts, and the rebind is requested after
        // the notification.
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of each updateLiveDataRegistration call in executeBindings(). Slot 0 holds the
        // error flag, 1 errorVisible, 2 the title, 3 the empty state, 4 the property list, 5 the
        // error message and 6 the address list. Whatever its name, each handler sets only the bit
        // for its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeErrorFlag((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeResults((LiveData<ArrayList<Item>>) object, fieldId);
            case 5 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeItems((LiveData<ArrayList<Item>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these seven handlers works the same way. Only fieldId 0 sets the slot's bit and
     * returns true, and any other fieldId returns false and leaves mDirtyFlags unchanged.
     */
    public final boolean onChangeLoadingFlag(LiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(MutableLiveData<Boolean> EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only triggers the title text update (mask 0x184). Title visibility depends on slot 0
     * instead.
     */
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorFlag(MutableLiveData<Boolean> ErrorFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the second list: its visibility (0x192), its items (0x190) and the
     * click listener read (0x1d0).
     */
    public final boolean onChangeResults(LiveData<ArrayList<Item>> Results, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only the first list: its visibility (0x1c2), its items (0x1c0) and the
     * click listener read (0x1d0).
     */
    public final boolean onChangeItems(LiveData<ArrayList<Item>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while executeBindings() runs
            // therefore sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model. A setViewModel during the pass sets
        // 0x80 again, and a later pass picks the new model up.
        PropertySearchViewModel viewModel = this.viewModel;
        int titleVisibility;
        ItemAdapter itemClickListener;
        LiveData isErrorVisible;
        Boolean isErrorVisibleValue;
        boolean errorVisible;
        String titleText;
        int emptyTextVisibility;
        ArrayList propertyListValue;
        boolean propertyListEmpty;
        String errorMessageText;
        boolean addressListEmpty;
        ArrayList addressListValue;
        int loadingVisibility;
        // each bit of dirtyFlags marks a binding expression that has to be re-evaluated
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Mask 0x181 is slot 0 plus the two refresh bits. The same pattern repeats for each
            // slot below, so a value is fetched only when its own slot, the view model or a full
            // refresh is dirty.
            long errorFlagMask = dirtyFlags & 0x181L;
            if (errorFlagMask != 0L) {
                LiveData<Boolean> errorFlag;
                if (viewModel != null) {
                    errorFlag = viewModel.hasNoResults();
                } else {
                    errorFlag = null;
                }
                // Registering keeps slot 0 observing whatever LiveData the view model now returns,
                // so its later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, errorFlag);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model leaves the title shown.
                boolean errorFlagValue = ViewDataBinding.safeUnbox(errorFlag != null ? errorFlag.getValue() : null);
                if (errorFlagMask != 0L) {
                    dirtyFlags |= errorFlagValue ? 1024L : 512L;
                }
                // 8 hides a view without taking space and 0 shows it. For example, hasNoResults
                // holding true gives titleVisibility 8.
                if (errorFlagValue) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                // The default is never applied here, because title visibility is only set under
                // the same mask 0x181.
                titleVisibility = 0;
            }
            // Mask 0x1d0 covers both lists' item slots and the refresh bits. It is a superset of
            // the masks 0x1c0 and 0x190 that later pass the listener to setItems, so the listener
            // is always read before it is used.
            if ((dirtyFlags & 0x1d0L) != 0L && viewModel != null) {
                itemClickListener = viewModel.itemClickListener;
            } else {
                itemClickListener = null;
            }
            // Slot 1's value drives the loading container and also both lists' visibility, which
            // is why masks 0x192 and 0x1c2 below include bit 0x2.
            long errorVisibleMask = dirtyFlags & 0x182L;
            if (errorVisibleMask != 0L) {
                if (viewModel != null) {
                    isErrorVisible = viewModel.isErrorVisible();
                } else {
                    isErrorVisible = null;
                }
                updateLiveDataRegistration(1, isErrorVisible);
                if (isErrorVisible != null) {
                    isErrorVisibleValue = (Boolean) isErrorVisible.getValue();
                } else {
                    isErrorVisibleValue = null;
                }
                errorVisible = ViewDataBinding.safeUnbox(isErrorVisibleValue);
                if (errorVisibleMask != 0L) {
                    if (errorVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Here true shows the loading container (0) and false hides it (8).
                if (errorVisible) {
                    loadingVisibility = 0;
                } else {
                    loadingVisibility = 8;
                }
            } else {
                // With slot 1 clean, errorVisible defaults to false. The block at the 0x2800 test
                // below fetches the real value when a list change needs it.
                isErrorVisible = null;
                loadingVisibility = 0;
                isErrorVisibleValue = null;
                errorVisible = false;
            }
            // The title text may be null when there is no view model or queryTextLive holds no
            // value.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<String> titleLive;
                if (viewModel != null) {
                    titleLive = viewModel.queryTextLive;
                } else {
                    titleLive = null;
                }
                updateLiveDataRegistration(2, titleLive);
                if (titleLive != null) {
                    titleText = titleLive.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            long emptyStateMask = dirtyFlags & 0x188L;
            if (emptyStateMask != 0L) {
                LiveData emptyState;
                if (viewModel != null) {
                    emptyState = viewModel.isEmptyState();
                } else {
                    emptyState = null;
                }
                updateLiveDataRegistration(3, emptyState);
                // A null state unboxes to false, which hides the empty text; only true shows it.
                boolean emptyStateValue = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
                if (emptyStateMask != 0L) {
                    dirtyFlags |= emptyStateValue ? 1048576L : 524288L;
                }
                if (!emptyStateValue) {
                    emptyTextVisibility = 8;
                } else {
                    emptyTextVisibility = 0;
                }
            } else {
                emptyTextVisibility = 0;
            }
            // Bit 0x2 is in this mask because the second list's visibility also needs
            // errorVisible, so the list is re-read to know its emptiness whenever slot 1 changes.
            long propertyListMask = dirtyFlags & 0x192L;
            if (propertyListMask != 0L) {
                LiveData<ArrayList<Item>> propertyListLive;
                if (viewModel != null) {
                    propertyListLive = viewModel.propertyListLive;
                } else {
                    propertyListLive = null;
                }
                updateLiveDataRegistration(4, propertyListLive);
                if (propertyListLive != null) {
                    propertyListValue = propertyListLive.getValue();
                } else {
                    propertyListValue = null;
                }
                // A null list counts as not empty, so its visibility then depends on errorVisible
                // alone.
                if (propertyListValue != null) {
                    propertyListEmpty = propertyListValue.isEmpty();
                } else {
                    propertyListEmpty = false;
                }
                if (propertyListMask != 0L) {
                    // 8192 (0x2000), set when the list is not empty or is null, is one of the two
                    // bits the 0x2800 test below checks.
                    dirtyFlags |= propertyListEmpty ? 16384L : 8192L;
                }
            } else {
                propertyListValue = null;
                propertyListEmpty = false;
            }
            // The error message feeds only loadingData.setMessage at the end. Mask 0x1a0 is slot 5
            // plus the refresh bits.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData errorMessage;
                if (viewModel != null) {
                    errorMessage = viewModel.getErrorMessageText();
                } else {
                    errorMessage = null;
                }
                updateLiveDataRegistration(5, errorMessage);
                if (errorMessage != null) {
                    errorMessageText = (String) errorMessage.getValue();
                } else {
                    errorMessageText = null;
                }
            } else {
                errorMessageText = null;
            }
            // As with the property list, mask 0x1c2 includes slot 1's bit 0x2, because the first
            // list's visibility also needs errorVisible.
            long addressListMask = dirtyFlags & 0x1c2L;
            if (addressListMask != 0L) {
                LiveData<ArrayList<Item>> addressListLive;
                if (viewModel != null) {
                    addressListLive = viewModel.addressListLive;
                } else {
                    addressListLive = null;
                }
                updateLiveDataRegistration(6, addressListLive);
                if (addressListLive != null) {
                    addressListValue = addressListLive.getValue();
                } else {
                    addressListValue = null;
                }
                if (addressListValue != null) {
                    addressListEmpty = addressListValue.isEmpty();
                } else {
                    addressListEmpty = false;
                }
                if (addressListMask != 0L) {
                    // 2048 (0x800) marks a non-empty or null address list and is the other bit the
                    // 0x2800 test checks.
                    dirtyFlags |= addressListEmpty ? 4096L : 2048L;
                }
            } else {
                addressListEmpty = false;
                addressListValue = null;
            }
        } else {
            // Reached when no bit in 0x1ff is set. Every view update below tests a mask inside
            // 0x1ff, so these defaults only satisfy Java's definite assignment and the pass just
            // runs the include.
            loadingVisibility = 0;
            addressListEmpty = false;
            titleVisibility = 0;
            addressListValue = null;
            isErrorVisible = null;
            emptyTextVisibility = 0;
            itemClickListener = null;
            titleText = null;
            errorMessageText = null;
            propertyListValue = null;
            propertyListEmpty = false;
            isErrorVisibleValue = null;
            errorVisible = false;
        }
        boolean hideSecondList;
        // Runs when a list is non-empty or null, because its visibility then depends on
        // errorVisible, which was not read above if slot 1 was clean. Example: only slot 6 changed
        // (dirtyFlags 0x40) and the address list holds two items. The 0x182 block was skipped and
        // errorVisible is false, but 0x800 is set, so this block fetches isErrorVisible. If that
        // holds true, hideFirstList becomes true and firstlist gets 8.
        if ((dirtyFlags & 0x2800L) != 0L) {
            if (viewModel != null) {
                isErrorVisible = viewModel.isErrorVisible();
            }
            // Both branches start hideSecondList as true. The second-list step below keeps it only
            // when the property list is empty.
            hideSecondList = true;
            // Registering slot 1 here too means a later change in error visibility sets bit 0x2
            // and redoes both lists' visibility.
            updateLiveDataRegistration(1, isErrorVisible);
            // When no LiveData is available, the fallback value is also null, so errorVisible
            // becomes false.
            errorVisible = ViewDataBinding.safeUnbox(isErrorVisible != null ? (Boolean) isErrorVisible.getValue() : isErrorVisibleValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= errorVisible ? 262144L : 131072L;
            }
        } else {
            hideSecondList = true;
        }
        long firstListMask = dirtyFlags & 0x1c2L;
        int firstListVisibility;
        if (firstListMask != 0L) {
            boolean hideFirstList;
            // The first list is hidden when its list is empty or errorVisible is true. For an
            // address list of two items with errorVisible false, hideFirstList is false and
            // firstlist gets 0.
            if (addressListEmpty) {
                hideFirstList = true;
            } else {
                hideFirstList = errorVisible;
            }
            if (firstListMask != 0L) {
                dirtyFlags |= hideFirstList ? 4194304L : 2097152L;
            }
            if (hideFirstList) {
                firstListVisibility = 8;
            } else {
                firstListVisibility = 0;
            }
        } else {
            firstListVisibility = 0;
        }
        long secondListMask = dirtyFlags & 0x192L;
        int secondListVisibility;
        if (secondListMask != 0L) {
            // An empty property list keeps hideSecondList true; otherwise the error flag decides.
            // For a one-item list with errorVisible true, the second list still gets 8.
            if (!propertyListEmpty) {
                hideSecondList = errorVisible;
            }
            if (secondListMask != 0L) {
                dirtyFlags |= hideSecondList ? 65536L : 32768L;
            }
            if (hideSecondList) {
                secondListVisibility = 8;
            } else {
                secondListVisibility = 0;
            }
        } else {
            secondListVisibility = 0;
        }
        // Each view is touched only when its own mask is dirty, the same mask under which its
        // value was computed, so no default from a skipped branch reaches a view.
        if ((dirtyFlags & 0x1c2L) != 0L) {
            this.firstlist.setVisibility(firstListVisibility);
        }
        // setItems runs on item or refresh bits only, not on slot 1. A change in error visibility
        // therefore alters visibility without resending the items.
        if ((0x1c0L & dirtyFlags) != 0L) {
            RecyclerViewBindings.setItems(firstlist, addressListValue, itemClickListener, null);
        }
        if ((dirtyFlags & 0x192L) != 0L) {
            this.secondList.setVisibility(secondListVisibility);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            RecyclerViewBindings.setItems(secondList, propertyListValue, itemClickListener, null);
        }
        if ((0x184L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.loadingContainer.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The message goes to the include through its abstract setter, and executeBindingsOn
            // just below runs the include's pending bindings in this same pass.
            this.loadingData.setMessage(errorMessageText);
        }
        // The included binding's pending bindings run on every pass, even when no bit here was set (executeBindingsOn:
        // its own executePendingBindings would hand back to this containing binding and request a rebind forever).
        executeBindingsOn(loadingData);
    }
}
