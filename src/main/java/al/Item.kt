package al

/** A list row's data. */
class Item(val data: Any?)
