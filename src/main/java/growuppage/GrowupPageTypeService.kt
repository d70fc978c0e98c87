package growuppage

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService

/** Names the page type of a fragment of the driver growth pages, or null for any other. */
class GrowupPageTypeService private constructor() {

    /** Set by the pages' owner, so that their fragments are named. */
    @Volatile
    var pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { null }

    companion object {
        private val INSTANCE = GrowupPageTypeService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
