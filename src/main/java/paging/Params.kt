package paging

/** What one load of a message tab asks for: the tab, the kind of load (1 more, 2 first, else refresh) and the page. */
data class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
