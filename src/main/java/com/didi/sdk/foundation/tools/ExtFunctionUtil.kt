/*
 * Extension helpers that read resources, colors and strings through the application context from
 * AppTools.impl, inflate layouts and fetch ViewModels from a ViewModelStoreOwner. The extensions
 * are class members, so callers need an ExtFunctionUtil instance in scope. Every inflation shares
 * one lazily built LayoutInflater.
 */
package com.didi.sdk.foundation.tools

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
    companion object {
        /**
         * 不需要用 context 做不同处理的，只用一个即可
         */
        @JvmStatic
        private val layoutInflater by lazy {
            // Built on first use, so AppTools.impl must already supply a context before any
            // inflation.
            LayoutInflater.from(AppTools.impl.getAppContext())
        }
    }

    fun Int.getDrawable(): Drawable {
        return AppTools.impl.getAppContext().resources.getDrawable(this)
    }

    /**
     * 用 owner 自身获取 ViewModel 并进行配置
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(this)[T::class.java].apply(configLiveData)

    /**
     * 获取 owner 的 ViewModel 并进行配置
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // ViewModelProvider returns the same instance for a given owner and class, so
        // configLiveData runs again on that existing instance at every call.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }

    fun Int.getDimensionPixelSize3(): Int {
        return AppTools.impl.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * 把一些通用的全局的信息放这里，比如 inflate3
     */
    fun <T : View> ViewGroup.inflate3(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // The inflated view is cast to whatever T the caller asks for.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * color
     */
    @ColorInt
    fun Int.getColor3(): Int {
        // Ids of zero or below skip the lookup and return 0, a fully transparent color.
        if (this <= 0) return 0
        return AppTools.impl.getAppContext().resources.getColor(this)
    }

    /**
     * 把一些常用的数值性的方法拿出来用，比如 dpToPx
     */
    fun Number.dpToPx() =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()


    /**
     * 字符串的格式化
     * 拿到某个资源，进行格式化
     */
    fun Int.getFormattedString(vararg params: Any?): String {
        // Ids of zero or below give an empty string without formatting.
        if (this <= 0) return ""
        return AppTools.impl.getAppContext().resources.getString(this, *params)
    }

    /**
     * 带默认值的 parseColor
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0) =
        this?.runCatching {
            // parseColor throws on malformed input such as "abc", and runCatching turns that into
            // default; a null receiver reaches default through the elvis.
            Color.parseColor(this)
        }?.getOrDefault(default) ?: default


    /**
     * Returns the root view, or the parent itself when attachToParent is true.
     */
    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 获取字符串资源
     */
    fun Int.getString3(): String {
        if (this <= 0) return ""
        return AppTools.impl.getAppContext().getString(this)
    }
}
