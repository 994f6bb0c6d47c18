package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.agent.Property;
import viewmodel.FormViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Two-way form binding for a Property held by FormViewModel. executeBindings() pushes eight Property fields into
 * the text inputs, and the per-input listeners parse edits back into that same Property object.
 */
public class ValueFormBinding extends ProfileFormBinding  {


	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ConstraintLayout rootLayout;
	// inverse binding
	public androidx.databinding.InverseBindingListener bathroomsCountListener = new androidx.databinding.InverseBindingListener() {
		// Runs on edits to secondInput. Each null check drops the edit silently, so text typed
		// before a view model and a property value exist is not stored anywhere.
		@Override
		public void onChange() {
			final String PropertyBathroomsCount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.bathroomsCount
						property.bathroomsCount = parseBathroomsCount(PropertyBathroomsCount, property.bathroomsCount);
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener bedroomsCountListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			final String PropertyBedroomsCount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.bedroomsCount
						property.bedroomsCount = parseBedroomsCount(PropertyBedroomsCount, property.bedroomsCount);
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener lotSizeListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			final String PropertyLotSize = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.lotSize
						property.lotSize = parseLotSize(PropertyLotSize, property.lotSize);
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener mlsIdListener = new androidx.databinding.InverseBindingListener() {
		// fifthInput's text is stored in mlsId as typed, with no parsing, so any text is accepted.
		@Override
		public void onChange() {
			final String PropertyAdminFieldOne = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.mlsId
						property.mlsId = PropertyAdminFieldOne;
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener priceListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			final String PropertyPrice = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sixthInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.price
						property.price = parsePrice(PropertyPrice, property.price);
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener propertyTypeListener = new androidx.databinding.InverseBindingListener() {
		// seventhInput's text is stored in propertyType as typed, with no parsing.
		@Override
		public void onChange() {
			final String PropertyTypeOfBuilding = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(seventhInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.propertyType
						property.propertyType = PropertyTypeOfBuilding;
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener yearBuiltListener = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			final String PropertyYearBuilt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eighthInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.yearBuilt
						property.yearBuilt = parseIntField(PropertyYearBuilt, property.yearBuilt);
					}
				}
			}
		}
	};
	// inverse binding
	public androidx.databinding.InverseBindingListener squareFootageListener = new androidx.databinding.InverseBindingListener() {
		// firstInput feeds squareFootage. The inputs are not in field order, so this mapping must
		// match the writes at the end of executeBindings().
		@Override
		public void onChange() {
			final String PropertySquareFootage = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
			// localize viewModel for null check
			FormViewModel viewModel = ValueFormBinding.this.viewModel;
			// viewModel not null
			if (viewModel != null) {
				// localize variable for thread safety
				// viewModel.property
				androidx.lifecycle.LiveData propertyProperty = viewModel.property;
				// viewModel.property != null
				if (propertyProperty != null) {
					// localize variable for thread safety
					// viewModel.property.getValue()
					Property property = (Property) propertyProperty.getValue();
					// viewModel.property.getValue() != null
					if (property != null) {
						// variable : Property.squareFootage
						property.squareFootage = parseSquareFootage(PropertySquareFootage, property.squareFootage);
					}
				}
			}
		}
	};
	// The parse helpers keep the current value when the text is not a number.
	public static float parseSquareFootage(String input, float defaultValue) {
		// Example: "1250.5" gives 1250.5f. An empty or non-numeric string such as "" or "12 ft"
		// throws, so a half-typed edit keeps the old value instead of zeroing it.
		try {
			final float PropertySquareFootage = Float.parseFloat(input);
			return PropertySquareFootage;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Counts are floats. executeBindings() shows 3f as "3.0", which parses back to 3.0f, so redisplay and
	 * re-parse agree.
	 */
	public static float parseBathroomsCount(String input, float defaultValue) {
		try {
			final float PropertyBathroomsCount = Float.parseFloat(input);
			return PropertyBathroomsCount;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parseBedroomsCount(String input, float defaultValue) {
		try {
			final float PropertyBedroomsCount = Float.parseFloat(input);
			return PropertyBedroomsCount;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parseLotSize(String input, float defaultValue) {
		try {
			final float PropertyLotSize = Float.parseFloat(input);
			return PropertyLotSize;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parsePrice(String input, float defaultValue) {
		try {
			final float PropertyPrice = Float.parseFloat(input);
			return PropertyPrice;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Integer.parseInt rejects decimals and surrounding spaces. "1990" is taken, but "1990.0" or "
	 * 1990" keeps defaultValue.
	 */
	public static int parseIntField(String input, int defaultValue) {
		try {
			final int PropertyYearBuilt = Integer.parseInt(input);
			return PropertyYearBuilt;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}


	/**
	 * Only fieldId 0 sets bit 0x1 and reports that work is pending. Any other id is ignored and
	 * returns false.
	 */
	private boolean onDataChanged(androidx.lifecycle.MutableLiveData<Property> PropertyObj,
			int fieldId) {
		switch (fieldId) {
			case 0 : {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
					return true;
				}
			}
		}
		return false;
	}
	static {
		// One view is looked up by id only, not bound to an expression. It lands at index 9 of the
		// bindings array.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297114, 9);
	}
	public ValueFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten binding slots: 0 is the root, 1 to 8 are the inputs, and 9 is the id-only view.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10,
				sIncludes, sViewsWithIds));
	}
	public ValueFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order follows the superclass constructor, not index order. Swapping two
		// indices would route a field to the wrong input without any error.
		super(bindingComponent, root, 1
				, (TextInputEditText) bindings[4]
				, (TextInputEditText) bindings[3]
				, (TextInputEditText) bindings[2]
				, (TextInputEditText) bindings[5]
				, (TextInputEditText) bindings[8]
				, (TextInputEditText) bindings[1]
				, (TextInputEditText) bindings[7]
				, (TextInputEditText) bindings[6]
				, (TextView) bindings[9]
				);
		this.firstInput.setTag(null);
		this.secondInput.setTag(null);
		this.thirdInput.setTag(null);
		this.fourthInput.setTag(null);
		this.fifthInput.setTag(null);
		this.sixthInput.setTag(null);
		this.seventhInput.setTag(null);
		this.eighthInput.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// invalidateAll() sets bit 0x4, so the first executeBindings() both fills every input and attaches the listeners.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is an assignment, not an OR, so pending 0x1 and 0x2 bits are replaced. Bit
				// 0x4 alone still passes the 0x7 mask that rewrites all text.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Read under the same lock the writers of mDirtyFlags use.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 1 is the view model. Any other id is reported as unhandled by returning
		// false.
		if (1 == variableId) {
			setViewModel((FormViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(@Nullable FormViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x2 makes the next executeBindings() re-read viewModel.property and register it again.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	// observable field
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the holder registered by updateLiveDataRegistration(0, ...) in executeBindings().
				return onDataChanged((androidx.lifecycle.MutableLiveData<Property>) object, fieldId);
		}
		return false;
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/**
	 * Dirty bits: 0x1 means the observed property changed, 0x2 means the view model was set, 0x4
	 * means first bind. mDirtyFlags starts with every bit set, so a pass before invalidateAll also does
	 * everything.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared in one locked step. A change that arrives while views
		// update sets fresh bits for the next pass and is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		float propertyPrice = 0f;
		float propertyBathroomsCount = 0f;
		float propertyLotSize = 0f;
		java.lang.String propertyTypeOfBuilding = null;
		java.lang.String stringValueOfPrice = null;
		float propertyBedroomsCount = 0f;
		int propertyYearBuilt = 0;
		androidx.lifecycle.LiveData propertyProperty = null;
		float propertySquareFootage = 0f;
		Property property = null;
		java.lang.String propertyAdminFieldOne = null;
		java.lang.String stringValueOfBathroomsCount = null;
		java.lang.String stringValueOfSquareFootage = null;
		java.lang.String stringValueOfYearBuilt = null;
		java.lang.String stringValueOfLotSize = null;
		java.lang.String stringValueOfBedroomsCount = null;
		FormViewModel viewModel = this.viewModel;

		// Any of the three bits re-reads every field. With no view model or no value, numeric
		// inputs show "0.0", and mlsId and propertyType get null.
		if ((dirtyFlags & 0x7L) != 0) {
				// read viewModel.property
				propertyProperty = viewModel != null ? viewModel.property : null;
			// Registers the holder as local field 0 on every pass, even when it is null, so onFieldChange
			// reports changes for whichever holder the current view model has.
			updateLiveDataRegistration(0, propertyProperty);


				// read viewModel.property.getValue()
				property = propertyProperty != null ? (Property) propertyProperty.getValue() : null;


				// read Property.price
				propertyPrice = property != null ? property.price : 0f;
				// read Property.bathroomsCount
				propertyBathroomsCount = property != null ? property.bathroomsCount : 0f;
				// read Property.lotSize
				propertyLotSize = property != null ? property.lotSize : 0f;
				// read Property.propertyType
				propertyTypeOfBuilding = property != null ? property.propertyType : null;
				// read Property.bedroomsCount
				propertyBedroomsCount = property != null ? property.bedroomsCount : 0f;
				// read Property.squareFootage
				propertySquareFootage = property != null ? property.squareFootage : 0f;
				// read Property.mlsId
				propertyAdminFieldOne = property != null ? property.mlsId : null;
				// read Property.yearBuilt
				propertyYearBuilt = property != null ? property.yearBuilt : 0;


				// read ("") + (Property.price)
				stringValueOfPrice = ("") + (propertyPrice);
				// read ("") + (Property.bathroomsCount)
				stringValueOfBathroomsCount = ("") + (propertyBathroomsCount);
				// read ("") + (Property.lotSize)
				stringValueOfLotSize = ("") + (propertyLotSize);
				// read ("") + (Property.bedroomsCount)
				stringValueOfBedroomsCount = ("") + (propertyBedroomsCount);
				// read ("") + (Property.squareFootage)
				stringValueOfSquareFootage = ("") + (propertySquareFootage);
				// read ("") + (Property.yearBuilt)
				stringValueOfYearBuilt = ("") + (propertyYearBuilt);
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, stringValueOfSquareFootage);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, stringValueOfBathroomsCount);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, stringValueOfBedroomsCount);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, stringValueOfLotSize);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, propertyAdminFieldOne);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, stringValueOfPrice);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhInput, propertyTypeOfBuilding);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthInput, stringValueOfYearBuilt);
		}
		// Listeners are attached only on the 0x4 pass. Later passes update text only.
		if ((dirtyFlags & 0x4L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, squareFootageListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, bathroomsCountListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, bedroomsCountListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, lotSizeListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, mlsIdListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, priceListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, null, null, propertyTypeListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, yearBuiltListener);
		}
	}
}
