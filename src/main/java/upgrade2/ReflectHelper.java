/*
 * Static helpers that call a static method, an instance method or a constructor by reflection,
 * catching every exception and returning null on failure, so null can mean either failure or a
 * real null result.
 */
package upgrade2;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import logging.Logger2;

/**
 * 反射调用方法与构造方法的工具
 */
public class ReflectHelper {

    public static final String TAG = "UpgradeSDK_ReflectHelper";

    /**
     * 反射静态方法
     *
     * @param clazz          : 反射的类
     * @param methodName     : 反射的方法名
     * @param parameterTypes : 反射方法需要的参数类型
     * @param args           : 反射方法调用时传入的实参
     * @return: 调用后产生的返回值
     */
    public static Object invokeStatic(Class<?> clazz, String methodName, Class[] parameterTypes, Object[] args) {
        // getMethod finds only public methods, inherited ones included; a null class or a missing
        // method leaves method null and the call returns null.
        Method method = null;
        Object result = null;
        try {
            if (clazz != null) {
                method = clazz.getMethod(methodName, parameterTypes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (method != null) {
            method.setAccessible(true);
            try {
                // A null receiver is what Method.invoke takes for a static method.
                result = method.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 反射方法
     *
     * @param target           : 反射的对象
     * @param methodName       : 反射方法名
     * @param parameterTypes等 : 反射方法需要的参数类型
     * @param args             : 反射方法调用时传入的实参
     * @return: 调用后产生的返回值
     */
    public static Object invokeMethod(Object target, String methodName, Class[] parameterTypes, Object[] args) {
        Object result = null;
        if (target == null || TextUtils.isEmpty(methodName)) {
            return result;
        }
        Method method = null;
        Class<?> clz = target.getClass();
        int level = 0;
        // The post-increment lets levels 0 to 3 pass, so at most four classes are searched, the
        // target's class and three superclasses, and Object is never searched; e.g. a method
        // declared on the grandparent is found on the third pass.
        while (clz != Object.class && level++ <= 3) {//最多向上查找4层
            try {
                // getDeclaredMethod also finds private methods but not inherited ones, which is
                // why the loop walks the superclasses itself.
                method = clz.getDeclaredMethod(methodName, parameterTypes);
                break;
            } catch (NoSuchMethodException e) {
                Logger2.log(TAG, "invokeMethod NoSuchMethodException  " + methodName + "  " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.log(TAG, "invokeMethod Exception " + methodName + "  " + e.getMessage());
            }
            clz = clz.getSuperclass();
        }
        if (method != null) {
            try {
                // setAccessible allows calling a private or protected method found by the search.
                method.setAccessible(true);
                result = method.invoke(target, args);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.log(TAG, "invokeMethod invoke " + methodName + "  " + e.getMessage());
            }
        }
        return result;
    }

    /**
     * 反射new
     *
     * @param className      : 反射类名
     * @param parameterTypes : 构造方法参数类型
     * @param args           : 构造方法实参
     * @return: 类的新的实例
     */
    public static Object newInstance(String className, Class[] parameterTypes, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            // getDeclaredConstructor also returns non-public constructors, which setAccessible
            // then opens; a missing class or constructor, or a constructor that throws, yields
            // null.
            Constructor<?> cons = clazz.getDeclaredConstructor(parameterTypes);
            cons.setAccessible(true);
            return cons.newInstance(args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
