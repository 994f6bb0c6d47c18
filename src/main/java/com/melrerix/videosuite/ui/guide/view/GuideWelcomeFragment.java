/*
 * First guide step, which collects a first and a last name. `initViews` binds the fields, enables
 * sentence capitalisation, and prefills the fields from the personal info stored in the shared
 * `GuideScreenInteractor`. `validate` requires both names, reporting the first name before the
 * last. `saveStep` stores them back into the session.
 */
package com.melrerix.videosuite.ui.guide.view;

import app.model.StringPair;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import base.BaseFragment;
import app.guide.GuideScreenInteractor;
import app.validation.Validator;

public class GuideWelcomeFragment extends BaseFragment
        implements GuideActivity.GuideStep {

    @BindView(R.id.edt_first_name)
    EditText mEdtFirstName;

    @BindView(R.id.edt_last_name)
    EditText mEdtLastName;

    public Unbinder unbinder;
    public GuideScreenInteractor session;

    public static GuideWelcomeFragment newInstance() {
        Bundle args = new Bundle();
        GuideWelcomeFragment fragment = new GuideWelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_guide_welcome;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);

        // `TYPE_TEXT_FLAG_CAP_SENTENCES` asks the keyboard to capitalise the first letter, which
        // suits a single name.
        mEdtFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mEdtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        session = GuideScreenInteractor.getInstance(App.getContext());

        final StringPair personalInfo = session.getPersonalInfo();
        // Only non-empty stored values are copied in, so a partly saved pair fills just that one
        // field.
        if (personalInfo != null) {
            if (!TextUtils.isEmpty(personalInfo.getFirst())) {
                mEdtFirstName.setText(personalInfo.getFirst());
            }
            if (!TextUtils.isEmpty(personalInfo.getSecond())) {
                mEdtLastName.setText(personalInfo.getSecond());
            }
        }

        return rootView;
    }

    @Override
    public void saveStep() {
        // Stores the text as typed, without trimming; `GuideActivity` calls this only after
        // `validate` succeeds.
        session.setPersonalInfo(mEdtFirstName.getText().toString(), mEdtLastName.getText().toString());
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public Validator.ValidationResult validate() {
        String firstName = mEdtFirstName.getText().toString();
        String lastName = mEdtLastName.getText().toString();

        // Checks only for zero length, so a name made only of spaces passes.
        if (firstName == null || firstName.length() == 0) {
            return new Validator.ValidationResult("Enter First Name", false);
        }

        if (lastName == null || lastName.length() == 0) {
            return new Validator.ValidationResult("Enter Last Name", false);
        }

        return new Validator.ValidationResult("", true);
    }
}
