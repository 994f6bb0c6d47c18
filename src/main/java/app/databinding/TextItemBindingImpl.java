package app.databinding;

import J0.D_2;
import J0.f_2;

import K0.F_2;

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
  public static final D_2.i_2 sIncludes;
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
   * Starts with every bit set. The constructor's call to f0 then narrows it to the rebind-all bit
   * alone.
   */
  public long mDirtyFlags = -1L;

  public TextItemBindingImpl(@Nullable f_2 bindingComponent,
      @NonNull View root) {
    // Two slots, root at 0 and text at 1. This layout has no includes and no id map.
    this(bindingComponent, root, i0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public TextItemBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 0);
    final ConstraintLayout view;
    final TextView view1;
    view = (ConstraintLayout) bindings[0];
    mboundView0 = view;
    view.setTag(null);
    view1 = (TextView) bindings[1];
    mboundView1 = view1;
    view1.setTag(null);
    J0(root);
    // mCallback1 is final, and t() reads it under flag 0x4. f0 sets that flag on the next line.
    mCallback1 = new PositionClickListener(this, 1);
    f0();
  }

  @Override
  public void f0() {
    synchronized(this) {
      // The flags are replaced, not ORed. Any pending bits collapse into rebind-all, and the 0x6
      // masks in t() also cover that bit.
      mDirtyFlags = 0x4L;
    }
    x0();
  }

  @Override
  public boolean d0() {
    synchronized(this) {
      // Stays true until t() clears the flags, including when only the rebind-all bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 8060929: listener, 8060928: item
  @Override
  public boolean c1(int variableId, @Nullable Object variable)  {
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
      // The bit is ORed under the same lock that t() uses to copy and clear the flags. A
      // concurrent pass either sees the bit or leaves it for the next pass.
      mDirtyFlags |= 0x2L;
    }
    f(8060928);
    super.x0();
  }
  @Override
  public void setListener(@Nullable ItemAdapter Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    f(8060929);
    super.x0();
  }

  @Override
  public boolean k0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void t() {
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

    // 0x6 covers item (0x2) and rebind-all (0x4). A null item leaves itemText null, and F_2.A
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

      F_2.A(this.mboundView1, itemText);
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
