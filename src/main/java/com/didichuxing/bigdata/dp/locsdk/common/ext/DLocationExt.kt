/*
 * Sanity checks on a DLocation: one rejects out-of-range coordinates, the other flags NaN in any
 * of five numeric fields.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isLocCorrect(): Boolean {
    // Exactly (0.0, 0.0) counts as no fix, but a point with only one coordinate at zero passes.
    if (longitude == 0.0 && latitude == 0.0) {
        return false
    }
    if (longitude > 180.0 || latitude > 90.0 || longitude < -180.0 || latitude < -90.0) {
        return false
    }
    return true
}

fun DLocation.isNaNError(): Boolean {
    if (latitude.isNaN() ||
        longitude.isNaN() ||
        accuracy.isNaN() ||
        bearing.isNaN() ||
        speed.isNaN()
    ) {
        return true
    }
    return false
}
