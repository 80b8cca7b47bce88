/*
 * Collects static helpers: null checks that throw IllegalArgumentException, null-to-default
 * fallbacks, log tags, joining, and java.lang.reflect.Proxy factories. emptyProxy combines
 * simpleProxy with emptyInvocationHandler, which maps each method's return type to a zero value
 * through zeroValueOf. ObjectInvocationHandler is a base for handlers that want identity-based
 * equals, hashCode and toString on their proxies. MapBuilder writes straight into the map the
 * caller passes in.
 */
package com.quadafen.util;

import com.quadafen.functional.Supplier;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Small helpers for argument checks, defaults, log tags, joining and dynamic proxies.
 */
public final class Utils {

    private Utils() {
    }

    /** Returns value, or throws IllegalArgumentException naming the argument when it is null. */
    public static <T> T requireArgument(String name, T value) {
        // Returning the value lets callers check and assign in one expression, as the constructors
        // in this package do.
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    /** Returns value, or defaultValue when value is null. */
    public static <T> T withDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** Returns what valueSupplier gives, or what defaultSupplier gives when that is null. */
    public static <T> T withDefault(Supplier<T> valueSupplier, Supplier<T> defaultSupplier) {
        T value = valueSupplier.get();
        // defaultSupplier runs only when the first value is null, so a costly default is built
        // only when needed.
        return value != null ? value : defaultSupplier.get();
    }

    /** A log tag for an object: its class's simple name (the full name for anonymous classes). */
    public static String generateTagFor(Object owner) {
        // A Class argument is tagged by itself rather than as java.lang.Class, so Foo.class and a
        // Foo instance give the same tag.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        String simpleName = type.getSimpleName();
        // Anonymous classes have an empty simple name, so their binary name, such as Outer$1, is
        // used instead.
        return simpleName.isEmpty() ? type.getName() : simpleName;
    }

    /** The string forms of parts, separated by separator. */
    public static String join(Object[] parts, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // The separator goes before every element except the first. An empty array gives "",
            // one element gives it alone, and a null element prints as null.
            if (i > 0) builder.append(separator);
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    /** The string forms of parts, separated by separator. */
    public static String join(Iterable<?> parts, CharSequence separator) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            // Here the separator follows each element that has a successor, which yields the same
            // output as the array form.
            if (iterator.hasNext()) builder.append(separator);
        }
        return builder.toString();
    }

    /** A handler whose calls do nothing and return the zero value of the method's return type. */
    public static InvocationHandler emptyInvocationHandler() {
        return new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Every call, including equals, hashCode and toString, gets the zero value. Such a
                // proxy's toString therefore returns null, hashCode returns 0 and equals returns
                // false.
                return zeroValueOf(method.getReturnType());
            }
        };
    }

    /** An implementation of the interface type whose every call goes to handler. */
    @SuppressWarnings("unchecked")
    public static <T> T simpleProxy(Class<T> type, InvocationHandler handler) {
        // The proxy is defined in the interface's own class loader and implements only type. Proxy
        // throws IllegalArgumentException when type is not an interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** An implementation of the interface type that does nothing. */
    public static <T> T emptyProxy(Class<T> type) {
        return simpleProxy(type, emptyInvocationHandler());
    }

    private static Object zeroValueOf(Class<?> type) {
        // Reference types and void get null. A primitive return type needs a boxed zero, because
        // returning null there makes the proxy throw on unboxing.
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        // Only double is left once the checks above fail.
        return 0d;
    }

    /** An empty, unmodifiable navigable map. */
    public static <K, V> NavigableMap<K, V> emptyNavigableMap() {
        // Backed by a new TreeMap, so calls never share state, and any write throws
        // UnsupportedOperationException.
        return Collections.unmodifiableNavigableMap(new TreeMap<K, V>());
    }

    /** Fills map through chained put calls; build() returns the same map. */
    public static <K, V> MapBuilder<K, V> buildMap(Map<K, V> map) {
        // The builder writes into the map it is given, not a copy. build returns that same
        // instance, so later puts through the builder still show in it.
        return new MapBuilder<>(requireArgument("map", map));
    }

    /**
     * put follows the wrapped map's own rules for null keys and values.
     */
    public static final class MapBuilder<K, V> {
        private final Map<K, V> map;

        private MapBuilder(Map<K, V> map) {
            this.map = map;
        }

        public MapBuilder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> build() {
            return map;
        }
    }

    /**
     * An invocation handler that answers equals, hashCode and toString itself (by the proxy's
     * identity) and hands every other call to doInvoke.
     */
    public abstract static class ObjectInvocationHandler implements InvocationHandler {
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Object's methods are settled here by the proxy's identity, so doInvoke only ever
            // sees the interface's own methods.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        // Two proxies are equal only when they are the same object, whatever state
                        // the handler holds.
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        // Uses the same class-name@hex-hash shape as Object.toString. It calls
                        // only the final getClass, so it never re-enters invoke.
                        return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    default:
                        // Any other Object method runs on this handler itself rather than on the
                        // proxy.
                        return method.invoke(this, args);
                }
            }
            return doInvoke(proxy, method, args);
        }

        /**
         * Receives every interface call. Proxy passes a null args array for methods without
         * parameters.
         */
        protected abstract Object doInvoke(Object proxy, Method method, Object... args) throws Throwable;
    }
}
