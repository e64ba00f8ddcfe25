/*
 * Calls register or unregister on a message-bus singleton found by reflection, so the library
 * builds without that class. invoke loads the class, takes the result of its static instance()
 * method and calls the named one-argument method with the receiver.
 */
package quaralix.esaisj.basic_core.base;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * isRegisterEventBus() 为 true 的页面在创建时注册到应用的消息总线（com.silencedut.router.Router），
 * 销毁时注销。基础库不直接依赖 Router，应用里有它时按类名调用，没有时不做任何事。
 */
final class EventBusHelper {

    private static final String TAG = "EventBusHelper";
    private static final String ROUTER_CLASS = "com.silencedut.router.Router";

    private EventBusHelper() {
    }

    static void register(Object receiver) {
        invoke("register", receiver);
    }

    static void unregister(Object receiver) {
        invoke("unregister", receiver);
    }

    private static void invoke(String methodName, Object receiver) {
        try {
            Class<?> routerClass = Class.forName(ROUTER_CLASS);
            // The null target works because instance() is called as a static method.
            Object router = routerClass.getMethod("instance").invoke(null);
            Method method = routerClass.getMethod(methodName, Object.class);
            method.invoke(router, receiver);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no message bus in the app, " + methodName + " skipped");
        } catch (Exception e) {
            Log.e(TAG, methodName + " failed", e);
        }
    }
}
