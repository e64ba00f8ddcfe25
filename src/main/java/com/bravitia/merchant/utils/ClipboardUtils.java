/*
 * Writes and reads plain text on the system clipboard. Both methods return quietly when the
 * clipboard service is unavailable.
 */
package com.bravitia.merchant.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板读写
 */
public class ClipboardUtils {

    public static void setText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is stored as an empty plain-text clip labelled "text", so a later
            // getText reads it back as "".
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 剪贴板第一条的文本，没有时为空串
     */
    public static String getText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a non-text first item, such as a URI or intent, into text, so
        // the caller always gets a String.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
