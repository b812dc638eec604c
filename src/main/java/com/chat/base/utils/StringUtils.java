package com.chat.base.utils;

import java.util.Collection;

public class StringUtils {
    /**
     * Keeps the first three and last four digits of a phone number: 13812345678 → 138****5678.
     */
    public static String hidePhone(String phone) {
        // Null, or shorter than 7, is returned as is. At exactly 7 the kept parts just meet:
        // "1234567" → "123****4567".
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The number in the text, or 0 when it holds none.
     */
    public static float StringToFloat(String text) {
        try {
            // Blanks around the number are trimmed. Null or unparseable text gives 0, the same as
            // "0".
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
