package app.validation;

import android.util.Patterns;

/**
 * Checks the phone numbers and email addresses typed into contact forms.
 */
public final class Validator {
    private Validator() {
    }

    public static ValidationResult validatePhone(String phone) {
        if (phone != null && Patterns.PHONE.matcher(phone).matches()) {
            return new ValidationResult("", true);
        }
        return new ValidationResult("Enter a valid phone number", false);
    }

    public static ValidationResult validateEmail(String email) {
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new ValidationResult("", true);
        }
        return new ValidationResult("Enter a valid email address", false);
    }

    /**
     * Validates an email address, as validateEmail.
     */
    public static ValidationResult of(String email) {
        return validateEmail(email);
    }

    /**
     * Outcome of a check: valid or not, and the message to show when it is not.
     */
    public static class ValidationResult {
        private final String message;
        private final boolean valid;

        public ValidationResult(String message, boolean valid) {
            this.message = message;
            this.valid = valid;
        }

        public String getMessage() {
            return message;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
