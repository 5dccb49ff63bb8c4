/*
 * Checks the PhoneUtils rules with the edge cases of each. A phone passes only as 11 digits with
 * no spaces, and starting with 13 or 19 passes while 12 fails. A password passes with 6 to 16
 * letters and digits that include both kinds. Null and empty input fail both checks.
 */
package com.melbemex.ikit.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.PhoneUtils;

/**
 * The phone and password rules the login, register, forgotten-password and account screens check
 * before anything is sent.
 */
public class FormRulesTest {

    @Test
    public void phoneIsAnElevenDigitMobileNumber() {
        assertTrue(PhoneUtils.isPhoneValid("13800000003"));
        assertTrue(PhoneUtils.isPhoneValid("19912345678"));
        // Same length as a valid number, so only the second digit makes it fail.
        assertFalse(PhoneUtils.isPhoneValid("12800000003"));
        assertFalse(PhoneUtils.isPhoneValid("1380000000"));
        assertFalse(PhoneUtils.isPhoneValid("138000000031"));
        assertFalse(PhoneUtils.isPhoneValid("138 0000 0003"));
        assertFalse(PhoneUtils.isPhoneValid(""));
        assertFalse(PhoneUtils.isPhoneValid(null));
    }

    @Test
    public void passwordIsSixToSixteenLettersAndDigitsWithBoth() {
        assertTrue(PhoneUtils.isValidPassword("abc123"));
        assertTrue(PhoneUtils.isValidPassword("Abcdefgh12345678"));
        // Five characters, one below the minimum of six.
        assertFalse(PhoneUtils.isValidPassword("ab123"));
        // Seventeen characters, one above the maximum of sixteen.
        assertFalse(PhoneUtils.isValidPassword("Abcdefgh123456789"));
        assertFalse(PhoneUtils.isValidPassword("abcdef"));
        assertFalse(PhoneUtils.isValidPassword("123456"));
        // The length and character mix would pass, so only the space makes it fail.
        assertFalse(PhoneUtils.isValidPassword("abc 123"));
        assertFalse(PhoneUtils.isValidPassword(null));
    }
}
