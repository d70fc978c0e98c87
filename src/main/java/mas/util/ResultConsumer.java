package mas.util;

/**
 * Functional interface that accepts a single value.
 *
 * @param <T> The accepted value type.
 */
@FunctionalInterface
public interface ResultConsumer<T> {
    /**
     * Its single abstract method lets a lambda or method reference implement it.
     */
    void accept(T t);
}
