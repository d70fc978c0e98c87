package tag

/** One tag on a card: its text. */
class TagData(val text: String?)
