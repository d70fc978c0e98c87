/*
 * Bundles a request scene and an operation type; being no data class, it compares by reference.
 */
package app.orderselector.model

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class OrderSelectionKey(
	val requestScene: RequestScene,
	val operationType: OperationType
)
