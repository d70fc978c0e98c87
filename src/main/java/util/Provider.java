/*
 * Declares a public interface whose single method supplies a value of type T.
 */
package util;

@annotation.PublicApi
public interface Provider<T> {
    T get();
}
