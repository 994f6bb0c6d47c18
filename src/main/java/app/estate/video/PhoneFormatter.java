/*
 * Puts a phone number into the dashed form matched by PHONE_PATTERN, leaving numbers that already
 * match unchanged.
 */
package app.estate.video;

public class PhoneFormatter {

    public static final String PHONE_PATTERN = "^(\\d{3})-(\\d{3})-(\\d{1,4})$";

    public static String formatPhone(String phone){
        if(!phone.matches(PHONE_PATTERN)) {
            phone = phone.trim();

            StringBuilder formattedPhone = new StringBuilder();
            int length = phone.length();

            for(int i = 0; i < length; i++){
                formattedPhone.append(phone.charAt(i));
                // Dashes follow the third and sixth characters, so "5551234567" becomes
                // "555-123-4567".
                if(i == 2 || i == 5) formattedPhone.append("-");
            }

            phone = formattedPhone.toString();
        }

        return phone;
    }
}
