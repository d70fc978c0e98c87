package com.didi.sdk.foundation.share.view

import com.didi.onekeyshare.ShareConfig

/** The share panel's card look: the shared page as a card. */
class Share2CardView : ShareConfig.ShareView
