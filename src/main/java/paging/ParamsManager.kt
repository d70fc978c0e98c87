package paging

/** The page a message list has reached, which the next load goes on from. */
class ParamsManager {
    var page = 1
        private set

    fun updatePage(page: Int) {
        this.page = page
    }
}
