package carstatuspage

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService

/** Names the page type of a fragment of the car status pages, or null for any other. */
class CarStatusPageTypeService private constructor() {

    /** Set by the pages' owner, so that their fragments are named. */
    @Volatile
    var pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { null }

    companion object {
        private val INSTANCE = CarStatusPageTypeService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
