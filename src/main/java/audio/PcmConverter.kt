package audio

/** 16-bit little-endian PCM bytes as samples. */
object PcmConverter {

    @JvmStatic
    fun toShorts(pcm: ByteArray): ShortArray =
        ShortArray(pcm.size / 2) { ((pcm[2 * it + 1].toInt() shl 8) or (pcm[2 * it].toInt() and 0xff)).toShort() }
}
