/*
 * Finds the class passed as the first type argument to a generic superclass, walking up from clazz
 * until one is found or Object is reached.
 */
package quaralix.esaisj.basic_core.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具
 */
public class GenericsUtils {

    private GenericsUtils() {
    }

    /**
     * 取子类声明时给父类的第一个泛型参数，如 class OrderModel extends BaseModel&lt;IOrderApiService&gt; 得到 IOrderApiService
     */
    public static Class<?> getSingleParameterType(Class<?> clazz) {
        Class<?> current = clazz;
        // Walking upward lets a deeper subclass, e.g. one extending OrderModel, still find the
        // argument declared one level higher.
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0) {
                    Type arg = args[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    // A parameterized argument such as List<String> yields its raw class, List.
                    if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
            current = current.getSuperclass();
        }
        // Reached when no superclass up to Object has a first argument that is a class or
        // parameterized type, e.g. when it is a type variable T.
        throw new IllegalArgumentException(clazz + " 没有声明泛型参数");
    }
}
