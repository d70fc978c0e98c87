/*
 * Single-method callback interface that receives a result value of type O.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
