/*
 * Member-less base interface extended by BoolConverter, BoolResult and OptionMarker.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface BaseMarker
