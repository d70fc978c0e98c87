/*
 * Declares CompatHost as a concrete subclass of CompatBase that adds no members.
 */
package app.compat

class CompatHost : CompatBase()
