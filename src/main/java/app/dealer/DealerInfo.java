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

    public String getApprovalCode() {
        return approvalCode;
    }

    /**
     * The dealer code is the approval code the dealer signs in with.
     */
    public String getDealerCode() {
        return approvalCode;
    }

    public void setDealerCode(String dealerCode) {
        this.approvalCode = dealerCode;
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
