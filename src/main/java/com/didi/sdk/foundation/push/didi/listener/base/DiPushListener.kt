package com.didi.sdk.foundation.push.didi.listener.base

import markers.MarkerAnnotation

/** A push listener found by the service loader; DiPushCenter registers those that are also AbsPushRcvDataListeners. */
@MarkerAnnotation
interface DiPushListener
