package quaralix.esaisj.basic_core.utils;

/**
 * <pre>
 *     desc   : DialogV3 初始化
 * </pre>
 * 页面在使用 CustomDialog / WaitDialog 前调用 init()。本工程里的 DialogV3 建在 AndroidX 对话框上，
 * 不需要全局样式设置，init() 只记录已初始化。
 */
public class Dialogv3Util {

    private static boolean initialized = false;

    private Dialogv3Util() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
