/*
 * Holds one dealer account: its id, name, approval code, analytics id and login credentials, plus
 * two nested holders, AppSettings for app preferences and NetworkSettings for social network
 * sign-in state. The full constructor links the given AppSettings back to the account through its
 * owner field. getSettings makes the same link when it creates defaults. Through that link
 * AppSettings answers id, name, login, credential and allowed queries by delegating to the
 * account. An account built with the short constructor has no holders until getSettings creates
 * settings or setNetworkSettings assigns network settings.
 */
package app.model2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class UserAccount {

    /**
     * Mutable holder of preference flags and the signed-form e-mail. Every field is public, so
     * values can be written directly as well as through the setters. The alias setters further
     * down write the same fields as the named setters, so either kind of call changes what both
     * getters return.
     */
    public static class AppSettings {

        public boolean autoWaterMarking;
        public boolean autoLogin;
        public boolean extractPhotos;
        /**
         * Stored exactly as given with no range check; 0 until set.
         */
        public int extractPhotosNumber;
        public boolean voiceOverRecording;
        /**
         * Read by getEmailSignedForm, getEmail and getApprovalCode alike; null until set, except
         * in settings created by UserAccount.getSettings, where it starts as an empty string.
         */
        public String emailSignedForm;

        /**
         * Leaves every flag false, the count 0, the e-mail null and owner null, so the
         * owner-backed getters report the detached results (-1, null, not allowed).
         */
        public AppSettings() {
        }

        /**
         * The int argument is an unused marker.
         */
        public AppSettings(int ignored) {
        }

        public String getEmailSignedForm() {
            return emailSignedForm;
        }

        public int getExtractPhotosNumber() {
            return extractPhotosNumber;
        }

        public boolean isAutoLogin() {
            return autoLogin;
        }

        public boolean isAutoWaterMarking() {
            return autoWaterMarking;
        }

        public boolean isExtractPhotos() {
            return extractPhotos;
        }

        public boolean isVoiceOverRecording() {
            return voiceOverRecording;
        }

        public void setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
        }

        public void setAutoWaterMarking(boolean autoWaterMarking) {
            this.autoWaterMarking = autoWaterMarking;
        }

        public void setEmailSignedForm(String emailSignedForm) {
            this.emailSignedForm = emailSignedForm;
        }

        public void setExtractPhotos(boolean extractPhotos) {
            this.extractPhotos = extractPhotos;
        }

        public void setExtractPhotosNumber(int extractPhotosNumber) {
            this.extractPhotosNumber = extractPhotosNumber;
        }

        public void setVoiceOverRecording(boolean voiceOverRecording) {
            this.voiceOverRecording = voiceOverRecording;
        }

        // The names UpdateDealerInfoService copies DealerInfo.DealerContact into these settings
        // by (and AgreementEmailSender reads the signed-form address by): the e-mail is the
        // address signed forms go to; the others follow the stored order (dealer_settings).

        public String getEmail() {
            return emailSignedForm;
        }

        /**
         * Writes the same field as setEmailSignedForm, so the two overwrite each other.
         */
        public void setEmail(String emailSignedForm) {
            this.emailSignedForm = emailSignedForm;
        }

        /**
         * Takes a boolean and stores it in autoLogin, so isAutoLogin returns it afterwards.
         */
        public void setPhone(boolean autoLogin) {
            this.autoLogin = autoLogin;
        }

        /**
         * Stores into autoWaterMarking, which isAutoWaterMarking reads back.
         */
        public void setFullName(boolean autoWaterMarking) {
            this.autoWaterMarking = autoWaterMarking;
        }

        /**
         * Stores into voiceOverRecording, which isVoiceOverRecording reads back.
         */
        public void setAddress(boolean voiceOverRecording) {
            this.voiceOverRecording = voiceOverRecording;
        }

        /**
         * Stores into extractPhotos, which isExtractPhotos reads back.
         */
        public void setCity(boolean extractPhotos) {
            this.extractPhotos = extractPhotos;
        }

        /**
         * Stores into extractPhotosNumber, which getExtractPhotosNumber reads back.
         */
        public void setZip(int extractPhotosNumber) {
            this.extractPhotosNumber = extractPhotosNumber;
        }

        /**
         * The dealer these settings belong to (its row in the dealer table), set when the account
         * is built with its settings; null for detached settings.
         */
        UserAccount owner;

        /** The dealer id (dealer.dealer_id); -1 for detached settings. */
        public int getId() {
            // Reads through owner on every call, so a later change to the account's id field shows
            // here at once.
            return owner == null ? -1 : owner.getId();
        }

        /** The dealer name (dealer.dealer_name). */
        public String getName() {
            // Delegates to UserAccount.getName, which trims the stored name and maps null to an
            // empty string. A stored "  North Lot " comes back as "North Lot", and only a detached
            // holder yields null.
            return owner == null ? null : owner.getName();
        }

        /** The dealer login (dealer.dealer_login). */
        public String getLogin() {
            // Returns the owner's login untouched, so it can be null even when the settings are
            // attached.
            return owner == null ? null : owner.getLogin();
        }

        /** The dealer's stored credential (dealer.dealer_pass), sent with the login. */
        public String getToken() {
            // Returns UserAccount.getPass, the raw pass field, with no transformation.
            return owner == null ? null : owner.getPass();
        }

        /**
         * The dealer's e-mail that the video form's e-mail dialog asks for (PromoVideoManager.isEmailValid reads it):
         * the address signed forms go to.
         */
        public String getApprovalCode() {
            // Returns the emailSignedForm field, the same value as getEmail. It does not return
            // the owner's approvalCode, which UserAccount.getApprovalCode returns.
            return emailSignedForm;
        }

        /**
         * Whether the dealer account is enabled: it holds the manager approval code the server
         * gave it (stored in dealer.dealer_approval_code). Detached settings, with no stored dealer
         * behind them, are not allowed.
         */
        public boolean isAllowed() {
            // UserAccount.getApprovalCode maps null to an empty string, so a null code and an
            // empty code both give false, while a code such as "A1" gives true.
            return owner != null && !TextUtils.isEmpty(owner.getApprovalCode());
        }
    }

    /**
     * Sign-in state for three networks, each with a signed-in flag, tokens and profile fields.
     * Each is...SignedIn check needs the flag and its required tokens to be present.
     */
    public static class NetworkSettings {

        public boolean twitterSignedIn;

        /**
         * 0 until set.
         */
        public long twitterUserId;
        public String twitterUserName;
        public String twitterAccessToken;
        public String twitterSecretToken;

        public boolean facebookSignedIn;
        public String facebookAccessToken;
        public String facebookPageId;
        public String facebookUserName;

        public boolean googleSignedIn;
        public String googleApiToken;
        public String googleUserName;
        public String googleUserEmail;

        /**
         * All flags start false and all strings null, so each is...SignedIn check starts out
         * false.
         */
        public NetworkSettings() {
        }

        /**
         * The int argument is an unused marker.
         */
        public NetworkSettings(int ignored) {
        }

        /**
         * The Google (YouTube) access token, the same value as getGoogleApiToken.
         */
        public String getAccessToken() {
            return googleApiToken;
        }

        /**
         * Writes googleApiToken, the same field that setGoogleApiToken writes and isGoogleSignedIn
         * checks.
         */
        public void setAccessToken(String accessToken) {
            this.googleApiToken = accessToken;
        }

        public String getFacebookAccessToken() {
            return facebookAccessToken;
        }

        public String getFacebookPageId() {
            return facebookPageId;
        }

        public String getFacebookUserName() {
            return facebookUserName;
        }

        public String getGoogleApiToken() {
            return googleApiToken;
        }

        public String getGoogleUserEmail() {
            return googleUserEmail;
        }

        public String getGoogleUserName() {
            return googleUserName;
        }

        public String getTwitterAccessToken() {
            return twitterAccessToken;
        }

        public String getTwitterSecretToken() {
            return twitterSecretToken;
        }

        public long getTwitterUserId() {
            return twitterUserId;
        }

        public String getTwitterUserName() {
            return twitterUserName;
        }

        public boolean isFacebookSignedIn() {
            // The flag alone is not enough: facebookSignedIn true with facebookAccessToken "" or
            // null gives false.
            return facebookSignedIn && !TextUtils.isEmpty(facebookAccessToken);
        }

        public boolean isGoogleSignedIn() {
            // Same rule as Facebook: googleSignedIn true with an empty or null googleApiToken
            // gives false.
            return googleSignedIn && !TextUtils.isEmpty(googleApiToken);
        }

        public boolean isTwitterSignedIn() {
            // Needs the flag and both tokens non-empty; a missing secret token alone makes this
            // false.
            return twitterSignedIn
                    && !TextUtils.isEmpty(twitterAccessToken)
                    && !TextUtils.isEmpty(twitterSecretToken);
        }

        public void setFacebookAccessToken(String facebookAccessToken) {
            this.facebookAccessToken = facebookAccessToken;
        }

        public void setFacebookPageId(String facebookPageId) {
            this.facebookPageId = facebookPageId;
        }

        public void setFacebookSignedIn(boolean facebookSignedIn) {
            this.facebookSignedIn = facebookSignedIn;
        }

        public void setFacebookUserName(String facebookUserName) {
            this.facebookUserName = facebookUserName;
        }

        public void setGoogleApiToken(String googleApiToken) {
            this.googleApiToken = googleApiToken;
        }

        public void setGoogleSignedIn(boolean googleSignedIn) {
            this.googleSignedIn = googleSignedIn;
        }

        public void setGoogleUserEmail(String googleUserEmail) {
            this.googleUserEmail = googleUserEmail;
        }

        public void setGoogleUserName(String googleUserName) {
            this.googleUserName = googleUserName;
        }

        public void setTwitterAccessToken(String twitterAccessToken) {
            this.twitterAccessToken = twitterAccessToken;
        }

        public void setTwitterSecretToken(String twitterSecretToken) {
            this.twitterSecretToken = twitterSecretToken;
        }

        public void setTwitterSignedIn(boolean twitterSignedIn) {
            this.twitterSignedIn = twitterSignedIn;
        }

        public void setTwitterUserId(long twitterUserId) {
            this.twitterUserId = twitterUserId;
        }

        public void setTwitterUserName(String twitterUserName) {
            this.twitterUserName = twitterUserName;
        }
    }

    /**
     * Read by AppSettings.getId through the owner link.
     */
    public int id;
    public String name;
    /**
     * May be null. getApprovalCode maps null to an empty string, and AppSettings.isAllowed tests
     * the result for emptiness.
     */
    public String approvalCode;
    public String googleAnalyticsId;

    /**
     * Null after the short constructor until getSettings fills it.
     */
    public AppSettings settings;
    /**
     * Null after the short constructor until setNetworkSettings assigns it.
     */
    public NetworkSettings networkSettings;

    public String login;
    public String pass;

    /**
     * Leaves settings and networkSettings null, so reads depend on the fallbacks in getSettings
     * and getNetworkSettings.
     */
    public UserAccount(
            int id,
            String name,
            String approvalCode,
            String googleAnalyticsId,
            String login,
            String pass) {
        this.id = id;
        this.name = name;
        this.approvalCode = approvalCode;
        this.googleAnalyticsId = googleAnalyticsId;
        this.login = login;
        this.pass = pass;
    }

    /**
     * Both holders must be non-null, because settings is dereferenced to set its owner.
     */
    public UserAccount(
            int id,
            String name,
            String approvalCode,
            String googleAnalyticsId,
            @NonNull AppSettings settings,
            @NonNull NetworkSettings networkSettings,
            String login,
            String pass) {
        this.id = id;
        this.name = name;
        this.approvalCode = approvalCode;
        this.googleAnalyticsId = googleAnalyticsId;
        this.settings = settings;
        // The AppSettings getters that go through owner depend on this back-link. The instance is
        // stored as passed, so if it was attached to another account before, its owner now points
        // here.
        settings.owner = this;
        this.networkSettings = networkSettings;
        this.login = login;
        this.pass = pass;
    }

    public String getApprovalCode() {
        // Callers never receive null from here; a stored empty code is returned as it is.
        return approvalCode == null ? "" : approvalCode;
    }

    public String getGoogleAnalyticsId() {
        return googleAnalyticsId == null ? "" : googleAnalyticsId;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        // Trims on every read; the stored field keeps the untrimmed value.
        return (name != null) ? name.trim() : "";
    }

    public NetworkSettings getNetworkSettings() {
        // The fallback is a new instance on each call and is never assigned to the field, so
        // anything written to it is dropped.
        return networkSettings == null ? new NetworkSettings() : networkSettings;
    }

    public String getPass() {
        return pass;
    }

    public AppSettings getSettings() {
        // An account without settings gets the ones DealerContract.insert stores for it (auto
        // login and voice-over recording on), attached, so that what is set on them is kept.
        if (settings == null) {
            // Created only on the first call with no settings; later calls return the same stored
            // object.
            settings = new AppSettings(0);
            // Linking owner lets getId, getName and isAllowed on the new settings read this
            // account.
            settings.owner = this;
            settings.autoLogin = true;
            settings.voiceOverRecording = true;
            // Starts as an empty string, not null as in a default-constructed AppSettings.
            settings.emailSignedForm = "";
        }
        return settings;
    }

    /** The dealer's settings, under the name AgreementEmailSender reads the signed-form address by. */
    public AppSettings getContacts() {
        // Returns the field directly with no lazy creation, so it is null for a short-constructor
        // account unless getSettings ran first.
        return settings;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Stored untrimmed; getName trims on read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkSettings(NetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
    }
}
