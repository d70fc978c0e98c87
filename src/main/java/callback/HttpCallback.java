package callback;

/** Receives the reply of type T to a request (PoiAddressListener.requestPoiWithCallback). */
public interface HttpCallback<T> {
}
