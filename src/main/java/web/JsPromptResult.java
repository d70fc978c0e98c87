package web;

/** The answer to a page's JavaScript prompt; getValue gives the platform's object. */
public interface JsPromptResult extends JsResult {
}
