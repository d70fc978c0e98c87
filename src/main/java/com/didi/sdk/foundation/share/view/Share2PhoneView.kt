package com.didi.sdk.foundation.share.view

import com.didi.onekeyshare.ShareConfig

/** The share panel's plain look: a row of platforms. */
class Share2PhoneView : ShareConfig.ShareView
