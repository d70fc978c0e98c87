/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package aoe.logging;

public final class LogHelper2 {
}
