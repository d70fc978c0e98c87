/*
 * Member-less BaseMarker subtype, marked ConditionDsl and UnstableApi like its siblings.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface OptionMarker : BaseMarker
