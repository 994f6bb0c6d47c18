/*
 * Collects a recipient's first name, last name, phone and email and hands them to a
 * ContactsPresenter to validate and save. The fields can be typed in, or filled through
 * showCustomer when the presenter picks a contact or opens the previous-customer list. initViews
 * creates the presenter, initContent binds the views through ButterKnife, and onClick routes each
 * bound click by view id. Back navigation asks for confirmation while presenter.hasSavedContacts()
 * is true, and confirming resets the presenter before leaving. Activity results and the contacts
 * permission result are passed back to the presenter.
 */
package com.melrerix.videosuite.ui.chooserecipient.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;

import app.base2.BaseActivity;
import app.contacts.ContactChooserContract;
import app.contacts.ContactsPresenter;
import app.contact.ContactItem;

public class ChooseRecipientActivity extends BaseActivity implements ContactChooserContract.Host {

    @BindView(R.id.btn_next)
    Button mBtnNext;

    @BindView(R.id.edt_user_first_name)
    EditText mEdtFirstName;

    @BindView(R.id.btn_user_last_name)
    EditText mEdtLastName;

    @BindView(R.id.btn_user_phone_number)
    EditText mEdtPhone;

    @BindView(R.id.edt_user_email)
    EditText mEdtEmail;

    /**
     * Null until initViews runs; every click, result and back press dereferences it.
     */
    public ContactChooserContract.Presenter presenter;

    public boolean isBusy = false;

    public ChooseRecipientActivity() {
        super(0);
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return 2130771985;
    }

    @Override
    public int getLayoutId() {
        return 2131492895;
    }

    @Override
    public int getCreateEnterAnim() {
        return 2130771980;
    }

    @Override
    public int getCreateExitAnim() {
        return android.R.anim.fade_out;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initViews() {
        presenter = new ContactsPresenter(this);
    }

    @Override
    public FragmentManager getFragment() {
        return getSupportFragmentManager();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View rootView) {
        // Fills the @BindView fields from the window's decor view; they stay null until this call.
        ButterKnife.bind(this);

        // Names start with a capital letter
        mEdtFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // CAP_SENTENCES capitalises only the start of each sentence, so typing "van der berg"
        // gives "Van der berg". setInputType replaces whatever input type the layout declared.
        mEdtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    @Override
    public void showCustomer(ContactItem contactItem) {
        // Each field is overwritten only when the contact has that value, so a contact with no
        // email leaves whatever the user already typed in the email box.
        if (contactItem != null) {
            if (contactItem.getFirstName() != null) {
                mEdtFirstName.setText(contactItem.getFirstName());
            }

            if (contactItem.getLastName() != null) {
                mEdtLastName.setText(contactItem.getLastName());
            }

            if (contactItem.getPhone() != null) {
                mEdtPhone.setText(contactItem.getPhone());
            }

            if (contactItem.getEmail() != null) {
                mEdtEmail.setText(contactItem.getEmail());
            }
        }
    }

    @OnClick({R.id.btn_pick_contact, R.id.btn_browse_previous_customers, R.id.btn_next, R.id.layout_footer, R.id.btn_back})
    public void onClick(View v) {
        // Any id not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_pick_contact:
                presenter.pickContact();
                break;

            case R.id.btn_browse_previous_customers:
                presenter.openPreviousCustomers();
                break;

            case R.id.layout_footer:
                startActivity(new Intent(this, MainSettingsActivity.class));
                break;

            case R.id.btn_next:
                // The form is submitted only when the presenter accepts it; the text is read again
                // in submitForm, so validation and saving see the same fields.
                if (validateInputs()) {
                    submitForm();
                }
                break;
            case R.id.btn_back:
                // Goes through the overridden onBackPressed so the on-screen back button gets the
                // same discard prompt as the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * Used by DismissDialogListener as the prompt's negative action; it closes the dialog and
     * stays on this screen.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Resets before leaving, then calls the base back handling directly so the prompt is not
        // shown a second time.
        presenter.reset();
        super.onBackPressed();
    }

    /**
     * Static entry that lets other code leave through the base back handling, bypassing the
     * discard prompt.
     */
    public static void invokeSuperOnBackPressed(ChooseRecipientActivity activity) {
        activity.superOnBackPressed();
    }

    // Skips the unsaved-changes check
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private boolean validateInputs() {
        String firstName = mEdtFirstName.getText().toString();
        String lastName = mEdtLastName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String email = mEdtEmail.getText().toString();

        // Validity is decided entirely by the presenter; no trimming or empty checks happen here.
        return presenter.validateContact(firstName, lastName, phone, email);
    }

    public final void submitForm() {
        String firstName = mEdtFirstName.getText().toString();
        String lastName = mEdtLastName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String email = mEdtEmail.getText().toString();
        presenter.saveNewCustomer(firstName, lastName, phone, email);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Positive button leads to onDiscardConfirmed (reset then leave); negative only dismisses,
        // keeping the user here. With nothing saved the activity closes at once.
        if (presenter.hasSavedContacts()) {
            new AlertDialog.Builder(this, 2132017163)
                    .setTitle(2131951848)
                    .setMessage(2131952027)
                    .setPositiveButton(2131951733, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDiscardConfirmed(dialog, which);
                        }
                    })
                    .setNegativeButton(2131951709, new DismissDialogListener())
                    .create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1014 is handled. An empty grantResults, as when the request is
        // cancelled, counts as a denial and shows the toast.
        if (requestCode == 1014) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once permission is granted, the contact pick is retried.
                presenter.pickContact();
            } else {
                Toast.makeText(this, "Require Contacts Permission to use Address Book", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
