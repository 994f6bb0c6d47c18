/*
 * Gives typed access to a contact editing form rooted at a ScrollView: a save button, eleven
 * ContactDetailsField inputs, an avatar image, a details container, a country spinner, a subscribe
 * switch and a title. The static factories inflate R.layout.edit_contact_screener_android_lv_oreo,
 * attach it to a parent on request, then call bind. bind finds each child by id in a fixed order
 * and casts the root last, returning a binding only when all are present and otherwise throwing
 * with the first missing id. The fields are final and set once by the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so getRoot exposes the scroll view to code that only knows the interface.
 */
public final class ContactFormBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ScrollView; getRoot and getRootScrollView both return it.
     */
    @NonNull
    public final ScrollView rootScrollView;

    /**
     * Filled from R.id.btnSave, the first id bind looks up.
     */
    @NonNull
    public final Button saveButton;

    /**
     * Each ContactDetailsField field below is filled from the id of the same name, name through
     * notes, in declaration order.
     */
    @NonNull
    public final ContactDetailsField nameField;

    @NonNull
    public final ContactDetailsField emailField;

    @NonNull
    public final ContactDetailsField phoneField;

    @NonNull
    public final ContactDetailsField addressField;

    @NonNull
    public final ContactDetailsField cityField;

    @NonNull
    public final ContactDetailsField stateField;

    @NonNull
    public final ContactDetailsField zipField;

    @NonNull
    public final ContactDetailsField countryField;

    @NonNull
    public final ContactDetailsField companyField;

    @NonNull
    public final ContactDetailsField websiteField;

    @NonNull
    public final ContactDetailsField notesField;

    /**
     * Filled from R.id.imgAvatar; detailsLayout, countrySpinner and newsletterSwitch come from
     * containerDetails, spinnerCountry and switchSubscribe.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final SwitchCompat newsletterSwitch;

    /**
     * Filled from R.id.title, the last id bind looks up.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Assigns the references as given, with no checks; bind is the path that ensures they all come
     * from one tree.
     */
    public ContactFormBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull Button saveButton,
            @NonNull ContactDetailsField nameField,
            @NonNull ContactDetailsField emailField,
            @NonNull ContactDetailsField phoneField,
            @NonNull ContactDetailsField addressField,
            @NonNull ContactDetailsField cityField,
            @NonNull ContactDetailsField stateField,
            @NonNull ContactDetailsField zipField,
            @NonNull ContactDetailsField countryField,
            @NonNull ContactDetailsField companyField,
            @NonNull ContactDetailsField websiteField,
            @NonNull ContactDetailsField notesField,
            @NonNull ImageView avatarImage,
            @NonNull LinearLayout detailsLayout,
            @NonNull Spinner countrySpinner,
            @NonNull SwitchCompat newsletterSwitch,
            @NonNull TextView titleText
    ) {
        this.rootScrollView = rootScrollView;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.stateField = stateField;
        this.zipField = zipField;
        this.countryField = countryField;
        this.companyField = companyField;
        this.websiteField = websiteField;
        this.notesField = notesField;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.countrySpinner = countrySpinner;
        this.newsletterSwitch = newsletterSwitch;
        this.titleText = titleText;
    }

    /**
     * Returns the scroll view typed as View, as ViewBinding requires; getRootScrollView below
     * returns the same object typed as ScrollView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootScrollView;
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }

    /**
     * Looks up each child under view in a fixed order, btnSave first and title last; the first
     * null ends the nested chain and control drops to the throw.
     */
    @NonNull
    public static ContactFormBinding bind(@NonNull View view) {
        // id always names the lookup in progress; for example, if every field through notesField
        // is found but imgAvatar is not, id holds R.id.imgAvatar when the error is built.
        int id = R.id.btnSave;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSave);
        if (saveButton != null) {
            id = R.id.nameField;
            // findChildViewById returns null when no descendant has the id; a match of another
            // type makes this cast throw ClassCastException instead.
            ContactDetailsField nameField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.nameField);
            if (nameField != null) {
                id = R.id.emailField;
                ContactDetailsField emailField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.emailField);
                if (emailField != null) {
                    id = R.id.phoneField;
                    ContactDetailsField phoneField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.phoneField);
                    if (phoneField != null) {
                        id = R.id.addressField;
                        ContactDetailsField addressField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.addressField);
                        if (addressField != null) {
                            id = R.id.cityField;
                            ContactDetailsField cityField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.cityField);
                            if (cityField != null) {
                                id = R.id.stateField;
                                ContactDetailsField stateField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.stateField);
                                if (stateField != null) {
                                    id = R.id.zipField;
                                    ContactDetailsField zipField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.zipField);
                                    if (zipField != null) {
                                        id = R.id.countryField;
                                        ContactDetailsField countryField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.countryField);
                                        if (countryField != null) {
                                            id = R.id.companyField;
                                            ContactDetailsField companyField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.companyField);
                                            if (companyField != null) {
                                                id = R.id.websiteField;
                                                ContactDetailsField websiteField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.websiteField);
                                                if (websiteField != null) {
                                                    id = R.id.notesField;
                                                    ContactDetailsField notesField = (ContactDetailsField) ViewBindings.findChildViewById(view, R.id.notesField);
                                                    if (notesField != null) {
                                                        id = R.id.imgAvatar;
                                                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAvatar);
                                                        if (avatarImage != null) {
                                                            id = R.id.containerDetails;
                                                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerDetails);
                                                            if (detailsLayout != null) {
                                                                id = R.id.spinnerCountry;
                                                                Spinner countrySpinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerCountry);
                                                                if (countrySpinner != null) {
                                                                    id = R.id.switchSubscribe;
                                                                    SwitchCompat newsletterSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchSubscribe);
                                                                    if (newsletterSwitch != null) {
                                                                        id = R.id.title;
                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                        if (titleText != null) {
                                                                            // The root is cast only here, after all eighteen
                                                                            // lookups, so a root that is not a ScrollView throws
                                                                            // ClassCastException only once every child has been
                                                                            // found.
                                                                            return new ContactFormBinding(
                                                                                    (ScrollView) view,
                                                                                    saveButton,
                                                                                    nameField,
                                                                                    emailField,
                                                                                    phoneField,
                                                                                    addressField,
                                                                                    cityField,
                                                                                    stateField,
                                                                                    zipField,
                                                                                    countryField,
                                                                                    companyField,
                                                                                    websiteField,
                                                                                    notesField,
                                                                                    avatarImage,
                                                                                    detailsLayout,
                                                                                    countrySpinner,
                                                                                    newsletterSwitch,
                                                                                    titleText
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        // A missing spinnerCountry, for example, gives "Missing required view with ID: " plus the
        // package name and ":id/spinnerCountry".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with no parent and no attach, so the root's layout_* attributes are not turned
     * into layout params.
     */
    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ContactFormBinding inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false in every call; parent only supplies layout params here, and any
        // attaching is done below.
        View view = inflater.inflate(R.layout.edit_contact_screener_android_lv_oreo, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after the attach, so a missing child can throw while the view is already in
        // parent.
        return bind(view);
    }
}
