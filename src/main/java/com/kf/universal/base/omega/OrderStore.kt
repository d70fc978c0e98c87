package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/** The order of the pay session in progress, whose fields go with every pay event. */
object OrderStore {
    @Volatile
    var payParams: UniversalPayParams? = null
}
