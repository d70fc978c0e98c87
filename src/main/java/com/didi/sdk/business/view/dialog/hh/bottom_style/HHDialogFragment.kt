package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.widgets.KfTextView
import ui.textstyle.applyHighlightStyle
import ui.textstyle.applyNormalStyle

/**
 * A dialog in the app's bottom style, from its [DialogServiceProvider.DialogInfo]: icon, title and
 * buttons (the primary one highlighted); a button opens its link, if any, and closes the dialog.
 * Subclasses restyle the icon ([V3]) and the title ([b4]).
 */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo? = null) : DialogFragment() {

    private var iconView: ImageView? = null
    private var titleView: KfTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)
        iconView = view.findViewById(R.id.hh_dialog_icon)
        titleView = view.findViewById(R.id.hh_dialog_title)
        // Rebuilt by the fragment manager (a rotation or a restored process), the dialog has no
        // info left to show, so it closes.
        val dialogInfo = dialogInfo ?: return view.also { dismissAllowingStateLoss() }
        isCancelable = dialogInfo.isCancelable
        V3()?.apply {
            if (dialogInfo.iconRes != 0) setImageResource(dialogInfo.iconRes) else visibility = View.GONE
        }
        b4()?.text = dialogInfo.title
        val buttons = view.findViewById<LinearLayout>(R.id.hh_dialog_buttons)
        dialogInfo.buttons.forEach { button ->
            buttons.addView(KfTextView(inflater.context).apply {
                text = button.text
                if (button.isPrimary) applyHighlightStyle() else applyNormalStyle()
                setOnClickListener {
                    UrlRouter.getInstance().openUrl(context, button.url)
                    dismissAllowingStateLoss()
                }
            })
        }
        return view
    }

    /** The icon view, once the view is made. */
    open fun V3(): ImageView? = iconView

    /** The title view, once the view is made. */
    open fun b4(): KfTextView? = titleView
}
