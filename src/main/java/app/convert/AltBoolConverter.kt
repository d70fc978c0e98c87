/*
 * Empty subtype of BoolConverter that adds no members of its own.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface AltBoolConverter : BoolConverter
