package com.comm.lib.ui;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NumberUtils {
    /**
     * @param str what you want to recognise as integer
     * @return true if the string is a integer, or false
     */
    public static boolean isInteger(String str) {
        boolean flag = true;
        try {
            Integer.parseInt(str);//try 把字符串转为整形
        } catch (NumberFormatException e) {
            return false;
        }
        return flag;
    }

    /**
     * Checks the last digit of the number against its Luhn check digit.
     *
     * @param s longer than 0
     * @return true if the last digit matches the Luhn check digit of the rest
     */
    public static boolean isValidCardNumber(String s) {
        int sum = 0;
        int digit = 0;
        int addend = 0;
        boolean timesTwo = true;
        // s must not be empty, or substring throws. Everything before the last char must be
        // digits, or the result is false.
        String iString = s.substring(0, s.length() - 1);
        char checkDigit;
        if (iString == null || iString.trim().length() == 0 || !iString.matches("\\d+")) {
            checkDigit = 'N';
        } else {
            char[] numbers = iString.trim().toCharArray();
            // Walks right to left from the digit before the check digit, doubling every second
            // digit starting with that one. A 7 becomes 14, then 1 + 4 = 5.
            for (int i = numbers.length - 1; i >= 0; i--) {
                digit = ((int) numbers[i]) - 48;
                if (timesTwo) {
                    addend = digit * 2;
                    digit = addend / 10 + addend % 10;
                }
                sum += digit;
                timesTwo = !timesTwo;
            }

            int modulus = sum % 10;

            if (modulus == 0) {
                checkDigit = '0';
            } else {
                // A sum of 67 gives modulus 7, so the check digit is '3'.
                checkDigit = (char) (48 + 10 - modulus);
            }
        }
        if (checkDigit == 'N') {
            return false;
        }
        char lastChar = s.charAt(s.length() - 1);
        return lastChar == checkDigit;
    }

    /**
     * Format Double Numbers.
     *
     * @param value 0.00
     */
    public static String formatTwoDecimals(Double value) {
        DecimalFormat decimal = new DecimalFormat("0.00");
        String val1 = String.valueOf(value);
        if (val1.contains(".")) {
            if (val1.length() - val1.indexOf(".") > 2) {
                return "" + val1.substring(0, val1.indexOf(".") + 3);
            } else {
                return decimal.format(value);
            }
        } else {
            return decimal.format(value);
        }
    }

    /**
     * Format cents - > dollars currency
     */
    public static String formatCents(long cents) {
        // Scaling the long exactly keeps 12345 cents as "123.45" at any size, with no rounding
        // and no scientific notation.
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    public static String wrapInRedFont(String str) {
        return "<font color='#ff0000'>" + str + "</font>";
    }

    public static String wrapInCoralFont(String str) {
        return "<font color='#f2484d'>" + str + "</font>";
    }

    /**
     * "zh_CN" becomes "zh-cn". "zh_CN_#Hans" becomes "zh-cn-#hans" and is cut at the last '-' to
     * "zh-cn". A value without '_', such as "en", is returned unchanged.
     */
    public static String getLocaleTag() {
        String localeTag = Locale.getDefault().toString();
        if (localeTag.contains("_")) {
            localeTag = localeTag.replace("_", "-").toLowerCase();
            if (localeTag.contains("#")) {
                localeTag = localeTag.substring(0, localeTag.lastIndexOf("-"));
            }
        }
        return localeTag;
    }

    /**
     * Splits into consecutive groups of 8, so 19 items give 8, 8 and 3. Null or empty input gives
     * null, and 8 or fewer items return the list itself as the single group. The groups are
     * subList views of the input.
     */
    public static <T> List<List<T>> partitionList(List<T> list) {
        if (list == null || list.size() == 0) return null;

        int groupBy = 8;
        List<List<T>> lists = new ArrayList<List<T>>();
        if (list.size() <= groupBy) {
            lists.add(list);
            return lists;
        }

        int size = list.size() / groupBy;
        int mod = list.size() % groupBy;
        for (int i = 0; i < size; i++) {
            List<T> data = list.subList(i * groupBy, groupBy * (i + 1));
            lists.add(data);
        }
        if (mod > 0) {
            int modFrom = list.size() - mod;
            List<T> data = list.subList(modFrom, list.size());
            lists.add(data);
        }

        return lists;
    }
}
