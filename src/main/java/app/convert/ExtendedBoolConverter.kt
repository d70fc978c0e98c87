/*
 * Empty BoolConverter subtype, parallel to AltBoolConverter, adding no members.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface ExtendedBoolConverter : BoolConverter
