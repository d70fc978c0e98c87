/*
 * Single-method callback interface that passes an integer count to whatever implements it.
 */
package app.map

interface CountListener{
    fun onCountChanged(count:Int)
}
