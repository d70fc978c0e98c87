/*
 * Declares one convert call that maps a Boolean to a BoolResult.
 */
package app.convert

import markers.UnstableApi

@ConditionDsl
@SinceKotlin("1.3")
@UnstableApi
interface BoolConverter : BaseMarker {

    @ConditionDsl
    @UnstableApi
    fun convert(booleanExpression: Boolean): BoolResult
}
