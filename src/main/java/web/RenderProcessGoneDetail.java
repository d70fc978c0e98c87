package web;

/** Why the page's render process went away; getValue gives the platform's object. */
public interface RenderProcessGoneDetail extends Holder {
}
