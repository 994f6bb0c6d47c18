/*
 * Gives the email, agreement, download, PDF report and dealer-info code one place to read string
 * resource ids. Each constant copies an id from the app's R class, so these values are the same as
 * the R values.
 */
package res;

import com.melrerix.videosuite.R;

/**
 * String resource ids read by the email, agreement, download, PDF report and dealer-info code.
 * Each constant is an alias of the app's R id.
 */
public final class ResourceIds {

    /**
     * String resource ids.
     */
    public static final class StringResources {
        public static final int emailFailed = R.string.email_failed;
        public static final int emailSent = R.string.email_sent;

        public static final int firstDriverNameHint = R.string.first_driver_name_hint;
        public static final int secondDriverNameHint = R.string.second_driver_name_hint;
        public static final int signatureLabel = R.string.signature_label;
        public static final int appraiserLabel = R.string.appraiser_label;
        public static final int printedOnLabel = R.string.printed_on_label;

        /**
         * noConnection and NO_INTERNET_CONNECTION both copy R.string.no_internet_connection, so
         * either name gives the same id.
         */
        public static final int noConnection = R.string.no_internet_connection;
        public static final int emptyUrl = R.string.empty_url;
        public static final int emptyDestination = R.string.empty_destination;

        public static final int agreement_email_subject = R.string.agreement_email_subject;
        public static final int agreement_email_body = R.string.agreement_email_body;

        public static final int dealerInfoFailed = R.string.dealer_info_failed;
        public static final int AGREEMENT_EMAIL_TEMPLATE = R.string.agreement_email_template;
        public static final int NO_INTERNET_CONNECTION = R.string.no_internet_connection;
    }
}
