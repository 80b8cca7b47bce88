/*
 * Holds zero or one value and lets callers chain checks, conversions and side effects without null
 * tests. Present values live in ordinary instances built by the static factories, while absence is
 * the single shared EMPTY subclass. EMPTY overrides every method that would touch its null value,
 * so its callbacks are skipped and its chaining methods return EMPTY. Once a chain goes empty,
 * later filters and conversions do nothing and only the fallback methods act. withAll and
 * transformAll combine several instances and run their callback only when every input is present.
 */
package com.quadafen.functional;

import com.quadafen.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class Optional<T> {

    /**
     * Shared absent instance built with a null value. equals is identity and hashCode is 0 because
     * the inherited versions would dereference that null.
     */
    private static final Optional<?> EMPTY = new Optional<Object>(null) {

        @Override
        public Optional<Object> with(Consumer<Object> consumer) {
            return empty();
        }

        @Override
        public Optional<Object> filter(Predicate<Object> predicate) {
            return empty();
        }

        @Override
        public Optional<Object> filter(Predicate<Object> predicate, Consumer<Object> consumer) {
            return empty();
        }

        @Override
        public <O> Optional<O> filterByType(Class<O> oClass) {
            return empty();
        }

        @Override
        public <O> Optional<O> transform(Function<Object, O> convertor) {
            return empty();
        }

        @Override
        public <O> Optional<O> follow(Function<Object, Optional<O>> mapper) {
            return empty();
        }

        @Override
        public <O> Optional<O> follow(Supplier<Optional<O>> fallback) {
            return empty();
        }

        @Override
        public <O> Optional<O> tryTransform(Function<Object, O> convertor, Consumer<? super RuntimeException> handler) {
            return empty();
        }

        @Override
        public <O> Optional<O> tryFollow(Function<Object, Optional<O>> mapper, Consumer<? super RuntimeException> handler) {
            return empty();
        }

        @Override
        public Object get() {
            // Reading an absent value fails with NoSuchElementException instead of returning null.
            throw new NoSuchElementException("");
        }

        @Override
        public Object orElseGet(Supplier<Object> supplier) {
            return supplier.get();
        }

        @Override
        public <X extends Throwable> Object orElseThrow(Supplier<X> exceptionSupplier) throws X {
            throw exceptionSupplier.get();
        }

        @Override
        public Optional<Object> orElseDo(Runnable runnable) {
            // Only the empty case runs the runnable; the present version returns itself untouched.
            // Returning this keeps the chain going.
            runnable.run();
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public Object orElse(Object t) {
            return t;
        }

        @Override
        public String toString() {
            return "Optional.empty()";
        }
    };

    /**
     * The unchecked cast holds because EMPTY never holds a value, so one instance can serve every
     * T.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * Wraps arg after passing it through Utils.requireArgument under the label "value"; ofNullable
     * is the variant that maps null to empty().
     */
    public static <T> Optional<T> of(T arg) {
        return new Optional<>(Utils.requireArgument("value", arg));
    }

    public static <T> Optional<T> ofNullable(T arg) {
        return arg == null ? empty() : new Optional<>(arg);
    }

    @SafeVarargs
    public static <T> Optional<T> or(T... args) {
        // Scans left to right and wraps the first non-null argument. For example, or(null, "a",
        // "b") gives Optional{a}, and an empty or all-null argument list gives empty().
        for (T arg :args) {
            if (arg != null) {
                return of(arg);
            }
        }
        return empty();
    }

    public static <K, V> Optional<V> from(Map<K, V> map, K key) {
        return ofNullable(map.get(key));
    }

    /**
     * The array is viewed as a list without copying, so the same bounds rules as the List overload
     * apply.
     */
    public static <V> Optional<V> from(V[] array, int index) {
        return from(Arrays.asList(array), index);
    }

    public static <V> Optional<V> from(List<V> list, int index) {
        // Out-of-range indexes give empty instead of throwing. With size 3, index -1 or 3 gives
        // empty(), and a null element at a valid index also gives empty().
        return index < 0 || list.size() <= index ? empty() : ofNullable(list.get(index));
    }

    public static <V> Optional<V> from(Supplier<V> supplier) {
        return ofNullable(supplier.get());
    }

    public static <T, U> void withAll(Optional<T> prop1, Optional<U> prop2, Consumer2<T, U> consumer) {
        if (prop1.isPresent() && prop2.isPresent()) {
            consumer.accept(prop1.get(), prop2.get());
        }
    }

    public static <T, U, V> void withAll(Optional<T> prop1, Optional<U> prop2, Optional<V> prop3, Consumer3<T, U, V> consumer) {
        if (prop1.isPresent() && prop2.isPresent() && prop3.isPresent()) {
            consumer.accept(prop1.get(), prop2.get(), prop3.get());
        }
    }

    public static <T, U, O> Optional<O> transformAll(
            Optional<T> prop1,
            Optional<U> prop2,
            Function2<T, U, O> transform
    ) {
        // prop1.transform yields an Optional wrapping prop2's result Optional, and orElse unwraps
        // it. If prop1 is empty, the outer call is EMPTY and orElse supplies empty(). If prop2 is
        // empty, the inner result is EMPTY, which is wrapped and then unwrapped. If both are
        // present, the result is ofNullable of transform's output.
        return prop1.transform(arg1 -> prop2.transform(arg2 -> transform.apply(arg1, arg2))).orElse(empty());
    }

    private final T value;

    /**
     * Private, so instances come only from the static factories and EMPTY.
     */
    private Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Present instances ignore the fallback here and in the next two methods; EMPTY overrides them
     * to use it.
     */
    public T orElse(T other) {
        return value;
    }

    public T orElseGet(Supplier<T> supplier) {
        return value;
    }

    public <X extends Throwable> T orElseThrow(Supplier<X> exceptionSupplier) throws X {
        return value;
    }

    /**
     * Runs consumer on the value for its side effect and returns this so calls can be chained.
     */
    public Optional<T> with(Consumer<T> consumer) {
        consumer.accept(get());
        return this;
    }

    public Optional<T> filter(Predicate<T> predicate) {
        return predicate.test(get()) ? this : Optional.empty();
    }

    /**
     * Works like filter, but a rejected value is handed to elseHandler before the result goes
     * empty.
     */
    public Optional<T> filter(Predicate<T> predicate, Consumer<T> elseHandler) {
        if (predicate.test(get())) {
            return this;
        } else {
            elseHandler.accept(get());
            return Optional.empty();
        }
    }

    /**
     * The cast of this holds because isInstance has just confirmed the value is an O.
     */
    public <O> Optional<O> filterByType(Class<O> type) {
        //noinspection unchecked
        return type.isInstance(get()) ? (Optional<O>) this : Optional.empty();
    }

    /**
     * A convertor that returns null yields empty() rather than a present null.
     */
    public <O> Optional<O> transform(Function<T, O> convertor) {
        return ofNullable(convertor.apply(get()));
    }

    /**
     * Only RuntimeExceptions are caught, and they are passed to handler before empty() is
     * returned. Errors and exceptions thrown by the handler itself propagate.
     */
    public <O> Optional<O> tryTransform(Function<T, O> convertor, Consumer<? super RuntimeException> handler) {
        try {
            return transform(convertor);
        } catch (RuntimeException e) {
            handler.accept(e);
            return empty();
        }
    }

    /**
     * Unlike transform, the mapper's Optional is returned as is, so results do not nest.
     */
    public <O> Optional<O> follow(Function<T, Optional<O>> mapper) {
        return mapper.apply(get());
    }

    public <O> Optional<O> follow(Supplier<Optional<O>> fallback) {
        return fallback.get();
    }

    /**
     * Same catch rules as tryTransform, applied to a mapper that already returns an Optional.
     */
    public <O> Optional<O> tryFollow(Function<T, Optional<O>> mapper, Consumer<? super RuntimeException> handler) {
        try {
            return mapper.apply(get());
        } catch (RuntimeException e) {
            handler.accept(e);
            return empty();
        }
    }

    @Override
    public String toString() {
        return "Optional{" + value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a present instance never equals EMPTY, whose anonymous
        // subclass has a different class.
        if (o == null || getClass() != o.getClass()) return false;
        Optional<?> optional = (Optional<?>) o;
        return value.equals(optional.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public boolean isPresent() {
        return true;
    }

    /**
     * Present instances skip the runnable; EMPTY overrides this to run it.
     */
    public Optional<T> orElseDo(Runnable runnable) {
        return this;
    }
}
