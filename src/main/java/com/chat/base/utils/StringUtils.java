package com.chat.base.utils;

public class StringUtils {
    /**
     * Keeps the first three and last four digits of a phone number: 13812345678 → 138****5678.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The number in the text, or 0 when it holds none.
     */
    public static double StringToFloat(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
