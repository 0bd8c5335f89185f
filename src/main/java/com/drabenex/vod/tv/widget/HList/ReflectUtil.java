package com.drabenex.vod.tv.widget.HList;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches hidden framework members. Each lookup starts at the given class and goes up through its
 * superclasses; a member that cannot be reached throws IllegalStateException.
 */
public class ReflectUtil {

    public static Object invoke(Object target, Class<?> clazz, String name, Class<?>[] parameterTypes,
                                Object... args) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No method " + name + " in " + clazz);
    }

    public static int getIntField(Object target, Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.getInt(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " in " + clazz);
    }

    private ReflectUtil() {
    }
}
