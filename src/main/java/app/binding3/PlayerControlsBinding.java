/*
 * Connects a layout to a SubscriptionViewModel held in item. Clicks on its buttons and title call
 * view-model actions, and two LiveData booleans from the view model enable or disable two buttons.
 * Changes are tracked as bits in dirtyFlags: setItem, LiveData callbacks through onFieldChange and
 * invalidateAll each set bits under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The click listeners are built
 * once in the constructor, each with this binding as callback and a source number that onItemClick
 * switches on.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class PlayerControlsBinding extends ItemDetailBinding implements app.ui.listener.PositionClickListener.Callback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

  /**
   * Maps five view ids to slots 6 to 10 of the 11-slot array that mapBindings fills from the
   * layout.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131296739, 6);
    VIEW_IDS.put(2131296718, 7);
    VIEW_IDS.put(2131296740, 8);
    VIEW_IDS.put(2131297093, 9);
    VIEW_IDS.put(2131297111, 10);
  }

  @Nullable
  public final android.view.View.OnClickListener fifthClickListener;

  @Nullable
  public final android.view.View.OnClickListener thirdClickListener;

  @Nullable
  public final android.view.View.OnClickListener fourthClickListener;

  @Nullable
  public final android.view.View.OnClickListener firstClickListener;

  @Nullable
  public final android.view.View.OnClickListener secondClickListener;

  @NonNull
  public final Button playButton;

  /**
   * Bit 0x1 marks the LiveData in registration slot 0 as changed, 0x2 the one in slot 1, 0x4 a new
   * item and 0x8 a full refresh. The constructor's invalidateAll replaces the initial -1 with 0x8.
   */
  public long dirtyFlags = -1L;

  public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, EMPTY_INCLUDES, VIEW_IDS));
  }

  public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that were used to locate these views; setRootTag then records this binding
    // on the root view so the binding can be found from it.
    this.buttonFirst.setTag(null);
    this.buttonSecond.setTag(null);
    this.buttonThird.setTag(null);
    this.constraintContainer.setTag(null);
    this.playButton = (android.widget.Button) bindings[2];
    this.playButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    fifthClickListener = new app.ui.listener.PositionClickListener(this, 5);
    thirdClickListener = new app.ui.listener.PositionClickListener(this, 3);
    fourthClickListener = new app.ui.listener.PositionClickListener(this, 4);
    firstClickListener = new app.ui.listener.PositionClickListener(this, 1);
    secondClickListener = new app.ui.listener.PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Every case reads item once and does nothing if it is null, so clicks before setItem are
    // ignored. Source numbers other than 1 to 5 match no case and do nothing.
    switch(sourceId) {
      case 2: {
        // { item.showManageScreen() }
        app.subscription.SubscriptionViewModel item = this.item;
        // item == null
        boolean itemItemNull = (item) == (null);



        if (!itemItemNull) {

          item.showManageScreen();
        }
        break;
      }
      case 1: {
        // { item.goBack() }
        app.subscription.SubscriptionViewModel item = this.item;
        // item == null
        boolean itemItemNull = (item) == (null);



        if (!itemItemNull) {

          item.goBack();
        }
        break;
      }
      case 5: {
        // { item.openManageScreen() }
        app.subscription.SubscriptionViewModel item = this.item;
        // item == null
        boolean itemItemNull = (item) == (null);



        if (!itemItemNull) {

          item.openManageScreen();
        }
        break;
      }
      case 3: {
        // { item.selectMonthlyPlan() }
        app.subscription.SubscriptionViewModel item = this.item;
        // item == null
        boolean itemItemNull = (item) == (null);



        if (!itemItemNull) {

          item.selectMonthlyPlan();
        }
        break;
      }
      case 4: {
        // { item.selectAnnualPlan() }
        app.subscription.SubscriptionViewModel item = this.item;
        // item == null
        boolean itemItemNull = (item) == (null);



        if (!itemItemNull) {

          item.selectAnnualPlan();
        }
        break;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 alone is enough because the masks 0xd and 0xe both include
        // it, so the next executeBindings wires all listeners and reads both LiveData values.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 1 holds the view model
    if (1 == variableId) {
      // Variable id 1 is the only one accepted, and a value of another type fails the cast with
      // ClassCastException. Any other id returns false without side effects.
      setItem((app.subscription.SubscriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable app.subscription.SubscriptionViewModel Item) {
    // Bit 0x4 makes the next executeBindings re-read both LiveData from the new item, and
    // notifyPropertyChanged(1) tells observers that variable 1 changed.
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds the LiveData from hasMonthlySubscription and sets bit 0x1 through
    // onChangePlayingLiveData. Slot 1, from hasAnnualSubscription, sets 0x2 through
    // onChangeFlagLiveData.
    switch (localFieldId) {
      case 0 :
        return onChangePlayingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeFlagLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeFlagLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> FlagLiveData, int fieldId) {
    // Only fieldId 0 marks the binding dirty and returns true; any other id returns false and
    // schedules nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangePlayingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> PlayingLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes that arrive while the views are
    // updated set fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean flagLiveDataPlayingLiveDataBooleanFalseBooleanFalse = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> flagLiveData = null;
    boolean flagLiveDataBooleanFalse = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> PlayingLiveData1 = null;
    app.subscription.SubscriptionViewModel item = this.item;


    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd covers bits 0x1, 0x4 and 0x8. A new item (0x4) therefore re-reads both values,
      // because 0xe also holds 0x4, while a slot 1 change (0x2) skips this block.
      if ((dirtyFlags & 0xdL) != 0) {

        if (item != null) {
          // read item.hasMonthlySubscription
          flagLiveData = item.hasMonthlySubscription();
        }
        // Registering null when item is null drops the slot 0 observation; safeUnbox then turns a
        // null value into false.
        updateLiveDataRegistration(0, flagLiveData);


        flagLiveDataPlayingLiveDataBooleanFalseBooleanFalse = safeUnbox(flagLiveData != null ? flagLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (item != null) {
          // read item.hasAnnualSubscription
          PlayingLiveData1 = item.hasAnnualSubscription();
        }
        updateLiveDataRegistration(1, PlayingLiveData1);


        flagLiveDataBooleanFalse = safeUnbox(PlayingLiveData1 != null ? PlayingLiveData1.getValue() : null);
      }
    }
    // Listeners are set only on a full refresh (0x8), since they never change after construction.
    if ((dirtyFlags & 0x8L) != 0) {

      this.buttonFirst.setOnClickListener(firstClickListener);
      this.buttonSecond.setOnClickListener(fourthClickListener);
      this.buttonThird.setOnClickListener(thirdClickListener);
      this.playButton.setOnClickListener(secondClickListener);
      this.titleText.setOnClickListener(fifthClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // buttonSecond follows hasAnnualSubscription and buttonThird follows hasMonthlySubscription;
      // each is disabled while its value is null or false.
      this.buttonSecond.setEnabled(flagLiveDataBooleanFalse);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.buttonThird.setEnabled(flagLiveDataPlayingLiveDataBooleanFalseBooleanFalse);
    }
  }
}
