/*
 * Builds instances through reflection, either with the no-argument constructor or with the first
 * declared constructor whose parameter types accept the given arguments. Any reflective failure
 * comes back as IllegalArgumentException carrying the cause.
 */
package com.lanranex.lansu.factory;

import java.lang.reflect.Constructor;

/**
 * 通过反射创建对象.
 */
public class CommFactory {

    /**
     * Throws, so even a reflective call to this constructor fails.
     */
    private CommFactory() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 用无参构造创建
     */
    public static <T> T comDuctor(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // Lets private constructors, like this class's own, be called.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            // Covers a missing no-argument constructor, an abstract class and a constructor that
            // throws.
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }

    /**
     * 用参数个数相同、每个参数类型都能接收对应实参(实参类型或其父类型/接口, null 对应任意引用类型; 基本类型参数不匹配)的构造创建
     */
    @SuppressWarnings("unchecked")
    public static <T> T comDuctorParam(Class<T> clazz, Object... params) {
        // A null varargs array, as in comDuctorParam(X.class, (Object[]) null), counts as zero
        // arguments and so picks a no-argument constructor.
        Object[] args = params == null ? new Object[0] : params;
        for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != args.length) continue;
            boolean match = true;
            for (int i = 0; i < types.length && match; i++) {
                // A primitive parameter never matches, because isInstance on a primitive class is
                // false: an Integer argument fails against an int parameter but fits Integer,
                // Number or Object.
                match = args[i] == null ? !types[i].isPrimitive() : types[i].isInstance(args[i]);
            }
            // The first fit wins, and getDeclaredConstructors returns constructors in no specified
            // order, so when two overloads both fit, which one runs is not fixed.
            if (match) {
                try {
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance(args);
                } catch (Exception e) {
                    throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
                }
            }
        }
        // Reached when no constructor has the right count and fitting types.
        throw new IllegalArgumentException("no constructor of " + clazz.getName() + " fits the arguments");
    }
}
