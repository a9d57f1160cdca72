// Stand-in for RongCloud IMKit 2.x io.rong.imkit.emoticon.AndroidEmoji (emoji spans; text is returned as is, the
// platform font draws emoji itself).
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? "" : input;
    }

    public static void ensure(Spannable spannable, float textSize) {
    }

    public static SpannableStringBuilder replaceEmojiWithText(SpannableStringBuilder sb) {
        return sb;
    }
}
