/*
 * Concrete binding for the result layout: it fills the status and amount texts from the view
 * model's toolbarTitle and formLoad LiveData, and it sends the action button's clicks to the
 * model's goBack. Each state change (a new model, a LiveData update, or a full invalidate) sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The two LiveData objects are observed as local
 * fields 0 and 1, and onFieldChange maps their updates to flags 0x1 and 0x2.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.PositionClickListener;
import app.agent.CustomerInfo;
import app.upload.viewmodel.VideoFormUploadViewModel;

public class ResultBindingImpl extends ResultBinding implements PositionClickListener.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5 of the bindings array, which the constructor passes on as
     * titleText and subtitleText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297072, 4);
        sViewsWithIds.put(2131297095, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree before the three-argument
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter order: slot 3 is the button, 4 and 5 are the title
        // and subtitle, 2 is the amount text and 1 is the status text. The 2 is the number of
        // observed LiveData fields.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Views that were located without an id entry have their tags reset. setRootTag then ties
        // this binding to the root view.
        this.actionButton.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // This sets flag 0x8, which is part of both text masks, so the first pass fills every view
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x8 alone already selects every
                // update the other bits could select.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the variable id of the model
        if (1 == variableId) {
            setModel((VideoFormUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VideoFormUploadViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new model refreshes the status and amount
            // texts but leaves the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        // Observers of the model property (id 1) are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls below. Any other id
        // reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onItemChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change of the observed value
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    public final boolean onItemChanged(androidx.lifecycle.LiveData<CustomerInfo> ModelFormLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> ModelToolbarTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelFormLoadCustomerFullName = null;
        androidx.lifecycle.LiveData<CustomerInfo> ModelFormLoad = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelToolbarTitleF = null;
        java.lang.String androidxDatabindingViewModelFormLoadFFullName = null;
        VideoFormUploadViewModel Model = mModel;
        CustomerInfo androidxDatabindingViewModelFormLoadF = null;
        java.lang.String androidxDatabindingViewModelToolbarTitleF = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines the toolbarTitle, model and full-invalidate bits. For example, a
                // title update alone sets 0x1, so only this branch and the status text update run.
                if((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read Model.toolbarTitle
                            ModelToolbarTitle = Model.toolbarTitle;
                        }
                        // The registration also runs with null when there is no model, which drops
                        // any earlier observation held in slot 0.
                        updateLiveDataRegistration(0, ModelToolbarTitle);

                        // read Model.toolbarTitle.f()
                        androidxDatabindingViewModelToolbarTitleF = ModelToolbarTitle != null ? ModelToolbarTitle.getValue() : null;

                        // format the status text with the toolbar title
                        androidxDatabindingViewDataBindingSafeUnboxModelToolbarTitleF = java.lang.String.format(statusText.getResources().getString(2131952051), androidxDatabindingViewModelToolbarTitleF);
                }
                // 0xe combines the formLoad, model and full-invalidate bits. A formLoad update
                // sets 0x2 and refreshes only the amount text.
                if((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read Model.formLoad
                            ModelFormLoad = Model.formLoad;
                        }
                        updateLiveDataRegistration(1, ModelFormLoad);

                        if (ModelFormLoad != null) {
                            // read Model.formLoad.f()
                            androidxDatabindingViewModelFormLoadF = ModelFormLoad.getValue();
                        }


                        // If the model, the LiveData or its value is missing, the full name stays
                        // null, and that null is still passed to the format call.
                        if (androidxDatabindingViewModelFormLoadF != null) {
                            // read Model.formLoad.f().fullName
                            androidxDatabindingViewModelFormLoadFFullName = androidxDatabindingViewModelFormLoadF.getFullName();
                        }

                        // format the amount text with the full name
                        androidxDatabindingViewDataBindingSafeUnboxModelFormLoadCustomerFullName = java.lang.String.format(amountText.getResources().getString(2131951951), androidxDatabindingViewModelFormLoadFFullName);
                }
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.amountText, androidxDatabindingViewDataBindingSafeUnboxModelFormLoadCustomerFullName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, androidxDatabindingViewDataBindingSafeUnboxModelToolbarTitleF);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Model
        VideoFormUploadViewModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // sourceId is ignored, and a click while no model is bound does nothing.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




            Model.goBack();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTitle
        flag 1 (0x2L): formLoad
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
