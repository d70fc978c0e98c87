package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Where a mic permission check comes from: 0 default, 1 before going online, 2 online with no
 * order, 3 serving an order, 4 trip end, 5 an H5 call.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MicPermissionCheckScene
