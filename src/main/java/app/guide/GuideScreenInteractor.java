/*
 * Collects the guide form into fields on a shared instance, then on submit turns them into a
 * ContactModel and saves it through FileStorage. getInstance creates the instance lazily and
 * submit clears it, so each pass through the guide starts with empty fields. Setters may be called
 * in any order or skipped, because submit fills in defaults for anything left null.
 */
package app.guide;

import android.content.Context;

import androidx.annotation.NonNull;

import contact.ContactModel;
import app.model.StringBundle;
import app.model.StringPair;
import app.preferences.AppPreferences;
import download.storage.FileStorage;
import download.storage.FileStorageImpl;

public class GuideScreenInteractor implements GuideScreenContract {

    /**
     * Shared instance: null until the first getInstance call, and null again after submit.
     */
    public static GuideScreenInteractor instance = null;
    public static String TAG = GuideScreenInteractor.class.getSimpleName();

    public Context context;

    public StringBundle address;
    public String firstName;
    public String lastName;
    public StringPair personalInfo;

    public FileStorage apiClient;

    public GuideScreenInteractor(final Context appContext) {
        context = appContext;
        apiClient = new FileStorageImpl(appContext);
    }

    public static String getTag() {
        return TAG;
    }

    public static GuideScreenInteractor getInstance(Context context) {
        // The context from the first call is kept. Contexts passed later are ignored until submit
        // resets the instance.
        if (instance == null) {
            instance = new GuideScreenInteractor(context);
        }

        return instance;
    }

    @Override
    public void setPersonalInfo(String fullName, String phone) {
        personalInfo = new StringPair();
        personalInfo.setFirst(fullName);
        personalInfo.setSecond(phone);

    }

    @Override
    public StringPair getPersonalInfo() {
        return personalInfo;
    }

    @Override
    public StringBundle getAddress() {
        return address;
    }

    @Override
    public void setAddress(final String address, final String unit, final String city, final String zipCode) {
        // Stored by position: first the street address, second the unit, third the city, fourth
        // the zip code. submit reads the parts back by the same positions.
        this.address = new StringBundle();
        this.address.setFirst(address);
        this.address.setSecond(unit);
        this.address.setThird(city);
        this.address.setFourth(zipCode);

    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    @Override
    public void submit() {
        AppPreferences sharedPrefs = AppPreferences.getInstance(context);
        // Marks the guide as shown before saving, so it stays marked even if the save fails.
        sharedPrefs.setGuideShown(true);

        // Drops the shared reference so the next getInstance builds a fresh interactor. This
        // object keeps its fields for the rest of submit.
        instance = null;

        if (personalInfo == null) {
            personalInfo = new StringPair();
        }

        if (address == null) {
            address = new StringBundle();
        }

        if (lastName == null) {
            lastName = "";
        }

        if (firstName == null) {
            firstName = "";
        }

        String fullName = personalInfo.getFirst();
        String phone = personalInfo.getSecond();

        String unit = address.getSecond();
        String streetAddress = address.getFirst();
        String city = address.getThird();
        String zipCode = address.getFourth();

        // Only name, phone, zip code, unit, street, city and first and last name come from the
        // form. The other slots get fixed empty strings, 0 and true.
        ContactModel model = new ContactModel(
                fullName,
                phone, "",
                "",
                "",
                zipCode,
                0,
                unit, streetAddress, city,
                "",
                firstName,
                lastName,
                true,
                ""
        );

        apiClient.save(model, new FileStorage.SaveCallback() {
            @Override
            public void onSuccess() {
                getTag();
            }

            @Override
            public void onFail(@NonNull String message) {
                getTag();
            }
        });
    }

}
