/*
 * Keeps a weak reference to the last Context passed to tosInit, replacing any earlier one; passing
 * null clears it.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : 提示初始化
 * </pre>
 * 页面在 initView 里调用 tosInit(context)，记下当前页面作为提示的宿主；只保留弱引用，页面销毁后自动释放。
 */
public class TosUtil {

    private static WeakReference<Context> hostRef;

    private TosUtil() {
    }

    public static void tosInit(Context context) {
        hostRef = context == null ? null : new WeakReference<>(context);
    }
}
