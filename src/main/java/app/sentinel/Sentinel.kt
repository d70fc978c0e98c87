/*
 * Declares an empty class; it holds no members, state or behavior.
 */
package app.sentinel

class Sentinel
