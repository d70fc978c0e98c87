/*
 * Checks which permission texts PermissionConstants resolves based on the account set in
 * BusinessContext. An account of type 1 gets the KF texts for name, dialog heading and guide,
 * while no account or type 2 gets the HH texts. The alert and tip texts come out the same even for
 * type 1. Each test leaves the account null afterwards.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Permission texts: KF texts for a type-1 account, HH texts for any other account or none. */
@RunWith(RobolectricTestRunner::class)
class PermissionConstantsTest {

    @After
    fun signOut() = BusinessContext.getInstance().setAccount(null)

    @Test
    fun textsFollowTheAccountType() {
        // With no account set, the HH text is returned.
        assertEquals("Driver needs your location while it runs in the background, so that orders keep reaching you.",
            PermissionConstants.resolvePermissionName())
        BusinessContext.getInstance().setAccount(BusinessContext.Account(2))
        assertEquals("Permission needed", PermissionConstants.resolvePermissionDialogHeading())

        // Type 1 switches name, heading and guide to the KF texts.
        BusinessContext.getInstance().setAccount(BusinessContext.Account(1))
        assertEquals("Location", PermissionConstants.resolvePermissionName())
        assertEquals("Allow location all the time", PermissionConstants.resolvePermissionDialogHeading())
        assertEquals("Allow microphone access", PermissionConstants.resolvePermissionGuide())
    }

    @Test
    fun hhOnlyTextsIgnoreTheAccount() {
        // Even with a type-1 account, alert and tip return the HH texts.
        BusinessContext.getInstance().setAccount(BusinessContext.Account(1))
        assertEquals("Allow Driver to notify you of new orders and messages.", PermissionConstants.resolvePermissionAlert())
        assertEquals("Go to Settings", PermissionConstants.resolvePermissionTip())
    }
}
