/*
 * Contract for objects that expose an integer code and a priority.
 */
package app.maptrack;

public interface PriorityProvider {
    int getCode();

    int getPriority();
}
