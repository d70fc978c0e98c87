/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package swarm.toolkit.api;

public final class Util {
}
