package app.phone;

/**
 * Phone number formatting.
 */
public final class PhoneNumbers {
    private PhoneNumbers() {
    }

    /**
     * The number with the dialing code in front, e.g. "+1" and "5551234567" give "+15551234567".
     */
    public static String withCountryCode(String countryCode, String phone) {
        return countryCode + phone;
    }
}
