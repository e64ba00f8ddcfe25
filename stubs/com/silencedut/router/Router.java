/* Stand-in for the silencedut Router library, written for this app; not the library's code.
 * An in-process registry: objects register themselves, and getReceiver(SomeInterface.class)
 * returns a proxy of that interface which hands each call to every registered object that
 * implements it. A call made on the main thread is handed on at once; a call from another thread
 * is posted to the main thread. The proxy's return value is null / 0 / false. */
package com.silencedut.router;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Router {
    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    private final CopyOnWriteArrayList<Object> receivers = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<Class<?>, Object> proxies = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Router() {
    }

    public static Router instance() {
        return INSTANCE;
    }

    /** Registering the same object twice keeps one entry (compared by identity). */
    public void register(Object receiver) {
        if (receiver == null) return;
        synchronized (receivers) {
            for (Object o : receivers) {
                if (o == receiver) return;
            }
            receivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        if (receiver == null) return;
        // by identity, so an equals() override cannot remove another object
        synchronized (receivers) {
            for (int i = receivers.size() - 1; i >= 0; i--) {
                if (receivers.get(i) == receiver) {
                    receivers.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getReceiver(Class<T> receiverClass) {
        if (!receiverClass.isInterface()) {
            throw new IllegalArgumentException(receiverClass + " is not an interface");
        }
        Object proxy = proxies.get(receiverClass);
        if (proxy == null) {
            final Class<T> c = receiverClass;
            proxy = Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(p, c, method, args);
                }
                dispatch(c, method, args);
                return defaultValue(method.getReturnType());
            });
            Object existing = proxies.putIfAbsent(receiverClass, proxy);
            if (existing != null) proxy = existing;
        }
        return (T) proxy;
    }

    private void dispatch(Class<?> receiverClass, Method method, Object[] args) {
        List<Object> targets = new ArrayList<>();
        for (Object o : receivers) {
            if (receiverClass.isInstance(o)) {
                targets.add(o);
            }
        }
        if (targets.isEmpty()) return;
        if (!method.isAccessible()) {
            try {
                method.setAccessible(true); // receiver interfaces need not be public
            } catch (RuntimeException ignored) {
                // invoke below reports the failure
            }
        }
        Runnable call = () -> {
            for (Object target : targets) {
                try {
                    method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    Log.e(TAG, "receiver " + target + " failed in " + method.getName(), cause);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + method.getName() + " on " + target, e);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler.post(call);
        }
    }

    private static Object objectMethod(Object proxy, Class<?> c, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "Router receiver of " + c.getName();
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == int.class) return 0;
        if (type == short.class) return (short) 0;
        return (byte) 0;
    }
}
