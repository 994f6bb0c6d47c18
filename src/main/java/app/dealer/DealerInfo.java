package app.dealer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer account as passed between screens and the update service: the data twin of
 * app.model2.UserAccount. It carries the dealer id, name, approval (dealer) code, analytics id,
 * the login and password, the app flags (settings) and the social sign-in state (profile).
 */
public class DealerInfo implements Parcelable {

    /**
     * Per-dealer app flags, the same fields as UserAccount.AppSettings.
     */
    public static class DealerContact implements Parcelable {

        public boolean autoLogin;
        public boolean autoWaterMarking;
        public boolean voiceOverRecording;
        public String emailSignedForm;
        public boolean extractPhotos;
        public int extractPhotosNumber;

        public DealerContact() {
        }

        // The names the settings screen (app.settings.presenter.SettingsPresenterImpl) reads these
        // flags by, in their stored order (dealer_settings): auto login, auto watermarking, voice
        // recording, signed-form e-mail, extract photos, number of photos.

        public boolean isActive() {
            return autoLogin;
        }

        public boolean isVisible() {
            return autoWaterMarking;
        }

        public boolean isMuted() {
            return voiceOverRecording;
        }

        public String getName() {
            return emailSignedForm;
        }

        public boolean isTimeoutEnabled() {
            return extractPhotos;
        }

        public int getTimeoutSeconds() {
            return extractPhotosNumber;
        }

        // The names UpdateDealerInfoService copies them into UserAccount.AppSettings by: the
        // e-mail is the address signed forms go to; the others follow the stored order.

        public String getEmail() {
            return emailSignedForm;
        }

        public boolean getPhone() {
            return autoLogin;
        }

        public boolean getFullName() {
            return autoWaterMarking;
        }

        public boolean getAddress() {
            return voiceOverRecording;
        }

        public boolean getCity() {
            return extractPhotos;
        }

        public int getZip() {
            return extractPhotosNumber;
        }

        protected DealerContact(Parcel in) {
            autoLogin = in.readInt() == 1;
            autoWaterMarking = in.readInt() == 1;
            voiceOverRecording = in.readInt() == 1;
            emailSignedForm = in.readString();
            extractPhotos = in.readInt() == 1;
            extractPhotosNumber = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(autoLogin ? 1 : 0);
            dest.writeInt(autoWaterMarking ? 1 : 0);
            dest.writeInt(voiceOverRecording ? 1 : 0);
            dest.writeString(emailSignedForm);
            dest.writeInt(extractPhotos ? 1 : 0);
            dest.writeInt(extractPhotosNumber);
        }

        public static final Creator<DealerContact> CREATOR = new Creator<DealerContact>() {
            @Override
            public DealerContact createFromParcel(Parcel in) {
                return new DealerContact(in);
            }

            @Override
            public DealerContact[] newArray(int size) {
                return new DealerContact[size];
            }
        };
    }

    /**
     * Sign-in state for each social network, the same fields as UserAccount.NetworkSettings.
     */
    public static class DealerProfile implements Parcelable {

        public boolean googleSignedIn;
        public String googleUserName;
        public String googleUserEmail;
        public String googleApiToken;

        public boolean facebookSignedIn;
        public String facebookUserName;
        public String facebookPageId;
        public String facebookAccessToken;

        public boolean twitterSignedIn;
        public String twitterUserName;
        public long twitterUserId;
        public String twitterAccessToken;
        public String twitterSecretToken;

        public DealerProfile() {
        }

        /**
         * The int argument is an unused marker.
         */
        public DealerProfile(int ignored) {
        }

        protected DealerProfile(Parcel in) {
            googleSignedIn = in.readInt() == 1;
            googleUserName = in.readString();
            googleUserEmail = in.readString();
            googleApiToken = in.readString();
            facebookSignedIn = in.readInt() == 1;
            facebookUserName = in.readString();
            facebookPageId = in.readString();
            facebookAccessToken = in.readString();
            twitterSignedIn = in.readInt() == 1;
            twitterUserName = in.readString();
            twitterUserId = in.readLong();
            twitterAccessToken = in.readString();
            twitterSecretToken = in.readString();
        }

        public boolean isGoogleSignedIn() {
            return googleSignedIn;
        }

        public String getGoogleUserName() {
            return googleUserName;
        }

        public String getGoogleUserEmail() {
            return googleUserEmail;
        }

        public String getGoogleApiToken() {
            return googleApiToken;
        }

        public boolean isFacebookSignedIn() {
            return facebookSignedIn;
        }

        public String getFacebookUserName() {
            return facebookUserName;
        }

        public String getFacebookPageId() {
            return facebookPageId;
        }

        public String getFacebookAccessToken() {
            return facebookAccessToken;
        }

        public boolean isTwitterSignedIn() {
            return twitterSignedIn;
        }

        public String getTwitterUserName() {
            return twitterUserName;
        }

        public long getTwitterUserId() {
            return twitterUserId;
        }

        public String getTwitterAccessToken() {
            return twitterAccessToken;
        }

        public String getTwitterSecretToken() {
            return twitterSecretToken;
        }

        // The profile-sync names of the network fields (app.profile2.ProfileSyncImpl). Each of its
        // three saves sets one network's fields in the order they are stored
        // (dealer_network_settings): saveOption the Google account (signed in, user name, e-mail,
        // API token), saveProfile the Facebook account (signed in, user name, page id, access
        // token), saveProfileWithDuration the Twitter account (signed in, user name, user id,
        // access token, secret token).

        public void setRequiredOptions(boolean googleSignedIn) {
            this.googleSignedIn = googleSignedIn;
        }

        public void setAgencyAddress(String googleUserName) {
            this.googleUserName = googleUserName;
        }

        public void setAgencyNote(String googleUserEmail) {
            this.googleUserEmail = googleUserEmail;
        }

        public void setAgencyLogoUrl(String googleApiToken) {
            this.googleApiToken = googleApiToken;
        }

        public void setMasterSwitch(boolean facebookSignedIn) {
            this.facebookSignedIn = facebookSignedIn;
        }

        public String getMasterPhone() {
            return facebookUserName;
        }

        public void setMasterPhone(String facebookUserName) {
            this.facebookUserName = facebookUserName;
        }

        public void setMasterEmail(String facebookPageId) {
            this.facebookPageId = facebookPageId;
        }

        public String getMasterUrl() {
            return facebookAccessToken;
        }

        public void setMasterUrl(String facebookAccessToken) {
            this.facebookAccessToken = facebookAccessToken;
        }

        public boolean isOpened() {
            return twitterSignedIn;
        }

        public void setOpened(boolean twitterSignedIn) {
            this.twitterSignedIn = twitterSignedIn;
        }

        public String getOpenChannel() {
            return twitterUserName;
        }

        public void setOpenChannel(String twitterUserName) {
            this.twitterUserName = twitterUserName;
        }

        public long getOpenDuration() {
            return twitterUserId;
        }

        public void setOpenDuration(long twitterUserId) {
            this.twitterUserId = twitterUserId;
        }

        public void setOpenPhone(String twitterAccessToken) {
            this.twitterAccessToken = twitterAccessToken;
        }

        public String getOpenEmail() {
            return twitterSecretToken;
        }

        public void setOpenEmail(String twitterSecretToken) {
            this.twitterSecretToken = twitterSecretToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(googleSignedIn ? 1 : 0);
            dest.writeString(googleUserName);
            dest.writeString(googleUserEmail);
            dest.writeString(googleApiToken);
            dest.writeInt(facebookSignedIn ? 1 : 0);
            dest.writeString(facebookUserName);
            dest.writeString(facebookPageId);
            dest.writeString(facebookAccessToken);
            dest.writeInt(twitterSignedIn ? 1 : 0);
            dest.writeString(twitterUserName);
            dest.writeLong(twitterUserId);
            dest.writeString(twitterAccessToken);
            dest.writeString(twitterSecretToken);
        }

        public static final Creator<DealerProfile> CREATOR = new Creator<DealerProfile>() {
            @Override
            public DealerProfile createFromParcel(Parcel in) {
                return new DealerProfile(in);
            }

            @Override
            public DealerProfile[] newArray(int size) {
                return new DealerProfile[size];
            }
        };
    }

    private int id;
    private String name;
    private String approvalCode;
    private String googleAnalyticsId;

    public String login;
    public String password;

    public DealerContact settings;
    public DealerProfile profile;

    public DealerInfo(int id, String name, String approvalCode, String googleAnalyticsId) {
        this.id = id;
        this.name = name;
        this.approvalCode = approvalCode;
        this.googleAnalyticsId = googleAnalyticsId;
    }

    protected DealerInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        approvalCode = in.readString();
        googleAnalyticsId = in.readString();
        login = in.readString();
        password = in.readString();
        settings = in.readParcelable(DealerContact.class.getClassLoader());
        profile = in.readParcelable(DealerProfile.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The manager approval code, under the name the settings screen reads it by. */
    public String getDescription() {
        return approvalCode;
    }

    /** The analytics id, under the name the settings screen reads it by. */
    public String getCategory() {
        return googleAnalyticsId;
    }

    public void setSettingsId(int id) {
        this.id = id;
    }

    public void setSettingsName(String name) {
        this.name = name;
    }

    public void setSettingsLogin(String login) {
        this.login = login;
    }

    /** The stored credential sent with the login (see UserAccount.AppSettings.getToken). */
    public void setSettingsToken(String password) {
        this.password = password;
    }

    // The settings screen's switches, kept in the app flags (settings): auto login, auto
    // watermarking, voice recording, extract photos with their number. No-ops without settings.

    public void setActive(boolean active) {
        if (settings != null) {
            settings.autoLogin = active;
        }
    }

    public void setVisible(boolean visible) {
        if (settings != null) {
            settings.autoWaterMarking = visible;
        }
    }

    public void setMuted(boolean muted) {
        if (settings != null) {
            settings.voiceOverRecording = muted;
        }
    }

    public void setTimeout(boolean enable, int duration) {
        if (settings != null) {
            settings.extractPhotos = enable;
            settings.extractPhotosNumber = duration;
        }
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    /**
     * The dealer code is the approval code the dealer signs in with.
     */
    public String getDealerCode() {
        return approvalCode;
    }

    /**
     * The dealer's e-mail typed in the video form's e-mail dialog (PromoVideoManager.updateCode): the address signed
     * forms go to, which UpdateDealerInfoService stores with the settings.
     */
    public void setDealerCode(String email) {
        if (settings != null) {
            settings.emailSignedForm = email;
        }
    }

    public String getGoogleAnalyticsId() {
        return googleAnalyticsId;
    }

    public String getLogin() {
        return login;
    }

    public String getPass() {
        return password;
    }

    public DealerContact getSettings() {
        return settings;
    }

    public DealerContact getContact() {
        return settings;
    }

    public DealerProfile getProfile() {
        return profile;
    }

    public void setProfile(DealerProfile profile) {
        this.profile = profile;
    }

    public void setDealerProfile(DealerProfile profile) {
        this.profile = profile;
    }

    public void setNetworkSettings(DealerProfile profile) {
        this.profile = profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(approvalCode);
        dest.writeString(googleAnalyticsId);
        dest.writeString(login);
        dest.writeString(password);
        dest.writeParcelable(settings, flags);
        dest.writeParcelable(profile, flags);
    }

    public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
        @Override
        public DealerInfo createFromParcel(Parcel in) {
            return new DealerInfo(in);
        }

        @Override
        public DealerInfo[] newArray(int size) {
            return new DealerInfo[size];
        }
    };
}
