package speech.res

/** Built-in values of the speech resource config. */
object SpeechResDefaults {

    /** No resource is fetched unless the remote config lists it. */
    fun resListDefault() = "[]"
}
