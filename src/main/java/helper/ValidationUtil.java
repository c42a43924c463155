/*
 * Both checks return false for null input instead of throwing.
 */
package helper;

import android.util.Patterns;

/**
 * Checks for the contact form's phone number and e-mail address.
 */
public final class ValidationUtil {

    public static boolean isValidMobile(String mobile) {
        // An optional leading plus, then 10 to 13 digits with no spaces or dashes. "+1234567890"
        // passes and "12345" fails.
        return mobile != null && mobile.matches("\\+?[0-9]{10,13}");
    }

    public static boolean isValidEmail(String email) {
        // Android's EMAIL_ADDRESS pattern must match the whole string, not just a part of it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
