/*
 * Keeps a settings form and a SettingsViewModel's property LiveData in two-way sync. setViewModel
 * and invalidateAll set dirty bits and request a rebind. executeBindings then reads description
 * and seo from the held Property into the two inputs, and on a full pass it also attaches text
 * watchers. Edits flow back through the two InverseBindingListeners, which write into the held
 * Property in place. Changes to the LiveData reach onFieldChange, which marks the next pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.agent.Property;
import settings.SettingsViewModel;

public class SettingsFormBindingImpl extends SettingsFormBinding {

  // Included layout
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views with id
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Listeners
  public InverseBindingListener firstTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies firstInput text into the current Property's description; a null model, holder or
      // held value drops the edit. The Property is changed in place without setValue, so LiveData
      // observers are not notified.
      String textState = TextViewBindingAdapter.getTextString(firstInput);
      SettingsViewModel vCallback = viewModel;

      if (vCallback != null) { // condition
        LiveData<Property> property  = vCallback.property;
        if (property != null) { // condition
          Property propertyValue = property.getValue();
          if (propertyValue != null) { // condition
            propertyValue.description = textState;
          }

        }
      }
    }
  };
  public InverseBindingListener secondTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same path as above, but from secondInput into seo.
      String textState = TextViewBindingAdapter.getTextString(secondInput);
      // scope callback
      SettingsViewModel vCallback = viewModel;

      if (vCallback != null) { // condition
        LiveData<Property> property = vCallback.property;
        if (property != null) { // condition

          Property propertyValue = property.getValue();
          if (propertyValue != null) { // condition
            // change execution
            propertyValue.seo = textState;
          }
        }
      }
    }
  };

  // Dirty flags
  public long mDirtyFlags = -1;
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // Places the view with this id at index 3 of the mapped array, which the constructor passes as
    // titleView.
    sViewsWithIds.put(2131297114, 3);
  }

  public SettingsFormBindingImpl(@Nullable DataBindingComponent component,@NonNull View viewRoot) {
    // mapBindings fills a 4-slot array. Index 0 becomes rootLayout, 1 and 2 the inputs, and 3 the
    // title.
    this(component, viewRoot, mapBindings(component, viewRoot, 4, sIncludes, sViewsWithIds));
  }

  public SettingsFormBindingImpl(DataBindingComponent component, View viewRoot, Object[] bindings) {
    // inflate super
    super(component, viewRoot, 1, (TextInputEditText) bindings[1], (TextInputEditText) bindings[2]
        , (TextView) bindings[3]);
    // assign each tag
    firstInput.setTag(null);
    secondInput.setTag(null);
    // root layout
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // setRootTag links the root to this binding before invalidateAll schedules the first full pass
    // with 0x4.
    setRootTag(viewRoot);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit meanings: 0x1 property LiveData changed, 0x2 view model replaced, 0x4 full
      // invalidation. Assigning 0x4 forces a pass that both refreshes the inputs and attaches the
      // watchers.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot, matching the localFieldCount of 1 and the single
    // updateLiveDataRegistration call.
    switch (localFieldId) {
      case 0 :
        return onChangeState((MutableLiveData) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeState(MutableLiveData<Property> property, int fieldId) {
    // fieldId 0 is a change of the LiveData value. Returning true makes ViewDataBinding schedule a
    // rebind, and 0x1 makes that pass refresh both inputs.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // Only variable id 1 is handled, and a value of another type fails the cast. Other ids return
    // false.
    if (1 == variableId) {
      setViewModel((SettingsViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 falls within 0x7, so the next pass re-reads the property from the new model and moves
      // the observer registration to it. It does not re-attach the watchers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0; // copy dirty
    synchronized (this) {
      // Copied and cleared under the lock, so bits set while this pass runs are kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // obtain view model
    SettingsViewModel vModel = viewModel;
    String item0 = null;
    String state_second = null;
    // Every flag in use is within 0x7, so any pass re-reads the property. Example: a LiveData
    // change (0x1) re-reads description and seo and sets both inputs, while the watchers stay as
    // attached.
    if ((dirtyFlags & 0x7L) != 0) { // validate dirty flags

      LiveData<Property> property  = null;
      if (vModel != null) { // condition
        property = vModel.property;
      }
      updateLiveDataRegistration(0, property);


      // With a null model, holder or value, both strings stay null and the inputs are set to null
      // below.
      Property propertyLiveData = property != null ? property.getValue() : null;
      if (propertyLiveData != null) {
        item0 = propertyLiveData.description;
        state_second = propertyLiveData.seo;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) { // validate dirty flags
      TextViewBindingAdapter.setText( firstInput, item0);
      TextViewBindingAdapter.setText( secondInput, state_second);

    }
    // Listeners
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only under 0x4. On the first pass this happens after the texts above are set, so
      // that fill does not run the inverse listeners.
      TextViewBindingAdapter.setTextWatcher( firstInput, null, null, null, firstTextListener);
      TextViewBindingAdapter.setTextWatcher( secondInput, null, null, null, secondTextListener);

    }
  }


}
