/*
 * Two static helpers with no shared state: one masks the middle of a phone number for display, the
 * other puts plain text on the system clipboard.
 */
package quaralix.esaisj.basic_utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * <pre>
 *     desc   : 常用小工具
 * </pre>
 */
public class Allutils {

    private Allutils() {
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678；不足 7 位原样返回，null 返回 ""
     */
    public static String phone3(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() < 7) {
            return p;
        }
        // Keeps the first three characters and everything from index 7, so an 11-digit number
        // shows 3 + 4 digits, and a 7-character input becomes "123****".
        return p.substring(0, 3) + "****" + p.substring(7);
    }

    /**
     * 复制文字到系统剪贴板
     */
    public static void SystemCopy(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is copied as an empty string, and with no clipboard service nothing
            // happens.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
