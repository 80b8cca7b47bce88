/*
 * Formats stack frames as short "Class.method():line" labels and builds dynamic proxies that log
 * each interface call instead of forwarding it. The frame helpers use fixed offsets into
 * Thread.getStackTrace(), so they must be called directly for those offsets to land on the
 * intended frame.
 */
package com.quadafen.util;

import com.quadafen.log.PLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class Diagnostics {
    private Diagnostics() {
        /* Static utility only */ }

    public static String methodLabelFor(StackTraceElement traceElement) {
        String className = traceElement.getClassName();
        return String.format("%s.%s():%s",
                className.substring(className.lastIndexOf('.') + 1),
                traceElement.getMethodName(),
                traceElement.getLineNumber());
    }

    public static String currentMethodString() {
        // Uses one frame deeper than callingMethodString's index 4. Wrapping either call in
        // another helper shifts the result by one frame.
        return methodLabelFor(Thread.currentThread().getStackTrace()[3]);
    }

    public static String callingMethodString() {
        return methodLabelFor(Thread.currentThread().getStackTrace()[4]);
    }

    public static String oneLineStackTrace(int depth) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder(stackTrace.length * 20);
        int i = 0;
        for (StackTraceElement st : stackTrace) {
            // Stops once i reaches length minus depth, which drops the outermost depth frames.
            // With 10 frames and depth 2, frames 3 to 7 are joined, each followed by " <- ".
            if (stackTrace.length - depth <= i) {
                break;
            }
            if (i >= 3) {
                // Do not include our methods
                stringBuilder.append(methodLabelFor(st)).append(" <- ");
            }
            i++;
        }
        return stringBuilder.toString();
    }

    public static <T> T loggingProxy(Class<T> type, String tag, int level) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[] { type },
                loggingInvocationHandler(tag, level));
    }

    public static <T> T loggingProxy(Class<T> type, int level) {
        return loggingProxy(type, "PROXY<" + type.getName() + ">", level);
    }

    public static <T> T loggingProxy(Class<T> type) {
        return loggingProxy(type, 3);
    }

    public static <T> InvocationHandler loggingInvocationHandler(final String tag, final int level) {
        return new Utils.ObjectInvocationHandler() {
            @Override
            protected Object doInvoke(Object proxy, Method method, Object... args) throws Throwable {
                StringBuilder s = new StringBuilder(10);
                if (args != null) {
                    for (Object arg : args) {
                        s.append(Utils.withDefault(arg, "null")).append(' ');
                    }
                }
                // Removes the trailing space after the last argument; with no arguments the
                // builder is empty and nothing is removed.
                if (s.length() > 0) {
                    s.deleteCharAt(s.length() - 1);
                }
                PLog.log(level, tag, String.format("%s(%s)", method.getName(), s.toString()));
                // No target object is called: every method is only logged and returns null.
                return null;
            }
        };
    }
}
