// Stand-in for the Appodeal SDK's ReflectionUtils: plain placeholder, no ad server. Main-thread
// posting, field reads by name and small string helpers.
package com.appodeal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Posts runnables to a Handler on the main looper; runOnMainThread runs the runnable at once when
 * already on the main thread. Fields are read and set, and methods called, by name through
 * reflection. The two-argument getFieldValue also searches up to five superclasses. decode,
 * normalizeId and formatUrl return their input unchanged, and isDeviceSupported always returns
 * true.
 */
public class ReflectionUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }

    /** The network name as shown in log lines. */
    public static String getSimpleName(String network) {
        return network == null || network.isEmpty() ? network : Character.toUpperCase(network.charAt(0)) + network.substring(1);
    }

    public static String streamToString(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Whether ads can be requested; the stand-in has no network check. */
    static boolean isNetworkAvailable(Context context) {
        return context != null;
    }

    /** Logs the waterfall of a session. */
    static void logWaterfall(String adType, CacheSession session) {
    }

    public static Object getFieldValue(Object target, String name) throws Exception {
        return getFieldValue(target, name, true, 5);
    }

    /** Reads the named field of target, searching up to depth superclasses when asked. */
    public static Object getFieldValue(Object target, String name, boolean searchSupers, int depth) throws Exception {
        Class<?> type = target.getClass();
        for (int i = 0; type != null && (i == 0 || searchSupers && i <= depth); i++, type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getStaticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    public static void setFieldValue(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Calls the named method with the (type, value) pairs as its parameters. */
    @SafeVarargs
    public static Object invokeMethod(Object target, String name, Pair<Class, Object>... args) throws Exception {
        Class[] types = new Class[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].first;
            values[i] = args[i].second;
        }
        Method method = target.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, values);
    }

    public static String decode(String text) {
        return text;
    }

    public static String normalizeId(String id) {
        return id;
    }

    public static String formatUrl(String url) {
        return url;
    }

    public static boolean isDeviceSupported() {
        return true;
    }

    public static boolean classesExist(String[] classNames) {
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
