/*
 * Supplies the user-facing text for permission prompts by reading Android string resources. It
 * covers location (including background, foreground and toggle modes), microphone, camera,
 * storage, Bluetooth, calendar and notifications, plus a set of general permission strings. Each
 * getter looks up its string again on every call through one shared, lazily created Resources
 * instance, so this class keeps none of the returned text. Four getters also insert the lazily
 * fetched application name into their resource. ApplicationHolder must already hold an application
 * context when the first getter runs, because that call triggers the lazy lookup.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder

class HHPermissionConstants {
    companion object {
        /**
         * Created when any getter first runs, then reused. Kotlin's default lazy is synchronized,
         * so concurrent first calls share one initialization. If the lookup throws, nothing is
         * stored and the next getter call tries again.
         */
        private val res by lazy({ ApplicationHolder.getInstance().getAppContext().resources })
        /**
         * Fetched only when one of the four formatting getters first runs, then kept for the rest
         * of the process. A later change in what AppInfoHolder reports is therefore not picked up
         * here.
         */
        private val appName by lazy({ AppInfoHolder.getInstance().getAppName() })
        /**
         * Getters are grouped by permission and by the surface named in the resource key (window,
         * dialog or card), mostly as title/content pairs.
         */
        @JvmStatic
        fun getLocPermissionWindowTitle(): String =
            res.getString(R.string.hh_loc_permission_tips_window_title)
        @JvmStatic
        fun getLocPermissionWindowContent(): String =
            res.getString(R.string.hh_loc_permission_tips_window_content)
        @JvmStatic
        fun getLocBackgroundPermissionDialogTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        /**
         * Its content partner below formats with the app name, while this title does not.
         */
        @JvmStatic
        fun getLocBackgroundPermissionDialogContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)
        @JvmStatic
        fun getLocBackgroundPermissionCardTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_title)
        @JvmStatic
        fun getLocBackgroundPermissionCardContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        @JvmStatic
        fun getLocForegroundPermissionCardTitle(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        @JvmStatic
        fun getLocForegroundPermissionCardContent(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        /**
         * Toggle texts come in three variants: GPS only, network only, or off. No getter takes the
         * mode as a parameter, so a caller needing mode-specific text must branch to one of these
         * getters itself.
         */
        @JvmStatic
        fun getLocToggleDialogTitleForGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic
        fun getLocToggleDialogContentForGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        @JvmStatic
        fun getLocToggleDialogTitleForNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic
        fun getLocToggleDialogContentForNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        @JvmStatic
        fun getLocToggleDialogTitleForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic
        fun getLocToggleDialogContentForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        /**
         * The card variants repeat the same three modes under separate resource keys, so dialog
         * and card wording can differ independently.
         */
        @JvmStatic
        fun getLocToggleCardTitleForGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        @JvmStatic
        fun getLocToggleCardContentForGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        @JvmStatic
        fun getLocToggleCardTitleForNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        @JvmStatic
        fun getLocToggleCardContentForNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        @JvmStatic
        fun getLocToggleCardTitleForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        @JvmStatic
        fun getLocToggleCardContentForOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        /**
         * The microphone window pair is independent of the dialog strings that follow.
         */
        @JvmStatic
        fun getMicPermissionWindowTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_window_title)
        @JvmStatic
        fun getMicPermissionWindowContent(): String =
            res.getString(R.string.hh_mic_permission_tips_window_content)
        @JvmStatic
        fun getMicPermissionDialogTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_title)
        /**
         * The microphone dialog has one title (the getter above) but three content variants keyed
         * start_off, trip_check and auto_end_off. Each variant is shown with that same title.
         */
        @JvmStatic
        fun getMicPermissionDialogContentForStartOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        @JvmStatic
        fun getMicPermissionDialogContentForTripCheck(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        @JvmStatic
        fun getMicPermissionDialogContentForAutoEndOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        /**
         * Camera has both a window pair and a dialog pair, and none of the four uses the app name.
         */
        @JvmStatic
        fun getCameraPermissionWindowTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_window_title)
        @JvmStatic
        fun getCameraPermissionWindowContent(): String =
            res.getString(R.string.hh_camera_permission_tips_window_content)
        @JvmStatic
        fun getCameraPermissionDialogTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_title)
        @JvmStatic
        fun getCameraPermissionDialogContent(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_content)
        @JvmStatic
        fun getSdcardPermissionWindowTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_title)
        /**
         * Only the storage window content is formatted with the app name; the storage dialog
         * content below is not.
         */
        @JvmStatic
        fun getSdcardPermissionWindowContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        @JvmStatic
        fun getSdcardPermissionDialogTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        @JvmStatic
        fun getSdcardPermissionDialogContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        /**
         * Bluetooth and calendar have only window title/content getters here, with no dialog or
         * card variants.
         */
        @JvmStatic
        fun getBluetoothPermissionWindowTitle(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        @JvmStatic
        fun getBluetoothPermissionWindowContent(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_content)
        @JvmStatic
        fun getCalendarPermissionWindowTitle(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_title)
        @JvmStatic
        fun getCalendarPermissionWindowContent(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_content)
        @JvmStatic
        fun getNotificationPermissionWindowTitle(): String =
            res.getString(R.string.hh_notification_permission_tips_window_title)
        /**
         * This is the last of the four getters that format with appName.
         */
        @JvmStatic
        fun getNotificationPermissionWindowContent(): String =
            res.getString(R.string.hh_notification_permission_tips_window_content, appName)
            /**
             * These general strings are not tied to a permission type, and none of them receives
             * format arguments. Any placeholder in their resources is returned literally by the
             * single-argument getString.
             */
            @JvmStatic
        fun getPermissionDialogHeading(): String =
            res.getString(R.string.hh_permission_dialog_heading)
        @JvmStatic
        fun getPermissionSubtitle(): String =
            res.getString(R.string.hh_permission_subtitle)
        @JvmStatic
        fun getPermissionAutoEnd(): String =
            res.getString(R.string.hh_permission_auto_end)
        @JvmStatic
        fun getPermissionCardTitle(): String =
            res.getString(R.string.hh_permission_card_title)
        @JvmStatic
        fun getPermissionBadge(): String =
            res.getString(R.string.hh_permission_badge)
        @JvmStatic
        fun getPermissionDescription(): String =
            res.getString(R.string.hh_permission_description)
        @JvmStatic
        fun getPermissionBlurb(): String =
            res.getString(R.string.hh_permission_blurb)
        @JvmStatic
        fun getPermissionTitleText(): String =
            res.getString(R.string.hh_permission_title_text)
        @JvmStatic
        fun getPermissionHint(): String =
            res.getString(R.string.hh_permission_hint)
        @JvmStatic
        fun getPermissionWindowTitle(): String =
            res.getString(R.string.hh_permission_window_title)
        @JvmStatic
        fun getPermissionDetail(): String =
            res.getString(R.string.hh_permission_detail)
        /**
         * This is read from its own resource key, separate from getPermissionCardTitle, so the two
         * texts can differ.
         */
        @JvmStatic
        fun getPermissionCardTitleAlt(): String =
            res.getString(R.string.hh_permission_card_title_alt)
        @JvmStatic
        fun getPermissionWindowContent(): String =
            res.getString(R.string.hh_permission_window_content)
        @JvmStatic
        fun getPermissionDialogContent(): String =
            res.getString(R.string.hh_permission_dialog_content)
        @JvmStatic
        fun getPermissionCardContent(): String =
            res.getString(R.string.hh_permission_card_content)
        @JvmStatic
        fun getPermissionExplanation(): String =
            res.getString(R.string.hh_permission_explanation)
        @JvmStatic
        fun getPermissionTip(): String =
            res.getString(R.string.hh_permission_tip)
        @JvmStatic
        fun getPermissionBody(): String =
            res.getString(R.string.hh_permission_body)
        @JvmStatic
        fun getPermissionNote(): String =
            res.getString(R.string.hh_permission_note)
        @JvmStatic
        fun getPermissionCategory(): String =
            res.getString(R.string.hh_permission_category)
    }
}
