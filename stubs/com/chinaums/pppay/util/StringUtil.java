// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.util.StringUtil (vendor SDK, not in source): text helpers of the plugin and its confirm dialog.
package com.chinaums.pppay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.chinaums.pppay.R;

import java.math.BigDecimal;

public final class StringUtil {
    /**
     * Name of the environment the plugin runs against.
     */
    public static String environmentName = "product";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * At most maxLength characters of the name, with "..." when it was cut.
     */
    public static String getDisplayName(String name, int maxLength) {
        if (name == null) {
            return "";
        }
        return name.length() > maxLength ? name.substring(0, maxLength) + "..." : name;
    }

    /**
     * The last four digits of a card number, or "" when it is shorter.
     */
    public static String getCardTail(String cardNo) {
        if (cardNo == null || cardNo.length() < 4) {
            return "";
        }
        return cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Formats an amount in fen: mode 1 gives yuan with two decimals, any other mode the amount as is.
     */
    public static String formatAmount(String amount, int mode) {
        if (isNullOrEmpty(amount)) {
            return "0.00";
        }
        BigDecimal value = new BigDecimal(amount.trim());
        if (mode == 1) {
            value = value.divide(new BigDecimal(100));
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The plugin's per-bank logos are not available: every bank gets the default logo.
     */
    public static int getBankLogoRes(String bankName) {
        return R.drawable.bank_logo_default;
    }

    public static void showConfirmDialog(Context context, String message, String buttonText, float textSize,
                                         boolean cancelable, final OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .show();
    }
}
