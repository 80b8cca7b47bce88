/*
 * Builds one dynamic proxy of interface T and fans each non-Object call on it out to the
 * registered delegates, one executor task per delegate. Callers keep the proxy from get() and can
 * register or unregister targets at any time.
 */
package com.quadafen.mgmt;

import com.quadafen.functional.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Fans calls out to registered delegates: {@link #get()} is one delegate of type T that repeats
 * every call to each registered one, in registration order, on the given executor (the calling
 * thread when there is none). A delegate that throws does not stop the others; its failure goes to
 * the failure handler.
 */
public class RegisteringRepeater<T> {

    /**
     * Copy-on-write, so a fan-out loop walks the list as it was when the loop began and is not
     * disturbed by registering or unregistering meanwhile.
     */
    private final List<T> delegates = new CopyOnWriteArrayList<>();
    private final Executor executor;
    private final Consumer<Exception> failureHandler;
    private final T repeater;

    public RegisteringRepeater(Class<T> type, Consumer<Exception> failureHandler) {
        this(type, Runnable::run, failureHandler);
    }

    @SuppressWarnings("unchecked")
    public RegisteringRepeater(Class<T> type, Executor executor, Consumer<Exception> failureHandler) {
        this.executor = executor;
        this.failureHandler = failureHandler;
        this.repeater = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            for (T delegate : delegates) {
                executor.execute(() -> invoke(delegate, method, args));
            }
            // Results are never collected, so interface methods must return void; a primitive
            // return type would fail when this null is unboxed.
            return null;
        });
    }

    public T get() {
        return repeater;
    }

    public void registerDelegate(T delegate) {
        // A delegate already present by equals is ignored, so each one is called once per proxy
        // call.
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void unregisterDelegate(T delegate) {
        delegates.remove(delegate);
    }

    private void invoke(T delegate, Method method, Object[] args) {
        try {
            method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            final Throwable cause = e.getCause();
            // An Error or other non-Exception cause is wrapped so the handler always receives an
            // Exception.
            failureHandler.accept(cause instanceof Exception ? (Exception) cause : new RuntimeException(cause));
        } catch (IllegalAccessException e) {
            failureHandler.accept(e);
        }
    }

    private Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // Equality and hash go by proxy identity, so two repeaters never compare equal
                // even with the same delegates.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                // The only other Object method a proxy forwards is toString.
                return "RegisteringRepeater" + delegates;
        }
    }
}
