/*
 * Keeps a customer form and a PropertyVideoViewModel in two-way sync. setModel() and
 * invalidateAll() set bits in mDirtyFlags and request a rebind. executeBindings() later reads the
 * model's customer and phone LiveData, writes their values into the inputs and registers observers
 * on both holders; on a full pass it also attaches text watchers and label click listeners. Edits
 * flow back through the InverseBindingListener fields, and label clicks reach onItemClick through
 * PositionClickListener. LiveData changes arrive in onFieldChange, which marks the matching bit so
 * the next pass refreshes only the affected inputs.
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
import app.agent.CustomerInfo;
import app.ui.listener.PositionClickListener;
import property.PropertyVideoViewModel;

/**
 * Implements PositionClickListener.Callback so the two PositionClickListener instances can route
 * clicks back into onItemClick along with their position id.
 */
public class InputFormBindingImpl extends FormBinding implements PositionClickListener.Callback {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Listeners
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        // Copies emailInput text into the current customer's email. A null model, holder or held
        // value drops the edit.
        @Override
        public void onChange() {
            final String textState = TextViewBindingAdapter.getTextString(emailInput);
            final PropertyVideoViewModel vmCallback = model;
            if (vmCallback != null) {
                final LiveData<CustomerInfo> customerData = vmCallback.mutableCustomer;
                if (customerData != null) {
                    final CustomerInfo customerInfo = customerData.getValue();
                    if (customerInfo != null) {
                        // This writes into the held object in place. Unlike titleListener, setValue() is
                        // not called here.
                        customerInfo.email = textState;
                    }
                }
            }
        }
    };
    /**
     * Copies nameInput text into firstName, with the same null guards as above.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textState = TextViewBindingAdapter.getTextString(nameInput);
            final PropertyVideoViewModel vmCallback = model;
            if (vmCallback != null) {
                final LiveData<CustomerInfo> customerData = vmCallback.mutableCustomer;
                if (customerData != null) {
                    final CustomerInfo customerInfo = customerData.getValue();
                    if (customerInfo != null) {
                        customerInfo.firstName = textState;
                    }
                }
            }
        }
    };
    /**
     * Copies addressInput text into lastName, with the same null guards as above.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textState = TextViewBindingAdapter.getTextString(addressInput);
            final PropertyVideoViewModel vmCallback = model;
            if (vmCallback != null) {
                final LiveData<CustomerInfo> customerData = vmCallback.mutableCustomer;
                if (customerData != null) {
                    final CustomerInfo customerInfo = customerData.getValue();
                    if (customerInfo != null) {
                        customerInfo.lastName = textState;
                    }
                }
            }
        }
    };
    /**
     * Pushes phoneInput text into the phoneNumber holder through setValue(). This is skipped when the
     * model or the holder is null.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneNumber is a MutableLiveData, so setValue notifies its observers. The observer
            // registered in executeBindings then reaches onChangeTitle, which marks bit 0x2.
            final String textState = TextViewBindingAdapter.getTextString(phoneInput);
            final PropertyVideoViewModel vmCallback = model;
            if (vmCallback != null) {
                final MutableLiveData<String> phoneNumberData = vmCallback.phoneNumber;
                if (phoneNumberData != null) {
                    phoneNumberData.setValue(textState);
                }
            }
        }
    };

    // Click listeners
    @Nullable
    public final View.OnClickListener secondClickListener; // 2
    @Nullable
    public final View.OnClickListener firstClickListener; // 1

    // Listener caller
    @Override
    public final void onItemClick(int viewId, View view) {
        // These ids match those given to PositionClickListener in the constructor: 2 is wired to
        // emailLabel and 1 to nameLabel.
        switch (viewId) {
            case 2: // Second
                final PropertyVideoViewModel viewModel2 = model;
                // Each case reads model again and skips the call when it is null, so a click
                // before setModel does nothing.
                if (viewModel2 != null) {
                    viewModel2.openPreviousCustomers();
                }
                break;
            case 1: // First
                final PropertyVideoViewModel viewModel1 = model;
                if (viewModel1 != null) {
                    viewModel1.openAddressBook();
                }
                break;
        }
    }

    // Dirty flags
    public long mDirtyFlags = -1;

    // Widgets
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Tells mapBindings to put the view with this id at index 7 of its result array. The
        // constructor casts that slot to TextView and passes it last to the superclass.
        sViewsWithIds.put(2131297114, 7);
    }

    // Constructors
    public InputFormBindingImpl(@Nullable DataBindingComponent component,@NonNull View viewRoot) {
        // mapBindings walks viewRoot and fills an 8-slot array. Index 0 becomes rootLayout, and
        // indices 1 to 7 go to the superclass.
        this(component, viewRoot, mapBindings(component, viewRoot, 8, sIncludes, sViewsWithIds));
    }

    public InputFormBindingImpl(DataBindingComponent component, View viewRoot, Object[] bindings) {

        // The 2 is the number of observable slots, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, viewRoot, 2
                , (TextInputEditText) bindings[4] // nameInput
                , (TextInputEditText) bindings[1] // emailInput
                , (TextInputEditText) bindings[2] //phoneInput
                , (TextInputEditText) bindings[3] //addressInput
                , (TextView) bindings[5] //name_label
                , (TextView) bindings[6] // email_label
                , (TextView) bindings[7] //address_label
        );

        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.nameLabel.setTag(null);
        this.emailLabel.setTag(null);

        // setRootTag links the root view to this binding once the views are assigned.
        setRootTag(viewRoot);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        // invalidateAll runs last, after every field that executeBindings reads is assigned. It
        // replaces the initial -1 with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final PropertyVideoViewModel vmModel = this.model;

        // Bit meanings: 0x1 customer LiveData changed, 0x2 phoneNumber changed, 0x4 model
        // replaced, 0x8 full invalidation. Masks 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8) each
        // refresh one source. Example: after only a customer change (0x1), 0xd matches and 0xe
        // does not, so phoneInput keeps its text.
        String customerEmail = null;
        String customerFirst = null;
        String customerLast = null;
        String address = null;
        // edit text states
        if ((dirtyFlags & 0xfL) != 0) {
            // customer fields
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null model the holder stays null, slot 0 is re-registered with null, and
                // the three customer inputs receive null below.
                LiveData<CustomerInfo> customerLiveData = null;
                if (vmModel != null) {
                    customerLiveData = vmModel.mutableCustomer;
                }
                updateLiveDataRegistration(0, customerLiveData);

                final CustomerInfo customerValue = customerLiveData != null ? customerLiveData.getValue() : null;
                if (customerValue != null) {
                    customerEmail = customerValue.email;
                    customerFirst = customerValue.firstName;
                    customerLast = customerValue.lastName;
                }
            }

            // phone number
            if ((dirtyFlags & 0xeL) != 0) {

                // The value read here is stored in address and later written into phoneInput.
                MutableLiveData<String> phoneNumberData = null;
                if (vmModel != null) {
                    phoneNumberData = vmModel.phoneNumber;
                }

                updateLiveDataRegistration(1, phoneNumberData);
                if (phoneNumberData != null) {
                    address = phoneNumberData.getValue();
                }
            }
        }
        // field binding
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only under 0xd. The three values stay null when the model, holder or held
            // customer is null, which clears these inputs.
            TextViewBindingAdapter.setText( emailInput, customerEmail);
            TextViewBindingAdapter.setText( nameInput, customerFirst);
            TextViewBindingAdapter.setText( addressInput, customerLast);
        }
        // Listeners
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full pass (0x8), which the constructor's invalidateAll guarantees for
            // the first pass; a later setModel (0x4) alone does not re-attach these. On that first
            // pass the customer texts above are set before the watchers exist, so that fill does
            // not run the inverse listeners.
            TextViewBindingAdapter.setTextWatcher( emailInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher( nameInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher( addressInput, null, null, null, thirdTextListener);
            TextViewBindingAdapter.setTextWatcher( phoneInput, null, null, null, titleListener);
            this.nameLabel.setOnClickListener(firstClickListener);
            this.emailLabel.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(phoneInput, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x8 from the constructor, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value is cast to PropertyVideoViewModel, so
        // another type throws ClassCastException. Any other id returns false without changing
        // state.
        if (1 == variableId) {
            setModel((PropertyVideoViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PropertyVideoViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 makes both 0xd and 0xe match on the next pass. Customer and phone values are
            // then re-read from the new model, and the observers move to its holders.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x8 alone already matches every mask in executeBindings, so any
            // other bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the customer holder and 1 the
        // phone holder.
        switch (localFieldId) {
            case 0 :
                return onChangeFormState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // On change utility

    public final boolean onChangeFormState(MutableLiveData<CustomerInfo> customerData, int fieldId) {
        // Only fieldId 0 counts. Returning true tells ViewDataBinding to schedule a rebind, and
        // bit 0x1 makes that pass refresh the customer inputs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> phoneNumberData, int fieldId) {
        // Same rule for the phone holder: it marks 0x2, so only phoneInput is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
