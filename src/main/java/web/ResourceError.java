package web;

/** A failed load of a web resource; getValue gives the platform's object. */
public interface ResourceError extends Holder {
}
