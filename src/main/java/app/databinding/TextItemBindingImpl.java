package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ItemAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.PositionClickListener;

import app.agent.PropertyAddress;

/**
 * Binds item.text into the one TextView. Clicks on the root view go to the listener together with
 * the current item.
 */
public class TextItemBindingImpl extends TextItemBinding implements PositionClickListener.Callback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView1;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  /**
   * Starts with every bit set. The constructor's call to invalidateAll then narrows it to the rebind-all bit
   * alone.
   */
  public long mDirtyFlags = -1L;

  public TextItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, root at 0 and text at 1. This layout has no includes and no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 0);
    final ConstraintLayout view;
    final TextView view1;
    view = (ConstraintLayout) bindings[0];
    mboundView0 = view;
    view.setTag(null);
    view1 = (TextView) bindings[1];
    mboundView1 = view1;
    view1.setTag(null);
    setRootTag(root);
    // mCallback1 is final, and executeBindings() reads it under flag 0x4. invalidateAll sets that flag on the next line.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are replaced, not ORed. Any pending bits collapse into rebind-all, and the 0x6
      // masks in executeBindings() also cover that bit.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings() clears the flags, including when only the rebind-all bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 8060929: listener, 8060928: item
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false so the caller can tell this layout has no such variable.
    boolean variableSet = true;
    if (8060929 == variableId) {
      setListener((ItemAdapter) variable);
    }
    else if (8060928 == variableId) {
      setItem((PropertyAddress) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PropertyAddress Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed under the same lock that executeBindings() uses to copy and clear the flags. A
      // concurrent pass either sees the bit or leaves it for the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8060928);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ItemAdapter Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8060929);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen together, so bits that setters set after this point wait for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item
    PropertyAddress item = mItem;
    // item.text
    String itemText = null;

    // 0x6 covers item (0x2) and rebind-all (0x4). A null item leaves itemText null, and TextViewBindingAdapter.setText
    // receives that null.
    if ((dirtyFlags & 0x6L) != 0) {

        if (item != null) {
          // read item.text
          itemText = item.text;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only on rebind-all, because mCallback1 never changes.
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemText);
    }
  }
  @Override
  public final void onItemClick(int positionVal, android.view.View view) {
    // listener
    ItemAdapter listener = mListener;
    // item
    PropertyAddress item = mItem;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // With no listener the click is dropped. The item is passed even when it is null, and
    // positionVal and view are not used.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

      listener.onClick(item);
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): item
      flag 2 (0x4L): rebind all
    flag mapping end*/
}
