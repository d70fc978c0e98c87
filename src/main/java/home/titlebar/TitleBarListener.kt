/*
 * A callback that receives a new title bar height through its single method.
 */
package home.titlebar

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int)
}
