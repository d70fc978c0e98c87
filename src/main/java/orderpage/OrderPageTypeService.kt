package orderpage

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService

/** Names the page type of a fragment of the in-service order pages, or null for any other. */
class OrderPageTypeService private constructor() {

    /** Set by the pages' owner, so that their fragments are named. */
    @Volatile
    var pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { null }

    companion object {
        private val INSTANCE = OrderPageTypeService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
