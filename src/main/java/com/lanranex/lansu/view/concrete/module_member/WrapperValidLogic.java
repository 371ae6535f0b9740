/*
 * Validates member phone and password input, returning string codes that callers compare with the
 * constants. Phone format checks delegate to RegexUtils.isMobileSimple.
 */
package com.lanranex.lansu.view.concrete.module_member;

import com.lanranex.lansu.utils.RegexUtils;

public class WrapperValidLogic {

    public static final String PASSWORD_ERROR_LENGTH = "password_error_length";
    public static final String PHONE_ERROR_LENGTH    = "phone_length_error";
    public static final String PHONE_ERROR_ERROR     = "phone_error_error";
    public static final String SUCESS                = "sucess";

    /**
     * Returns the first failure in order. A 10-character phone gives PHONE_ERROR_LENGTH without
     * checking the password, and a valid phone with a 17-character password gives
     * PASSWORD_ERROR_LENGTH.
     */
    public static String wrapperValidLogin(String phone, String password) {
        if (phone.length() < 11) return PHONE_ERROR_LENGTH;
        boolean checkPhone = RegexUtils.isMobileSimple(phone);
        if (!checkPhone) return PHONE_ERROR_ERROR;
        if (password.length() < 6 || password.length() > 16) return PASSWORD_ERROR_LENGTH;
        return SUCESS;
    }

    public static boolean wrapperValidPhone(String phone) {
        return RegexUtils.isMobileSimple(phone);
    }
}
