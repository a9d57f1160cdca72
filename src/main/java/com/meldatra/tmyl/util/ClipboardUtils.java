/*
 * Copies plain text to the system clipboard and returns whether that succeeded.
 */
package com.meldatra.tmyl.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    /**
     * 复制内容到剪贴板
     *
     * @param context 上下文
     * @param text    文本
     */
    public static boolean copyToClipboard(Context context, String text) {
        // Any exception, e.g. from a missing clipboard service, becomes false instead of
        // propagating; true is returned once the clip is set.
        try {
            // 得到剪贴板管理器
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText("Label", text);
            // 把clip对象放在剪贴板中
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
