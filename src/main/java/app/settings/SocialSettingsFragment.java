/*
 * Settings screen with three account switches. A sign-in presenter owns the logic, and this
 * fragment only relays events and renders state. onCreate builds the presenter. onCreateView finds
 * the switches on the preference screen and routes their changes to onPreferenceChange, which
 * dispatches by key to the presenter's toggle methods. Between onStart and onStop the presenter
 * runs and the fragment listens on the default EventBus. The presenter reports back through the
 * three set...State callbacks, which set each switch's checked state and summary.
 */
package app.settings;

import app.R;

import signin.YoutubeSignInContract;
import signin.YoutubeSignInPresenter;

import config2.DefaultConfig;

import org.greenrobot.eventbus.EventBus;

import base.BaseFragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.StringConcat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import org.greenrobot.eventbus.Subscribe;

public class SocialSettingsFragment extends BaseFragment2 implements YoutubeSignInContract.YoutubeSignInView, Preference.OnPreferenceChangeListener {
    /**
     * A key absent from pref2 leaves its switch field null; every later use of those fields checks
     * for that.
     */
    public static final String KEY_FACEBOOK = "key.preference.facebook";
    public static final String KEY_TWITTER = "key.preference.twitter";
    public static final String KEY_YOUTUBE = "key.preference.youtube";
    public SwitchPreferenceCompat facebookPreference;
    public SwitchPreferenceCompat twitterPreference;
    public YoutubeSignInContract.Presenter presenter;
    public SwitchPreferenceCompat youtubePreference;

    /**
     * The arguments Bundle is empty but set, so getArguments returns non-null.
     */
    public static SocialSettingsFragment newInstance() {
        Bundle args = new Bundle();
        SocialSettingsFragment fragment = new SocialSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getColorRes() {
        return 2131099722;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // The findPreference lookups in onCreateView read the screen this inflates.
        setPreferencesFromResource(R.xml.pref2, s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on unfiltered; matching request codes is left to the presenter.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        // Created before any view or lifecycle callback, because onActivityResult, onStart,
        // onEvent and the preference listener all dereference it.
        this.presenter = new YoutubeSignInPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.facebookPreference = (SwitchPreferenceCompat) getPreferenceScreen().findPreference(KEY_FACEBOOK);
        this.twitterPreference = (SwitchPreferenceCompat) getPreferenceScreen().findPreference(KEY_TWITTER);
        this.youtubePreference = (SwitchPreferenceCompat) getPreferenceScreen().findPreference(KEY_YOUTUBE);
        Preference preference = this.facebookPreference;
        if (preference != null) {
            preference.setOnPreferenceChangeListener(this);
        }
        Preference preference2 = this.twitterPreference;
        if (preference2 != null) {
            preference2.setOnPreferenceChangeListener(this);
        }
        Preference preference3 = this.youtubePreference;
        if (preference3 != null) {
            preference3.setOnPreferenceChangeListener(this);
        }
        // Only switches actually found on the screen get this fragment as their change listener.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
        // Registration needs at least one @Subscribe method, which onEvent provides. onStop undoes
        // both steps, so events reach the presenter only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(DefaultConfig defaultConfig) {
        this.presenter.refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    /** The context of the host activity; only valid while the fragment is attached. */
    public android.content.Context getHostContext() {
        return requireContext();
    }

    @Override
    public void setTwitterState(boolean sign, String name) {
        SwitchPreferenceCompat switchPreferenceCompat = this.twitterPreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(sign);
            if (sign) {
                // When signed in, the summary formats string 2131952343 with the name in single
                // quotes, so name x becomes 'x'. requireContext throws IllegalStateException if
                // this runs after detach.
                this.twitterPreference.setSummary(String.format(getHostContext().getResources().getString(2131952343), new Object[]{StringConcat.concat("'", name, "'")}));
            } else {
                this.twitterPreference.setSummary(getHostContext().getResources().getString(2131952344));
            }
        }
    }

    @Override
    public void setFacebookState(boolean sign, String name) {
        // Same rendering as the other two callbacks. It does nothing while the switch is null, for
        // example before onCreateView.
        SwitchPreferenceCompat switchPreferenceCompat = this.facebookPreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(sign);
            if (sign) {
                this.facebookPreference.setSummary(String.format(getHostContext().getResources().getString(2131952343), new Object[]{StringConcat.concat("'", name, "'")}));
            } else {
                this.facebookPreference.setSummary(getHostContext().getResources().getString(2131952344));
            }
        }
    }

    @Override
    public void setYoutubeState(boolean sign, String name) {
        // Same pattern again: check the switch, set checked, then choose between the signed-in and
        // signed-out summary strings.
        SwitchPreferenceCompat switchPreferenceCompat = this.youtubePreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(sign);
            if (sign) {
                this.youtubePreference.setSummary(String.format(getHostContext().getResources().getString(2131952343), new Object[]{StringConcat.concat("'", name, "'")}));
            } else {
                this.youtubePreference.setSummary(getHostContext().getResources().getString(2131952344));
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        char c;
        String key = preference.getKey();
        // The switch picks a case by the key's hash, and equals then confirms it, so a colliding
        // key still lands on 65535. Any unknown key ends there and the change is rejected.
        switch (key.hashCode()) {
            case 456993871:
                if (key.equals(KEY_TWITTER)) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 381594879:
                if (key.equals(KEY_YOUTUBE)) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 121001066:
                if (key.equals(KEY_FACEBOOK)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // The returned value decides whether the switch accepts the new state; false leaves it
        // unchanged, and the presenter can later set it through a set...State callback.
        switch (c) {
            case 0:
                return this.presenter.onFacebookToggled((Boolean) newValue);
            case 1:
                return this.presenter.onYoutubeToggled((Boolean) newValue);
            case 2:
                return this.presenter.onTwitterToggled((Boolean) newValue);
            default:
                return false;
        }
    }
}
