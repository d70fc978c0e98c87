package fl

/** A state-detection message as the server sends it. */
class MsgItemModel {

    class Item(val msgId: String?, val title: String?, val time: Long, val extra: Extra?)

    /** The message's action: the text of its button. */
    class Extra(val content: String?)
}
