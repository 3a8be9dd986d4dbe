/*
 * Null-safe checks of phone numbers and e-mail addresses, each requiring the whole text to match
 * its pattern.
 */
package app.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The account forms' checks of a phone number (a mainland mobile: 11 digits, 1 and 3-9 first) and
 * an e-mail address.
 */
public class Validator {

    /**
     * Example: 13812345678 passes; 12812345678 fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
