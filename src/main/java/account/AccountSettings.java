package account;

/**
 * The dealer's public profile settings as shown on the profile screen.
 */
public class AccountSettings {

    /**
     * The profile fields: whether the profile is open, on which channel and for how long (ms),
     * the contact e-mail while open, the master phone and url, and a description.
     */
    public static class Info {

        public long openDuration;
        public boolean opened;
        public String openChannel;
        public String description;
        public String masterPhone;
        public String openEmail;
        public String masterUrl;

        /**
         * The int argument is an unused marker; every field starts empty.
         */
        public Info(int ignored) {
        }
    }
}
