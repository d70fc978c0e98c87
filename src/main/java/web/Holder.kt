package web

/**
 * Interface providing access to an underlying object.
 */
interface Holder {

    /**
     * Nullable, so callers must handle the case where no underlying object is present.
     */
    fun getValue(): Any?

}
