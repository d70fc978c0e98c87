/*
 * Interface that turns an integer resource id into a message string.
 */
package swarm.toolkit.api;

public interface MessageResolver {

    String getMessage(int resId);
}
