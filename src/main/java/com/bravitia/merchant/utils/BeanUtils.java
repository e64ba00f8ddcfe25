/*
 * Makes shallow copies of objects by reflection, so references held in fields are shared rather
 * than cloned. Fields are gathered from the class and each superclass up to Object. New objects
 * come from Class.newInstance, so the type needs an accessible no-argument constructor. Same-type
 * copies assign every gathered field except static finals, while copies into another type assign
 * only fields whose name and type name both match. Failures are printed rather than thrown, so
 * callers may receive null, a partly filled object or a shorter list.
 */
package com.bravitia.merchant.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BeanUtils {

    /**
     * 浅拷贝
     * @param t 待拷贝对象
     * @param <T> 泛型类型
     * @return 新对象
     */
    public static <T> T copy(T t) {
        // Null input gives null. If the class cannot be instantiated, newInstance prints the error
        // and also returns null.
        if (Objects.isNull(t)) {
            return null;
        }

        Class<?> clazz = t.getClass();
        List<Field> fields = getFields(clazz);
        return newInstance(t, clazz, fields);
    }

    /**
     * 浅拷贝
     * @param ts 待拷贝对象集合
     * @param <T> 泛型类型
     * @return 新对象集合
     */
    public static <T> List<T> copyList(List<T> ts) {
        // Null or empty input returns Collections.emptyList(), which cannot be modified. Non-empty
        // input returns a new ArrayList.
        if (Objects.isNull(ts) || ts.isEmpty()) {
            return Collections.emptyList();
        }
        // Every element is copied as the class of the first non-null element, using that class's
        // field list. If all elements are null, the result is empty.
        Class<?> clazz = getClass(ts);
        if (Objects.isNull(clazz)) {
            return Collections.emptyList();
        }
        List<Field> fields = getFields(clazz);

        List<T> copies = new ArrayList<>();
        for (T t : ts) {
            Object obj = newInstance(t, clazz, fields);
            // Elements whose copy could not be instantiated come back null and are left out, so
            // the result can be shorter than the input.
            if (Objects.nonNull(obj)) {
                @SuppressWarnings("unchecked")
                T temp = (T)obj;
                copies.add(temp);
            }
        }

        return copies;
    }

    /**
     * 浅拷贝
     * @param source 当前对象
     * @param target 目标对象
     * @param <T> 泛型类型
     * @return 目标对象
     */
    public static <T> T copy(Object source, Class<T> target) {
        if (Objects.isNull(source) || Objects.isNull(target)) {
            return null;
        }

        List<Field> sourceFields = getFields(source.getClass());
        List<Field> targetFields = getFields(target);
        T t = null;
        try {
            // Any failure, including a target with no usable no-argument constructor, is printed
            // and leaves the result null.
            t = newInstance(source, target, sourceFields, targetFields);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 浅拷贝
     * @param ts 当前对象集合
     * @param target 目标对象的类型
     * @param <T> 当前对象集合类型
     * @param <K> 目标对象集合类型
     * @return 目标对象集合
     */
    public static <T,K> List<K> copyList(List<T> ts, Class<K> target) {
        if (Objects.isNull(ts) || ts.isEmpty() || Objects.isNull(target)) {
            return Collections.emptyList();
        }
        Class<?> clazz = getClass(ts);
        if (Objects.isNull(clazz)) {
            return Collections.emptyList();
        }
        List<Field> sourceFields = getFields(clazz);
        List<Field> targetFields = getFields(target);

        List<K> copies = new ArrayList<>();
        for (T t : ts) {
            // Null elements are skipped, and an element whose copy throws is printed and dropped,
            // so positions may not line up with the input.
            if (Objects.nonNull(t)) {
                try {
                    copies.add(newInstance(t, target, sourceFields, targetFields));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return copies;
    }

    private static <T> Class<?> getClass(List<T> t) {
        for (T temp : t) {
            if (Objects.nonNull(temp)) {
                return temp.getClass();
            }
        }

        return null;
    }

    private static <T> T newInstance(T t, Class<?> clazz, List<Field> fields) {
        Object o = null;
        try {
            o = clazz.newInstance();
            for (Field field : fields) {
                // The field list includes static fields. Static final ones cannot be set and are
                // skipped.
                if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                // setAccessible lets private fields be read and written.
                field.setAccessible(true);
                // The value is assigned as it is, so an array or list field ends up shared by both
                // objects.
                field.set(o, field.get(t));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        @SuppressWarnings("unchecked")
        T t1 = (T) o;
        return t1;
    }

    private static <T> T newInstance(Object t, Class<T> target, List<Field> sourceFields, List<Field> targetFields) throws Exception {
        T copy = target.newInstance();
        // With no target fields there is nothing to match, so a fresh instance is returned.
        if (targetFields.isEmpty()) {
            return copy;
        }

        for (Field field : sourceFields) {
            field.setAccessible(true);
            // Each source field is looked up once in the target. Unmatched source fields are
            // ignored, and unmatched target fields keep their constructor defaults.
            Object value = field.get(t);

            Field sameField = getSameField(field, targetFields);
            if (Objects.nonNull(sameField)
                    && !(Modifier.isStatic(sameField.getModifiers()) && Modifier.isFinal(sameField.getModifiers()))) {
                sameField.setAccessible(true);
                sameField.set(copy, value);
            }
        }

        return copy;
    }

    private static Field getSameField(Field field, List<Field> targetFields) {
        String name = field.getName();
        // Types are compared by class name, so a primitive and its wrapper do not match. An int
        // field gives "int" while an Integer field gives "java.lang.Integer", so an int count is
        // not copied into an Integer count.
        String className = field.getType().getName();
        // The first match wins. getFields lists a class's own fields before its superclasses', so
        // a subclass field shadows a same-named field higher up.
        for (Field targetField : targetFields) {
            //字段名称和字段类型一样
            if (name.equals(targetField.getName()) && className.equals(targetField.getType().getName())) {
                return targetField;
            }
        }

        return null;
    }

    private static List<Field> getFields(Class<?> target) {
        //获取当前类的所有字段
        List<Field> fieldList = new ArrayList<>();
        // Declared fields include private and static ones but not inherited ones, which
        // getSuperClassFields adds. The resulting order is the class's own fields first, then each
        // superclass's, nearest first.
        Field[] fields = target.getDeclaredFields();
        if (fields.length > 0) {
            fieldList.addAll(Arrays.asList(fields));
        }
        List<Field> superFieldList = getSuperClassFields(target, fieldList);

        return superFieldList;
    }

    //递归获取父类的字段
    private static List<Field> getSuperClassFields(Class<?> target, List<Field> fields) {
        //获取父类的字段
        Class<?> superClass = target.getSuperclass();
        // Recursion stops at Object, or at a null superclass as for interfaces. Object's own
        // fields are never added.
        if (Objects.isNull(superClass) || Object.class.getName().equals(superClass.getName())) {
            return fields;
        }

        //父类如果有字段
        Field[] fieldArr = superClass.getDeclaredFields();
        // Recursion continues past superclasses that declare no fields, up to Object.
        if (fieldArr.length > 0) {
            fields.addAll(Arrays.asList(fieldArr));
        }

        // The same list is extended and returned at every level rather than copied.
        return getSuperClassFields(superClass, fields);
    }
}
