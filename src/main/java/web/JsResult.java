package web;

/** The answer to a page's JavaScript dialog; getValue gives the platform's object. */
public interface JsResult extends Holder {
}
