/*
 * Empty marker interface with no members, usable only as a type tag.
 */
package androidx.navigation

public interface NavArgs
