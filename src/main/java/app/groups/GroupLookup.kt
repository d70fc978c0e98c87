package app.groups

/**
 * Returns a group with the specified [name] among the captured groups.
 *
 * Throws [UnsupportedOperationException] if the collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // The smart cast makes get(name) resolve to the member lookup, not this extension.
    if (this is MatchNamedGroupCollection) {
        return get(name)
    } else {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
