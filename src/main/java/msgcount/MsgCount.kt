package msgcount

/** How many messages of a tab are unread. */
data class MsgCount(val tabType: Int, val unread: Int)
