/*
 * Contact-info form step for the guide, with an email field, a phone field and a country spinner.
 * `initViews` fills the spinner from a string-array resource and fills in any address already
 * stored in the shared `GuideScreenInteractor`. `onViewCreated` configures the keyboards and a
 * phone formatter that keeps digits and dashes and inserts dashes as the user types. `validate`
 * requires a valid email and checks the phone only when one is entered. `saveStep` writes the
 * fields back to the session.
 */
package com.melrerix.videosuite.ui.guide.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import base.BaseFragment;
import app.guide.GuideScreenInteractor;
import app.model.StringBundle;
import app.validation.Validator;

public class GuideContactInfoFragment extends BaseFragment
        implements GuideActivity.GuideStep, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;

    @BindView(R.id.spinner_country)
    Spinner mCountrySpinner;

    /**
     * Starts as the first spinner entry and is updated from a restored address or by spinner
     * selection; `saveStep` stores it as the address's fourth value.
     */
    public String selectedCountry;

    public GuideScreenInteractor session;
    public Unbinder unbinder;

    public static GuideContactInfoFragment newInstance() {
        Bundle args = new Bundle();
        GuideContactInfoFragment fragment = new GuideContactInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_guide_contact_info;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);

        session = GuideScreenInteractor.getInstance(App.getContext());

        final ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(getHostActivity(), R.array.countries,
                        android.R.layout.simple_spinner_dropdown_item);

        // Reads index 0 without a check, so the countries array must contain at least one entry.
        selectedCountry = adapter.getItem(0).toString();

        mCountrySpinner.setAdapter(adapter);
        mCountrySpinner.setOnItemSelectedListener(this);

        // The address slots used here are first = email, second = phone and fourth = country;
        // empty slots leave the fields untouched.
        final StringBundle address = session.getAddress();
        if (address != null) {
            if (!TextUtils.isEmpty(address.getFirst())) {
                mEdtEmail.setText(address.getFirst());
            }
            if (!TextUtils.isEmpty(address.getSecond())) {
                mEdtPhone.setText(address.getSecond());
            }
            if (!TextUtils.isEmpty(address.getFourth())) {
                final int position = adapter.getPosition(address.getFourth());
                // `getPosition` returns -1 when the stored country is not in the current array; in
                // that case the spinner and `selectedCountry` keep the first entry.
                if (position >= 0) {
                    mCountrySpinner.setSelection(position);
                    selectedCountry = address.getFourth();
                }
            }
        }
        return rootView;
    }

    @Override
    public void saveStep() {
        // The third slot is always written as an empty string.
        session.setAddress(mEdtEmail.getText().toString(), mEdtPhone.getText().toString(), "", selectedCountry);
    }

    @Override
    public Validator.ValidationResult validate() {
        final String email = mEdtEmail.getText().toString();
        final String phone = mEdtPhone.getText().toString();

        final Validator.ValidationResult emailValidation = Validator.validateEmail(email);

        // Phone is optional: an empty field skips its check entirely, and a non-empty one must
        // pass `validatePhone`.
        if (!TextUtils.isEmpty(phone)) {
            Validator.ValidationResult phoneValidation = Validator.validatePhone(phone);

            /*
            * if phone number is empty - it is valid*/
            if (!phoneValidation.isValid() && phone.length() != 0) {
                return phoneValidation;
            }
        }
        // Email is required, and its emptiness is checked after the phone, so a bad phone is
        // reported before a missing email.
        if (TextUtils.isEmpty(email)) {
            return new Validator.ValidationResult("Enter email address", false);
        }
        if (!emailValidation.isValid() && email.length() != 0) {
            return emailValidation;
        }
        return new Validator.ValidationResult("", true);
    }

    @Override
    public void onDestroy() {
        // `unbinder` is set in `initViews`; unbinding twice would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEdtEmail.setInputType(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        mEdtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        final InputFilter[] filterArray = new InputFilter[1];
        // Twelve characters holds a dashed number such as `555-123-4567`: three digits, a dash,
        // three digits, a dash and four digits.
        filterArray[0] = new InputFilter.LengthFilter(12); //Filter to 12 characters
        mEdtPhone.setFilters(filterArray);

        mEdtPhone.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void afterTextChanged(Editable s) {
                // Removes everything except digits and dashes; for example, pasting `(555) 123`
                // gives `555123`.
                final String numbers = s.toString().replaceAll("[^0-9\\-]", "");
                // `setText` triggers this watcher again, and the equality check stops that from
                // recursing once the text is already clean.
                if (!mEdtPhone.getText().toString().equals(numbers)) {
                    mEdtPhone.setText(numbers);
                }

                //text grew, so this was not a deletion
                if (previousLength < s.length()) {

                    //insert a dash after the 3rd and 7th character
                    switch (numbers.length()) {
                        case 3:
                        case 7:
                            // Typing the third digit turns `555` into `555-`, and the seventh
                            // character gives `555-123-`. The append fires this watcher again at
                            // lengths 4 and 8, which match no case.
                            s.append("-");
                            break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //Do nothing
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedCountry = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This also fires when `initViews` calls `setSelection`, so `selectedCountry` follows both
        // user choices and restored values.
        selectedCountry = parent.getItemAtPosition(position).toString();
    }
}
