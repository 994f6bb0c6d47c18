/*
 * Binds a PropertyPhoto into a check box, an image view and a one-based position label, and passes
 * check box clicks to the listener. Each setter stores its variable, ORs its bit into mDirtyFlags
 * under the lock, notifies observers and requests a rebind. executeBindings copies and clears the
 * flags, then updates only the views whose mask matches. The rebind-all flag 0x8 attaches
 * mCallback3 and the inverse listener that writes the box state back into item.selected, and
 * onItemClick hands mItem to mListener when the listener is not null.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import adapter.ItemAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.customview.SquareFrameLayout;

import app.ui.listener.PositionClickListener;

import image.ImageAdapters;

import app.agent.PropertyPhoto;

/**
 * Implementing PositionClickListener.Callback lets this binding be handed to the
 * PositionClickListener held in mCallback3, with onItemClick as its callback.
 */
public class CheckItemBindingImpl extends CheckItemBinding implements PositionClickListener.Callback {

  /**
   * Both maps are null, so mapBindings gets no included layouts and no id-to-index table for this
   * layout.
   */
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
  public final ImageView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

    // writes the check box state back to item.selected
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            // item
            PropertyPhoto item = mItem;

            if ((item != null)) {

                // Writes the field directly. No dirty flag is set, so this change alone does not
                // trigger a pass of executeBindings().
                item.selected = callbackArg_0;
            }
        }
    };

  /**
   * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public CheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array. The next constructor reads slot 0 as the square frame,
    // 1 as the image, 2 as the label and 3 as the check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable field is watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[3]
        , (SquareFrameLayout) bindings[0]
        );
    final CheckBox view3;
    final ImageView view1;
    final TextView view2;
    view3 = (CheckBox) bindings[3];
    // Each view's tag is cleared once the views are mapped, and setRootTag then marks the root
    // with this binding.
    view3.setTag(null);
    this.squareLayout.setTag(null);
    view1 = (ImageView) bindings[1];
    mboundView1 = view1;
    view1.setTag(null);
    view2 = (TextView) bindings[2];
    mboundView2 = view2;
    view2.setTag(null);
    setRootTag(root);
    // mCallback3 is final, and executeBindings() reads it under flag 0x8. invalidateAll sets that flag just below.
    mCallback3 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 0x8 replaces the flags instead of being ORed in, yet it lies inside every mask
      // that executeBindings tests (0xa, 0xc and 0x8), so each view is refreshed.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 8060929: listener, 8060930: position, 8060931: item
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves every variable unchanged.
    if (8060929 == variableId) {
      setListener((ItemAdapter) variable);
    }
    else if (8060930 == variableId) {
      // A value that is not an Integer throws ClassCastException at this cast.
      setPosition((Integer) variable);
    }
    else if (8060931 == variableId) {
      setItem((PropertyPhoto) variable);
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
      // The listener bit 0x1 is in no mask that executeBindings tests. onItemClick reads mListener
      // at click time, so changing the listener updates no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8060929);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0x2 falls only inside mask 0xa, so a new position refreshes the label but not the box
      // or the image.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8060930);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable PropertyPhoto Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x4 falls only inside mask 0xc, so a new item resets the box and reloads the image but
      // leaves the label.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8060931);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the setters' lock, so a concurrent setter's bit is
    // either caught by this copy or left for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.selected
    boolean itemSelected = false;
    // item.url
    String itemUrl = null;
    // stringPositionPlus_1
    String stringPositionPlus_1 = null;
    // item
    PropertyPhoto item = mItem;
    // position
    Integer position = mPosition;
    // position + 1
    int positionPlus_1 = 0;

    // Mask 0xa is position (0x2) plus rebind-all (0x8). For example, position 4 gives the label
    // "5", and a null position gives "1".
    if ((dirtyFlags & 0xaL) != 0) {

            // read position + 1, a null position counts as 0
            positionPlus_1 = ViewDataBinding.safeUnbox(position) + 1;

            // read "" + (position + 1)
            stringPositionPlus_1 = "" + positionPlus_1;
    }
    // With a null item, url stays null and selected stays false, so the box ends up unchecked and
    // loadImage receives null.
    if ((dirtyFlags & 0xcL) != 0) {

        if (item != null) {
          // read item.url
          itemUrl = item.url;
          // read item.selected
          itemSelected = item.selected;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
      ImageAdapters.loadImage(this.mboundView1, itemUrl);
    }
    // This branch runs only on rebind-all. Passing null as the first setListeners argument adds no
    // checked-change listener of its own, only the inverse listener.
    if ((dirtyFlags & 0x8L) != 0) {

      this.checkBox.setOnClickListener(mCallback3);
      CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, stringPositionPlus_1);
    }
  }
  /**
   * The item is read when the click arrives, so it can be null, and the listener then receives
   * null. The positionVal argument is not read.
   */
  @Override
  public final void onItemClick(int positionVal, android.view.View view) {
    // listener
    ItemAdapter listener = mListener;
    // item
    PropertyPhoto item = mItem;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

      listener.onClick(item);
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): position
      flag 2 (0x4L): item
      flag 3 (0x8L): rebind all
    flag mapping end*/
}
