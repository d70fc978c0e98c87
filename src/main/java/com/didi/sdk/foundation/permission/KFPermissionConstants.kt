/*
 * Serves localized permission-guidance text (titles and body copy for windows, cards and dialogs
 * about location, microphone, storage and camera) to the rest of the app. Every getter looks up
 * one string resource through a single Resources object taken from the application context the
 * first time any getter runs. No text is cached: each read calls getString again, so the value
 * comes from the resource tables at that moment. Nothing else is stored, and the getters can be
 * read in any order once ApplicationHolder has its context.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ApplicationHolder

/**
 * Has no instance members. All text lives in the companion, so the class acts only as a namespace.
 */
class KFPermissionConstants {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still resolve Resources
         * only once. The first read of any getter must come after ApplicationHolder holds an app
         * context, or the lookup fails and is retried on the next read.
         */
        private val res by lazy {
            // Uses the application context rather than any Activity, so the held Resources does
            // not keep a screen alive.
            ApplicationHolder.getInstance().appContext.resources
        }

        // -----------------------------
        // 定位权限——引导界面文案
        // -----------------------------
        @JvmStatic
        val locWindowTitle: String
            get() = res.getString(R.string.kf_loc_permission_tips_window_title)

        /**
         * The window text pairs a title getter with a content getter; the foreground, background
         * and toggle groups below follow the same title/content pairing.
         */
        @JvmStatic
        val locWindowContent: String
            get() = res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Foreground and background location each have their own card text; only the background
         * case also has dialog text.
         */
        @JvmStatic
        val locForegroundCardTitle: String
            get() = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        val locForegroundCardContent: String
            get() = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        val locBackgroundCardTitle: String
            get() = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        val locBackgroundCardContent: String
            get() = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        val locBackgroundDialogTitle: String
            get() = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        val locBackgroundDialogContent: String
            get() = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * The toggle text covers three location-mode cases: off, GPS-only and network-only. Each
         * case has a card title and content plus a dialog title and content, for twelve getters in
         * all.
         */
        @JvmStatic
        val locToggleCardTitleOff: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        val locToggleCardContentOff: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        val locToggleDialogTitleOff: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        val locToggleDialogContentOff: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        val locToggleCardTitleGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        val locToggleCardContentGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        val locToggleDialogTitleGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        val locToggleDialogContentGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        val locToggleCardTitleNetOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        val locToggleCardContentNetOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        val locToggleDialogTitleNetOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        val locToggleDialogContentNetOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)


        // -----------------------------
        // 录音权限——引导界面文案
        // -----------------------------
        @JvmStatic
        val micWindowTitle: String
            get() = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        val micWindowContent: String
            get() = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        val micDialogTitle: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The microphone dialog has one title, and the caller chooses among several content
         * strings for the situation: start-off, trip check, auto-end-off, and the permission check
         * further down.
         */
        @JvmStatic
        val micDialogContentStartOff: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        val micDialogContentTripCheck: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        val micDialogContentAutoEndOff: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)


        // -----------------------------
        // 存储权限——引导界面文案
        // -----------------------------
        @JvmStatic
        val sdcardWindowTitle: String
            get() = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        /**
         * Storage text has window and dialog pairs; its card title appears only among the later
         * getters.
         */
        @JvmStatic
        val sdcardWindowContent: String
            get() = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        val sdcardDialogTitle: String
            get() = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        val sdcardDialogContent: String
            get() = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        // -----------------------------
        // 相机权限——引导界面文案
        // -----------------------------
        @JvmStatic
        val cameraWindowTitle: String
            get() = res.getString(R.string.kf_camera_permission_tips_window_title)

        /**
         * Camera text mirrors storage: window and dialog pairs here, card title further down.
         */
        @JvmStatic
        val cameraWindowContent: String
            get() = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        val cameraDialogTitle: String
            get() = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        val cameraDialogContent: String
            get() = res.getString(R.string.kf_camera_permission_tips_dialog_content)
    

        /**
         * The getters from here on are not grouped by permission. Several of them read the same
         * resource ID as an earlier getter under a second name.
         */
        @JvmStatic
        val locCardName: String
            get() = res.getString(R.string.kf_loc_card_name)

        /**
         * Reads the same resource as micDialogTitle, so both names always return identical text.
         */
        @JvmStatic
        val micDialogHeading: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        val permissionAutoEnd: String
            get() = res.getString(R.string.kf_permission_auto_end)

        @JvmStatic
        val locDialogTitleAlt: String
            get() = res.getString(R.string.kf_loc_dialog_title_alt)

        /**
         * Same resource as locToggleDialogTitleGpsOnly.
         */
        @JvmStatic
        val locDialogTitleGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        /**
         * Same resource as locBackgroundDialogTitle.
         */
        @JvmStatic
        val locBackgroundPermissionDialogTitle: String
            get() = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        val micCardContent: String
            get() = res.getString(R.string.kf_mic_permission_tips_card_content)

        @JvmStatic
        val cameraCardTitle: String
            get() = res.getString(R.string.kf_camera_permission_tips_card_title)

        @JvmStatic
        val micDialogContentPermissionCheck: String
            get() = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_permission_check)

        /**
         * Same resource as locToggleDialogContentGpsOnly.
         */
        @JvmStatic
        val locDialogContentForGpsOnly: String
            get() = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        val micCardTitle: String
            get() = res.getString(R.string.kf_mic_permission_tips_card_title)

        @JvmStatic
        val sdcardCardTitle: String
            get() = res.getString(R.string.kf_sdcard_permission_tips_card_title)

        /**
         * Reads a location dialog content resource that no other getter uses. Its title
         * counterpart is locDialogTitleAlt.
         */
        @JvmStatic
        val locDialogContentAlt: String
            get() = res.getString(R.string.kf_loc_dialog_content_alt)
    }
}
