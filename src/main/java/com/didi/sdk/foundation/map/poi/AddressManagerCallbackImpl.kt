package com.didi.sdk.foundation.map.poi

import com.sdk.poibase.AddressManagerCallback

/** The app's address manager as handed to the POI SDK's pages. */
class AddressManagerCallbackImpl : AddressManagerCallback
