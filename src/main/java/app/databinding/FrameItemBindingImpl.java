package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ItemAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.PositionClickListener;

import image.ImageAdapters;

import app.agent.Property;

/**
 * Shows the item's thumbnail and short address. Clicks on the root view call the listener with the
 * current item.
 */
public class FrameItemBindingImpl extends FrameItemBinding implements PositionClickListener.Callback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only this binding builds an id map. Slot 3 gets no setTag(null) call and no bound value, and
    // it reaches the base class only as frameLayout.
    sViewsWithIds = new SparseIntArray();
    // the frame layout view is binding 3
    sViewsWithIds.put(2063663105, 3);
    // the same frame in the app's one resource table's copy of the layout
    sViewsWithIds.put(com.melrerix.videosuite.R.id.property_photo, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final ImageView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  public long mDirtyFlags = -1L;

  public FrameItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, image at 1, text at 2, and the frame layout at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FrameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        );
    final ConstraintLayout view;
    final ImageView view1;
    final TextView view2;
    view = (ConstraintLayout) bindings[0];
    mboundView0 = view;
    view.setTag(null);
    view1 = (ImageView) bindings[1];
    mboundView1 = view1;
    view1.setTag(null);
    view2 = (TextView) bindings[2];
    mboundView2 = view2;
    view2.setTag(null);
    setRootTag(root);
    // mCallback2 is final, and executeBindings() reads it under flag 0x4. invalidateAll sets that flag just below.
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are replaced by the rebind-all bit, and the 0x6 masks in executeBindings() cover it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings() clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 8060929: listener, 8060932: item
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false. Item uses id 8060932 here, which differs from the id in
    // TextItemBinding.
    boolean variableSet = true;
    if (8060929 == variableId) {
      setListener((ItemAdapter) variable);
    }
    else if (8060932 == variableId) {
      setItem((Property) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void setItem(@Nullable Property Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed under the lock that executeBindings() uses to copy and clear the flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8060932);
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
      // Copy and clear happen together, so later setter calls wait for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.shortAddress
    String propertyShortAddress = null;
    // item
    Property item = mItem;
    // item.imgThumbnail
    String itemImgThumbnail = null;

    // Both fields are read together. With a null item both stay null, and loadImage and TextViewBindingAdapter.setText
    // receive null.
    if ((dirtyFlags & 0x6L) != 0) {

        if (item != null) {
          // read item.shortAddress
          propertyShortAddress = item.getShortAddress();
          // read item.imgThumbnail
          itemImgThumbnail = item.imgThumbnail;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The image and the text share the 0x6 mask. Setting any item calls loadImage again, even
      // when the thumbnail is unchanged.
      ImageAdapters.loadImage(this.mboundView1, itemImgThumbnail);
      TextViewBindingAdapter.setText(this.mboundView2, propertyShortAddress);
    }
  }
  @Override
  public final void onItemClick(int positionVal, android.view.View view) {
    // listener
    ItemAdapter listener = mListener;
    // item
    Property item = mItem;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // With no listener the click is dropped. A null item is still passed on.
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
