/*
 * Declares a single no-argument onDone completion hook.
 */
package rallator

interface RallaTorCallback {
    fun onDone()
}
