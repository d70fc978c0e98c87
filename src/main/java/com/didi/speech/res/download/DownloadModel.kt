package com.didi.speech.res.download

/** One speech resource to fetch: its type (the name it is asked for by) and its URL. */
data class DownloadModel(val type: String? = null, val url: String? = null)
