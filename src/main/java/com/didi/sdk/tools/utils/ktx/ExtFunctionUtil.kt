/*
 * Extension helpers that resolve resource ids, inflate layouts, parse color strings and obtain
 * ViewModels through the application context from AppContext.get(). They must be called inside an
 * ExtFunctionUtil scope. All inflation goes through one lazily built, shared LayoutInflater.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    /**
     * Uses system display metrics and truncates toward zero, so at density 2.75, 1.3 dp gives
     * 3.575, which becomes 3.
     */
    fun Number.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()


    /**
     * Ids of zero or below short-circuit to an empty string instead of a resource lookup.
     */
    fun Int.getStringFormat(vararg params: Any?): String =
        if (this <= 0) "" else AppContext.get().resources.getString(this, *params)

    fun Int.getString2(): String =
        if (this <= 0) "" else AppContext.get().getString(this)


    /**
     * A non-positive id returns 0, which is the same int as fully transparent.
     */
    @ColorInt
    fun Int.getColor2(): Int =
        if (this <= 0) 0 else AppContext.get().resources.getColor(this)

    /**
     * Unlike the helpers above, this and getDrawable have no id guard.
     */
    fun Int.getDimensionPixelSize2(): Int =
        AppContext.get().resources.getDimensionPixelSize(this)

    fun Int.getDrawable(): Drawable =
        AppContext.get().resources.getDrawable(this)

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(AppContext.get())
        }
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the inflated root,
     * so T must fit the parent.
     */
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T = layoutInflater.inflate(layout, this, attachToParent) as T

    fun Int.inflate2(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    // 根据色值生成颜色
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
        // Null or unparseable input, such as "zz", yields default, while "#FF0000" gives
        // 0xFFFF0000.
        return this?.let { colorString ->
            runCatching { Color.parseColor(colorString) }
                .getOrDefault(default)
        } ?: default
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val viewModelProvider = ViewModelProvider(this)
        viewModelProvider.get(T::class.java)
            .also {
                // Runs on every call, even when the provider returns an existing instance for this
                // owner.
                configLiveData(it)
                return it
            }
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        val viewModelProvider = ViewModelProvider(owner)
        // Same as getSelfViewModel, but scoped to an explicit owner.
        viewModelProvider.get(T::class.java).also {
            configLiveData(it)
            return it
        }
    }
}
