/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package dalletro.support

class SupportMarker
