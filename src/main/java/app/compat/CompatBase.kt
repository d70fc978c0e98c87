package app.compat

/** Base of the compatibility hosts. */
open class CompatBase
