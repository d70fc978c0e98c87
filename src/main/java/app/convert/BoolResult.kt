/*
 * Member-less BaseMarker subtype, used as BoolConverter.convert's return type.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface BoolResult : BaseMarker
