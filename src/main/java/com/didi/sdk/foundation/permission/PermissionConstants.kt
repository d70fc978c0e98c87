/*
 * Picks which of two sets of permission prompt strings a caller receives, based on the account
 * that BusinessContext holds at the moment of the call. Each paired resolver asks isHhPlatform,
 * then returns an HHPermissionConstants value when it is true and a KFPermissionConstants value
 * when it is false. The last six resolvers skip that check and read HHPermissionConstants only.
 * Nothing is cached or stored here, so resolvers can be called in any order and each call reflects
 * the current account.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessContext
import markers.ApiMarker

/**
 * 权限提示语管理类。
 *
 * 根据当前账号类型在 HH 与 KF 两套权限提示常量之间切换。
 */
class PermissionConstants {

    companion object PlatformSelector {

        /**
         * 账号类型为 1 时使用 KF 提示语，其余情况（包括无账号）使用 HH 提示语。
         */
        @JvmStatic
        @ApiMarker
        private fun isHhPlatform(): Boolean {
            // The account is fetched fresh on every call and never cached, so a login, logout or
            // account switch changes the very next resolver result without any reset step.
            val account = BusinessContext.getInstance().account
            // Worked cases: a null account gives true (HH), and an account with type 2 also gives
            // true. Only a non-null account whose type is exactly 1 gives false (KF).
            return !(account != null && account.type == 1)
        }

        /**
         * Every resolver is a single-expression function, so the account check and the constant
         * read both repeat on each call. A string a caller stores will not follow a later account
         * change unless the caller resolves it again.
         */
        @JvmStatic
        @ApiMarker
        fun resolvePermissionName(): String = if (isHhPlatform()) {
            // Go by the constant each branch reads, not by the resolver's name: here the HH branch
            // calls getLocBackgroundPermissionDialogContent while the KF branch reads locCardName.
            HHPermissionConstants.getLocBackgroundPermissionDialogContent()
        } else {
            // HH values come from getter calls and KF values from property reads. The declared
            // return type is a non-null String, so neither side may yield null.
            KFPermissionConstants.locCardName
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionDialogHeading(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionDialogHeading()
        } else {
            KFPermissionConstants.locBackgroundDialogTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionSubtitle(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionSubtitle()
        } else {
            KFPermissionConstants.locToggleCardTitleNetOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionCaption(): String = if (isHhPlatform()) {
            HHPermissionConstants.getMicPermissionDialogContentForTripCheck()
        } else {
            KFPermissionConstants.micDialogContentTripCheck
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionGuide(): String = if (isHhPlatform()) {
            // This pair joins getLocToggleDialogContentForOff on the HH side with micDialogHeading
            // on the KF side. The pairing exists only in this expression, so check both constants
            // before reusing this resolver for a new screen.
            HHPermissionConstants.getLocToggleDialogContentForOff()
        } else {
            KFPermissionConstants.micDialogHeading
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionAutoEnd(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionAutoEnd()
        } else {
            KFPermissionConstants.permissionAutoEnd
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionCardTitle(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionCardTitle()
        } else {
            KFPermissionConstants.locBackgroundCardTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionIcon(): String = if (isHhPlatform()) {
            // Both branches read GPS-only location-toggle dialog content constants, so the text
            // returned is dialog content on either platform.
            HHPermissionConstants.getLocToggleDialogContentForGpsOnly()
        } else {
            KFPermissionConstants.locToggleDialogContentGpsOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionCode(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocBackgroundPermissionCardContent()
        } else {
            KFPermissionConstants.locBackgroundCardContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionBadge(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionBadge()
        } else {
            KFPermissionConstants.locDialogTitleAlt
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionDescription(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionDescription()
        } else {
            KFPermissionConstants.locDialogTitleGpsOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionBlurb(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionBlurb()
        } else {
            KFPermissionConstants.locBackgroundPermissionDialogTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionTitleText(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionTitleText()
        } else {
            KFPermissionConstants.micCardContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionNotice(): String = if (isHhPlatform()) {
            // Both branches read camera constants, a dialog title for HH and a card title for KF,
            // so the shown text can differ in role as well as in wording between the two
            // platforms.
            HHPermissionConstants.getCameraPermissionDialogTitle()
        } else {
            KFPermissionConstants.cameraCardTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionHint(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionHint()
        } else {
            KFPermissionConstants.micDialogContentPermissionCheck
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionStatus(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocToggleCardContentForOff()
        } else {
            KFPermissionConstants.locToggleCardContentOff
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionWindowTitle(): String = if (isHhPlatform()) {
            // HH returns getPermissionWindowTitle while KF returns sdcardWindowContent. That is a
            // title on one side and a content constant on the other, a pairing set only by this
            // expression.
            HHPermissionConstants.getPermissionWindowTitle()
        } else {
            KFPermissionConstants.sdcardWindowContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionReason(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocPermissionWindowTitle()
        } else {
            KFPermissionConstants.locWindowTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionMessage(): String = if (isHhPlatform()) {
            HHPermissionConstants.getCameraPermissionDialogContent()
        } else {
            KFPermissionConstants.cameraDialogContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionDetail(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionDetail()
        } else {
            KFPermissionConstants.locDialogContentForGpsOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionFooter(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocToggleCardContentForGpsOnly()
        } else {
            KFPermissionConstants.locToggleCardContentGpsOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionKey(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocToggleCardTitleForGpsOnly()
        } else {
            KFPermissionConstants.locToggleCardTitleGpsOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionDenied(): String = if (isHhPlatform()) {
            HHPermissionConstants.getMicPermissionDialogContentForStartOff()
        } else {
            KFPermissionConstants.micDialogContentStartOff
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionScope(): String = if (isHhPlatform()) {
            // Pairs getPermissionCardTitleAlt (HH) with sdcardDialogTitle (KF). Editing one
            // constant leaves the other side untouched, so both need checking when this text
            // changes.
            HHPermissionConstants.getPermissionCardTitleAlt()
        } else {
            KFPermissionConstants.sdcardDialogTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionLabel(): String = if (isHhPlatform()) {
            HHPermissionConstants.getCameraPermissionWindowTitle()
        } else {
            KFPermissionConstants.micCardTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionWindowContent(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionWindowContent()
        } else {
            KFPermissionConstants.micWindowContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionToast(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocToggleDialogTitleForGpsOnly()
        } else {
            KFPermissionConstants.sdcardCardTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionSummary(): String = if (isHhPlatform()) {
            HHPermissionConstants.getMicPermissionDialogTitle()
        } else {
            KFPermissionConstants.sdcardWindowTitle
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionDialogContent(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionDialogContent()
        } else {
            KFPermissionConstants.locToggleDialogContentNetOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionCardContent(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionCardContent()
        } else {
            KFPermissionConstants.locToggleCardContentNetOnly
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionOption(): String = if (isHhPlatform()) {
            HHPermissionConstants.getSdcardPermissionDialogContent()
        } else {
            KFPermissionConstants.sdcardDialogContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionExplanation(): String = if (isHhPlatform()) {
            HHPermissionConstants.getPermissionExplanation()
        } else {
            KFPermissionConstants.locWindowContent
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionRule(): String = if (isHhPlatform()) {
            HHPermissionConstants.getLocToggleDialogTitleForOff()
        } else {
            KFPermissionConstants.locDialogContentAlt
        }

        @JvmStatic
        @ApiMarker
        fun resolvePermissionHeader(): String = if (isHhPlatform()) {
            // This is the last resolver that branches on the account. Everything below returns HH
            // text whatever the account type is.
            HHPermissionConstants.getLocForegroundPermissionCardTitle()
        } else {
            KFPermissionConstants.locForegroundCardTitle
        }

        // 以下提示语只有 HH 版本，不区分平台。

        @JvmStatic
        @ApiMarker
        fun resolvePermissionAlert(): String = HHPermissionConstants.getNotificationPermissionWindowContent()

        /**
         * This resolver and the ones after it never call isHhPlatform and never read
         * BusinessContext. A type-1 account therefore still receives the HH string here, and the
         * result does not depend on whether any account exists.
         */
        @JvmStatic
        @ApiMarker
        fun resolvePermissionLevel(): String = HHPermissionConstants.getLocBackgroundPermissionDialogTitle()

        /**
         * To give this text a KF variant, wrap it in the same if (isHhPlatform()) … else … form
         * used above. Until then, the returned value is the same for every account.
         */
        @JvmStatic
        @ApiMarker
        fun resolvePermissionTip(): String = HHPermissionConstants.getPermissionTip()

        @JvmStatic
        @ApiMarker
        fun resolvePermissionBody(): String = HHPermissionConstants.getPermissionBody()

        @JvmStatic
        @ApiMarker
        fun resolvePermissionNote(): String = HHPermissionConstants.getPermissionNote()

        /**
         * Like the other five HH-only resolvers, this one forwards the HHPermissionConstants value
         * unchanged, adding no checks or formatting of its own.
         */
        @JvmStatic
        @ApiMarker
        fun resolvePermissionCategory(): String = HHPermissionConstants.getPermissionCategory()
    }
}
