/*
 * Wraps a WidgetDialog, built once in the constructor, as a dialog service. The three show methods
 * all go through showInternal, which may replace the message and then shows the dialog. When given
 * a positive timeout, showInternal also schedules a reusable runnable that calls dismiss. dismiss
 * closes the dialog and cancels any pending auto-dismiss. Exceptions thrown by the dialog are
 * caught and ignored in both paths.
 */
package ui.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.repostRunnableDelayed
import com.didi.sdk.tools.widgets.R

import markers.ApiMarker
import markers.InternalApi

import widgets.DefaultWidgetProvider
import widgets.WidgetDialog
import widgets.WidgetProvider

open class LoadingDialog(
        context: Context,
        message: String?,
        isCancelable: Boolean = true,
        isDimmed: Boolean = true,
        provider: WidgetProvider = DefaultWidgetProvider()
) : DialogServiceProvider.DialogService {

    @InternalApi
    protected var dialog: WidgetDialog? = null

    /**
     * Created on the first timed show and cleared in dismiss, so the next timed show builds a new
     * one.
     */
    protected var autoDismissRunnable: Runnable? = null

    init {
        // A null message falls back to the default loading tips string; an empty string is passed
        // through as is.
        dialog = WidgetDialog.create(
                context,
                message ?: context.resources.getString(R.string.kf_default_loading_tips),
                isCancelable, isDimmed, provider
        )
    }

    override fun getInstance(): Dialog? {
        return dialog
    }

    override fun dismiss() {
        dialog?.run {
            try {
                dismiss()
            } catch (e: Exception) {
                // errors from the dialog are ignored
            }
        }

        // Cancelling here stops an earlier timer from closing a later show. It runs even if the
        // dialog's own dismiss threw.
        autoDismissRunnable?.run {
            Schedulers.instance.removeRunnable(this)
            this@LoadingDialog.autoDismissRunnable = null
        }
    }

    /**
     * Delegates to isLoading, which gives false when there is no dialog.
     */
    override fun isShowing(): Boolean {
        return isLoading()
    }

    override fun show(): Dialog? {
        showInternal(null)
        return dialog
    }

    private fun ensureAutoDismissRunnable() {
        if (autoDismissRunnable == null) {
            autoDismissRunnable = Runnable { dismiss() }
        }
    }

    override fun showWithMessage(message: String?): Dialog? {
        showInternal(message)
        return dialog
    }

    private fun showInternal(message: String? = null, timeout: Long = 0) {
        dialog?.run {
            try {
                // A null or empty message keeps the text already on the dialog.
                if (!TextUtils.isEmpty(message)) {
                    setMessage(message)
                }
                show()

                // show and showWithMessage pass 0, so they never auto-dismiss. For example,
                // showFor(3000) schedules dismiss after 3000 ms.
                if (timeout > 0) {
                    ensureAutoDismissRunnable()
                    autoDismissRunnable.repostRunnableDelayed(timeout)
                }
            } catch (e: Exception) {
                // errors from the dialog are ignored
            }
        }

    }

    fun isLoading(): Boolean {
        return dialog?.isLoadingVisible() ?: false
    }

    /**
     * Zero or negative millis shows the dialog with no timer.
     */
    override fun showFor(millis: Long): Dialog? {
        showInternal(null, millis)
        return dialog
    }

    companion object Factory {

        @ApiMarker
        fun create(
                context: Context,
                message: String?,
                isCancelable: Boolean = true,
                isDimmed: Boolean = true,
                provider: WidgetProvider?
        ): LoadingDialog {
            // A null provider is replaced by DefaultWidgetProvider, the same default the
            // constructor uses.
            return LoadingDialog(
                    context, message, isCancelable, isDimmed, provider ?: DefaultWidgetProvider()
            )
        }
    }
}
