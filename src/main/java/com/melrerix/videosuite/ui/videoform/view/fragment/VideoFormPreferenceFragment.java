/*
 * Shows a video's form as a preference screen and acts as the view side of a presenter pair.
 * onCreatePreferences builds the VideoFormPresenter and picks the screen layout by its status.
 * onCreateView then looks up each item by key and wires click and change listeners. Taps, switch
 * changes, menu choices, action-sheet picks, activity results and permission results are passed to
 * the presenter, and the presenter pushes values back through the contract's setters. The
 * presenter's edit mode is read throughout: in edit mode property items are locked, and property,
 * description and SEO items whose value arrives empty are hidden, while create mode keeps them
 * visible and clickable.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.CustomPreferenceCategory;
import com.melrerix.videosuite.ui.customviews.CustomPreferenceItemEnterValue;
import com.melrerix.videosuite.ui.customviews.CustomPreferenceItemSelection;
import com.melrerix.videosuite.ui.customviews.CustomPreferenceMultilineText;
import com.melrerix.videosuite.ui.customviews.CustomPreferenceVideoPreview;

import base.BaseFragment2;
import app.dialog.AlertDialogConfig;
import app.base2.ActionBarHost;
import app.navigation.FragmentNavigator;
import app.presenter.VideoFormContract;
import app.presenter.VideoFormPresenter;

/**
 * Registers itself as both click and change listener on single items, so onPreferenceClick and
 * onPreferenceChange dispatch on the item's key.
 */
public class VideoFormPreferenceFragment extends BaseFragment2 implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, VideoFormContract.View2 {

    /**
     * Each key must match an item key in the preference layouts, because onCreateView finds items
     * by these strings and both listeners switch on them.
     */
    public static final String KEY_PROPERTY_MLS = "key.preference.property.mls";
    public static final String KEY_PROPERTY_DESCRIPTION = "key.preference.property.description";

    public static final String KEY_CATEGORY_PROPERTY_DESCRIPTION = "key.preference.category.property.description";
    public static final String KEY_CATEGORY_SEO = "key.preference.category.seo";
    public static final String KEY_VIDEO_PREVIEW = "key.preference.video.preview";
    public static final String KEY_SMS_NOTIFY = "key.preference.sms.notify";
    public static final String KEY_VIDEO_SENDER = "key.preference.video.sender";
    public static final String KEY_VIDEO_RECIPIENT = "key.preference.video.recipient";
    public static final String KEY_SEO_CITIES = "key.preference.seo.cities";
    public static final String KEY_RELEASE_SIGNED = "key.preference.release.signed";
    public static final String KEY_CATEGORY_SEND_FROM = "key.preference.category.send.from";
    public static final String KEY_CATEGORY_SEND_TO = "key.preference.category.send.to";
    public static final String KEY_PROPERTY_PRICE = "key.preference.property.price";
    public static final String KEY_PROPERTY_BEDS = "key.preference.property.beds";
    public static final String KEY_PROPERTY_BATHS = "key.preference.property.baths";
    public static final String KEY_PROPERTY_APPROX = "key.preference.property.approx";
    public static final String KEY_PROPERTY_LOTSIZE = "key.preference.property.lotsize";
    public static final String KEY_PROPERTY_YEAR_BUILT = "key.preference.property.yearbuilt";
    public static final String KEY_PROPERTY_TYPE = "key.preference.property.type";

    /**
     * Created in onCreatePreferences; it is null before that runs, and every lifecycle and
     * listener method below reads it.
     */
    public VideoFormContract.Presenter presenter;

    //Preference items
    public CustomPreferenceVideoPreview videoPreview;
    /**
     * An item field stays null when the layout chosen for the current status has no item with its
     * key, so the setters below test it before use.
     */
    public SwitchPreferenceCompat smsNotifySwitch;
    public CustomPreferenceItemSelection recipientSelection;
    public CustomPreferenceItemSelection senderSelection;
    public CustomPreferenceItemEnterValue seoCities;
    public SwitchPreferenceCompat releaseSignedSwitch;

    public CustomPreferenceCategory sendFromCategory;
    public CustomPreferenceCategory sendToCategory;
    public CustomPreferenceItemEnterValue price;
    public CustomPreferenceItemEnterValue beds;
    public CustomPreferenceItemEnterValue baths;
    public CustomPreferenceItemEnterValue approx;
    public CustomPreferenceItemEnterValue lotSize;
    public CustomPreferenceItemEnterValue yearBuilt;
    public CustomPreferenceItemEnterValue propertyType;
    public CustomPreferenceItemEnterValue mls;
    public CustomPreferenceMultilineText description;
    public CustomPreferenceCategory descriptionCategory;
    public CustomPreferenceCategory seoCategory;

    public static VideoFormPreferenceFragment newInstance() {
        return new VideoFormPreferenceFragment();
    }

    //region === Lifecycle ===
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
        // Keeps this fragment instance, its presenter and its item fields across configuration
        // changes instead of recreating them; the next line keeps the soft keyboard hidden when
        // the window gains focus.
        setRetainInstance(true);
        //Setup Main window for Enter values
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public int getColorRes() {
        return 2131099722;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Created before any layout is loaded so the switch below can read its status, and
        // onCreateView relies on this field being set by then.
        presenter = new VideoFormPresenter(this);

        //Preferences layout depends on the video status
        switch (presenter.getStatusId()) {
            // Statuses 1 and 4 share one layout, 2 and 3 each get their own, and any other value
            // falls to the default layout; layouts may leave out items, which is what makes later
            // lookups return null.
            case 1:
            case 4:
                setPreferencesFromResource(2132148234, rootKey);
                break;
            case 2:
                setPreferencesFromResource(2132148236, rootKey);
                break;
            case 3:
                setPreferencesFromResource(2132148235, rootKey);
                break;
            default:
                setPreferencesFromResource(2132148233, rootKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup returns null when the layout loaded in onCreatePreferences has no item with
        // that key, so these reads must come after that layout is set.
        videoPreview = getPreferenceScreen().findPreference(KEY_VIDEO_PREVIEW);
        smsNotifySwitch = getPreferenceScreen().findPreference(KEY_SMS_NOTIFY);
        recipientSelection = getPreferenceScreen().findPreference(KEY_VIDEO_RECIPIENT);
        senderSelection = getPreferenceScreen().findPreference(KEY_VIDEO_SENDER);
        releaseSignedSwitch = getPreferenceScreen().findPreference(KEY_RELEASE_SIGNED);
        seoCities = getPreferenceScreen().findPreference(KEY_SEO_CITIES);
        sendFromCategory = getPreferenceScreen().findPreference(KEY_CATEGORY_SEND_FROM);
        sendToCategory = getPreferenceScreen().findPreference(KEY_CATEGORY_SEND_TO);
        price = getPreferenceScreen().findPreference(KEY_PROPERTY_PRICE);
        beds = getPreferenceScreen().findPreference(KEY_PROPERTY_BEDS);
        baths = getPreferenceScreen().findPreference(KEY_PROPERTY_BATHS);
        approx = getPreferenceScreen().findPreference(KEY_PROPERTY_APPROX);
        lotSize = getPreferenceScreen().findPreference(KEY_PROPERTY_LOTSIZE);
        yearBuilt = getPreferenceScreen().findPreference(KEY_PROPERTY_YEAR_BUILT);
        propertyType = getPreferenceScreen().findPreference(KEY_PROPERTY_TYPE);
        mls = getPreferenceScreen().findPreference(KEY_PROPERTY_MLS);
        description = getPreferenceScreen().findPreference(KEY_PROPERTY_DESCRIPTION);
        descriptionCategory = getPreferenceScreen().findPreference(KEY_CATEGORY_PROPERTY_DESCRIPTION);
        seoCategory = getPreferenceScreen().findPreference(KEY_CATEGORY_SEO);

        // Only items present in the layout get a listener; this fragment receives each callback
        // and dispatches on the key.
        if (videoPreview != null) videoPreview.setOnPreferenceClickListener(this);

        if (smsNotifySwitch != null) smsNotifySwitch.setOnPreferenceChangeListener(this);

        if (releaseSignedSwitch != null) releaseSignedSwitch.setOnPreferenceChangeListener(this);

        // In create mode a tap on recipient or sender is passed to the presenter; in edit mode no
        // listener is attached and the selection icon is hidden, so the choice can't be changed
        // from here.
        if (recipientSelection != null) {
            if (!presenter.isEditMode()) recipientSelection.setOnPreferenceClickListener(this);
            else recipientSelection.setHideIcon(true);
        }

        if (senderSelection != null) {
            if (!presenter.isEditMode()) senderSelection.setOnPreferenceClickListener(this);
            else senderSelection.setHideIcon(true);
        }

        // SEO cities is clickable only in create mode; in edit mode it is shown as a value and
        // hidden when empty, see setSeoCities.
        if (seoCities != null && !presenter.isEditMode()) seoCities.setOnPreferenceClickListener(this);

        // In edit mode the property details are locked: enter-value items are disabled and the
        // description is made read-only; setEnabled can later change this either way.
        if (price != null && presenter.isEditMode()) price.setEnabled(false);

        if (beds != null && presenter.isEditMode()) beds.setEnabled(false);

        if (baths != null && presenter.isEditMode()) baths.setEnabled(false);

        if (approx != null && presenter.isEditMode()) approx.setEnabled(false);

        if (lotSize != null && presenter.isEditMode()) lotSize.setEnabled(false);

        if (yearBuilt != null && presenter.isEditMode()) yearBuilt.setEnabled(false);

        if (propertyType != null && presenter.isEditMode()) propertyType.setEnabled(false);

        if (mls != null && presenter.isEditMode()) mls.setEnabled(false);

        if (description != null && presenter.isEditMode()) description.setReadOnly(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for the five handled ids so the event stops here; any other id goes to the
        // base class.
        switch (item.getItemId()) {
            case R.id.action_note:
                presenter.onNoteClick();
                return true;
            case R.id.action_budget:
                presenter.onBudgetClick();
                return true;
            case R.id.action_shot_list:
                presenter.onShotListClick();
                return true;
            case R.id.action_edit_description:
                presenter.onEditDescriptionClick();
                return true;
            case R.id.action_remove_photo:
                presenter.onRemovePhotoClick();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Form in creating mode has its own menu
        if (!presenter.isEditMode()) {
            // Create mode has a single fixed menu whatever the status or category.
            inflater.inflate(R.menu.video_form_create_fragment, menu);
        } else {
            final int categoryId = presenter.getCategoryId();
            final int statusId = presenter.getStatusId();
            final boolean hasFormDescription = presenter.hasFormDescription();

            // Edit mode picks the menu by status, then category. Statuses 1 and 4 get a menu only
            // for category 6; any other status gets one menu for category 1, a shared one for 6, 8
            // and 11, another for 7, and none for the rest. Example: status 2 with category 8
            // inflates the shared menu, while status 4 with category 8 inflates nothing.
            switch (statusId) {
                case 1:
                case 4:
                    if (categoryId == 6) {
                        inflater.inflate(2131623960, menu);
                    }
                    break;

                default:
                    switch (categoryId) {
                        case 1:
                            inflater.inflate(2131623958, menu);
                            break;

                        case 6:
                        case 8:
                        case 11:
                            inflater.inflate(2131623959, menu);
                            break;

                        case 7:
                            inflater.inflate(2131623961, menu);
                            break;
                    }
                    break;
            }

            // findItem returns null when the inflated menu has no edit-description action,
            // including when nothing was inflated; otherwise the action shows only while the form
            // has a description, and invalidateMenu reruns this method after that changes.
            MenuItem item = menu.findItem(R.id.action_edit_description);

            if (item != null) {
                item.setVisible(hasFormDescription);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title and back arrow are set only when the host implements ActionBarHost; any other
        // host keeps its own bar.
        Activity parentActivity = getActivity();
        if (parentActivity instanceof ActionBarHost) {
            //Setup Title and Home button for ActionBar
            ActionBarHost actionBarHost = (ActionBarHost) parentActivity;
            actionBarHost.setTitle3(presenter.getTitle());
            actionBarHost.setHomeIndicator(R.drawable.ic_arrow_left_medium_blue_24dp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the fragment starts and, in onStop, stops before the fragment
        // does, so it only runs between these two calls.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to the presenter without the base class, so matching requestCode is
        // left to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // As with activity results, the presenter alone handles the permission outcome.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //endregion

    public static VideoFormContract.Presenter getPresenter(VideoFormPreferenceFragment videoFormPreferenceFragment) {
        // Static accessor for code holding the fragment; returns null if onCreatePreferences has
        // not run yet.
        return videoFormPreferenceFragment.presenter;
    }

    //region === Implementation of Preference listeners ===
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is cast to Boolean, which holds because only the two switch items register this
        // listener.
        switch (preference.getKey()) {
            // The presenter's return value decides whether the switch keeps its new state. Any
            // other key returns false, which the preference library treats as rejecting the
            // change.
            case KEY_SMS_NOTIFY:
                return presenter.onSmsNotifyChanged((Boolean) newValue);

            case KEY_RELEASE_SIGNED:
                return presenter.onToggleAgreement((Boolean) newValue);

            default:
                return false;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning true marks the tap as consumed; keys without a case return false so the
        // preference's default handling runs.
        switch (preference.getKey()) {
            case KEY_VIDEO_PREVIEW:
                presenter.onVideoPreviewClick();
                return true;

            case KEY_VIDEO_RECIPIENT:
                presenter.onRecipientClick();
                return true;

            case KEY_VIDEO_SENDER:
                presenter.onSenderClick();
                return true;

            case KEY_SEO_CITIES:
                presenter.onSeoCitiesClick();
                return true;
        }

        return false;
    }
    //endregion

    //region === Implementation of Presenter's View Contract ===

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLinkDialog(String url) {
        // A null or empty URL shows nothing. Otherwise the dialog config gets an empty first text,
        // the URL, the edit-title string and two nulls, and is shown through this fragment's
        // manager.
        if (TextUtils.isEmpty(url)) return;
        Resources r = getActivity().getResources();
        AlertDialogConfig alertDialogConfigLink = new AlertDialogConfig(
                "",
                url,
                r.getString(R.string.title_edit),
                null,
                null
        );
        FragmentNavigator.showAlertDialog(getFragmentManager(), alertDialogConfigLink);
    }

    @Override
    public void setRecipient(String value) {
        // Does nothing when the layout has no recipient item; setContactName and setName land here
        // too, so whichever runs last wins.
        if (recipientSelection == null) return;
        recipientSelection.setSelectedText(value);
    }

    @Override
    public void setRecipientEnabled(boolean enable) {
        // Shows or hides the recipient item and its send-to category together; when the recipient
        // item is absent the category is left as it is.
        if (recipientSelection == null) return;
        recipientSelection.setVisible(enable);
        if (sendToCategory == null) return;
        sendToCategory.setVisible(enable);
    }

    @Override
    public void setSender(String value) {
        if (senderSelection == null) return;
        senderSelection.setSelectedText(value);
    }

    @Override
    public void setSenderEnabled(boolean enable) {
        // Same pairing as setRecipientEnabled, for the sender item and its send-from category.
        if (senderSelection == null) return;
        senderSelection.setVisible(enable);
        if (sendFromCategory == null) return;
        sendFromCategory.setVisible(enable);
    }

    @Override
    public void setSeoCities(String value) {
        // Unlike the property setters, the SEO category is also hidden in edit mode when the value
        // is empty, even when the cities item itself is absent. Example: edit mode with "" hides
        // both; create mode with "" only clears the value.
        if (seoCities != null) {
            seoCities.setValue(value);
            if (presenter.isEditMode())
                seoCities.setVisible(!TextUtils.isEmpty(value));
        }

        if (seoCategory != null && presenter.isEditMode())
            seoCategory.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setPreviewImageUrl(String text) {
        videoPreview.setImageUrl(text);
    }

    @Override
    public void setSmsNotifyEnabled(boolean enable) {
        // Hiding the switch also unchecks it, so a hidden switch never stays on; showing it leaves
        // the checked state alone.
        if (smsNotifySwitch == null) return;
        smsNotifySwitch.setVisible(enable);
        if (!enable) smsNotifySwitch.setChecked(false);
    }

    @Override
    public void setSmsNotify(boolean value) {
        if (smsNotifySwitch == null) return;
        // Setting the state from code does not call onPreferenceChange, so the presenter is not
        // asked again; setReadyState also lands here.
        smsNotifySwitch.setChecked(value);
    }

    @Override
    public void setReleaseSigned(boolean value) {
        if (releaseSignedSwitch == null) return;
        // As with the SMS switch, this programmatic change skips onToggleAgreement.
        releaseSignedSwitch.setChecked(value);
    }

    @Override
    public void setPrice(String value) {
        // Each property setter follows one pattern: skip when the item is absent, store the value,
        // and in edit mode show the item only when the value is non-empty. Example: setPrice("")
        // in edit mode hides price, while in create mode it stays visible and blank.
        if (price == null) return;
        price.setValue(value);
        if (presenter.isEditMode()) price.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setBeds(String value) {
        if (beds == null) return;
        beds.setValue(value);
        if (presenter.isEditMode()) beds.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setBaths(String value) {
        if (baths == null) return;
        baths.setValue(value);
        if (presenter.isEditMode()) baths.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setApprox(String value) {
        if (approx == null) return;
        approx.setValue(value);
        if (presenter.isEditMode()) approx.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setLotSize(String value) {
        if (lotSize == null) return;
        lotSize.setValue(value);
        if (presenter.isEditMode()) lotSize.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setYearBuilt(String value) {
        if (yearBuilt == null) return;
        yearBuilt.setValue(value);
        if (presenter.isEditMode()) yearBuilt.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setPropertyType(String value) {
        if (propertyType == null) return;
        propertyType.setValue(value);
        if (presenter.isEditMode()) propertyType.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setMls(String value) {
        if (mls == null) return;
        mls.setValue(value);
        if (presenter.isEditMode()) mls.setVisible(!TextUtils.isEmpty(value));
    }

    @Override
    public void setDescription(String description) {
        // Same pattern as the property setters, but in edit mode the description category is shown
        // or hidden along with the text; setNote lands here too.
        if (this.description == null) return;
        this.description.setTextValue(description);
        if (presenter.isEditMode()) {
            this.description.setVisible(!TextUtils.isEmpty(description));
            descriptionCategory.setVisible(!TextUtils.isEmpty(description));
        }
    }

    @Override
    public void showAvatarActionSheet() {
        // Skipped when detached, since the sheet needs an Activity context. Picking select or
        // remove photo is passed to the presenter; show and dismiss events are ignored.
        if (getActivity() == null) return;

        new com.kennyc.bottomsheet.BottomSheet.Builder(getActivity(), 2132017170)
            .setSheet(R.menu.avatar_actionsheet)
            .setTitle(R.string.title_actionsheet_avatar)
            .setListener(new BottomSheetListener() {
                @Override
                public void onSheetItemSelected(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet, MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_select_photo:
                            presenter.onSelectPhotoClick();
                            break;
                        case R.id.action_remove_photo:
                            presenter.onRemovePhotoClick();
                            break;
                    }
                }

                @Override
                public void onSheetShown(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet) {
                }

                @Override
                public void onSheetDismissed(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {
                }
            })
            .show();
    }

    @Override
    public void invalidateMenu() {
        // Makes the activity rebuild the options menu, which reruns onCreateOptionsMenu with the
        // presenter's current mode, status, category and description flag.
        if (getActivity() != null) getActivity().invalidateOptionsMenu();
    }

    @Override
    public void shareLink(String agentInviteLink) {
        // Sends the link as plain text through a system chooser, so the user picks the receiving
        // app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, agentInviteLink);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share)));
    }

    @Override
    public void showVideoSupportActionSheet() {
        // Same bottom-sheet setup as the avatar sheet but with the film menu; cancel upload and
        // switch support are passed to the presenter.
        new com.kennyc.bottomsheet.BottomSheet.Builder(getActivity(), 2132017170)
            .setSheet(R.menu.film_actionsheet)
            .setTitle(R.string.title_actionsheet_video_support)
            .setListener(new BottomSheetListener() {
                @Override
                public void onSheetItemSelected(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet, MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_cancel_upload:
                            presenter.cancelUpload();
                            break;
                        case R.id.action_swith_support:
                            presenter.switchSupport();
                            break;
                    }
                }

                @Override
                public void onSheetShown(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet) {
                }

                @Override
                public void onSheetDismissed(@NonNull com.kennyc.bottomsheet.BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {
                }
            })
            .show();
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        // Returns the host activity's support fragment manager, not this fragment's own.
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void setContactName(String name) {
        // Contact names fill the recipient item, shared with setRecipient and setName.
        setRecipient(name);
    }

    @Override
    public void setContactDetails(String details) {
        // Contact details fill the sender item, shared with setSender.
        setSender(details);
    }

    @Override
    public void setReadyState(boolean ready) {
        // Ready state sets only the SMS switch's checked state, not its visibility.
        setSmsNotify(ready);
    }

    @Override
    public void setRooms(String rooms) {
        // Rooms are shown in the beds item.
        setBeds(rooms);
    }

    @Override
    public void setBathrooms(float bathrooms) {
        // String.valueOf always writes a decimal part, so 2f becomes "2.0" and 2.5f "2.5"; the
        // text is never empty, so in edit mode the item always shows.
        setBaths(String.valueOf(bathrooms));
    }

    @Override
    public void openLink(String link) {
        // Opens the same link dialog, so an empty link shows nothing.
        showLinkDialog(link);
    }

    @Override
    public void refreshViews() {
        // Only the options menu is rebuilt; preference items keep their state.
        invalidateMenu();
    }

    // The contract's other view calls. The address parts go to the action bar's subtitle, the
    // titles to its title; the rest to the preference items that show them.

    public String addressLine;
    /**
     * Each address part is kept so any one setter can rebuild the subtitle from all four; each is
     * null until set.
     */
    public String cityLine;
    public String stateLine;
    public String zipLine;

    @Override
    public void setToolbarTitle(String title) {
        // Shows any non-null title, whereas setFormTitle ignores empty ones.
        showTitle(title);
    }

    /** The form's own title, when it has one, replaces the fallback title. */
    @Override
    public void setFormTitle(String title) {
        if (!TextUtils.isEmpty(title)) showTitle(title);
    }

    @Override
    public void showTitle(String title) {
        // Null titles are skipped, but an empty string is passed on to the host.
        if (getActivity() instanceof ActionBarHost && title != null) {
            ((ActionBarHost) getActivity()).setTitle3(title);
        }
    }

    @Override
    public void showSubtitle(String message) {
        // Null is skipped; showAddress always passes a non-null string, so an address with no
        // parts sets an empty subtitle.
        if (getActivity() instanceof ActionBarHost && message != null) {
            ((ActionBarHost) getActivity()).setSubtitle(message);
        }
    }

    @Override
    public void setAddress(String address) {
        // Each part setter stores its part and rebuilds the whole line, so parts can arrive in any
        // order.
        addressLine = address;
        showAddress();
    }

    @Override
    public void setCity(String city) {
        cityLine = city;
        showAddress();
    }

    @Override
    public void setState(String state) {
        stateLine = state;
        showAddress();
    }

    @Override
    public void setZip(String zip) {
        zipLine = zip;
        showAddress();
    }

    /** Street, city, state and zip, the parts that are set, as one line. */
    public final void showAddress() {
        // Null or empty parts are skipped and the separator goes only between kept parts. Example:
        // parts "A", null, "B", "" give "A, B"; four empty parts give "".
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{addressLine, cityLine, stateLine, zipLine}) {
            if (TextUtils.isEmpty(part)) continue;
            if (line.length() > 0) line.append(", ");
            line.append(part);
        }
        showSubtitle(line.toString());
    }

    @Override
    public void setArea(String area) {
        // Area is shown in the approx item.
        setApprox(area);
    }

    @Override
    public void setParking(String parking) {
        // Parking is shown in the lot size item.
        setLotSize(parking);
    }

    @Override
    public void setEditable(boolean editable) {
        // setEditable and setChecked both set the release-signed switch, so the later call decides
        // its state.
        setReleaseSigned(editable);
    }

    @Override
    public void setChecked(boolean isChecked) {
        setReleaseSigned(isChecked);
    }

    @Override
    public void setName(String name) {
        setRecipient(name);
    }

    /** The recipient's email, or without one its phone, under the recipient's name. */
    @Override
    public void setEmail(String email) {
        if (recipientSelection == null) return;
        // Stores the text as the summary, then sets the current selected text again so the item
        // applies the new summary.
        recipientSelection.summaryText = email;
        recipientSelection.setSelectedText(recipientSelection.selectedText);
    }

    @Override
    public void setPhone(String phone) {
        // A phone is used only while no summary is set. Example: setPhone then setEmail shows the
        // email, while setEmail then setPhone keeps the email.
        if (recipientSelection == null || !TextUtils.isEmpty(recipientSelection.summaryText)) return;
        setEmail(phone);
    }

    @Override
    public void setHint(String hint) {
        if (description == null) return;
        // Same step as setEmail: store the hint, then set the current text again so the item
        // applies it.
        description.hintText = hint;
        description.setTextValue(description.text);
    }

    @Override
    public void setNote(String note) {
        setDescription(note);
    }

    @Override
    public void setValue(String value) {
        // A generic value is taken as the SEO cities text.
        setSeoCities(value);
    }

    @Override
    public void clearForm() {
        // Passes empty strings, so in edit mode each present item and the description and SEO
        // categories hide, while create mode keeps them visible and blank; recipient, sender and
        // switches are untouched.
        setPrice("");
        setBeds("");
        setBaths("");
        setApprox("");
        setLotSize("");
        setYearBuilt("");
        setPropertyType("");
        setMls("");
        setDescription("");
        setSeoCities("");
    }

    /** Lets the property items and the description be changed, or fixes them. */
    @Override
    public void setEnabled(boolean isEnabled) {
        // Absent items are skipped. Example: setEnabled(false) disables the eight items and makes
        // the description read-only; true reverses both, even in edit mode.
        for (Preference item : new Preference[]{price, beds, baths, approx, lotSize, yearBuilt, propertyType, mls}) {
            if (item != null) item.setEnabled(isEnabled);
        }
        if (description != null) description.setReadOnly(!isEnabled);
    }

    @Override
    public void setSaveEnabled(boolean isVisible) {
        // Only the video preview item reacts to this flag; other items keep their state.
        if (videoPreview != null) videoPreview.setEnabled(isVisible);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // GONE also frees the view's layout space; before the view exists nothing happens.
        if (getView() != null) getView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // Shows or hides the preview item's progress bar, only once both the item and its bar
        // exist.
        if (videoPreview == null || videoPreview.progressBar == null) return;
        videoPreview.progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // The window token comes from this fragment's view, so both the activity and the view must
        // exist.
        if (getActivity() == null || getView() == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        // Detached states and empty messages show nothing; notices reuse this short toast, errors
        // use a long one.
        if (getActivity() == null || TextUtils.isEmpty(message)) return;
        android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotice(String message) {
        showMessage(message);
    }

    @Override
    public void showError(String message) {
        if (getActivity() == null || TextUtils.isEmpty(message)) return;
        android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_LONG).show();
    }

    /** Plays the form's video. */
    @Override
    public void showVideoPreview() {
        // Goes through the same presenter path as tapping the preview item.
        presenter.onVideoPreviewClick();
    }

    @Override
    public void startVideoMaker() {
        // Opens the video maker screen as a new activity above this one; skipped when detached.
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity.class));
    }
    //endregion
}
